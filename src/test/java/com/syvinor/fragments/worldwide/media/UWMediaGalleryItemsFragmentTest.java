/*
 * Robolectric test for the gallery grid. It stores four images across two galleries and opens the
 * fragment for gallery 7. The test expects that gallery's active images with the featured one
 * first, which excludes the inactive row and the row from gallery 8. After a tap on the second
 * cell, it checks that the photo activity is started with that cell's image address.
 */
package com.syvinor.fragments.worldwide.media;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.syvinor.activities.global.UWPhotoActivity;
import com.syvinor.uwcore.ktx.database.entities.GalleryImage;
import com.syvinor.uwcore.managers.UWTheme;
import com.syvinor.uwcore.managers.UWThemeManager;
import com.syvinor.uwcore.providers.UWContextProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AsyncQueryTask;
import unnamed.DatabaseManager;

@RunWith(RobolectricTestRunner.class)
public class UWMediaGalleryItemsFragmentTest {
    @Test
    public void showsTheGallerysActivePicturesFeaturedFirstAndOpensATappedOne() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UWContextProvider.context = context;
        UWThemeManager.instance = new UWThemeManager(context, new UWTheme());
        DatabaseManager.instance = null;
        DatabaseManager db = DatabaseManager.getInstance();
        String insert = "INSERT INTO galleries_images (gi_gal_id, gi_image, gi_featured, gi_active) VALUES (?, ?, ?, ?)";
        // In gallery 7, one image is plain, one is featured and one is inactive. The row for
        // gallery 8 checks that images from other galleries are left out.
        db.execute(insert, 7, "https://img.example/plain.jpg", 0, 1);
        db.execute(insert, 7, "https://img.example/featured.jpg", 1, 1);
        db.execute(insert, 7, "https://img.example/hidden.jpg", 0, 0);
        db.execute(insert, 8, "https://img.example/other.jpg", 1, 1);

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UWMediaGalleryItemsFragment fragment = (UWMediaGalleryItemsFragment) UWMediaGalleryItemsFragment.newInstance(7, 7);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Blocks until an empty task on the query executor has run, then idles the main looper so
        // the loaded images reach the fragment.
        AsyncQueryTask.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();

        List<String> images = new ArrayList<>();
        for (GalleryImage image : fragment.images) {
            images.add(image.getImage());
        }
        assertEquals(Arrays.asList("https://img.example/featured.jpg", "https://img.example/plain.jpg"), images);

        fragment.mRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        fragment.mRecyclerView.layout(0, 0, 1080, 1920);
        // Child 1 is the plain image, second after the featured one.
        fragment.mRecyclerView.getChildAt(1).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(UWPhotoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://img.example/plain.jpg", started.getStringExtra("UWPhotoUri"));
    }
}
