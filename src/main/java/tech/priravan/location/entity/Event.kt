/*
 * Wraps a value so that getContentIfNotHandled returns it only once, while peekContent returns it
 * every time.
 */
package tech.priravan.location.entity

/**
 * 只处理一次的事件包装
 */
open class Event<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            // The flag is set before the content is returned, so every later call gets null.
            hasBeenHandled = true
            content
        }
    }

    fun peekContent(): T = content
}
