/*
 * Login form dialog that sits inside a parent fragment. It reads the username and password fields
 * from its view binding and borrows the parent's toolbar button containers and images by resource
 * id. A back button goes into the left container and a close button into the right one, and the
 * images are themed. Login checks that both fields are filled, shows a progress indicator over the
 * parent dialog's window when there is one, and calls PassportClient with a TaskRouter that
 * receives the indicator. The parent DialogHolderFragment reports back-stack counts through
 * onStackCountChanged, which shows or hides the back button, and opens the restore screen as a
 * child fragment.
 */
package unnamed;

import com.syvinor.uwcore.ui.indicator.UWActivityIndicator;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.syvinor.R;
import com.syvinor.databinding.FragmentDialogLoginBinding;
import com.syvinor.fragments.worldwide.dialogs.UWRestoreDialogFragment;
import com.syvinor.uwcore.ui.textfield.UWTextField;

public class LoginDialogFragment extends BaseBindingDialogFragment<FragmentDialogLoginBinding> implements StackCountListener {
    public static final int INITIAL_STATE = 0;
    public AppCompatTextView loginErrorView;
    public Toolbar toolbar;
    public LinearLayout leftButtonContainer;
    public LinearLayout rightButtonContainer;
    public AppCompatImageView navigationImageView;
    public AppCompatImageView themeBackgroundView;
    public View backButtonView;
    public UWTextField usernameField;
    public UWTextField passwordField;
    public DialogHolderFragment passportHost;

    @Override // androidx.fragment.app.o
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding class is set before the super call, which runs with it set.
        bindingClass = FragmentDialogLoginBinding.class;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override // androidx.fragment.app.o
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.usernameField = this.binding.loginFieldUsername;
        this.usernameField.setDelegate(this.delegate);
        this.passwordField = this.binding.loginFieldPassword;
        this.passwordField.setDelegate(this.delegate);
        // The integer passed to LoginActions selects the action; indexes 0 to 3 are used for
        // login, restore, back and close.
        this.binding.loginButtonLogin.setOnClickListener(new LoginActions(this, 0));
        this.binding.loginButtonRestore.setOnClickListener(new LoginActions(this, 1));
        this.loginErrorView = this.binding.passportLoginError;
        // The username field starts as the focused field.
        this.focusedTextField = this.usernameField;
        androidx.fragment.app.Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            if (parentFragment instanceof DialogHolderFragment) {
                this.passportHost = (DialogHolderFragment) parentFragment;
            }
            // The toolbar containers and images are looked up only when the parent already has a
            // view; otherwise they stay null and the button and image setup below is skipped.
            View parentView = parentFragment.getView();
            if (parentView != null) {
                this.toolbar = (Toolbar) parentView.findViewById(R.id.toolbar);
                this.leftButtonContainer = (LinearLayout) parentView.findViewById(R.id.navigationLeftBarButtons);
                this.rightButtonContainer = (LinearLayout) parentView.findViewById(R.id.navigationRightBarButtons);
                this.navigationImageView = (AppCompatImageView) parentView.findViewById(R.id.navigationImage);
                this.themeBackgroundView = (AppCompatImageView) parentView.findViewById(R.id.theme_background_image_view);
                // The listener is set only when the parent is a DialogHolderFragment.
                if (this.passportHost != null) {
                    this.passportHost.backStackListener = this;
                }
            }
        }
        if (this.toolbar != null) {
            // The back button starts invisible; onStackCountChanged makes it visible once the
            // parent's stack count is 1.
            if (this.leftButtonContainer != null) {
                this.backButtonView = View.inflate(getContext(), R.layout.core_app_bar_button_item_back_black, null);
                this.backButtonView.setVisibility(View.INVISIBLE);
                this.backButtonView.setOnClickListener(new LoginActions(this, 2));
                this.leftButtonContainer.addView(this.backButtonView);
            }
            // The close button is inflated whenever a toolbar exists but is attached only if the
            // right container was found.
            View closeButton = View.inflate(getContext(), R.layout.bar_button_item_close, null);
            closeButton.setOnClickListener(new LoginActions(this, 3));
            LinearLayout linearLayout = this.rightButtonContainer;
            if (linearLayout != null) {
                linearLayout.addView(closeButton);
            }
        }
        AppCompatImageView appCompatImageView = this.themeBackgroundView;
        if (appCompatImageView != null) {
            // The image is drawn at 25% opacity.
            appCompatImageView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            this.themeBackgroundView.setImageResource(R.mipmap.aw_launch_background);
            this.themeBackgroundView.setAlpha(0.25f);
        }
        AppCompatImageView appCompatImageView2 = this.navigationImageView;
        if (appCompatImageView2 != null) {
            appCompatImageView2.setImageResource(R.drawable.ic_ultra_passport_logo_black_24dp);
        }
    }

    /**
     * Validates both fields, marks each empty one, and starts the login only when both have text.
     */
    public void onLoginClicked(View view) {
        UWActivityIndicator weakReferenceHolder;
        if (getContext() != null) {
            boolean usernameFilled = BaseBindingDialogFragment.isFilled(this.usernameField);
            boolean passwordFilled = BaseBindingDialogFragment.isFilled(this.passwordField);
            // The flag passed is true for an empty field, so only the missing fields get the error
            // border.
            this.usernameField.updateBorderState(!usernameFilled);
            this.passwordField.updateBorderState(!passwordFilled);
            // Any earlier login error is hidden on each attempt.
            this.loginErrorView.setVisibility(View.GONE);
            if (usernameFilled && passwordFilled) {
                this.usernameField.clearInnerFocus();
                hideKeyboard();
                // If the context is gone by this point, the indicator is null and the login still
                // runs with a null indicator in the TaskRouter.
                if (getContext() != null) {
                    ProgressDialogBuilder dialogBuilder = new ProgressDialogBuilder(getContext());
                    dialogBuilder.icon = getContext().getDrawable(R.drawable.ic_ultra_logo_icon_black_24dp);
                    dialogBuilder.message = getString(R.string.login_message_passport);
                    dialogBuilder.showProgress = true;
                    weakReferenceHolder = dialogBuilder.build();
                    // The indicator defaults to this fragment's own view and is moved to the
                    // parent dialog window's decor view when that window exists, so it covers the
                    // whole dialog.
                    ViewGroup viewGroup = (ViewGroup) getView();
                    if (getParentFragment() != null) {
                        androidx.fragment.app.Fragment parentFragment = getParentFragment();
                        if (parentFragment instanceof DialogHolderFragment) {
                            DialogHolderFragment dialogFragment = (DialogHolderFragment) parentFragment;
                            Dialog dialog = dialogFragment.getDialog();
                            if (dialog != null && dialog.getWindow() != null) {
                                viewGroup = (ViewGroup) dialogFragment.getDialog().getWindow().getDecorView();
                            }
                        }
                    }
                    weakReferenceHolder.attachTo(viewGroup);
                    weakReferenceHolder.show();
                } else {
                    weakReferenceHolder = null;
                }
                // The field texts are passed exactly as typed, without trimming; TaskRouter kind
                // 18 carries this fragment and the indicator to the login callback.
                PassportClient.getInstance().login(this.usernameField.getText().toString(), this.passwordField.getText().toString(), new TaskRouter(this, 18, weakReferenceHolder));
            }
        }
    }

    @Override
    public final void onInitialized() {
    }

    /**
     * Does nothing when the fragment is not attached to a host.
     */
    public void onRestoreClicked(View view) {
        if (getHost() == null) {
            return;
        }
        hideKeyboard();
        DialogHolderFragment passportHost = this.passportHost;
        // The restore fragment receives a bundle with uniqueId set to 1 and is shown as a child of
        // the passport host with the restore title.
        Bundle bundle = BundleUtils.intBundle("uniqueId", 1);
        UWRestoreDialogFragment restoreFragment = new UWRestoreDialogFragment();
        restoreFragment.setArguments(bundle);
        passportHost.showChildFragment(restoreFragment, getString(R.string.fragment_title_passport_restore));
    }

    @Override
    public final void onStackCountChanged(int count) {
        if (count == 1) {
            this.backButtonView.setVisibility(View.VISIBLE);
        } else if (count == 0) {
            this.backButtonView.setVisibility(View.INVISIBLE);
        }
    }
}
