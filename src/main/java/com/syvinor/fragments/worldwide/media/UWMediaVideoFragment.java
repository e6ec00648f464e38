/*
 * Shows a single-section list of public videos fetched as JSON, and opens one in a separate player
 * activity when its play button is pressed. onViewCreated sets up the list and starts the request.
 * onVideosLoaded parses each array object into a VideoEntry, keeps the public ones, and creates or
 * refreshes a SectionedAdapter that calls back into this fragment for counts and row binding. Each
 * row's play button carries its VideoEntry as a tag, which onClick reads after checking that the
 * YouTube service is available. A deep link with a youtube_id parameter opens that video directly.
 */
package com.syvinor.fragments.worldwide.media;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.eclipsesource.json.JsonArray;
import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;
import com.google.android.youtube.player.YouTubeApiServiceUtil;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.syvinor.R;
import com.syvinor.activities.global.UWYouTubeVideoActivity;
import com.syvinor.uwcore.ui.buttons.UWImageButton;

import unnamed.MainActivity;
import com.syvinor.uwcore.adapters.SectionedAdapter;
import unnamed.LinkEvent;
import com.syvinor.uwcore.images.ImageLoader;
import com.syvinor.uwcore.images.ImageScrollListener;
import unnamed.DeepLinkData;
import unnamed.JsonRequest;
import unnamed.RequestError;
import com.syvinor.uwcore.fragments.base.BaseFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UWMediaVideoFragment extends BaseFragment
    implements SectionedAdapter.HeaderBinder, View.OnClickListener {

    /**
     * Holds one video parsed from a JSON object; absent or non-string fields keep their
     * placeholder defaults.
     */
    public static class VideoEntry {
        public enum ThumbnailQuality {
            /**
             * Four constants share the raw value "default", so rawValue(String) maps "default" to
             * DEFAULT, the first match, and never returns STANDARD, MEDIUM or HIGH.
             */
            DEFAULT("default"), STANDARD("default"), MEDIUM("default"), HIGH("default"), MAX("maxresdefault");

            public String mValue;

            ThumbnailQuality(String value) {
                this.mValue = value;
            }

            public String rawValue() {
                return mValue;
            }

            /**
             * Returns the first constant whose raw value equals the name, or DEFAULT for any other
             * name. Example: "maxresdefault" gives MAX, while "high" or "medium" gives DEFAULT.
             */
            public static ThumbnailQuality rawValue(String value) {
                for (ThumbnailQuality q : ThumbnailQuality.values()) {
                    if (q.rawValue().equals(value))
                        return q;
                }
                return DEFAULT;
            }
        }

        public String videoId;
        public String title;
        public Map<ThumbnailQuality, String> thumbnails;
        public boolean isPublic;

        public VideoEntry(JsonObject builder) {
            // The placeholders stay when the JSON lacks a string for the key; onClick refuses ids
            // that start with "#ID".
            videoId = "#ID#";
            title = "#TITLE#";
            thumbnails = new LinkedHashMap<>();

            String key;
            for (JsonObject.Member e : builder) {
                key = e.getName();
                JsonValue value = e.getValue();

                switch (key) {
                case "youtube_id":
                    if (value.isString()) videoId = value.asString();
                    break;
                case "title":
                    if (value.isString()) title = value.asString();
                    break;
                // isPublic is true only for the exact string "public"; any other status, or none,
                // leaves it false, and onVideosLoaded then drops the entry.
                case "status":
                    if (value.isString()) isPublic = value.asString().equals("public");
                    else isPublic = false;
                    break;
                case "thumbnails":
                    if (value.isObject()) {
                        JsonObject qualitiesForThumbnail = value.asObject();
                        for (JsonObject.Member ee : qualitiesForThumbnail) {
                            // Reusing key is harmless here because the outer switch has already
                            // read it.
                            key = ee.getName();
                            JsonValue qual = ee.getValue();
                            if (qual.isObject()) {
                                JsonObject q = qual.asObject();
                                // Entries without a string url are skipped. Several thumbnail
                                // names collapse onto DEFAULT, so the map keeps the URL of the
                                // last such name. Example: "default"→a, "high"→b,
                                // "maxresdefault"→c give DEFAULT→b and MAX→c.
                                if (q.get("url") != null && q.get("url").isString())
                                    thumbnails.put(VideoEntry.ThumbnailQuality.rawValue(key), q.get("url").asString());
                            }
                        }
                    }
                    break;
                default:
                    break;
                }
            }
        }

        @Override
        public String toString() {
            // Debug text with the class followed by the fields on indented lines; the map prints
            // through its own toString.
            StringBuilder str = new StringBuilder();
            str.append("[");
            str.append(getClass());
            str.append("]");
            str.append("\n\tID: "); str.append(videoId);
            str.append("\n\tTitle: "); str.append(title);
            str.append("\n\tThumbnails: "); str.append(thumbnails);
            return str.toString();
        }
    }

    @BindView(android.R.id.list) public RecyclerView mRecyclerView;

    public ImageLoader imageLoader;
    /**
     * Null until the first successful load with at least one public video; later loads replace the
     * list rather than merge into it.
     */
    public List<VideoEntry> videos;

    public static Fragment newInstance(int uniqueId) {
        Bundle args = new Bundle();
        // The id is kept only in the arguments bundle under "uniqueId".
        args.putInt("uniqueId", uniqueId);
        Fragment fragment = new UWMediaVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before calling up so the base onCreateView sees this layout id.
        layoutResId = R.layout.fragment_media_video;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Context context = getContext();
        imageLoader = new ImageLoader(context);
        RecyclerView.LayoutManager layoutManager;
        layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(false);
        // The scroll listener shares imageLoader with bindItemView, which defers loads while the
        // list scrolls.
        mRecyclerView.addOnScrollListener(new ImageScrollListener(imageLoader));

        // The response arrives in onVideosLoaded; with no context no request is sent and the list
        // stays empty.
        if (getContext() != null)
            JsonRequest.fetch(getContext(), getString(R.string.videos_url), null, this::onVideosLoaded);
    }

    @Override
    public String getTitle() {
        return "video";
    }

    @Override
    public void onFragmentHidden() {
    }

    @Override
    public void onFragmentShown() {
    }

    public void onVideosLoaded(boolean didSucceed, JsonValue obj, RequestError error) {
        // A failed request, a null body or a non-array body leaves the current list and adapter
        // untouched.
        if (didSucceed && obj != null && obj.isArray()) {
            List<VideoEntry> newVideoList = new ArrayList<>();
            JsonArray videosDict = obj.asArray();

            for (JsonValue object : videosDict) {
                // Array elements that are not objects are skipped.
                if (object.isObject()) {
                    JsonObject builder = object.asObject();
                    VideoEntry newVideo = new VideoEntry(builder);
                    if (newVideo.isPublic) {
                        newVideoList.add(newVideo);
                    }
                }
            }
            // An empty or all-private response also keeps the previous list instead of clearing
            // it.
            if (newVideoList.size() > 0) {
                this.videos = newVideoList;
                // The adapter is created only once, and only after videos is non-null, so the
                // child count can always read the list; a later list is told to it.
                if (mRecyclerView!=null && mRecyclerView.getAdapter()==null) {
                    SectionedAdapter adapter = new SectionedAdapter(R.layout.lv_item_media_video, new int[]{R.id.media_item_title, R.id.media_item_thumbnail, R.id.media_item_play}, this, null);
                    mRecyclerView.setAdapter(adapter);
                } else if (mRecyclerView!=null) {
                    mRecyclerView.getAdapter().notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Starts the player activity with the id under the extra key "UWYoutubeVideoKey"; both row
     * clicks and deep links use it.
     */
    public final void openYouTubeVideo(String youtubeId) {
        Intent i = new Intent(this.getContext(), UWYouTubeVideoActivity.class);
        i.putExtra("UWYoutubeVideoKey", youtubeId);

        this.startActivity(i, null);
    }

    /* implementation for interface SectionedAdapter.HeaderBinder */
    @Override
    public int getSectionCount(SectionedAdapter adapter) { return 1; }

    /**
     * There is only one section, so a ChildPosition's row indexes videos directly.
     */
    @Override
    public int getItemCount(SectionedAdapter adapter, int section) { return videos.size(); }

    @Override
    public void bindItemView(SectionedAdapter.ChildViewHolder holder, SectionedAdapter.ChildPosition position) {
        VideoEntry video = videos.get(position.row);
        if (video == null)
            return;
        TextView titleView = (AppCompatTextView) holder.findView(R.id.media_item_title);
        if (titleView!=null)
            titleView.setText(video.title);

        UWImageButton playButton = (UWImageButton) holder.findView(R.id.media_item_play);
        if (playButton!=null) {
            // One shared listener, this fragment, serves every row.
            playButton.setOnClickListener(this);
            // The tag ties the button to its entry for onClick; a recycled button gets the new
            // row's entry.
            playButton.setTag(R.id.media_item_video, video);
        }

        ImageView thumbImageView = (ImageView) holder.findView(R.id.media_item_thumbnail);
        if (thumbImageView!=null) {
            // Clearing first stops a recycled row from showing the previous video's thumbnail
            // while the new one loads or when it has none.
            thumbImageView.setImageDrawable(null);
            // Prefers the MAX thumbnail and falls back to DEFAULT; with neither, the row keeps no
            // image.
            String urlStr = video.thumbnails.get(VideoEntry.ThumbnailQuality.MAX);
            if (urlStr==null || urlStr.equals(""))
                urlStr = video.thumbnails.get(VideoEntry.ThumbnailQuality.DEFAULT);
            if (urlStr!=null && !urlStr.equals("")) {
                // imageLoader is one shared object whose fields describe the next load, so they
                // are set right before each load or loadLater call, and the next bound row
                // overwrites them.
                imageLoader.url = urlStr;
                imageLoader.key = video.videoId;
                imageLoader.target = thumbImageView;
                imageLoader.fade = true;
                // While the list scrolls, loading is deferred with loadLater; the
                // ImageScrollListener added in onViewCreated holds the same loader.
                if (mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE)
                    imageLoader.load(position.row);
                else
                    imageLoader.loadLater(position.row);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Views without the entry tag are ignored.
        if (v.getTag(R.id.media_item_video) == null)
            return;
        // When the YouTube service is unavailable, an alert is shown and no activity starts.
        YouTubeInitializationResult status = YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(this.getContext());
        if (status != YouTubeInitializationResult.SUCCESS) {
            showAlert(null, this.getString(R.string.note_youtube_unavailable_text), null, null);
            return;
        }
        VideoEntry vEntry;
        if ((vEntry = (VideoEntry)v.getTag(R.id.media_item_video)) != null) {
            String videoId = vEntry.videoId;
            // A placeholder id means the JSON had no youtube_id string, so there is nothing to
            // play.
            if (videoId.startsWith("#ID")) {
                return;
            }
            openYouTubeVideo(videoId);
        }
    }

    @Override
    public void handleLink(LinkEvent event, DeepLinkData data) {
        // Only events whose class is MainActivity are handled here.
        if (event.getClass()== MainActivity.class) {
            MainActivity.getInstance().getClass();
            // The link is marked handled before the parameter is read, so a link without
            // youtube_id is still consumed without opening anything.
            data.handled = true;

            String youtubeId = (String)data.getParameter("youtube_id");
            if (youtubeId == null)
                return;

            openYouTubeVideo(youtubeId);
        }
    }
}
