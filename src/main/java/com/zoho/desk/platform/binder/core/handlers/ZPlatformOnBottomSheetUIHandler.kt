/*
 * Adds no members to the list UI handler, so implementers answer exactly the list calls.
 */
package com.zoho.desk.platform.binder.core.handlers

interface ZPlatformOnBottomSheetUIHandler : ZPlatformOnListUIHandler
