package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.mapbox.maps.MapView;
import com.mapbox.maps.ViewAnnotationOptions;
import com.syvinor.AppTestRunner;
import com.syvinor.R;
import com.syvinor.UWApplication;
import com.syvinor.UWTabHolderActivity;
import com.syvinor.UWTabHolderActivityTest;
import com.syvinor.fragments.worldwide.map.UWMapPOIDetailFragment;
import com.syvinor.managers.deprecated.UWAppUpdateRequestTest;
import com.syvinor.uwcore.ktx.database.entities.Annotation;
import com.syvinor.uwcore.ktx.database.entities.AnnotationType;
import com.syvinor.uwcore.ktx.objects.UWAppEvent;
import com.zoho.desk.asap.ZDPortalHomeTest;

import java.util.ArrayList;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import stubs.server.FestivalServer;
import stubs.server.HelpDeskServer;

/** The map tab of an event in season: its sitemap's POIs on the map, and a tapped POI's detail (D2). */
@RunWith(AppTestRunner.class)
@Config(application = UWApplication.class)
public class MapFragmentTest {
    static FestivalServer festival;
    static HelpDeskServer helpDesk;

    @BeforeClass
    public static void startServers() throws Exception {
        festival = new FestivalServer().start();
        helpDesk = new HelpDeskServer(8081);
        helpDesk.start();
    }

    @AfterClass
    public static void stopServers() {
        festival.stop();
        helpDesk.stop();
    }

    @Test
    public void theSitemapsPoisGoOnTheMapAndATappedPoiOpensItsDetail() {
        UserEventRepository repository = UserEventRepository.instance;
        ZDPortalHomeTest.waitFor(() -> repository.allEvents.getValue() != null);
        ArrayList<UWAppEvent.Compact> selected = new ArrayList<>();
        selected.add(new UWAppEvent.Compact(repository.findEventByCode("uw-amsterdam"), true));
        selected.add(new UWAppEvent.Compact(repository.findEventByCode("uw-lisbon"), false));
        UserEventRepository.Companion.saveSelectedEvents(selected);
        repository.selectEvent(null, repository.findEventByCode("uw-amsterdam"));
        SupportSQLiteDatabase db = AppDatabaseHolder.getInstance().database.getOpenHelper().getWritableDatabase();
        db.execSQL("INSERT INTO sitemaps (sitemapId, name, title, priority, count) VALUES (1, 'grounds', 'Festival grounds', 0, 2)");
        db.execSQL("INSERT INTO annotationTypes (id, value, label) VALUES (3, 'food', 'Food')");
        db.execSQL("INSERT INTO annotations (id, coordinate, title, typeId) VALUES (7, '{\"latitude\":52.37,\"longitude\":4.89}', 'Pizza Stand', 3)");
        db.execSQL("INSERT INTO annotations (id, coordinate, title) VALUES (8, '{\"latitude\":52.38,\"longitude\":4.9}', 'Water Point')");
        db.execSQL("INSERT INTO annotationToSitemap (annotationId, sitemapId) VALUES (7, 1), (8, 1)");

        // Lisbon, in season, has the map tab.
        UWTabHolderActivity activity = Robolectric.buildActivity(UWTabHolderActivity.class).setup().get();
        activity.tabBar.draw(new Canvas(Bitmap.createBitmap(1080, 400, Bitmap.Config.ARGB_8888)));
        UWAppUpdateRequestTest.switchEvent(activity, "uw-lisbon");
        // Its content update (after the start's) is done before the test ends.
        UWAppUpdateRequestTest.waitForUpdates(2);
        activity.tabBar.selectTab(UWTabHolderActivityTest.tab(activity, R.id.tab_sitemap), false);
        MapFragment fragment = (MapFragment) UWTabHolderActivityTest.shown(activity, R.id.tab_content_6);
        ZDPortalHomeTest.waitFor(() -> fragment.mapboxView != null);

        MapView map = fragment.mapboxView;
        assertSame(map, fragment.binding.mapboxContainer.getChildAt(0));
        assertEquals(View.VISIBLE, fragment.binding.mapboxPoiList.getVisibility());

        Annotation pizza = new Annotation(7, new Annotation.Coordinate(52.37, 4.89), "Pizza Stand",
                null, null, null, null, null, null, null, null, null, null, null);
        AnnotationWithGroup food = new AnnotationWithGroup(pizza, new AnnotationType(3, "food", "Food"), null);
        fragment.queryPoisAt(food);
        fragment.queryPoisAt(food);

        // The second bubble replaced the first: one view annotation, on the map view.
        Map<View, ViewAnnotationOptions> annotations = map.getViewAnnotationManager().getAnnotations();
        assertEquals(1, annotations.size());
        View bubble = annotations.keySet().iterator().next();
        assertSame(map, bubble.getParent());
        assertEquals("Pizza Stand", ((TextView) bubble.findViewById(R.id.popout_title)).getText().toString());
        assertEquals(View.VISIBLE, bubble.findViewById(R.id.popout_accessory).getVisibility());

        // A tap on the bubble opens the POI's detail in the map tab.
        bubble.performClick();
        UWMapPOIDetailFragment detail = (UWMapPOIDetailFragment) UWTabHolderActivityTest.shown(activity, R.id.tab_content_6);
        assertNotNull(detail);
        assertEquals(7, detail.sitemapItem.getId());
        assertEquals("Pizza Stand", detail.mTitleView.getText().toString());
    }
}
