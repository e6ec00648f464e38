/*
 * Click handler for a POI detail fragment, with one of four behaviours picked by mode. Every mode
 * reads an AnnotationWithGroup from the clicked view's tag and ignores the click when the tag is
 * missing or of another type. Mode 0 turns the annotation's social handle or website into a link,
 * preferring the native app for Instagram and Twitter handles. Modes 1 and 2 open the image or
 * thumbnail in the photo activity. Any other mode asks the fragment's MapFragment target to query
 * POIs at the annotation, hides the POI list and dismisses the sheet.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.syvinor.R;
import com.syvinor.activities.global.UWPhotoActivity;
import com.syvinor.activities.global.UWWebViewActivity;
import com.syvinor.uwcore.ktx.database.entities.Annotation;

import java.util.Locale;

public final class PoiSocialClickListener implements View.OnClickListener {
  public final int mode;
  public final PoiDetailFragment fragment;

  public PoiSocialClickListener(PoiDetailFragment poiDetailsFragment, int mode) {
    this.mode = mode;
    this.fragment = poiDetailsFragment;
  }

  @Override
  public final void onClick(View view) {
    // Only set for bare Instagram and Twitter handles; when set, the native app is tried before
    // the web view.
    String appLink = null;
    PoiDetailFragment fragment = this.fragment;
    switch (this.mode) {
      case 0:
        if (view.getTag() != null && (view.getTag() instanceof AnnotationWithGroup)) {
          Annotation annotation = ((AnnotationWithGroup) view.getTag()).getAnnotation();
          String webUrl = null;
          // The view id picks which annotation field supplies webUrl; values already starting with
          // http are used unchanged.
          if (view.getId() == R.id.poi_social_facebook) {
            webUrl = annotation.getFacebook();
            if (!(webUrl == null || webUrl.startsWith("http"))) {
              webUrl = "https://facebook.com/".concat(webUrl);
            }
          }
          if (view.getId() == R.id.poi_social_instagram) {
            webUrl = annotation.getInstagram();
            if (webUrl != null && !webUrl.startsWith("http")) {
              appLink = "instagram://user?username=".concat(webUrl);
              webUrl = "https://instagram.com/".concat(webUrl);
            }
            if (appLink != null) {
              Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(appLink));
              intent.setPackage("com.instagram.android");
              Context context = fragment.getContext();
              Locale locale = AttributeUtils.LOCALE;
              // The app intent is started only when the fragment has a context and the package
              // manager finds an activity for it in the Instagram package; otherwise control falls
              // through to the web view.
              if (context == null ? false : !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty()) {
                fragment.startActivity(intent);
                return;
              }
            }
          }
          if (view.getId() == R.id.poi_social_twitter) {
            webUrl = annotation.getTwitter();
            // Same handle treatment as Instagram, with the Twitter app scheme and web address.
            if (webUrl != null && !webUrl.startsWith("http")) {
              appLink = "twitter://user?screen_name=".concat(webUrl);
              webUrl = "https://twitter.com/".concat(webUrl);
            }
            if (appLink != null) {
              Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(appLink));
              intent.setPackage("com.twitter.android");
              boolean appInstalled = false;
              Context context = fragment.getContext();
              Locale locale = AttributeUtils.LOCALE;
              if (context != null) {
                if (!context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty()) {
                  appInstalled = true;
                }
              }
              // If no matching app activity is found or the fragment has no context, the web URL
              // built above is used instead.
              if (appInstalled) {
                fragment.startActivity(intent);
                return;
              }
            }
          }
          if (view.getId() == R.id.poi_social_website) {
            webUrl = annotation.getWebsite();
            if (webUrl != null && !webUrl.equalsIgnoreCase("") && !webUrl.startsWith("http")) {
              webUrl = "http://".concat(webUrl);
            }
          }
          // All links end here in the in-app web view. Null or empty values, or a fragment with no
          // activity, do nothing.
          if (webUrl != null && !webUrl.equalsIgnoreCase("") && fragment.getActivity() != null && webUrl.startsWith("http")) {
            Intent webIntent = new Intent(fragment.getActivity(), UWWebViewActivity.class).setAction("android.intent.action.VIEW");
            webIntent.putExtra("url", webUrl);
            fragment.startActivity(webIntent);
            return;
          }
          return;
        }
        return;
      case 1:
        if (view.getTag() != null && (view.getTag() instanceof AnnotationWithGroup)) {
          String image = ((AnnotationWithGroup) view.getTag()).getAnnotation().getImage();
          // A null or empty image does nothing; otherwise the raw value is passed as the
          // UWPhotoUri extra.
          if (image != null && !image.equals("")) {
            Intent photoIntent = new Intent(fragment.getActivity(), UWPhotoActivity.class).setAction("android.intent.action.VIEW");
            photoIntent.putExtra("UWPhotoUri", image);
            fragment.startActivity(photoIntent);
            return;
          }
          return;
        }
        return;
      case 2:
        if (view.getTag() != null && (view.getTag() instanceof AnnotationWithGroup)) {
          String thumbnail = ((AnnotationWithGroup) view.getTag()).getAnnotation().getThumbnail();
          // Same as mode 1 but uses the thumbnail instead of the full image.
          if (thumbnail != null && !thumbnail.equals("")) {
            Intent photoIntent = new Intent(fragment.getActivity(), UWPhotoActivity.class).setAction("android.intent.action.VIEW");
            photoIntent.putExtra("UWPhotoUri", thumbnail);
            fragment.startActivity(photoIntent);
            return;
          }
          return;
        }
        return;
      default:
        // Requires both a sheet controller and a MapFragment target; without either the click does
        // nothing.
        if (view.getTag() != null && (view.getTag() instanceof AnnotationWithGroup) && fragment.sheetController != null) {
          androidx.fragment.app.Fragment hostFragment = fragment.targetFragment;
          if (hostFragment != null && (hostFragment instanceof MapFragment)) {
            AnnotationWithGroup annotationWithGroup = (AnnotationWithGroup) view.getTag();
            ((MapFragment) fragment.targetFragment).queryPoisAt(annotationWithGroup);
            ((MapFragment) fragment.targetFragment).hidePoiList(null);
            fragment.sheetController.dismiss();
            return;
          }
          return;
        }
        return;
    }
  }
}
