package galbedex.lib.net.callback

/**
 * Result of a token check: whether the token is (still) valid.
 */
interface ResultCallback {
    fun onResult(success: Boolean)
}
