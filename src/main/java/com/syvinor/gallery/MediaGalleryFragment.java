/*
 * Shows one chat's media in a sticky-header list and lets the hosting activity own the selection
 * state. onViewCreated builds the cursor adapter, reads the chat id from the activity and
 * registers mediaDataObserver with mediaStore. onDestroyView undoes both, so the two calls must
 * stay paired. Clicks and long presses look up the tapped MediaListItem and pass its message to
 * the GalleryHost activity, and checkboxes read their checked state back from it.
 * notifyMediaRemoved refreshes the adapter only when a change touches the chat shown here.
 */
package com.syvinor.gallery;

import X.ActivityTransitions;
import X.ChatUtils;
import X.DataObserverRegistry;
import X.Flags;
import X.GalleryHost;
import X.GalleryIntentBuilder;
import X.GalleryListener;
import X.Iterators;
import X.JabberId;
import X.Lists;
import X.ListItem;
import X.MediaAdapter;
import X.MediaCursorAdapter;
import X.MediaDataObserver;
import X.MediaListEvent;
import X.MediaListItem;
import X.MediaLoader;
import X.MediaManager;
import X.MediaMessage;
import X.MediaSelectionCallback;
import X.MediaSelectionCheckBox;
import X.MediaStore;
import X.MessageStore;
import X.ObserverFactory;
import X.Preconditions;
import X.Protocol;
import X.RunnableFactory;
import X.SelectionCallback;
import X.SelectionCheckBox;
import X.ShareLauncher;
import X.ViewUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.syvinor.R;
import com.syvinor.StickyHeadersRecyclerView;
import com.syvinor.scroller.RecyclerFastScroller;

import java.util.Collection;
import java.util.Iterator;

public class MediaGalleryFragment extends Hilt_MediaGalleryFragment implements GalleryListener {

    public MediaStore mediaStore;
    public MessageStore messageStore;
    public MediaCursorAdapter cursorAdapter;
    public DataObserverRegistry dataObserverRegistry;
    public MediaManager mediaManager;
    public MediaLoader mediaLoader;
    public JabberId chatId;
    /**
     * Created once per fragment instance, so the same observer is registered on each view creation
     * and unregistered on each view destruction.
     */
    public final MediaDataObserver mediaDataObserver = ObserverFactory.create(this, 21);

    /**
     * A non-empty collection takes priority over jabberId: for example, with collection {A, B} and
     * chatId B, the loop reaches B and refreshes, while {A, C} returns without refreshing. Null
     * entries are skipped. With a null or empty collection, a null jabberId always refreshes and a
     * non-null one refreshes only if it equals chatId. A null adapter does nothing.
     */
    public static void notifyMediaRemoved(MediaGalleryFragment fragment, MediaAdapter adapter, JabberId jabberId, Collection<JabberId> collection) {
        if (adapter != null) {
            if (collection != null && !collection.isEmpty()) {
                // Only refresh when one of the affected chats is the one shown here
                Iterator<JabberId> iterator = collection.iterator();
                JabberId jabberId2;
                do {
                    if (!iterator.hasNext()) {
                        return;
                    }
                    jabberId2 = Iterators.nextJid(iterator);
                } while (jabberId2 == null || !jabberId2.equals(fragment.chatId));
            } else if (jabberId != null && !jabberId.equals(fragment.chatId)) {
                return;
            }
            adapter.refresh();
            // Queues a follow-up task on the fragment's handler after the adapter refresh, instead
            // of running it inline.
            fragment.handler.post(RunnableFactory.create(fragment, 41));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the registration made at the end of onViewCreated, so repeated view creation
        // does not stack observers.
        mediaStore.unregisterObserver(mediaDataObserver);
        MediaCursorAdapter mediaCursorAdapter = this.cursorAdapter;
        if (mediaCursorAdapter != null) {
            mediaCursorAdapter.release();
            // Clearing the field makes a later onDestroyView skip the release through the null
            // check above.
            this.cursorAdapter = null;
        }
    }


    @Override
    public void onViewCreated(Bundle bundle, View view) {
        super.onViewCreated(bundle, view);
        this.cursorAdapter = new MediaCursorAdapter(this.dataContext, false);
        JabberId jabberId = ChatUtils.getChatId(requireActivity());
        // The chat id must be present, because notifyMediaRemoved filters every change against
        // chatId.
        Preconditions.checkNotNull(jabberId);
        this.chatId = jabberId;
        StickyHeadersRecyclerView stickyHeadersRecyclerView = this.recyclerView;
        if (stickyHeadersRecyclerView != null) {
            ViewUtils.setVisible(stickyHeadersRecyclerView, true);
        }
        View requireView = requireView();
        ViewUtils.setVisible(requireView.findViewById(R.id_2.no_media), true);
        setEmpty(false);
        // The header provider and fast scroller are only wired when the host is
        // MediaGalleryActivity; other hosts get neither.
        if (requireActivity() instanceof MediaGalleryActivity) {
            this.recyclerView.setHeaderProvider(((MediaGalleryActivity) requireActivity()).headerProvider);
            ((RecyclerFastScroller) view.findViewById(R.id_2.scroller)).setAppBarLayout((CoordinatorLayout) requireActivity().findViewById(R.id_2.coordinator), (AppBarLayout) requireActivity().findViewById(R.id_2.appbar));
        }
        // Registration happens after chatId is assigned, so chatId is already set once the
        // observer is in place.
        this.mediaStore.registerObserver(this.mediaDataObserver);
    }

    @Override
    public SelectionCheckBox createSelectionAdapter() {
        MediaSelectionCheckBox checkBox = new MediaSelectionCheckBox(getActivity());
        checkBox.mode = 2;
        return checkBox;
    }

    @Override
    public SelectionCallback createSelectionCallback() {
        return new MediaSelectionCallback(this, 0);
    }

    @Override
    public void bindSelectionCheckbox(ListItem listItem, SelectionCheckBox selectionCheckBox) {
        Protocol protocol = ((MediaListItem) listItem).item;
        if (protocol == null) {
            return;
        }
        // Outside selection mode, binding leaves the checkbox untouched.
        if (!this.isSelectionMode()) {
            return;
        }
        // The checked state comes from the host rather than the checkbox, so a rebound row shows
        // the activity's current selection.
        selectionCheckBox.setChecked(((GalleryHost) this.getActivity()).isSelected(protocol));
    }

    @Override
    public boolean isSelectionMode() {
        // Assumes the activity implements GalleryHost; the cast fails otherwise.
        return ((GalleryHost) getActivity()).isSelecting();
    }


    @Override
    public boolean onItemLongClick(int i) {
        MediaAdapter mediaAdapter = (MediaAdapter) this.adapter;
        if (mediaAdapter == null) {
            return false;
        }
        MediaListItem item = (MediaListItem) Lists.get(mediaAdapter.items, i);
        // While a load is pending and position i has no item yet, the item is built on demand,
        // unless Flags.isEnabled() is true, which returns false instead.
        if (mediaAdapter.pendingLoad != null) {
            if (item == null) {
                if (Flags.isEnabled()) {
                    return false;
                }
                item = MediaAdapter.buildItem(mediaAdapter, i);
            }
        }
        if (item == null) {
            return false;
        }
        MediaMessage mediaMessage = item.item;
        if (mediaMessage == null) {
            return false;
        }

        // Whether the long press is consumed is decided entirely by the host.
        return ((GalleryHost) getActivity()).onLongPress(mediaMessage);
    }

    @Override
    public boolean onItemClick(ListItem listItem, SelectionCheckBox selectionCheckBox) {
        MediaMessage message = ((MediaListItem) listItem).item;
        if (message == null) {
            return false;
        }

        boolean isMode = isSelectionMode();

        GalleryHost host = (GalleryHost) getActivity();
        // In selection mode a tap toggles the message in the host, then reads the new state back
        // into the checkbox and consumes the click.
        if (isMode) {
            host.toggleSelection(message);
            selectionCheckBox.setChecked(host.isSelected(message));
            return true;
        }

        // Outside selection mode, a tap opens the viewer at this item.
        Protocol protocol = ((MediaListItem) listItem).item;
        // The viewer intent is scoped to chatId and starts at the tapped message's jid. The same
        // intent and checkbox view go to both the transition start and ShareLauncher.
        GalleryIntentBuilder builder = new GalleryIntentBuilder(this.requireActivity());
        builder.enableSelection = true;
        builder.chatJid = this.chatId;
        builder.startJid = protocol.jid;
        builder.mediaType = 2;
        builder.requestCode = 34;
        Intent intent = builder.build();
        ActivityTransitions.start(this.requireActivity(), intent, selectionCheckBox);
        Context context = this.getContext();
        ShareLauncher.launch(this.requireActivity(), context, intent, selectionCheckBox, protocol);

        return true;
    }
    @Override
    public void onRefresh() {
        this.refresh();
    }
    @Override
    public void onMediaListChanged(MediaListEvent event) {}

}
