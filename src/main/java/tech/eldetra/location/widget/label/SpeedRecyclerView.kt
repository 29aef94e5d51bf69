package tech.eldetra.location.widget.label

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that flings at a limited speed, so a swipe moves the label list a few items
 * instead of to its end.
 */
class SpeedRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    RecyclerView(context, attrs, defStyle) {

    override fun fling(velocityX: Int, velocityY: Int): Boolean {
        return super.fling(velocityX.coerceIn(-MAX_VELOCITY, MAX_VELOCITY), velocityY.coerceIn(-MAX_VELOCITY, MAX_VELOCITY))
    }

    companion object {
        private const val MAX_VELOCITY = 3000
    }
}
