package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ViewFlipper;

import com.syvinor.R;
import com.syvinor.activities.global.UWWebViewActivity;
import com.syvinor.uwcore.ui.selector.UWTextViewSelector;
import com.syvinor.uwcore.ui.text.LinkMovement;

/**
 * Posted work of the enroll form: kind 0 focuses the first-name field; kind 2 wires the form once
 * its views are attached (field and selector delegates, picker accessory buttons, the terms
 * flipper) and shows the terms text, whose web links open in the web view screen.
 */
public final class ViewRunnable implements Runnable {
    public final RegisterFragment fragment;
    public final int kind;

    public ViewRunnable(RegisterFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        RegisterFragment fragment = this.fragment;
        if (kind == 0) {
            if (fragment.firstNameField != null) {
                fragment.firstNameField.requestInnerFocus();
            }
            return;
        }
        if (fragment.getView() == null) {
            return;
        }
        fragment.firstNameField.setDelegate(fragment.delegate);
        fragment.lastNameField.setDelegate(fragment.delegate);
        fragment.emailField.setDelegate(fragment.delegate);
        fragment.passwordField.setDelegate(fragment.delegate);
        fragment.countrySelector.setDelegate(fragment.fragmentListener);
        fragment.dobSelector.setDelegate(fragment.fragmentListener);
        for (UWTextViewSelector selector : new UWTextViewSelector[]{fragment.countrySelector, fragment.homeEventSelector, fragment.dobSelector}) {
            View accessory = selector.getAccessoryView();
            if (accessory != null) {
                ((Button) accessory.findViewById(R.id.tfs_accessory_button)).setOnClickListener(view -> fragment.applyPickerResult(selector));
            }
        }
        // Each tap flips the terms and toggles their acceptance with the shown child.
        fragment.tosFlipper.setOnClickListener(view -> {
            ViewFlipper flipper = (ViewFlipper) view;
            if (fragment.tosAccepted) {
                flipper.showPrevious();
            } else {
                flipper.showNext();
            }
            fragment.tosAccepted = !fragment.tosAccepted;
        });
        LinkMovement linkMovement = LinkMovement.getInstance();
        linkMovement.listener = (textView, view, url) -> {
            if (url.startsWith("http") && fragment.getActivity() != null) {
                Intent intent = new Intent(fragment.getActivity(), UWWebViewActivity.class);
                intent.putExtra("url", url);
                fragment.startActivity(intent);
            }
        };
        fragment.linkListener = linkMovement.listener;
        fragment.disclaimerText.setHtmlText(fragment.getString(R.string.register_text_tos));
        fragment.disclaimerText.setMovementMethod(linkMovement);
    }
}
