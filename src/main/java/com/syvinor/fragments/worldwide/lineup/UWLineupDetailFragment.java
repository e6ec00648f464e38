/*
 * Shows the detail screen for one lineup set or one artist. The fragment reads a serialized
 * UWArtistSet, a display-status int and a part-of-set flag from its arguments, then fills in the
 * image, name, day/stage/time line, favorite and schedule states, a video thumbnail and the social
 * buttons. onViewCreated posts populateSetDetails to the root view, or runs the same steps inline
 * when there is no root, and then styles the header from the active theme. In a multi-artist set,
 * each artist row opens a new instance of this fragment with a one-artist set and partOfSet true.
 * The YouTube thumbnail path ends in r(), which keeps the loader that onDestroyView later calls
 * b() on; social and video clicks launch deep links, the web view activity or the video activity.
 */
package com.syvinor.fragments.worldwide.lineup;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.google.android.youtube.player.YouTubeThumbnailView;
import com.syvinor.R;
import com.syvinor.activities.global.UWWebViewActivity;
import com.syvinor.activities.global.UWYouTubeVideoActivity;
import com.syvinor.objects.UWArtist;
import com.syvinor.objects.UWArtistSet;
import com.syvinor.objects.UWEventData;
import com.syvinor.uwcore.managers.UWThemeManager;
import com.syvinor.uwcore.ui.buttons.UWButton;
import com.syvinor.uwcore.ui.buttons.UWImageButton;

import unnamed.HeaderDrawableBuilder;
import com.syvinor.uwcore.fragments.base.BaseFragment;
import com.syvinor.uwcore.images.ImageLoader;
import unnamed.FragmentNavigator;
import com.syvinor.uwcore.utils.DeviceUtils;
import unnamed.LineupLoader;
import d.f.a.e.e.q.e_2;
import com.google.android.youtube.player.YouTubeApiServiceUtil;
import com.google.android.youtube.player.YouTubeInitializationResult;
import d.f.a.g.a.g_2;
import d.f.a.g.a.h.r;
import d.f.a.g.a.h.t;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the two callback interfaces so the fragment can be passed as the thumbnail-view
 * callback target in populateSetDetails and also assigned as the loader listener inside r().
 */
public class UWLineupDetailFragment extends BaseFragment implements YouTubeThumbnailView.a_2, g_2.b_2 {

    // Properties
    public static final String LOG_TAG = UWLineupDetailFragment.class.getSimpleName();

    /**
     * Assigned from the "setToDisplay" argument during population and null until then, so the
     * click handlers and getTrackingProperties return early if they run before the posted
     * population has happened.
     */
    public UWArtistSet artistSet;
    /**
     * Decoded from the "artistDisplay" argument, which defaults to 1 when absent. LIST suppresses
     * the day/stage line, and TIMES also appends the set time and shows the schedule button.
     */
    public UWEventData.ArtistStatus artistStatus;
    /**
     * True only when the fragment was opened from another set's artist row through
     * onArtistClicked; it switches tracking from set fields to artist fields.
     */
    public boolean partOfSet = false;
    /**
     * Taken from the single artist whenever the id is non-empty, even when the YouTube service is
     * unavailable; onVideoPlayClicked and r() both read it.
     */
    public String youtubeVideoId;
    /**
     * Non-null only after r() has accepted a loader; onDestroyView calls b() on it when present.
     */
    public g_2 thumbnailLoader;

    // Interface

    @BindView(R.id.lu_artist_image)
    public ImageView mImageView;

    @BindView(R.id.lu_artist_name)
    public AppCompatTextView mSetNameTextView;

    @BindView(R.id.lu_set_time_holder)
    public View mSetTimeHolder;

    @BindView(R.id.lu_set_time)
    public AppCompatTextView mSetTimeTextView;

    @BindView(R.id.lu_set_artist_container)
    public LinearLayout mSetArtistsHolder;

    @BindView(R.id.lu_video_holder)
    public RelativeLayout mThumbnailHolder;

    @BindView(R.id.lu_youtube_thumb)
    public YouTubeThumbnailView mThumbnailView;

    @BindView(R.id.lu_video_play_button)
    public UWImageButton mVideoPlayButton;

    @BindView(R.id.lu_social_holder)
    public LinearLayout mSocialButtonHolder;

    /**
     * Both loops over this array dispatch on getId(), so the order of ids in the array does not
     * matter.
     */
    @BindViews({ R.id.lu_social_facebook, R.id.lu_social_twitter, R.id.lu_social_instagram, R.id.lu_social_website })
    public UWImageButton[] mSocialButtons;

    @BindView(R.id.lu_favorite_button)
    public UWImageButton mFavoriteButton;

    @BindView(R.id.lu_set_time_schedule_button)
    public UWButton mScheduleButton;

    @BindView(R.id.header_title_view)
    public AppCompatTextView mHeaderTitleView;

    @BindView(R.id.header_image_view)
    public ImageView mHeaderImageView;

    /**
     * Overload for a top-level entry: partOfSet is false, so tracking reports set_id and set_name.
     */
    public static Fragment newInstance(int uniqueId, int artistStatus, UWArtistSet set) {

        return UWLineupDetailFragment.newInstance(uniqueId, artistStatus, set, false);
    }

    public static Fragment newInstance(int uniqueId, int artistStatus, UWArtistSet set, boolean isPartOfSet) {

        // These keys must match the ones read back during population, where "artistDisplay" falls
        // back to 1 and "partOfSet" to false if missing.
        Bundle args = new Bundle();
        args.putInt("uniqueId", uniqueId);
        args.putSerializable("setToDisplay", set);
        args.putInt("artistDisplay", artistStatus);
        args.putBoolean("partOfSet", isPartOfSet);

        Fragment fragment = new UWLineupDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // Click handlers

    @OnClick({ R.id.lu_social_facebook, R.id.lu_social_twitter, R.id.lu_social_instagram, R.id.lu_social_website })
    public void onSocialClicked(UWImageButton button) {

        // Social buttons can only be reached for single-artist sets, because the holder is hidden
        // for any other list size; that is why only the first artist is consulted below.
        if (artistSet == null || artistSet.getArtists() == null || button == null) {
            return;
        }

        String url = null;
        String app = null;

        switch (button.getId()) {

            case R.id.lu_social_facebook:

                // A bare handle becomes a profile web address by prefixing the site root, while a
                // value already starting with "http" is kept unchanged; no deep link is tried for
                // this network because app stays null.
                url = artistSet.getArtists().get(0).getFacebook();
                if (url != null && !url.startsWith("http")) {
                    url = String.format("%s%s", "https://facebook.com/", url);
                }

                break;

            case R.id.lu_social_twitter:

                url = artistSet.getArtists().get(0).getTwitter();
                if (url != null && !url.startsWith("http")) {

                    // Example: a stored handle "band" yields a deep link whose screen_name is band
                    // and a web fallback made of the site root followed by band. A stored value
                    // that is already a web address yields no deep link at all.
                    app = String.format("twitter://user?screen_name=%s", url);
                    url = String.format("%s%s", "https://twitter.com/", url);
                }

                break;

            case R.id.lu_social_instagram:

                url = artistSet.getArtists().get(0).getInstagram();
                if (url != null && !url.startsWith("http")) {

                    // Same scheme as Twitter, but with a username query parameter; the web form is
                    // used only if the app route is not taken.
                    app = String.format("instagram://user?username=%s", url);
                    url = String.format("%s%s", "https://instagram.com/", url);
                }

                break;

            case R.id.lu_social_website:

                url = artistSet.getArtists().get(0).getWebsite();
                if (url != null && !url.equalsIgnoreCase("") && !url.startsWith("http")) {
                    url = String.format("%s%s", "http://", url);
                }

                break;
        }

        // Try the deep link approach:
        if (app != null) {

            Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(app));

            // Pinning the package makes canHandleIntent look for that specific app rather than any
            // handler of the custom scheme. If no app matches, execution falls through to the web
            // view with the prefixed url.
            if (button.getId() == R.id.lu_social_instagram) {
                appIntent.setPackage("com.instagram.android");
            }
            if (button.getId() == R.id.lu_social_twitter) {
                appIntent.setPackage("com.twitter.android");
            }

            if (DeviceUtils.canHandleIntent(getContext(), appIntent)) {
                startActivity(appIntent, null);
                return;
            }
        }

        // Reached when there was no deep link or no app could take it; a null or empty value, such
        // as an empty website field, ends the click silently.
        if (url == null || url.equalsIgnoreCase("")) {
            return;
        }

        if (getActivity() == null) {
            return;
        }

        // Otherwise launch web view..
        if (url.startsWith("http")) {

            // Only addresses beginning with "http" open in the in-app web view, passed under the
            // "url" extra. After the prefixing above, every non-empty value meets this.
            Intent webIntent = new Intent(getActivity(), UWWebViewActivity.class);
            webIntent.putExtra("url", url);
            startActivity(webIntent, null);
        }
    }

    @OnClick(R.id.lu_video_play_button)
    public void onVideoPlayClicked() {

        // youtubeVideoId is only assigned on the single-artist path with a non-empty id, so the
        // button does nothing for sets or for artists without a video.
        if (getActivity() == null || this.youtubeVideoId == null) {
            return;
        }

        Intent videoIntent = new Intent(getActivity(), UWYouTubeVideoActivity.class);
        videoIntent.putExtra("UWYoutubeVideoKey", this.youtubeVideoId);
        startActivity(videoIntent, null);
    }

    // Config

    @Override
    public Map<String, Object> getTrackingProperties() {

        // Returns null rather than an empty map while artistSet is unassigned, so callers must
        // accept both outcomes.
        if (this.artistSet == null) {
            return null;
        }

        Map<String, Object> params = new LinkedHashMap<>();

        // An artist opened from a set reports art_id and art_name of its one artist, while a
        // top-level set reports set_id and set_name. A part-of-set fragment whose list is null or
        // empty returns an empty map. LinkedHashMap keeps the id before the name.
        if (this.partOfSet) {

            if (this.artistSet.getArtists() != null && this.artistSet.getArtists().size() > 0) {

                params.put("art_id", this.artistSet.getArtists().get(0).getId());
                params.put("art_name", this.artistSet.getArtists().get(0).getName());
            }
        }
        else {

            params.put("set_id", this.artistSet.getId());
            params.put("set_name", this.artistSet.getName());
        }

        return params;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout id is assigned before delegating to the base class's onCreateView, whose
        // returned view is passed through unchanged.
        layoutResId = R.layout.fragment_lineup_detail;

        View ret = super.onCreateView(inflater, container, savedInstanceState);

        return ret;
    }

    /**
     * Showing or hiding the fragment triggers no work; population is driven only from
     * onViewCreated.
     */
    @Override
    @SuppressWarnings("all")
    public void onFragmentShown() {
    }

    @Override
    @SuppressWarnings("all")
    public void onFragmentHidden() {

    }

    @Override
    public void onDestroyView() {

        // Calls b() on the loader that r() kept, the same call r() makes on a loader it does not
        // keep, before the base class tears down the view.
        if (this.thumbnailLoader != null) {
            ((d.f.a.g.a.h.a_2) this.thumbnailLoader).b();
        }
        super.onDestroyView();
    }

    // Helpers

    public void updateFavoriteState(UWImageButton button, boolean add, boolean active) {

        // Acts only when add is true; with add false, neither the button nor the reload broadcast
        // is touched. "ReloadAfterLineupAction" is the same local broadcast that
        // updateScheduleButton sends, so listeners refresh after either action.
        if (add) {

            if (button != null) {
                button.setSelected(active);
            }

            if (getContext() != null) {

                Intent reloadIntent = new Intent("ReloadAfterLineupAction");
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(reloadIntent);
            }
        }
    }

    public void updateScheduleButton(UWButton button, boolean proceed, boolean active) {

        // proceed false makes the whole call a no-op; the attachment checks come first because
        // getString below needs a live context.
        if (getContext() != null && UWLineupDetailFragment.this.isAdded() && !isRemoving() && proceed) {

            // active true picks the remove title and passes false as the third argument to
            // LineupLoader.updateSchedule. Only an ADDED result triggers the confirmation message.
            String updatedTitle = getString(R.string.lu_set_time_schedule_add);
            if (active) {
                updatedTitle = getString(R.string.lu_set_time_schedule_remove);
            }

            // Notify user
            if (LineupLoader.updateSchedule(getContext(), artistSet, !active) == LineupLoader.ScheduleResult.ADDED) {

                // getString throws IllegalStateException when the fragment is not attached; the
                // exception is swallowed so the button update and broadcast below still run.
                try {
                    String note = getString(R.string.note_notification_scheduled, artistSet.getName());
                    showMessage(null, note);
                }
                catch (IllegalStateException ignore) {
                }
            }

            // Update UI
            if (button != null) {

                // Selected state and title are set together so the button's look always agrees
                // with the label chosen above.
                try {
                    button.setSelected(active);
                    button.setText(updatedTitle);
                }
                catch (IllegalStateException ignore) {
                }
            }

            if (getContext() != null) {

                // Context is checked again because the steps above may have run while the fragment
                // was detaching.
                Intent reloadIntent = new Intent("ReloadAfterLineupAction");
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(reloadIntent);
            }
        }
    }

    public final void onArtistClicked(View view) {

        // Rows built during population carry their UWArtist as the view tag; a click with any
        // other tag, or with no navigator, is ignored.
        if (view.getTag() == null || ! (view.getTag() instanceof UWArtist) || navigator == null) {
            return;
        }

        FragmentNavigator fragmentNavigator = navigator;

        UWArtist artist = (UWArtist)view.getTag();
        // The new one-artist set is built from the clicked artist together with the current set.
        UWArtistSet set = UWArtistSet.fromArtist(artist, artistSet);

        // The artist's id goes into uniqueId and partOfSet is true, so the child screen tracks
        // art_id and art_name. The current status is forwarded so the child shows the same level
        // of day/stage/time detail.
        Fragment fragment = UWLineupDetailFragment.newInstance(artist.getId(), artistStatus.getStatus(), set, true);

        // newInstance always constructs this class, so the cast succeeds and the previous screen
        // name is carried over.
        BaseFragment base = (fragment instanceof BaseFragment) ? (BaseFragment)fragment : null;

        if (base != null) {
            base.previousScreenName = previousScreenName;
        }

        // The tag joins the class name and the artist name with an underscore; for example, an
        // artist named Nova gives UWLineupDetailFragment_Nova.
        fragmentNavigator.showFragment(fragment,
                getString(R.string.title_lineup),
                String.format("%s_%s", UWLineupDetailFragment.class.getSimpleName(), artist.getName()), true);
    }

    /**
     * Runs from the root view's message queue after onViewCreated, when the bound views exist. It
     * reads the arguments, tints the buttons and fills every section from artistSet. Artist rows
     * are appended to mSetArtistsHolder without removing existing children.
     */
    public final void populateSetDetails() {

        // Make assignments:
        String imageURL;
        String dateString;
        String stage;
        String setTime;
        String artistTime;

        // Set background color:
        int secondaryBrandingColor = UWThemeManager.getInstance().getActiveTheme().getSecondaryColor();
        // Applied before the null-set check, so the time strip is colored even when there is no
        // set to show.
        mSetTimeHolder.setBackgroundColor(secondaryBrandingColor);

        // Extract set or artist:
        if (getArguments() != null) {

            if (getArguments().containsKey("setToDisplay")) {
                this.artistSet = (UWArtistSet)getArguments().getSerializable("setToDisplay");
            }

            // A missing key yields 1, which is then mapped through ArtistStatus.rawValue.
            int rawValue = getArguments().getInt("artistDisplay", 1);
            this.artistStatus = UWEventData.ArtistStatus.rawValue(rawValue);

            this.partOfSet = getArguments().getBoolean("partOfSet", false);
        }

        // Tint buttons:
        int toTint = UWThemeManager.getInstance().getActiveTheme().getSecondaryColor();
        // ColorStateList uses the first matching state spec, and the empty spec matches
        // everything, so the pressed entry must come first. Pressed buttons get a color derived
        // from the secondary color with the factor 0.64, and all other states get the secondary
        // color itself.
        ColorStateList colors = new ColorStateList(
                                        new int[][]{ new int[]{android.R.attr.state_pressed}, new int[]{}},
                                        new int[]{ e_2.t(toTint, 0.64f), toTint });

        mFavoriteButton.setImageTintList(colors);
        for (UWImageButton button : mSocialButtons) {
            button.setImageTintList(colors);
        }

        // Extract data from model:
        if (artistSet == null) {
            // With no set, only the tint and background above are applied; all text, images and
            // buttons keep their layout defaults.
            return;
        }

        imageURL = artistSet.getImage();
        // The placeholder is set first, so it stays visible when the url is empty or
        // DeviceUtils.canLoadImages() returns false.
        mImageView.setImageResource(R.drawable.ic_placeholder_layer_list);
        if (imageURL != null && !imageURL.equalsIgnoreCase("") && DeviceUtils.canLoadImages()) {
            ImageLoader loader = new ImageLoader(getContext());
            loader.url = imageURL;
            loader.target = mImageView;
            loader.placeholderResId = R.drawable.ic_placeholder_layer_list;
            loader.fade = true;
            loader.load(-1);
        }

        // Update UI:
        mSetNameTextView.setText(artistSet.getName());

        // Force the favorite status:
        if (artistSet.getArtists() != null && artistSet.getArtists().size() == 1) {
            // A single-artist set is looked up as a favorite by artist id with false; any other
            // list, including null or empty, is looked up by set id with true.
            mFavoriteButton.setSelected(LineupLoader.isFavorite(artistSet.getArtists().get(0).getId(), false));
        }
        else {

            mFavoriteButton.setSelected(LineupLoader.isFavorite(artistSet.getId(), true));
        }

        // In LIST mode the time strip text is never set, so it keeps its layout value.
        if (artistStatus != UWEventData.ArtistStatus.LIST) {

            if (this.artistSet.getDate() != null) {

                try {
                    Date date = e_2.B(artistSet.getDate(), "yyyy-MM-dd", null);

                    // Full weekday name, e.g. "Friday". A null parse or a parse exception instead
                    // leaves the day empty, so the line starts " - ".
                    dateString = (date == null) ? "" : e_2.a1(date, "EEEE", null);
                }
                catch (Exception e) {

                    e.printStackTrace();
                    dateString = "";
                }

            } else {
                dateString = "";
            }

            stage = artistSet.getStage();
            // Example: day "Friday" and stage "Main" give "Friday - Main"; a null stage prints as
            // "null", and an empty day gives " - Main".
            setTime = new StringBuilder(dateString).append(String.format(" - %s", stage)).toString();

            // In TIMES mode with a set time such as 20:00, the line becomes "Friday - Main:
            // 20:00". In any other case the schedule button keeps its layout visibility.
            if (artistStatus == UWEventData.ArtistStatus.TIMES && artistSet.getSetTime() != null) {

                artistTime = artistSet.getSetTime().getSetTimeString();
                setTime = new StringBuilder(setTime).append(String.format(": %s", artistTime)).toString();

                mScheduleButton.setVisibility(View.VISIBLE);
                String scheduleTitle = getString(R.string.lu_set_time_schedule_add);

                // The schedule lookup is keyed by set id, and the title and selected state both
                // follow it.
                boolean isChecked = LineupLoader.isScheduled(artistSet.getId());
                if (isChecked) {
                    scheduleTitle = getString(R.string.lu_set_time_schedule_remove);
                }
                mScheduleButton.setText(scheduleTitle);
                mScheduleButton.setSelected(isChecked);
            }

            mSetTimeTextView.setText(setTime);
        }

        // Update video thumbnail and social buttons
        if (artistSet.getArtists() != null) {

            // Exactly one artist enables the video and social sections; any other count goes to
            // the else branch.
            if (artistSet.getArtists().size() == 1) {

                UWArtist artist = artistSet.getArtists().get(0);
                String videoId = artist.getYoutubeVideoId();

                if (videoId != null && !videoId.equalsIgnoreCase("")) {

                    // Stored before the availability check, so the id survives even when the
                    // thumbnail is hidden.
                    this.youtubeVideoId = videoId;

                    // Only show the thumbnail when the YouTube service is available
                    if (YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(getContext()) == YouTubeInitializationResult.SUCCESS) {

                        mThumbnailHolder.setVisibility(View.VISIBLE);

                        // Initialize the thumbnail view; r() is called once its loader is ready
                        String developerKey = getString(R.string.google_youtube_key);
                        YouTubeThumbnailView.b_2 callback = new YouTubeThumbnailView.b_2(mThumbnailView, this);
                        ((t) (mThumbnailView.a = d.f.a.g.a.h.b_2.a.a(mThumbnailView.getContext(), developerKey, callback, callback))).d();
                    }
                    else {

                        mThumbnailHolder.setVisibility(View.GONE);
                    }
                }

                // Each button is enabled only when its field is non-null and non-empty; the
                // per-network prefixing happens later, at click time.
                boolean facebookEnabled, twitterEnabled, instagramEnabled, webEnabled;

                facebookEnabled = (artist.getFacebook() != null && !artist.getFacebook().equalsIgnoreCase(""));
                twitterEnabled = (artist.getTwitter() != null && !artist.getTwitter().equalsIgnoreCase(""));
                instagramEnabled = (artist.getInstagram() != null && !artist.getInstagram().equalsIgnoreCase(""));
                webEnabled = (artist.getWebsite() != null && !artist.getWebsite().equalsIgnoreCase(""));

                for (UWImageButton button : mSocialButtons) {

                    switch (button.getId()) {

                        case R.id.lu_social_facebook:
                            button.setEnabled(facebookEnabled);
                            break;
                        case R.id.lu_social_twitter:
                            button.setEnabled(twitterEnabled);
                            break;
                        case R.id.lu_social_instagram:
                            button.setEnabled(instagramEnabled);
                            break;
                        case R.id.lu_social_website:
                            button.setEnabled(webEnabled);
                            break;
                        default:
                            break;
                    }
                }
            }
            else {

                // No video and no social
                mThumbnailHolder.setVisibility(View.GONE);
                // An empty list also lands here: video and social are hidden, and no rows are
                // added.
                mSocialButtonHolder.setVisibility(View.GONE);

                List<UWArtist> artists = artistSet.getArtists();
                if (artists.size() > 1) {

                    mSetArtistsHolder.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);

                    for (UWArtist artist : artists) {

                        // Inflated with no parent, so the params below give each row full width
                        // and wrapped height when it is added.
                        View view = View.inflate(getContext(), R.layout.lv_item_lu_artist_small, null);
                        view.setTag(artist);
                        // Clicking a row goes to onArtistClicked, which reads the tag set on the
                        // line above.
                        view.setOnClickListener(this::onArtistClicked);

                        ImageView imageView = view.findViewById(R.id.lu_artist_image);

                        // Unlike the main image, this path loads the url without an emptiness
                        // check or a DeviceUtils.canLoadImages() check.
                        ImageLoader loader = new ImageLoader(getContext());
                        loader.url = artist.getImage();
                        loader.placeholderResId = R.drawable.ic_placeholder_layer_list;
                        loader.target = imageView;
                        loader.fade = true;
                        loader.load(-1);

                        AppCompatTextView textView = view.findViewById(R.id.lu_artist_name);
                        textView.setText(artist.getName());

                        mSetArtistsHolder.addView(view, params);
                    }
                }
            }
        }

    }

    /**
     * Header styling below runs in both branches; the details are either deferred through post or
     * filled in immediately inline.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Load with slight delay:
        View root = getView();
        if (root != null) {

            // Posting defers population to a later pass of the main message queue, after this view
            // has become the fragment's view.
            root.post(this::populateSetDetails);
        }
        // Breaking out of this block skips straight to the header setup
        else details: {

            // Make assignments:
            String imageURL;
            // Inline copy of populateSetDetails for when getView() is null; a change to one must
            // be mirrored in the other.
            String dateString;
            String stage;
            String setTime;
            String artistTime;

            // Set background color:
            int secondaryBrandingColor = UWThemeManager.getInstance().getActiveTheme().getSecondaryColor();
            mSetTimeHolder.setBackgroundColor(secondaryBrandingColor);

            // Extract set or artist:
            if (getArguments() != null) {

                if (getArguments().containsKey("setToDisplay")) {
                    this.artistSet = (UWArtistSet)getArguments().getSerializable("setToDisplay");
                }

                int rawValue = getArguments().getInt("artistDisplay", 1);
                this.artistStatus = UWEventData.ArtistStatus.rawValue(rawValue);

                this.partOfSet = getArguments().getBoolean("partOfSet", false);
            }

            // Tint buttons:
            int toTint = UWThemeManager.getInstance().getActiveTheme().getSecondaryColor();
            ColorStateList colors = new ColorStateList(
                    new int[][]{ new int[]{android.R.attr.state_pressed}, new int[]{}},
                    new int[]{ e_2.t(toTint, 0.64f), toTint });

            mFavoriteButton.setImageTintList(colors);
            for (UWImageButton button : mSocialButtons) {
                button.setImageTintList(colors);
            }

            // Extract data from model:
            if (artistSet == null) {
                // break details leaves the labelled block, so a missing set still reaches the
                // header styling, whereas populateSetDetails simply returns.
                break details;
            }

            imageURL = artistSet.getImage();
            mImageView.setImageResource(R.drawable.ic_placeholder_layer_list);
            if (imageURL != null && !imageURL.equalsIgnoreCase("") && DeviceUtils.canLoadImages()) {
                ImageLoader loader = new ImageLoader(getContext());
                loader.url = imageURL;
                loader.target = mImageView;
                loader.placeholderResId = R.drawable.ic_placeholder_layer_list;
                loader.fade = true;
                loader.load(-1);
            }

            // Update UI:
            mSetNameTextView.setText(artistSet.getName());

            // Force the favorite status:
            if (artistSet.getArtists() != null && artistSet.getArtists().size() == 1) {
                mFavoriteButton.setSelected(LineupLoader.isFavorite(artistSet.getArtists().get(0).getId(), false));
            }
            else {

                mFavoriteButton.setSelected(LineupLoader.isFavorite(artistSet.getId(), true));
            }

            if (artistStatus != UWEventData.ArtistStatus.LIST) {

                // A null date or a failed parse leaves the day empty, so the line begins with " -
                // ".
                if (this.artistSet.getDate() != null) {

                    try {
                        Date date = e_2.B(artistSet.getDate(), "yyyy-MM-dd", null);
                        dateString = (date == null) ? "" : e_2.a1(date, "EEEE", null);
                    }
                    catch (Exception e) {

                        e.printStackTrace();
                        dateString = "";
                    }

                } else {
                    dateString = "";
                }

                stage = artistSet.getStage();
                setTime = new StringBuilder(dateString).append(String.format(" - %s", stage)).toString();

                // As in the posted path, only TIMES mode with a set time appends ": time" and
                // shows the schedule button.
                if (artistStatus == UWEventData.ArtistStatus.TIMES && artistSet.getSetTime() != null) {

                    artistTime = artistSet.getSetTime().getSetTimeString();
                    setTime = new StringBuilder(setTime).append(String.format(": %s", artistTime)).toString();

                    mScheduleButton.setVisibility(View.VISIBLE);
                    String scheduleTitle = getString(R.string.lu_set_time_schedule_add);

                    boolean isChecked = LineupLoader.isScheduled(artistSet.getId());
                    if (isChecked) {
                        scheduleTitle = getString(R.string.lu_set_time_schedule_remove);
                    }
                    mScheduleButton.setText(scheduleTitle);
                    mScheduleButton.setSelected(isChecked);
                }

                mSetTimeTextView.setText(setTime);
            }

            // Update video thumbnail and social buttons
            if (artistSet.getArtists() != null) {

                // Exactly one artist enables video and social; other counts hide both sections.
                if (artistSet.getArtists().size() == 1) {

                    UWArtist artist = artistSet.getArtists().get(0);
                    String videoId = artist.getYoutubeVideoId();

                    if (videoId != null && !videoId.equalsIgnoreCase("")) {

                        this.youtubeVideoId = videoId;

                        // Only show the thumbnail when the YouTube service is available
                        if (YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(getContext()) == YouTubeInitializationResult.SUCCESS) {

                            mThumbnailHolder.setVisibility(View.VISIBLE);

                            // Initialize the thumbnail view; r() is called once its loader is ready
                            String developerKey = getString(R.string.google_youtube_key);
                            YouTubeThumbnailView.b_2 callback = new YouTubeThumbnailView.b_2(mThumbnailView, this);
                            ((t) (mThumbnailView.a = d.f.a.g.a.h.b_2.a.a(mThumbnailView.getContext(), developerKey, callback, callback))).d();
                        }
                        else {

                            mThumbnailHolder.setVisibility(View.GONE);
                        }
                    }

                    boolean facebookEnabled, twitterEnabled, instagramEnabled, webEnabled;

                    facebookEnabled = (artist.getFacebook() != null && !artist.getFacebook().equalsIgnoreCase(""));
                    twitterEnabled = (artist.getTwitter() != null && !artist.getTwitter().equalsIgnoreCase(""));
                    instagramEnabled = (artist.getInstagram() != null && !artist.getInstagram().equalsIgnoreCase(""));
                    webEnabled = (artist.getWebsite() != null && !artist.getWebsite().equalsIgnoreCase(""));

                    for (UWImageButton button : mSocialButtons) {

                        switch (button.getId()) {

                            case R.id.lu_social_facebook:
                                button.setEnabled(facebookEnabled);
                                break;
                            case R.id.lu_social_twitter:
                                button.setEnabled(twitterEnabled);
                                break;
                            case R.id.lu_social_instagram:
                                button.setEnabled(instagramEnabled);
                                break;
                            case R.id.lu_social_website:
                                button.setEnabled(webEnabled);
                                break;
                            default:
                                break;
                        }
                    }
                }
                else {

                    // No video and no social
                    mThumbnailHolder.setVisibility(View.GONE);
                    mSocialButtonHolder.setVisibility(View.GONE);

                    List<UWArtist> artists = artistSet.getArtists();
                    if (artists.size() > 1) {

                        mSetArtistsHolder.setVisibility(View.VISIBLE);
                        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);

                        for (UWArtist artist : artists) {

                            // Named itemView because a local called view would clash with the
                            // method parameter of the same name, which Java rejects.
                            View itemView = View.inflate(getContext(), R.layout.lv_item_lu_artist_small, null);
                            itemView.setTag(artist);
                            itemView.setOnClickListener(this::onArtistClicked);

                            ImageView imageView = itemView.findViewById(R.id.lu_artist_image);

                            ImageLoader loader = new ImageLoader(getContext());
                            loader.url = artist.getImage();
                            loader.placeholderResId = R.drawable.ic_placeholder_layer_list;
                            loader.target = imageView;
                            loader.fade = true;
                            loader.load(-1);

                            AppCompatTextView textView = itemView.findViewById(R.id.lu_artist_name);
                            textView.setText(artist.getName());

                            mSetArtistsHolder.addView(itemView, params);
                        }
                    }
                }
            }
        }

        // Without a themed header drawable the method stops here, and the header views keep their
        // layout defaults.
        Drawable headerDrawable = UWThemeManager.getInstance().getActiveTheme().getHeader();
        if (headerDrawable == null) {
            return;
        }

        Resources resources = getResources();
        HeaderDrawableBuilder builder = new HeaderDrawableBuilder(resources);
        builder.setDrawable(headerDrawable);
        // Height and both insets come from dimension resources in pixels, and the builder combines
        // them with the themed drawable.
        builder.setHeight(getResources().getDimensionPixelSize(R.dimen.header_height));
        builder.setLeftInset(getResources().getDimensionPixelSize(R.dimen.header_left_inset));
        builder.setRightInset(getResources().getDimensionPixelSize(R.dimen.header_right_inset));

        // The builder produces a NinePatchDrawable, which is set directly on the header image
        // view.
        NinePatchDrawable final_drawable = builder.build();
        mHeaderImageView.setImageDrawable(final_drawable);

        int titleColor = UWThemeManager.getInstance().getActiveTheme().getTertiaryColor();

        // A tertiary color of 0 leaves the title's existing color unchanged.
        if (titleColor != 0) {
            mHeaderTitleView.setTextColor(titleColor);
        }
    }

    // Thumbnail view initialization callbacks

    @Override
    public void m(YouTubeThumbnailView view, YouTubeInitializationResult result) {

        // The result argument is not examined: with the fragment attached and both views bound,
        // the thumbnail area is always hidden and the play button disabled.
        if (getActivity() == null || mThumbnailHolder == null || mVideoPlayButton == null) {
            return;
        }

        mThumbnailHolder.setVisibility(View.GONE);
        mVideoPlayButton.setEnabled(false);
    }

    @Override
    public void r(YouTubeThumbnailView view, g_2 loader) {

        // A missing context or missing video id releases the loader, so A0() has nothing to handle.
        if (getContext() == null || youtubeVideoId == null) {
            ((d.f.a.g.a.h.a_2) loader).b();
            return;
        }

        // Stored before the checks below, so onDestroyView still calls b() on this loader even if
        // one of them throws.
        this.thumbnailLoader = loader;

        // Listen for thumbnail results
        d.f.a.g.a.h.a_2 listenerTarget = (d.f.a.g.a.h.a_2) loader;
        // The same loader is checked twice, once as listener target and once as video target; both
        // checks throw the same IllegalStateException when a() is false.
        if (!listenerTarget.a()) {
            throw new IllegalStateException("This YouTubeThumbnailLoader has been released");
        }
        // The fragment itself becomes the listener field b, which is why it implements g_2.b_2.
        listenerTarget.b = this;

        // Load the thumbnail of the artist's video
        d.f.a.g.a.h.a_2 videoTarget = (d.f.a.g.a.h.a_2) this.thumbnailLoader;
        if (!videoTarget.a()) {
            throw new IllegalStateException("This YouTubeThumbnailLoader has been released");
        }
        try {
            ((r) videoTarget).f.f(this.youtubeVideoId);
        }
        catch (RemoteException e) {
            // The checked RemoteException is rethrown unchecked, because this callback signature
            // cannot declare it.
            throw new IllegalStateException(e);
        }
    }
}
