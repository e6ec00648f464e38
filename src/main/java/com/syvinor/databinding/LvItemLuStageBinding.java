/*
 * Wraps the stage row layout, a FrameLayout holding a single stage name button, in a view binding.
 * inflate passes the new tree to bind, which looks up the button; if the button is absent, bind
 * logs its resource name and returns null.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvinor.uwcore.ui.buttons.UWButton;

import unnamed.CollectionUtils2;
import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

public final class LvItemLuStageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final UWButton luStageName;

    private LvItemLuStageBinding(@NonNull FrameLayout rootView, @NonNull UWButton luStageName) {
        this.rootView = rootView;
        this.luStageName = luStageName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LvItemLuStageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LvItemLuStageBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is inflated detached and attached manually; a null parent with attachToParent
        // true throws NullPointerException.
        View root = inflater.inflate(com.syvinor.R.layout.lv_item_lu_stage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LvItemLuStageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = com.syvinor.R.id.lu_stage_name;
            UWButton luStageName = (UWButton) CollectionUtils2.findView(com.syvinor.R.id.lu_stage_name, rootView);
            if (luStageName == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout.
            return new LvItemLuStageBinding((FrameLayout) rootView, luStageName);
        }
        // A null result here also reaches callers of both inflate overloads.
        UWLogger.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
