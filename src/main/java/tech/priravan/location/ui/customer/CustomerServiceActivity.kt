/*
 * Shows the customer-service contact screen: it binds its view model to the layout, asks it to
 * fetch contact details from the server, and sets whether the contact section is visible from the
 * stored phone number.
 */
package tech.priravan.location.ui.customer

import android.os.Bundle
import tech.priravan.location.databinding.CustomerServiceActivityBinding
import tech.priravan.location.ui.BaseBindingActivity
import tech.priravan.location.util.SessionManager
import tech.eldetra.location.R

/**
 * 客服联系方式
 */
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
        // The request is asynchronous, so the bound fields stay empty until the reply arrives.
        viewModel.loadContactInfo()
        // 与指定号码相同时不显示联系方式
        viewModel.showContact.value = SessionManager.AppSettings.getPhone() != "10000000000"
    }
}
