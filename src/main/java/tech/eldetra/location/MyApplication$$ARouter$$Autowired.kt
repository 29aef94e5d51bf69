/*
 * Fills MyApplication's adProvider by fetching the AdProvider service from ARouter; inject must
 * receive a MyApplication, because the cast on the target throws for any other type.
 */
package tech.eldetra.location

import cn.wandersnail.router.AdProvider
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this class up by name for field injection
class `MyApplication$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val t = target as MyApplication
        t.adProvider = ARouter.getInstance().navigation(AdProvider::class.java)
    }
}
