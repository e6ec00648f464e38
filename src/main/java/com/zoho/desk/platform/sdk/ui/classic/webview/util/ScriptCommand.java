/*
 * Names each zpEditor function on the editor page that ScriptBuilder can call.
 */
package com.zoho.desk.platform.sdk.ui.classic.webview.util;

/**
 * The editor page's script functions (see RichTextView's page).
 */
public enum ScriptCommand {
    SET_HTML("setHtml"),
    SET_BASE_URL("setBaseUrl"),
    SET_TEXT_COLOR("setTextColor"),
    SET_FONT_SIZE("setFontSize"),
    SET_LINE_HEIGHT("setLineHeight"),
    SET_BACKGROUND_COLOR("setBackgroundColor"),
    SET_EDITABLE("setEditable"),
    SET_PLACEHOLDER("setPlaceholder"),
    SET_DIRECTION("setDirection"),
    SET_DIRECTION_FLAGS("setDirectionFlags");

    /**
     * Must equal a key of the page's zpEditor object, or the built script fails in the page.
     */
    public final String function;

    ScriptCommand(String function) {
        this.function = function;
    }
}
