/*
 * Adapts a two-argument function call into the fragment's action handling: the action and its
 * pattern data arrive untyped, are cast, and go to the fragment's static handleAction together
 * with the fragment itself.
 */
package com.zoho.desk.platform.sdk.ui.fragments;

import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData;
import com.zoho.desk.platform.proto.ZPlatformUIProto;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class ActionDispatcher extends Lambda implements Function2 {
    public final BaseFragment fragment;

    public ActionDispatcher(BaseFragment baseFragment) {
        super(2);
        this.fragment = baseFragment;
    }

    @Override
    public final Object invoke(Object action, Object data) {
        // Arguments of any other type throw ClassCastException here, before handleAction runs.
        ZPlatformUIProto.ZPAction zPAction = (ZPlatformUIProto.ZPAction) action;
        ZPlatformPatternData zPlatformPatternData = (ZPlatformPatternData) data;
        BaseFragment.handleAction(this.fragment, zPAction, zPlatformPatternData);
        return Unit.INSTANCE;
    }
}
