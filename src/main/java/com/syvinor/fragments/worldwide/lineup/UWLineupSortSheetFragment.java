/*
 * Shows a bottom sheet of lineup sort options for the current display mode held in status. A
 * static table maps each of the List, Stages and Times modes to an ordered list of option maps,
 * each with a "label" string and a "type" SortType. onViewCreated seeds a default selection for
 * the current mode and copies that mode's list into sortItems. It then attaches a SectionedAdapter
 * that calls back into this fragment as its HeaderBinder. getItemCount gives the row count, and
 * bindItemView fills each row and shows the icon only on the row equal to the stored selection.
 */
package com.syvinor.fragments.worldwide.lineup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;

import com.syvinor.R;
import com.syvinor.uwcore.ktx.objects.UWEventArtistStatus;
import com.syvinor.uwcore.ktx.objects.UWTheme;
import com.syvinor.uwcore.providers.UWContextProvider;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import com.syvinor.uwcore.adapters.SectionedAdapter;
import com.syvinor.uwcore.adapters.SectionedAdapter.ChildPosition;
import com.syvinor.uwcore.adapters.SectionedAdapter.ChildViewHolder;
import com.syvinor.uwcore.adapters.SectionedAdapter.DividerDecoration;

import androidx.core.content.ContextCompat;

public class UWLineupSortSheetFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements SectionedAdapter.HeaderBinder {
    /**
     * Keys are UWEventArtistStatus values and values are LinkedLists of maps keyed "label" and
     * "type"; raw types, so readers cast.
     */
    public static final HashMap sortOptionsByStatus;
    public com.syvinor.databinding.FragmentLineupSheetSortBinding binding;
    /**
     * Section 0, row 0, the first option, used for every mode other than Times and Stages.
     */
    public final ChildPosition defaultSelection = new ChildPosition(0, 0);
    public SectionedAdapter sortAdapter;
    public ImageView selectedIcon;
    /**
     * Empty until onViewCreated assigns the static list for the mode. Because it refers to that
     * same list object, changing it changes the options for every instance.
     */
    public List sortItems = new LinkedList();
    /**
     * Chooses both which option list is shown and which entry of selections marks the checked row.
     */
    public UWEventArtistStatus status = UWEventArtistStatus.List;
    public RecyclerView recyclerView;
    /**
     * Per instance, maps each mode to the ChildPosition of its chosen option.
     */
    public final HashMap selections = new HashMap();

    public static enum SortType {
        ALPHABETICAL_ASC,
        ALPHABETICAL_DESC,
        HEADLINERS,
        SET_ORDER,
        OPEN_TO_CLOSE,
        CLOSE_TO_OPEN
    }

    // Sort options offered for each lineup display mode
    static {
        // Runs when the class first loads and reads UWContextProvider.context; if that is still
        // null, loading the class fails with an initializer error.
        String alphabeticalAscLabel = UWContextProvider.context.getString(R.string.lineup_sort_alphabetical_asc);
        String alphabeticalDescLabel = UWContextProvider.context.getString(R.string.lineup_sort_alphabetical_desc);
        String headlinersLabel = UWContextProvider.context.getString(R.string.lineup_sort_headliners);
        String setOrderLabel = UWContextProvider.context.getString(R.string.lineup_sort_set_order);
        String openToCloseLabel = UWContextProvider.context.getString(R.string.lineup_sort_set_time_open_close);
        String closeToOpenLabel = UWContextProvider.context.getString(R.string.lineup_sort_set_time_close_open);
        sortOptionsByStatus = new HashMap();
        LinkedList listOptions = new LinkedList();
        HashMap listAlphabeticalAsc = new HashMap();
        listAlphabeticalAsc.put("label", alphabeticalAscLabel);
        listAlphabeticalAsc.put("type", SortType.ALPHABETICAL_ASC);
        listOptions.add(listAlphabeticalAsc);
        HashMap listAlphabeticalDesc = new HashMap();
        listAlphabeticalDesc.put("label", alphabeticalDescLabel);
        listAlphabeticalDesc.put("type", SortType.ALPHABETICAL_DESC);
        listOptions.add(listAlphabeticalDesc);
        HashMap listHeadliners = new HashMap();
        listHeadliners.put("label", headlinersLabel);
        listHeadliners.put("type", SortType.HEADLINERS);
        listOptions.add(listHeadliners);
        // List mode rows: 0 A–Z, 1 Z–A, 2 headliners.
        sortOptionsByStatus.put(UWEventArtistStatus.List, listOptions);
        LinkedList stagesOptions = new LinkedList();
        HashMap stagesAlphabeticalAsc = new HashMap();
        stagesAlphabeticalAsc.put("label", alphabeticalAscLabel);
        stagesAlphabeticalAsc.put("type", SortType.ALPHABETICAL_ASC);
        stagesOptions.add(stagesAlphabeticalAsc);
        HashMap stagesAlphabeticalDesc = new HashMap();
        stagesAlphabeticalDesc.put("label", alphabeticalDescLabel);
        stagesAlphabeticalDesc.put("type", SortType.ALPHABETICAL_DESC);
        stagesOptions.add(stagesAlphabeticalDesc);
        HashMap stagesSetOrder = new HashMap();
        stagesSetOrder.put("label", setOrderLabel);
        stagesSetOrder.put("type", SortType.SET_ORDER);
        stagesOptions.add(stagesSetOrder);
        // Stages mode rows: 0 A–Z, 1 Z–A, 2 set order; its default selection is row 2.
        sortOptionsByStatus.put(UWEventArtistStatus.Stages, stagesOptions);
        LinkedList timesOptions = new LinkedList();
        HashMap timesOpenToClose = new HashMap();
        timesOpenToClose.put("label", openToCloseLabel);
        timesOpenToClose.put("type", SortType.OPEN_TO_CLOSE);
        timesOptions.add(timesOpenToClose);
        HashMap timesCloseToOpen = new HashMap();
        timesCloseToOpen.put("label", closeToOpenLabel);
        timesCloseToOpen.put("type", SortType.CLOSE_TO_OPEN);
        timesOptions.add(timesCloseToOpen);
        // Times mode rows: 0 open to close, 1 close to open; its default selection is row 1.
        sortOptionsByStatus.put(UWEventArtistStatus.Times, timesOptions);
    }

    @Override
    public final void bindItemView(ChildViewHolder holder, ChildPosition item) {
        int index = item.row;

        // Out-of-range rows leave the holder untouched, so a recycled view keeps its previous
        // contents.
        if (index >= 0 && index < sortItems.size()) {
            TextView labelView = (TextView) holder.findView(R.id.sort_item_label);
            if (labelView == null) return;
            labelView.setText((String) ((Map) sortItems.get(index)).get("label"));

            ImageView iconView = (ImageView) holder.findView(R.id.sort_item_icon);
            if (iconView == null) return;

            unnamed.AppContainer themeManager = unnamed.AppContainer.instance;
            // The icon is tinted only when theme data has a value; otherwise it keeps whatever
            // filter it had.
            UWTheme theme = unnamed.AppContainer.getInstance().themeData.getValue();
            if (theme != null) {
                iconView.setColorFilter(theme.getSecondaryColor());
            }

            // Compared with equals against the stored position for the current mode; if none is
            // stored, no row shows the icon.
            ChildPosition currentSelection = (ChildPosition) selections.get(status);

            if (item.equals(currentSelection)) {
                iconView.setVisibility(View.VISIBLE);
                // Keeps a reference to the icon of the row currently marked as selected.
                selectedIcon = iconView;
            } else {
                iconView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(STYLE_NO_FRAME, R.style.AppTheme_Dialog_BottomSheet);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The binding is stored in a field because onViewCreated reads the list view from it, so
        // inflation must happen first.
        this.binding = com.syvinor.databinding.FragmentLineupSheetSortBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = binding.lineupSheetButtonList;

        // Seeds only when absent, so a choice already stored survives the view being recreated
        // while the fragment instance lives. Defaults: Times row 1, Stages row 2, others row 0.
        if (!selections.containsKey(status)) {
            if (status == UWEventArtistStatus.Times) {
                selections.put(status, new ChildPosition(0, 1));
            } else if (status == UWEventArtistStatus.Stages) {
                selections.put(status, new ChildPosition(0, 2));
            } else {
                selections.put(status, defaultSelection);
            }
        }

        // Without a context, setup stops before a layout manager or adapter is attached.
        if (getContext() == null) {
            return;
        }

        LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        int padding = getResources().getDimensionPixelSize(R.dimen.sort_dialog_row_padding);
        int color = ContextCompat.getColor(getContext(), R.color.foreground);
        DividerDecoration divider = new DividerDecoration(padding, color);
        recyclerView.addItemDecoration(divider);

        List items = (List) sortOptionsByStatus.get(status);

        // A mode missing from the table leaves sortItems unchanged and attaches no adapter.
        if (items != null) {
            sortItems = items;

            // The adapter is created once with this fragment as binder, and it asks getItemCount
            // and bindItemView for rows. The two view ids are the ones bindItemView looks up.
            if (recyclerView.getAdapter() == null) {
                int layoutId = R.layout.view_sort_row;
                int[] ids = new int[] {R.id.sort_item_label, R.id.sort_item_icon};
                SectionedAdapter listAdapter = new SectionedAdapter(layoutId, ids, this, null);
                recyclerView.setAdapter(listAdapter);
            } else {
                Adapter adapter = recyclerView.getAdapter();
                // An existing adapter is redrawn so it picks up the newly assigned sortItems.
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final int getItemCount(SectionedAdapter adapter, int section) {
        // Every section reports the same count, since the section argument is not used.
        return sortItems.size();
    }
}
