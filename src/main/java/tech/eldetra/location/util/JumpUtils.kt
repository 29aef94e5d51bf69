/*
 * Routes the app's navigation through one object. Each go method builds an explicit Intent for one
 * screen, adds that screen's extras and passes it to the startActivity or startActivityForResult
 * helpers at the bottom. Those helpers look the target class up in the AppHolder activity registry
 * and skip the launch when an activity of that class is already held, so repeated taps open no
 * duplicate screen. goLogin and goMain first call AppHolder.finishAllWithout with their own class
 * name, and add FLAG_ACTIVITY_NEW_TASK when the context is not an Activity. goAutoLaunchSetting
 * picks a ROM-specific settings screen from RomUtils checks.
 */
package tech.eldetra.location.util

import android.app.Activity
import android.content.Context
import android.content.Intent

import cn.wandersnail.commons.base.AppHolder
import cn.wandersnail.commons.util.RomUtils
import cn.wandersnail.commons.util.UiUtils

import tech.eldetra.location.ui.about.AboutActivity
import tech.eldetra.location.ui.add.AddCareForActivity
import tech.eldetra.location.ui.autolaunchsetting.HuaWeiAutoLaunchSettingActivity
import tech.eldetra.location.ui.autolaunchsetting.OppoAutoLaunchSettingActivity
import tech.eldetra.location.ui.autolaunchsetting.SamsungAutoLaunchSettingActivity
import tech.eldetra.location.ui.autolaunchsetting.VivoAutoLaunchSettingActivity
import tech.eldetra.location.ui.autolaunchsetting.XiaomiAutoLaunchSettingActivity
import tech.eldetra.location.ui.center.ChangePasswordActivity
import tech.eldetra.location.ui.center.EditInfoActivity
import tech.eldetra.location.ui.center.UserInfoActivity
import tech.eldetra.location.ui.common.activity.WebViewActivity
import tech.eldetra.location.ui.customer.CustomerServiceActivity
import tech.eldetra.location.ui.edit.SingleEditActivity
import tech.eldetra.location.ui.feedback.FeedbackActivity
import tech.eldetra.location.ui.login.LoginActivity
import tech.eldetra.location.ui.main.MainActivity
import tech.eldetra.location.ui.myauth.MyAuthActivity
import tech.eldetra.location.ui.path.PathActivity
import tech.eldetra.location.ui.register.RegisterActivity
import tech.eldetra.location.ui.splash.SplashAdActivity
import tech.eldetra.location.ui.urgent.AlarmPlayActivity
import tech.eldetra.location.ui.urgent.CamouflageCallActivity
import tech.eldetra.location.ui.vip.SelectVipActivity

object JumpUtils {

    /**
     * Candidate values for the type argument of goEditUserInfo, which stores it under the type
     * key.
     */
    const val USER_INFO_TYPE_NICKNAME = 2
    const val USER_INFO_TYPE_PHONE = 1

    /**
     * These match the literal keys that goEditUserInfo and goSingleEdit write. Those methods use
     * the strings directly, so a changed constant must also be changed there to keep writers and
     * readers in step.
     */
    const val EXTRA_ORIGIN = "origin_value"
    const val EXTRA_TITLE = "title"
    const val EXTRA_TYPE = "type"

    /**
     * The public overload calls this once a class is chosen. The from_user flag goes to the
     * settings screen, and the launch still passes through the duplicate check.
     */
    private fun goAutoLaunchSetting(context: Context, clazz: Class<*>, fromUser: Boolean) {
        val intent = Intent(context, clazz)
        intent.putExtra("from_user", fromUser)
        startActivity(context, intent)
    }

    fun goAbout(context: Context) {
        startActivity(context, AboutActivity::class.java)
    }

    fun goAddCareFor(context: Context) {
        startActivity(context, AddCareForActivity::class.java)
    }

    fun goAlarmPlay(context: Context) {
        startActivity(context, AlarmPlayActivity::class.java)
    }

    /**
     * @param fromUser 是否是用户主动点击事件
     */
    fun goAutoLaunchSetting(context: Context, fromUser: Boolean) {
        // The first matching check wins, in this order. On any other ROM the method returns
        // without launching, so the caller gets neither a screen nor an error.
        val clazz = when {
            RomUtils.isEMUI() -> HuaWeiAutoLaunchSettingActivity::class.java
            RomUtils.isOppoOS() -> OppoAutoLaunchSettingActivity::class.java
            RomUtils.isMIUI() -> XiaomiAutoLaunchSettingActivity::class.java
            RomUtils.isVivoOS() -> VivoAutoLaunchSettingActivity::class.java
            RomUtils.isSamsung() -> SamsungAutoLaunchSettingActivity::class.java
            else -> return
        }
        goAutoLaunchSetting(context, clazz, fromUser)
    }

    fun goCamouflageCalls(context: Context) {
        startActivity(context, CamouflageCallActivity::class.java)
    }

    fun goChangePassword(context: Context) {
        startActivity(context, ChangePasswordActivity::class.java)
    }

    fun goCustomerService(context: Context) {
        startActivity(context, CustomerServiceActivity::class.java)
    }

    /**
     * originValue is added only when non-null, so the edit screen then finds no origin_value key.
     * The result returns to activity under requestCode.
     */
    fun goEditUserInfo(activity: Activity, requestCode: Int, title: String, type: Int, originValue: String? = null) {
        val intent = Intent(activity, EditInfoActivity::class.java)
        intent.putExtra("title", title)
        intent.putExtra("type", type)
        originValue?.let {
            intent.putExtra("origin_value", it)
        }
        startActivityForResult(activity, intent, requestCode)
    }

    fun goFeedback(context: Context) {
        startActivity(context, FeedbackActivity::class.java)
    }

    fun goLogin(context: Context, forcedOffline: Boolean = false) {
        // This runs before the intent is built, and it runs even when the later start is skipped
        // because a LoginActivity is still registered.
        AppHolder.getInstance().finishAllWithout(LoginActivity::class.java.name)
        val intent = Intent(context, LoginActivity::class.java)
        // forced_offline is always written, and it is false unless the caller passes true.
        intent.putExtra("forced_offline", forcedOffline)
        var tempContext: Context? = context
        val isActivity = context is Activity
        if (!isActivity) {
            tempContext = AppHolder.getInstance().topActivity
        }
        if (!isActivity) {
            tempContext = UiUtils.getActivityByContext(context)
        }
        // A non-Activity context needs a new task to start the login screen
        var targetContext = context
        // For an Activity, tempContext was never reassigned and still equals context, so the
        // non-null assertion holds.
        if (isActivity) {
            targetContext = tempContext!!
        } else {
            // Assigning flags replaces any flags already on the intent, but none are set before
            // this point.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        // This goes through the duplicate check, so an open LoginActivity means no second one is
        // started.
        startActivity(targetContext, intent)
    }

    fun goMain(context: Context, tabIndex: Int? = null) {
        AppHolder.getInstance().finishAllWithout(MainActivity::class.java.name)
        // With tabIndex null, no tab_index extra is added. For example, goMain(ctx, 1) puts
        // tab_index = 1.
        val intent = tabIndex?.let {
            Intent(context, MainActivity::class.java)
                    .apply { putExtra("tab_index", it) }
        } ?: Intent(context, MainActivity::class.java)
        // A push receiver's context is no activity, so the main screen then opens in a new task.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // This calls Context.startActivity directly rather than the helper, so this launch is not
        // skipped when MainActivity is already registered.
        context.startActivity(intent)
    }

    fun goMyAuth(context: Context) {
        startActivity(context, MyAuthActivity::class.java)
    }

    fun goPath(context: Context, userId: String, username: String, nickname: String, lat: Double?, lng: Double?,
               realtime: Boolean) {
        val intent = Intent(context, PathActivity::class.java)
                .apply {
                    putExtra("user_id", userId)
                    putExtra("username", username)
                    putExtra("nickname", nickname)
                    putExtra("realtime", realtime)
                    // lat alone guards both coordinates. With lat = 31.2 and lng = 121.4 both keys
                    // are set, while lat = null leaves both out even if lng has a value.
                    if (lat != null) {
                        putExtra("lat", lat)
                        putExtra("lng", lng)
                    }
                }
        startActivity(context, intent)
    }

    fun goRegister(context: Context) {
        startActivity(context, RegisterActivity::class.java)
    }

    fun goSelectVip(context: Context) {
        startActivity(context, SelectVipActivity::class.java)
    }

    fun goSingleEdit(activity: Activity, requestCode: Int, title: String, originValue: String? = null) {
        val intent = Intent(activity, SingleEditActivity::class.java)
        intent.putExtra("title", title)
        originValue?.let {
            intent.putExtra("origin_value", it)
        }
        startActivityForResult(activity, intent, requestCode)
    }

    fun goSplashAd(context: Context) {
        startActivity(context, SplashAdActivity::class.java)
    }

    fun goUserCenter(context: Context) {
        startActivity(context, UserInfoActivity::class.java)
    }

    fun goWebView(context: Context, url: String, title: String) {
        val intent = Intent(context, WebViewActivity::class.java)
                .apply {
                    putExtra("title", title)
                    putExtra("url", url)
                }
        startActivity(context, intent)
    }

    fun isMainActive(): Boolean {
        // Returns true while the registry holds an activity under MainActivity's class name.
        return AppHolder.getInstance().getActivity(MainActivity::class.java.name) != null
    }

    fun startActivity(context: Context, intent: Intent) {
        // The check is keyed on the intent's component class name. An intent with no component,
        // such as an implicit one, is never started.
        intent.component?.className?.also {
            if (AppHolder.getInstance().getActivity(it) == null) {
                context.startActivity(intent)
            }
        }
    }

    /**
     * This is the same check as above, but it uses the class name directly and builds a plain
     * intent with no extras.
     */
    fun startActivity(context: Context, clazz: Class<*>) {
        if (AppHolder.getInstance().getActivity(clazz.name) == null) {
            context.startActivity(Intent(context, clazz))
        }
    }

    /**
     * This applies the same duplicate check. The result comes back to activity's onActivityResult
     * tagged with requestCode.
     */
    fun startActivityForResult(activity: Activity, intent: Intent, requestCode: Int) {
        intent.component?.className?.also {
            if (AppHolder.getInstance().getActivity(it) == null) {
                activity.startActivityForResult(intent, requestCode)
            }
        }
    }

    /**
     * Class-based form of the overload above; the intent it builds carries no extras.
     */
    fun startActivityForResult(activity: Activity, clazz: Class<*>, requestCode: Int) {
        if (AppHolder.getInstance().getActivity(clazz.name) == null) {
            activity.startActivityForResult(Intent(activity, clazz), requestCode)
        }
    }
}
