package com.syvinor.uwcore.ui.html.elements;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.Iterator;
import java.util.Map;

import unnamed.UnderlineSpan;

public class UWHTMLUnderlineElement extends UWHTMLElement {
    public UWHTMLUnderlineElement(String str, Map<String, String> map, Map<UWHTMLElement.Style, Object> map2) {
        super(str, map, map2);
    }

    @Override
    public final CharSequence render() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        Iterator it = this.children.iterator();
        while (it.hasNext()) {
            spannableStringBuilder.append(((UWHTMLElement) it.next()).render());
        }
        // The span covers all child text appended above.
        spannableStringBuilder.setSpan(new UnderlineSpan(), 0, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }
}
