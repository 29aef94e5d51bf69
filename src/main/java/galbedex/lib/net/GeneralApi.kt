/*
 * Declares account, login, purchase, messaging and refund calls. Every member except
 * isAuditorLoggedIn returns nothing and reports later through a callback. RespCallback carries no
 * payload and RespDataCallback<T> carries a typed result. ResultCallback is used only by
 * loginByToken and checkTokenExpires. Many callbacks are nullable, some defaulting to null, and
 * cancelOrder takes no callback at all, so callers can issue those requests without handling an
 * outcome. The three placeOrder methods share an identical parameter list and differ only in the
 * method called.
 */
package galbedex.lib.net

import galbedex.lib.entity.ActualGoods
import galbedex.lib.entity.AppConfig
import galbedex.lib.entity.AppGoods
import galbedex.lib.entity.AppInfo
import galbedex.lib.entity.BaiduCloudApp
import galbedex.lib.entity.FeedbackResp
import galbedex.lib.entity.LoginRespData
import galbedex.lib.entity.Msg
import galbedex.lib.entity.OrderData
import galbedex.lib.entity.OrderInfo
import galbedex.lib.entity.PreLoginCheckData
import galbedex.lib.entity.RefundConfig
import galbedex.lib.entity.RefundRequest
import galbedex.lib.entity.RefundRequestResult
import galbedex.lib.entity.TencentLoginReq
import galbedex.lib.entity.UserConsumables
import galbedex.lib.entity.UserInfo
import galbedex.lib.entity.WXAccessToken
import galbedex.lib.net.callback.RespCallback
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.callback.ResultCallback

/**
 * 通用接口
 */
interface GeneralApi {

    /**
     * callback defaults to null, so logout() with no arguments is a valid call, and the result
     * then goes unhandled by the caller.
     */
    fun logout(callback: RespCallback? = null)

    /**
     * 删除账号
     */
    fun deleteAccount(callback: RespCallback? = null)

    /**
     * 准登陆手机号检查
     */
    fun preLoginCheck(phone: String, callback: RespDataCallback<PreLoginCheckData>)

    /**
     * 用户手机号-密码登陆
     */
    fun loginByPassword(
        phone: String,
        password: String,
        fromLogin: Boolean,
        callback: RespDataCallback<LoginRespData>?
    )

    /**
     * 用户微信号登陆
     */
    fun loginByWeiXin(loginInfo: TencentLoginReq, callback: RespDataCallback<LoginRespData>)

    /**
     * 用户QQ登陆
     */
    fun loginByQQ(loginInfo: TencentLoginReq, callback: RespDataCallback<LoginRespData>)

    /**
     * 用户TOKEN登陆
     */
    fun loginByToken(callback: ResultCallback)

    /**
     * 验证当前TOKEN是否过期
     */
    fun checkTokenExpires(fromGetList: Boolean, callback: ResultCallback? = null)

    /**
     * Unlike every other member of this interface, it returns its answer directly as a Boolean
     * instead of through a callback.
     */
    fun isAuditorLoggedIn(): Boolean

    /**
     * 判断用户是否存在
     */
    fun isUserExists(phone: String, callback: RespCallback)

    /**
     * 通过验证码重置密码
     */
    fun resetPasswordByCode(phone: String, code: String, newPassword: String, callback: RespCallback)


    /**
     * 提交用户反馈（和客服聊天）
     */
    fun submitFeedback(content: String, callback: RespDataCallback<FeedbackResp.Data>)

    /**
     * 获取APP最新版本信息
     */
    fun getAppInfo(
        versionCode: Int,
        isGMJR: Boolean,
        callback: RespDataCallback<AppInfo>? = null
    )

    /**
     * 获取APP配置
     */
    fun getAppConfig(callback: RespDataCallback<AppConfig>? = null)

    /**
     * 获取APP购买项信息
     */
    fun getAppGoodsList(callback: RespDataCallback<List<AppGoods>>)

    /**
     * 获取实物购买项信息
     */
    fun getActualGoodsList(
        page: Int,
        flag: String,
        pageSize: Int,
        callback: RespDataCallback<List<ActualGoods>>
    )

    /**
     * 服务端下单,支付宝支付
     */
    fun placeOrderByAlipay(
        goodsId: Int,
        needInvoice: Boolean,
        quantity: Int, // 数量
        hasMailingAddress: Boolean,
        isTax1: Boolean,
        isTax2: Boolean,
        isTax3: Boolean,
        callback: RespDataCallback<OrderData>
    )

    /**
     * 服务端下单,微信APP支付
     */
    fun placeOrderByWxPay(
        goodsId: Int,
        needInvoice: Boolean,
        quantity: Int, // 数量
        hasMailingAddress: Boolean,
        isTax1: Boolean,
        isTax2: Boolean,
        isTax3: Boolean,
        callback: RespDataCallback<OrderData>
    )

    /**
     * 随机支付
     */
    fun placeOrderRandomPayment(
        goodsId: Int,
        needInvoice: Boolean,
        quantity: Int, // 数量
        hasMailingAddress: Boolean,
        isTax1: Boolean,
        isTax2: Boolean,
        isTax3: Boolean,
        callback: RespDataCallback<OrderData>
    )

    /**
     * 查询用户份额信息
     */
    fun queryUserConsumables(
        productType: Int,
        callback: RespDataCallback<UserConsumables>
    )

    /**
     * 获取账号详细信息
     * @param forceRefresh 是否强制刷新
     */
    fun getUserInfo(
        forceRefresh: Boolean,
        callback: RespDataCallback<UserInfo>?
    )

    /**
     * Takes a complete UserInfo rather than single fields, and returns a UserInfo through the
     * callback. That callback is non-null here, unlike getUserInfo's nullable one.
     */
    fun updateUserInfo(userInfo: UserInfo, callback: RespDataCallback<UserInfo>)

    /**
     * 用户修改密码
     */
    fun changePassword(
        oldPassword: String,
        newPassword: String,
        callback: RespCallback
    )

    /**
     * 查询订单的付款情况，或者是否已经失效（超时）
     */
    fun queryOrderStatus(orderId: String, callback: RespDataCallback<String>)

    /**
     * 查询订单详情
     * @param orderId 订单号
     */
    fun queryOrder(orderId: String, callback: RespDataCallback<OrderInfo>)

    /**
     * 查询剩余可用次数
     */
    fun queryTriedTimes(productType: Int, callback: RespDataCallback<Int>)

    /**
     * 主动增加一次试用次数
     */
    fun increaseTriedTimes(productType: Int, callback: RespCallback?)

    /**
     * 消耗用户权益、试用、套餐份额
     */
    fun consumeUserConsumables(
        productId: Int?,
        count: Int,
        productType: Int,
        callback: RespDataCallback<Int>
    )

    /**
     * Takes a code string and delivers a WXAccessToken through the callback. loginByWeiXin is a
     * separate call that takes a TencentLoginReq instead.
     */
    fun getWeiXinAccessToken(code: String, callback: RespDataCallback<WXAccessToken>)

    /**
     * Paged by page and pageSize, but the callback receives a plain List of Msg rather than a
     * MyPage, so no total count comes back with it.
     */
    fun getUnreadMessages(page: Int, pageSize: Int, callback: RespDataCallback<List<Msg>>)

    /**
     * @param ids 消息ID
     */
    fun markMessageRead(ids: List<Int>, callback: RespCallback?)

    /**
     * Single-id overload of the list version above; both accept a null callback, with no default
     * value.
     */
    fun markMessageRead(id: Int, callback: RespCallback?)

    /**
     * 查询用户申请退款基础配置
     */
    fun queryClientRefundConfig(callback: RespDataCallback<RefundConfig>?)

    /**
     * 发起退款申请
     */
    fun refundRequest(
        orderId: String,
        reason: String,
        contactInfo: String,
        callback: RespDataCallback<RefundRequestResult>
    )

    /**
     * 查询全部退款订单
     */
    fun queryRefundRequest(callback: RespDataCallback<List<RefundRequest>>)

    /**
     * 发起主动退款
     */
    fun refund(orderId: String, refundFee: Float, callback: RespCallback)

    /**
     * Takes a qrCode string and returns a BaiduCloudApp through the callback; bindPhone below
     * takes a qrCode string as well.
     */
    fun queryBaiduCloudAppInfo(qrCode: String, callback: RespDataCallback<BaiduCloudApp>)

    /**
     * 绑定手机号
     */
    fun bindPhone(qrCode: String, callback: RespCallback)

    /**
     * 删除JPush设备别名
     */
    fun deleteJPushAlias(alias: String, tag: String?, callback: RespCallback?)

    /**
     * 通知服务端审核相关信息
     */
    fun notifyAuditorInfo(phone: String, callback: RespCallback?)

    /**
     * 取消订单未支付状态
     */
    fun cancelOrder(orderId: String)
}
