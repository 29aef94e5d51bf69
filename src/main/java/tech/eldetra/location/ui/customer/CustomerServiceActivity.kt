/*
 * Opens the customer service screen. After the base onCreate, it binds the view model to the
 * layout, starts loading the contact details and decides whether the problem section is shown.
 */
package tech.eldetra.location.ui.customer

import android.os.Bundle
import tech.eldetra.location.R
import tech.eldetra.location.databinding.CustomerServiceActivityBinding
import tech.eldetra.location.ui.BaseBindingActivity
import tech.eldetra.location.util.AppUtils

class CustomerServiceActivity : BaseBindingActivity<CustomerServiceViewModel, CustomerServiceActivityBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.customer_service_activity
    }

    override fun getViewModelClass(): Class<CustomerServiceViewModel> {
        return CustomerServiceViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        viewModel.loadCustomerServiceContactInfo()
        // showProblem becomes false only when the stored username equals this fixed value, and it
        // stays true otherwise.
        viewModel.showProblem.value = AppUtils.username != "13000000000"
    }
}
