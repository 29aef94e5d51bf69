/*
 * Upgrade state listener whose five callbacks all do nothing, so upgrade progress and results are
 * dropped.
 */
package tech.priravan.location

import com.tencent.bugly.beta.upgrade.UpgradeStateListener

internal class EmptyUpgradeStateListener : UpgradeStateListener {
    override fun onUpgradeSuccess(isManual: Boolean) {}
    override fun onUpgradeFailed(isManual: Boolean) {}
    override fun onUpgrading(isManual: Boolean) {}
    override fun onDownloadCompleted(isManual: Boolean) {}
    override fun onUpgradeNoVersion(isManual: Boolean) {}
}
