/*
 * Forwards a list to the fragment's handleSegment tagged as the floating header segment type; the
 * list passes through as is, and a non-List argument throws ClassCastException at the cast.
 */
package com.zoho.desk.platform.sdk.ui.fragments;

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class FloatingHeaderHandler extends Lambda implements Function1 {
    public final BaseFragment fragment;

    public FloatingHeaderHandler(BaseFragment baseFragment) {
        super(1);
        this.fragment = baseFragment;
    }

    @Override
    public final Object invoke(Object o) {
        List list = (List) o;
        this.fragment.handleSegment(ZPlatformUIProtoConstants.ZPSegmentType.floatingHeader, list);
        return Unit.INSTANCE;
    }
}
