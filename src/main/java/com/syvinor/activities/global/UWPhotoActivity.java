/*
 * Shows one photo full screen. onCreate reads the "UWPhotoUri" intent extra and, when it is
 * present, makes the loader view visible and has the ImageLoader field load that URI into the
 * photo view, with a PhotoEventListener for events and taps. The close button finishes the
 * activity. On each rotation, onConfigurationChanged switches between immersive full screen in
 * landscape and the system UI flags captured in onCreate. onDestroy releases the loader before the
 * activity goes away.
 */
package com.syvinor.activities.global;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.syvinor.databinding.ActivityPhotoBinding;

import java.util.WeakHashMap;

import unnamed.BaseActivity;
import com.syvinor.uwcore.images.ImageLoader;
import unnamed.IndexedLambda;
import unnamed.ThemeCache;
import unnamed.PhotoEventListener;
import unnamed.ViewCompatHelper;

public class UWPhotoActivity extends BaseActivity {
    public static final int NO_FLAGS = 0;
    public String photoUri;
    /**
     * Decor view flags as they were in onCreate, before any landscape flags were added; portrait
     * restores exactly this value.
     */
    public int savedSystemUiVisibility;
    public boolean photoLoadRequested = false;
    public final ImageLoader photoViewController = new ImageLoader(this);

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        View decorView = getWindow().getDecorView();
        // The flags are ORed onto the current ones, so other bits already set are kept.
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape: full screen with sticky immersive mode
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else {
            decorView.setSystemUiVisibility(this.savedSystemUiVisibility);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Set before super.onCreate, after which this.binding is read as an ActivityPhotoBinding.
        this.bindingClass = ActivityPhotoBinding.class;
        super.onCreate(bundle);
        if (getIntent().getExtras() != null) {
            this.photoUri = getIntent().getExtras().getString("UWPhotoUri", null);
        }
        this.savedSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
        ImageButton closeButton = ((ActivityPhotoBinding) this.binding).closeButton;
        IndexedLambda listener = new IndexedLambda(17);
        WeakHashMap viewCache = ThemeCache.viewAnimators;
        ViewCompatHelper.applyListener(closeButton, listener);
        // With no URI nothing is loaded, and the tap listener and the finish-on-click listener
        // below are never attached.
        if (this.photoUri == null) {
            return;
        }
        ((ActivityPhotoBinding) this.binding).photoViewLoader.setVisibility(View.VISIBLE);
        String uri = this.photoUri;
        ImageLoader controller = this.photoViewController;
        // The loader's url, target and listener are filled in before load is called, so the result
        // lands in this view.
        controller.url = uri;
        controller.target = ((ActivityPhotoBinding) this.binding).photoView;
        controller.listener = new PhotoEventListener(this);
        controller.load(-1);
        ((ActivityPhotoBinding) this.binding).photoView.setOnViewTapListener(new PhotoEventListener(this));
        ((ActivityPhotoBinding) this.binding).closeButton.setOnClickListener(v -> finish());
    }

    @Override
    public final void onDestroy() {
        this.photoViewController.release(-1, -1);
        super.onDestroy();
    }
}
