/*
 * Acts as the launch screen. It shows the splash layout, may report device details to the "user"
 * endpoint, then waits and routes to the tab holder, the login/enroll screen or the first-launch
 * screen. It finishes itself 500 ms after starting the next screen. onResume records whether the
 * user is logged in so that onStop can decide whether to finish. onStart passes the current
 * intent's data on for deep-link handling.
 */
package com.syvinor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.syvinor.activities.worldwide.UWFirstLaunchActivity;
import com.syvinor.activities.worldwide.UWLoginEnrollActivity;

import unnamed.AppConfig;
import unnamed.PassportClient;
import unnamed.LogManager;
import unnamed.ApiManager;
import unnamed.PreferencesEditorHolder;
import unnamed.BaseActivity;
import com.syvinor.uwcore.utils.DeviceUtils;
import unnamed.UserEventRepository;
import unnamed.SessionManager;
import unnamed.MainActivity;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class UWLaunchActivity extends BaseActivity {

  /**
   * Assigned only on the non-flag branch of onResume, so it stays at its last value (initially
   * false) when the flag branch runs.
   */
  public boolean loggedIn = false;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Assigned before super.onCreate so the value is already set when the base class's onCreate
    // runs.
    this.layoutResId = R.layout.activity_splash;
    super.onCreate(savedInstanceState);
    DeviceUtils.init();
  }

  @Override
  public void onNewIntent(Intent intent) {
    // Replaces the stored intent so the deep-link handling in onStart sees the newest intent's
    // data instead of the one that first launched the activity.
    this.setIntent(intent);
    super.onNewIntent(intent);
  }

  @Override
  public void onResume() {
    super.onResume();

    // Defaults to false. On a fresh install the report is therefore skipped, and a logged-in user
    // is sent to the first-launch screen.
    boolean isCustomerCheckPerform = PreferencesEditorHolder.getInstance().preferences.getBoolean("UWFirstLaunchSelection", false);

    // Report the device details once the first-launch selection has been made
    if (isCustomerCheckPerform) {
      final Map<String, String> params = new HashMap<>();

      params.put("app_version", UserEventRepository.getAppVersion());
      params.put("device_model", UserEventRepository.getDeviceModel());
      params.put("device_system", UserEventRepository.getOsVersion());
      params.put("device_type", "android");
      params.put("is_user_add", "1");

      // When logged in, the report waits for loadUser. passport_id is added only if the refresh
      // succeeds with a customer, but the report is sent in either case.
      if (PassportClient.getInstance().isLoggedIn()) {
        PassportClient.getInstance().loadUser(false, (successUserUpdate, customer, error) -> {
          if (successUserUpdate && customer != null) {
            // Locale.US keeps the id in ASCII digits whatever the device locale is.
            params.put("passport_id", String.format(Locale.US, "%d", customer.getId()));
          }
          logUserRefresh(params);
        });
      } else {
        logUserRefresh(params);
      }
    }

    // When set, this skips the login check. REORDER_TO_FRONT brings an existing tab holder forward
    // instead of stacking a new one.
    if (SessionManager.getInstance().flag) {
      Intent intentA = new Intent(this, UWTabHolderActivity.class);
      intentA.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
      startActivity(intentA);

      new Handler().postDelayed(this::finish, 500);
    } else {
      loggedIn = PassportClient.getInstance().isLoggedIn();
      if (!loggedIn) {
        // With these delays the next screen opens 1500 ms (logged out) or 2000 ms (logged in)
        // after resume, and this activity finishes 500 ms later, at 2000 or 2500 ms.
        new Handler().postDelayed(() -> {
          Intent loginIntent = new Intent(UWLaunchActivity.this, UWLoginEnrollActivity.class);
          startActivity(loginIntent);

          new Handler().postDelayed(UWLaunchActivity.this::finish, 500);
        }, 1500);
      } else {
        Class<?> cls = !isCustomerCheckPerform ? UWFirstLaunchActivity.class : UWTabHolderActivity.class;

        new Handler().postDelayed(() -> {
          Intent loginIntent = new Intent(UWLaunchActivity.this, cls);
          startActivity(loginIntent);

          new Handler().postDelayed(UWLaunchActivity.this::finish, 500);
        }, 2000);
      }
    }
  }

  /**
   * Posts the parameters to "user". Only on failure are the same parameters sent to the log
   * service, at the staging or production log URL with "/user" appended.
   */
  public final void logUserRefresh(final Map<String, String> params) {
    ApiManager.getInstance().post("user", params, (success, response) -> {
      if (!success) {
        String url = getString(AppConfig.isStaging ? R.string.staging_log_url : R.string.log_url) + "/user";
        LogManager.getInstance().sendLog("LoginRefresh", url, params);
      }
    });
  }

  @Override
  public void onStart() {
    super.onStart();
    // Hand any deep link of the launching intent on
    MainActivity.getInstance().handleDeepLink(getIntent().getData(), this);
  }

  @Override
  public void onStop() {
    super.onStop();

    // Runs only when logged in. The logged-out path relies on its delayed finish. If the
    // transition call throws, a plain finish is used instead.
    try {
      if (loggedIn) {
        finishAfterTransition();
      }
    } catch (Exception | Error e) {
      e.printStackTrace();

      if (loggedIn) {
        finish();
      }
    }
  }
}
