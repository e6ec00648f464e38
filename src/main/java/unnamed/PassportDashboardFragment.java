/*
 * Shows a passport card with event details, points and an expandable history panel. onCreateView
 * sets the binding class, then onViewCreated caches the views, wires click listeners and
 * subscribes observers. initViews calls refreshDashboard, which shows the loader until data
 * arrives and registers a callback with SessionManager. onGlobalLayout records the history panel's
 * natural height once and collapses it, and onPassportClick animates that height between 0 and the
 * measured size, with the animating flag blocking overlapping clicks.
 */
package unnamed;

import com.syvinor.uwcore.base.fragments.UWBaseFragment;
import android.animation.ValueAnimator;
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

import com.syvinor.databinding.FragmentDashboardDefaultBinding;
import com.syvinor.uwcore.ui.indicator.UWActivityIndicator;

public class PassportDashboardFragment extends UWBaseFragment<FragmentDashboardDefaultBinding> implements ViewTreeObserver.OnGlobalLayoutListener {
    public static final int DEFAULT_VALUE = 0;
    public ScrollView scrollView;
    public ConstraintLayout passportContainer;
    public ImageView avatarImage;
    public AppCompatTextView eventNameView;
    public AppCompatTextView eventDateView;
    public AppCompatTextView eventLocationView;
    public AppCompatTextView eventCountryView;
    public AppCompatTextView nameView;
    public ConstraintLayout passportCard;
    public SeekBar pointsSlider;
    public AppCompatTextView pointsTextView;
    public AppCompatTextView statusView;
    public AppCompatTextView idView;
    public FrameLayout historyContainer;
    public LinearLayout historyOuter;
    public LinearLayout historyList;
    public ImageView expandIcon;
    /**
     * Natural height of the history container, taken in onGlobalLayout before the collapse; the
     * base of each expand target.
     */
    public float expandedHeight = 0.0f;
    /**
     * Height the last expand animated to, reused as the start of the collapse animation.
     */
    public float targetHeight = 0.0f;
    /**
     * Set when an animation starts; onPassportClick returns early while it is true.
     */
    public boolean animating = false;
    /**
     * While false, refreshDashboard shows the loader.
     */
    public boolean dataLoaded = false;
    /**
     * May be null, in which case no progress indicator is shown.
     */
    public UWActivityIndicator loader = null;

    @Override
    public final void initViews() {
        refreshDashboard();
    }

    public final void refreshDashboard() {
        // Without a context the fragment is not attached, so no views are touched.
        if (getContext() == null) {
            return;
        }
        passportCard.setClipToOutline(true);
        // The slider only displays points, so user input is turned off.
        pointsSlider.setEnabled(false);
        if (!dataLoaded) {
            UWActivityIndicator progressDialogHolder = loader;
            if (progressDialogHolder != null) {
                progressDialogHolder.show();
            }
        }
        SessionManager sessionManager = SessionManager.getInstance();
        // Each refresh registers a new PassportUpdateCallback, variant 0, with the shared
        // SessionManager.
        PassportUpdateCallback callback = new PassportUpdateCallback(this, 0);
        sessionManager.addCallback(false, callback);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Set before calling super so the base onCreateView already has the binding class when it
        // runs.
        bindingClass = FragmentDashboardDefaultBinding.class;
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public final void onGlobalLayout() {
        FrameLayout container = historyContainer;
        // Returns unless the container, card and icon all exist.
        if (container != null) {
            if (passportCard == null) {
                return;
            }
            if (expandIcon == null) {
                return;
            }
            float f = expandedHeight;
            // Stores the container height as the expanded size when none is stored or it changed,
            // but never overwrites it with 0.
            if (f == 0.0f || f != historyContainer.getHeight()) {
                if (historyContainer.getHeight() != 0) {
                    expandedHeight = (float) historyContainer.getHeight();
                }
            }
            // After measuring, the panel collapses to height 0 so the card starts closed,
            // unselected and with the icon unrotated.
            historyContainer.getLayoutParams().height = 0;
            historyContainer.requestLayout();
            passportCard.setSelected(false);
            passportCard.setVisibility(View.VISIBLE);
            expandIcon.setRotation(0.0f);
            // Removes itself so the collapse runs once and not after every later layout pass.
            historyContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            historyContainer.setVisibility(View.VISIBLE);
        }
    }

    public void onPassportClick(View view) {
        if (animating) {
            return;
        }
        animating = true;
        // The view's selected state records whether the card is open; an unselected card expands.
        boolean expand = true ^ view.isSelected();
        if (expand) {
            int baseHeight = (int) expandedHeight;
            LinearLayout historyOuterLayout = historyOuter;
            View child = historyOuterLayout.getChildAt(0);
            // Measures the first child at most the outer width, with unbounded height, to get its
            // full content height.
            child.measure(View.MeasureSpec.makeMeasureSpec(historyOuterLayout.getWidth(), View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            LinearLayout.LayoutParams initialChildLayoutParams = (LinearLayout.LayoutParams) child.getLayoutParams();
            // For example 120 + 300 + 8 + 8 + 4 + 4 gives a 444 pixel target.
            int totalHeight = baseHeight + child.getMeasuredHeight() + initialChildLayoutParams.topMargin + initialChildLayoutParams.bottomMargin + child.getPaddingTop() + child.getPaddingBottom();
            targetHeight = totalHeight;
            // Animates from 0 to the target; HistoryHeightUpdater variant 0 gets each step and
            // SelectionAnimatorListener gets the clicked view and the animator events.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, (float) totalHeight);
            valueAnimator.addUpdateListener(new HistoryHeightUpdater(this, 0));
            valueAnimator.addListener(new SelectionAnimatorListener(this, view, 0));
            valueAnimator.setDuration(230);
            valueAnimator.start();

            // The icon turns over the same 230 ms so it finishes together with the height.
            expandIcon.animate().rotation(180.0F).setDuration(230).start();
        } else {
            // Collapses from the last expand target, not from a fresh measurement, down to 0.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(targetHeight, 0.0f);
            valueAnimator.addUpdateListener(new HistoryHeightUpdater(this, 1));
            valueAnimator.addListener(new SelectionAnimatorListener(this, view, 1));
            valueAnimator.setDuration(230);
            valueAnimator.start();
            expandIcon.animate().rotation(0.0F).setDuration(230).start();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        View view = getView();
        if (view != null) {
            // With a view, UserTask 26 is posted to the view's message queue; without one, the
            // dashboard refreshes at once.
            view.post(new UserTask(this, 26));
        } else {
            refreshDashboard();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            // Caches the binding views in fields; every later step relies on these being set.
            this.scrollView = binding.passportDashboardScrollview;
            this.passportContainer = binding.passportDashboardContainer;
            this.avatarImage = binding.dashboardAvatar;
            this.eventNameView = binding.dashboardEventName;
            this.eventDateView = binding.dashboardEventDate;
            this.eventLocationView = binding.dashboardEventLocation;
            this.eventCountryView = binding.dashboardEventCountry;
            this.nameView = binding.dashboardName;
            this.passportCard = binding.dashboardPassportCard.getRoot();
            this.pointsSlider = binding.dashboardPassportCard.passportCardSlider;
            this.pointsTextView = binding.dashboardPassportCard.passportCardPointsText;
            this.statusView = binding.dashboardPassportCard.passportCardStatus;
            this.idView = binding.dashboardPassportCard.passportCardId;
            this.historyContainer = binding.dashboardPassportCard.passportCardHistoryContainer;
            this.historyOuter = binding.dashboardPassportCard.pasportCardHistoryOuter;
            this.historyList = binding.dashboardPassportCard.passportCardHistory;
            this.expandIcon = binding.dashboardPassportCard.passportCardExpandCollapseIcon;
            binding.dashboardPassportCard.passportUpdatesButton.setOnClickListener(new DashboardClickListener(this, 0));

            binding.dashboardPassportCard.passportInfoButton.setOnClickListener(new DashboardClickListener(this, 1));
            binding.dashboardPassportCard.passportHelpButton.setOnClickListener(new DashboardClickListener(this, 2));
            binding.dashboardPassportCard.passportHelpButton.setOnClickListener(new DashboardClickListener(this, 2));

            // Tapping the card goes through DashboardClickListener variant 3.
            passportCard.setOnClickListener(new DashboardClickListener(this, 3));
            AppEventHolder instance = UserEventRepository.instance;
            if (instance != null) {
                // Observers are tied to the view lifecycle, so they stop when the view is
                // destroyed.
                instance.currentEvent.observe(getViewLifecycleOwner(), new DashboardObserver(this, 1));
                AppContainer.Companion instanceSD = AppContainer.Companion;
                AppContainer.getInstance().themeData.observe(getViewLifecycleOwner(), new DashboardObserver(this, 2));
                LocationManager brandInstanceLM = LocationManager.instance;
                if (brandInstanceLM != null) {
                    brandInstanceLM.locationData.observe(getViewLifecycleOwner(), new DashboardObserver(this, 0));
                } else {
                    // A missing LocationManager raises the checked IllegalAccessException, which
                    // sneakyThrow rethrows as it is.
                    throw new IllegalAccessException("UWLocationManager not created in the application subclass");
                }
            } else {
                // A missing repository only logs an error and leaves all three observers
                // unregistered.
                UWLogger.error("Make sure to call UWPreferencesManager.create from your custom application");
            }
        } catch (Throwable throwable) {
            // Rethrows without wrapping, since onViewCreated cannot declare checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The return type is never produced; it lets callers write throw sneakyThrow(...) so the
        // compiler sees the branch end.
        throw (T) thrown;
    }
}
