package com.syvinor.objects;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import com.syvinor.LevelColorResources;
import com.syvinor.R;
import com.syvinor.uwcore.providers.UWContextProvider;
import com.syvinor.uwcore.ui.html.elements.UWHTMLElement;

import java.util.Map;

import unnamed.ConstantStateWrapper;
import unnamed.DrawableHolder;
import unnamed.ThreadLocalHolder;

/**
 * {@link UWHTMLActivationImageElement} is a product of the rendering of a web element containing an activation
 * image icon
 */
public class UWHTMLActivationImageElement extends UWHTMLElement {

    /**
     * Read once when the element is built; it may be null, which render() checks before using it.
     */
    public final Context context = UWContextProvider.context;

    public UWHTMLActivationImageElement(String name,
                                        Map<String, String> attributes,
                                        Map<UWHTMLElement.Style, Object> styles
    ) {
        super(name, attributes, styles);
    }


    /**
     * First it looks up its {@link UWHTMLElement#attributes} to
     * get the link to the icon which is an indication of which level icon is being used. Then maps the name
     * of the icon to a color value.
     *
     * @return a CharSequence. It takes on the following structure:
     * <ul>
     *     <li>for calls that have their attributes and context meet the requirements, it has a bullet point
     *     covered by a tinted image span</li>
     *     <li>any other call returns an empty string</li>
     * </ul>
     * */
    @Override
    public final CharSequence render() {

        if (attributes != null){

            String imageLink = attributes.get("src");
            if (imageLink != null && context != null) {

                // Silver is the fallback, so any src that names neither gold nor platinum gets the
                // silver tint. Gold is tested first, so a link containing both words is tinted
                // gold.
                int color = context.getColor(LevelColorResources.silverLevelColor);

                if (imageLink.contains("gold")){
                    color = context.getColor(LevelColorResources.goldLevelColor);
                } else if (imageLink.contains("platinum")){
                    color = context.getColor(LevelColorResources.platinumLevelColor);
                }

                SpannableStringBuilder builder = new SpannableStringBuilder();
                // This bullet is only a carrier character: the image span laid over it below draws
                // the icon in its place.
                builder.append("•");

                Resources resources = context.getResources();
                DrawableHolder drawableHolder = new DrawableHolder();
                // read but not used
                ThreadLocal threadLocal = ThreadLocalHolder.threadLocal;
                drawableHolder.delegateDrawable = resources.getDrawable(R.drawable.ic_ultra_logo_icon_black_24dp, null);
                // the created wrapper is not kept
                new ConstantStateWrapper(drawableHolder.delegateDrawable.getConstantState());
                // A square icon, activation_icon_size pixels on each side.
                drawableHolder.setBounds(0,0,context.getResources().getDimensionPixelSize(R.dimen.activation_icon_size), context.getResources().getDimensionPixelSize(R.dimen.activation_icon_size));
                // SRC_ATOP tints only the pixels the icon already draws, so its shape and
                // transparent areas stay as they are.
                drawableHolder.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                builder.setSpan(new ImageSpan(drawableHolder), 0, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                return builder;
            }
        }
        // Null attributes, a missing src or a null context all give an empty string rather than
        // null.
        return new SpannableString("");
    }
}
