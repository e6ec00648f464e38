/*
 * Activity that styles the system bars before its content exists, installs a splash screen, and
 * reports app and device details while a first-launch flag is set. onCreate picks a bar styling
 * strategy by SDK level, caches it in BarStyler.impl, and attaches it to the decor view through a
 * hidden marker child. onResume fills a parameter map and sends it through PassportClient when an
 * access token exists, and through DeviceRegistrar otherwise. onStart hands the activity to
 * LoadRequest, and onStop finishes the activity when finishOnStop is set.
 */
package com.syvinor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.splashscreen.SplashScreen;

import java.util.HashMap;

import unnamed.ApplyBarStylesTask;
import unnamed.BarStyle;
import unnamed.BarStyler;
import unnamed.BarStylerImpl;
import unnamed.BarStylerImpl26;
import unnamed.BarStylerImpl28;
import unnamed.BarStylerImpl29;
import unnamed.BarStylerImpl30;
import unnamed.BarStylerImpl35;
import unnamed.BarStylerImplBase;
import unnamed.BarStylesHostView;
import unnamed.DeviceRegistrar;
import unnamed.LoadRequest;
import unnamed.UWLogger;
import unnamed.PassportClient;
import unnamed.PreferencesEditorHolder;
import unnamed.RegistrationCallback;
import unnamed.UserEventRepository;
import unnamed.ViewUpdateDispatcher;
import unnamed.WindowHostActivity;

public class UWRoutingActivity extends WindowHostActivity {
  public static final int DEFAULT_STATE = 0;
  
  /**
   * See onStop for details.
   */
  public boolean finishOnStop = false;
  
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // system bar styles applied to the window before the content is created
    BarStyle colours = new BarStyle(0xFFFF0000, 0xFF00FF00, 1, BarStyle.DETECT_DARK_MODE);
    BarStyle coloursMap = new BarStyle(0xFFFF00FF, 0xFFFFFF00, 0, BarStyle.DETECT_DARK_MODE);
    
    final View parent = getWindow().getDecorView();
    
    BarStylerImpl strategy = BarStyler.impl;
    // The strategy is chosen once per process and kept in the static BarStyler.impl. The SDK
    // checks run from the highest level down, so SDK 33 gets BarStylerImpl30 and SDK 27 gets
    // BarStylerImpl26.
    if (strategy == null) {
      int sdk = Build.VERSION.SDK_INT;
      if (sdk >= 35) {
        strategy = new BarStylerImpl35();
      } else if (sdk >= 30) {
        strategy = new BarStylerImpl30();
      } else if (sdk >= 29) {
        strategy = new BarStylerImpl29();
      } else if (sdk >= 28) {
        strategy = new BarStylerImpl28();
      } else if (sdk >= 26) {
        strategy = new BarStylerImpl26();
      } else {
        strategy = new BarStylerImplBase();
      }
      BarStyler.impl = strategy;
    }
    
    ApplyBarStylesTask applyStyles = new ApplyBarStylesTask(strategy, colours, coloursMap, this, parent, 1);
    
    // A hidden child tagged with the strategy is added once to the decor view.
    ViewGroup group = (ViewGroup) parent;
    // The scan stops at the first direct child whose tag is any BarStylerImpl, not only the
    // current strategy. A second pass over the same decor view therefore adds nothing.
    int index = 0;
    while (true) {
      if (index >= group.getChildCount()) {
        Context context = group.getContext();
        View marker = new BarStylesHostView(applyStyles, context);
        marker.setTag(strategy);
        marker.setVisibility(View.GONE);
        marker.setWillNotDraw(true);
        group.addView(marker);
        break;
      }
      View child = group.getChildAt(index);
      if (child == null) {
        UWLogger.failIndex();
        return;
      }
      if (child.getTag() instanceof BarStylerImpl) {
        break;
      }
      index++;
    }
    applyStyles.run();
    
    Window window = getWindow();
    strategy.applyTo(window);
    
    super.onCreate(savedInstanceState);
    
    // The splash library picks its API 31 path itself.
    SplashScreen splashScreen = SplashScreen.installSplashScreen(this);
    // The condition always returns false, so the splash is not held on screen.
    splashScreen.setKeepOnScreenCondition(() -> false);
    
    PassportClient.getInstance()
        .loggedInStateView
        .observe(this, new ViewUpdateDispatcher(this, 8));
  }
  
  @Override
  public final void onNewIntent(Intent intent) {
    // Storing the new intent makes later getIntent calls, such as the one in onStart, see it
    // instead of the launching intent.
    setIntent(intent);
    super.onNewIntent(intent);
  }
  
  @Override
  public final void onResume() {
    super.onResume();
    
    SharedPreferences prefs =
        PreferencesEditorHolder.shared().preferences;
    // A missing UWFirstLaunchSelection key counts as false, and nothing is sent.
    if (!prefs.getBoolean("UWFirstLaunchSelection", false)) return;
    
    HashMap<String, String> paramsMap = new HashMap<>();
    // Each getter has its own null check of UserEventRepository.instance. A failed check reports
    // and returns with the map partly filled and nothing sent.
    if (UserEventRepository.instance == null) {
      UWLogger.fail("Make sure to call UWPreferencesManager.create from your custom application");
      return;
    }
    paramsMap.put("app_version", UserEventRepository.getAppVersion());
    if (UserEventRepository.instance == null) {
      UWLogger.fail("Make sure to call UWPreferencesManager.create from your custom application");
      return;
    }
    paramsMap.put("device_model", UserEventRepository.getDeviceModel());
    if (UserEventRepository.instance == null) {
      UWLogger.fail("Make sure to call UWPreferencesManager.create from your custom application");
      return;
    }
    paramsMap.put("device_system", UserEventRepository.getOsVersion());
    paramsMap.put("device_type", "android");
    paramsMap.put("is_user_add", "1");
    
    // Both branches get a new RegistrationCallback holding the same map. This runs on every resume
    // for as long as the flag stays true.
    if (PassportClient.getInstance().hasAccessToken()) {
      PassportClient.getInstance()
          .loadUser(
              false,
              new RegistrationCallback(this, paramsMap));
    } else {
      DeviceRegistrar.getInstance()
          .register(
              paramsMap,
              new RegistrationCallback(this, paramsMap));
    }
  }
  
  @Override
  public final void onStart() {
    super.onStart();
    LoadRequest request = LoadRequest.getInstance();
    getIntent().getData();
    request.load(this);
  }
  
  @Override
  public final void onStop() {
    super.onStop();
    // Exception and Error are both caught, so either kind thrown by finishAfterTransition ends in
    // a plain finish() while finishOnStop is true.
    try {
      if (finishOnStop) {
        finishAfterTransition();
      }
    } catch (Exception | Error e) {
      // Fall back to finish() if finishAfterTransition fails.
      if (finishOnStop) {
        finish();
      }
    }
  }
}
