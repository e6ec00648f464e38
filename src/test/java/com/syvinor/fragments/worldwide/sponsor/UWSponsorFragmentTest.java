/*
 * Checks that the sponsor fragment shows only the active stored sponsors, sorted by spon_order.
 * Three rows go into a fresh database out of order, one of them inactive. After adding the
 * fragment, the test waits for the query executor and idles the main looper, so the loaded list
 * reaches the fragment's sponsors field and its adapter.
 */
package com.syvinor.fragments.worldwide.sponsor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.syvinor.uwcore.ktx.database.entities.Sponsor;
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
public class UWSponsorFragmentTest {
    @Test
    public void gridShowsTheActiveStoredSponsorsInTheirOrder() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UWContextProvider.context = context;
        UWThemeManager.instance = new UWThemeManager(context, new UWTheme());
        // Nulled so that getInstance gives a database without rows from other tests.
        DatabaseManager.instance = null;
        DatabaseManager db = DatabaseManager.getInstance();
        String insert = "INSERT INTO sponsors (spon_name, spon_url, spon_order, spon_active) VALUES (?, ?, ?, ?)";
        // Inserted with orders 2, 0 (inactive) and 1. A correct result drops Retired despite its
        // lowest order and puts First before Second.
        db.execute(insert, "Second", "https://second.example", 2, 1);
        db.execute(insert, "Retired", "https://retired.example", 0, 0);
        db.execute(insert, "First", "https://first.example", 1, 1);

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UWSponsorFragment fragment = (UWSponsorFragment) UWSponsorFragment.newInstance(1);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The empty task waits for the query queued when the fragment was added.
        AsyncQueryTask.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();

        List<String> names = new ArrayList<>();
        for (Sponsor sponsor : fragment.sponsors) {
            names.add(sponsor.getName());
        }
        assertEquals(Arrays.asList("First", "Second"), names);
        assertEquals(2, fragment.mRecyclerView.getAdapter().getItemCount());
    }
}
