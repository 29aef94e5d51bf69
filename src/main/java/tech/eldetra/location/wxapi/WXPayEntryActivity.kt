/*
 * Receives the WeChat payment callback intents and passes them to the WeChat API, which calls back
 * onReq or onResp. A payment response is posted on the default EventBus as a WXPayResult carrying
 * only its error code, and then the activity closes itself. Other response types leave it open.
 */
package tech.eldetra.location.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import cn.wandersnail.commons.util.Logger

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import org.greenrobot.eventbus.EventBus

import tech.eldetra.location.MyApplication
import tech.eldetra.location.entity.WXPayResult

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    private val TAG = "WXPayEntryActivity"

    private var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The app id is read from MyApplication.instance, so it must be set before this activity
        // starts.
        api = WXAPIFactory.createWXAPI(this, MyApplication.instance.wxpayAppId)
        api!!.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return the new intent rather than the one that
        // first started the activity.
        setIntent(intent)
        api?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        Logger.d(TAG, "onPayReq, errCode = " + req?.type)
    }

    override fun onResp(resp: BaseResp?) {
        Logger.d(
            TAG, "onResp, errCode = " + resp?.errCode + "\uFF0CerrMsg = " +
                    resp?.errStr + "\uFF0CopenId = " + resp?.openId + "\uFF0Ctransaction = " + resp?.transaction
        )
        // A null response or any non-payment type is only logged and never finishes the activity.
        if (resp != null && resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(WXPayResult(resp.errCode))
            finish()
        }
    }
}
