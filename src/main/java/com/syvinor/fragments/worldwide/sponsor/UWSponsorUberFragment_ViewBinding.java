/*
 * Butter Knife binding for the button fragment. The constructor binds three header views by type,
 * then finds the button, casts it into the fragment's field and keeps the raw view. Clicks pass
 * through a DebouncingOnClickListener, which drops clicks that arrive in quick succession, before
 * reaching onUberClick. unbind clears the fields and detaches the listener, and it throws if
 * called a second time.
 */
package com.syvinor.fragments.worldwide.sponsor;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvinor.R;
import com.syvinor.uwcore.ui.buttons.UWButton;

public class UWSponsorUberFragment_ViewBinding implements Unbinder {
    public UWSponsorUberFragment target;

    /**
     * Kept apart from the fragment's field so that unbind can still reach the view to remove its
     * click listener after that field is cleared.
     */
    public View uberButtonView;

    public UWSponsorUberFragment_ViewBinding(UWSponsorUberFragment target, View source) {
        this.target = target;

        target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.header_container, "field 'mHeaderLayout'", RelativeLayout.class);
        target.mHeaderImageView = Utils.findRequiredViewAsType(source, R.id.header_image_view, "field 'mHeaderImageView'", ImageView.class);
        target.mHeaderTitleView = Utils.findRequiredViewAsType(source, R.id.header_title_view, "field 'mHeaderTitleView'", AppCompatTextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.uber_request_button, "field 'mUberButton' and method 'onUberClick'");
        target.mUberButton = Utils.castView(view, R.id.uber_request_button, "field 'mUberButton'", UWButton.class);
        uberButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Checks that the clicked view can be cast to UWButton, throwing otherwise, before
                // the handler runs.
                Utils.castParam(clicked, "doClick", 0, "onUberClick", 0, UWButton.class);
                target.onUberClick();
            }
        });
    }

    @Override
    public void unbind() {
        UWSponsorUberFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.mHeaderLayout = null;
            target.mHeaderImageView = null;
            target.mHeaderTitleView = null;
            target.mUberButton = null;

            // The anonymous listener captures the fragment through the constructor's target
            // parameter, so removing it drops the view's reference to the fragment.
            uberButtonView.setOnClickListener(null);
            uberButtonView = null;
        }
    }
}
