/*
 * Binds the map fragment's header, map container, offline progress and category views from the
 * inflated layout into the fragment's fields, and attaches debounced click handlers to the
 * my-location and POI-list buttons. Every lookup is required, so a layout missing any of these ids
 * fails at bind time. The location handler switches location updates and the location component on
 * or off together, and the button's selected state records which one is active. The list handler
 * either closes the list or animates it open. unbind() clears the fields and both listeners and
 * can run only once.
 */
package com.syvinor.fragments.worldwide.map;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvinor.R;
import com.syvinor.uwcore.ui.buttons.UWImageButton;

import app.common.worldwide.map.animation.OffsetAnimatorListener;

public class UWMapFragment_ViewBinding implements Unbinder {
    public UWMapFragment target;
    /**
     * Views that carry click listeners, held so unbind() can detach them.
     */
    public View locationClickView;
    public View poiListClickView;

    public UWMapFragment_ViewBinding(final UWMapFragment target, View source) {
        this.target = target;
        target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.header_container, "field 'mHeaderLayout'", RelativeLayout.class);
        target.mHeaderImageView = Utils.findRequiredViewAsType(source, R.id.header_image_view, "field 'mHeaderImageView'", ImageView.class);
        target.mHeaderTitleView = Utils.findRequiredViewAsType(source, R.id.header_title_view, "field 'mHeaderTitleView'", AppCompatTextView.class);
        target.mMapContainer = Utils.findRequiredViewAsType(source, R.id.mapbox_container, "field 'mMapContainer'", FrameLayout.class);
        // One lookup serves both the field and the click listener, so the error message names both
        // uses.
        View view = Utils.findRequiredView(source, R.id.mapbox_my_location, "field 'mMapLocationButton' and method 'onLocationClick'");
        target.mMapLocationButton = Utils.castView(view, R.id.mapbox_my_location, "field 'mMapLocationButton'", UWImageButton.class);
        this.locationClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                ImageButton button = (UWImageButton) Utils.castParam(clickedView, "doClick", 0, "onLocationClick", 0, UWImageButton.class);
                // Nothing happens unless the fragment can request location and its location
                // component exists, so a click before setup has no effect.
                if (target.canRequestLocation() && target.locationComponent != null) {
                    // The selected flag is the only record of whether updates are running, so each
                    // allowed click flips between the two branches.
                    if (button.isSelected()) {
                        // Stopping removes updates with the same callback instance used when
                        // starting, then hides the location layer and deselects the button.
                        target.fusedLocationClient.removeLocationUpdates(target.locationCallback);
                        target.locationComponent.setLocationEnabled(false);
                        button.setSelected(false);
                    } else {
                        // Starting registers the fragment's request and callback, sets the camera
                        // mode before enabling the location display, and marks the button
                        // selected.
                        target.fusedLocationClient.requestLocationUpdates(target.locationRequest, target.locationCallback, null);
                        target.locationComponent.setCameraMode(8);
                        target.locationComponent.setLocationEnabled(true);
                        button.setSelected(true);
                    }
                }
            }
        });
        target.mMapProgressContainer = Utils.findRequiredViewAsType(source, R.id.mapbox_offline_container, "field 'mMapProgressContainer'", LinearLayout.class);
        target.mMapProgressBar = Utils.findRequiredViewAsType(source, R.id.mapbox_progress_bar, "field 'mMapProgressBar'", ProgressBar.class);
        target.mMapCategoryContainer = Utils.findRequiredViewAsType(source, R.id.poi_category_switcher, "field 'mMapCategoryContainer'", FrameLayout.class);
        View view2 = Utils.findRequiredView(source, R.id.mapbox_poi_list, "field 'mPoiListButton' and method 'onListClick'");
        target.mPoiListButton = Utils.castView(view2, R.id.mapbox_poi_list, "field 'mPoiListButton'", UWImageButton.class);
        this.poiListClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                UWImageButton button = Utils.castParam(clickedView, "doClick", 0, "onListClick", 0, UWImageButton.class);
                // The top offset is read before branching, although only the opening branch uses
                // it.
                int topOffset = target.e0().getDimensionPixelOffset(R.dimen.poi_top_offset);
                // A selected button means the list is open, so the click closes it through the
                // fragment.
                if (button.isSelected()) {
                    target.closePoiList(button);
                } else {
                    // Slide the POI list up to its top offset
                    ValueAnimator animator = ValueAnimator.ofInt(target.poiListOffset, topOffset);
                    // Each frame passes the animator to updatePoiListOffset; for example, with
                    // poiListOffset at 800 and topOffset at 120, the value moves from 800 down to
                    // 120 over 230 ms.
                    animator.addUpdateListener(animation -> target.updatePoiListOffset(animation));
                    animator.addListener(new OffsetAnimatorListener(target, button));
                    animator.setDuration(230L);
                    animator.start();
                    // The button is selected right away and disabled while the animation runs, so
                    // further taps cannot start a second animation; the listener added above is
                    // given the same button.
                    button.setSelected(true);
                    button.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied to a local and set to null before anything is cleared, so a second
        // unbind() throws instead of clearing the fragment twice.
        UWMapFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mHeaderLayout = null;
        target.mHeaderImageView = null;
        target.mHeaderTitleView = null;
        target.mMapContainer = null;
        target.mMapLocationButton = null;
        target.mMapProgressContainer = null;
        target.mMapProgressBar = null;
        target.mMapCategoryContainer = null;
        target.mPoiListButton = null;
        // Listeners are removed because each anonymous listener keeps a reference to the fragment.
        this.locationClickView.setOnClickListener(null);
        this.locationClickView = null;
        this.poiListClickView.setOnClickListener(null);
        this.poiListClickView = null;
    }
}
