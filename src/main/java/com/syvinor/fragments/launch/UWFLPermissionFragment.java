/*
 * Permission step of first launch: asks for external storage access if the user keeps the switch
 * on, then moves on to the other-events selection. proceed is the single way forward. It may show
 * a rationale dialog, request the permissions with code 455, or push the next fragment.
 * onRequestPermissionsResult and the dialog's "yes" button both call proceed again.
 * externalPermissionRequested records that the rationale dialog was shown. onResume uses that flag
 * to turn the switch off after a trip to the system settings that did not grant access.
 */
package com.syvinor.fragments.launch;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvinor.R;
import com.syvinor.uwcore.ui.buttons.UWButton;
import com.syvinor.uwcore.ui.buttons.UWImageButton;
import com.syvinor.uwcore.ui.dialogs.UWAlertDialog;

import com.syvinor.uwcore.fragments.base.BaseFragment;
import com.syvinor.uwcore.utils.DeviceUtils;
import unnamed.PassportClient;

import java.util.ArrayList;
import java.util.List;

public class UWFLPermissionFragment extends BaseFragment {
    @BindView(R.id.switch_external_permission)
    public Switch mExternalSwitch;

    @BindView(R.id.permission_no_permission_notice)
    public TextView mNoPermissionTextView;

    @BindView(R.id.fl_button_back)
    public UWImageButton mBackButton;

    @BindView(R.id.fl_next_button)
    public UWButton mNextButton;

    /**
     * Set only when the rationale dialog is shown. Once true, proceed no longer asks and just
     * navigates.
     */
    public boolean externalPermissionRequested = false;

    /**
     * The uniqueId argument is stored for the base fragment or others to read; this class never
     * reads it.
     */
    public static Fragment newInstance(int uniqueID) {
        Bundle args = new Bundle();
        args.putInt("uniqueId", uniqueID);

        UWFLPermissionFragment fragment = new UWFLPermissionFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void loadContent() {}
    @Override
    public void setupViews() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigned before delegating, so the base onCreateView sees this fragment's layout.
        layoutResId = R.layout.fragment_fl_permission;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        // A logged-in user has no earlier step to return to, so the back button is hidden.
        if (PassportClient.getInstance().isLoggedIn() == true) {
            mBackButton.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, including the return from app settings. If write access is still
        // missing after the dialog was shown, the switch is turned off and locked. Unchecking it
        // also shows the notice through the bound checked listener.
        if (externalPermissionRequested && !DeviceUtils.hasPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            mExternalSwitch.setChecked(false);
            mExternalSwitch.setEnabled(false);

            mNoPermissionTextView.setText(getString(R.string.notice_fl_external_permission_denied));

        }
    }

    @OnClick
    public void onBackClicked() {
        if (getActivity() == null) {
            return;
        }

        // Back here leaves the whole activity instead of popping a fragment, since this is the
        // first step.
        getActivity().finish();
    }


    /**
     * denial=true skips all permission checks and always navigates. With the switch off, or both
     * permissions granted, it navigates straight away too.
     */
    public void proceed(boolean denial) {
        if (navigator == null) {
            return;
        }

        if (mExternalSwitch.isChecked() && !denial) {
            // check file read/write access first.
            if (!DeviceUtils.hasPermissions(getContext(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                // First tap with nothing asked yet: no rationale, so the second branch requests.
                // If that is denied, onRequestPermissionsResult shows the dialog. A later call
                // where the system reports a rationale shows the dialog and sets the flag.
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) && !externalPermissionRequested) {
                    // user has previously rejected permission
                    externalPermissionRequested = true;
                    this.showPermissionDeniedDialog();
                    return;
                }
                else if (!externalPermissionRequested) {
                    // haven't asked for this permission yet
                    DeviceUtils.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 455);
                    return;
                }
            }
        }

        // proceed
        navigator.pushFragment(
                UWFLEventsSelectionFragment.newInstance(1),
                getString(R.string.title_fl_other_events),
                getString(R.string.fragment_title_fl_other_events),
                true
        );
    }


    /**
     * The flow waits on the user's choice. "Yes" continues without the permission through
     * proceed(true). "Settings" opens this app's details screen, and the resume check above
     * handles the return.
     */
    public final void showPermissionDeniedDialog() {
        if (getActivity() == null) {
            return;
        }

        FragmentActivity activity = getActivity();

        UWAlertDialog alertDialog = new UWAlertDialog(activity, R.style.AppTheme_Dialog_Alert_Settings);
        String title = getString(R.string.dialog_external_permission_denied_title);
        alertDialog.mTitleTextView.setText(title);

        String text = getString(R.string.dialog_external_permission_denied_text);
        alertDialog.mMessageTextView.setText(text);

        // Buttons
        alertDialog.addButton(
                getString(R.string.dialog_button_yes),
                UWAlertDialog.ButtonStyle.DEFAULT,
                (dialog, button, index) -> {

                    dialog.dismiss();
                    this.proceed(true);

                }
        );
        alertDialog.addButton(
                getString(R.string.dialog_button_settings),
                UWAlertDialog.ButtonStyle.DESTRUCTIVE,
                (dialog, button, index) -> {

                    dialog.dismiss();

                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // Uses the activity's package name so the system settings open on this app's
                    // own page.
                    intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                    startActivity(intent, null);

                }
        );

        alertDialog.show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Stays empty for any other request code, which then also falls through to proceed(false).
        List<String> deniedPermissions = new ArrayList<>();

        if (requestCode == 455) {
            int permissionsLength = permissions.length;
            for (int i = 0; i < permissionsLength; i++) {
                String permission = permissions[i];
                int result = grantResults[i];

                if (result == PackageManager.PERMISSION_DENIED) {
                    deniedPermissions.add(permission);
                }
            }
        }

        // Any denied permission brings back the dialog. With none denied, proceed(false) checks
        // again, finds access granted and navigates. An empty result counts as no denial.
        if (deniedPermissions.size() > 0) {
            this.showPermissionDeniedDialog();
        } else {
            this.proceed(false);
        }
    }
}
