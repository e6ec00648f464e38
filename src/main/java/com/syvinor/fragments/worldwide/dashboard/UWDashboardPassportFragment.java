/*
 * Shows the signed-in passport dashboard: a header with an avatar and the current event's details,
 * and a card with the user's id, name, points slider, tier-coloured background and a collapsible
 * point history. onViewCreated builds the header and the loading indicator. onResume then asks
 * PassportClient for the user with showPassportData as the callback, and that callback fills the
 * card and calls populatePointHistory. populatePointHistory registers this fragment as a one-shot
 * global layout listener, and onGlobalLayout records the history's natural height before
 * collapsing it to zero. onPassportClick later animates between zero and a height derived from
 * that record. The height fields, isAnimating and hasHistoryLoaded carry state between these
 * steps.
 */
package com.syvinor.fragments.worldwide.dashboard;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvinor.R;
import com.syvinor.fragments.passport.UWPassportHelpFaqFragment;
import com.syvinor.fragments.passport.UWPassportInfoFragment;
import com.syvinor.fragments.passport.UWPassportUpdatesFragment;
import com.syvinor.objects.UWEvent;
import com.syvinor.objects.UWEventData;
import com.syvinor.objects.UWEventLocation;
import com.syvinor.uwcore.managers.UWThemeManager;

import androidx.core.content.ContextCompat;
import unnamed.BundleUtils;
import d.f.a.e.e.q.e_2;
import d.g.a.f_2;
import com.syvinor.uwcore.ui.indicator.UWActivityIndicator;
import com.syvinor.uwcore.ui.indicator.UWActivityIndicator$AnimationType;
import com.syvinor.uwcore.fragments.base.BaseFragment;
import com.syvinor.uwcore.images.ImageLoader;
import unnamed.PassportClient;
import unnamed.PassportUser;
import unnamed.PointHistoryEntry;
import unnamed.SessionManager;
import unnamed.UserCallback;
import unnamed.AppSession;

import java.text.NumberFormat;
import java.util.Date;
import java.util.List;

public class UWDashboardPassportFragment extends BaseFragment implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * This is the natural height of the history container, recorded in onGlobalLayout while the
     * container is still wrap-content. 0 means no height has been measured yet, and the expand
     * animation builds its target height on this value.
     */
    public float collapsedHistoryHeight = 0;
    /**
     * This is computed on each expand and reused as the starting height of the collapse animation.
     */
    public float expandedHistoryHeight = 0;
    /**
     * While true, onPassportClick ignores taps. It is cleared when an expand or collapse animation
     * ends or is cancelled.
     */
    public boolean isAnimating = false;
    /**
     * Set after the first payload that includes a history. Later loads then skip the loading
     * indicator, and showPassportData hides the card and re-measures the history before refilling
     * it.
     */
    public boolean hasHistoryLoaded = false;
    /**
     * Created lazily by refreshDashboardHeader, so it is null until that has run with a context.
     * Every use checks for null.
     */
    public UWActivityIndicator loadingIndicator = null;

    public static Fragment newInstance(int uniqueId) {
        Bundle args = BundleUtils.intBundle("uniqueId", uniqueId);
        Fragment fragment = new UWDashboardPassportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.passport_dashboard_scrollview)
    public ScrollView mScrollView;

    @BindView(R.id.passport_dashboard_container)
    public ConstraintLayout mDashboardContainer;
    @BindView(R.id.dashboard_avatar)
    public ImageView mDashboardAvatarImageView;
    @BindView(R.id.dashboard_event_name)
    public AppCompatTextView mDashboardEventNameTextView;
    @BindView(R.id.dashboard_event_date)
    public AppCompatTextView mDashboardEventDateTextView;
    @BindView(R.id.dashboard_event_location)
    public AppCompatTextView mDashboardEventLocationTextView;
    @BindView(R.id.dashboard_event_country)
    public AppCompatTextView mDashboardEventCountryTextView;

    @BindView(R.id.dashboard_name)
    public AppCompatTextView mDashboardUserNameTextView;
    @BindView(R.id.passport_card_id)
    public AppCompatTextView mPassportCardId;

    @BindView(R.id.dashboard_passport_card)
    public ConstraintLayout mDashboardPassportCard;
    @BindView(R.id.passport_card_slider)
    public SeekBar mPassportLevelSlider;
    @BindView(R.id.passport_card_status)
    public AppCompatTextView mPassportStatusTextView;

    @BindView(R.id.passport_card_points)
    public AppCompatTextView mPassportPointsTextView;

    @BindView(R.id.passport_card_history_container)
    public FrameLayout mPassportHistoryContainer;
    @BindView(R.id.passport_card_history)
    public LinearLayout mPassportHistoryParent;
    @BindView(R.id.pasport_card_history_outer)
    public LinearLayout mPassportHistoryOuterView;
    @BindView(R.id.passport_card_expand_collapse_icon)
    public ImageView mPassportCardExpandIcon;

    @Override
    public void onDestroyView() {
        // Any failure while removing the listener is caught and printed, so super.onDestroyView
        // always runs.
        try {
            mPassportHistoryContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    /**
     * All four padding values are replaced, so any left, top or right padding on the container
     * becomes 0.
     */
    public void setContainerBottomPadding(int padding) {
        mDashboardContainer.setPadding(0, 0, 0, padding);
        mDashboardContainer.requestLayout();
    }

    public final void populatePointHistory(List<PointHistoryEntry> history) {
        // The listener is registered on every call, including with an empty list, and
        // onGlobalLayout removes it after one pass. That one pass is what reveals and collapses
        // the card.
        mPassportHistoryContainer.getViewTreeObserver().addOnGlobalLayoutListener(this);

        // Empty state
        if (history.size() == 0) {
            // With no entries the card is shown at once and the method returns. Rows from an
            // earlier call are not removed on this path.
            mDashboardPassportCard.setVisibility(View.VISIBLE);
            return;
        }

        // Clear up existing
        mPassportHistoryParent.removeAllViews();

        // At most 20 entries are rendered, in list order. For example, a 35-entry list shows its
        // first 20.
        int count = 0;
        for (PointHistoryEntry data: history) {
            if (count == 20) {
                break;
            }

            // Create history item
            View historyItem = View.inflate(getContext(), R.layout.lv_item_pc_history_item, null);

            // Add points amount
            AppCompatTextView textView = historyItem.findViewById(R.id.passport_history_item_points);
            Long amount = data.getAmount();
            // The amount is formatted with the default locale's grouping. A negative result keeps
            // its own minus sign and anything else gets a "+ " prefix: in an English locale, 1500
            // becomes "+ 1,500", 0 becomes "+ 0" and -200 stays "-200".
            NumberFormat amountFormatter = NumberFormat.getNumberInstance();
            String amountFormatted = amountFormatter.format(amount);
            if (amountFormatted.contains("-")) {
                textView.setText(amountFormatted);
            } else {
                textView.setText(String.format("+ %s", amountFormatted));
            }

            // Add description detail
            textView = historyItem.findViewById(R.id.passport_history_item_details);
            Date date = data.getDate();
            String description = data.getDescription();
            if (date != null) {
                try {
                    // When the helper returns non-null, its result is uppercased and placed on its
                    // own line above the description, so "x" and "Bonus" give "X\nBonus". If it
                    // throws or returns null, the plain description is shown.
                    String dateFormatted = e_2.Z0(date, 2, null);
                    if (dateFormatted != null) {
                        description = String.format("%s\n%s", dateFormatted.toUpperCase(), description);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            textView.setText(description);

            // Try to get associated event
            UWEvent associatedEvent = null;
            String associatedEventCode = data.getEvent();
            if (associatedEventCode != null) {
                // Find by subscription code
                for (UWEvent event: AppSession.getInstance().getEvents().values()) {
                    if (!event.isActive() || event.getPassport() == null) {
                        continue;
                    }
                    String subCode = event.getPassport().getSubscriptionCode();
                    if (subCode != null && subCode.equals(associatedEventCode)) {
                        associatedEvent = event;
                        break;
                    }
                }
                if (associatedEvent != null && associatedEvent.getData() != null) {
                    associatedEvent.getData().getAssetLink(UWEventData.Asset.LOGO);
                }
            }

            // count is incremented only after a row has been added, so the limit of 20 counts
            // rendered rows.
            mPassportHistoryParent.addView(historyItem);
            count += 1;
        }
    }

    public void showPassportData(boolean isNetworkAvailable, PassportUser data, Error error) {
        // The result may arrive after the fragment has left its activity. In that case it returns
        // before touching any view and without dismissing the indicator.
        if (!isAdded() || isRemoving() || isDetached()) {
            return;
        }

        // The indicator is dismissed before the null check, so a failed load with no data does not
        // leave it spinning.
        if (loadingIndicator != null) {
            loadingIndicator.dismiss();
        }

        // With null data the card keeps whatever it last showed.
        if (data == null) {
            return;
        }

        f_2 analytics = f_2.k;
        analytics.o(String.valueOf(data.getId()));

        // The display name is "first last", or just the first name when the last name is the empty
        // string.
        String displayName = data.getFirstName();

        if (!data.getLastName().equals("")) {
            displayName = BundleUtils.newBuilder(displayName, " ")
                    .append(data.getLastName()).toString();
        }

        // Set card user data
        mPassportCardId.setText(String.valueOf(data.getId()));
        mDashboardUserNameTextView.setText(displayName);

        // Get data and update values
        int points = data.getPoints().intValue();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            this.mPassportLevelSlider.setProgress(points, true);
        } else {
            this.mPassportLevelSlider.setProgress(points);
        }
        // The full points value is formatted with the default locale's grouping, for example 12345
        // becomes "12,345" in an English locale.
        NumberFormat pointsFormatter = NumberFormat.getNumberInstance();
        String pointsFormatted = pointsFormatter.format(points);
        mPassportPointsTextView.setText(pointsFormatted);
        String pointLevel = data.getPointLevel();
        mPassportStatusTextView.setText(pointLevel);
        // The tier comparison ignores case, so "Gold" and "GOLD" both pick the gold shape. Every
        // other value, including silver and unknown tiers, falls back to the silver shape.
        if (pointLevel.equalsIgnoreCase("gold")) {
            mDashboardPassportCard.setBackgroundResource(R.drawable.shape_passport_card_gold);
        } else if (pointLevel.equalsIgnoreCase("platinum")){
            mDashboardPassportCard.setBackgroundResource(R.drawable.shape_passport_card_platinum);
        } else {
            // Covers silver and other
            mDashboardPassportCard.setBackgroundResource(R.drawable.shape_passport_card_silver);
        }

        if (data.getPointHistory() != null) {
            // On a reload, the card and the history are hidden and the container is reset to
            // wrap-content. The next layout pass can then measure the new rows, and onGlobalLayout
            // makes both visible again.
            if (hasHistoryLoaded) {
                mDashboardPassportCard.setVisibility(View.INVISIBLE);
                mPassportHistoryContainer.setVisibility(View.INVISIBLE);
                mPassportHistoryContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                mPassportHistoryContainer.requestLayout();
            }
            populatePointHistory(data.getPointHistory());
            hasHistoryLoaded = true;
        }
    }

    public final void loadPassportData() {
        // Without a context the fragment is not attached, so nothing is loaded.
        if (getContext() == null) {
            return;
        }

        // Clipping makes the card's children follow the outline of its background shape. The
        // slider is disabled so that it only displays points and cannot be dragged.
        mDashboardPassportCard.setClipToOutline(true);
        mPassportLevelSlider.setEnabled(false);

        // The indicator is shown only before the first history has loaded, so later refreshes
        // update silently.
        if (!hasHistoryLoaded && loadingIndicator != null) {
            loadingIndicator.show();
        }

        // Register for the passport result and request it, unless the session is busy
        SessionManager session = SessionManager.getInstance();
        UserCallback callback = this::showPassportData;
        // No request is made from this call while the session manager reports it is initializing.
        if (!session.initializing) {
            PassportClient.getInstance().loadUser(false, callback);
        }
    }

    public final void refreshDashboardHeader() {
        // Update avatar image
        Drawable avatarBackgroundImage = UWThemeManager.getInstance().getActiveTheme().getAvatar();
        mDashboardAvatarImageView.setImageDrawable(avatarBackgroundImage);

        // Update scan session details
        AppSession session = AppSession.getInstance();
        UWEvent scannedEvent = session.getCurrentEvent();
        if (scannedEvent != null) {
            UWThemeManager themeManager = UWThemeManager.getInstance();
            // The event avatar is loaded, cropped to a circle, only when the active theme is the
            // same object as the manager's currentTheme, the event has data, and the avatar link
            // is non-empty.
            if (themeManager.getActiveTheme() == themeManager.currentTheme && scannedEvent.getData() != null) {
                String avatarImage = scannedEvent.getData().getAssetLink(UWEventData.Asset.AVATAR);
                if (avatarImage != null && !avatarImage.equalsIgnoreCase("")) {
                    Context context = getContext();
                    ImageLoader loader = new ImageLoader(context);
                    loader.url = avatarImage;
                    loader.target = (mDashboardAvatarImageView);
                    loader.circular = true;
                    loader.load(-1);
                }
            }

            mDashboardEventNameTextView.setText(scannedEvent.get(UWEvent.Key.TITLE));

            if (scannedEvent.getDate() != null) {
                mDashboardEventDateTextView.setText(scannedEvent.getDate().getLabel());
            }

            UWEventLocation scannedLocation = scannedEvent.getLocation();

            if (scannedLocation != null) {
                // The location text is the venue followed by ", city", and null or empty parts are
                // skipped. For example "Arena" and "Oslo" give "Arena, Oslo", while a missing
                // venue with "Oslo" gives ", Oslo".
                String locationName = "";
                if (scannedLocation.getVenue() != null) {
                    if (!scannedLocation.getVenue().equalsIgnoreCase("")) {
                        locationName = BundleUtils.newBuilder(locationName)
                        .append(scannedLocation.getVenue()).toString();
                    }
                }
                if (scannedLocation.getCity() != null) {
                    if (!scannedLocation.getCity().equalsIgnoreCase("")) {
                        locationName = BundleUtils.newBuilder(locationName)
                        .append(String.format(", %s", scannedLocation.getCity())).toString();
                    }
                }
                mDashboardEventLocationTextView.setText(locationName);

                // The country label is changed only for a non-empty value, so otherwise it keeps
                // its earlier text. With no current event, none of the event labels are touched.
                if (scannedLocation.getCountry() != null) {
                    if (!scannedLocation.getCountry().equalsIgnoreCase("")) {
                        mDashboardEventCountryTextView.setText(scannedLocation.getCountry());
                    }
                }
            }
        }

        // Loading indicator
        int strRes = R.string.loading_message_passport;
        // The indicator is built once. It is attached to the root view, cast to ViewGroup, only if
        // the activity, context and view all exist at that moment.
        if (getContext() != null && loadingIndicator == null) {
            Context context = getContext();
            UWActivityIndicator$AnimationType animationType = UWActivityIndicator$AnimationType.HEARTBEAT;
            int style = R.style.Widget_UWCore_UWActivityIndicator;
            Drawable iconDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_ultra_logo_icon_black_24dp);
            String message = getString(strRes);
            loadingIndicator = new UWActivityIndicator(context, iconDrawable, null, animationType, false, message, style, null);
            if (getActivity() != null && getContext() != null && getView() != null){
                loadingIndicator.attachTo((ViewGroup) getView());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if( getView() != null ){
            // Posting to the view defers the load until the view's queued work has run. When there
            // is no view, the load runs immediately and returns early if there is no context.
            getView().post(this::loadPassportData);
        } else {
            loadPassportData();
        }
    }

    @Override
    public View onCreateView(android.view.LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.layoutResId = R.layout.fragment_dashboard_default;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Only the header is built here. The passport data is requested from onResume.
        refreshDashboardHeader();
    }

    @Override
    public void onReload() {
        // A reload refreshes both the header and the passport data, while an event update
        // refreshes only the header.
        refreshDashboardHeader();
        loadPassportData();
    }

    @Override
    public void onEventUpdated() {
        refreshDashboardHeader();
    }

    @OnClick
    public void onPassportClick(View passportCard) {
        // Don't animate, still animating prev
        if (isAnimating) {
            return;
        }

        ValueAnimator animationUp;
        ValueAnimator animationDown;

        final UWDashboardPassportFragment that = this;

        isAnimating = true;
        // The card's selected state records whether the history is expanded. It is flipped only
        // when an animation ends or is cancelled.
        if (!passportCard.isSelected()) {

            // Calculate full size of passport card and history parent
            int baseValueHeight = (int) this.collapsedHistoryHeight;

            View historyPadding = mPassportHistoryOuterView.getChildAt(0);
            historyPadding.measure(
                    View.MeasureSpec.makeMeasureSpec(mPassportHistoryOuterView.getWidth(), View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            baseValueHeight += historyPadding.getMeasuredHeight();

            LinearLayout.LayoutParams historyPaddingParams = (LinearLayout.LayoutParams) historyPadding.getLayoutParams();
            baseValueHeight += historyPaddingParams.topMargin + historyPaddingParams.bottomMargin;
            baseValueHeight += historyPadding.getPaddingTop() + historyPadding.getPaddingBottom();

            this.expandedHistoryHeight = baseValueHeight;

            animationUp = ValueAnimator.ofFloat(0,this.expandedHistoryHeight);
            // Each frame writes the container's height. The null check covers the view being
            // unbound while the animation is still running.
            animationUp.addUpdateListener(valueAnimator -> {
                float value = (float)valueAnimator.getAnimatedValue();
                if (that.mPassportHistoryContainer != null) {
                    that.mPassportHistoryContainer.getLayoutParams().height = (int) value;
                    that.mPassportHistoryContainer.requestLayout();
                }
            });
            animationUp.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }
                @Override
                public void onAnimationEnd(Animator animator) {
                    that.isAnimating = false;
                    passportCard.setSelected(true);
                    if (that.mScrollView != null) {
                        that.mScrollView.smoothScrollTo(0, (int)that.mDashboardPassportCard.getY());
                    }
                }
                @Override
                public void onAnimationCancel(Animator animator) {
                    that.isAnimating = false;
                    passportCard.setSelected(true);
                    if (that.mScrollView != null) {
                        that.mScrollView.smoothScrollTo(0, (int)that.mDashboardPassportCard.getY());
                    }
                }
                @Override
                public void onAnimationRepeat(Animator animator) {}
            });
            // The expand takes 230 ms, the same as the icon's 180-degree rotation, so both finish
            // together.
            animationUp.setDuration(230);
            animationUp.start();
            mPassportCardExpandIcon.animate().rotation(180f).setDuration(230).start();
        } else {
            // The collapse runs from the stored expanded height down to 0 and turns the icon back
            // to 0 degrees.
            animationDown = ValueAnimator.ofFloat(this.expandedHistoryHeight, 0);
            animationDown.addUpdateListener(valueAnimator -> {
                float value = (float)valueAnimator.getAnimatedValue();
                if (that.mPassportHistoryContainer != null) {
                    that.mPassportHistoryContainer.getLayoutParams().height = (int) value;
                    that.mPassportHistoryContainer.requestLayout();
                }
            });
            animationDown.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }
                @Override
                public void onAnimationEnd(Animator animator) {
                    that.isAnimating = false;
                    passportCard.setSelected(false);
                }
                @Override
                public void onAnimationCancel(Animator animator) {
                    that.isAnimating = false;
                    passportCard.setSelected(false);
                }
                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            animationDown.setDuration(230);
            animationDown.start();
            mPassportCardExpandIcon.animate().rotation(0).setDuration(230).start();
        }
    }

    @OnClick
    public void onPassportHelpClick() {
        // Each navigation handler does nothing when no navigator is set. Otherwise it pushes the
        // target fragment under a title taken from string resources.
        if (this.navigator == null) {
            return;
        }
        Fragment fragment = UWPassportHelpFaqFragment.newInstance(1, 0);
        this.navigator.pushFragment(fragment, getString(R.string.fragment_title_passport_help), null, true);
    }

    @OnClick
    public void onPassportInfoClick() {
        if (this.navigator == null) {
            return;
        }
        UWPassportInfoFragment fragment = UWPassportInfoFragment.newInstance(1);
        this.navigator.pushFragment(fragment, getString(R.string.fragment_title_passport_info), null, true);
    }

    @OnClick
    public void onPassportUpdatesClick() {
        if (this.navigator == null) {
            return;
        }
        Fragment fragment = UWPassportUpdatesFragment.newInstance(1);
        this.navigator.pushFragment(fragment, getString(R.string.fragment_title_passport_events), null, true);
    }

    @Override
    public void onGlobalLayout() {
        // The callback can arrive after the views have been unbound, so it returns if any view it
        // touches is null.
        if (this.mPassportHistoryContainer == null || mDashboardPassportCard == null || mPassportCardExpandIcon == null) {
            return;
        }

        if (
            this.collapsedHistoryHeight == 0 ||
            this.collapsedHistoryHeight != this.mPassportHistoryContainer.getHeight()
        ) {
            // A height of 0 is never recorded. A first pass that measures 480 stores 480, and a
            // later pass that measures 0 keeps 480.
            if (this.mPassportHistoryContainer.getHeight() != 0) {
                // Record the measured history height
                this.collapsedHistoryHeight = this.mPassportHistoryContainer.getHeight();
            }
        }

        // Force collapse
        mPassportHistoryContainer.getLayoutParams().height = 0;
        mPassportHistoryContainer.requestLayout();
        mDashboardPassportCard.setSelected(false);
        mDashboardPassportCard.setVisibility(View.VISIBLE);
        mPassportCardExpandIcon.setRotation(0);

        // Show and prevent further layout pass calls
        mPassportHistoryContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        mPassportHistoryContainer.setVisibility(View.VISIBLE);
    }
}
