/*
 * Binds the lineup detail fragment's views to its fields and wires every click. The play and
 * social buttons call straight into the fragment. The favorite and schedule handlers read the
 * fragment's artistSet when clicked, call a LineupLoader toggle, and pass its status and data back
 * to the fragment along with the clicked button. The four social buttons each get a listener and
 * are also collected into mSocialButtons. unbind clears the fields and every stored listener view,
 * and may run only once.
 */
package com.syvinor.fragments.worldwide.lineup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.youtube.player.YouTubeThumbnailView;
import com.syvinor.R;
import com.syvinor.objects.UWArtist;
import com.syvinor.objects.UWArtistSet;
import com.syvinor.uwcore.ui.buttons.UWButton;
import com.syvinor.uwcore.ui.buttons.UWImageButton;

import unnamed.LineupLoader;

import java.util.List;

public class UWLineupDetailFragment_ViewBinding implements Unbinder {
    public UWLineupDetailFragment target;
    /**
     * These are kept only so unbind can remove their listeners, since the fragment's own fields
     * are nulled first.
     */
    public View playButtonView;
    public View favoriteButtonView;
    public View scheduleButtonView;

    public View facebookView;
    public View instagramView;
    public View twitterView;
    public View websiteView;

    /**
     * Every lookup is required, so a layout that lacks any of these ids fails here with an
     * exception naming the field.
     */
    public UWLineupDetailFragment_ViewBinding (UWLineupDetailFragment target, View source) {
        this.target = target;

        target.mImageView = Utils.findRequiredViewAsType(source, R.id.lu_artist_image, "field 'mImageView'", ImageView.class);
        target.mSetNameTextView = Utils.findRequiredViewAsType(source, R.id.lu_artist_name, "field 'mSetNameTextView'", AppCompatTextView.class);
        target.mSetTimeTextView = Utils.findRequiredViewAsType(source, R.id.lu_set_time, "field 'mSetTimeTextView'", AppCompatTextView.class);
        // This is stored as a plain View, so no type is checked for it.
        target.mSetTimeHolder = Utils.findRequiredView(source, R.id.lu_set_time_holder, "field 'mSetTimeHolder'");
        target.mHeaderImageView = Utils.findRequiredViewAsType(source, R.id.header_image_view, "field 'mHeaderImageView'", ImageView.class);
        target.mHeaderTitleView = Utils.findRequiredViewAsType(source, R.id.header_title_view, "field 'mHeaderTitleView'", AppCompatTextView.class);
        target.mThumbnailHolder = Utils.findRequiredViewAsType(source, R.id.lu_video_holder, "field 'mThumbnailHolder'", RelativeLayout.class);
        target.mThumbnailView = Utils.findRequiredViewAsType(source, R.id.lu_youtube_thumb, "field 'mThumbnailView'", YouTubeThumbnailView.class);

        View view = Utils.findRequiredView(source, R.id.lu_video_play_button, "field 'mVideoPlayButton' and method 'onVideoPlayClicked'");
        target.mVideoPlayButton = Utils.castView(view, R.id.lu_video_play_button, "field 'mVideoPlayButton'", UWImageButton.class);
        playButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener () {
            @Override public void doClick(View p0) {
                // The cast only checks that the clicked view is a UWImageButton, because
                // onVideoPlayClicked takes no argument.
                Utils.castParam(p0, "doClick", 0, "onVideoPlayClicked", 0, UWImageButton.class);
                target.onVideoPlayClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.lu_favorite_button, "field 'mFavoriteButton' and method 'onFavoriteClicked'");
        target.mFavoriteButton = Utils.castView(view, R.id.lu_favorite_button, "field 'mFavoriteButton'", UWImageButton.class);
        favoriteButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener () {
            @Override public void doClick(View p0) {
                UWImageButton button = Utils.castParam(p0, "doClick", 0, "onFavoriteClicked", 0, UWImageButton.class);
                // artistSet is read at click time, so a click before the fragment has a set does
                // nothing.
                UWArtistSet artistSet = target.artistSet;
                if (artistSet != null) {
                    int id = artistSet.getId();
                    List<UWArtist> artists = target.artistSet.getArtists();
                    // A set with a single artist is favorited as that artist
                    boolean isSet = false;
                    // Example: a one-artist set toggles that artist's id with isSet false; a
                    // two-artist set, or one with a null artist list, toggles the set's id with
                    // isSet true.
                    if (artists != null && target.artistSet.getArtists().size() == 1) {
                        id = target.artistSet.getArtists().get(0).getId();
                    } else {
                        isSet = true;
                    }
                    // The callback hands the loader's status and data to the fragment, together
                    // with the button that was clicked.
                    LineupLoader.toggleFavorite(id, isSet, (status, data) -> target.updateFavoriteState(button, status, data));
                }
            }
        });

        target.mSocialButtonHolder = Utils.findRequiredViewAsType(source, R.id.lu_social_holder, "field 'mSocialButtonHolder'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.lu_set_time_schedule_button, "field 'mScheduleButton' and method 'onScheduleClicked'");
        target.mScheduleButton = Utils.castView(view, R.id.lu_set_time_schedule_button, "field 'mScheduleButton'", UWButton.class);
        scheduleButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener () {
            @Override public void doClick(View p0) {
                UWButton button = Utils.castParam(p0, "doClick", 0, "onScheduleClicked", 0, UWButton.class);
                UWArtistSet artistSet = target.artistSet;
                if (artistSet != null) {
                    // Scheduling always uses the set's own id, with no per-artist case as in
                    // favorites.
                    LineupLoader.toggleSchedule(artistSet.getId(), (status, data) -> target.updateScheduleButton(button, status, data));
                }
            }
        });

        target.mSetArtistsHolder = Utils.findRequiredViewAsType(source, R.id.lu_set_artist_container, "field 'mSetArtistsHolder'", LinearLayout.class);

        // The social buttons have no single fields; they share onSocialClicked, which receives the
        // clicked button.
        view = Utils.findRequiredView(source, R.id.lu_social_facebook, "method 'onSocialClicked'");
        facebookView = view;
        view.setOnClickListener(new DebouncingOnClickListener () {
            @Override public void doClick(View p0) {
                target.onSocialClicked(Utils.castParam(p0, "doClick", 0, "onSocialClicked", 0, UWImageButton.class));
            }
        });

        view = Utils.findRequiredView(source, R.id.lu_social_instagram, "method 'onSocialClicked'");
        instagramView = view;
        view.setOnClickListener(new DebouncingOnClickListener () {
            @Override public void doClick(View p0) {
                target.onSocialClicked(Utils.castParam(p0, "doClick", 0, "onSocialClicked", 0, UWImageButton.class));
            }
        });

        view = Utils.findRequiredView(source, R.id.lu_social_twitter, "method 'onSocialClicked'");
        twitterView = view;
        view.setOnClickListener(new DebouncingOnClickListener () {
            @Override public void doClick(View p0) {
                target.onSocialClicked(Utils.castParam(p0, "doClick", 0, "onSocialClicked", 0, UWImageButton.class));
            }
        });

        view = Utils.findRequiredView(source, R.id.lu_social_website, "method 'onSocialClicked'");
        websiteView = view;
        view.setOnClickListener(new DebouncingOnClickListener () {
            @Override public void doClick(View p0) {
                target.onSocialClicked(Utils.castParam(p0, "doClick", 0, "onSocialClicked", 0, UWImageButton.class));
            }
        });

        // The same four ids are looked up again to fill the array in facebook, instagram, twitter,
        // website order; arrayFilteringNull drops null entries, but the required lookups throw
        // before a null could appear.
        target.mSocialButtons = Utils.arrayFilteringNull(new UWImageButton[] {
                Utils.findRequiredViewAsType(source, R.id.lu_social_facebook, "field 'mSocialButtons'", UWImageButton.class),
                Utils.findRequiredViewAsType(source, R.id.lu_social_instagram, "field 'mSocialButtons'", UWImageButton.class),
                Utils.findRequiredViewAsType(source, R.id.lu_social_twitter, "field 'mSocialButtons'", UWImageButton.class),
                Utils.findRequiredViewAsType(source, R.id.lu_social_website, "field 'mSocialButtons'", UWImageButton.class),
        });
    }

    @Override public void unbind() {
        UWLineupDetailFragment target = this.target;
        // A null target means the first unbind already ran, so a second call throws.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageView = null;
        target.mSetNameTextView = null;
        target.mSetTimeTextView = null;
        target.mSetTimeHolder = null;
        target.mHeaderImageView = null;
        target.mHeaderTitleView = null;
        target.mThumbnailHolder = null;
        target.mThumbnailView = null;
        target.mVideoPlayButton = null;
        target.mFavoriteButton = null;

        target.mSocialButtonHolder = null;
        target.mScheduleButton = null;
        target.mSetArtistsHolder = null;
        target.mSocialButtons = null;

        // Each stored view loses its listener, so clicks after unbinding no longer reach the
        // fragment.
        playButtonView.setOnClickListener(null);
        playButtonView = null;
        favoriteButtonView.setOnClickListener(null);
        favoriteButtonView = null;
        scheduleButtonView.setOnClickListener(null);
        scheduleButtonView = null;

        facebookView.setOnClickListener(null);
        facebookView = null;
        instagramView.setOnClickListener(null);
        instagramView = null;
        twitterView.setOnClickListener(null);
        twitterView = null;
        websiteView.setOnClickListener(null);
        websiteView = null;
    }
}
