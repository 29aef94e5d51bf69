/*
 * Extends JPush's common service and adds no behaviour of its own.
 */
package tech.priravan.location.jpush

import cn.jpush.android.service.JCommonService

class PushService : JCommonService()
