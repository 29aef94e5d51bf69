/*
 * Response that extends Resp, whose data carries one AppConfig.
 */
package galbedex.lib.entity

class AppConfigResp : Resp() {
    var data: AppConfig? = null
}
