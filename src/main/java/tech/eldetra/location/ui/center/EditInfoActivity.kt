/*
 * Single-field editor: the caller passes a title, the current value and a type through intent
 * extras. The type sets input limits here and validation rules in the view model. A confirmed
 * value goes back to the caller as the "value" extra with RESULT_OK.
 */
package tech.eldetra.location.ui.center

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType

import tech.eldetra.location.R
import tech.eldetra.location.databinding.EditInfoActivityBinding
import tech.eldetra.location.entity.EventObserver
import tech.eldetra.location.ui.BaseBindingActivity

/**
 * 编辑信息
 */
class EditInfoActivity : BaseBindingActivity<EditInfoViewModel, EditInfoActivityBinding>() {
    override fun getLayoutId(): Int = R.layout.edit_info_activity

    override fun getViewModelClass(): Class<EditInfoViewModel> = EditInfoViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.titleBar.setTitle(intent.getStringExtra("title") ?: "")
        viewModel.value.value = intent.getStringExtra("origin_value")
        // Without a "type" extra the default -1 applies, and the screen closes at once without
        // setting a result.
        viewModel.type = intent.getIntExtra("type", -1)
        if (viewModel.type == -1) {
            finish()
            return
        }
        // Type 1 allows digits only, up to 11; type 2 allows any text up to 20 characters; other
        // types keep the layout's input settings.
        when (viewModel.type) {
            1 -> {
                binding.editInfoInput.inputType = InputType.TYPE_CLASS_NUMBER
                binding.editInfoInput.filters = arrayOf(InputFilter.LengthFilter(11))
            }
            2 -> binding.editInfoInput.filters = arrayOf(InputFilter.LengthFilter(20))
        }
        viewModel.ok.observe(this, EventObserver {
            val intent = Intent()
            intent.putExtra("value", viewModel.value.value)
            setResult(Activity.RESULT_OK, intent)
            finish()
        })
    }
}
