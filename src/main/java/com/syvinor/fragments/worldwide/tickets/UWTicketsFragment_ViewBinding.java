/*
 * Binds the three tickets layout views from the inflated root into the fragment's public fields,
 * and clears them again on unbind. unbind works once: it drops the target and throws
 * IllegalStateException on any later call.
 */
package com.syvinor.fragments.worldwide.tickets;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import c.c.ViewBindingUtils;

import com.syvinor.R;

public class UWTicketsFragment_ViewBinding implements Unbinder {
    public UWTicketsFragment target;

    public UWTicketsFragment_ViewBinding(UWTicketsFragment target, View source) {
        this.target = target;

        target.mScrollView = ViewBindingUtils.f(source, R.id.tickets_container, "field 'mScrollView'", ScrollView.class);
        target.mTicketsHolder = ViewBindingUtils.f(source, R.id.tickets_holder, "field 'mTicketsHolder'", LinearLayout.class);
        target.mTicketsDisclaimer = ViewBindingUtils.f(source, R.id.tickets_disclaimer, "field 'mTicketsDisclaimer'", TextView.class);
    }

    @Override
    public void unbind() {
        UWTicketsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mScrollView = null;
        target.mTicketsHolder = null;
        target.mTicketsDisclaimer = null;
    }
}
