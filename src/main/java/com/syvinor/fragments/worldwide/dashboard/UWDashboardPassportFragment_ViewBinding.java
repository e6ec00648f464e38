/*
 * Binds the passport dashboard fragment to its layout with ButterKnife. The constructor looks up
 * each required view in source and stores it on the target fragment's fields. It also installs
 * debounced click listeners that forward taps to the fragment's handlers. The four view fields
 * keep the clickable views so unbind can detach their listeners later. unbind nulls the fragment's
 * view fields, removes the listeners and drops the target, and a second call throws.
 */
package com.syvinor.fragments.worldwide.dashboard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvinor.R;
import com.syvinor.uwcore.ui.buttons.UWButton;

public class UWDashboardPassportFragment_ViewBinding implements Unbinder {
	/**
	 * Non-null from construction until unbind, which uses null here to detect that it already ran.
	 */
	public UWDashboardPassportFragment target;

	/**
	 * These clickable views are kept only so unbind can clear their listeners; apart from the
	 * card, none of them has a field on the fragment.
	 */
	public View viewPassportCard;
	public View viewUpdatesButton;
	public View viewInfoButton;
	public View viewHelpButton;

	public UWDashboardPassportFragment_ViewBinding(final UWDashboardPassportFragment target, View source) {
		this.target = target;

		View view;
		// Each findRequiredViewAsType call throws if the id is absent from source or the view is
		// not the stated class, so the layout must contain every id bound here. The quoted string
		// only names the field in that error message.
		target.mScrollView = Utils.findRequiredViewAsType(source, R.id.passport_dashboard_scrollview, "field 'mScrollView'", ScrollView.class);
		target.mDashboardContainer = Utils.findRequiredViewAsType(source, R.id.passport_dashboard_container, "field 'mDashboardContainer'", ConstraintLayout.class);
		target.mDashboardAvatarImageView = Utils.findRequiredViewAsType(source, R.id.dashboard_avatar, "field 'mDashboardAvatarImageView'", ImageView.class);
		target.mDashboardEventNameTextView = Utils.findRequiredViewAsType(source, R.id.dashboard_event_name, "field 'mDashboardEventNameTextView'", AppCompatTextView.class);
		target.mDashboardEventDateTextView = Utils.findRequiredViewAsType(source, R.id.dashboard_event_date, "field 'mDashboardEventDateTextView'", AppCompatTextView.class);
		target.mDashboardEventLocationTextView = Utils.findRequiredViewAsType(source, R.id.dashboard_event_location, "field 'mDashboardEventLocationTextView'", AppCompatTextView.class);
		target.mDashboardEventCountryTextView = Utils.findRequiredViewAsType(source, R.id.dashboard_event_country, "field 'mDashboardEventCountryTextView'", AppCompatTextView.class);
		target.mDashboardUserNameTextView = Utils.findRequiredViewAsType(source, R.id.dashboard_name, "field 'mDashboardUserNameTextView'", AppCompatTextView.class);
		// The card is both a field and a click target. It is looked up once as a plain View, cast
		// for the field, and kept in viewPassportCard for the listener.
		view = Utils.findRequiredView(source, R.id.dashboard_passport_card, "field 'mDashboardPassportCard' and method 'onPassportClick'");
		target.mDashboardPassportCard = Utils.castView(view, R.id.dashboard_passport_card, "field 'mDashboardPassportCard'", ConstraintLayout.class);
		viewPassportCard = view;
		// DebouncingOnClickListener drops taps that arrive before its previous click has been
		// processed, so a quick double tap calls onPassportClick once; the clicked view is passed
		// through.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onPassportClick(v);
			}
		});
		target.mPassportLevelSlider = Utils.findRequiredViewAsType(source, R.id.passport_card_slider, "field 'mPassportLevelSlider'", SeekBar.class);
		target.mPassportPointsTextView = Utils.findRequiredViewAsType(source, R.id.passport_card_points, "field 'mPassportPointsTextView'", AppCompatTextView.class);
		target.mPassportStatusTextView = Utils.findRequiredViewAsType(source, R.id.passport_card_status, "field 'mPassportStatusTextView'", AppCompatTextView.class);
		target.mPassportCardId = Utils.findRequiredViewAsType(source, R.id.passport_card_id, "field 'mPassportCardId'", AppCompatTextView.class);
		target.mPassportHistoryContainer = Utils.findRequiredViewAsType(source, R.id.passport_card_history_container, "field 'mPassportHistoryContainer'", FrameLayout.class);
		target.mPassportHistoryOuterView = Utils.findRequiredViewAsType(source, R.id.pasport_card_history_outer, "field 'mPassportHistoryOuterView'", LinearLayout.class);
		target.mPassportHistoryParent = Utils.findRequiredViewAsType(source, R.id.passport_card_history, "field 'mPassportHistoryParent'", LinearLayout.class);
		target.mPassportCardExpandIcon = Utils.findRequiredViewAsType(source, R.id.passport_card_expand_collapse_icon, "field 'mPassportCardExpandIcon'", ImageView.class);
		// The three buttons below are click targets only; the fragment gets no field for them.
		view = Utils.findRequiredView(source, R.id.passport_updates_button, "method 'onPassportUpdatesClick'");
		viewUpdatesButton = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// castParam checks that the clicked view is a UWButton and throws otherwise, even
				// though the handler itself takes no argument.
				Utils.castParam(v, "doClick", 0, "onPassportUpdatesClick", 0, UWButton.class);
				target.onPassportUpdatesClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.passport_info_button, "method 'onPassportInfoClick'");
		viewInfoButton = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				Utils.castParam(v, "doClick", 0, "onPassportInfoClick", 0, UWButton.class);
				target.onPassportInfoClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.passport_help_button, "method 'onPassportHelpClick'");
		viewHelpButton = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				Utils.castParam(v, "doClick", 0, "onPassportHelpClick", 0, UWButton.class);
				target.onPassportHelpClick();
			}
		});
	}

	@Override
	public void unbind() {
		// Reading target into a local first lets the fields below be cleared through it after
		// this.target has been nulled.
		UWDashboardPassportFragment target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Nulling here before anything else makes any later unbind call hit the exception above.
		this.target = null;

		// Clearing the fragment's view fields stops it from holding views past their lifetime;
		// fragment code that uses them after unbind sees null.
		target.mScrollView = null;
		target.mDashboardContainer = null;
		target.mDashboardAvatarImageView = null;
		target.mDashboardEventNameTextView = null;
		target.mDashboardEventDateTextView = null;
		target.mDashboardEventLocationTextView = null;
		target.mDashboardEventCountryTextView = null;
		target.mDashboardUserNameTextView = null;
		target.mDashboardPassportCard = null;
		target.mPassportLevelSlider = null;
		target.mPassportPointsTextView = null;
		target.mPassportStatusTextView = null;
		target.mPassportCardId = null;
		target.mPassportHistoryContainer = null;
		target.mPassportHistoryOuterView = null;
		target.mPassportHistoryParent = null;
		target.mPassportCardExpandIcon = null;

		// Removing each listener breaks the reference from the view to the anonymous listener,
		// which holds target; each view field is then dropped.
		viewPassportCard.setOnClickListener(null);
		viewPassportCard = null;
		viewUpdatesButton.setOnClickListener(null);
		viewUpdatesButton = null;
		viewInfoButton.setOnClickListener(null);
		viewInfoButton = null;
		viewHelpButton.setOnClickListener(null);
		viewHelpButton = null;
	}
}
