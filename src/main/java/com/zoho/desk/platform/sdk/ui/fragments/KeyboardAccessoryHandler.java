/*
 * Forwards a list to the fragment's handleSegment tagged as the keyboard accessory view segment
 * type; the list is not inspected, and a non-List argument throws ClassCastException.
 */
package com.zoho.desk.platform.sdk.ui.fragments;

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class KeyboardAccessoryHandler extends Lambda implements Function1 {
    public final BaseFragment fragment;

    public KeyboardAccessoryHandler(BaseFragment baseFragment) {
        super(1);
        this.fragment = baseFragment;
    }

    @Override
    public final Object invoke(Object o) {
        List list = (List) o;
        this.fragment.handleSegment(ZPlatformUIProtoConstants.ZPSegmentType.keyboardAccessoryView, list);
        return Unit.INSTANCE;
    }
}
