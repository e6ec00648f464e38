/*
 * Run branches once on kind and reads or writes only fields of the fragment it holds, so it must
 * run where that fragment's views may be changed. The terms branch builds a link listener, sets it
 * on the LinkMovement that getInstance returns, and also stores it on the fragment.
 */
package unnamed;

import android.content.Intent;

import com.syvinor.R;
import com.syvinor.activities.global.UWWebViewActivity;
import com.syvinor.uwcore.ui.text.LinkMovement;

/**
 * Posted work of the dialog enroll page: kind 0 focuses the first-name field; any other kind shows
 * the terms text, whose web links open in the web view screen.
 */
public final class RegisterUiTask implements Runnable {
    public final RegisterDialogFragment fragment;
    public final int kind;

    public RegisterUiTask(RegisterDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        RegisterDialogFragment fragment = this.fragment;
        if (kind == 0) {
            // A null field makes the task do nothing.
            if (fragment.firstNameField != null) {
                fragment.firstNameField.requestInnerFocus();
            }
            return;
        }
        // getString below needs an attached fragment, so a task that runs after detach returns
        // here without touching the text.
        if (fragment.getContext() == null) {
            return;
        }
        LinkMovement linkMovement = LinkMovement.getInstance();
        // This replaces any listener already set on that instance. Only urls starting with http
        // open a screen; other schemes do nothing.
        linkMovement.listener = (textView, view, url) -> {
            if (url.startsWith("http")) {
                Intent intent = new Intent(fragment.requireContext(), UWWebViewActivity.class);
                intent.putExtra("url", url);
                fragment.startActivity(intent);
            }
        };
        fragment.linkListener = linkMovement.listener;
        fragment.disclaimerText.setHtmlText(fragment.getString(R.string.register_text_tos));
        fragment.disclaimerText.setMovementMethod(linkMovement);
    }
}
