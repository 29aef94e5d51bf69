/*
 * Runs the feedback screen: a text box capped at 500 characters with a live length counter, a
 * horizontal strip of attached pictures, and a submit flow. It connects the view model's events to
 * platform actions. A pick request launches the system image picker, whose result comes back
 * through onActivityResult to addImageFromIntent, and any picture change redraws the whole strip.
 * The submit result shows a toast and closes the screen only on success, while the loading flag
 * shows or dismisses a progress dialog.
 */
package tech.eldetra.location.ui.feedback

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.commons.util.UiUtils
import tech.eldetra.location.databinding.FeedbackActivityBinding
import tech.eldetra.location.entity.EventObserver
import tech.eldetra.location.ui.BaseBindingActivity
import tech.eldetra.location.ui.common.dialog.LoadingDialog
import tech.eldetra.location.R

/**
 * 意见反馈
 */
class FeedbackActivity : BaseBindingActivity<FeedbackViewModel, FeedbackActivityBinding>() {
    /**
     * Created lazily on first use, which is the setMessage call in onCreate.
     */
    private val loadingDialog by lazy { LoadingDialog(this) }

    override fun getLayoutId(): Int {
        return R.layout.feedback_activity
    }

    override fun getViewModelClass(): Class<FeedbackViewModel> {
        return FeedbackViewModel::class.java
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks, other request codes and missing result data are ignored.
        if (resultCode == RESULT_OK && requestCode == REQUEST_PICK_IMAGE && data != null) {
            viewModel.addImageFromIntent(data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.editText.filters = arrayOf(InputFilter.LengthFilter(500))
        viewModel.content.observe(this, Observer {
            // Null content, as before anything is typed, shows a count of 0.
            if (it == null) {
                binding.tvLen.text = "0"
            } else {
                binding.tvLen.text = it.length.toString()
            }
        })
        loadingDialog.setMessage(R.string.submitting)
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.adapter = FeedbackPictureRecyclerAdapter(viewModel)
        // The full screen resolution is passed to the view model here, before the user can pick
        // any picture.
        val point = UiUtils.getRealScreenResolution(this)
        viewModel.imageSize = intArrayOf(point.x, point.y)
        viewModel.imageChangedEvent.observe(this, EventObserver {
            binding.recyclerView.adapter?.notifyDataSetChanged()
        })
        viewModel.pickImageEvent.observe(this, EventObserver {
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = "image/*"
            startActivityForResult(intent, REQUEST_PICK_IMAGE)
        })
        viewModel.sendResult.observe(this, EventObserver {
            if (it) {
                ToastUtils.showShort(R.string.submitted_successfully)
                finish()
            } else {
                ToastUtils.showShort(R.string.submitted_failed)
            }
        })
        viewModel.loading.observe(this, Observer {
            if (it == true) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        })
    }

    companion object {
        private const val REQUEST_PICK_IMAGE = 10
    }
}
