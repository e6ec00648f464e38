/*
 * Adds two UWWebViewFragments to a plain activity and reads the WebView shadow's last loaded URL.
 * The fragment created with a URL has loaded it as soon as its commit finishes; the one created
 * with null has loaded nothing.
 */
package com.syvinor.fragments.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class UWWebViewFragmentTest {

    @Test
    public void loadsTheUrlItWasCreatedWithAndNothingWithout() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UWWebViewFragment page = (UWWebViewFragment) UWWebViewFragment.newInstance(1, "http://127.0.0.1:8080/terms");
        // commitNow runs the fragment through view creation before returning, so mWebView exists
        // and its load has already been issued.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertEquals("http://127.0.0.1:8080/terms", Shadows.shadowOf(page.mWebView).getLastLoadedUrl());

        UWWebViewFragment empty = (UWWebViewFragment) UWWebViewFragment.newInstance(2, null);
        // The second fragment goes into the same container; each fragment's own WebView is
        // checked, so the first one's load does not count.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, empty).commitNow();
        assertNull(Shadows.shadowOf(empty.mWebView).getLastLoadedUrl());
    }
}
