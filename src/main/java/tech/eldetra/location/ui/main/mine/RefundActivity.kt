/*
 * Hosts the library's RefundFragment in the container, under a title bar whose back icon finishes
 * the activity.
 */
package tech.eldetra.location.ui.main.mine

import android.os.Bundle
import galbedex.lib.ui.BaseSimpleBindingActivity
import galbedex.lib.ui.order.RefundFragment
import tech.eldetra.location.R
import tech.eldetra.location.databinding.RefundActivityBinding

class RefundActivity : BaseSimpleBindingActivity<RefundActivityBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleBar.titleText.text = "退费"
        binding.titleBar.backIcon.setOnClickListener {
            finish()
        }
        // replace runs on every onCreate, so a recreated activity swaps any restored fragment for
        // a new one.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, RefundFragment())
            .commit()
    }

    override fun getLayoutId() = R.layout.refund_activity
}
