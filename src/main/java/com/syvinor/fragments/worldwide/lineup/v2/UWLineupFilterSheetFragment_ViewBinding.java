/*
 * Binds views from the filter sheet's layout into fields of UWLineupFilterSheetFragment and sends
 * checked changes from both switches, scheduled and favorite, to the fragment's onSwitchChecked.
 * The constructor fills the fields and attaches the listeners. unbind clears those fields and
 * detaches both listeners. unbind works once only: the first call nulls target, so a second call
 * throws.
 */
package com.syvinor.fragments.worldwide.lineup.v2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.c.ViewBindingUtils;

import com.syvinor.R;

public class UWLineupFilterSheetFragment_ViewBinding implements Unbinder {

    /**
     * The fragment whose fields are filled. Setting it to null in unbind is what marks the binding
     * as cleared.
     */
    public UWLineupFilterSheetFragment target;

    /**
     * Kept only so unbind can remove the listener from the scheduled switch. The fragment's
     * mScheduledSwitch field is cleared separately.
     */
    public View scheduledSwitchView;

    /**
     * The favorite switch has no fragment field, so this is the only reference through which
     * unbind can detach its listener.
     */
    public View favoriteSwitchView;

    public UWLineupFilterSheetFragment_ViewBinding(final UWLineupFilterSheetFragment target, View source) {
        this.target = target;
        target.mRecyclerView = ViewBindingUtils.f(source, R.id.lineup_sheet_filter_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mScheduledRow = ViewBindingUtils.f(source, R.id.lineup_sheet_filter_scheduled_row, "field 'mScheduledRow'", LinearLayout.class);
        // The scheduled switch serves as both a field and a listener source, so its view is looked
        // up once and reused for both.
        View view = ViewBindingUtils.e(source, R.id.lineup_sheet_filter_scheduled_switch, "field 'mScheduledSwitch' and method 'onSwitchChecked'");
        target.mScheduledSwitch = ViewBindingUtils.c(view, R.id.lineup_sheet_filter_scheduled_switch, "field 'mScheduledSwitch'", android.widget.CompoundButton.class);
        scheduledSwitchView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onSwitchChecked(buttonView, isChecked);
            }
        });
        target.mNoStagesTextView = ViewBindingUtils.f(source, R.id.lineup_sheet_filter_stages_warning, "field 'mNoStagesTextView'", TextView.class);
        target.mBottomContainer = ViewBindingUtils.f(source, R.id.lineup_sheet_filter_bottom_container, "field 'mBottomContainer'", ViewGroup.class);
        // The favorite switch is bound for its listener only, which is why no target field is
        // assigned here.
        view = ViewBindingUtils.e(source, R.id.lineup_sheet_filter_favorite_switch, "method 'onSwitchChecked'");
        favoriteSwitchView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onSwitchChecked(buttonView, isChecked);
            }
        });
    }

    @Override
    public void unbind() {
        UWLineupFilterSheetFragment target = this.target;
        // Guards against a double unbind, which would otherwise null the fields again and detach
        // listeners from views already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mScheduledRow = null;
        target.mScheduledSwitch = null;
        target.mNoStagesTextView = null;
        target.mBottomContainer = null;

        ((CompoundButton) scheduledSwitchView).setOnCheckedChangeListener(null);
        scheduledSwitchView = null;
        ((CompoundButton) favoriteSwitchView).setOnCheckedChangeListener(null);
        favoriteSwitchView = null;
    }
}
