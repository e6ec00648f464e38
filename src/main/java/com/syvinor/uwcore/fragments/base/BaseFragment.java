package com.syvinor.uwcore.fragments.base;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.Map;

import unnamed.BaseActivity;
import unnamed.BaseBindingDialogFragment;
import unnamed.DeepLinkData;
import unnamed.FragmentNavigator;
import unnamed.LinkEvent;
import unnamed.TextFieldDelegate;

/**
 * Base of the app's layout fragments. A subclass sets layoutResId (or layoutId) before
 * super.onCreateView, which inflates it and binds the subclass's annotated views. It is a form
 * fragment too: its text fields report focus to it through the form base's delegate.
 */
public abstract class BaseFragment extends BaseBindingDialogFragment {
    public int layoutResId;
    public int layoutId;
    public Unbinder viewUnbinder;
    /** The tab's stack that detail screens open in; set by the host. */
    public FragmentNavigator navigator;
    /** The screen that opened this one, for screens that act back on it (e.g. the map). */
    public Fragment hostFragment;
    /** What the screen that opened this one shows (e.g. its title), handed on to the screens it opens. */
    public Object parentData;
    /** The name of the screen this one was opened from, for reporting. */
    public String previousScreenName;
    /** The title a screen shows when it has none of its own. */
    public static String defaultTitle;
    public static final String TAG = BaseFragment.class.getSimpleName();
    /** Moves the focus to the screen's field with the given id, for the form fields' next key. */
    public final TextFieldDelegate textFieldDelegate = delegate;

    @Override
    public void onInitialized() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layout = this.layoutResId != 0 ? this.layoutResId : this.layoutId;
        if (layout == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        View view = inflater.inflate(layout, container, false);
        this.viewUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Screens opened in an activity's fragment stack open their next screens in that stack.
        if (navigator == null && context instanceof BaseActivity && ((BaseActivity) context).fragmentHelper != null) {
            navigator = new FragmentNavigator(((BaseActivity) context).fragmentHelper);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        loadContent();
    }

    /** Sets up the bound views; called once the view is created. */
    public void setupViews() {
    }

    /** Loads what the screen shows; called after setupViews. */
    public void loadContent() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.viewUnbinder != null) {
            this.viewUnbinder.unbind();
            this.viewUnbinder = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        onFragmentResume();
    }

    @Override
    public void onPause() {
        onFragmentPause();
        super.onPause();
    }

    /** Called each time the fragment resumes. */
    public void onFragmentResume() {
    }

    /** Called each time the fragment pauses. */
    public void onFragmentPause() {
    }

    @Override
    public void onStop() {
        onFragmentStop();
        super.onStop();
    }

    /** Called each time the fragment stops. */
    public void onFragmentStop() {
    }

    /** Called when the fragment's page of a pager comes into view. */
    public void onPageShown() {
    }

    /** Called when the fragment's page of a pager leaves the view. */
    public void onPageHidden() {
    }

    /** Makes the fragment's page the shown one of its pager (true) or a hidden one. */
    public void setActive(boolean active) {
        if (active) {
            onPageShown();
        } else {
            onPageHidden();
        }
    }

    /** The name the screen is reported under, or null for none. */
    public String getScreenName() {
        return null;
    }

    public void showAlert(String title, String message) {
        showAlert(title, message, null, null);
    }

    /** An alert with one button (buttonText, or OK when null); nothing without a context. */
    public void showAlert(String title, String message, String buttonText, DialogInterface.OnClickListener listener) {
        if (getContext() == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext()).setMessage(message);
        if (title != null) {
            builder.setTitle(title);
        }
        if (buttonText != null) {
            builder.setPositiveButton(buttonText, listener);
        } else {
            builder.setPositiveButton(android.R.string.ok, listener);
        }
        builder.show();
    }

    /** A snackbar on the activity's content; nothing outside a BaseActivity. */
    public void showMessage(String title, String message) {
        if (getActivity() instanceof BaseActivity) {
            View rootView = getActivity().findViewById(android.R.id.content);
            if (rootView != null) {
                BaseActivity.showMessage(rootView, title, message, null, null, null);
            }
        }
    }

    /** Called when the host shows this fragment's tab again, and when it hides it. */
    public void onFragmentShown() {
    }

    public void onFragmentHidden() {
    }

    /** Called when the current event's data was updated, and when another event became current. */
    public void onEventUpdated() {
    }

    public void onEventChanged() {
    }

    /** The title the screen's tab shows in a pager, or null for none. */
    public String getTitle(android.content.Context context) {
        return null;
    }

    /** The title a pager shows for this screen, or null for none. */
    public String getTitle() {
        return null;
    }

    /** The name links use for this screen, or null for none. */
    public String getIdentifier() {
        return null;
    }

    /** Called when the host asks the screen to load its content again. */
    public void onReload() {
    }

    /** A link the host passes on; a screen that opens it sets data.handled. */
    public void handleLink(LinkEvent event, DeepLinkData data) {
    }

    /** The colour of the app bar's back button image. */
    public enum ButtonColor {
        WHITE,
        BLACK
    }

    /** Shows the image on the back buttons of the hosting dialog's left bar, when there is one. */
    public void setBackButtonImage(int drawableRes) {
        View host = getParentFragment() != null ? getParentFragment().getView() : null;
        ViewGroup bar = host != null ? host.findViewById(com.syvinor.uwcore.R.id.navigationLeftBarButtons) : null;
        if (bar == null) {
            return;
        }
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof android.widget.ImageView) {
                ((android.widget.ImageView) bar.getChildAt(i)).setImageResource(drawableRes);
            }
        }
    }

    /** Extra properties the screen is reported with, or null for none. */
    public Map<String, Object> getTrackingProperties() {
        return null;
    }
}
