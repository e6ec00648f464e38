/*
 * Hosts a rich text editor as an HTML page in a WebView with JavaScript on. Each setter stores its
 * value in settings and sends a call built by ScriptBuilder to the page's zpEditor functions.
 * runScript drops that call until onPageFinished is set, so before then only the settings keep the
 * value. The page reports content, focus, key and scroll events back through the object added as
 * ZPlatformEditor.
 */
package com.zoho.desk.platform.sdk.ui.classic.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONObject;

import com.zoho.desk.platform.sdk.ui.classic.webview.listener.WebViewListener;
import com.zoho.desk.platform.sdk.ui.classic.webview.util.ScriptBuilder;
import com.zoho.desk.platform.sdk.ui.classic.webview.util.ScriptCommand;

import unnamed.SelectionResult;

/**
 * A rich text (HTML) editor in a WebView: an editable page whose script reports back through
 * JsBridge. Settings made before the page has loaded are kept and applied when it has.
 */
public class RichTextView extends WebView {

    /**
     * The page defines zpEditor, whose functions ScriptCommand names, and calls ZPlatformEditor on
     * input, on focus and blur and on key up (with the caret's line height in CSS pixels, 0 when
     * it is not a number, as for normal), and on scroll with whether the page is at its top and
     * bottom. setHtml can move the caret to the end and reports the loaded content.
     */
    private static final String EDITOR_PAGE = "<!DOCTYPE html><html><head>"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
            + "<style>body{margin:0;padding:8px}#editor{min-height:100%;outline:none}"
            + "#editor:empty:before{content:attr(placeholder);color:#999}</style></head>"
            + "<body><div id=\"editor\" contenteditable=\"true\"></div><script>"
            + "var e=document.getElementById('editor');"
            + "function lh(){return String(parseFloat(getComputedStyle(e).lineHeight)||0);}"
            + "var zpEditor={"
            + "setHtml:function(h,end){e.innerHTML=h;if(end){var r=document.createRange();r.selectNodeContents(e);"
            + "r.collapse(false);var s=getSelection();s.removeAllRanges();s.addRange(r);}"
            + "ZPlatformEditor.onContentLoaded(e.innerHTML);},"
            + "setBaseUrl:function(u){var b=document.querySelector('base')||document.head.appendChild(document.createElement('base'));b.href=u;},"
            + "setTextColor:function(c){e.style.color=c;},"
            + "setFontSize:function(s){e.style.fontSize=s+'px';},"
            + "setLineHeight:function(h){e.style.lineHeight=h;},"
            + "setBackgroundColor:function(c){document.body.style.backgroundColor=c;},"
            + "setEditable:function(b){e.contentEditable=b;},"
            + "setPlaceholder:function(p){e.setAttribute('placeholder',p);},"
            + "setDirection:function(d){e.dir=d;},"
            + "setDirectionFlags:function(rtl,auto){e.dir=auto?'auto':(rtl?'rtl':'ltr');}};"
            + "e.addEventListener('input',function(){ZPlatformEditor.onContentChanged(e.innerHTML);});"
            + "e.addEventListener('focus',function(){ZPlatformEditor.onFocusChange('true',lh());});"
            + "e.addEventListener('blur',function(){ZPlatformEditor.onFocusChange('false',lh());});"
            + "e.addEventListener('keyup',function(){ZPlatformEditor.onKeyUp(lh());});"
            + "window.addEventListener('scroll',function(){ZPlatformEditor.onScrollFinished(window.scrollY<=0,"
            + "window.innerHeight+window.scrollY>=document.body.scrollHeight);});"
            + "</script></body></html>";

    public final EditorSettings settings = new EditorSettings();
    /** Set when text is given to the editor; the loaded content is then reported as changed. */
    public boolean contentChanged;
    public String textDirection = "ltr";
    public boolean atTop = true;
    public boolean atBottom;

    private boolean onPageFinished;
    private WebViewListener webViewListener;
    private float lineHeightValue;

    public RichTextView(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public RichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        // The name must match the ZPlatformEditor object the page's script calls.
        addJavascriptInterface(new JsBridge(this), "ZPlatformEditor");
        setWebViewClient(new EditorWebViewClient(this));
        // Runs in the constructor, while settings.baseUrl is still null; a base URL given later
        // reaches the page through setBaseUrl's script.
        loadDataWithBaseURL(settings.baseUrl, EDITOR_PAGE, "text/html", "utf-8", null);
    }

    public final void setOnPageFinished$ui_builder_sdk_release(boolean finished) {
        onPageFinished = finished;
    }

    public final WebViewListener getWebViewListener$ui_builder_sdk_release() {
        return webViewListener;
    }

    public final void setWebViewListener(WebViewListener listener) {
        webViewListener = listener;
    }

    /** The height of the caret's line as the page last reported it, in CSS pixels. */
    public final float getLineHeightValue() {
        return lineHeightValue;
    }

    public static void setLineHeightValue(RichTextView editor, float value) {
        editor.lineHeightValue = value;
    }

    /** Runs the script once the page has loaded; before that the settings cover it. */
    public static void runScript(RichTextView editor, String script) {
        // Before the page has finished, the script is dropped, not queued.
        if (editor.onPageFinished) {
            editor.evaluateJavascript(script, null);
        }
    }

    private void run(ScriptCommand command, Object... args) {
        runScript(this, ScriptBuilder.build(command, args));
    }

    private static String color(int color) {
        // Alpha is masked off, six hex digits are written and the result is quoted: 0x80FF0000
        // gives "#FF0000", so transparency is lost.
        return JSONObject.quote(String.format("#%06X", 0xFFFFFF & color));
    }

    public final void setBaseUrl(String baseUrl) {
        settings.baseUrl = baseUrl;
        run(ScriptCommand.SET_BASE_URL, JSONObject.quote(baseUrl));
    }

    public final void setTextColor(int color) {
        settings.textColor = color;
        run(ScriptCommand.SET_TEXT_COLOR, color(color));
    }

    public final void setTextSize(int size) {
        settings.textSize = size;
        // The size goes in as a bare number and the page adds px, so 14 becomes 14px.
        run(ScriptCommand.SET_FONT_SIZE, size);
    }

    public final void setLineHeight(float lineHeight) {
        settings.lineHeight = lineHeight;
        run(ScriptCommand.SET_LINE_HEIGHT, lineHeight);
    }

    public final void setText(CharSequence text, boolean moveCursorToEnd) {
        SelectionResult previous = settings.selection;
        String html = text == null ? "" : text.toString();
        // contentChanged is set for the first text and for text that differs from the last given;
        // it is never cleared here. Null text counts as an empty string.
        if (previous == null || !html.equals(previous.getFirst())) {
            contentChanged = true;
        }
        settings.selection = new SelectionResult(html, moveCursorToEnd);
        // The HTML is quoted as a JSON string, so it reaches the page as one JavaScript string
        // argument.
        run(ScriptCommand.SET_HTML, JSONObject.quote(html), moveCursorToEnd);
    }

    public final void setBgColor(int color) {
        settings.bgColor = color;
        run(ScriptCommand.SET_BACKGROUND_COLOR, color(color));
    }

    public final void setIsEditable(boolean editable) {
        settings.editable = editable;
        run(ScriptCommand.SET_EDITABLE, editable);
    }

    public final void setHint(String hint) {
        settings.hint = hint;
        run(ScriptCommand.SET_PLACEHOLDER, JSONObject.quote(hint));
    }

    public final void setFlags(boolean isRtl, boolean followsContent) {
        // SelectionResult serves as a pair here, right-to-left first and follows-content second.
        settings.direction = new SelectionResult(isRtl, followsContent);
        run(ScriptCommand.SET_DIRECTION_FLAGS, isRtl, followsContent);
    }

    public final void setZoomEnable(boolean enabled) {
        settings.zoomEnabled = enabled;
        // Zoom changes the WebView's own settings, not the page, so no script runs and it takes
        // effect even before the page loads; the on-screen zoom controls stay hidden.
        getSettings().setSupportZoom(enabled);
        getSettings().setBuiltInZoomControls(enabled);
        getSettings().setDisplayZoomControls(false);
    }
}
