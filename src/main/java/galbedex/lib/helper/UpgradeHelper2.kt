/*
 * Checks for a newer version and downloads an APK like the deprecated helper. The target file and
 * an e_2 installer are fixed once in init, from the external cache dir and apkMd5. A cached file
 * is reused when i_2.g of it equals apkMd5; otherwise f_2 fetches it and the worker is kept for
 * cancelDownload. Both paths end in installHelper.d(). No request code needs forwarding.
 */
package galbedex.lib.helper

import androidx.activity.ComponentActivity
import androidx.annotation.Keep
import cn.wandersnail.http.TaskInfo
import cn.wandersnail.http.download.g_2
import cn.wandersnail.http.download.h_2
import cn.wandersnail.http.download.k_2
import cn.wandersnail.http.f_2
import com.github.commons.util.i_2
import java.io.File
import galbedex.lib.entity.UpgradeInfo
import galbedex.lib.utils.AppUtils

/**
 * 升级相关操作辅助类。负责下载、安装、回调结果等
 */
@Keep
class UpgradeHelper2(private val activity: ComponentActivity, val upgradeInfo: UpgradeInfo) {
    /**
     * Stays uninitialized when init finds no cache dir. download guards this through the null
     * installHelper.
     */
    private lateinit var apkFile: File
    private var worker: k_2<g_2>? = null
    /**
     * Null exactly when init found no external cache dir.
     */
    private var installHelper: com.github.commons.helper.e_2? = null

    /**
     * Runs once, so the file path is fixed by apkMd5 at construction time.
     */
    init {
        val dirPath = activity.externalCacheDir?.absolutePath
        if (dirPath != null) {
            apkFile = File(dirPath, "${upgradeInfo.apkMd5}.apk")
            installHelper = com.github.commons.helper.e_2(activity, apkFile)
        }
    }

    /**
     * 取消下载
     */
    fun cancelDownload() {
        worker?.i()
    }

    /**
     * 下载APK
     */
    fun download(callback: DownloadCallback) {
        // The local copy is non-null and can be captured by the listener below. With no cache dir,
        // download returns without calling the callback.
        val installHelper = installHelper ?: return
        // A null apkMd5 never matches, so the file is always downloaded again.
        if (apkFile.exists() && upgradeInfo.apkMd5 != null && upgradeInfo.apkMd5 == i_2.g(apkFile)) {
            callback.onProgress(100)
            //安装
            installHelper.d()
        } else {
            apkFile.delete()
            // A null apkUrl throws NullPointerException here.
            worker = f_2.m().c(upgradeInfo.apkUrl!!, apkFile.absolutePath).e(object :
                h_2<g_2> {
                override fun c(info: g_2, progress: Int) {
                    // Progress is reported only while info.d() is positive.
                    if (info.d() > 0) {
                        callback.onProgress(progress)
                    }
                }

                override fun a(
                    info: g_2,
                    e: Throwable?
                ) {
                    // States other than COMPLETED, ERROR and CANCEL are ignored.
                    when (info.c) {
                        TaskInfo.State.COMPLETED -> {
                            //校验文件是否一致
                            if (upgradeInfo.apkMd5 != null && upgradeInfo.apkMd5 == i_2.g(
                                    apkFile
                                )
                            ) {
                                //安装
                                installHelper.d()
                            } else {
                                // A mismatch with apkMd5 removes the file, so the next download
                                // starts fresh.
                                apkFile.delete()
                                callback.onFail("文件完整性校验失败")
                            }
                        }
                        TaskInfo.State.ERROR, TaskInfo.State.CANCEL -> {
                            apkFile.delete()
                            // Falls back to "下载失败" when e is null.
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
     * APP是否有新版本
     * @return 有新版本返回true，没有新版本或者配置信息异常返回false
     */
    fun hasNew(): Boolean {
        // A missing versionCode is treated as 0. Remote 5 against local 5 gives false.
        return upgradeInfo.packageName == activity.packageName &&
                (upgradeInfo.versionCode ?: 0) > AppUtils.versionCode
    }

    /**
     * APK下载回调
     */
    interface DownloadCallback {
        fun onProgress(progress: Int)
        fun onFail(msg: String)
    }
}
