/*
 * Builds the push-notification step of a launch flow: one master switch plus four topic switches,
 * and Next and Back buttons. The companion binding class routes topic-switch changes to
 * onPushSettingToggle and handles master-switch changes itself. The two suppress flags stop the
 * master and topic switches from setting each other off in a loop. onNextClicked turns the switch
 * states into a topic list and a push flag on the EventSelection singleton, then opens the
 * location step.
 */
package com.syvinor.fragments.launch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.SwitchCompat;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.syvinor.R;

import unnamed.Notifications;
import unnamed.FragmentNavigator;
import com.syvinor.uwcore.fragments.base.BaseFragment;
import unnamed.EventSelection;

import java.util.ArrayList;

public class UWFLPushSettingsFragment extends BaseFragment {

    @BindView(R.id.switch_push_all)
    public SwitchCompat mPushSwitchAll;

    @BindViews({R.id.switch_push_alert, R.id.switch_push_lineup, R.id.switch_push_media, R.id.switch_push_tickets})
    public SwitchCompat[] mPushSwitches;

    // Guards that keep the "all" switch and the single switches from re-triggering each other
    public boolean suppressAllToggle = false;
    public boolean suppressChildToggle = false;

    /**
     * Stores uniqueId in the arguments bundle so the fragment can be recreated with it.
     */
    public static Fragment newInstance(int uniqueId) {
        Bundle args = new Bundle();
        args.putInt("uniqueId", uniqueId);
        Fragment fragment = new UWFLPushSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnCheckedChanged
    public void onPushSettingToggle() {
        // While the master switch is setting every topic switch, each child change would otherwise
        // recount and rewrite the master switch mid-loop.
        if (suppressChildToggle) {
            return;
        }
        // The master switch ends up on only when every topic switch is on. For example, with 4 of
        // 4 on it is checked, and with 3 of 4 it is unchecked.
        int checkedCount = 0;
        for (SwitchCompat pushSwitches : mPushSwitches) {
            if (pushSwitches.isChecked()) {
                checkedCount += 1;
            }
        }
        // Raised around the write so the master switch's listener does not push its new state back
        // onto the topic switches. Without it, dropping from 4 to 3 checked would uncheck the
        // remaining three.
        suppressAllToggle = true;
        mPushSwitchAll.setChecked(checkedCount == mPushSwitches.length);
        suppressAllToggle = false;
    }

    @OnClick
    public void onNextClicked() {
        // Without a navigator nothing is saved and the screen stays put.
        if (navigator == null) {
            return;
        }
        ArrayList<Notifications.Topic> topics;

        // Master switch on stores all four topics in a fixed order, whatever the individual
        // switches show.
        if (mPushSwitchAll.isChecked()) {
            EventSelection.getInstance().setPushEnabled(true);
            topics = new ArrayList<>();
            topics.add(Notifications.Topic.ALERTS);
            topics.add(Notifications.Topic.LINEUP);
            topics.add(Notifications.Topic.MEDIA);
            topics.add(Notifications.Topic.TICKETS);
            EventSelection.getInstance().setTopics(topics);
        }
        else {
            topics = new ArrayList<>();
            // Topics are collected in the array's order: alert, lineup, media, tickets. For
            // example, lineup and tickets on gives [LINEUP, TICKETS].
            for (SwitchCompat pushSwitches : mPushSwitches) {
                if (pushSwitches.isChecked()) {
                    switch (pushSwitches.getId()) {
                        case R.id.switch_push_alert:
                            topics.add(Notifications.Topic.ALERTS);
                            break;
                        case R.id.switch_push_lineup:
                            topics.add(Notifications.Topic.LINEUP);
                            break;
                        case R.id.switch_push_media:
                            topics.add(Notifications.Topic.MEDIA);
                            break;
                        case R.id.switch_push_tickets:
                            topics.add(Notifications.Topic.TICKETS);
                            break;
                    }
                }
            }
            // With no topic on, push is turned off and the empty topic list is saved, and the
            // flow still moves on.
            if (topics.size() > 0) {
                EventSelection.getInstance().setPushEnabled(true);
                EventSelection.getInstance().setTopics(topics);
            } else {
                EventSelection.getInstance().setPushEnabled(false);
                EventSelection.getInstance().setTopics(topics);
            }
        }

        // Opens the location step with uniqueId 1 and its two title strings; it runs after
        // EventSelection is updated, whatever the outcome.
        navigator.navigateTo(
        UWFLLocationFragment.newInstance(1),
        getString(R.string.title_fl_location),
        getString(R.string.fragment_title_fl_location),
        true);
    }

    @OnClick
    public void onBackClicked() {
        FragmentNavigator fragmentNavigator = navigator;

        if (fragmentNavigator == null) {
            return;
        }
        fragmentNavigator.goBack();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout id is assigned before super.onCreateView runs, so that call can use this
        // screen's layout.
        layoutResId = R.layout.fragment_fl_push;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onPageShown() {
    }

    @Override
    public void onPageHidden() {
    }
}
