/*
 * Binds the settings fragment to its layout. The constructor looks up each view by id, stores it
 * in the fragment's fields and builds mPushSwitches in the order alert, lineup, media, tickets. It
 * also attaches checked-change listeners to the five switches: the "all" switch calls
 * onPushSettingAllToggle and the other four call onPushSettingToggle. unbind clears those fields
 * and removes the listeners. A second call to unbind throws.
 */
package com.syvinor.fragments.worldwide.settings;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.SwitchCompat;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvinor.R;

public class UWSettingsNotificationFragment_ViewBinding implements Unbinder {
    public UWSettingsNotificationFragment target;

    /**
     * The switch views are kept here so unbind can still detach their listeners after the
     * fragment's own fields are set to null.
     */
    public View switchPushAllView;

    public View switchPushAlertView;

    public View switchPushLineupView;

    public View switchPushMediaView;

    public View switchPushTicketsView;

    public UWSettingsNotificationFragment_ViewBinding(final UWSettingsNotificationFragment target,
            View source) {
        this.target = target;

        View view;
        // Required lookups: the view must exist in the layout with the given type, and the text
        // names the field in the error when it does not.
        target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.header_container, "field 'mHeaderLayout'", RelativeLayout.class);
        target.mHeaderImageView = Utils.findRequiredViewAsType(source, R.id.header_image_view, "field 'mHeaderImageView'", ImageView.class);
        target.mHeaderTitleView = Utils.findRequiredViewAsType(source, R.id.header_title_view, "field 'mHeaderTitleView'", AppCompatTextView.class);
        // The view is looked up once and then used three ways: cast into the field, stored for
        // unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.switch_push_all, "field 'mPushSwitchAll' and method 'onPushSettingAllToggle'");
        target.mPushSwitchAll = Utils.castView(view, R.id.switch_push_all, "field 'mPushSwitchAll'", SwitchCompat.class);
        switchPushAllView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                // The checked value p1 is dropped; the handler reads isChecked from the switch
                // itself.
                target.onPushSettingAllToggle(Utils.castParam(p0, "onCheckedChanged", 0, "onPushSettingAllToggle", 0, SwitchCompat.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.switch_push_alert, "field 'mPushSwitchAlert' and method 'onPushSettingToggle'");
        target.mPushSwitchAlert = Utils.castView(view, R.id.switch_push_alert, "field 'mPushSwitchAlert'", SwitchCompat.class);
        switchPushAlertView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                // All four per-type switches share one handler, and applyPushToggle tells them
                // apart by view id.
                target.onPushSettingToggle(Utils.castParam(p0, "onCheckedChanged", 0, "onPushSettingToggle", 0, SwitchCompat.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.switch_push_lineup, "field 'mPushSwitchLineup' and method 'onPushSettingToggle'");
        target.mPushSwitchLineup = Utils.castView(view, R.id.switch_push_lineup, "field 'mPushSwitchLineup'", SwitchCompat.class);
        switchPushLineupView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onPushSettingToggle(Utils.castParam(p0, "onCheckedChanged", 0, "onPushSettingToggle", 0, SwitchCompat.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.switch_push_media, "field 'mPushSwitchMedia' and method 'onPushSettingToggle'");
        target.mPushSwitchMedia = Utils.castView(view, R.id.switch_push_media, "field 'mPushSwitchMedia'", SwitchCompat.class);
        switchPushMediaView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onPushSettingToggle(Utils.castParam(p0, "onCheckedChanged", 0, "onPushSettingToggle", 0, SwitchCompat.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.switch_push_tickets, "field 'mPushSwitchTickets' and method 'onPushSettingToggle'");
        target.mPushSwitchTickets = Utils.castView(view, R.id.switch_push_tickets, "field 'mPushSwitchTickets'", SwitchCompat.class);
        switchPushTicketsView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onPushSettingToggle(Utils.castParam(p0, "onCheckedChanged", 0, "onPushSettingToggle", 0, SwitchCompat.class));
            }
        });
        // The same switch objects are looked up again to fill the array; since each lookup is
        // required, no null is filtered out and the array always has four entries.
        target.mPushSwitches = Utils.arrayFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.switch_push_alert, "field 'mPushSwitches'", SwitchCompat.class),
                Utils.findRequiredViewAsType(source, R.id.switch_push_lineup, "field 'mPushSwitches'", SwitchCompat.class),
                Utils.findRequiredViewAsType(source, R.id.switch_push_media, "field 'mPushSwitches'", SwitchCompat.class),
                Utils.findRequiredViewAsType(source, R.id.switch_push_tickets, "field 'mPushSwitches'", SwitchCompat.class)
                );
    }

    @Override
    public void unbind() {
        UWSettingsNotificationFragment target = this.target;
        // The target is cleared first, so a second unbind hits the check above and throws instead
        // of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's view fields drops its references to the destroyed layout.
        target.mHeaderLayout = null;
        target.mHeaderImageView = null;
        target.mHeaderTitleView = null;
        target.mPushSwitchAll = null;
        target.mPushSwitchAlert = null;
        target.mPushSwitchLineup = null;
        target.mPushSwitchMedia = null;
        target.mPushSwitchTickets = null;
        target.mPushSwitches = null;

        ((CompoundButton) switchPushAllView).setOnCheckedChangeListener(null);
        // With the listener removed, a later change to this switch no longer calls into the
        // fragment.
        switchPushAllView = null;
        ((CompoundButton) switchPushAlertView).setOnCheckedChangeListener(null);
        switchPushAlertView = null;
        ((CompoundButton) switchPushLineupView).setOnCheckedChangeListener(null);
        switchPushLineupView = null;
        ((CompoundButton) switchPushMediaView).setOnCheckedChangeListener(null);
        switchPushMediaView = null;
        ((CompoundButton) switchPushTicketsView).setOnCheckedChangeListener(null);
        switchPushTicketsView = null;
    }
}
