/*
 * Robolectric test for the map's point-of-interest list and its detail page. A helper builds
 * sitemap items from row maps with fixed coordinates and leaves out the description or Instagram
 * key when that value is null. The test lists two items, one with a description and one without,
 * lays out the list, and checks the titles and the detail icon of each row. It then opens the
 * detail page for the first marker directly and checks its title and which social buttons are
 * enabled.
 */
package com.syvinor.fragments.worldwide.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.objects.UWSitemapCollection;
import com.syvinor.objects.UWSitemapItem;
import com.syvinor.uwcore.managers.UWTheme;
import com.syvinor.uwcore.managers.UWThemeManager;
import com.syvinor.uwcore.providers.UWContextProvider;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UWMapPOIListFragmentTest {
    /**
     * The id is passed as text, and the detail later reports it as the int 7.
     */
    private static UWSitemapItem poi(String id, String title, String description, String instagram) {
        Map<String, Object> data = new HashMap<>();
        data.put("poi_o_id", id);
        data.put("poi_title", title);
        data.put("poi_latitude", "52.3702");
        data.put("poi_longitude", "4.8952");
        if (description != null) data.put("poi_description", description);
        if (instagram != null) data.put("poi_instagram", instagram);
        return new UWSitemapItem(data);
    }

    @Test
    public void listShowsThePoisAndADetailOpensForOne() {
        Context context = RuntimeEnvironment.getApplication();
        UWContextProvider.context = context;
        UWThemeManager.instance = new UWThemeManager(context, new UWTheme());
        UWSitemapCollection food = new UWSitemapCollection("Food", "food", 1);
        food.addItem(poi("7", "Pizza Stand", "Wood-fired pizza all day", "pizzastand"));
        food.addItem(poi("8", "Water Point", null, null));

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UWMapPOIListFragment list = (UWMapPOIListFragment) UWMapPOIListFragment.newInstance(1, food);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        RecyclerView recycler = list.mRecyclerView;
        // A fixed measure and layout make the RecyclerView create both rows before they are read.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);

        assertEquals(2, recycler.getAdapter().getItemCount());
        View first = recycler.getChildAt(0);
        View second = recycler.getChildAt(1);
        assertEquals("Pizza Stand", ((TextView) first.findViewById(android.R.id.text1)).getText().toString());
        assertEquals("Water Point", ((TextView) second.findViewById(android.R.id.text1)).getText().toString());
        // Only a POI with a description offers its detail.
        assertEquals(View.VISIBLE, first.findViewById(android.R.id.icon).getVisibility());
        assertEquals(View.INVISIBLE, second.findViewById(android.R.id.icon).getVisibility());

        // Index 0 is the pizza stand, the first item added to the collection.
        UWSitemapItem pizza = list.sitemap.getMarkers().get(0);
        // The detail replaces the list directly, with the item passed in as an argument, so no tap
        // is needed.
        UWMapPOIDetailFragment detail = (UWMapPOIDetailFragment) UWMapPOIDetailFragment.newInstance(pizza.getId(), pizza);
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, detail).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(7, detail.sitemapItem.getId());
        assertEquals("Pizza Stand", detail.mTitleView.getText().toString());
        // The social row shows for the one link the POI has; the others stay disabled.
        assertEquals(View.VISIBLE, detail.mSocialHolder.getVisibility());
        // Only the Instagram value was set, so only that button is enabled.
        assertTrue(detail.mInstagramButton.isEnabled());
        assertFalse(detail.mFacebookButton.isEnabled());
        assertFalse(detail.mWebsiteButton.isEnabled());
    }
}
