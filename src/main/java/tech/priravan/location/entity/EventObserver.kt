/*
 * Turns a plain callback into a lifecycle Observer that passes on an Event's content only the
 * first time it is taken.
 */
package tech.priravan.location.entity

import androidx.lifecycle.Observer

class EventObserver<T>(
    private val onEventUnhandledContent: (T) -> Unit
) : Observer<Event<T>> {
    /**
     * Nothing is called for a null event, or for one already taken by any observer.
     */
    override fun onChanged(event: Event<T>?) {
        // getContentIfNotHandled方法会帮助我们
        // 对事件是否已经被处理进行判断。
        event?.getContentIfNotHandled()?.let { value ->
            onEventUnhandledContent(value)
        }
    }
}
