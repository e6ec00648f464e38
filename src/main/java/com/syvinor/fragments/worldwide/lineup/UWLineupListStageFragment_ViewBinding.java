/*
 * Copies views from an inflated stage-list layout into the fields of UWLineupListStageFragment and
 * sends header button taps to its handler methods. The constructor must run first: it stores the
 * fragment in target and fills the view fields through ViewBindingUtils. For each of four header
 * buttons that the layout actually contains, it also attaches a debouncing click listener and
 * remembers that view in one of its own fields. unbind undoes all of this in one pass, nulling the
 * fragment's fields and detaching only the listeners that were attached; a second call throws
 * IllegalStateException.
 */
package com.syvinor.fragments.worldwide.lineup;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import c.c.ViewBindingUtils;

import com.syvinor.R;
import com.syvinor.uwcore.adapters.decoration.UWHeaderDecoration;
import com.syvinor.uwcore.ui.buttons.UWButton;

public class UWLineupListStageFragment_ViewBinding implements Unbinder
{
    /**
     * The bound fragment; unbind sets it to null, and that null is what marks the binding as
     * already cleared.
     */
    public UWLineupListStageFragment target;
    /**
     * Views that received click listeners; each stays null when its button is absent from the
     * layout, which lets unbind skip it.
     */
    public View artistSwapView;
    public View scheduleSwapView;
    public View artistTimesView;
    public View artistListView;

    public UWLineupListStageFragment_ViewBinding(final UWLineupListStageFragment fragment, View source)
    {
        this.target = fragment;
        fragment.mRecyclerView = ViewBindingUtils.f
            (source, android.R.id.list, "field 'mRecyclerView'", RecyclerView.class);

        fragment.mHeaderContainer = ViewBindingUtils.f
            (source, R.id.header_container, "field 'mHeaderContainer'", RelativeLayout.class);

        fragment.mHeaderImageView = ViewBindingUtils.f
            (source, R.id.header_image_view, "field 'mHeaderImageView'", ImageView.class);

        fragment.mHeaderTitleView = ViewBindingUtils.f
            (source, R.id.header_title_view, "field 'mHeaderTitleView'", TextView.class);

        // Unlike the fields above, this view is looked up with findViewById first, and that
        // possibly null result is what gets handed to ViewBindingUtils.c along with the id and
        // field description.
        fragment.mHeaderView = ViewBindingUtils.c
            (source.findViewById(R.id.list_header_view), R.id.list_header_view, "field 'mHeaderView'",
                UWHeaderDecoration.class);

        // The header buttons are looked up directly, so a layout variant without one yields null
        // here rather than a view.
        final View artistSwapButton = source.findViewById(R.id.header_swap_artist_button);
        fragment.mListSwapButton = ViewBindingUtils.c
            (artistSwapButton, R.id.header_swap_artist_button, "field 'mListSwapButton'", UWButton.class);

        // The listener is attached, and the view recorded for unbind, only when the button exists;
        // a missing button gets no handler and leaves artistSwapView null.
        if (artistSwapButton != null)
        {
            this.artistSwapView = artistSwapButton;
            // Butter Knife's debouncing listener ignores further taps until the main thread has
            // handled the current one, so a quick double tap runs onArtistSwapClick once.
            artistSwapButton.setOnClickListener(new DebouncingOnClickListener()
            {
                @Override
                public void doClick(View source) {
                    ViewBindingUtils.b(source, "doClick", 0, "onArtistSwapClick", 0, UWButton.class);
                    fragment.onArtistSwapClick();
                }
            });
        }

        // Same optional pattern as the artist swap button, with taps going to onScheduleSwapClick
        // and the view kept in scheduleSwapView.
        final View scheduleSwapButton = source.findViewById(R.id.header_swap_schedule_button);
        fragment.mScheduleSwapButton = ViewBindingUtils.c
            (scheduleSwapButton, R.id.header_swap_schedule_button, "field 'mScheduleSwapButton'", UWButton.class);

        if (scheduleSwapButton != null)
        {
            this.scheduleSwapView = scheduleSwapButton;
            scheduleSwapButton.setOnClickListener(new DebouncingOnClickListener()
            {
                @Override
                public void doClick(View source) {
                    ViewBindingUtils.b(source, "doClick", 0, "onScheduleSwapClick", 0, UWButton.class);
                    fragment.onScheduleSwapClick();
                }
            });
        }

        final View artistTimesButton = source.findViewById(R.id.header_swap_artist_times_button);
        fragment.mArtistTimesButton = ViewBindingUtils.c
            (artistTimesButton, R.id.header_swap_artist_times_button, "field 'mArtistTimesButton'", UWButton.class);

        if (artistTimesButton != null)
        {
            this.artistTimesView = artistTimesButton;
            artistTimesButton.setOnClickListener(new DebouncingOnClickListener()
            {
                @Override
                public void doClick(View source) {
                    ViewBindingUtils.b(source, "doClick", 0, "onArtistTimesClick", 0, UWButton.class);
                    fragment.onArtistTimesClick();
                }
            });
        }

        // This button's view is remembered in artistListView and its taps go to onArtistNameClick.
        final View artistSortButton = source.findViewById(R.id.header_swap_artist_abc_button);
        fragment.mArtistListButton = ViewBindingUtils.c
            (artistSortButton, R.id.header_swap_artist_abc_button, "field 'mArtistListButton'", UWButton.class);

        if (artistSortButton != null)
        {
            this.artistListView = artistSortButton;
            artistSortButton.setOnClickListener(new DebouncingOnClickListener()
            {
                @Override
                public void doClick(View source) {
                    ViewBindingUtils.b(source, "doClick", 0, "onArtistNameClick", 0, UWButton.class);
                    fragment.onArtistNameClick();
                }
            });
        }

        // The stages button is bound as a field only, with no listener, so it needs no tracking
        // view and unbind just nulls the field.
        fragment.mArtistStagesButton = ViewBindingUtils.c
            (source.findViewById(R.id.header_swap_artist_stages_button),
                R.id.header_swap_artist_stages_button, "field 'mArtistStagesButton'", UWButton.class);
    }

    /**
     * Fails loudly on a second call instead of doing nothing, because target is already null by
     * then.
     */
    @Override
    public void unbind()
    {
        UWLineupListStageFragment fragment = this.target;
        if (fragment == null)
            throw new IllegalStateException("Bindings already cleared.");

        target = null;
        fragment.mRecyclerView = null;
        fragment.mHeaderContainer = null;
        fragment.mHeaderImageView = null;
        fragment.mHeaderTitleView = null;
        fragment.mHeaderView = null;
        fragment.mListSwapButton = null;
        fragment.mScheduleSwapButton = null;
        fragment.mArtistTimesButton = null;
        fragment.mArtistListButton = null;
        fragment.mArtistStagesButton = null;
        // These checks mirror the constructor: a button missing from the layout never got a
        // listener, so there is nothing to detach.
        if (artistSwapView != null)
        {
            artistSwapView.setOnClickListener(null);
            artistSwapView = null;
        }

        if (scheduleSwapView != null)
        {
            scheduleSwapView.setOnClickListener(null);
            scheduleSwapView = null;
        }

        if (artistTimesView != null)
        {
            artistTimesView.setOnClickListener(null);
            artistTimesView = null;
        }

        if (artistListView != null)
        {
            artistListView.setOnClickListener(null);
            artistListView = null;
        }
    }
}
