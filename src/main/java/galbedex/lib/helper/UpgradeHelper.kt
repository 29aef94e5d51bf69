/*
 * Checks whether an UpgradeInfo targets this app with a higher version code, and fetches its APK
 * into the external cache dir under the name "<apkMd5>.apk". download reuses an existing file when
 * i_2.g of it equals apkMd5. Otherwise it starts a transfer through f_2 and keeps the returned
 * worker for cancelDownload. Both paths pass a matching file to installHelper.b. Progress and
 * failures reach the caller through DownloadCallback. The host activity must forward its request
 * code to onActivityResult.
 */
package galbedex.lib.helper

import android.app.Activity
import androidx.annotation.Keep
import cn.wandersnail.http.TaskInfo
import cn.wandersnail.http.download.g_2
import cn.wandersnail.http.download.h_2
import cn.wandersnail.http.download.k_2
import cn.wandersnail.http.f_2
import com.github.commons.helper.b_2
import com.github.commons.util.i_2
import java.io.File
import galbedex.lib.entity.UpgradeInfo
import galbedex.lib.utils.AppUtils

/**
 * 升级相关操作辅助类。负责下载、安装、回调结果等，需要在调用的地方重写[onActivityResult]，
 * 然后调用[UpgradeHelper.onActivityResult]
 */
@Deprecated("废弃，使用UpgradeHelper2")
@Keep
class UpgradeHelper(private val activity: Activity, private val upgradeInfo: UpgradeInfo) {
    /**
     * Built once from the activity; it receives both the verified APK and the forwarded request
     * codes.
     */
    private val installHelper = b_2(activity)
    /**
     * Null until download starts a transfer, so cancelDownload does nothing before then or when a
     * cached file is reused.
     */
    private var worker: k_2<g_2>? = null

    /**
     * 取消下载
     */
    fun cancelDownload() {
        worker?.i()
    }

    /**
     * APP是否有新版本
     * @return 有新版本返回true，没有新版本或者配置信息异常返回false
     */
    fun hasNew(): Boolean {
        // A null versionCode counts as 0, so it can only win against a lower current code.
        // Example: remote 12, local 10, same package gives true; a different package always gives
        // false.
        return upgradeInfo.packageName == activity.packageName &&
                (upgradeInfo.versionCode ?: 0) > AppUtils.versionCode
    }

    /**
     * 下载APK
     */
    fun download(callback: DownloadCallback) {
        // Without an external cache dir this returns silently, and neither callback method is
        // called.
        val dir = activity.externalCacheDir ?: return
        val apkFile = File(dir.absolutePath, "${upgradeInfo.apkMd5}.apk")
        // A null apkMd5 never matches, so a "null.apk" file is always deleted and downloaded
        // again.
        if (apkFile.exists() && upgradeInfo.apkMd5 != null && upgradeInfo.apkMd5 == i_2.g(apkFile)) {
            callback.onProgress(100)
            //安装
            installHelper.b(apkFile)
        } else {
            apkFile.delete()
            // A null apkUrl throws NullPointerException here, before any transfer starts.
            worker = f_2.m().c(upgradeInfo.apkUrl!!, apkFile.absolutePath).e(object :
                h_2<g_2> {
                override fun c(info: g_2, progress: Int) {
                    // Progress is forwarded only when info.d() is positive.
                    if (info.d() > 0) {
                        callback.onProgress(progress)
                    }
                }

                override fun a(
                    info: g_2,
                    e: Throwable?
                ) {
                    // The file is checked again after COMPLETED, so a finished transfer whose
                    // result differs from apkMd5 is deleted and reported rather than installed.
                    when (info.c) {
                        TaskInfo.State.COMPLETED -> {
                            //校验文件是否一致
                            if (upgradeInfo.apkMd5 != null && upgradeInfo.apkMd5 == i_2.g(
                                    apkFile
                                )
                            ) {
                                //安装
                                installHelper.b(apkFile)
                            } else {
                                apkFile.delete()
                                callback.onFail("文件完整性校验失败")
                            }
                        }
                        TaskInfo.State.ERROR, TaskInfo.State.CANCEL -> {
                            apkFile.delete()
                            // Falls back from the exception message to its class name, then to
                            // "下载失败" when e is null.
                            val message = e?.message ?: e?.javaClass?.name ?: "下载失败"
                            callback.onFail(message)
                        }
                        else -> {
                        }
                    }
                }
            }).a()
        }
    }

    /**
     * 回调结果到[b_2]
     */
    fun onActivityResult(requestCode: Int) {
        installHelper.c(requestCode)
    }

    /**
     * APK下载回调
     */
    interface DownloadCallback {
        fun onProgress(progress: Int)
        fun onFail(msg: String)
    }
}
