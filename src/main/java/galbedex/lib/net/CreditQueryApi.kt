/*
 * Declares credit-query calls. Each returns nothing and reports through a callback:
 * RespDataCallback for typed payloads and a plain RespCallback for completion.
 */
package galbedex.lib.net

import galbedex.lib.entity.CompanyFullInfo
import galbedex.lib.entity.PersonalCreditCaseVO
import galbedex.lib.net.callback.RespCallback
import galbedex.lib.net.callback.RespDataCallback

/**
 * 征信查询相关接口
 */
interface CreditQueryApi {

    /**
     * 查询企业工商数据
     * @param creditCode 企业信用代码
     */
    fun queryCompanyFullInfo(creditCode: String, callback: RespDataCallback<CompanyFullInfo>)

    /**
     * 个人征信请求
     */
    fun queryPersonalCredit(
        userName: String, caseId: String, idCard: String,
        callback: RespDataCallback<PersonalCreditCaseVO>
    )

    /**
     * callback defaults to null, so a caller may complete a query by id without handling any
     * result.
     */
    fun completePersonalCreditQuery(id: String, callback: RespCallback? = null)

    /**
     * 查询剩余可用次数
     */
    fun getPersonalCreditAvailableTimes(callback: RespDataCallback<Long>)

}
