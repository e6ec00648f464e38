/*
 * Binds UWActivationFormFragment's views and handles the activate button. A click validates the
 * UID as uppercase hex of at least 8 characters and the serial as at least 6 characters of any
 * kind. It marks each field's border and shows one alert for the failing combination. With both
 * valid, it posts the joined UID and serial as external_id to the wristband activation endpoint
 * through PassportClient, whose response goes to an ActivationCallback built from the fragment and
 * the clicked button. unbind clears the fields and the listener, and throws if called twice.
 */
package com.syvinor.fragments.worldwide.activation;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvinor.R;
import com.syvinor.uwcore.ui.buttons.UWButton;
import com.syvinor.uwcore.ui.textfield.UWTextField;

import unnamed.PassportClient;
import unnamed.PassportEndpoints;
import unnamed.AuthType;
import com.syvinor.uwcore.requests.UWURLRequestMethod;
import unnamed.UWUrlRequest;
import unnamed.ActivationCallback;

import java.util.HashMap;
import java.util.regex.Pattern;

public class UWActivationFormFragment_ViewBinding implements Unbinder {
  public UWActivationFormFragment target;

  /**
   * Kept only so unbind can remove the click listener; the fragment holds no field for this
   * button.
   */
  public View activateButtonView;

  public UWActivationFormFragment_ViewBinding(final UWActivationFormFragment fragment, View source) {
    this.target = fragment;

    fragment.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.header_container, "field 'mHeaderLayout'", RelativeLayout.class);
    fragment.mHeaderImageView = Utils.findRequiredViewAsType(source, R.id.header_image_view, "field 'mHeaderImageView'", ImageView.class);
    fragment.mHeaderTitleView = Utils.findRequiredViewAsType(source, R.id.header_title_view, "field 'mHeaderTitleView'", AppCompatTextView.class);
    fragment.mUIDTextField = Utils.findRequiredViewAsType(source, R.id.wristband_uid_code, "field 'mUIDTextField'", UWTextField.class);
    fragment.mSerialTextField = Utils.findRequiredViewAsType(source, R.id.wristband_serial_number, "field 'mSerialTextField'", UWTextField.class);
    fragment.mContactTextView = Utils.findRequiredViewAsType(source, R.id.activation_contact, "field 'mContactTextView'", com.syvinor.uwcore.ui.html.UWHTMLTextView.class);
    View view = Utils.findRequiredView(source, R.id.activation_activate_button, "method 'onActivateClick'");
    activateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        UWButton activateButton;
        // Casts the clicked view to UWButton so the same button can be handed to
        // ActivationCallback below.
        activateButton = Utils.castParam(v, "doClick",
          0, "onActivateClick", 0, UWButton.class);

        String code = fragment.mUIDTextField.getText().toString();
        String serial = fragment.mSerialTextField.getText().toString();

        Pattern codePattern = Pattern.compile("^([A-F0-9]+)$");

        boolean isValidCode = false;
        boolean isValidSerial = false;

        // Example: 00AB12CD (8 characters) passes. 00ab12cd fails the uppercase-only pattern and
        // ABC fails the length check, and either failure sets the UID border state to true.
        if (codePattern.matcher(code).matches() && code.length() >= 8) {
          isValidCode = true;
          fragment.mUIDTextField.updateBorderState(false);
        } else {
          fragment.mUIDTextField.updateBorderState(true);
        }

        if (serial.length() >= 6) {
          isValidSerial = true;
          fragment.mSerialTextField.updateBorderState(false);
        } else {
          fragment.mSerialTextField.updateBorderState(true);
        }

        // One alert covers each of the three failing combinations. When both fields are valid, no
        // alert is shown and the request below is sent.
        if (!isValidCode && isValidSerial) {

          // invalid ID
          fragment.showAlert(null, fragment.getString(R.string.activation_invalid_code), null, null);

        } else if (!isValidSerial && isValidCode) {

          // invalid Serial
          fragment.showAlert(null, fragment.getString(R.string.activation_invalid_serial), null, null);

        } else if (!isValidSerial && !isValidCode) {

          // invalid Both
          fragment.showAlert(null, fragment.getString(R.string.activation_invalid_code_serial), null, null);
        }

        if (isValidCode && isValidSerial) {
          // call activate wristband endpoint.
          String externalId = String.format("%s%s", code, serial);
          PassportClient dispatcher = PassportClient.getInstance();
          ActivationCallback callback = new ActivationCallback(fragment, activateButton);
          String endpoint = PassportEndpoints.WRISTBAND_ACTIVATION;
          HashMap params = new HashMap<>();
          params.put("external_id", externalId);
          UWUrlRequest request = new UWUrlRequest(PassportClient.buildUrl(endpoint), params, UWURLRequestMethod.POST,
            (success, response, error) -> dispatcher.handleResponse(callback, success, response, error), false);
          // Without an access token no request is made, and the callback immediately gets a
          // failure carrying dispatcher.missingTokenError.
          if (dispatcher.accessToken() == null) {
            callback.onResult(false, null, dispatcher.missingTokenError);
          } else {
            // The token is sent under the passport_token scheme, set before ensureHeaders and
            // startRequest run.
            request.setAuthorization(AuthType.CUSTOM, String.format("passport_token %s", dispatcher.accessToken()));
            request.ensureHeaders();
            request.startRequest();
          }
        }
      }});
  }

  @Override
  public void unbind() {
    UWActivationFormFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mHeaderLayout = null;
    target.mHeaderImageView = null;
    target.mHeaderTitleView = null;
    target.mUIDTextField = null;
    target.mSerialTextField = null;
    target.mContactTextView = null;

    activateButtonView.setOnClickListener(null);
    activateButtonView = null;
  }
}
