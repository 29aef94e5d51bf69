package galbedex.lib

/**
 * The library's configuration as its pages read it: the one MKMP instance (theme and settings).
 */
object AppConfig2 {
    @JvmStatic
    fun getConfig(): MKMP = MKMP.getInstance()
}
