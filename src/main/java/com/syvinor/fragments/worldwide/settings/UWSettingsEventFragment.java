/*
 * Shows the session's events as a single-section list and lets the user toggle which ones are
 * selected. The current session event is kept out of the list. After every toggle, that event and
 * the selected ones are saved as a JSON string under "UWUserSelectedEvents" in preferences and
 * passed to the geofence manager. onViewCreated themes the header, registers this fragment with a
 * RecyclerHelper and, when asked, adds bar buttons to the parent's toolbar. It then filters the
 * session array into events and preselects matching rows. SectionedAdapter calls back into
 * getSectionCount, getItemCount and bindItemView, while onItemClick changes selectedPositions, the
 * row-index list those callbacks read.
 */
package com.syvinor.fragments.worldwide.settings;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.eclipsesource.json.JsonArray;
import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;
import com.syvinor.R;
import com.syvinor.objects.UWEvent;
import com.syvinor.uwcore.managers.UWGeofenceManager;
import com.syvinor.uwcore.managers.UWThemeManager;
import com.syvinor.uwcore.ui.dialogs.UWDialogFragmentHolder;

import com.syvinor.uwcore.adapters.SectionedAdapter;
import com.syvinor.uwcore.fragments.base.BaseFragment;
import unnamed.PreferencesEditorHolder;
import unnamed.HeaderDrawableBuilder;
import unnamed.RecyclerHelper;
import unnamed.AppSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UWSettingsEventFragment extends BaseFragment implements SectionedAdapter.HeaderBinder, RecyclerHelper.HelperListener {

    @BindView(R.id.theme_background_image_view)
    public AppCompatImageView mThemeBackgroundImageView;
    @BindView(R.id.navigationImage)
    public AppCompatImageView mNavigationLogoImageView;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.navigationLeftBarButtons)
    public LinearLayout mLeftBarButtonItems;
    @BindView(R.id.navigationRightBarButtons)
    public LinearLayout mRightBarButtonItems;
    @BindView(android.R.id.list)
    public RecyclerView mRecyclerView;
    @BindView(R.id.header_container)
    public RelativeLayout mHeaderLayout;
    @BindView(R.id.header_image_view)
    public ImageView mHeaderImageView;
    @BindView(R.id.header_title_view)
    public AppCompatTextView mHeaderTitleView;

    /**
     * Session events in source order, without the active one; a row number is an index into this
     * array. It stays null until onViewCreated finds a session event array, and getItemCount
     * reports zero rows until then.
     */
    public JsonArray events;
    /**
     * Event whose code matches the current session event, ignoring case. It is marked with
     * "isActive" 1 and, when not null, stored first in the saved selection, but it never appears
     * as a row.
     */
    public JsonObject activeEvent;
    /**
     * Row indexes into events. onItemClick adds a row only when it is absent, so it holds no
     * duplicates; updateSelectedEvents sorts it before saving.
     */
    public List<Integer> selectedPositions = new ArrayList<>();
    public SectionedAdapter eventAdapter;
    /**
     * Set only when applyTheme is true and the parent is a UWDialogFragmentHolder; the back button
     * calls its goBack.
     */
    public UWDialogFragmentHolder dialogHolder;
    /**
     * Back button inflated into the parent's left bar; it is added as INVISIBLE.
     */
    public View backButtonView;

    /**
     * Same as passing applyTheme false, so the parent's toolbar and theme images are left alone.
     */
    public static Fragment newInstance(int uniqueId) {
        return newInstance(uniqueId, false);
    }

    /**
     * onViewCreated reads "applyTheme" from these arguments to decide whether to use the parent's
     * toolbar views.
     */
    public static Fragment newInstance(int uniqueId, boolean applyTheme) {
        Bundle args = new Bundle();
        args.putInt("uniqueId", uniqueId);
        args.putBoolean("applyTheme", applyTheme);
        Fragment fragment = new UWSettingsEventFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, SectionedAdapter.ChildPosition childPosition, View view) {
        // Colours are resolved through the context, so a detached fragment does nothing.
        if (getContext() == null) {
            return;
        }

        // Toggles the clicked row. With rows [0, 2] selected, clicking row 2 leaves [0] and
        // clicking row 1 gives [0, 1]. The view is recoloured right away, using the same colours
        // bindItemView applies on rebinding.
        if (selectedPositions.contains(childPosition.row)) {
            // The cast to Integer makes List.remove(Object) remove the value rather than the
            // element at index row.
            selectedPositions.remove((Integer) childPosition.row);
            TextView textview = (TextView) view.findViewById(android.R.id.text1);
            textview.setTextColor(ContextCompat.getColor(getContext(), R.color.DefaultTextColor));
            view.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));

            // The full selection is saved again after each removal.
            updateSelectedEvents();
        }
        else {
            TextView textview = (TextView) view.findViewById(android.R.id.text1);
            textview.setTextColor(Color.WHITE);
            view.setBackgroundColor(UWThemeManager.getInstance().getActiveTheme().getPrimaryColor());
            selectedPositions.add(childPosition.row);
            // The full selection is saved again after each addition.
            updateSelectedEvents();
        }
    }

    @Override
    public int getSectionCount(SectionedAdapter sectionedAdapter) {
        // All events go into one section, so a child position's row is a direct index into events.
        return 1;
    }

    @Override
    public int getItemCount(SectionedAdapter sectionedAdapter, int section) {
        // With no loaded events, the list shows no rows.
        if (events == null) {
            return 0;
        }
        return events.size();
    }

    public void onCloseClicked(View view) {
        // Only a DialogFragment parent is dismissed; any other parent, or none, leaves the close
        // click with no effect.
        Fragment fragment = getParentFragment();
        if (fragment == null) {
            return;
        }
        if (fragment instanceof DialogFragment) {
            DialogFragment dialogFragment = (DialogFragment)fragment;
            dialogFragment.dismiss();
        }
    }

    // Stores the active event followed by the selected ones as JSON.
    public final void updateSelectedEvents() {
        // Sorting makes the saved order follow row order rather than click order. Clicking rows 3
        // then 1 stores the active event, then event 1, then event 3.
        Collections.sort(selectedPositions);

        JsonArray selectedArray = new JsonArray();

        if (activeEvent != null) {
            selectedArray.add(activeEvent);
        }

        for (Integer index : selectedPositions) {
            // Indexes past the end of events are skipped instead of read.
            if (index < events.size()) {
                selectedArray.add(events.get(index));
            }
        }

        PreferencesEditorHolder store = PreferencesEditorHolder.getInstance();
        String selectedJson = selectedArray.toString();
        // The editor is opened lazily, and save is called after each write.
        if (store.editor == null) {
            store.openEditor();
        }
        // Each call overwrites the key, so preferences hold the whole current selection, not a
        // history.
        store.editor.putString("UWUserSelectedEvents", selectedJson);
        store.save();
        // The geofence manager gets the same array that was just saved.
        UWGeofenceManager.getInstance().setEvents(selectedArray);
    }

    @Override
    public void bindItemView(SectionedAdapter.ChildViewHolder viewHolder, SectionedAdapter.ChildPosition position) {
        if (getContext() == null) {
            return;
        }

        // Boxed copy of the row, used for the contains check below.
        Integer positionChild = position.row;
        TextView textView = (TextView) viewHolder.findViewById(android.R.id.text1);
        if (textView == null) {
            return;
        }

        // When the row is out of range or not a JSON object, the text view is left unchanged.
        if (position.row >= 0 && position.row < events.size()) {
            JsonValue element = events.get(position.row);
            if (element.isObject()) {
                textView.setText(element.asObject().get("name").asString());
            }
        }

        View view = viewHolder.itemView;
        if (view == null) {
            return;
        }

        // Matches the colours onItemClick sets, so a row that scrolls back into view still shows
        // whether it is selected.
        if (selectedPositions.contains(positionChild)) {
            textView.setTextColor(Color.WHITE);
            view.setBackgroundColor(UWThemeManager.getInstance().getActiveTheme().getPrimaryColor());
        }
        else {
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.DefaultTextColor));
            view.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        }
    }

    @Override
    public void onFragmentShown() {

    }

    @Override
    public void onFragmentHidden() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Layout inflated by the base fragment
        layoutResId = R.layout.fragment_settings_events;
        // layoutResId has to be set before this super call, because the base class inflates that
        // layout.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // The header is themed only when the active theme provides a header drawable; it is
        // stretched to the header dimens as a nine-patch.
        Drawable headerDrawable = UWThemeManager.getInstance().getActiveTheme().getHeader();
        if (headerDrawable != null) {
            HeaderDrawableBuilder builder = new HeaderDrawableBuilder(getResources());
            builder.setDrawable(headerDrawable);
            builder.setHeight(getResources().getDimensionPixelSize(R.dimen.header_height));
            builder.setLeftInset(getResources().getDimensionPixelSize(R.dimen.header_left_inset));
            builder.setRightInset(getResources().getDimensionPixelSize(R.dimen.header_right_inset));
            NinePatchDrawable ninePatchDrawable = builder.build();
            mHeaderImageView.setImageDrawable(ninePatchDrawable);

            int tertiaryColor = UWThemeManager.getInstance().getActiveTheme().getTertiaryColor();
            // A tertiary colour of 0 keeps the title's existing colour.
            if (tertiaryColor != 0) {
                mHeaderTitleView.setTextColor(tertiaryColor);
            }
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setHasFixedSize(true);

        RecyclerHelper helper = RecyclerHelper.attach(mRecyclerView);
        // Setting this fragment as the helper's listener is what sends row clicks to onItemClick.
        helper.listener = this;

        Bundle args = getArguments();
        // The parent's toolbar is used only when "applyTheme" is present and true.
        if (args != null
                && args.containsKey("applyTheme")
                && getArguments().getBoolean("applyTheme")) {
            Fragment parent = getParentFragment();
            if (parent != null) {
                if (parent instanceof UWDialogFragmentHolder){
                    dialogHolder = (UWDialogFragmentHolder) parent;
                }

                View parentView = parent.getView();
                if (parentView != null) {
                    // Replaces the views bound from this layout with those in the parent's view,
                    // so the bar buttons go into the parent's toolbar. If the parent has no view,
                    // the bound views are kept.
                    mToolbar = (Toolbar) parentView.findViewById(R.id.toolbar);
                    mLeftBarButtonItems = (LinearLayout) parentView.findViewById(R.id.navigationLeftBarButtons);
                    mRightBarButtonItems = (LinearLayout) parentView.findViewById(R.id.navigationRightBarButtons);
                    mNavigationLogoImageView = (AppCompatImageView) parentView.findViewById(R.id.navigationImage);
                    mThemeBackgroundImageView = (AppCompatImageView) parentView.findViewById(R.id.theme_background_image_view);
                }
            }

            // Bar buttons are added only when a toolbar was found.
            if (mToolbar != null) {

                if (mLeftBarButtonItems != null) {
                    backButtonView = View.inflate(getContext(), R.layout.core_app_bar_button_item_back_black, null);
                    backButtonView.setVisibility(View.INVISIBLE);
                    backButtonView.setOnClickListener(v->{dialogHolder.goBack();});
                    mLeftBarButtonItems.addView(backButtonView);
                }

                View closeView = View.inflate(getContext(), R.layout.bar_button_item_close, null);
                closeView.setOnClickListener(this::onCloseClicked);

                if (mRightBarButtonItems != null) {
                    mRightBarButtonItems.addView(closeView);
                }
            }

            // Background and logo are set only when both image views exist.
            if (mThemeBackgroundImageView != null
                    && mNavigationLogoImageView != null) {
                Drawable background = UWThemeManager.getInstance().getActiveTheme().getBackground();
                mThemeBackgroundImageView.setImageDrawable(background);
                Drawable logo = UWThemeManager.getInstance().getActiveTheme().getLogo();
                mNavigationLogoImageView.setImageDrawable(logo);
            }
        }

        JsonArray array = AppSession.getInstance().getEventArray();
        // With no session event array, no adapter is attached and events keeps its earlier value.
        if (array == null) {
            return;
        }

        UWEvent uwEvent = AppSession.getInstance().getCurrentEvent();
        String curCode = null;
        if (uwEvent != null) {
            curCode = uwEvent.get(UWEvent.Key.CODE);
        }

        // otherCodes holds the codes of session events that differ from the current code, ignoring
        // case. It stays empty when there is no current event.
        List<UWEvent> uwEvents = AppSession.getInstance().getEvents() == null ? null : new ArrayList<>(AppSession.getInstance().getEvents().values());
        List<String> otherCodes = new ArrayList<>();
        if (uwEvents != null && uwEvent != null) {
            for (UWEvent uw : uwEvents) {
                String code = uw.get(UWEvent.Key.CODE);
                if (curCode != null && code != null && !code.equalsIgnoreCase(curCode)) {
                    otherCodes.add(code);
                }
            }
        }

        JsonArray tmpArray = new JsonArray();
        int index = 0;
        // Cleared so a second run does not keep indexes from an earlier list.
        selectedPositions.clear();
        // index counts only kept rows, so it matches each event's position in tmpArray. For codes
        // [A, B, C] with B current, A gets row 0, B becomes activeEvent, and C gets row 1.
        for (JsonValue element : array) {
            if (!element.isObject()) {
                continue;
            }
            JsonObject event = element.asObject();
            // Entries that are not objects, or that lack a string "code", are dropped.
            if (event.get("code") == null || !event.get("code").isString()) {
                continue;
            }

            String name = event.get("code").asString();
            // otherCodes.contains is case-sensitive, while the active-event match below ignores
            // case.
            if (otherCodes.contains(name)) {
                selectedPositions.add(index);
            }

            if (name.equalsIgnoreCase(curCode)) {
                activeEvent = event;
                // This adds "isActive" to the event object itself, so the saved JSON carries it
                // too.
                event.add("isActive", 1);
                continue;
            }

            tmpArray.add(event);
            index++;
        }

        events = tmpArray;

        if (getContext() == null) {
            return;
        }

        // The first run creates the adapter and the divider. Later runs only notify, so the
        // divider is never added twice.
        if (mRecyclerView.getAdapter() == null) {
            int[] viewIds = new int[] {
                    android.R.id.text1
            };
            // Rows use lv_item_fl_event with text1 as the bound view, and this fragment acts as
            // the header binder.
            eventAdapter = new SectionedAdapter(R.layout.lv_item_fl_event, viewIds,
                    this, null);
            mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
            mRecyclerView.setAdapter(eventAdapter);
        }
        else {
            eventAdapter.notifyDataSetChanged();
        }
    }
}
