/*
 * Shows one profile's Instagram feed, fetched as JSON, in a RecyclerView with one row per post and
 * a swipeable media gallery under each post. onViewCreated reads the "handle" argument, creates
 * the image loaders and scroll listeners, then calls loadFeed, whose callback hands the "posts"
 * array to bindPosts; the adapter then calls bindItemView for each row. Every gallery page load
 * gets the ID postPosition * 100 + page index, and mediaPositions records these IDs per row so
 * GalleryScrollPrefetcher can cancel and resume them as rows leave and enter view. A local
 * "STOP_PLAYBACK" broadcast, registered from onResume to onStop, stops the current video of every
 * stored gallery adapter.
 */
package com.syvinor.fragments.worldwide.social;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.syvinor.R;
import com.syvinor.activities.global.UWWebViewActivity;
import com.syvinor.uwcore.adapters.SectionedAdapter;
import com.syvinor.uwcore.fragments.base.BaseFragment;
import com.syvinor.uwcore.images.ImageLoader;
import com.syvinor.uwcore.images.ImageScrollListener;
import com.syvinor.uwcore.managers.UWThemeManager;
import com.syvinor.uwcore.ui.buttons.UWImageButton;
import com.syvinor.uwcore.ui.html.UWHTMLTextView;
import com.syvinor.uwcore.ui.indicator.UWActivityIndicator;
import com.syvinor.uwcore.ui.indicator.UWActivityIndicator$AnimationType;
import com.syvinor.uwcore.ui.players.UWVideoPlayerView;
import com.syvinor.uwcore.ui.tabstrip.UWPageIndicatorTabStrip;
import com.syvinor.uwcore.ui.text.LinkMovement;
import com.syvinor.uwcore.utils.DeviceUtils;
import com.syvinor.uwcore.utils.UrlHandler;

import com.eclipsesource.json.JsonArray;
import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;
import d.f.a.e.e.q.e_2;
import unnamed.JsonRequest;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.WeakHashMap;

/**
 * Acts as the row binder for its own SectionedAdapter, and as both link callbacks, which open only
 * links starting with "http" in UWWebViewActivity.
 */
public class UWSocialInstagramFragment extends BaseFragment implements SectionedAdapter.HeaderBinder, UrlHandler.OpenListener, LinkMovement.LinkListener {

    /**
     * These views are injected from their ids; loadFeed and bindItemView use them directly, so
     * they must be bound before onViewCreated starts a load.
     */
    @BindView(R.id.uw_parent_view) public ConstraintLayout mParentLayout;
    @BindView(R.id.uw_notice_textview) public TextView mNoticeTextView;
    @BindView(R.id.uw_swipe_refresh_layout) public SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.social_recycler_view) public RecyclerView mRecyclerView;

    /**
     * Created in onViewCreated and held only weakly, so every use checks both the reference and
     * get() for null before showing or dismissing it.
     */
    public WeakReference<UWActivityIndicator> loadingOverlay;
    /**
     * imageLoader serves profile pictures and is driven by ImageScrollListener; galleryImageLoader
     * serves gallery pages and is driven by GalleryScrollPrefetcher. Each loader's url, target and
     * flags are set just before each load call, so one configure-then-load sequence must not
     * interleave with another.
     */
    public ImageLoader imageLoader, galleryImageLoader;
    public LinearLayoutManager layoutManager;
    /**
     * Latest "posts" array from the feed, replaced wholesale by bindPosts and read by getItemCount
     * and bindItemView; null until the first successful load.
     */
    public JsonArray posts;
    /**
     * Gallery adapter per post row, read only by the stop-playback receiver; weak keys let an
     * entry drop once nothing else holds its Integer key.
     */
    public WeakHashMap<Integer, GalleryPagerAdapter> pagerAdapters = new WeakHashMap<>();
    /**
     * Row index to that row's gallery load IDs, in insertion order; GalleryScrollPrefetcher copies
     * the key set before walking it.
     */
    public Map<Integer, List<Integer>> mediaPositions = new LinkedHashMap<>();

    /**
     * Set from the "handle" argument and substituted into the social_url string together with
     * "instagram".
     */
    public String profileHandle;
    /**
     * Screen width minus twice default_row_padding; every gallery pager and page takes this width,
     * and its height is scaled from the media's aspect ratio.
     */
    public int pageWidth;

    /**
     * Android recreates fragments through a public no-argument constructor, so arguments travel
     * only in the Bundle set by newInstance.
     */
    public UWSocialInstagramFragment(){}

    /**
     * onViewCreated reads "handle" back. Without it no feed is ever requested.
     */
    public static Fragment newInstance(int position, String handle) {
        Bundle bundle = new Bundle();
        bundle.putInt("uniqueId", position);
        bundle.putString("handle", handle);

        Fragment fragment = new UWSocialInstagramFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    // BroadcastReceiver
    public BroadcastReceiver stopPlaybackReceiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
            // The filter already matches "STOP_PLAYBACK"; the case-insensitive check repeats it.
            // Adapters whose weak key was collected no longer appear in values() and are skipped.
            if (intent != null && intent.getAction() != null && intent.getAction().equalsIgnoreCase("STOP_PLAYBACK")) {

                if (pagerAdapters != null) {
                    for (GalleryPagerAdapter pagerAdapter : pagerAdapters.values()) {
                        if (pagerAdapter != null && pagerAdapter.videoPlayer != null)
                            pagerAdapter.videoPlayer.stopPlayback();
                    }
                }
            }
        }
    };

    /**
     * Passing true shows the overlay on the first load; pull-to-refresh passes false because the
     * SwipeRefreshLayout already shows its own spinner.
     */
    private void loadFeed(boolean showLoadingOverlay) {

        if (getContext() == null)
            return;

        // When offline, no request is made: the list is hidden, the notice names the service, and
        // any refresh spinner is ended.
        if (!DeviceUtils.isOnline()) {
            mRecyclerView.setVisibility(View.GONE);
            mNoticeTextView.setVisibility(View.VISIBLE);
            mNoticeTextView.setText((getString(R.string.notice_social_no_internet_connection, "Instagram")));

            if (mRefreshLayout != null)
                mRefreshLayout.setRefreshing(false);

            return;
        }

        // The overlay is attached to the parent layout only when it was asked for and the fragment
        // is still attached to an activity.
        if (getActivity() != null && loadingOverlay != null && loadingOverlay.get() != null && showLoadingOverlay) {
            loadingOverlay.get().attachTo(mParentLayout);
            loadingOverlay.get().show();
        }

        // The feed URL comes from the social_url format string filled with the service name and
        // the stored handle.
        String url = getString(R.string.social_url, "instagram", profileHandle);

        // The callback dismisses the overlay and ends refreshing whatever the outcome; only a
        // successful object result that has a "posts" member reaches bindPosts, so a failed load
        // leaves the current list untouched.
        JsonRequest.fetch(getContext(), url, null,
        (success, result, messages) -> {

            if (loadingOverlay != null && loadingOverlay.get() != null)
                loadingOverlay.get().dismiss();

            if (mRefreshLayout != null)
                mRefreshLayout.setRefreshing(false);

            if (success && result != null && result.isObject()) {

                JsonObject response = result.asObject();

                if (response.get("posts") != null)
                    bindPosts(response.get("posts").asArray());
            }
        });
    }

    private void bindPosts(JsonArray results) {

        // The fetch callback can return after the view is gone; without a RecyclerView there is
        // nothing to bind.
        if (mRecyclerView == null)
            return;

        // posts is replaced before the adapter is created or notified, so item counts read the new
        // size.
        posts = results;

        mRecyclerView.setVisibility(View.VISIBLE);
        mNoticeTextView.setVisibility(View.GONE);

        // The adapter is built once with the row layout and its view ids; later loads only notify
        // it, which rebinds every row through bindItemView.
        if (mRecyclerView.getAdapter() == null) {

            // This fragment is passed as the SectionedAdapter.HeaderBinder, so the adapter calls
            // back into getSpanCount, getItemCount and bindItemView.
            SectionedAdapter feedAdapter = new SectionedAdapter(R.layout.lv_item_social_instagram,
            new int[]{
                R.id.social_profile_image,
                R.id.social_profile_name,
                R.id.social_post_added,
                R.id.social_message,
                R.id.social_gallery_pager,
                R.id.social_gallery_page_indicator
            }, this, null);

            mRecyclerView.setAdapter(feedAdapter);

        } else {

            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /*
     |
     | HeaderBinder
     |
    */

    @Override
    public void bindItemView(SectionedAdapter.ChildViewHolder holder,
                             SectionedAdapter.ChildPosition childPosition) {

        // Rows can still be bound after the fragment loses its context, which getString and the
        // view constructors need.
        if (getContext() == null)
            return;

        // childPosition.row indexes posts directly and also keys mediaPositions and
        // pagerAdapters.
        JsonValue jsonElement = this.posts.get(childPosition.row);
        // A posts entry that is not a JSON object is skipped entirely.
        if (jsonElement.isObject()) {

            JsonObject postObject = jsonElement.asObject();

            String retweetedName = null;
            // For a retweet, the name comes from the outer post's "user", then postObject switches
            // to the nested "retweet" object, so the name, date, text and media below all come
            // from the retweeted post.
            if (postObject.get("retweet") != null && postObject.get("retweet").isObject()) {

                JsonValue jsonUser = postObject.get("user");
                if (jsonUser.isObject()) {

                    JsonObject userObject = jsonUser.asObject();
                    retweetedName = userObject.get("name").asString();
                }

                postObject = postObject.get("retweet").asObject();
            }

            // The container is hidden whenever there is no retweet name, so a recycled row does
            // not keep the previous post's banner.
            View retweetedContainer = holder.findViewById(R.id.social_retweeted_container);
            if (retweetedContainer != null) {

                if (retweetedName != null) {

                    retweetedContainer.setVisibility(View.VISIBLE);

                    AppCompatTextView retweetedTextView = (AppCompatTextView) holder.findViewById(R.id.social_retweeted);
                    if (retweetedTextView != null)
                        retweetedTextView.setText(getString(R.string.social_user_retweeted, retweetedName));

                } else {

                    retweetedContainer.setVisibility(View.GONE);
                }
            }

            // Both default to empty strings, so a post without a user object shows a blank name.
            String postName = "", profilePicture = "";
            JsonValue jsonUser = postObject.get("user");

            if (jsonUser.isObject()) {

                JsonObject userObject = jsonUser.asObject();

                postName = userObject.get("full_name").asString();

                if (userObject.get("profile_picture") != null && userObject.get("profile_picture").isString())
                    profilePicture = userObject.get("profile_picture").asString();
            }

            AppCompatTextView nameTextView = (AppCompatTextView) holder.findViewById(R.id.social_profile_name);
            if (nameTextView != null)
                nameTextView.setText(postName);

            AppCompatTextView dateTextView = (AppCompatTextView) holder.findViewById(R.id.social_post_added);
            // "created" is read as an object holding "date" and "timezone" strings; the zone ID is
            // appended after a space so the text matches the trailing " z" of the pattern.
            if (dateTextView != null && postObject.get("created") != null) {

                JsonObject dateObject = postObject.get("created").asObject();
                if (dateObject != null) {

                    String date = dateObject.get("date").asString();
                    String timezone_type = dateObject.get("timezone").asString();
                    TimeZone tz = TimeZone.getTimeZone(timezone_type);

                    dateTextView.setVisibility(View.VISIBLE);

                    try {
                        // Any exception while parsing or formatting hides the date view rather
                        // than failing the bind.
                        Date lastLoginDate = e_2.C(tz != null ? date + String.format(" %s", tz.getID()) : date + String.format(" %s", timezone_type), "yyyy-MM-dd HH:mm:ss z", null);
                        if (lastLoginDate != null) {

                            String theString = e_2.b1(lastLoginDate, 0, 3, Locale.getDefault(), TimeZone.getDefault());
                            dateTextView.setText(theString);
                        }
                    } catch (Exception ex) {

                        ex.printStackTrace();
                        dateTextView.setVisibility(View.GONE);
                    }
                }
            }

            // The text is cleared first so a recycled row shows no stale message when the new post
            // has none or an empty one.
            UWHTMLTextView messageTextView = (UWHTMLTextView) holder.findViewById(R.id.social_message);
            if (messageTextView != null)
                messageTextView.setText("");
            if (messageTextView != null && postObject.get("text") != null && postObject.get("text").isString()) {

                String postMessage = postObject.get("text").asString();
                if (!postMessage.equalsIgnoreCase("")) {

                    // LinkMovement is a shared instance; pointing its listener at this fragment
                    // routes clicks to onLinkClicked, and onDestroyView clears it again.
                    LinkMovement linkMovement = LinkMovement.getInstance();
                    linkMovement.listener = this;
                    messageTextView.setMovementMethod(linkMovement);
                    messageTextView.setHtmlText(postMessage);
                }
            }

            // Each load is keyed by row index; while the list is scrolling the load is deferred
            // with loadLater, otherwise it starts at once.
            ImageView profileImageView = (ImageView) holder.findViewById(R.id.social_profile_image);
            if (profileImageView != null) {

                imageLoader.url = profilePicture;

                if (imageLoader.url != null) {

                    imageLoader.target = profileImageView;
                    imageLoader.placeholderResId = R.drawable.ic_placeholder_layer_list;
                    imageLoader.fade = true;

                    if (mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {

                        imageLoader.load(childPosition.row);

                    } else {

                        imageLoader.loadLater(childPosition.row);
                    }
                }
            }

            final ViewPager viewPager = (ViewPager) holder.findViewById(R.id.social_gallery_pager);
            final UWPageIndicatorTabStrip pageIndicator = (UWPageIndicatorTabStrip) holder.findViewById(R.id.social_gallery_page_indicator);

            // A row whose post has no media shows no gallery.
            if (viewPager != null) {
                // Setting a null adapter makes ViewPager destroy the previous post's pages through
                // destroyItem before this row is reused.
                viewPager.setAdapter(null);
                viewPager.setVisibility(View.GONE);
            }
            if (pageIndicator != null)
                pageIndicator.setVisibility(View.GONE);

            if (viewPager != null && postObject.get("media") != null && postObject.get("media").isObject()) {

                int postPosition = childPosition.row;

                JsonObject mediaObject = postObject.get("media").asObject();
                // Pages are collected images first, then videos, so a post with two images and one
                // video gets three pages in that order. Each image prefers "full" over "standard",
                // each video prefers "normal" over "low_res", and a "type" tag is added so
                // instantiateItem knows which view to build.
                JsonArray mediaArray = new JsonArray();

                if (mediaObject.get("images") != null && mediaObject.get("images").isArray()) {

                    for (JsonValue jsonElement1 : mediaObject.get("images").asArray()) {

                        if (jsonElement1.isObject()) {

                            JsonObject imageObject = jsonElement1.asObject();
                            if (imageObject.get("full") != null) {

                                JsonObject fullImageObject = imageObject.get("full").asObject();
                                fullImageObject.add("type", "image");
                                mediaArray.add(fullImageObject);

                            } else if (imageObject.get("standard") != null) {

                                JsonObject stdImageObject = imageObject.get("standard").asObject();
                                stdImageObject.add("type", "image");
                                mediaArray.add(stdImageObject);
                            }
                        }
                    }
                }

                if (mediaObject.get("videos") != null && mediaObject.get("videos").isArray()) {

                    for (JsonValue jsonElement1 : mediaObject.get("videos").asArray()) {

                        if (jsonElement1.isObject()) {

                            JsonObject vidsObject = jsonElement1.asObject();
                            if (vidsObject.get("normal") != null) {

                                JsonObject normalVidsObject = vidsObject.get("normal").asObject();
                                normalVidsObject.add("type", "video");
                                mediaArray.add(normalVidsObject);

                            } else if (vidsObject.get("low_res") != null) {

                                JsonObject stdVidsObject = vidsObject.get("low_res").asObject();
                                stdVidsObject.add("type", "video");
                                mediaArray.add(stdVidsObject);
                            }
                        }
                    }
                }

                // IDs match the ones instantiateItem uses: row 4 with three pages gets 400, 401
                // and 402.
                if (mediaArray.size() > 0) {

                    List<Integer> unique = new ArrayList<>();
                    int arraySize = mediaArray.size();
                    for (int a = 0; a < arraySize; a++) {

                        Integer uniqueValue = (postPosition * 100) + a;
                        unique.add(uniqueValue);
                    }

                    // Rebinding the same position replaces its ID list.
                    // The same key object goes into both maps, so mediaPositions keeps the
                    // pagerAdapters key reachable.
                    Integer positionKey = postPosition;
                    mediaPositions.put(positionKey, unique);

                    // The first item's size sets the pager height: w 1080 and h 1350 give a ratio
                    // of 1.25, so with pageWidth 1000 the pager is 1250 pixels tall.
                    JsonObject sizeObject = mediaArray.get(0).asObject().get("size").asObject();

                    float width = sizeObject.get("w").asFloat();
                    float height = sizeObject.get("h").asFloat();

                    float aspectRatio = height / width;

                    width = (float)pageWidth;
                    height = aspectRatio * width;

                    viewPager.getLayoutParams().width = pageWidth;
                    viewPager.getLayoutParams().height = (int)height;

                    // A new adapter is made on every bind and stored under the same key, replacing
                    // the one from an earlier bind of this row.
                    GalleryPagerAdapter pagerAdapter = new GalleryPagerAdapter(postPosition, mediaArray);
                    viewPager.setAdapter(pagerAdapter);
                    viewPager.setVisibility(View.VISIBLE);
                    pagerAdapters.put(positionKey, pagerAdapter);

                    if (pageIndicator != null) {

                        // A single page needs no indicator, so it is shown only for two or more.
                        if (mediaArray.size() > 1) {

                            pageIndicator.setVisibility(View.VISIBLE);

                        } else {

                            pageIndicator.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    @Override
    public int getSpanCount(SectionedAdapter adapter) {
        // One column, so the feed lays out as a single vertical list.
        return 1;
    }

    @Override
    public int getItemCount(SectionedAdapter adapter, int column) {
        // Reports zero rows until the first successful load sets posts.
        return posts != null ? posts.size() : 0;
    }

    /*
     |
     | Lifecycle
     |
    */

    @Override
    public void onPause() {
        super.onPause();

        // Dismissing here keeps the overlay from staying attached while the fragment is not in the
        // foreground.
        if (loadingOverlay != null && loadingOverlay.get() != null)
            loadingOverlay.get().dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();

        // This registration is paired with the unregister in onStop, so the receiver is only active
        // between those two callbacks.
        if (getContext() != null)
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(stopPlaybackReceiver, new IntentFilter("STOP_PLAYBACK"));
    }

    @Override
    public void onStop() {
        super.onStop();

        if (getContext() != null)
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(stopPlaybackReceiver);
    }

    @Override
    public void onDestroyView() {
        // Clearing before super.onDestroyView stops the shared LinkMovement from pointing at this
        // fragment once its views are gone.
        LinkMovement.getInstance().clearListener(this);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (getContext() == null)
            return;

        // Loaders and the layout manager are created before the scroll listeners that use them;
        // GalleryScrollPrefetcher reads layoutManager on every scroll state change.
        imageLoader = new ImageLoader(getContext());
        galleryImageLoader = new ImageLoader(getContext());
        layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(false);

        mRecyclerView.addOnScrollListener(new ImageScrollListener(imageLoader));
        mRecyclerView.addOnScrollListener(new GalleryScrollPrefetcher(galleryImageLoader));

        mRecyclerView.addItemDecoration(new SectionedAdapter.DividerDecoration(getResources().getDimensionPixelSize(R.dimen.lv_divider_height), b.i.f.ContextResources.b(getContext(), R.color.DividerColor)));

        // Without arguments the list is set up but no feed is ever requested.
        if (getArguments() == null)
            return;

        String handle = getArguments().getString("handle", null);
        if (handle != null) {

            profileHandle = handle;

            // For example, a 1080-pixel-wide screen with 16-pixel row padding gives 1080 - 32 =
            // 1048.
            pageWidth = getResources().getDisplayMetrics().widthPixels - (getResources().getDimensionPixelSize(R.dimen.default_row_padding) * 2);

            loadingOverlay = new WeakReference<>(new UWActivityIndicator(getContext(),
            getContext().getDrawable(R.drawable.ic_ultra_logo_icon_black_24dp), null, UWActivityIndicator$AnimationType.HEARTBEAT, false, getString(R.string.loading_social_feed), com.syvinor.uwcore.R.style.Widget_UWCore_UWActivityIndicator, null));

            mRefreshLayout.setColorSchemeColors(UWThemeManager.getInstance().getActiveTheme().getPrimaryColor(), UWThemeManager.getInstance().getActiveTheme().getSecondaryColor());
            // Pull-to-refresh reloads without the overlay, since the refresh spinner is already
            // showing.
            mRefreshLayout.setOnRefreshListener(() -> loadFeed(false));

            // The first load shows the overlay created just above.
            loadFeed(true);
        }
    }

    @Override
    public void onPageShown() {

    }

    @Override
    public void onPageHidden() {

    }

    /*
     |
     | Open Listener
     |
     */

    @Override
    public void openLink(String link) {

        // startsWith("http") accepts both http and https; any other link is ignored.
        if (getActivity() != null && link != null && link.startsWith("http")) {

            Intent myIntent = new Intent(getActivity(), UWWebViewActivity.class);
            myIntent.putExtra("url", link);
            startActivity(myIntent, null);
        }
    }
    /*
     |
     | Link Listener
     |
     */

    @Override
    public void onLinkClicked(TextView target, View view, String url) {

        // Links tapped in a post's message get the same handling as openLink: only those starting
        // with "http" open in UWWebViewActivity under the "url" extra.
        if (getActivity() != null && url != null && url.startsWith("http")) {

            Intent myIntent = new Intent(getActivity(), UWWebViewActivity.class);
            myIntent.putExtra("url", url);
            startActivity(myIntent, null);
        }
    }

    /*
     |
     | Gallery Pager Scroll Prefetcher (extends ImageScrollListener)
     |
     */

    public class GalleryScrollPrefetcher extends ImageScrollListener {

        /**
         * Overrides onScrollStateChanged without calling super, so only the logic below drives
         * galleryImageLoader.
         */
        public GalleryScrollPrefetcher(ImageLoader imageLoader) {
            super(imageLoader);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recycler, int scrollState) {

            // With no visible rows both positions are -1, so no row key falls in the range.
            int firstVisible = layoutManager.findFirstVisibleItemPosition();
            int lastVisible = layoutManager.findLastVisibleItemPosition();

            switch (scrollState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    // When scrolling stops with loads pending, every gallery ID of each row in the
                    // visible range is resumed. With rows 2 to 4 visible, row 3's IDs 300, 301 and
                    // so on are resumed.
                    if (galleryImageLoader.pending.size() > 0) {
                        List<Integer> keyList = new ArrayList<>(mediaPositions.keySet());
                        for (int key : keyList) {

                            if (key >= firstVisible && key <= lastVisible) {

                                List<Integer> mediaIDs = mediaPositions.get(key);
                                for (int mediaID : mediaIDs)
                                    galleryImageLoader.resume(mediaID);
                            }
                        }
                    }
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:

                    // The key set is copied before iterating, so binding rows that put new entries
                    // into mediaPositions cannot disturb the loop.
                    List<Integer> keyList = new ArrayList<>(mediaPositions.keySet());
                    for (int key : keyList) {

                        // When a drag starts, gallery loads are cancelled for every post outside
                        // the first to the last visible positions.
                        if (key < firstVisible || key > lastVisible) {

                            List<Integer> mediaIDs = mediaPositions.get(key);
                            for (int mediaID : mediaIDs)
                                galleryImageLoader.cancel(mediaID);
                        }
                    }
                    break;
                // Settling neither cancels nor resumes; the idle state that follows resumes what
                // is visible.
                case RecyclerView.SCROLL_STATE_SETTLING:
                    break;
            }

        }
    }

    /*
     |
     | Gallery Pager Adapter (Nested Class)
     |
     */

    public class GalleryPagerAdapter extends PagerAdapter {

        /**
         * Holds one post's gallery items. Only the most recently created video page is kept in
         * videoPlayer, so stop acts on that one player; each page's player is released with its page.
         */
        public JsonArray media;
        public UWVideoPlayerView videoPlayer;
        public int postPosition;

        /**
         * postPosition gives this adapter's pages the same ID base as the row's mediaPositions
         * entry.
         */
        public GalleryPagerAdapter(int position, JsonArray array) {

            postPosition = position;
            media = array;
        }

        /**
         * Starting a drag of the feed stops this adapter's current video.
         */
        public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:

                        if (videoPlayer != null)
                            videoPlayer.stopPlayback();
                    break;
                }
            }
        };

        @Override
        public boolean isViewFromObject(View view, Object object) {

            // Each page is keyed by the view returned from instantiateItem, so a page matches only that same
            // view.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // The listener is added for each page created here and removed in destroyItem when a page is
            // destroyed.
            mRecyclerView.addOnScrollListener(scrollListener);

            // Each media item carries the "type" and "size" that bindItemView put into it.
            JsonValue jsonElement = media.get(position);
            if (jsonElement.isObject()) {

                JsonObject postModel = jsonElement.asObject();

                String type = postModel.get("type").asString();

                // Get post dimensions
                JsonObject dimensions = postModel.get("size").asObject();

                float width = dimensions.get("w").asFloat();
                float height = dimensions.get("h").asFloat();

                // The same width-times-ratio sizing as the pager, so each page fills the pager's
                // width.
                float aspectRatio = height / width;

                width = (float)pageWidth;
                height = aspectRatio * width;

                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams((int)width, (int)height);

                if (type.equalsIgnoreCase("image")) {

                    ImageView imageView = new ImageView(getContext());
                    imageView.setLayoutParams(layoutParams);
                    container.addView(imageView, layoutParams);

                    String url = postModel.get("url").asString();
                    if (!url.equalsIgnoreCase("")) {

                        galleryImageLoader.url = url;
                        galleryImageLoader.target = imageView;
                        galleryImageLoader.placeholderResId = R.drawable.ic_placeholder_layer_list;
                        // Caching is turned off for gallery images only; the profile image loader
                        // keeps its own setting.
                        galleryImageLoader.cacheEnabled = false;
                        galleryImageLoader.fade = true;

                        // Same formula as bindItemView, so the prefetcher can cancel or resume
                        // exactly this page's load.
                        int uniqueValue = (postPosition * 100) + position;
                        if (mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE)  {
                            galleryImageLoader.load(uniqueValue);
                        } else {
                            galleryImageLoader.loadLater(uniqueValue);
                        }
                    }

                    // The returned ImageView is the key isViewFromObject compares against.
                    return imageView;
                }

                if (type.equalsIgnoreCase("video")) {

                    // The player is added as the first child of the frame, which is the layout
                    // destroyItem checks when releasing it.
                    RelativeLayout videoFrame = new RelativeLayout(getContext());
                    videoFrame.setLayoutParams(layoutParams);

                    // Replaces videoPlayer with this page's player, so stopPlayback and the scroll
                    // listener act on the newest video page.
                    videoPlayer = new UWVideoPlayerView(getContext(), UWVideoPlayerView.SurfaceStyle.TEXTURE, UWVideoPlayerView.ControlStyle.NONE);
                    videoPlayer.setLayoutParams(layoutParams);
                    videoPlayer.requestFocus();

                    videoFrame.addView(videoPlayer);

                    // Entity's video url
                    String url = postModel.get("url").asString();
                    if (!url.equalsIgnoreCase("")) {

                        // An empty URL leaves the player with no video, controls or progress view.
                        RelativeLayout videoControls = new RelativeLayout(getContext());
                        videoControls.setLayoutParams(layoutParams);

                        final UWImageButton playButton = new UWImageButton(getContext(), null);
                        playButton.setLayoutParams(layoutParams);
                        playButton.setBackgroundResource(R.drawable.ripple_background_transparent);
                        playButton.setImageResource(R.drawable.sl_video_play_invisible);
                        playButton.setImageTintList(b.i.f.ContextResources.c(getContext(), R.color.sl_white_white_alpha));
                        playButton.setTag(R.id.video_view_video_view, videoPlayer);
                        playButton.setId(R.id.uw_video_view_play_pause);
                        videoControls.addView(playButton);

                        // The progress bar sits in the top end corner, inset by
                        // default_corner_inset on both edges.
                        int cornerInset = getResources().getDimensionPixelSize(R.dimen.default_corner_inset);
                        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                        relativeLayoutParams.setMarginEnd(cornerInset);
                        relativeLayoutParams.topMargin = cornerInset;

                        ProgressBar videoProgress = new ProgressBar(getActivity());
                        videoProgress.setId(R.id.uw_video_view_load_view);
                        videoProgress.setLayoutParams(relativeLayoutParams);
                        videoProgress.setIndeterminate(true);
                        videoProgress.setIndeterminateTintList(b.i.f.ContextResources.c(getContext(), R.color.sl_white_white_alpha));

                        videoControls.addView(videoProgress);

                        videoPlayer.setVideoUri(Uri.parse(url));
                        videoPlayer.setControlView(videoControls);
                        videoPlayer.scaleType = 0;
                        videoPlayer.repeatMode = 1;
                        if (videoPlayer.player != null)
                            videoPlayer.player.s(0);
                    }

                    // The frame, not the player, is the page object, so destroyItem receives the
                    // frame.
                    container.addView(videoFrame, layoutParams);
                    return videoFrame;
                }
            }

            return container;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            // The page's own player is released before its view is detached, and the field is
            // cleared when it held that player.
            mRecyclerView.removeOnScrollListener(scrollListener);

            // A video page's frame has the player as child 0; it is released and removed before
            // the frame is detached, and videoPlayer is cleared only when it holds that same
            // player.
            if (object instanceof ViewGroup && ((ViewGroup)object).getChildCount() > 0 && ((ViewGroup)object).getChildAt(0) instanceof UWVideoPlayerView) {

                UWVideoPlayerView pagePlayer = (UWVideoPlayerView) ((ViewGroup)object).getChildAt(0);
                pagePlayer.releasePlayer();
                ((ViewGroup)object).removeView(pagePlayer);

                if (pagePlayer == videoPlayer)
                    videoPlayer = null;
            }

            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // Zero pages when no media was set.
            return media != null ? media.size() : 0;
        }
    }

    /*
     |
     | Fragment Views
     |
    */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout has to be chosen before super.onCreateView runs.
        layoutId = R.layout.fragment_social_recycler;
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
