package com.github.pelrivio.login

/**
 * What a screen does with the SMS SDK's events, and which event numbers it listens to.
 */
interface SmsEventCallback {
    /** A code was sent to the phone. */
    fun onCodeSent()

    /** The code entered was right. */
    fun onVerified()

    /** Sending a code ended, sent or not. */
    fun onSendFinished()

    /** Checking a code ended without success. */
    fun onSubmitFinished()

    fun sendCodeEvent(): Int

    fun submitCodeEvent(): Int

    /** Another event the screen follows, or -1. */
    fun extraEvent(): Int
}
