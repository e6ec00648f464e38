/*
 * Callbacks for check and text input on list options; both default to doing nothing.
 */
package com.zoho.desk.platform.binder.core.action

interface ZPlatformInputActionBridge {

    fun onCheckedChange(optionId: String, viewKey: String, isChecked: Boolean) {}

    fun onTextChange(optionId: String, viewKey: String, text: String) {}
}
