package galbedex.lib.ui.order

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import galbedex.lib.R
import galbedex.lib.databinding.RefundFragmentBinding
import galbedex.lib.ui.BaseSimpleBindingFragment

/**
 * Refund page: the user enters an order id or trade number, sees the order and refunds it.
 */
class RefundFragment : BaseSimpleBindingFragment<RefundFragmentBinding>() {
    override val layoutId: Int
        get() = R.layout.refund_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = ViewModelProvider(this).get(RefundViewModel::class.java)
        binding.viewModel = viewModel
        binding.btnRefund.setOnClickListener { viewModel.submit() }
    }
}
