package com.zoho.desk.platform.sdk.ui.util

import android.view.ViewTreeObserver

/** Removes the listener it was handed out for when invoked. */
class ListenerHandle(private val remove: () -> Unit) : () -> Unit {
    override fun invoke() = remove()
}

object ListenerRegistry {

    /** Runs the action on every global layout of the observer until the handle is invoked. */
    @JvmStatic
    fun registerOnGlobalLayout(observer: ViewTreeObserver, action: Function0<*>): ListenerHandle {
        val listener = ViewTreeObserver.OnGlobalLayoutListener { action.invoke() }
        observer.addOnGlobalLayoutListener(listener)
        return ListenerHandle {
            if (observer.isAlive) observer.removeOnGlobalLayoutListener(listener)
        }
    }
}
