/*
 * Upgrade listener that ignores every upgrade callback; its onUpgrade has an empty body.
 */
package tech.priravan.location

import com.tencent.bugly.beta.UpgradeInfo
import com.tencent.bugly.beta.upgrade.UpgradeListener

internal object EmptyUpgradeListener : UpgradeListener {
    override fun onUpgrade(upgradeType: Int, upgradeInfo: UpgradeInfo?, isManual: Boolean, isSilence: Boolean) {}
}
