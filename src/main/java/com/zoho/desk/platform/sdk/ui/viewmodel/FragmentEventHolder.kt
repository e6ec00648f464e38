package com.zoho.desk.platform.sdk.ui.viewmodel

import io.reactivex.subjects.PublishSubject
import unnamed.SelectionResult

/**
 * The events a platform screen gets from outside (the results handed to it, as key and data), on
 * a subject the screen subscribes to while it lives.
 */
class FragmentEventHolder {
    @JvmField
    val subject: PublishSubject<SelectionResult> = PublishSubject.create()
}
