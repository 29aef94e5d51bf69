package tech.eldetra.location.account

import cn.jpush.android.api.JPushInterface
import org.robolectric.Shadows.shadowOf
import tech.eldetra.location.AppTest

/** Steps shared by the start-up and account tests. */
abstract class AccountTest : AppTest() {
    /** First start, registration of [phone] and the nickname prompt answered: the main screen. */
    fun registerToMain(phone: String, password: String = "secret12", nickname: String = "Tom") {
        startAndAgree()
        register(phone, password)
        setNickname(nickname)
    }

    fun loginElsewhere(phone: String, password: String) =
        backend("/user/login", mapOf("username" to phone, "password" to password, "appPkgName" to host.app.packageName))

    /** The alias the program last gave the push stand-in (null once deleted). */
    fun pushAlias(): String? = shadowOf(host.app).broadcastIntents
        .last { it.getStringExtra(JPushInterface.EXTRA_OPERATION) == JPushInterface.OPERATION_ALIAS }
        .getStringExtra(JPushInterface.EXTRA_ALIAS)
}
