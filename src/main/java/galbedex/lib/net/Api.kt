package galbedex.lib.net

import android.content.Context
import com.google.gson.Gson

/**
 * The library's whole server API, as `MKMP.api()` hands it out.
 */
interface Api : BaseApi, GeneralApi, FriendPairApi, LocationApi, CallApi, CreditQueryApi, MockMapApi {
    fun gson(): Gson

    /**
     * Prepares the request signing for this app; false when the key is refused.
     */
    fun initialize(context: Context, key: String): Boolean
}
