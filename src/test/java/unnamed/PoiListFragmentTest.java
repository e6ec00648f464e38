/*
 * Fills the map tables with two annotation groups, one type and two annotations linked to one
 * sitemap, then shows a map fragment and checks its POI container. There is one category button
 * per group, a button turns the pager to that group's list, and a list row puts its POI's bubble
 * on the map. A second test opens a POI detail and checks that a social button starts the web view
 * activity. mapHost, clearMapTables and list are package-visible so other tests can build a map
 * host and reach a page's POI list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.syvinor.R;
import com.syvinor.activities.global.UWWebViewActivity;
import com.syvinor.databinding.FragmentMapPoiContainerBinding;
import com.syvinor.fragments.worldwide.map.UWMapPOIContainerFragment;
import com.syvinor.uwcore.providers.UWContextProvider;
import com.zoho.desk.asap.ZDPortalHomeTest;

import java.lang.ref.WeakReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The map tab's POI container: a category button per POI group, and each group's POI list. */
@RunWith(RobolectricTestRunner.class)
public class PoiListFragmentTest {
    @Test
    public void categoriesListTheirPoisAndARowShowsItsPoiOnTheMap() {
        AppCompatActivity activity = mapHost();
        SupportSQLiteDatabase db = AppDatabaseHolder.getInstance().database.getOpenHelper().getWritableDatabase();
        // Food sorts before Help, so the container's buttons come in that order: index 0 is Food
        // and index 1 is Help.
        db.execSQL("INSERT INTO annotationGroups (id, value, sort, label) VALUES (1, 'food', 0, 'Food'), (2, 'help', 1, 'Help')");
        db.execSQL("INSERT INTO annotationTypes (id, value, label) VALUES (3, 'food', 'Food')");
        db.execSQL("INSERT INTO annotations (id, coordinate, title, typeId, groupId) VALUES (7, '{\"latitude\":52.37,\"longitude\":4.89}', 'Pizza Stand', 3, 1)");
        // First Aid has a group but no type id, and it is still listed on the Help page, so the
        // group decides its page.
        db.execSQL("INSERT INTO annotations (id, coordinate, title, groupId) VALUES (8, '{\"latitude\":52.38,\"longitude\":4.9}', 'First Aid', 2)");
        db.execSQL("INSERT INTO sitemaps (sitemapId, name, title, priority, count) VALUES (1, 'grounds', 'Festival grounds', 0, 2)");
        // Both annotations link to sitemap 1; the container's wait expects two buttons, one per
        // group.
        db.execSQL("INSERT INTO annotationToSitemap (annotationId, sitemapId) VALUES (7, 1), (8, 1)");
        try {
            showsTheCategories(activity);
        } finally {
            // The app database outlives the test; the next tests start from empty tables.
            clearMapTables();
        }
    }

    /** A host for the map tab, with the map's tables emptied: content syncs of earlier tests leave their sitemap there. */
    static AppCompatActivity mapHost() {
        UWContextProvider.context = RuntimeEnvironment.getApplication();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The location manager and app container are static instances the map fragment reads, so
        // they are set before the fragment is added.
        LocationManager.instance = new LocationManager(new WeakReference<>(activity));
        AppContainer.instance = new AppContainer();
        clearMapTables();
        return activity;
    }

    static void clearMapTables() {
        SupportSQLiteDatabase db = AppDatabaseHolder.getInstance().database.getOpenHelper().getWritableDatabase();
        for (String table : new String[]{"annotationToSitemap", "sitemaps", "annotations", "annotationTypes", "annotationGroups"}) {
            db.execSQL("DELETE FROM " + table);
        }
    }

    private static void showsTheCategories(AppCompatActivity activity) {

        // The map tab as the tab holder makes it; its layout holds the POI container.
        Bundle args = new Bundle();
        args.putInt("uniqueId", 1);
        MapFragment map = new MapFragment();
        map.setArguments(args);
        // commitNow attaches the map synchronously, so its child container fragment can be looked
        // up on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, map).commitNow();
        UWMapPOIContainerFragment container = (UWMapPOIContainerFragment) map.getChildFragmentManager().findFragmentById(R.id.fragment_poi_container);
        // Two buttons match the two groups; the wait also needs the map view, which the bubble
        // step later uses.
        ZDPortalHomeTest.waitFor(() -> container.getPoiQueue().size() == 2 && map.mapboxView != null);
        FragmentMapPoiContainerBinding binding = (FragmentMapPoiContainerBinding) container.binding;
        assertEquals("Help", ((TextView) container.getPoiQueue().get(1)).getText().toString());

        // The second category's button turns its page, which lists that group's POI.
        ((View) container.getPoiQueue().get(1)).performClick();
        RecyclerView helpList = list(container, 1);
        assertEquals("First Aid", ((TextView) helpList.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        assertEquals(1, binding.poiViewPager.getCurrentItem());

        // A row of the first category shows its POI's bubble on the map.
        ((View) container.getPoiQueue().get(0)).performClick();
        // Clicking button 0 first turns the pager back to the Food page, whose first row is Pizza
        // Stand.
        list(container, 0).getChildAt(0).performClick();
        // One view annotation is expected at this point, so the first key is the bubble just
        // added.
        View bubble = map.mapboxView.getViewAnnotationManager().getAnnotations().keySet().iterator().next();
        assertEquals("Pizza Stand", ((TextView) bubble.findViewById(R.id.popout_title)).getText().toString());
    }

    @Test
    public void aPoiDetailsSocialButtonOpensItsLinkInTheWebView() {
        UWContextProvider.context = RuntimeEnvironment.getApplication();
        SupportSQLiteDatabase db = AppDatabaseHolder.getInstance().database.getOpenHelper().getWritableDatabase();
        // The facebook column holds only a handle, and no twitter value is set, so that button
        // stays hidden.
        db.execSQL("INSERT INTO annotations (id, coordinate, title, facebook) VALUES (9, '{\"latitude\":52.37,\"longitude\":4.89}', 'Info Point', 'uwfestival')");
        try {
            AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            PoiDetailFragment detail = new PoiDetailFragment();
            Bundle args = new Bundle();
            args.putInt("uniqueId", 1);
            args.putInt("annotationId", 9);
            detail.setArguments(args);
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, detail).commitNow();
            // The detail loads its annotation from the database asynchronously; the poll ends once
            // the field is set.
            ZDPortalHomeTest.waitFor(() -> detail.annotation != null);
            assertEquals("Info Point", detail.binding.poiName.getText().toString());
            assertEquals(View.GONE, detail.binding.poiSocialTwitter.getVisibility());

            // A bare handle becomes the network's profile address, opened in the app's web view.
            detail.binding.poiSocialFacebook.performClick();
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(UWWebViewActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals("https://facebook.com/uwfestival", opened.getStringExtra("url"));
        } finally {
            // The inserted annotation is removed even if a check fails, because the database
            // persists across tests.
            db.execSQL("DELETE FROM annotations");
        }
    }

    // The POI list of the container's page, once it shows its rows.
    static RecyclerView list(UWMapPOIContainerFragment container, int page) {
        // Page fragments are looked up by the tag "f" plus the page index. The poll returns false
        // until that page exists with a view, then lays the list out at 1080 by 1920 so it creates
        // rows, and stops once at least one row exists.
        ZDPortalHomeTest.waitFor(() -> {
            Fragment fragment = container.getChildFragmentManager().findFragmentByTag("f" + page);
            if (fragment == null || fragment.getView() == null) {
                return false;
            }
            RecyclerView list = (RecyclerView) fragment.getView();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.getChildCount() > 0;
        });
        // The lookup is repeated after the wait and returns the same page view the poll saw with
        // rows.
        return (RecyclerView) container.getChildFragmentManager().findFragmentByTag("f" + page).getView();
    }
}
