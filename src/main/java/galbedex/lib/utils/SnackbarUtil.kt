/*
 * Shows a short or long Snackbar on a view from any thread: it shows immediately on the main
 * thread, and from any other thread it posts the same call to a main-looper Handler.
 */
package galbedex.lib.utils

import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.android.material.snackbar.Snackbar

object SnackbarUtil {
    fun showShort(view: View, text: CharSequence) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            Snackbar.make(view, text, Snackbar.LENGTH_SHORT).show()
        } else {
            // Off the main thread the Snackbar appears later, after showShort has already
            // returned.
            Handler(Looper.getMainLooper()).post { Snackbar.make(view, text, Snackbar.LENGTH_SHORT).show() }
        }
    }

    fun showLong(view: View, text: CharSequence) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            Snackbar.make(view, text, Snackbar.LENGTH_LONG).show()
        } else {
            Handler(Looper.getMainLooper()).post { Snackbar.make(view, text, Snackbar.LENGTH_LONG).show() }
        }
    }
}
