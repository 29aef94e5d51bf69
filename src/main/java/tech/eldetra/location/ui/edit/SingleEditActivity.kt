/*
 * Shows a one-field editor whose title comes from the "title" extra and whose text starts from the
 * "origin_value" extra. When the view model fires ok, it returns the current text under "value"
 * with RESULT_OK and closes.
 */
package tech.eldetra.location.ui.edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import tech.eldetra.location.R
import tech.eldetra.location.databinding.SingleEditActivityBinding
import tech.eldetra.location.entity.EventObserver
import tech.eldetra.location.ui.BaseBindingActivity

class SingleEditActivity : BaseBindingActivity<SingleEditViewModel, SingleEditActivityBinding>() {

    override fun getLayoutId() = R.layout.single_edit_activity
    override fun getViewModelClass() = SingleEditViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.titleBar.setTitle(intent.getStringExtra("title") ?: "")
        viewModel.value.value = intent.getStringExtra("origin_value")
        // ok is set only by submit after it has found the text non-empty, so the extra written
        // here carries that checked text.
        viewModel.ok.observe(this, EventObserver {
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("value", viewModel.value.value)
            })
            finish()
        })
    }
}
