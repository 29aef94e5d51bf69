/*
 * Declares what an implementer must supply: an MMKV store, version, build and channel strings, and
 * an IP-geo flag.
 */
package galbedex.lib.iter

import com.tencent.mmkv.MMKV

/**
 * 初始化的数据提供者
 */
public interface InitDataProvider  {
    public fun mmkv(): MMKV
    public fun versionCode(): Int
    public fun buildVersion(): String
    public fun channel(): String
    public fun versionName(): String
    /**
     * Returns null unless an implementer overrides it.
     */
    public fun hasSim(): Boolean? {
        return null
    }
    public fun needServerProvideIpGeo(): Boolean
}
