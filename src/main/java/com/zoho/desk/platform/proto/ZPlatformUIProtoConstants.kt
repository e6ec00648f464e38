/*
 * Lists the type names a UI definition may use for screens, segments, UI states and items.
 * ZPlatformProtoUtil matches JSON strings to these constant names exactly, so renaming a constant
 * changes which JSON values are accepted.
 */
package com.zoho.desk.platform.proto

object ZPlatformUIProtoConstants {

    enum class ZPScreenType { list, grid, detail, editList, bottomSheet }

    enum class ZPSegmentType {
        topNavigationBar,
        bottomNavigationBar,
        container,
        listItem,
        sectionHeader,
        collapsingHeader,
        floatingHeader,
        keyboardAccessoryView
    }

    enum class ZPUIStateType { none, loading, noData, dataError, noNetwork }

    enum class ZPItemType { view, label, button, image, checkBox, radioButton, textField, editor, autoComplete }
}
