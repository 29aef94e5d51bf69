/*
 * One screen edits a single text value, set up through the title, origin_value and type intent
 * extras. Type 1 limits input to 11 digits and type 2 to 20 characters. When the view model
 * accepts the value, it goes back to the caller as the value extra with RESULT_OK.
 */
package tech.priravan.location.ui.center

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import tech.priravan.location.databinding.EditInfoActivityBinding
import tech.priravan.location.entity.EventObserver
import tech.priravan.location.ui.BaseBindingActivity
import tech.eldetra.location.R

class EditInfoActivity : BaseBindingActivity<EditInfoViewModel, EditInfoActivityBinding>() {
    override val layoutId: Int
        get() = R.layout.edit_info_activity
    override val viewModelClass: Class<EditInfoViewModel>
        get() = EditInfoViewModel::class.java
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.run {
            viewModel = this@EditInfoActivity.viewModel
        }
        binding.titleBar.setTitle(intent.getStringExtra("title") ?: "")
        // Seeds the bound field with the caller's current value, which may be null when the extra
        // is absent.
        viewModel.value.value = intent.getStringExtra("origin_value")
        viewModel.type = intent.getIntExtra("type", -1)
        // -1 is the default for a missing type extra, so a caller that omits it gets the screen
        // closed with no result set.
        if (viewModel.type == -1) {
            finish()
            return
        }
        when (viewModel.type) {
            // phone number
            1 -> {
                binding.tvValue.inputType = InputType.TYPE_CLASS_NUMBER
                binding.tvValue.filters = arrayOf(InputFilter.LengthFilter(11))
            }
            // nickname
            2 -> {
                binding.tvValue.filters = arrayOf(InputFilter.LengthFilter(20))
            }
        }
        viewModel.finishEvent.observe(this, EventObserver {
            val intent = Intent()
            intent.putExtra("value", viewModel.value.value)
            setResult(RESULT_OK, intent)
            finish()
        })
    }
}
