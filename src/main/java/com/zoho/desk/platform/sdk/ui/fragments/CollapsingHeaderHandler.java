/*
 * Forwards a list to the fragment's handleSegment under the collapsing header segment type,
 * passing the list through unchanged.
 */
package com.zoho.desk.platform.sdk.ui.fragments;

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class CollapsingHeaderHandler extends Lambda implements Function1 {
    public final BaseFragment fragment;

    public CollapsingHeaderHandler(BaseFragment baseFragment) {
        super(1);
        this.fragment = baseFragment;
    }

    @Override
    public final Object invoke(Object o) {
        // A non-List argument throws ClassCastException; the element type is not checked.
        List list = (List) o;
        this.fragment.handleSegment(ZPlatformUIProtoConstants.ZPSegmentType.collapsingHeader, list);
        return Unit.INSTANCE;
    }
}
