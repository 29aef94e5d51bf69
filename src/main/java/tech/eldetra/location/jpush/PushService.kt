/*
 * Subclasses the push library's JCommonService without adding or overriding anything.
 */
package tech.eldetra.location.jpush

import cn.jpush.android.service.JCommonService

class PushService : JCommonService()
