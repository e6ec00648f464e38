/*
 * Shows the wristband activation form: a themed header, a hexadecimal UID field, a serial field,
 * and an HTML contact text whose links navigate inside the app. The matching binding class injects
 * the views, validates input and sends the activation request. handleActivationResult takes the
 * request's outcome: it turns a failure's JSON error message into an alert keyed by HTTP status.
 * On an activated result it refreshes the session, disables the button and opens
 * UWActivationSuccessSheetFragment, whose dismissal finishes the hosting activity. The contact
 * link listener is placed on the LinkMovement instance and removed in onDestroyView.
 */
package com.syvinor.fragments.worldwide.activation;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.eclipsesource.json.Json;
import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;
import com.syvinor.R;
import com.syvinor.uwcore.managers.UWThemeManager;
import com.syvinor.uwcore.ui.buttons.UWButton;
import com.syvinor.uwcore.ui.html.UWHTMLTextView;
import com.syvinor.uwcore.ui.textfield.UWTextField;

import unnamed.MainActivity;
import unnamed.SubscriptionStatus;
import unnamed.HeaderDrawableBuilder;
import com.syvinor.uwcore.ui.text.LinkMovement;
import com.syvinor.uwcore.utils.DeviceUtils;
import unnamed.HexKeyListener;
import com.syvinor.uwcore.fragments.base.BaseFragment;
import unnamed.SessionManager;

import java.net.HttpURLConnection;
import java.net.URI;
import java.util.Set;

public class UWActivationFormFragment extends BaseFragment {

  @BindView(R.id.header_container)            public RelativeLayout         mHeaderLayout;
  @BindView(R.id.header_image_view)           public ImageView              mHeaderImageView;
  @BindView(R.id.header_title_view)           public AppCompatTextView      mHeaderTitleView;

  @BindView(R.id.wristband_uid_code)          public UWTextField            mUIDTextField;
  @BindView(R.id.wristband_serial_number)     public UWTextField            mSerialTextField;
  @BindView(R.id.activation_contact)          public UWHTMLTextView         mContactTextView;

  /**
   * Bundle key under which newInstance stores its depth argument.
   */
  private static final String ARG_UNIQUE_ID = "uniqueId";
  private static final int LAYOUT_ID = R.layout.fragment_wristband_activation_form;

  /**
   * The listener that setupContactLinks placed on LinkMovement, kept so onDestroyView clears
   * exactly that one.
   */
  private Object mContactLinkListener;

  /**
   * Returns a new instance of this fragment.
   * @return The newly instantiated {@link UWActivationFormFragment}.
   */
  public static UWActivationFormFragment newInstance(int depth) {

    // The depth travels in the arguments Bundle rather than a field, so it survives the framework
    // recreating the fragment.
    Bundle args = new Bundle();
    args.putInt(ARG_UNIQUE_ID, depth);

    UWActivationFormFragment fragment = new UWActivationFormFragment();
    fragment.setArguments(args);

    return fragment;
  }

  public void onCreate() {}

  @Override
  public void onFragmentStop() {}

  @Override
  public void onDestroyView() {
    // Removes this fragment's listener from the instance returned by getInstance, so link taps
    // stop reaching a fragment whose views are gone.
    LinkMovement.getInstance().clearListener(mContactLinkListener);
    mContactLinkListener = null;
    super.onDestroyView();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Set before calling super.onCreateView, so the base call sees this fragment's layout.
    layoutResId = LAYOUT_ID;
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  /**
   * On failure, error's message is parsed as JSON. Its code field gives the status, and a numeric
   * code found inside a message object, or inside a message string that itself parses as a JSON
   * object, replaces it. Example: a top-level code of 400 with a message string holding an object
   * whose code is 409 ends at 409 and shows activation_error_409.
   */
  public void handleActivationResult(UWButton activateButton, boolean success, SubscriptionStatus activationResult, Error error) {
    String errorString = "";

    if (!success) {
      String errorMessage = error.getMessage();
      // An empty message skips parsing entirely, so no alert is shown for it.
      if (!errorMessage.equals("")) {
        try {

          JsonValue parsedError = Json.parse(errorMessage);
          if (parsedError.isObject()) {
            JsonObject builder = parsedError.asObject();

            // Any exception while reading these fields lands in the outer catch, which prints the
            // stack trace and shows no alert.
            int normalizedErrorCode = builder.get("code").asInt();

            if (builder.get("message") != null)
            {
              if (builder.get("message").isObject()) {
                JsonObject messageBuilder = builder.get("message").asObject();
                if (messageBuilder.get("code") != null && messageBuilder.get("code").isNumber()) {
                  normalizedErrorCode = messageBuilder.get("code").asInt();
                }
              } else if (builder.get("message").isString() && !builder.get("message").asString().equals("")){
                //message is string that needs to be parsed as JSON
                try {
                JsonValue messageBuilderInside = Json.parse(builder.get("message").asString());
                if (messageBuilderInside.isObject()) {
                  JsonObject jsonObjectBuilder = messageBuilderInside.asObject();
                  if (jsonObjectBuilder.get("code") != null && jsonObjectBuilder.get("code").isNumber()) {
                    normalizedErrorCode = jsonObjectBuilder.get("code").asInt();
                  }
                }
                } catch (Exception ignored) {
                  // A plain-text message leaves the top-level code in place.
                }
              }
            }

            // A code of 0 is treated as no network connection. 409, 404 and 403 get their own
            // strings. Any other code, such as 500, leaves errorString empty, so the alert below
            // appears with an empty message.
            if (normalizedErrorCode == 0) {
              errorString = getString(R.string.activation_no_internet_connection);
            } else {

              switch (normalizedErrorCode) {
                case HttpURLConnection.HTTP_CONFLICT:
                  errorString = getString(R.string.activation_error_409);
                  break;
                case HttpURLConnection.HTTP_NOT_FOUND:
                  errorString = getString(R.string.activation_error_404);
                  break;
                case HttpURLConnection.HTTP_FORBIDDEN:
                  errorString = getString(R.string.activation_error_403);
                  break;
              }
            }

            showAlert(null, errorString, null, null);
          }

        } catch (Exception exception) {
          exception.printStackTrace();
        }
      }
    } else {

      // A successful call without a status object does nothing.
      if (activationResult == null) {
        return;
      }

      // Only an activated status refreshes the session and opens the sheet; a success that is not
      // activated changes nothing on screen.
      if (activationResult.isActivated()) {
        SessionManager.getInstance().refreshSession(true);

        // disable button
        activateButton.setEnabled(false);
        showSuccessSheet(activationResult);
      }

    }
  }

  /** The activation answer's message, shown as this screen shows its errors (an alert). */
  public void showSnackbarWithActions(String title, String message, String actionText, android.view.View.OnClickListener listener) {
    // actionText is passed on, but listener is not: showAlert receives null in its place.
    showAlert(title, message, actionText, null);
  }

  public final void showSuccessSheet(SubscriptionStatus result) {

    // Skipped when getActivity() is null. The dismiss listener checks again because the sheet can close
    // after that changes.
    if (getActivity() == null) {
      return;
    }

    // Sheet with callback or listener.
    final UWActivationSuccessSheetFragment dialog = UWActivationSuccessSheetFragment.newInstance(1, result);
    // When the sheet is dismissed, the hosting activity is finished, which closes this form as
    // well, unless the fragment is detached by then.
    dialog.dismissListener =
      () -> {
        if (getActivity() == null) { return; }
        getActivity().finish();
    };
    dialog.t1(getParentFragmentManager(), "SuccessSheet");
  }


  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {

    // post the setting of the links onto the message queue
    mContactTextView.post(this::setupContactLinks);

    mUIDTextField.setDelegate(textFieldDelegate);
    // Where DeviceUtils reports key listeners as unsupported, the UID field keeps its default
    // input and relies only on the pattern check made when activate is clicked.
    if (!DeviceUtils.isKeyListenerUnsupported()){
      // Limits typing to digits 0-9 and uppercase A-F, the same set the binding's validation
      // pattern accepts.
      mUIDTextField.setKeyListener(new HexKeyListener(new char[]{'0','1','2','3','4','5','6','7','8','9','A','B','C','D','E','F'}, mUIDTextField));
    }

    mSerialTextField.setDelegate(textFieldDelegate);

    // Without a theme header image, the header views keep their layout defaults, including the
    // title colour.
    Drawable headerImage = UWThemeManager.getInstance().getActiveTheme().getHeader();

    if (headerImage != null) {
      HeaderDrawableBuilder headerDrawableBuilder = new HeaderDrawableBuilder(getResources());
      headerDrawableBuilder.setDrawable(headerImage);
      // The height and both insets are read as pixel sizes from dimension resources and given to
      // the builder before build produces the nine-patch.
      headerDrawableBuilder.setHeight(getResources().getDimensionPixelSize(R.dimen.header_height));
      headerDrawableBuilder.setLeftInset(getResources().getDimensionPixelSize(R.dimen.header_left_inset));
      headerDrawableBuilder.setRightInset(getResources().getDimensionPixelSize(R.dimen.header_right_inset));
      NinePatchDrawable header = headerDrawableBuilder.build();
      mHeaderImageView.setImageDrawable(header);
      int tertiaryColor = UWThemeManager.getInstance().getActiveTheme().getTertiaryColor();
      // A colour of 0 is treated as unset, so the title keeps its existing colour.
      if (tertiaryColor != 0) {
        mHeaderTitleView.setTextColor(tertiaryColor);
      }
    }


  }

  /**
   * Runs later on the UI thread through the post in onViewCreated. It installs a listener that
   * turns a link's URL fragment into a navigation request: the fragment's path becomes the view
   * entry and each query parameter becomes another entry. Example: a link ending in
   * #/profile?tab=help yields view=/profile and tab=help, then the hosting activity is finished.
   */
  public void setupContactLinks() {

    LinkMovement spanWatcher = LinkMovement.getInstance();
    spanWatcher.listener = ((source, view, url) -> {
      try {
        // A malformed URL throws and is caught below, so nothing navigates and getActivity() stays open.
        Uri uri = Uri.parse(new URI(url).getFragment());
        String params = uri.getPath();
        // Get a set of the property names
        Set<String> propertyNames = uri.getQueryParameterNames();
        JsonObject paramsBuilder = new JsonObject();
        paramsBuilder.add("view", params);
        // Iterate over the set
        for (String name: propertyNames) {
          String value = uri.getQueryParameter(name);
          if (value == null) { continue; }
          paramsBuilder.add(name, value);
        }
        MainActivity.getInstance().navigate(paramsBuilder);
        // getActivity() can be null by the time a link is tapped.
        if (getActivity() != null) {
          getActivity().finish();
        }
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    });

    mContactLinkListener = spanWatcher.listener;
    mContactTextView.setLinksClickable(true);
    mContactTextView.setMovementMethod(spanWatcher);
    mContactTextView.setHtmlText(getString(R.string.activation_howto_contact));
  }
}
