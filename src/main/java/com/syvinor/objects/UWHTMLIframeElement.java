/*
 * Renders an iframe element as the text "video " carrying an IframeClickSpan that holds the link
 * and a black placeholder image. The placeholder spans the full screen width and a quarter of it
 * in height, both fixed at construction, and render draws a new bitmap of that size on every call.
 * The link comes from the url attribute, falling back to src. When neither is present, render
 * returns empty text.
 */
package com.syvinor.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

import com.syvinor.uwcore.providers.UWContextProvider;
import com.syvinor.uwcore.ui.html.elements.UWHTMLElement;

import java.util.Map;

import unnamed.IframeClickSpan;

public class UWHTMLIframeElement extends UWHTMLElement {
    /**
     * Field initializers run before the constructor body, so this is already set when width is
     * computed below.
     */
    public final Context context = UWContextProvider.context;

    public final int width;
    public final int height;

    public UWHTMLIframeElement(String name,
                               Map<String, String> attributes,
                               Map<UWHTMLElement.Style, Object> styles
    ) {
        super(name, attributes, styles);

        width = context.getResources().getDisplayMetrics().widthPixels;
        // The height is a quarter of the width, and the cast truncates: 1080 gives 270, and 1079
        // gives 269.75, so 269.
        height = (int) (width * 0.25f);
    }

    @Override
    public final CharSequence render() {

        Bitmap bmp = Bitmap.createBitmap(
                width,
                height,
                Bitmap.Config.RGB_565
        );

        Canvas canvas = new Canvas(bmp);
        Rect rect = new Rect(0, 0, width, height);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawRect(rect, paint);

        LevelListDrawable placeholder = new LevelListDrawable();
        placeholder.addLevel(0, 0, new BitmapDrawable(context.getResources(), bmp));
        placeholder.setBounds(rect);

        // url wins over src when both exist. A null attributes map yields null.
        String url = (attributes != null && attributes.get("url") != null)
                ? attributes.get("url")
                : (attributes != null && attributes.get("src") != null)
                ? attributes.get("src")
                : null;

        SpannableStringBuilder videoContentLabel = new SpannableStringBuilder("video");

        if (url == null) {
            return new SpannableStringBuilder("");
        }

        IframeClickSpan clickSpan = new IframeClickSpan(this, url, placeholder);

        videoContentLabel.append(" ");
        // The span covers all six characters of "video ". With INCLUSIVE_EXCLUSIVE, text inserted
        // at its start joins the span but text at its end does not.
        videoContentLabel.setSpan(
                clickSpan,
                0,
                videoContentLabel.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        );

        return videoContentLabel;
    }
}
