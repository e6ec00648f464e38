package com.zoho.desk.platform.sdk.ui.classic.webview;

import unnamed.SelectionResult;

/**
 * The editor's settings as last set; EditorWebViewClient applies them again to each page loaded.
 * A null value leaves the page's default.
 */
public final class EditorSettings {
    public String baseUrl;
    public Number textColor;
    public Number textSize;
    public Number lineHeight;
    /** The text and whether the cursor goes to its end. */
    public SelectionResult selection;
    public Number bgColor;
    public boolean editable = true;
    public String hint;
    /** Right-to-left, and whether the direction follows the content. */
    public SelectionResult direction;
    public boolean zoomEnabled;
}
