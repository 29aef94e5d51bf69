/*
 * Lets the user edit one text value and returns it to the caller. The title and starting value
 * come from the launching intent's "title" and "origin_value" extras. When the view model fires
 * its save event, the activity puts the edited text under "value", sets RESULT_OK and finishes. A
 * missing title shows as empty.
 */
package tech.priravan.location.ui.edit

import android.content.Intent
import android.os.Bundle
import tech.priravan.location.databinding.SingleEditActivityBinding
import tech.priravan.location.entity.EventObserver
import tech.priravan.location.ui.BaseBindingActivity
import tech.eldetra.location.R

class SingleEditActivity : BaseBindingActivity<SingleEditViewModel, SingleEditActivityBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.single_edit_activity
    }

    override fun getViewModelClass(): Class<SingleEditViewModel> {
        return SingleEditViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.titleBar.title = intent.getStringExtra("title") ?: ""
        viewModel.editValue.value = intent.getStringExtra("origin_value")
        viewModel.saveEvent.observe(this, EventObserver {
            val data = Intent()
            data.putExtra("value", viewModel.editValue.value)
            setResult(RESULT_OK, data)
            finish()
        })
    }
}
