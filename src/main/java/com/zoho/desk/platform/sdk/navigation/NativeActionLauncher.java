package com.zoho.desk.platform.sdk.navigation;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.speech.RecognizerIntent;

import com.zoho.desk.platform.binder.core.data.ZPlatformIntentData;
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData;
import com.zoho.desk.platform.proto.ZPlatformUIProto;
import com.zoho.desk.platform.sdk.NavigationHost;
import com.zoho.desk.platform.sdk.ResultListenerAdapter;
import com.zoho.desk.platform.sdk.util.ErrorLogger;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.text.StringsKt;

/**
 * Native action launcher for Android system integration
 *
 * This launcher provides integration with Android's system applications through the native actions.
 *
 * @see ZPlatformNavigationData for input data structure
 * @see ZPlatformUIProto.ZPNativeAction.ZPNativeActionType for supported action types
 */
public final class NativeActionLauncher {

    /**
     * Logging tag for native action debugging
     */
    public final String logTag;

    /**
     * Launches the required native android action.
     *
     * This method creates and dispatches the appropriate Android Intent based on the
     * native action type. Any exception while building or launching the intent is ignored.
     *
     * @param context Android context for intent creation and package lookups
     * @param actionType Native action type defining the system behavior
     * @param baseActivity Host for result handling (may be null)
     * @param callback Result callback for processing activity results
     * @param data Complete navigation data including intent parameters
     */
    public final void launch(Context context, ZPlatformUIProto.ZPNativeAction.ZPNativeActionType actionType,
            NavigationHost baseActivity, Function2 callback, ZPlatformNavigationData data) {
        // Any exception thrown while building or launching is swallowed, so the caller gets
        // neither a callback nor an error on failure.
        try {
            Intent intent = new Intent();
            // The branches depend on the declaration order of the enum constants, so reordering
            // the constants changes which intent is built. Cases that may abort after a package
            // check launch the intent themselves and return. An unknown ordinal falls through and
            // launches the empty intent.
            switch (actionType.ordinal()) {
                case 0:
                case 1:
                    // Both picker types share this setup, and only imagePicker narrows the mime
                    // type.
                    getFilePickerIntent(intent, actionType);
                    break;
                case 2:
                    getCameraCaptureIntent(intent, context, baseActivity, callback, data);
                    return;
                case 3:
                    getVideoRecorderPickerIntent(intent);
                    break;
                case 4:
                    getShareTextAndLinkIntent(intent, context, baseActivity, callback, data);
                    return;
                case 5:
                    getDocumentPreviewIntent(intent, context, baseActivity, callback, data);
                    return;
                case 6:
                    getDocumentWriterIntent(intent, context, baseActivity, callback, data);
                    return;
                case 7:
                    getAppPermissionIntent(intent, context);
                    break;
                case 8:
                    getEnableGPSIntent(intent);
                    break;
                case 9:
                    getVoiceDictationIntent(intent, data);
                    break;
                default:
                    break;
            }
            // This is reached only by the cases that break out of the switch.
            launchIntent(baseActivity, intent, data, callback);
        } catch (Exception e) {
            // failures are silently ignored
        }
    }

    /**
     * Configures intent for file picker action
     *
     * Creates an intent to open the system file picker. Sets the appropriate mime type
     * filter based on the action type (images only or all files).
     *
     * @param intent Intent to configure
     * @param actionType File picker action type (imagePicker or filePicker)
     *
     * @see Intent#ACTION_GET_CONTENT for file selection behavior
     */
    private void getFilePickerIntent(Intent intent, ZPlatformUIProto.ZPNativeAction.ZPNativeActionType actionType) {
        intent.setType(actionType == ZPlatformUIProto.ZPNativeAction.ZPNativeActionType.imagePicker
                ? "image/*" : "*/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // This lets the picker return several items in one result.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
    }

    /**
     * Configures and launches intent for camera capture action
     *
     * Creates an intent to capture photos using the device camera. Includes custom
     * package handling support for vendor-specific camera applications.
     * Does nothing without intent data and logs an error without a file uri.
     *
     * @see MediaStore#ACTION_IMAGE_CAPTURE for camera behavior
     */
    private void getCameraCaptureIntent(Intent intent, Context context, NavigationHost baseActivity,
            Function2 callback, ZPlatformNavigationData data) {
        // When there is no intent data, nothing is logged and no callback fires.
        ZPlatformIntentData intentData = data.getIntentData();
        if (intentData == null) {
            return;
        }
        Uri uri = intentData.getNativeActionFileURI();
        if (uri != null) {
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            // With EXTRA_OUTPUT set, the camera writes the image to this uri, and the returned
            // intent may carry no data, so receivers should read the file at the uri.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            String packageName = intentData.getNativeActionPackageName();
            if (packageName != null) {
                // Setting the package first restricts the later query to activities of that
                // package.
                intent.setPackage(packageName);
                if (!canHandlePackage(intent, context, packageName)) {
                    // When the requested app is missing, the intent is not launched. The caller is
                    // told through this callback instead.
                    intentData.getOnPackageNonFoundCallback().invoke();
                    return;
                }
            }
            launchIntent(baseActivity, intent, data, callback);
        } else {
            ErrorLogger.log(logTag, "There is no file uri for the camera picker action perform");
        }
    }

    /**
     * Configures intent for video recorder picker action
     *
     * Creates an intent to record video using the device camera. Sets video quality
     * to high.
     *
     * @param intent Intent to configure
     *
     * @see MediaStore#ACTION_VIDEO_CAPTURE for video recording behavior
     */
    private void getVideoRecorderPickerIntent(Intent intent) {
        intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1); //0-low quality., 1-high quality
    }

    /**
     * Configures and launches intent for document preview action
     *
     * Creates an intent to preview documents using a compatible viewer application.
     * Supports custom package handling and grants read access to the document URI.
     * Does nothing without intent data and logs an error without a file uri.
     */
    private void getDocumentPreviewIntent(Intent intent, Context context, NavigationHost baseActivity,
            Function2 callback, ZPlatformNavigationData data) {
        ZPlatformIntentData intentData = data.getIntentData();
        if (intentData == null) {
            return;
        }
        Uri fileUri = intentData.getNativeActionFileURI();
        if (fileUri != null) {
            // This uses setDataAndType because calling setData or setType on its own clears the
            // other one.
            intent.setDataAndType(fileUri, intentData.getNativeActionFileType());
            // Without this grant, the viewer app cannot open a content uri owned by this app.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setAction(Intent.ACTION_VIEW);
            String packageName = intentData.getNativeActionPackageName();
            if (packageName != null) {
                intent.setPackage(packageName);
                if (!canHandlePackage(intent, context, packageName)) {
                    intentData.getOnPackageNonFoundCallback().invoke();
                    return;
                }
            }
            launchIntent(baseActivity, intent, data, callback);
        } else {
            ErrorLogger.log(logTag, "There is no file uri for the document preview action perform");
        }
    }

    /**
     * Configures and launches intent for document writer action
     *
     * Creates an intent to create a new document using the system document provider.
     * Pre-populates the file name and type.
     * Does nothing without intent data and logs an error without a file name.
     *
     * @see Intent#ACTION_CREATE_DOCUMENT for document creation behavior
     */
    private void getDocumentWriterIntent(Intent intent, Context context, NavigationHost baseActivity,
            Function2 callback, ZPlatformNavigationData data) {
        ZPlatformIntentData intentData = data.getIntentData();
        if (intentData == null) {
            return;
        }
        String fileName = intentData.getNativeActionName();
        if (fileName != null) {
            intent.setAction(Intent.ACTION_CREATE_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType(intentData.getNativeActionFileType());
            // The file name is only suggested to the document provider, and the user may change
            // it.
            intent.putExtra(Intent.EXTRA_TITLE, fileName);
            String packageName = intentData.getNativeActionPackageName();
            if (packageName != null) {
                intent.setPackage(packageName);
                if (!canHandlePackage(intent, context, packageName)) {
                    intentData.getOnPackageNonFoundCallback().invoke();
                    return;
                }
            }
            launchIntent(baseActivity, intent, data, callback);
        } else {
            ErrorLogger.log(logTag, "There is no file name for the document writer action perform");
        }
    }

    /**
     * Configures and launches intent for sharing text or links action
     *
     * Sends the file URI as a stream unless the intent data asks for a view action,
     * in which case the file URI is viewed. Text and file type are added when present.
     * Does nothing without intent data.
     *
     * @see Intent#ACTION_SEND for sharing behavior
     */
    private void getShareTextAndLinkIntent(Intent intent, Context context, NavigationHost baseActivity,
            Function2 callback, ZPlatformNavigationData data) {
        ZPlatformIntentData intentData = data.getIntentData();
        if (intentData == null) {
            return;
        }
        if (!intentData.isActionView()) {
            intent.setAction(Intent.ACTION_SEND);
            // The uri may be null here, and the extra is still put.
            intent.putExtra(Intent.EXTRA_STREAM, intentData.getNativeActionFileURI());
        } else {
            intent.setAction(Intent.ACTION_VIEW);
            Uri fileUri = intentData.getNativeActionFileURI();
            if (fileUri != null) {
                intent.setData(fileUri);
            }
        }
        String fileType = intentData.getNativeActionFileType();
        if (fileType != null) {
            intent.setDataAndType(intent.getData(), fileType);
        }
        String text = intentData.getNativeActionText();
        if (text != null) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        String packageName = intentData.getNativeActionPackageName();
        if (packageName != null) {
            intent.setPackage(packageName);
            if (!canHandlePackage(intent, context, packageName)) {
                intentData.getOnPackageNonFoundCallback().invoke();
                return;
            }
        }
        launchIntent(baseActivity, intent, data, callback);
    }

    /**
     * Configures intent for opening application permission settings action
     *
     * Creates an intent to open the application-specific details page
     * in the system settings application.
     *
     * @param intent Intent to configure
     * @param context Android context for package information
     *
     * @see Settings#ACTION_APPLICATION_DETAILS_SETTINGS for settings behavior
     */
    private void getAppPermissionIntent(Intent intent, Context context) {
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // setFlags replaces any flags already on the intent rather than adding to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * Configures intent for enable GPS location service action
     *
     * Creates an intent to open the system location settings page where the user
     * can enable GPS and location services.
     *
     * @param intent Intent to configure
     *
     * @see Settings#ACTION_LOCATION_SOURCE_SETTINGS for location settings behavior
     */
    private void getEnableGPSIntent(Intent intent) {
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * Configures intent for voice dictation recognition action
     *
     * Creates an intent to start speech recognition using the system's voice
     * recognition service with the specified language, if any.
     *
     * @param intent Intent to configure
     * @param data Navigation data containing language preferences
     *
     * @see RecognizerIntent#ACTION_RECOGNIZE_SPEECH for speech recognition behavior
     */
    private void getVoiceDictationIntent(Intent intent, ZPlatformNavigationData data) {
        intent.setAction(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1); //Returns only one result.
        ZPlatformIntentData intentData = data.getIntentData();
        // Without intent data or a language, the recognizer uses its default language.
        if (intentData != null) {
            String language = intentData.getNativeActionLanguage();
            if (language != null) {
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, language);
            }
        }
    }

    /**
     * Launches the configured intent with result handling
     *
     * Creates a chooser intent and launches it through the host's result launcher.
     * The chooser allows users to select from multiple applications that can handle the intent.
     *
     * @param baseActivity Host for launching intent with result
     * @param intent Intent to launch
     * @param data Navigation data passed to result callback
     * @param callback Result callback for processing activity result
     *
     * @see Intent#createChooser for application selection
     */
    public static void launchIntent(NavigationHost baseActivity, Intent intent, ZPlatformNavigationData data,
            Function2 callback) {
        // With no host, nothing is launched and the callback never fires.
        if (baseActivity != null) {
            // The chooser wraps the intent, and a package set on the inner intent still limits the
            // apps offered.
            Intent intentApplicationChooser = Intent.createChooser(intent, null);
            ResultBundleCallback resultCallback = new ResultBundleCallback(callback, data);
            // The host keeps a single listener, so each launch replaces it and only the latest
            // callback receives a result.
            baseActivity.resultListener = new ResultListenerAdapter(resultCallback);
            baseActivity.resultLauncher.launch(intentApplicationChooser);
        }
    }

    /**
     * Checks if device can handle the specified package
     *
     * Verifies that an activity resolving the intent has a lower-cased package name
     * containing the given package name, ignoring case.
     *
     * @param intent Intent with package set
     * @param context Android context for package manager access
     * @param packageName Package name to verify availability
     * @return true if device can handle the package, false otherwise
     *
     * @see android.content.pm.PackageManager#queryIntentActivities for package resolution
     */
    public static boolean canHandlePackage(Intent intent, Context context, String packageName) {
        List<ResolveInfo> resolvedPackages = context.getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo packageInfo : resolvedPackages) {
            // The resolved name is lower-cased, and the match ignores case and is by substring.
            // For example, "camera" matches "com.android.camera2".
            String resolvedName = packageInfo.activityInfo.packageName.toLowerCase();
            if (StringsKt.contains(resolvedName, packageName, true)) {
                return true;
            }
        }
        return false;
    }

    public NativeActionLauncher(String logTag) {
        this.logTag = logTag;
    }
}
