/*
 * Shows the app's events as a selectable list and saves the user's choice of events as JSON in
 * preferences. onViewCreated reads every event from UserEventRepository, drops the current event
 * and any repeats, and marks the ones that were selected before. The SectionedAdapter then asks
 * getItemCount and bindItemView for the rows. A tap goes to onItemClick, which toggles the row,
 * recolors it in place and calls saveSelectedEvents straight away. The events and
 * selectedPositions fields are shared by all these steps: each entry in selectedPositions is a row
 * index into events.
 */
package unnamed;

import com.syvinor.uwcore.base.fragments.UWBaseFragment;
import android.content.Context;
import android.graphics.Color;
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.R;
import com.syvinor.databinding.FragmentSettingsEventsBinding;
import com.syvinor.uwcore.adapters.SectionedAdapter;
import com.syvinor.uwcore.ktx.objects.UWAppEvent;
import com.syvinor.uwcore.ktx.objects.UWTheme;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class EventsSettingsFragment extends UWBaseFragment<FragmentSettingsEventsBinding> implements SectionedAdapter.HeaderBinder, RecyclerHelper.HelperListener {


    public static final int ZERO = 0;

    /**
     * Recyclerview to hold the custom app events.
     */
    public RecyclerView list;

    public SectionedAdapter eventAdapter;

    /**
     * Repository events without repeats and without the current event. Null until onViewCreated
     * finds repository data, so getItemCount returns 0 until then.
     */
    public ArrayList events;

    public DialogHolderFragment dialogHolder;

    public UWTheme theme;

    /**
     * Boxed row indices into events, kept in tap order and sorted only when saving. The
     * constructor creates the list, so it is never null.
     */
    public final ArrayList selectedPositions;

    public AppCompatTextView headerTitleView;

    public ImageView headerImageView;

    public View backButtonView;

    public LinearLayout leftButtons;

    public LinearLayout rightButtons;

    public Toolbar toolbar;

    public AppCompatImageView navigationImage;

    public AppCompatImageView themeBackgroundImageView;

    /**
     * The repository's current event at load time. It is never shown as a row but is always saved
     * first.
     */
    public UWAppEvent currentEvent;

    public EventsSettingsFragment() {
        this.selectedPositions = new ArrayList();
    }

    /**
     * The saved list puts the current event first, with true, then each selected event with false,
     * in ascending row order. Example: selected [3, 1] with three events sorts to [1, 3]; row 1 is
     * saved and row 3 is skipped because it is out of range.
     */
    public final void saveSelectedEvents() {
        // Sorting makes the saved order follow the list order, not the order of taps.
        Collections.sort(selectedPositions);
        ArrayList list = new ArrayList();
        UWAppEvent currentEvent = this.currentEvent;
        if (currentEvent != null) {
            list.add(new UWAppEvent.Compact(currentEvent, true));
        }

        Iterator i = selectedPositions.iterator();

        // The inner do-while skips positions at or past events.size(). The loop ends only when the
        // iterator is used up, which leads to the serialize-and-return branch.
        while(true) {
            int pos;
            do {
                if (!i.hasNext()) {
                    String selectedEvents = null;
                    try {
                        selectedEvents = EventJsonCodec.INSTANCE.encodeToString(BuiltinSerializersKt.ListSerializer(UWAppEvent.Compact.Companion.serializer()), list);
                    } catch (Exception e) {
                        // A failed serialization leaves the stored selection unchanged.
                    }

                    // Serialization failed, so nothing is written.
                    if (selectedEvents == null) {
                        return;
                    }

                    PreferencesEditorHolder prefs = PreferencesEditorHolder.getInstance();
                    // The whole selection is written under one key each time, so the stored value
                    // always matches the full current selection.
                    prefs.putString("UWUserSelectedEventsKtx", selectedEvents);
                    prefs.apply();
                    return;
                }

                pos = (Integer)i.next();
            } while(pos >= this.events.size());
            list.add(new UWAppEvent.Compact((UWAppEvent)this.events.get(pos), false));
        }
    }

    /**
     * Called by the adapter for each visible row. Both branches set the text color and the
     * background, because a recycled view may still carry colors from its last row.
     */
    @Override
    public final void bindItemView(SectionedAdapter.ChildViewHolder viewHolderGroup, SectionedAdapter.ChildPosition itemInfo) {
        if (this.getContext() != null) {
            int pos = itemInfo.row;
            // Boxed so that contains compares by value against the Integer entries.
            Integer position = pos;
            TextView headerTextView = (TextView) viewHolderGroup.findViewById(android.R.id.text1);
            if (headerTextView != null) {

                // If the row is out of range, the text is left as it was from the view's last
                // binding.
                if (pos >= 0 && pos < this.events.size()) {
                    headerTextView.setText(((UWAppEvent)events.get(pos)).getTitle());
                }

                View parent = viewHolderGroup.itemView;
                if (this.selectedPositions.contains(position)) {
                    int color = theme.getPrimaryColor();
                    // White is replaced by its contrast color only when both the primary color and
                    // white count as light.
                    int textColor = ColorUtils.isLightColor(color) && ColorUtils.isLightColor(Color.WHITE) ? ColorUtils.contrastColor(Color.WHITE) : Color.WHITE;
                    headerTextView.setTextColor(textColor);
                    parent.setBackgroundColor(color);
                } else {
                    headerTextView.setTextColor(getContext().getColor(R.color.DefaultTextColor));
                    parent.setBackgroundColor(getContext().getColor(android.R.color.transparent));
                }

            }
        }
    }

    /**
     * Recolors the tapped view directly instead of notifying the adapter, so only that row
     * changes. Each tap saves at once.
     */
    @Override
    public final void onItemClick(RecyclerView parent, SectionedAdapter.ChildPosition itemInfo, View view) {
        if (this.getContext() == null) {

            return;
        }
        int pos = itemInfo.row;
        Integer position = pos;
        if (this.selectedPositions.contains(position)) {
            // Passing an Integer removes the entry by value; remove(int) would remove by index.
            this.selectedPositions.remove(Integer.valueOf(pos));

            TextView headerTextView1 = view.findViewById(android.R.id.text1);
            headerTextView1.setTextColor(getContext().getColor(R.color.DefaultTextColor));
            view.setBackgroundColor(this.getContext().getColor(android.R.color.transparent));
            this.saveSelectedEvents();

        } else {

            // Uses the same color rule as bindItemView, so a tapped row looks the same after it is
            // rebound.
            int color  = theme.getPrimaryColor();
            int textColor = ColorUtils.isLightColor(color) && ColorUtils.isLightColor(Color.WHITE) ? ColorUtils.contrastColor(Color.WHITE) : Color.WHITE;

            TextView headerTextView2 = view.findViewById(android.R.id.text1);
            headerTextView2.setTextColor(textColor);
            view.setBackgroundColor(color);
            this.selectedPositions.add(Integer.valueOf(pos));
            this.saveSelectedEvents();
        }
    }

    @Override
    public final void initViews() {
    }

    /**
     * Sets the binding class before the base fragment inflates the view.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must be set before super.onCreateView, which inflates through this binding class.
        this.bindingClass = FragmentSettingsEventsBinding.class;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Method is used to initialize all the UI elements and finds views for the corresponding IDs set in the XML.
     *
     * @param savedInstanceState instance of application's data.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The binding was created by the base fragment during onCreateView.
        FragmentSettingsEventsBinding binding = this.binding;
        this.list = binding.list;
        RelativeLayout headerContainer = binding.headerContainer;
        this.headerImageView = binding.headerImageView;
        this.headerTitleView = binding.headerTitleView;

        // Tied to the view's lifecycle owner, so the theme observer stops when the view is
        // destroyed.
        AppContainer.getInstance().themeData.observe(this.getViewLifecycleOwner(), new ViewUpdateDispatcher(this, 9));

        RecyclerView recyclerView = this.list;
        Context context = this.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        this.list.setHasFixedSize(true);
        // Makes this fragment the listener of the helper attached to the list.
        RecyclerHelper.attach(this.list).listener = this;

        // Parent views are looked up only when the applyTheme argument is true. Otherwise the
        // toolbar and button fields stay null.
        if (this.getArguments() != null && this.getArguments().containsKey("applyTheme") && this.getArguments().getBoolean("applyTheme")) {
            Fragment anyParent = this.getParentFragment();
            if (anyParent != null) {
                // dialogHolder is set only for that parent type, but the views below are looked up
                // in any parent that has a view.
                if (anyParent instanceof DialogHolderFragment) {
                    this.dialogHolder = (DialogHolderFragment)anyParent;
                }

                View parentView = anyParent.getView();
                if (parentView != null) {
                    this.toolbar = (Toolbar)parentView.findViewById(R.id.toolbar);
                    this.leftButtons = (LinearLayout)parentView.findViewById(R.id.navigationLeftBarButtons);
                    this.rightButtons = (LinearLayout)parentView.findViewById(R.id.navigationRightBarButtons);
                    this.navigationImage = (AppCompatImageView)parentView.findViewById(R.id.navigationImage);
                    this.themeBackgroundImageView = (AppCompatImageView)parentView.findViewById(R.id.theme_background_image_view);
                }
            }
        }

        // With no repository, only the hint is logged and the list gets no adapter.
        UserEventRepository repository = UserEventRepository.instance;
        if (repository != null) {
            // A null event list leaves the screen empty without logging.
            List listofEvents = (List)repository.allEvents.getValue();
            if (listofEvents != null) {
                UWAppEvent currentEvent = repository.currentEvent.getValue();
                // s counts only the events that are kept, so it equals each event's index in
                // uniqueEvents. Example: [A(current), B, B, C] with C selected gives events [B, C]
                // and selectedPositions [1].
                int s = 0;
                List selectedEvents = repository.loadSelectedEvents(false);
                ArrayList userSelectedEvents = new ArrayList();
                if (!selectedEvents.isEmpty()) {
                    userSelectedEvents.addAll(selectedEvents);
                }

                ArrayList uniqueEvents = new ArrayList();
                Iterator index = ((Iterable)listofEvents).iterator();
                // Cleared before rebuilding so that a repeated call does not add duplicate
                // indices.
                this.selectedPositions.clear();

                while(index.hasNext()) {
                    UWAppEvent event = (UWAppEvent)index.next();
                    if (!event.equals(currentEvent)) {
                        if (!uniqueEvents.contains(event)) {
                            if (userSelectedEvents.contains(event)) {
                                this.selectedPositions.add(Integer.valueOf(s));
                            }

                            uniqueEvents.add(event);
                            ++s;
                        }
                    }
                }

                this.events = uniqueEvents;
                this.currentEvent = currentEvent;
                if (this.getContext() != null) {
                    // The adapter and the divider are added once. Later calls only refresh the
                    // data, so dividers do not stack up.
                    if (this.list.getAdapter() == null) {
                        // This fragment acts as header binder and supplies the row count and row
                        // binding for android.R.id.text1.
                        this.eventAdapter = new SectionedAdapter(R.layout.lv_item_fl_event, new int[]{android.R.id.text1}, this, null);
                        this.list.addItemDecoration(new DividerItemDecoration(this.getContext(), DividerItemDecoration.VERTICAL));
                        this.list.setAdapter(this.eventAdapter);
                    } else {
                        this.eventAdapter.notifyDataSetChanged();
                    }

                }
            }
        } else {
            UWLogger.log("Make sure to call UWPreferencesManager.create from your custom application");
        }
    }

    @Override
    public final int getItemCount(SectionedAdapter adapter, int section) {
        ArrayList events = this.events;
        // Zero rows until events is loaded.
        return events == null ? 0 : events.size();
    }

}
