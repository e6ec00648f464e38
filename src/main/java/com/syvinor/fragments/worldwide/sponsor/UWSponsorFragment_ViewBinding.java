/*
 * Butter Knife binding for the sponsor grid fragment. The constructor looks up four required views
 * in source and assigns them to the fragment's fields; findRequiredViewAsType throws if a view is
 * missing or has the wrong type. unbind clears those fields and the stored target, so a second
 * unbind call throws IllegalStateException.
 */
package com.syvinor.fragments.worldwide.sponsor;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvinor.R;

public class UWSponsorFragment_ViewBinding implements Unbinder {
    public UWSponsorFragment target;

    public UWSponsorFragment_ViewBinding(UWSponsorFragment target, View source) {
        this.target = target;

        target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.header_container, "field 'mHeaderLayout'", RelativeLayout.class);
        target.mHeaderImageView = Utils.findRequiredViewAsType(source, R.id.header_image_view, "field 'mHeaderImageView'", ImageView.class);
        target.mHeaderTitleView = Utils.findRequiredViewAsType(source, R.id.header_title_view, "field 'mHeaderTitleView'", AppCompatTextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.sponsor_grid, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        UWSponsorFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first is what makes any later unbind call fail at the null check
            // above.
            this.target = null;

            target.mHeaderLayout = null;
            target.mHeaderImageView = null;
            target.mHeaderTitleView = null;
            // Once this is null, the fragment's sponsor completion no longer posts initAdapter.
            target.mRecyclerView = null;
        }
    }
}
