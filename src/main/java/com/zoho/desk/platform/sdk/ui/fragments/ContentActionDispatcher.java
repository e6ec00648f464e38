/*
 * Turns a two-argument function call into the fragment's static handleAction call with content
 * pattern data, cast from the untyped arguments.
 */
package com.zoho.desk.platform.sdk.ui.fragments;

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;
import com.zoho.desk.platform.proto.ZPlatformUIProto;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class ContentActionDispatcher extends Lambda implements Function2 {
    public final BaseFragment fragment;

    public ContentActionDispatcher(BaseFragment baseFragment) {
        super(2);
        this.fragment = baseFragment;
    }

    @Override
    public final Object invoke(Object action, Object data) {
        ZPlatformUIProto.ZPAction zPAction = (ZPlatformUIProto.ZPAction) action;
        ZPlatformContentPatternData zPlatformContentPatternData = (ZPlatformContentPatternData) data;
        // These getClass() calls act as null checks, so a null action or null data throws
        // NullPointerException before handleAction runs.
        zPAction.getClass();
        zPlatformContentPatternData.getClass();
        BaseFragment.handleAction(this.fragment, zPAction, zPlatformContentPatternData);
        return Unit.INSTANCE;
    }
}
