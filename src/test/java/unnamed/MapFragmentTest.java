package unnamed;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.mapbox.maps.interactions.TypedFeaturesetDescriptor;
import com.syvinor.AppTestRunner;
import com.syvinor.R;
import com.syvinor.ServersUp;
import com.syvinor.UWApplication;
import com.syvinor.UWTabHolderActivity;
import com.syvinor.UWTabHolderActivityTest;
import com.syvinor.fragments.worldwide.map.UWMapPOIContainerFragment;
import com.syvinor.fragments.worldwide.map.UWMapPOIDetailFragment;
import com.syvinor.journey.EventContentJourneyTest;
import com.zoho.desk.asap.ZDPortalHomeTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** The map tab from the launcher: the in-season event's sitemap POIs on the map, and a stored POI's detail. */
@RunWith(AppTestRunner.class)
@Config(application = UWApplication.class)
public class MapFragmentTest extends ServersUp {
    @Test
    public void theSitemapsPoisGoOnTheMapAndATappedPoiOpensItsDetail() throws Exception {
        // A new user's first launch on Lisbon, in season: its content update fills the map tab.
        UWTabHolderActivity tabs = EventContentJourneyTest.logIn(3);
        tabs.tabBar.selectTab(UWTabHolderActivityTest.tab(tabs, R.id.tab_sitemap), false);
        MapFragment map = (MapFragment) UWTabHolderActivityTest.shown(tabs, R.id.tab_content_6);
        UWMapPOIContainerFragment container = (UWMapPOIContainerFragment) map.getChildFragmentManager().findFragmentById(R.id.fragment_poi_container);
        ZDPortalHomeTest.waitFor(() -> container.getPoiQueue().size() == 3 && map.mapboxView != null);

        List<String> pois = new ArrayList<>();
        map.mapboxView.getMapboxMap().queryRenderedFeatures(new TypedFeaturesetDescriptor.Layer(AnnotationObserver.POI_LAYER_ID),
                features -> features.forEach(feature -> pois.add(feature.getProperties().optString("title"))));
        assertEquals(Arrays.asList("Beach Stage", "First Aid", "Taco Shack", "Water Refill"), pois);

        // The Help category lists First Aid; its row shows the POI's bubble, and a tap on the bubble its detail.
        assertEquals("Help", ((TextView) container.getPoiQueue().get(2)).getText().toString());
        ((View) container.getPoiQueue().get(2)).performClick();
        PoiListFragmentTest.list(container, 2).getChildAt(0).performClick();
        View bubble = map.mapboxView.getViewAnnotationManager().getAnnotations().keySet().iterator().next();
        assertEquals("First Aid", ((TextView) bubble.findViewById(R.id.popout_title)).getText().toString());
        bubble.performClick();
        UWMapPOIDetailFragment detail = (UWMapPOIDetailFragment) UWTabHolderActivityTest.shown(tabs, R.id.tab_content_6);
        assertEquals(504, detail.sitemapItem.getId());
        assertEquals("First Aid", detail.mTitleView.getText().toString());
        // The detail is the stored POI's: its description and type too.
        assertEquals("Open day and night.", detail.mTextView.getText().toString().trim());
        assertEquals("medical", detail.sitemapItem.getType());
    }
}
