package tech.priravan.location

import cn.wandersnail.router.AdProvider

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// This auto generated code is created for injection of fields which is autowired in activity, fragment and etc.
class `MyApplication$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * Fills in adProvider by looking the AdProvider service up through ARouter. The target must be
     * a MyApplication, or the cast throws.
     */
    override fun inject(target: Any?) {
        // serializationService is fetched here but is not used by this injection.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MyApplication
        substitute.adProvider = ARouter.getInstance().navigation(AdProvider::class.java)
    }
}
