/*
 * Inserts one sitemap row, adds a map fragment to a host activity and then runs an offline region
 * downloader after a failed style pack lookup. While the work is pending, the offline container
 * shows and both download cancelables are set. After the main looper runs, the progress bar reads
 * 1 of 1, the container hides and both cancelables are cleared. The sitemap row is deleted in
 * finally because the database outlives the test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.mapbox.bindgen.Expected;
import com.mapbox.maps.OfflineManager;
import com.syvinor.uwcore.ktx.database.entities.Annotation;
import com.syvinor.uwcore.ktx.database.entities.Sitemap;
import com.zoho.desk.asap.ZDPortalHomeTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The map's offline download: a style pack not on the device is loaded with the sitemap's tile region. */
@RunWith(RobolectricTestRunner.class)
public class OfflineRegionDownloaderTest {
    @Test
    public void aMissingStylePackIsLoadedWithTheSitemapsRegion() {
        // mapHost empties the map tables first, so the sitemap inserted next is the only row.
        AppCompatActivity activity = PoiListFragmentTest.mapHost();
        SupportSQLiteDatabase db = AppDatabaseHolder.getInstance().database.getOpenHelper().getWritableDatabase();
        db.execSQL("INSERT INTO sitemaps (sitemapId, name, title, priority, count) VALUES (1, 'grounds', 'Festival grounds', 0, 0)");
        try {
            MapFragment map = new MapFragment();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, map).commitNow();
            ZDPortalHomeTest.waitFor(() -> map.mapboxView != null);
            // Before any download starts, the offline container is hidden.
            assertEquals(View.GONE, map.binding.mapboxOfflineContainer.getVisibility());

            String style = "mapbox://styles/uw/grounds";
            Sitemap sitemap = new Sitemap(1, "grounds", style, "Festival grounds", new Sitemap.Boundaries(
                    new Annotation.Coordinate(52.36, 4.88), new Annotation.Coordinate(52.38, 4.9)), 0, 0);
            // The style pack lookup finds no pack: both downloads start, under the offline container.
            new OfflineRegionDownloader("uw-grounds", map, style, new OfflineManager(), sitemap)
                    .run(new Expected<>("Style pack " + style + " not found", null));
            assertEquals(View.VISIBLE, map.binding.mapboxOfflineContainer.getVisibility());
            assertNotNull(map.locationCancelable);
            assertNotNull(map.poiQueryCancelable);

            // Once they end, the progress bar is full and the container hides.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, map.binding.mapboxProgressBar.getProgress());
            assertEquals(1, map.binding.mapboxProgressBar.getMax());
            assertEquals(View.GONE, map.binding.mapboxOfflineContainer.getVisibility());
            assertNull(map.locationCancelable);
            assertNull(map.poiQueryCancelable);
        } finally {
            db.execSQL("DELETE FROM sitemaps");
        }
    }
}
