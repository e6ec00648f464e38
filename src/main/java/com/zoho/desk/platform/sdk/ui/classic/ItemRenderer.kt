package com.zoho.desk.platform.sdk.ui.classic

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import com.zoho.desk.platform.binder.core.ZPlatformListDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPItemType
import com.zoho.desk.platform.sdk.navigation.data.BoundViewTag
import com.zoho.desk.platform.sdk.ui.classic.autocomplete.adapter.ZPlatformAutoSuggestionPopUpAdapter
import com.zoho.desk.platform.sdk.ui.classic.webview.RichTextView
import com.zoho.desk.platform.sdk.ui.classic.webview.listener.WebViewListener
import com.zoho.desk.platform.sdk.view.R

/** Told the key of every item drawn. */
class UiDataCallback(private val uiData: (zpItemUid: Any?) -> Unit) {
    fun invoke(itemKey: String) = uiData(itemKey)
}

/** Told the action key of a tapped item, with the data of the item it belongs to. */
class ItemActionHandler(private val actionCallback: ((action: Any?, zpData: ZPlatformContentPatternData?) -> Unit)?) {
    fun onAction(actionKey: String, data: ZPlatformContentPatternData?) {
        actionCallback?.invoke(actionKey, data)
    }
}

/**
 * optionsCallback hears option items (check boxes, radio buttons) change, with the item's key
 * and its new state as the data; textCallback hears text fields and editors change. An
 * auto-complete item's suggestions come from listDataBridge, drawn with its first child item.
 */
class ItemRenderOptions(
    val optionsCallback: ((zpItemUid: Any?, data: ZPlatformContentPatternData) -> Unit)? = null,
    val actionHandler: ItemActionHandler? = null,
    val patternData: ZPlatformContentPatternData? = null,
    val textCallback: ((itemKey: String, text: String) -> Unit)? = null,
    val listDataBridge: ZPlatformListDataBridge? = null
)

/**
 * Draws a UI definition item and its children as views, each view tagged with its item key and
 * the updater that applies binders' ZPlatformViewData to it.
 */
object ItemRenderer {

    // Set while binder values are applied, so that checking a box from the data is not taken
    // for the user's choice.
    private var applying = false

    fun render(zpItem: ZPItem, parent: ViewGroup, renderContext: String, itemValueCallback: UiDataCallback?, options: ItemRenderOptions): View {
        val context = parent.context
        val view: View = when (zpItem.itemType) {
            ZPItemType.view -> LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            ZPItemType.label -> TextView(context)
            ZPItemType.button -> Button(context)
            ZPItemType.image -> ImageView(context)
            ZPItemType.checkBox -> CheckBox(context)
            ZPItemType.radioButton -> RadioButton(context)
            ZPItemType.textField -> EditText(context)
            ZPItemType.editor -> RichTextView(context)
            ZPItemType.autoComplete -> AutoCompleteTextView(context)
        }
        view.tag = BoundViewTag(zpItem.key, object : Function1<ZPlatformViewData, Unit> {
            override fun invoke(viewData: ZPlatformViewData) = update(view, viewData)
        })
        if (view is TextView && zpItem.text.isNotEmpty()) view.text = zpItem.text
        if (view is CompoundButton) {
            view.setOnCheckedChangeListener { _, isChecked ->
                if (!applying) options.optionsCallback?.invoke(zpItem.key, ZPlatformContentPatternData(zpItem.key, isChecked))
            }
        }
        if (view is EditText) {
            view.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    if (!applying) options.textCallback?.invoke(zpItem.key, s.toString())
                }
            })
        }
        if (view is AutoCompleteTextView && options.listDataBridge != null) {
            val bridge = options.listDataBridge
            view.setAdapter(ZPlatformAutoSuggestionPopUpAdapter(context, zpItem.itemsList.firstOrNull() ?: zpItem, bridge, bridge.getDiffUtil()) { data ->
                view.setText(data.data?.toString(), false)
                view.dismissDropDown()
                zpItem.actionKey?.let { options.actionHandler?.onAction(it, data) }
            })
        }
        if (view is RichTextView) {
            view.setWebViewListener(WebViewListener { content -> options.textCallback?.invoke(zpItem.key, content) })
        }
        zpItem.actionKey?.let { actionKey ->
            view.setOnClickListener { options.actionHandler?.onAction(actionKey, options.patternData) }
        }
        parent.addView(view)
        itemValueCallback?.invoke(zpItem.key)
        if (view is ViewGroup && view !is AutoCompleteTextView) {
            NestedListHost.remember(view, zpItem)
            zpItem.itemsList.forEach { render(it, view, renderContext, itemValueCallback, options) }
        }
        return view
    }

    /** The keys of the item and all items under it, in drawing order. */
    fun keys(zpItem: ZPItem): List<String> = listOf(zpItem.key) + zpItem.itemsList.flatMap { keys(it) }

    /** Applies the binder's value to the view drawn for the item of the same key under root. */
    fun apply(root: View, viewData: ZPlatformViewData) {
        (ViewFinder.findViewWithKey(root, viewData.key)?.tag as? BoundViewTag)?.dataUpdater?.invoke(viewData)
    }

    private fun update(view: View, viewData: ZPlatformViewData) {
        view.visibility = if (viewData.isHide) View.GONE else View.VISIBLE
        view.importantForAccessibility = if (viewData.accessibilityStatus == ZPlatformViewData.AccessibilityStatus.DISABLE_ACCESSIBILITY)
            View.IMPORTANT_FOR_ACCESSIBILITY_NO else View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
        if (view is CompoundButton) {
            (viewData.value as? Boolean)?.let {
                applying = true
                try { view.isChecked = it } finally { applying = false }
            }
        }
        if (view is RichTextView) {
            viewData.data?.let { view.setText(it, false) }
        }
        if (view is TextView) {
            if (view is EditText) applying = true
            try {
                (viewData.data ?: viewData.value?.takeIf { it !is Boolean }?.toString())?.let { view.text = it }
            } finally {
                applying = false
            }
        }
        if (view is ImageView) {
            viewData.icon?.let { view.setImageDrawable(it) }
            viewData.background?.let { view.setImageBitmap(it) }
        }
        viewData.accessibilityText?.let { view.contentDescription = it }
        viewData.listDataBridge?.let { if (view is ViewGroup) NestedListHost.attach(view, it) }
    }
}
