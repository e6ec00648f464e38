/*
 * Shows a feed of social posts for one channel and handle in a pull-to-refresh list. onViewCreated
 * reads the arguments and sets up two image loaders, their scroll listeners and a loading
 * indicator, then calls loadPosts. loadPosts fetches JSON and hands the posts array to showPosts,
 * which stores it and creates or refreshes a SectionedAdapter; the adapter calls back into
 * getItemCount and bindItemView for each row. bindItemView fills one recycled row from a post:
 * repost label, author, date, HTML text with tappable links, profile image and a grid of
 * attachment tiles. Attachment loads started during scrolling are deferred, and their ids are
 * tracked per row in imageIdsByPosition so AttachmentScrollListener can resume or cancel them;
 * taps open photo, video or web view activities.
 */
package com.syvinor.fragments.worldwide.social;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.syvinor.R;
import com.syvinor.activities.global.UWPhotoActivity;
import com.syvinor.activities.global.UWVideoActivity;
import com.syvinor.activities.global.UWWebViewActivity;
import com.syvinor.uwcore.managers.UWThemeManager;
import com.syvinor.uwcore.ui.buttons.UWImageButton;
import com.syvinor.uwcore.ui.html.UWHTMLTextView;

import d.f.a.e.e.q.e_2;
import com.eclipsesource.json.JsonArray;
import com.eclipsesource.json.JsonValue;
import com.eclipsesource.json.JsonObject;
import com.syvinor.uwcore.adapters.SectionedAdapter;
import com.syvinor.uwcore.fragments.base.BaseFragment;
import com.syvinor.uwcore.images.ImageLoader;
import com.syvinor.uwcore.images.ImageScrollListener;
import unnamed.JsonRequest;
import com.syvinor.uwcore.utils.ChannelUtils;
import com.syvinor.uwcore.utils.DeviceUtils;
import com.syvinor.uwcore.ui.indicator.UWActivityIndicator;
import com.syvinor.uwcore.ui.indicator.UWActivityIndicator$AnimationType;
import com.syvinor.uwcore.ui.text.LinkMovement;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link UWSocialUniversalFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class UWSocialUniversalFragment extends BaseFragment implements SectionedAdapter.HeaderBinder, ChannelUtils.UrlListener, LinkMovement.LinkListener
{

    /**
     * These four views are assigned by UWSocialUniversalFragment_ViewBinding from the inflated
     * layout and set back to null by its unbind, so they are null outside that window.
     */
    @BindView(R.id.top_layout)
    public ConstraintLayout mParentLayout;
    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout mRefreshLayout;
    @BindView(android.R.id.list)
    public RecyclerView mRecyclerView;
    @BindView(R.id.social_notice_text_view)
    public TextView mNoticeTextView;

    /**
     * Filled from the arguments in onViewCreated; used to build the feed URL, the offline notice
     * and the facebook-only cache key in bindItemView.
     */
    public String channel;
    public String handle;

    /**
     * One loader per image kind, each a single shared object whose url, target and placeholder are
     * set right before every load call, so those fields hold the last bound image's settings.
     */
    public ImageLoader profileImageLoader;
    public ImageLoader attachmentImageLoader;

    /**
     * Held weakly, so each use first checks that get() is not null.
     */
    public WeakReference<UWActivityIndicator> loadingIndicator;

    /**
     * Null until the first successful fetch; getItemCount reports 0 rows until then.
     */
    public JsonArray posts;

    /**
     * Maps a list row to the load ids of its attachment images (row times 100 plus the image
     * index), in insertion order; a row's entry is replaced each time it is bound, and
     * AttachmentScrollListener reads it.
     */
    public Map<Integer, List<Integer>> imageIdsByPosition = new LinkedHashMap<>();

    public LinearLayoutManager layoutManager;

    /**
     * Packs the layout id, channel and handle into the arguments Bundle; onViewCreated reads
     * channel and handle back and stops setup if either is missing.
     */
    public static Fragment newInstance(int layoutResId, String channel, String handle) {
        Bundle bundle = new Bundle();
        bundle.putInt("uniqueId", layoutResId);
        bundle.putString("channel", channel);
        bundle.putString("handle", handle);
        Fragment fragment = new UWSocialUniversalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    // region SectionedAdapter.HeaderBinder
    @Override
    public int getItemViewType(SectionedAdapter sectionedAdapter) {
        // Every item uses the same view type, so any row holder can be reused for any post.
        return 1;
    }

    @Override
    public void bindItemView(SectionedAdapter.ChildViewHolder holder, SectionedAdapter.ChildPosition childPos) {
        // A row bound without a context is left as it is, since getString and the resource lookups
        // below need an attached fragment.
        if (getContext() == null) {
            return;
        }


        // childPos.row indexes straight into posts; an entry that is not a JSON object leaves the
        // row's views untouched.
        JsonValue postNode = posts.get(childPos.row);
        if (postNode.isObject()) {
            JsonObject postObj = postNode.asObject();

            // Retweeted
            String retweetedName = null;
            // For a repost, the outer object's user is the person who shared it; postObj is then
            // swapped for the nested retweet object so the author, date, text and media below come
            // from the original post.
            if (postObj.get("retweet") != null && postObj.get("retweet").isObject()) {
               JsonValue userNode = postObj.get("user");
               if (userNode.isObject()) {
                   retweetedName = userNode.asObject().get("name").asString();
               }

               postObj = postObj.get("retweet").asObject();
            }

            // Shown only when a reposter name was found; otherwise hidden, which also resets a
            // recycled holder that showed a repost before.
            View retweetedContainer = holder.findViewById(R.id.social_retweeted_container);
            if (retweetedContainer != null) {
                if (retweetedName != null) {
                    retweetedContainer.setVisibility(View.VISIBLE);

                    AppCompatTextView retweetedTv = (AppCompatTextView) holder.findViewById(R.id.social_retweeted);
                    if (retweetedTv != null) {
                        retweetedTv.setText(getString(R.string.social_user_retweeted, retweetedName));
                    }
                }
                else {
                    retweetedContainer.setVisibility(View.GONE);
                }
            }

            // User
            String profileId = "";
            // These defaults stay empty when the post has no user object, so the name view is set
            // to an empty string.
            String profileUrl = "";
            String profileName = "";

            JsonValue userNode = postObj.get("user");
            JsonObject userObj;
            if (userNode != null && userNode.isObject()) {
               userObj = userNode.asObject();

               profileName = userObj.get("name").asString();

                // The id may be a string or a number; whenever an id is present a picture URL is
                // derived from it, and a string "picture" field below takes precedence over that
                // URL.
                if (userObj.get("id") != null) {
                    if (userObj.get("id").isString()) {
                        profileId = userObj.get("id").asString();
                    }
                    else if (userObj.get("id").isNumber()){
                        // Numeric ids are read as long so large ids keep their value in the URL
                        // and the cache key.
                        profileId = String.valueOf(DeviceUtils.asNumber(userObj.get("id")).longValue());
                    }

                    profileUrl = String.format("https://graph.facebook.com/%s/picture?height=150&width=150", profileId);
                }

                if (userObj.get("picture") != null && userObj.get("picture").isString()) {
                    profileUrl = userObj.get("picture").asString();
                }
            }


            AppCompatTextView postAdded = (AppCompatTextView) holder.findViewById(R.id.social_post_added);
            if (postAdded != null) {
               // Made visible and cleared first because holders are recycled; the label stays
               // empty but visible when there is no "created" object or the parse gives no result,
               // and is hidden only when an exception is thrown.
               postAdded.setVisibility(View.VISIBLE);
               postAdded.setText("");
               if (postObj.get("created") != null) {
                   JsonObject timeObj =  postObj.get("created").asObject();
                   if (timeObj != null) {
                       // created holds a local date-time string and a zone id; the zone id is
                       // appended so the combined string carries the zone field (VV) at the end of
                       // the pattern passed below.
                       String date = timeObj.get("date").asString();
                       String timezoneId = timeObj.get("timezone").asString();

                       String dateString;
                       // getTimeZone resolves the id, falling back to GMT for an id it does not
                       // recognise, and the resolved zone's id is what gets appended.
                       TimeZone timeZone = TimeZone.getTimeZone(timezoneId);
                       if (timeZone != null) {
                           dateString = date + String.format(" %s", timeZone.getID());
                       }
                       else {
                           dateString = date + String.format(" %s", timezoneId);
                       }
                       try {
                           Date result = e_2.C(dateString, "yyyy-MM-dd HH:mm:ss VV", null);
                           if (result != null) {
                               // The arguments ask for the FULL date style and SHORT time style in
                               // the device's default locale and time zone.
                               dateString = e_2.b1(result, DateFormat.FULL, DateFormat.SHORT, Locale.getDefault(), TimeZone.getDefault());
                               postAdded.setText(dateString);
                           }
                       }
                       catch (Exception e) {
                           e.printStackTrace();
                           postAdded.setVisibility(View.GONE);
                       }
                   }
               }
            }

            AppCompatTextView profileNameTV = (AppCompatTextView) holder.findViewById(R.id.social_profile_name);
            if (profileNameTV != null) {
                profileNameTV.setText(profileName);
            }

            // Text
            UWHTMLTextView message = (UWHTMLTextView) holder.findViewById(R.id.social_message);
            // Cleared first for recycled holders; missing or empty text leaves the view empty.
            if (message != null) {
                message.setText("");
                if (postObj.get("text") != null && postObj.get("text").isString()) {
                    String text = postObj.get("text").asString();
                    if (!text.equalsIgnoreCase("")) {
                        // LinkMovement is a shared instance whose single listener is pointed at
                        // this fragment on each bind; onDestroyView clears it again.
                        LinkMovement linkMovement = LinkMovement.getInstance();
                        linkMovement.listener = this;
                        message.setMovementMethod(linkMovement);
                        message.setHtmlText(text);
                    }
                }
            }

            // Profile image
            ImageView profileImageView = (ImageView) holder.findViewById(R.id.social_profile_image);
            if (profileImageView != null) {
                // For the facebook channel, a cache key built from the profile id is set along
                // with the URL; other channels set only the URL.
                if (channel.equalsIgnoreCase("facebook")) {
                    String key =  "facebook_" + profileId;

                    profileImageLoader.url = profileUrl;
                    profileImageLoader.key = key;
                }
                else {
                    profileImageLoader.url = profileUrl;
                }

                if (profileUrl == null) {
                    return;
                }

                // The shared loader is pointed at this row's image view, and the row index serves
                // as its load id.
                profileImageLoader.target = profileImageView;
                profileImageLoader.placeholderResId = R.drawable.ic_placeholder_layer_list;
                profileImageLoader.fade = true;

                // Loads start immediately only while the list is idle; during scrolling they are
                // queued with loadLater under the same id, for the scroll listeners added in
                // onViewCreated.
                if (mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    profileImageLoader.load(childPos.row);
                } else {
                    profileImageLoader.loadLater(childPos.row);
                }
            }

            // Attachment media
            LinearLayout attachmentHolder = (LinearLayout) holder.findViewById(R.id.social_attachment_holder);
            if (attachmentHolder != null) {
                // Any "media" value makes the holder visible, even if it yields no tiles; a post
                // without one hides the holder.
                if (postObj.get("media") != null) {
                    attachmentHolder.setVisibility(View.VISIBLE);

                    // Full reset
                    attachmentHolder.removeAllViews();

                    // Populate
                    int position = childPos.row;
                    // - media
                    JsonValue mediaNode = postObj.get("media");

                    if (getContext() != null) {
                       // Only an object-shaped media node is read; videos are looked up first so
                       // the image tiles can be turned into play buttons.
                       if (mediaNode.isObject()) {
                           JsonObject mediaObj = mediaNode.asObject();

                           // Videos
                           JsonArray videosArr = null;
                           if (mediaObj.get("videos") != null && mediaObj.get("videos").isArray()) {
                              videosArr = mediaObj.get("videos").asArray();
                           }

                           // Images
                           if (mediaObj.get("images") != null) {
                               // Every element of images is read as an object; elements without a
                               // non-empty string url are skipped and do not count toward the
                               // grouping.
                               JsonArray imagesArr = mediaObj.get("images").asArray();
                               if (imagesArr != null) {
                                   ArrayList<String> imageUrlRow = new ArrayList<>();
                                   ArrayList<List<String>> imageUrls = new ArrayList<>();

                                   // Collect image urls up to 3 images per row
                                   int count = 0;
                                   for (JsonValue imageNode : imagesArr) {
                                       JsonObject image = imageNode.asObject();
                                       if (image.get("url") != null && image.get("url").isString()) {
                                           String imageUrl = image.get("url").asString();
                                           if (!imageUrl.equalsIgnoreCase("")) {
                                               // A new group starts after every third accepted URL,
                                               // so 7 URLs give groups of 3, 3 and 1; the last,
                                               // partly filled group is added after the loop.
                                               if (count > 0 && (count % 3) == 0) {
                                                   imageUrls.add(imageUrlRow);
                                                   imageUrlRow = new ArrayList<>();
                                               }

                                               imageUrlRow.add(imageUrl);
                                               count++;
                                           }
                                       }
                                   }

                                   if (imageUrlRow.size() > 0 && !imageUrls.contains(imageUrlRow)) {
                                       imageUrls.add(imageUrlRow);
                                   }

                                   // Tiles are sized so each group of up to three spans the screen
                                   // width minus the row padding on both sides.
                                   if (imageUrls.size() != 0) {
                                       // Build rows
                                       float avWidth = (float) (getResources().getDisplayMetrics().widthPixels - (getResources().getDimensionPixelSize(R.dimen.default_row_padding) * 2));
                                       float maxHeight = (float) getResources().getDimensionPixelSize(R.dimen.social_max_image_height);

                                       int uiCount = 0;
                                       // Load ids are the row times 100 plus the image's index in
                                       // the post, so row 4 with 5 images gives ids 400 to 404;
                                       // ids stay distinct between rows while a post has at most
                                       // 100 images.
                                       position = position * 100;

                                       LinearLayout ll = new LinearLayout(getContext());
                                       ll.setOrientation(LinearLayout.HORIZONTAL);

                                       // Only the first video is read: its own non-empty url, or,
                                       // when it has no string url, the url inside its hd object.
                                       boolean hasVideo = (videosArr != null && videosArr.size() > 0);
                                       String videoUrl = null;
                                       if (hasVideo) {
                                           JsonValue videoNode = videosArr.get(0);

                                           // Object contains a url or an hd entry with its own url
                                           if (videoNode.isObject()) {
                                               JsonObject videoObj = videoNode.asObject();
                                               // - url
                                               if (videoObj.get("url") != null && videoObj.get("url").isString()) {
                                                  String temp = videoObj.get("url").asString();
                                                   if (!temp.equalsIgnoreCase("")) {
                                                       videoUrl = temp;
                                                   }
                                               }
                                               else {
                                                 if (videoObj.get("hd") != null && videoObj.get("hd").isObject()) {
                                                    JsonObject hdObj = videoObj.get("hd").asObject();
                                                    if (hdObj.get("url") != null && hdObj.get("url").isString()) {
                                                        String temp = hdObj.get("url").asString();
                                                        if (!temp.equalsIgnoreCase("")) {
                                                           videoUrl = temp;
                                                        }
                                                    }
                                                 }
                                               }
                                           }
                                       }


                                       // hasVideo is recomputed so a video entry without a usable
                                       // URL falls back to plain photo tiles.
                                       hasVideo = (videoUrl != null);
                                       List<Integer> imageIds = new ArrayList<>();

                                       // Put images
                                       for (List<String> row : imageUrls) {
                                           float width;
                                           float height;

                                           int numOfImages = row.size();
                                           if (numOfImages > 3) {
                                               numOfImages = 3;
                                           }

                                           // Each tile gets an equal share of avWidth and is
                                           // square unless that exceeds maxHeight; with avWidth
                                           // 1000, a group of two gives tiles 500 wide and
                                           // min(500, maxHeight) high, and a lone last image gets
                                           // the full width.
                                           width = avWidth / (float) numOfImages;

                                           float height2 = width;
                                           if (width > maxHeight) {
                                               height2 = maxHeight;
                                           }

                                           height = height2;

                                           for (String url : row) {
                                               // A new horizontal row layout starts after every
                                               // third tile, matching the URL groups; each finished
                                               // row is added to the holder here and the last one
                                               // after the loop.
                                               if (uiCount > 0 && (uiCount % 3) == 0) {
                                                   attachmentHolder.addView(ll);

                                                   ll = new LinearLayout(getContext());
                                                   ll.setOrientation(LinearLayout.HORIZONTAL);
                                               }


                                               LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) width, (int) height);

                                               UWImageButton btn = new UWImageButton(getContext(), null);
                                               btn.setScaleType(ImageView.ScaleType.CENTER_CROP);

                                               // With a video, each image tile is drawn disabled
                                               // with a transparent background under a same-sized
                                               // play button that carries the video URL, so every
                                               // tile opens that one video rather than the photo.
                                               if (hasVideo) {
                                                   // - wrapping layout
                                                   RelativeLayout rl = new RelativeLayout(getContext());
                                                   rl.setLayoutParams(layoutParams);

                                                   // - button
                                                   btn.setBackgroundResource(android.R.color.transparent);
                                                   btn.setLayoutParams(layoutParams);
                                                   btn.setEnabled(false);
                                                   rl.addView(btn, layoutParams);

                                                   // - button
                                                   ImageButton videoBtn = new UWImageButton(getContext(), null);
                                                   videoBtn.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                                   videoBtn.setBackgroundResource(R.drawable.ripple_background_transparent);
                                                   videoBtn.setImageResource(R.drawable.ic_video_play_black_38dp);
                                                   videoBtn.setImageTintList(ContextCompat.getColorStateList(getContext(), R.color.sl_white_white_alpha));
                                                   videoBtn.setLayoutParams(layoutParams);
                                                   videoBtn.setTag(videoUrl);
                                                   videoBtn.setOnClickListener(view -> openVideo(view));
                                                   rl.addView(videoBtn, layoutParams);

                                                   ll.addView(rl,layoutParams);
                                               }
                                               else {
                                                   // Without a video, the tile itself is tappable and
                                                   // carries its own image URL in the tag for
                                                   // openPhoto.
                                                   btn.setBackgroundResource(R.drawable.ripple_background_transparent);
                                                   btn.setTag(url);
                                                   btn.setOnClickListener(view -> openPhoto(view));
                                                   btn.setLayoutParams(layoutParams);
                                                   ll.addView(btn, layoutParams);
                                               }

                                               // The image loads into btn in both branches; in the
                                               // video case btn is the picture beneath the play
                                               // button.
                                               attachmentImageLoader.url = url;
                                               attachmentImageLoader.target = btn;
                                               attachmentImageLoader.placeholderResId = R.drawable.ic_placeholder_layer_list;
                                               attachmentImageLoader.resize = false;
                                               attachmentImageLoader.fade = true;

                                               // Same idle check as the profile image, but keyed by
                                               // the per-image id.
                                               if (mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                                                   attachmentImageLoader.load(position);
                                               } else {
                                                   attachmentImageLoader.loadLater(position);
                                               }

                                               imageIds.add(position);

                                               uiCount++;
                                               position++;
                                           }
                                       }

                                       // Replaces any ids recorded for this row on an earlier
                                       // bind.
                                       imageIdsByPosition.put(childPos.row, imageIds);

                                       // Adds the final row layout, which holds the tiles left
                                       // over after the last full row of three.
                                       if (ll.getChildCount() > 0) {
                                           attachmentHolder.addView(ll);
                                       }
                                   }
                               }
                           }
                       }
                    }
                } else {
                    attachmentHolder.setVisibility(View.GONE);
                }
            }
        }
    }
    // endregion

    @Override
    public int getItemCount(SectionedAdapter sectionedAdapter, int section) {
        // Returns 0 before the first successful fetch, so no rows are bound while posts is null.
        if (posts == null) {
            return 0;
        }

        return posts.size();
    }

    // region UWSocialFragment
    public final void loadPosts(boolean showLoadingIndicator) {
        // Does nothing once the fragment has lost its context.
        if (getContext() == null) {
            return;
        }

        // When offline, the list is swapped for a notice naming the channel and a running refresh
        // spinner is stopped; no request is made and the current posts stay as they are.
        if (!DeviceUtils.isNetworkAvailable()) {
            mRecyclerView.setVisibility(View.GONE);
            mNoticeTextView.setVisibility(View.VISIBLE);

            String text = getString(R.string.notice_social_no_internet_connection, ChannelUtils.displayName(channel));
            mNoticeTextView.setText(text);

            if (mRefreshLayout != null) {
                mRefreshLayout.setRefreshing(false);
            }

            return;
        }

        mRecyclerView.setVisibility(View.VISIBLE);
        mNoticeTextView.setVisibility(View.GONE);

        // onViewCreated passes true and pull-to-refresh passes false, since SwipeRefreshLayout
        // already shows its own spinner.
        if (getActivity() != null) {
            if (loadingIndicator != null && loadingIndicator.get() != null && showLoadingIndicator) {
                loadingIndicator.get().attachTo(mParentLayout);
                loadingIndicator.get().show();
                loadingIndicator.get().start();
            }
        }

        // The feed URL comes from a string resource formatted with channel and handle.
        String url = getString(R.string.social_url, channel, handle);
        JsonRequest.fetch(getContext(), url, null, (success, result, error) -> {
            // The indicator and spinner are stopped whatever the outcome; only a successful object
            // result with a posts entry replaces the data, so a failed fetch leaves the previous
            // posts shown.
            if (loadingIndicator != null && loadingIndicator.get() != null) {
                loadingIndicator.get().dismiss();
            }

            if (mRefreshLayout != null) {
                mRefreshLayout.setRefreshing(false);
            }

            if (success && result != null && result.isObject()) {
                JsonObject dataObj = result.asObject();
                if (dataObj.get("posts") != null) {
                    showPosts(dataObj.get("posts").asArray());
                }
            }
        });
    }

    /**
     * Keeps the array as the data behind getItemCount and bindItemView; the adapter is built on
     * the first call with the row layout, the ids of the views each holder looks up and this
     * fragment as binder, and later calls only notify it of a full change.
     */
    public final void showPosts(JsonArray posts) {
        // Returns when the views are unbound, for instance when a fetch finishes after unbind has
        // cleared the bound fields.
        if (mRecyclerView == null) {
            return;
        }

        this.posts = posts;

        if (mRecyclerView.getAdapter() == null) {
            SectionedAdapter adapter = new SectionedAdapter(R.layout.lv_item_social_universal,
                    new int[]{
                        R.id.social_profile_image,
                        R.id.social_profile_name,
                        R.id.social_post_added,
                        R.id.social_message,
                        R.id.social_attachment_holder,
                        R.id.social_retweeted_container,
                        R.id.social_retweeted
                    }, this, null);

            mRecyclerView.setAdapter(adapter);
        }
        else {
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    public final void openPhoto(View view) {
        // The tag set when the tile was built holds the image URL; a missing or non-string tag is
        // ignored.
        if (view.getTag() == null || !(view.getTag() instanceof String)) {
            return;
        }

        String uri = (String) view.getTag();

        // Open gallery activity
        Intent i = new Intent(getActivity(), UWPhotoActivity.class);
        i.putExtra("UWPhotoUri", uri);
        startActivity(i, null);
    }

    public final void openVideo(View view) {
        // The play button's tag holds the video URL chosen in bindItemView; a missing or
        // non-string tag is ignored.
        if (view.getTag() == null || !(view.getTag() instanceof String)) {
            return;
        }

        String uri = (String) view.getTag();

        // Open video activity
        Intent i = new Intent(getActivity(), UWVideoActivity.class);
        i.putExtra("UWVideoUriKey", uri);
        startActivity(i, null);
    }
    // endregion

    // region BaseFragment
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Assigned before delegating, so the base implementation runs with this layout id in
        // place.
        layoutId = R.layout.fragment_social_recycler;

        View view = super.onCreateView(inflater, container, savedInstanceState);

        return view;
    }

    @Override
    public void onStop() {
        super.onStop();

        // Hides the loading indicator when the fragment stops, even if a fetch is still running;
        // the fetch callback's own dismiss then runs later.
        if (loadingIndicator != null && loadingIndicator.get() != null) {
            loadingIndicator.get().dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Detaches this fragment from the shared LinkMovement, which bindItemView set it on,
        // before the views are torn down.
        LinkMovement.getInstance().clearListener(this);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (getContext() == null) {
            return;
        }

        // Both loaders must exist before any row is bound, because bindItemView sets fields on
        // them directly.
        profileImageLoader = new ImageLoader(getContext());
        attachmentImageLoader = new ImageLoader(getContext());

        layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(false);

        // Each loader gets its own scroll listener; the attachment one works from the per-row ids
        // in imageIdsByPosition.
        mRecyclerView.addOnScrollListener(new ImageScrollListener(profileImageLoader));
        mRecyclerView.addOnScrollListener(new AttachmentScrollListener(attachmentImageLoader));

        // Add dividers
        SectionedAdapter.DividerDecoration dividerDecoration = new SectionedAdapter.DividerDecoration(getResources().getDimensionPixelSize(R.dimen.lv_divider_height), ContextCompat.getColor(getContext(), R.color.DividerColor));
        mRecyclerView.addItemDecoration(dividerDecoration);

        Bundle bundle;
        // Missing arguments, channel or handle end setup here: no indicator, no refresh listener
        // and no load.
        if ((bundle = getArguments()) != null) {
            String channel = bundle.getString("channel", null);
            if (channel == null) {
                return;
            }

            String handle = bundle.getString("handle", null);
            if (handle == null) {
                return;
            }

            this.channel = channel;
            this.handle = handle;

            // Loading indicator
            loadingIndicator = new WeakReference<>(new UWActivityIndicator(getContext(), getContext().getDrawable(R.drawable.ic_ultra_logo_icon_black_24dp),  null, UWActivityIndicator$AnimationType.HEARTBEAT, false, getString(R.string.loading_social_feed), com.syvinor.R.style.Widget_UWCore_UWActivityIndicator, null));

            // Swipe refresh layout
            mRefreshLayout.setColorSchemeColors(UWThemeManager.getInstance().getActiveTheme().getPrimaryColor(), UWThemeManager.getInstance().getActiveTheme().getSecondaryColor());
            // Pull-to-refresh reloads without the full-screen indicator.
            mRefreshLayout.setOnRefreshListener(() -> loadPosts(false));

            // Load posts
            loadPosts(true);
        }
    }

    /**
     * Page visibility changes need no work; loading happens only in onViewCreated and on refresh.
     */
    @Override
    public void onPageShown() {}

    @Override
    public void onPageHidden() {}
    //endregion

    // region ChannelUtils.UrlListener
    @Override
    public void onUrlClicked(String url) {
        // Only URLs starting with "http", which includes https, open in the in-app web view; other
        // URLs and taps while detached are ignored.
        if (getActivity() == null || url == null) {
            return;
        }

        if (!url.startsWith("http")) {
            return;
        }

        Intent intent = new Intent(getActivity(), UWWebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent, null);
    }
    //endregion

    // region LinkMovement.LinkListener
    @Override
    public void onLinkClicked(TextView holder, View source, String url) {
        // Called by LinkMovement for links in post text, with the same filter as onUrlClicked.
        if (getActivity() == null || url == null) {
            return;
        }

        if (!url.startsWith("http")) {
            return;
        }

        Intent intent = new Intent(getActivity(), UWWebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent, null);
    }
    //endregion

    public class AttachmentScrollListener extends ImageScrollListener {

        public AttachmentScrollListener(ImageLoader imageLoader) {
            super(imageLoader);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // The visible range comes from the fragment's layoutManager and is compared with the
            // row keys of imageIdsByPosition; super is not called, so only the handling below runs
            // for attachment loads.
            final int firstVisible = layoutManager.findFirstVisibleItemPosition();
            final int lastVisible = layoutManager.findLastVisibleItemPosition();

            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE: {
                    // On idle, and only if the loader still has pending loads, every id recorded
                    // for rows inside the visible range is resumed; with rows 3 to 5 visible, only
                    // ids from rows 3, 4 and 5 resume.
                    boolean hasPendingLoads = (attachmentImageLoader.pending.size() > 0);
                    if (hasPendingLoads) {
                        // Resume downloads
                        for (Integer i : new ArrayList<>(imageIdsByPosition.keySet())) {
                            if (i < firstVisible || i > lastVisible) {
                                continue;
                            }

                            for (Integer j : imageIdsByPosition.get(i)) {
                                attachmentImageLoader.resume(j);
                            }
                        }
                    }
                }
                break;
                // When dragging starts, loads for every recorded row outside the visible range are
                // cancelled and rows inside it keep loading; the settling state has no case.
                case RecyclerView.SCROLL_STATE_DRAGGING: {
                    // Cancel loads outside visible page
                    for (Integer i : new ArrayList<>(imageIdsByPosition.keySet())) {
                        if (i >= firstVisible && i <= lastVisible) {
                            continue;
                        }

                        for (Integer j : imageIdsByPosition.get(i)) {
                            attachmentImageLoader.cancel(j);
                        }
                    }
                }
                break;
            }
        }
    }
}
