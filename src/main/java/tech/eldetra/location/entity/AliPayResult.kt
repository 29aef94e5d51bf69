package tech.eldetra.location.entity

/**
 * The map that Alipay's PayTask.payV2 returns; resultStatus "9000" means paid.
 */
class AliPayResult(rawResult: Map<String, String>?) {
    val resultStatus: String? = rawResult?.get("resultStatus")
}
