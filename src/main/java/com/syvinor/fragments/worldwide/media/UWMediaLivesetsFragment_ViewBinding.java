/*
 * Binds the liveset fragment's header and list views and wires three click handlers to them. The
 * constructor looks up each required view and stores it on the fragment. It also keeps the
 * clickable views in its own fields so unbind can later detach their listeners. The two sort
 * buttons act as a pair: a click selects the pressed button, deselects the one held in
 * selectedSortButton, records the matching sort order and asks the fragment to re-sort. The clear
 * button forwards to onSearchClearClick, and unbind may run only once.
 */
package com.syvinor.fragments.worldwide.media;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvinor.R;
import com.syvinor.uwcore.adapters.decoration.UWHeaderDecoration;
import com.syvinor.uwcore.ui.buttons.UWButton;
import com.syvinor.uwcore.ui.buttons.UWImageButton;
import com.syvinor.uwcore.ui.textfield.UWTextField;

import lib.core.lineup.LineupLoader;

public class UWMediaLivesetsFragment_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind; a null here marks the bindings as already released.
     */
    public UWMediaLivesetsFragment target;
    public View artistListButtonView;
    public View artistStagesButtonView;
    public View searchClearButtonView;

    /**
     * Each findRequired call throws if the id is absent from source or the view has another type,
     * so binding stops before the later listeners are attached when the layout lacks one of these
     * views.
     */
    public UWMediaLivesetsFragment_ViewBinding(UWMediaLivesetsFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'mRecyclerView'", RecyclerView.class);
        target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.list_header_view, "field 'mHeaderView'", UWHeaderDecoration.class);
        View view;
        view = Utils.findRequiredView(source, R.id.header_swap_artist_abc_button, "field 'mArtistListButton'");
        target.mArtistListButton = Utils.castView(view, R.id.header_swap_artist_abc_button, "field 'mArtistListButton'", UWButton.class);
        artistListButtonView = view;
        // A debouncing listener drops a click that arrives too soon after the previous one, so a
        // double tap cannot sort twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // castParam only type-checks v; a null v falls back to the bound field.
                UWButton button = Utils.castParam(v, "doClick", 0, "onArtistNameClick", 0, UWButton.class);
                if (button == null) {
                    button = target.mArtistListButton;
                }
                // Switch to alphabetical sorting unless it is already selected
                if (button != null && target.selectedSortButton != button) {
                    // Needs selectedSortButton to already hold one of the two buttons. Example:
                    // with the stages button selected, pressing the name button selects it,
                    // deselects stages, sets sortOrder to ALPHABETICAL and then re-sorts.
                    button.setSelected(true);
                    target.selectedSortButton.setSelected(false);
                    target.selectedSortButton = button;
                    target.sortOrder = LineupLoader.SortOrder.ALPHABETICAL;
                    target.applySortOrder();
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.header_swap_artist_stages_button, "field 'mArtistStagesButton'");
        target.mArtistStagesButton = Utils.castView(view, R.id.header_swap_artist_stages_button, "field 'mArtistStagesButton'", UWButton.class);
        artistStagesButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                UWButton button = Utils.castParam(v, "doClick", 0, "onArtistStagesClick", 0, UWButton.class);
                if (button == null) {
                    button = target.mArtistStagesButton;
                }
                // Switch to sorting by stage unless it is already selected
                if (button != null && target.selectedSortButton != button) {
                    button.setSelected(true);
                    // Same pairing as the name button with the roles swapped, so this branch ends
                    // with STAGES.
                    target.selectedSortButton.setSelected(false);
                    target.selectedSortButton = button;
                    target.sortOrder = LineupLoader.SortOrder.STAGES;
                    target.applySortOrder();
                }
            }
        });
        target.mSearchTextView = Utils.findRequiredViewAsType(source, R.id.header_search_text_field, "field 'mSearchTextView'", UWTextField.class);
        view = Utils.findRequiredView(source, R.id.header_search_clear, "field 'mSearchClearButton' and method 'onSearchClearClick'");
        target.mSearchClearButton = Utils.castView(view, R.id.header_search_clear, "field 'mSearchClearButton'", UWImageButton.class);
        searchClearButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The cast result is discarded; the call only checks that the clicked view is a
                // UWImageButton and throws otherwise.
                Utils.castParam(v, "doClick", 0, "onSearchClearClick", 0, UWImageButton.class);
                target.onSearchClearClick();
            }
        });
    }

    @Override
    public void unbind() {
        UWMediaLivesetsFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mHeaderView = null;
        target.mArtistListButton = null;
        target.mArtistStagesButton = null;
        target.mSearchTextView = null;
        target.mSearchClearButton = null;

        // Removing the listeners drops the anonymous handlers, which capture the fragment.
        artistListButtonView.setOnClickListener(null);
        artistListButtonView = null;
        artistStagesButtonView.setOnClickListener(null);
        artistStagesButtonView = null;
        searchClearButtonView.setOnClickListener(null);
        searchClearButtonView = null;
    }
}
