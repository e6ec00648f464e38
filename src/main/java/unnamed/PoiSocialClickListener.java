package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.syvinor.R;
import com.syvinor.activities.global.UWPhotoActivity;
import com.syvinor.activities.global.UWWebViewActivity;
import com.syvinor.uwcore.ktx.database.entities.Annotation;

import java.util.Locale;

/**
 * Mode 0 opens a social or web link, 1 the image, 2 the thumbnail, and any other mode moves the
 * map to the POI. Every mode needs an AnnotationWithGroup tag and otherwise does nothing.
 */
public final class PoiSocialClickListener implements View.OnClickListener {
  public final int mode;
  public final PoiDetailFragment fragment;

  public PoiSocialClickListener(PoiDetailFragment poiDetailsFragment, int i) {
    this.mode = i;
    this.fragment = poiDetailsFragment;
  }

  @Override
  public final void onClick(View view) {
    int i = this.mode;
    String str = null;
    PoiDetailFragment fragment = this.fragment;
    switch (i) {
      case 0:
        if (view.getTag() != null && (view.getTag() instanceof AnnotationWithGroup)) {
          Annotation annotation = ((AnnotationWithGroup) view.getTag()).getAnnotation();
          String str2 = null;
          if (view.getId() == R.id.poi_social_facebook) {
            str2 = annotation.getFacebook();
            // Bare handles become https profile URLs. Values starting with "http" are used as they
            // are.
            if (!(str2 == null || str2.startsWith("http"))) {
              str2 = "https://facebook.com/".concat(str2);
            }
          }
          if (view.getId() == R.id.poi_social_instagram) {
            str2 = annotation.getInstagram();
            // A bare handle also gets an app deep link, pinned to the app's package. It is used
            // only if an activity resolves it; otherwise the web URL below is used.
            if (str2 != null && !str2.startsWith("http")) {
              str = "instagram://user?username=".concat(str2);
              str2 = "https://instagram.com/".concat(str2);
            }
            if (str != null) {
              Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
              intent.setPackage("com.instagram.android");
              Context context = fragment.getContext();
              Locale locale = AttributeUtils.LOCALE;
              // A null context counts as the app not being installed.
              if (context == null ? false : !context.getPackageManager().queryIntentActivities(intent, 65536).isEmpty()) {
                fragment.startActivity(intent);
                return;
              }
            }
          }
          if (view.getId() == R.id.poi_social_twitter) {
            str2 = annotation.getTwitter();
            if (str2 != null && !str2.startsWith("http")) {
              str = "twitter://user?screen_name=".concat(str2);
              str2 = "https://twitter.com/".concat(str2);
            }
            if (str != null) {
              Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
              intent.setPackage("com.twitter.android");
              boolean z = false;
              Context context = fragment.getContext();
              Locale locale = AttributeUtils.LOCALE;
              if (context != null) {
                if (!context.getPackageManager().queryIntentActivities(intent, 65536).isEmpty()) {
                  z = true;
                }
              }
              if (z) {
                fragment.startActivity(intent);
                return;
              }
            }
          }
          if (view.getId() == R.id.poi_social_website) {
            str2 = annotation.getWebsite();
            if (str2 != null && !str2.equalsIgnoreCase("") && !str2.startsWith("http")) {
              str2 = "http://".concat(str2);
            }
          }
          // All links end here in the in-app web view. Null or empty values, or a fragment with no
          // activity, do nothing.
          if (str2 != null && !str2.equalsIgnoreCase("") && fragment.getActivity() != null && str2.startsWith("http")) {
            Intent webIntent = new Intent(fragment.getActivity(), UWWebViewActivity.class).setAction("android.intent.action.VIEW");
            webIntent.putExtra("url", str2);
            fragment.startActivity(webIntent);
            return;
          }
          return;
        }
        return;
      case 1:
        if (view.getTag() != null && (view.getTag() instanceof AnnotationWithGroup)) {
          String image = ((AnnotationWithGroup) view.getTag()).getAnnotation().getImage();
          // A null or empty image opens nothing.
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
        // This needs a sheet controller and a MapFragment host. The map queries the POI before the
        // list is hidden and the sheet dismissed.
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
