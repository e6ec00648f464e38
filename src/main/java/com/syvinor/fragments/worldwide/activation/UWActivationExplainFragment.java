/*
 * Shows a screen explaining wristband activation, fills its two HTML text views and attaches a
 * click listener to the begin button. startActivationFlow either asks a logged-out user to log in
 * or enroll, or, for a logged-in user, registers an ActivationCallback with SessionManager for the
 * current event. pendingActivation carries an attempt made while logged out over to a later
 * initViews call, which retries the flow once a token exists. openActivationForm pushes
 * UWActivationFormFragment onto the hosting activity's fragment stack.
 */
package com.syvinor.fragments.worldwide.activation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.syvinor.R;
import com.syvinor.databinding.FragmentWristbandActivationBinding;
import com.syvinor.uwcore.ktx.objects.UWAppEvent;
import com.syvinor.uwcore.ui.buttons.UWButton;
import com.syvinor.uwcore.ui.html.UWHTMLTextView;

import unnamed.ActivationCallback;
import unnamed.ActivationDialogListener;
import unnamed.AppEventHolder;
import com.syvinor.uwcore.base.fragments.UWBaseFragment;
import com.syvinor.uwcore.ui.dialogs.UWAlertDialog;
import com.syvinor.uwcore.ui.dialogs.UWAlertDialog.ButtonStyle;
import com.syvinor.uwcore.managers.UWThemeManager;
import unnamed.UWLogger;
import unnamed.FragmentStackHelper;
import unnamed.BaseActivity;
import unnamed.PassportClient;
import unnamed.SessionManager;
import unnamed.StringHelper;
import unnamed.SwitchClickListener;
import unnamed.UserEventRepository;

public class UWActivationExplainFragment extends UWBaseFragment<FragmentWristbandActivationBinding> {

    public static final int DEFAULT_ARG_INDEX = 0;

    public RelativeLayout   headerContainer;
    public ImageView        headerImageView;
    public AppCompatTextView headerTitleView;
    public UWHTMLTextView   whyTextView;
    public UWHTMLTextView   importantTextView;
    /**
     * Set when the flow is started without an access token. initViews reads it and resets it.
     */
    public boolean          pendingActivation = false;

    @Override
    public final void initViews() {
        // The flow is retried at most once per pending attempt. The flag is cleared even when
        // there is still no token, so a user who comes back still logged out has to start the flow
        // again.
        if (pendingActivation) {
            if (PassportClient.getInstance().hasAccessToken()) {
                UWButton nextButton = binding.wristbandActivationBegin;
                startActivationFlow();
            }
            pendingActivation = false;
        }
    }

    public final void startActivationFlow() {
        Context ctx = getContext();

        // Without an attached context neither the dialog nor the callback can be set up, so the
        // call does nothing and leaves pendingActivation unchanged.
        if (ctx == null) {
            return;
        }

        if (!PassportClient.getInstance().hasAccessToken()) {
            // The flag is set before the dialog shows, so a login made through one of its options
            // lets the next initViews call resume the flow.
            pendingActivation = true;
            UWAlertDialog dialogBuilder = new UWAlertDialog(ctx, R.style.AppTheme_Dialog_Alert);
            dialogBuilder.mTitleTextView.setText(getString(R.string.alert_no_account_title));
            dialogBuilder.mMessageTextView.setText(getString(R.string.activation_alert_no_account_text));
            // The second constructor argument, 0 for login and 1 for enroll, tells the two button
            // actions apart. The cancel button gets no listener.
            dialogBuilder.addButton(getString(R.string.login_button_login), ButtonStyle.DEFAULT, new ActivationDialogListener(this, 0));
            dialogBuilder.addButton(getString(R.string.dashboard_guest_enroll), ButtonStyle.DEFAULT, new ActivationDialogListener(this, 1));
            dialogBuilder.addButton(getString(R.string.dialog_default_button_cancel).toUpperCase(), ButtonStyle.CANCEL, null);
            dialogBuilder.setCancelable(true);
            dialogBuilder.show();
        } else {
            AppEventHolder eventHolder = UserEventRepository.instance;
            // A missing repository only logs a setup hint. The user sees nothing and no callback
            // is registered.
            if (eventHolder == null) {
                UWLogger.k("Make sure to call UWPreferencesManager.create from your custom application");
                return;
            }
            UWAppEvent event = eventHolder.currentEvent.getValue();
            // With no current event selected, nothing is registered and the tap has no effect.
            if (event != null) {
                SessionManager.getInstance().addCallback(false, new ActivationCallback(this, 0, event));
            }
        }
    }

    public final void openActivationForm() {
        // This requires the fragment to be attached to a BaseActivity, because getActivity() is
        // cast directly. A helper that returns null skips the push.
        FragmentStackHelper stackHelper = ((BaseActivity) getActivity()).getFragmentStackHelper();
        if (stackHelper != null) {
            try {
                Bundle args = new Bundle();
                args.putInt("uniqueId", 1);

                Fragment activationFormFragment = new UWActivationFormFragment();
                activationFormFragment.setArguments(args);

                // An IllegalStateException from creating or pushing the fragment is swallowed, so
                // the form simply does not open.
                stackHelper.pushFragment(activationFormFragment, getString(R.string.fragment_title_wb_activation_form),
                        getString(R.string.fragment_title_wb_activation_form));
            } catch (IllegalStateException ignored) {

            }
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding type is assigned before delegating, so the base class's view creation can
        // use it.
        bindingClass = FragmentWristbandActivationBinding.class;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        this.headerContainer = binding.headerContainer;
        this.headerImageView = binding.headerImageView;
        this.headerTitleView = binding.headerTitleView;
        this.whyTextView = binding.wristbandActivationWhyText;
        this.importantTextView = binding.wristbandActivationImportantText;

        // Listeners
        binding.wristbandActivationBegin.setOnClickListener(new SwitchClickListener(this, 14));

        // Setup texts
        this.whyTextView.setHtmlText(getString(R.string.activation_why_description));
        this.importantTextView.setHtmlText(getString(R.string.activation_important_description));

        // This check runs after the views and texts are set up, so a missing theme manager fails
        // here with a setup message.
        if (UWThemeManager.instance == null) {
            throw new IllegalStateException(StringHelper.buildThreeString("[", "jp8",
                    "] Instance not yet initialized, please call initInstance with your ApplicationContext from your custom Application."));
        }
    }
}
