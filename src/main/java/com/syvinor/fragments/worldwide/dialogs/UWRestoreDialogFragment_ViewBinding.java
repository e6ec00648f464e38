/*
 * Connects an UWRestoreDialogFragment to its layout. The constructor fills the six view fields,
 * each of which must exist in the layout, and sends clicks on the restore button to
 * onRequestPasswordClick. unbind() nulls those fields, removes the listener, and throws if it is
 * called a second time.
 */
package com.syvinor.fragments.worldwide.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvinor.R;
import com.syvinor.uwcore.ui.textfield.UWTextField;

public class UWRestoreDialogFragment_ViewBinding implements Unbinder {

    /**
     * Cleared first by unbind, which marks this binding as released.
     */
    public UWRestoreDialogFragment target;

    /**
     * Held so the listener can still be removed after the target's fields have been nulled.
     */
    public View restoreButton;

    public UWRestoreDialogFragment_ViewBinding(final UWRestoreDialogFragment target, View source) {
        this.target = target;

        View view;
        // Every lookup here is required: a missing id or a wrong view type throws, and the quoted
        // text names the field.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContentView'", ConstraintLayout.class);
        target.mEmailTextField = Utils.findRequiredViewAsType(source, R.id.restore_email_address, "field 'mEmailTextField'", UWTextField.class);
        view = Utils.findRequiredView(source, R.id.restore_button_restore, "field 'mRestoreButton' and method 'onRequestPasswordClick'");
        target.mRestoreButton = Utils.castView(view, R.id.restore_button_restore, "field 'mRestoreButton'", Button.class);
        restoreButton = view;
        // The debouncing listener ignores repeat taps until it re-enables itself, so a double tap
        // does not send two reset requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.onRequestPasswordClick(v);

            }
        });
        target.mRestoreTextView = Utils.findRequiredViewAsType(source, R.id.restore_email_success, "field 'mRestoreTextView'", AppCompatTextView.class);
        target.mErrorTextView = Utils.findRequiredViewAsType(source, R.id.restore_email_error, "field 'mErrorTextView'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        UWRestoreDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mScrollView = null;
        target.mContentView = null;
        target.mEmailTextField = null;
        target.mRestoreButton = null;
        target.mRestoreTextView = null;
        target.mErrorTextView = null;

        // Removing the listener releases its captured reference to the fragment.
        restoreButton.setOnClickListener(null);
        restoreButton = null;
    }
}
