/*
 * Stores a JSON array of estimate texts keyed by level in the wristband_activation table. It then
 * builds a SubscriptionStatus whose estimate level is gold, shows the success sheet with it, and
 * checks the sheet shows the text stored for gold. The stored row is read through
 * AsyncQueryTask.executor, so the test waits on that executor and idles the main looper before
 * reading the text.
 */
package com.syvinor.fragments.worldwide.activation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.eclipsesource.json.Json;
import com.syvinor.uwcore.providers.UWContextProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AsyncQueryTask;
import unnamed.DatabaseManager;
import unnamed.SubscriptionStatus;

@RunWith(RobolectricTestRunner.class)
public class UWActivationSuccessSheetFragmentTest {
    @Test
    public void sheetShowsTheStoredEstimateOfTheActivationsLevel() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UWContextProvider.context = context;
        // Nulling the singleton makes getInstance on the next line build a manager against the
        // context set just above.
        DatabaseManager.instance = null;
        // The silver entry comes first, so the sheet must pick the entry by level rather than take
        // the first one.
        DatabaseManager.getInstance().execute("INSERT INTO wristband_activation (wb_status) VALUES (?)",
                "[{\"level\":\"silver\",\"html\":\"Silver estimate\"},{\"level\":\"gold\",\"html\":\"Gold estimate\"}]");
        SubscriptionStatus result = new SubscriptionStatus(
                Json.parse("{\"activated\":true,\"estimate\":{\"level\":\"gold\",\"points\":120}}").asObject());

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UWActivationSuccessSheetFragment sheet = UWActivationSuccessSheetFragment.newInstance(1, result);
        sheet.showNow(activity.getSupportFragmentManager(), "SuccessSheet");
        // Waiting for an empty task on the query executor lets the stored row be read, and the
        // looper then delivers it to the sheet.
        AsyncQueryTask.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Gold estimate", sheet.mEstimateTextView.getText().toString().trim());
    }
}
