/*
 * LiveData observer that passes on an Event's content only on first delivery, skipping events
 * already handled.
 */
package tech.eldetra.location.entity

import androidx.lifecycle.Observer

class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) :
    Observer<Event<T>> {

    override fun onChanged(event: Event<T>) {
        event?.getContentIfNotHandled()?.let {
            onEventUnhandledContent(it)
        }
    }
}
