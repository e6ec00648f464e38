/*
 * Builds the guest view of a dashboard: it binds view fields from a generated binding, wires five
 * guest buttons to click handlers, and observes theme data and the current event for the lifetime
 * of the view. onCreateView must record the binding class before the base class creates the view,
 * and onViewCreated then reads from the resulting binding. The event observer, the global layout
 * listener and the explanatory HTML text are set up only when the shared event holder exists;
 * otherwise just an error is logged.
 */
package unnamed;

import com.syvinor.uwcore.base.fragments.UWBaseFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvinor.R;
import com.syvinor.databinding.FragmentDashboardGuestBinding;
import com.syvinor.uwcore.ui.buttons.UWButton;
import com.syvinor.uwcore.ui.html.UWHTMLTextView;

public class DashboardGuestFragment extends UWBaseFragment<FragmentDashboardGuestBinding> {

    public static final int NO_FLAGS = 0x0;

    public ConstraintLayout container;
    public ImageView dashBoardAvatar;
    public UWHTMLTextView explainText;
    public AppCompatTextView eventName;
    public AppCompatTextView eventDate;
    public AppCompatTextView eventLocation;
    public AppCompatTextView eventCountry;
    public UWButton[] guestButtons;
    public boolean setupDone = false;

    @Override
    public final void initViews() {}

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Assigned before the base call, so the field is already set whenever that call uses it.
        this.bindingClass = FragmentDashboardGuestBinding.class;

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onViewCreated(View root, Bundle savedInstanceState) {

        // A new view is padded again.
        setupDone = false;
        container = binding.dashboardContainer;
        dashBoardAvatar = binding.dashboardAvatar;
        eventName = binding.dashboardEventName;
        eventDate = binding.dashboardEventDate;
        eventLocation = binding.dashboardEventLocation;
        eventCountry = binding.dashboardEventCountry;
        AppCompatTextView name = binding.dashboardName;
        explainText = binding.dashboardGuestExplain;

        // Array order is enroll, login, benefits, qualify, events, which differs from the ids the
        // click listeners receive below.
        guestButtons = new UWButton[5];
        guestButtons[0] = binding.dashboardGuestEnroll;
        guestButtons[1] = binding.dashboardGuestLogin;
        guestButtons[2] = binding.dashboardGuestBenefits;
        guestButtons[3] = binding.dashboardGuestQualify;
        guestButtons[4] = binding.dashboardGuestEvents;

        // Listener ids run 0 to 4 as benefits, qualify, events, enroll, login; guestButtons[2] is
        // the same benefits view as the binding field.
        guestButtons[2].setOnClickListener(new ButtonClickListener(this, 0));
        binding.dashboardGuestQualify.setOnClickListener(new ButtonClickListener(this, 1));
        binding.dashboardGuestEvents.setOnClickListener(new ButtonClickListener(this, 2));
        binding.dashboardGuestEnroll.setOnClickListener(new ButtonClickListener(this, 3));
        binding.dashboardGuestLogin.setOnClickListener(new ButtonClickListener(this, 4));

        // Both observers are bound to the view lifecycle owner, so LiveData stops delivering once
        // this view is destroyed, and a recreated view registers fresh ones.
        AppContainer.getInstance().themeData.observe(getViewLifecycleOwner(), new LiveDataObserver(this, 0));

        AppEventHolder holder = UserEventRepository.instance;

        if (holder != null) {

            holder.currentEvent.observe(getViewLifecycleOwner(), new LiveDataObserver(this, 1));

            if (getView() != null) {
                getView().getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, 5));
            }

            explainText.setHtmlText(getString(R.string.dashboard_guest_explain));
        } else {
            UWLogger.error("Make sure to call UWPreferencesManager.create from your custom application");
        }
    }

}
