package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.mapbox.maps.MapView;
import com.mapbox.maps.ViewAnnotationOptions;
import com.syvinor.R;
import com.syvinor.uwcore.ktx.database.entities.Annotation;
import com.syvinor.uwcore.ktx.database.entities.AnnotationType;
import com.syvinor.uwcore.providers.UWContextProvider;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MapFragmentTest {
    @Test
    public void theSitemapsPoisGoOnTheMapAndAQueriedPoiOpensItsBubble() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        UWContextProvider.context = context;
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LocationManager.instance = new LocationManager(new WeakReference<>(activity));
        AppContainer.instance = new AppContainer();
        SupportSQLiteDatabase db = AppDatabaseHolder.getInstance().database.getOpenHelper().getWritableDatabase();
        db.execSQL("INSERT INTO sitemaps (sitemapId, name, title, priority, count) VALUES (1, 'grounds', 'Festival grounds', 0, 2)");
        db.execSQL("INSERT INTO annotationTypes (id, value, label) VALUES (3, 'food', 'Food')");
        db.execSQL("INSERT INTO annotations (id, coordinate, title, typeId) VALUES (7, '{\"latitude\":52.37,\"longitude\":4.89}', 'Pizza Stand', 3)");
        db.execSQL("INSERT INTO annotations (id, coordinate, title) VALUES (8, '{\"latitude\":52.38,\"longitude\":4.9}', 'Water Point')");
        db.execSQL("INSERT INTO annotationToSitemap (annotationId, sitemapId) VALUES (7, 1), (8, 1)");

        // The map tab as the tab holder makes it.
        Bundle args = new Bundle();
        args.putInt("uniqueId", 1);
        args.putBoolean("keepInHistory", true);
        MapFragment fragment = new MapFragment();
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        for (int i = 0; i < 100 && fragment.mapboxView == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        MapView map = fragment.mapboxView;
        assertNotNull(map);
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
    }
}
