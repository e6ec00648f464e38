/*
 * Inflates the enroll form's layout into a bare activity and checks its country selector. Before
 * any pick the selector's value is null. After a tap on its text view, its picker dialog shows,
 * the text shows the first country's name and the value map holds that country's code under "iso".
 */
package com.syvinor.uwcore.ui.selector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import com.syvinor.R;
import com.syvinor.databinding.FragmentLaunchEnrollBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UWTextViewSelectorTest {
    @Test
    public void countryPickerShowsTheCountryNameAndKeepsItsIsoCode() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The theme is set before inflation, so the binding's views are created with AppTheme's
        // attributes.
        activity.setTheme(R.style.AppTheme);
        FragmentLaunchEnrollBinding binding = FragmentLaunchEnrollBinding.inflate(LayoutInflater.from(activity));
        activity.setContentView(binding.getRoot());
        // Runs the work posted while the content view was set, before the selector is read.
        ShadowLooper.idleMainLooper();
        UWTextViewSelector country = binding.registerFieldCountry;

        // Nothing picked yet: no value, which the enroll form marks invalid.
        Object none = country.getValue();
        assertEquals(null, none);

        country.textView.performClick();
        // Idling lets the dialog the click opened actually show before isShowing is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(country.getPickerDialog().isShowing());
        // Once the dialog is open the value is a map; the displayed text and the "iso" entry both
        // come from the same wheel row.
        Map<String, String> value = country.getValue();
        // The wheel starts on the first country of the bundled list.
        assertEquals("Belgium", country.getText().toString());
        assertEquals("BE", value.get("iso"));
    }
}
