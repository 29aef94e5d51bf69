/*
 * Turns each Api call into one HTTP request and routes its JSON answer back. An override builds a
 * body, usually a map keyed by its parameter names or the entity itself. It then calls post, get
 * or delete, which pick postEncrypted, getEncrypted or deleteEncrypted and attach a callback built
 * by dataCallback, plainCallback or resultCallback. That callback reads the envelope with respond
 * and converts data to the requested type. On success it runs the call's side effect, such as
 * storing data through AppUtils or posting an EventBus string, and only then calls the caller's
 * callback.
 */
package galbedex.lib.net.impl

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import galbedex.lib.entity.ActualGoods
import galbedex.lib.entity.AppConfig
import galbedex.lib.entity.AppGoods
import galbedex.lib.entity.AppInfo
import galbedex.lib.entity.BaiduCloudApp
import galbedex.lib.entity.CallRecord
import galbedex.lib.entity.CompanyFullInfo
import galbedex.lib.entity.Contact
import galbedex.lib.entity.Couple
import galbedex.lib.entity.FeedbackResp
import galbedex.lib.entity.Friend
import galbedex.lib.entity.LatestLocation
import galbedex.lib.entity.LocationAuthorized
import galbedex.lib.entity.LocationPoint
import galbedex.lib.entity.LoginRespData
import galbedex.lib.entity.MockMap
import galbedex.lib.entity.MockMapMember
import galbedex.lib.entity.MockMarker
import galbedex.lib.entity.MockPolygon
import galbedex.lib.entity.MockRoute
import galbedex.lib.entity.Msg
import galbedex.lib.entity.MyPage
import galbedex.lib.entity.OrderData
import galbedex.lib.entity.OrderInfo
import galbedex.lib.entity.PanoTokenInfo
import galbedex.lib.entity.PersonalCreditCaseVO
import galbedex.lib.entity.PreLoginCheckData
import tech.eldetra.location.entity.RealtimeLocation
import galbedex.lib.entity.RefundConfig
import galbedex.lib.entity.RefundRequest
import galbedex.lib.entity.RefundRequestResult
import galbedex.lib.entity.RemainingDuration
import galbedex.lib.entity.TencentLoginReq
import galbedex.lib.entity.TokenInfo
import galbedex.lib.entity.UserConsumables
import galbedex.lib.entity.UserInfo
import galbedex.lib.entity.WXAccessToken
import galbedex.lib.net.Api
import galbedex.lib.net.callback.RespCallback
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.callback.ResponseCallback
import galbedex.lib.net.callback.ResultCallback
import galbedex.lib.utils.AppUtils
import org.greenrobot.eventbus.EventBus
import java.lang.reflect.Type

/**
 * The server API: each call goes to the path of its name through BaseApiImpl's (encrypted)
 * requests. Responses are `{code, msg, data}`; code 0 is success, and data is converted to the
 * type the callback takes. Login, logout, app info and config responses are also kept locally.
 */
class ApiImpl(api: ApiConfig) : BaseApiImpl(api), Api {

    /**
     * Absent or JSON-null fields fall back: code to -1, msg to "", data to null. Example:
     * {"code":0,"msg":"ok"} gives success true, code 0, msg "ok" and null data; a null body gives
     * false, -1 and "".
     */
    private fun respond(body: JsonObject?, answer: (success: Boolean, code: Int, msg: String, data: JsonElement?) -> Unit) {
        val code = body?.get("code")?.takeUnless { it.isJsonNull }?.asInt ?: -1
        val msg = body?.get("msg")?.takeUnless { it.isJsonNull }?.asString ?: ""
        answer(code == 0, code, msg, body?.get("data")?.takeUnless { it.isJsonNull })
    }

    private fun <T> dataCallback(type: Type, callback: RespDataCallback<T>?, onData: (T) -> Unit) =
        object : ResponseCallback<JsonObject>(JsonObject::class.java) {
            // Data is converted even when code is not 0, so a failed call may still hand the
            // caller a payload.
            override fun onSuccess(body: JsonObject) = respond(body) { success, code, msg, json ->
                val data: T? = json?.let { gson().fromJson<T>(it, type) }
                // The side effect needs both success and a payload; a code-0 answer without data
                // still reaches the caller as success true with null data, but nothing is stored.
                if (success && data != null) onData(data)
                callback?.onResponse(success, code, msg, data)
            }

            override fun onError(t: Throwable) {
                // Failures reported by the HTTP layer become code -1; msg is the exception's
                // message, or its class name when that message is null, so it is never empty.
                callback?.onResponse(false, -1, t.message ?: t.javaClass.name, null)
            }
        }

    private fun plainCallback(callback: RespCallback?, onSuccess: () -> Unit = {}) =
        object : ResponseCallback<JsonObject>(JsonObject::class.java) {
            override fun onSuccess(body: JsonObject) = respond(body) { success, code, msg, _ ->
                if (success) onSuccess()
                callback?.onResponse(success, code, msg)
            }

            override fun onError(t: Throwable) {
                callback?.onResponse(false, -1, t.message ?: t.javaClass.name)
            }
        }

    /**
     * For the token checks, the payload is read as TokenInfo and stored through
     * AppUtils.updateToken on success, and the caller learns only the success flag. A code-0
     * answer without data reports true but leaves the stored token unchanged.
     */
    private fun resultCallback(callback: ResultCallback?) = dataCallback(TokenInfo::class.java, object : RespDataCallback<TokenInfo> {
        override fun onResponse(success: Boolean, code: Int, msg: String, data: TokenInfo?) {
            callback?.onResult(success)
        }
    }) { AppUtils.updateToken(it) }

    /**
     * Inline with reified T, so the anonymous TypeToken keeps the full generic type, such as
     * List<Friend> or MyPage<CallRecord>. Gson needs that type to build typed elements instead of
     * generic maps. The raw answer is always read as a JsonObject first.
     */
    private inline fun <reified T> post(path: String, body: Any?, callback: RespDataCallback<T>?, noinline onData: (T) -> Unit = {}) =
        postEncrypted(path, body, JsonObject::class.java, dataCallback(object : TypeToken<T>() {}.type, callback, onData))

    /**
     * For calls whose answer carries no data; any data field in the answer is ignored.
     */
    private fun post(path: String, body: Any?, callback: RespCallback?, onSuccess: () -> Unit = {}) =
        postEncrypted(path, body, JsonObject::class.java, plainCallback(callback, onSuccess))

    /**
     * GET counterpart of the typed post, with the same type capture; only the path is sent from
     * here.
     */
    private inline fun <reified T> get(path: String, callback: RespDataCallback<T>?, noinline onData: (T) -> Unit = {}) =
        getEncrypted(path, JsonObject::class.java, dataCallback(object : TypeToken<T>() {}.type, callback, onData))

    /**
     * DELETE that carries a body; its answer is treated as data-less.
     */
    private fun delete(path: String, body: Any?, callback: RespCallback?) =
        deleteEncrypted(path, body, JsonObject::class.java, plainCallback(callback))

    /**
     * Body shared by the three placeOrder calls, which differ only in their path.
     */
    private fun order(goodsId: Int, needInvoice: Boolean, quantity: Int, hasMailingAddress: Boolean, isTax1: Boolean, isTax2: Boolean, isTax3: Boolean) =
        mapOf("goodsId" to goodsId, "needInvoice" to needInvoice, "quantity" to quantity, "hasMailingAddress" to hasMailingAddress,
            "isTax1" to isTax1, "isTax2" to isTax2, "isTax3" to isTax3)

    // General

    override fun logout(callback: RespCallback?) = post(logoutPath(), null, callback) { AppUtils.clearLoginRespData() }

    /**
     * Local login data is cleared only on a code-0 answer, as with logout; after a failure or
     * network error the user stays logged in locally.
     */
    override fun deleteAccount(callback: RespCallback?) = post(deleteAccountPath(), null, callback) { AppUtils.clearLoginRespData() }

    /**
     * The answer says whether a verification code must be entered; verifyCodeRequired may be null.
     */
    override fun preLoginCheck(phone: String, callback: RespDataCallback<PreLoginCheckData>) =
        post(preLoginCheckPath(), mapOf("phone" to phone), callback)

    /**
     * The login answer is saved before the callback runs, so the callback can already read it
     * through AppUtils; the WeiXin and QQ logins work the same way.
     */
    override fun loginByPassword(phone: String, password: String, fromLogin: Boolean, callback: RespDataCallback<LoginRespData>?) =
        post(loginByPasswordPath(), mapOf("phone" to phone, "password" to password, "fromLogin" to fromLogin), callback) { AppUtils.saveLoginRespData(it) }

    override fun loginByWeiXin(loginInfo: TencentLoginReq, callback: RespDataCallback<LoginRespData>) =
        post(loginByWeiXinPath(), loginInfo, callback) { AppUtils.saveLoginRespData(it) }

    override fun loginByQQ(loginInfo: TencentLoginReq, callback: RespDataCallback<LoginRespData>) =
        post(loginByQQPath(), loginInfo, callback) { AppUtils.saveLoginRespData(it) }

    /**
     * Sends no body; the answer's data is read as a new TokenInfo.
     */
    override fun loginByToken(callback: ResultCallback) =
        postEncrypted(loginByTokenPath(), null, JsonObject::class.java, resultCallback(callback))

    /**
     * fromGetList is passed to the server unchanged; like loginByToken, the caller only gets true
     * or false.
     */
    override fun checkTokenExpires(fromGetList: Boolean, callback: ResultCallback?) =
        postEncrypted(checkTokenExpiresPath(), mapOf("fromGetList" to fromGetList), JsonObject::class.java, resultCallback(callback))

    /**
     * Logged in while the app config says the app is under review.
     */
    override fun isAuditorLoggedIn(): Boolean = AppUtils.isLoggedIn() && AppUtils.getAppConfig()?.isAuditor == true

    override fun isUserExists(phone: String, callback: RespCallback) = post(userExistsPath(), mapOf("phone" to phone), callback)

    override fun resetPasswordByCode(phone: String, code: String, newPassword: String, callback: RespCallback) =
        post(resetPasswordByCodePath(), mapOf("phone" to phone, "code" to code, "newPassword" to newPassword), callback)

    /**
     * The payload type is FeedbackResp.Data, not FeedbackResp, because respond has already taken
     * the envelope apart.
     */
    override fun submitFeedback(content: String, callback: RespDataCallback<FeedbackResp.Data>) =
        post(feedbackPath(), mapOf("content" to content), callback)

    /**
     * The app info is stored, then a plain String event is posted on the default EventBus, and
     * both happen before the caller's callback.
     */
    override fun getAppInfo(versionCode: Int, isGMJR: Boolean, callback: RespDataCallback<AppInfo>?) =
        post(getAppSummaryInfoPath(), mapOf("versionCode" to versionCode, "isGMJR" to isGMJR), callback) {
            AppUtils.saveAppInfo(it)
            EventBus.getDefault().post("galbedex.lib.ACTION_ON_APP_INFO_UPDATED")
        }

    /**
     * Same pattern as getAppInfo, but fetched with GET and announced with its own event string;
     * isAuditorLoggedIn reads the config stored here.
     */
    override fun getAppConfig(callback: RespDataCallback<AppConfig>?) = get(getAppConfigPath(), callback) {
        AppUtils.saveAppConfig(it)
        EventBus.getDefault().post("galbedex.lib.ACTION_ON_APP_CONFIG_UPDATED")
    }

    override fun getAppGoodsList(callback: RespDataCallback<List<AppGoods>>) = get(getAppGoodsListPath(), callback)

    /**
     * page, flag and pageSize travel in a POST body; the answer is read directly as a list.
     */
    override fun getActualGoodsList(page: Int, flag: String, pageSize: Int, callback: RespDataCallback<List<ActualGoods>>) =
        post(getGoodsListPath(), mapOf("page" to page, "flag" to flag, "pageSize" to pageSize), callback)

    /**
     * Each placeOrder call answers with an OrderData for the payment step.
     */
    override fun placeOrderByAlipay(goodsId: Int, needInvoice: Boolean, quantity: Int, hasMailingAddress: Boolean, isTax1: Boolean, isTax2: Boolean, isTax3: Boolean, callback: RespDataCallback<OrderData>) =
        post(placeOrderByAlipayPath(), order(goodsId, needInvoice, quantity, hasMailingAddress, isTax1, isTax2, isTax3), callback)

    override fun placeOrderByWxPay(goodsId: Int, needInvoice: Boolean, quantity: Int, hasMailingAddress: Boolean, isTax1: Boolean, isTax2: Boolean, isTax3: Boolean, callback: RespDataCallback<OrderData>) =
        post(placeOrderByWxPayPath(), order(goodsId, needInvoice, quantity, hasMailingAddress, isTax1, isTax2, isTax3), callback)

    override fun placeOrderRandomPayment(goodsId: Int, needInvoice: Boolean, quantity: Int, hasMailingAddress: Boolean, isTax1: Boolean, isTax2: Boolean, isTax3: Boolean, callback: RespDataCallback<OrderData>) =
        post(placeOrderRandomPaymentPath(), order(goodsId, needInvoice, quantity, hasMailingAddress, isTax1, isTax2, isTax3), callback)

    override fun queryUserConsumables(productType: Int, callback: RespDataCallback<UserConsumables>) =
        post(queryUserConsumablesPath(), mapOf("productType" to productType), callback)

    /**
     * Without forceRefresh, the user info kept from the login answers when there is one.
     */
    override fun getUserInfo(forceRefresh: Boolean, callback: RespDataCallback<UserInfo>?) {
        // Example: with kept info and forceRefresh false, the callback gets it at once on the
        // calling thread as code 0 and empty msg, and no request is made. Otherwise the fetched
        // info replaces the one inside the stored login data, which is then saved again. With no
        // stored login data, nothing is kept.
        val kept = AppUtils.getLoginRespData()?.userInfo
        if (!forceRefresh && kept != null) {
            callback?.onResponse(true, 0, "", kept)
            return
        }
        get(getUserInfoPath(), callback) { info ->
            AppUtils.getLoginRespData()?.let { it.userInfo = info; AppUtils.saveLoginRespData(it) }
        }
    }

    override fun updateUserInfo(userInfo: UserInfo, callback: RespDataCallback<UserInfo>) =
        post(updateUserInfoPath(), userInfo, callback)

    override fun changePassword(oldPassword: String, newPassword: String, callback: RespCallback) =
        post(changePasswordPath(), mapOf("oldPassword" to oldPassword, "newPassword" to newPassword), callback)

    /**
     * The status arrives as a plain string payload.
     */
    override fun queryOrderStatus(orderId: String, callback: RespDataCallback<String>) =
        post(queryOrderStatusPath(), mapOf("orderId" to orderId), callback)

    override fun queryOrder(orderId: String, callback: RespDataCallback<OrderInfo>) =
        post(queryOrderInfoPath(), mapOf("orderId" to orderId), callback)

    override fun queryTriedTimes(productType: Int, callback: RespDataCallback<Int>) =
        post(queryTriedTimesPath(), mapOf("productType" to productType), callback)

    override fun increaseTriedTimes(productType: Int, callback: RespCallback?) =
        post(increaseTriedTimesPath(), mapOf("productType" to productType), callback)

    /**
     * productId goes into the body map as given, null included; the answer's data is read as an
     * Int.
     */
    override fun consumeUserConsumables(productId: Int?, count: Int, productType: Int, callback: RespDataCallback<Int>) =
        post(consumeUserConsumablesPath(), mapOf("productId" to productId, "count" to count, "productType" to productType), callback)

    override fun getWeiXinAccessToken(code: String, callback: RespDataCallback<WXAccessToken>) =
        post(getWeiXinAccessTokenPath(), mapOf("code" to code), callback)

    override fun getUnreadMessages(page: Int, pageSize: Int, callback: RespDataCallback<List<Msg>>) =
        post(getUnreadMessagesPath(), mapOf("page" to page, "pageSize" to pageSize), callback)

    override fun markMessageRead(ids: List<Int>, callback: RespCallback?) = post(markMessageReadPath(), mapOf("ids" to ids), callback)

    /**
     * Wraps the id in a one-element list, so single and bulk marking share one request shape.
     */
    override fun markMessageRead(id: Int, callback: RespCallback?) = markMessageRead(listOf(id), callback)

    /**
     * The callback may be null; the request is still sent and its result dropped.
     */
    override fun queryClientRefundConfig(callback: RespDataCallback<RefundConfig>?) = get(queryClientRefundConfigPath(), callback)

    override fun refundRequest(orderId: String, reason: String, contactInfo: String, callback: RespDataCallback<RefundRequestResult>) =
        post(refundRequestPath(), mapOf("orderId" to orderId, "reason" to reason, "contactInfo" to contactInfo), callback)

    override fun queryRefundRequest(callback: RespDataCallback<List<RefundRequest>>) = get(refundRequestListPath(), callback)

    override fun refund(orderId: String, refundFee: Float, callback: RespCallback) =
        post(refundPath(), mapOf("orderId" to orderId, "refundFee" to refundFee), callback)

    override fun queryBaiduCloudAppInfo(qrCode: String, callback: RespDataCallback<BaiduCloudApp>) =
        post(queryBaiduCloudAppInfoPath(), mapOf("qrCode" to qrCode), callback)

    override fun bindPhone(qrCode: String, callback: RespCallback) = post(bindPhonePath(), mapOf("qrCode" to qrCode), callback)

    override fun deleteJPushAlias(alias: String, tag: String?, callback: RespCallback?) =
        delete(deleteJPushAliasPath(), mapOf("alias" to alias, "tag" to tag), callback)

    override fun notifyAuditorInfo(phone: String, callback: RespCallback?) = post(notifyAuditorInfoPath(), mapOf("phone" to phone), callback)

    /**
     * No callback, so the answer, success or not, is dropped; notifyIfCanCall, notifyCallEnd and
     * notifyRefuseAnswerCall behave the same way.
     */
    override fun cancelOrder(orderId: String) = post(cancelOrderPath(), mapOf("orderId" to orderId), null)

    // Friends and couples

    override fun getCouple(callback: RespDataCallback<Couple>) = get(getCouplePath(), callback)

    /**
     * Like the other removals here, the id travels in a DELETE body rather than in the path.
     */
    override fun unbindCouple(id: Int, callback: RespCallback) = delete(unbindCouplePath(), mapOf("id" to id), callback)

    override fun getFriendList(callback: RespDataCallback<List<Friend>>) = get(getFriendListPath(), callback)

    override fun deleteFriend(id: Int, callback: RespCallback) = delete(deleteFriendPath(), mapOf("id" to id), callback)

    /**
     * The server has no path for help requests (none among the library's paths): the callback is
     * told that the request was not sent.
     */
    override fun seekHelp(toPhone: List<String>, location: LatestLocation?, callback: RespCallback?) {
        // Answers at once on the calling thread with code -1, the same code a network error gives,
        // and makes no request.
        callback?.onResponse(false, -1, "求助请求未发送")
    }

    override fun bindCouple(phone: String, callback: RespCallback) = post(bindCouplePath(), mapOf("phone" to phone), callback)

    override fun replyBindCoupleRequest(phone: String, isAgree: Boolean, callback: RespCallback) =
        post(replyBindCoupleRequestPath(), mapOf("phone" to phone, "isAgree" to isAgree), callback)

    override fun pokeCouple(callback: RespCallback) = post(pokeCouplePath(), null, callback)

    // Locations

    override fun getLocationAuthorizedList(callback: RespDataCallback<List<LocationAuthorized>>) = get(getLocationAuthorizedListPath(), callback)

    override fun getLatestLocation(phone: String, callback: RespDataCallback<LatestLocation>) =
        post(getLatestLocationPath(), mapOf("phone" to phone), callback)

    /**
     * Times and paging are passed straight through; the answer is one page of LocationPoint.
     */
    override fun getLocationPath(phone: String, startTime: Long, endTime: Long, page: Int, pageSize: Int, callback: RespDataCallback<List<LocationPoint>>) =
        post(getLocationPathPath(), mapOf("phone" to phone, "startTime" to startTime, "endTime" to endTime, "page" to page, "pageSize" to pageSize), callback)

    override fun requestUploadLocation(phone: String, callback: RespCallback?) = post(requestUploadLocationPath(), mapOf("phone" to phone), callback)

    /**
     * The RealtimeLocation itself is the body, as in notifyLocationToHalf.
     */
    override fun uploadCurrentLocation(loc: RealtimeLocation, callback: RespCallback?) = post(uploadCurrentLocationPath(), loc, callback)

    override fun notifyLocationToHalf(loc: RealtimeLocation, callback: RespCallback?) = post(notifyLocationToHalfPath(), loc, callback)

    /**
     * The list itself is the body, not wrapped in a map.
     */
    override fun uploadLocationBatch(locations: List<LocationPoint>, callback: RespCallback?) = post(uploadLocationBatchPath(), locations, callback)

    /**
     * The callback is optional; with null the request still goes out.
     */
    override fun requestFriendCurrentLocation(phone: String, callback: RespDataCallback<LatestLocation>?) =
        post(requestFriendCurrentLocationPath(), mapOf("phone" to phone), callback)

    override fun requestLocateFriend(phone: String, callback: RespCallback) = post(requestLocateFriendPath(), mapOf("phone" to phone), callback)

    override fun replyLocationRequest(phone: String, isAgree: Boolean, callback: RespCallback) =
        post(replyLocationRequestPath(), mapOf("phone" to phone, "isAgree" to isAgree), callback)

    /**
     * The key comes back as a plain string payload.
     */
    override fun getTencentMapWebApiSecretKey(origin: String, callback: RespDataCallback<String>) =
        post(getTencentMapWebApiSecretKeyPath(), mapOf("origin" to origin), callback)

    // Calls

    override fun dial(number: String, videoCall: Boolean, extra: String, callback: RespCallback) =
        post(dialPath(), mapOf("number" to number, "videoCall" to videoCall, "extra" to extra), callback)

    override fun askIfCanCall(receiverPhone: String, callback: RespCallback) = post(askIfCanCallPath(), mapOf("receiverPhone" to receiverPhone), callback)

    override fun notifyIfCanCall(senderPhone: String, isOk: Boolean, message: String?) =
        post(notifyIfCanCallPath(), mapOf("senderPhone" to senderPhone, "isOk" to isOk, "message" to message), null)

    override fun getPanoTokenInfo(roomId: String, callback: RespDataCallback<PanoTokenInfo>) =
        post(getPanoTokenInfoPath(), mapOf("roomId" to roomId), callback)

    override fun notifyCallEnd(roomId: String, duration: Int) = post(notifyCallEndPath(), mapOf("roomId" to roomId, "duration" to duration), null)

    override fun getCallContactList(callback: RespDataCallback<List<Contact>>) = get(getCallContactListPath(), callback)

    override fun addCallContact(phone: String, name: String, callback: RespCallback) =
        post(addCallContactPath(), mapOf("phone" to phone, "name" to name), callback)

    override fun deleteCallContact(contactId: Int, callback: RespCallback) = delete(deleteCallContactPath(), mapOf("contactId" to contactId), callback)

    /**
     * This paged call names its page size "size", unlike the "pageSize" used elsewhere, and
     * answers with a MyPage rather than a list.
     */
    override fun getCallRecords(page: Int, size: Int, callback: RespDataCallback<MyPage<CallRecord>>) =
        post(getCallRecordsPath(), mapOf("page" to page, "size" to size), callback)

    override fun getCallRemainingDuration(callback: RespDataCallback<RemainingDuration>) = get(getCallRemainingDurationPath(), callback)

    override fun notifyRefuseAnswerCall(receiverPhone: String, statusName: String) =
        post(notifyRefuseAnswerCallPath(), mapOf("receiverPhone" to receiverPhone, "statusName" to statusName), null)

    // Credit queries

    override fun queryCompanyFullInfo(creditCode: String, callback: RespDataCallback<CompanyFullInfo>) =
        post(queryCompanyFullInfoPath(), mapOf("creditCode" to creditCode), callback)

    override fun queryPersonalCredit(userName: String, caseId: String, idCard: String, callback: RespDataCallback<PersonalCreditCaseVO>) =
        post(queryPersonalCreditPath(), mapOf("userName" to userName, "caseId" to caseId, "idCard" to idCard), callback)

    override fun completePersonalCreditQuery(id: String, callback: RespCallback?) = post(completePersonalCreditQueryPath(), mapOf("id" to id), callback)

    /**
     * The count is read as a Long.
     */
    override fun getPersonalCreditAvailableTimes(callback: RespDataCallback<Long>) = get(getPersonalCreditAvailableTimesPath(), callback)

    // Mock maps

    override fun createMockMap(name: String, callback: RespDataCallback<MockMap>) = post(createMockMapPath(), mapOf("name" to name), callback)

    override fun updateMockMap(id: Int, name: String, callback: RespCallback) = post(updateMockMapPath(), mapOf("id" to id, "name" to name), callback)

    override fun deleteMockMap(id: Int, callback: RespCallback) = delete(deleteMockMapPath(), mapOf("id" to id), callback)

    override fun getMockMapList(callback: RespDataCallback<List<MockMap>>) = get(getMockMapListPath(), callback)

    /**
     * Reads one map with POST and an id body; the marker, polygon, route and member lists of a map
     * are fetched the same way, by the map's id.
     */
    override fun getMockMap(id: Int, callback: RespDataCallback<MockMap>) = post(getMockMapPath(), mapOf("id" to id), callback)

    override fun getMockMarkerList(id: Int, callback: RespDataCallback<List<MockMarker>>) = post(getMockMarkerListPath(), mapOf("id" to id), callback)

    /**
     * The entity is the whole body, so its fields become the request's keys; the polygon and route
     * calls do the same.
     */
    override fun addMockMarker(marker: MockMarker, callback: RespCallback) = post(addMockMarkerPath(), marker, callback)

    override fun updateMockMarker(marker: MockMarker, callback: RespCallback) = post(updateMockMarkerPath(), marker, callback)

    override fun deleteMockMarker(id: Int, callback: RespCallback) = delete(deleteMockMarkerPath(), mapOf("id" to id), callback)

    override fun getMockPolygonList(id: Int, callback: RespDataCallback<List<MockPolygon>>) = post(getMockPolygonListPath(), mapOf("id" to id), callback)

    override fun createMockPolygon(polygon: MockPolygon, callback: RespCallback) = post(createMockPolygonPath(), polygon, callback)

    override fun updateMockPolygon(polygon: MockPolygon, callback: RespCallback) = post(updateMockPolygonPath(), polygon, callback)

    override fun deleteMockPolygon(id: Int, callback: RespCallback) = delete(deleteMockPolygonPath(), mapOf("id" to id), callback)

    override fun getMockRouteList(id: Int, callback: RespDataCallback<List<MockRoute>>) = post(getMockRouteListPath(), mapOf("id" to id), callback)

    override fun createMockRoute(route: MockRoute, callback: RespCallback) = post(createMockRoutePath(), route, callback)

    override fun deleteMockRoute(id: Int, callback: RespCallback) = delete(deleteMockRoutePath(), mapOf("id" to id), callback)

    override fun updateMockRoute(route: MockRoute, callback: RespCallback) = post(updateMockRoutePath(), route, callback)

    override fun getMockMapMemberList(id: Int, callback: RespDataCallback<List<MockMapMember>>) =
        post(getMockMapMemberListPath(), mapOf("id" to id), callback)

    override fun addMockMapMember(id: Int, sharedPhone: String, callback: RespCallback) =
        post(addMockMapMemberPath(), mapOf("id" to id, "sharedPhone" to sharedPhone), callback)

    override fun addMockMapMemberRequest(id: Int, targetPhone: String, callback: RespCallback) =
        post(addMockMapMemberRequestPath(), mapOf("id" to id, "targetPhone" to targetPhone), callback)

    /**
     * Answers a sharing request identified by the requester's phone and the map id.
     */
    override fun replyMockMapMemberRequest(targetPhone: String, isAgree: Boolean, mapId: Int, callback: RespCallback) =
        post(replyMockMapMemberRequestPath(), mapOf("targetPhone" to targetPhone, "isAgree" to isAgree, "mapId" to mapId), callback)

    /**
     * Removes one member by the same map id and phone pair that addMockMapMember takes.
     */
    override fun deleteMockMapMember(id: Int, sharedPhone: String, callback: RespCallback) =
        delete(deleteMockMapMemberPath(), mapOf("id" to id, "sharedPhone" to sharedPhone), callback)
}
