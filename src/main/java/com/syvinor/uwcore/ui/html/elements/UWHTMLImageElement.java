/*
 * Renders an img element as one bullet character carrying an ImageLinkSpan that holds the element,
 * its src and a drawable. The drawable is a black placeholder sized from the screen and from the
 * optional width and height attributes, scaled to fit the screen. The Context comes from
 * UWContextProvider when the element is constructed.
 */
package com.syvinor.uwcore.ui.html.elements;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.syvinor.uwcore.providers.UWContextProvider;

import java.util.Map;

import unnamed.ImageLinkSpan;

public class UWHTMLImageElement extends UWHTMLElement {
    public final Context context = UWContextProvider.context;

    public UWHTMLImageElement(String tagName, Map<String, String> attributes, Map<UWHTMLElement.Style, Object> styles) {
        super(tagName, attributes, styles);
    }

    @Override
    public final CharSequence render() {
        Context context = this.context;
        // The default size is the full screen width at a 16:9 ratio; a 1080-pixel-wide screen
        // gives 1080 by 607.5.
        float width = context.getResources().getDisplayMetrics().widthPixels;
        float height = width * 0.5625f;
        if (this.attributes != null) {
            String widthValue = this.attributes.get("width");
            if (widthValue != null) {
                String heightValue = this.attributes.get("height");
                if (heightValue != null) {
                    float parsedWidth = parseDimension(widthValue);
                    float parsedHeight = parseDimension(heightValue);
                    // Both attributes must parse to positive numbers; otherwise the default size
                    // stays.
                    if (parsedWidth > 0.0f && parsedHeight > 0.0f) {
                        height = parsedHeight;
                        // Narrower images keep their size, and wider ones shrink to the screen
                        // width: 2160 by 1080 on a 1080-pixel screen becomes 1080 by 540.
                        if (parsedWidth < width) {
                            width = parsedWidth;
                        } else {
                            // Scale the height so the image fits the screen width
                            height = height / parsedWidth * width;
                        }
                        float maxHeight = context.getResources().getDisplayMetrics().heightPixels;
                        // An image that is still too tall shrinks to the screen height and keeps
                        // its ratio: 500 by 4000 on a 1920-pixel-high screen becomes 240 by 1920.
                        if (maxHeight > 0.0f && height > maxHeight) {
                            width = width / height * maxHeight;
                            height = maxHeight;
                        }
                    }
                }
            }
        }
        // Black placeholder shown until the image is loaded
        int bitmapWidth = Math.max(1, (int) width);
        // Both sizes are truncated to whole pixels and clamped to at least 1, since a bitmap
        // cannot be created with a zero dimension.
        int bitmapHeight = Math.max(1, (int) height);
        Bitmap placeholderBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(placeholderBitmap);
        Rect rect = new Rect(0, 0, bitmapWidth, bitmapHeight);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawRect(rect, paint);
        LevelListDrawable levelListDrawable = new LevelListDrawable();
        levelListDrawable.addLevel(0, 0, new BitmapDrawable(context.getResources(), placeholderBitmap));
        levelListDrawable.setBounds(rect);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (this.attributes != null) {
            String src = this.attributes.get("src");
            if (src != null) {
                spannableStringBuilder.append("\u2022");
                spannableStringBuilder.setSpan(new ImageLinkSpan(this, src, levelListDrawable), 0, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                return spannableStringBuilder;
            }
        }
        // Without attributes or a src attribute, the element renders as empty text.
        return spannableStringBuilder;
    }

    /**
     * Returns -1 for zero, negative, infinite or NaN values and for text that is not a plain
     * number, such as "100px"; callers treat any non-positive result as missing.
     */
    private static float parseDimension(String value) {
        try {
            float parsed = Float.parseFloat(value);
            return (parsed > 0.0f && !Float.isInfinite(parsed)) ? parsed : -1.0f;
        } catch (NumberFormatException e) {
            return -1.0f;
        }
    }
}
