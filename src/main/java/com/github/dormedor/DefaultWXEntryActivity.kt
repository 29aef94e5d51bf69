/*
 * Receives WeChat SDK callbacks in an Activity, turns each response into an EventBus event, and
 * then closes itself. onCreate works out an AppId, builds the API object and passes it the
 * launching intent. onNewIntent reuses that same object for later intents. A payment response
 * posts a WXPayResult that carries only the error code, and a response of any other type posts a
 * WXAuthResult that wraps the whole response.
 */
package com.github.dormedor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.github.dormedor.entity.WXAuthResult
import com.github.dormedor.entity.WXPayResult
import com.github.commons.util.LogUtil
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import galbedex.lib.utils.AppUtils
import org.greenrobot.eventbus.EventBus

open class DefaultWXEntryActivity: Activity(), IWXAPIEventHandler {
    private var wxApi: IWXAPI? = null

    open fun getAppId(): String? {
        return AppUtils.getAppConfig()?.wxAppId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the overridden getAppId returns null or empty, the app config value is used instead,
        // so a subclass that returns nothing still works.
        var appId = getAppId()
        if (appId.isNullOrEmpty()) {
            appId = AppUtils.getAppConfig()?.wxAppId
        }
        // With no AppId, wxApi stays null, no intent is handled, and onResp never runs to close
        // the screen.
        if (!appId.isNullOrEmpty()) {
            wxApi = WXAPIFactory.createWXAPI(this, appId)
            wxApi?.handleIntent(intent, this)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the newest intent before that intent is handled.
        setIntent(intent)
        wxApi?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        LogUtil.d("BaseWXEntryActivity", "onPayReq, errCode = ${req?.type}")
    }

    override fun onResp(resp: BaseResp?) {
        LogUtil.d(
            "BaseWXEntryActivity",
            "onResp, errCode = ${resp?.errCode}，errMsg = ${resp?.errStr}，openId = ${resp?.openId}，transaction = ${resp?.transaction}"
        )
        // finish runs even when the response is null, so the screen closes after every response
        // callback.
        if (resp != null) {
            if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
                //微信支付
                EventBus.getDefault().post(WXPayResult(resp.errCode))
            } else {
                EventBus.getDefault().post(WXAuthResult(resp))
            }
        }
        //关闭当前界面
        finish()
    }
}
