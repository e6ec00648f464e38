/*
 * Stores three galleries through the gallery image syncer and shows the gallery list through a
 * fragment stack helper on a host activity. It checks that only galleries with images are listed,
 * that tapping one pushes an items fragment for that gallery's id, and that tapping an image
 * starts the photo activity with the full-size address. The private helpers lay a RecyclerView out
 * at a fixed 1080 by 1920 so it creates child rows, and poll the main looper until a condition
 * holds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.R;
import com.syvinor.activities.global.UWPhotoActivity;
import com.syvinor.uwcore.ktx.database.entities.Gallery;
import com.syvinor.uwcore.ktx.database.entities.GalleryImage;
import com.syvinor.uwcore.managers.UWTheme;
import com.syvinor.uwcore.managers.UWThemeManager;
import com.syvinor.uwcore.providers.UWContextProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The other version's galleries list the stored galleries; a gallery shows its images, which open. */
@RunWith(RobolectricTestRunner.class)
public class MediaGalleryFragmentTest {

    @Test
    public void galleriesListAndATappedOneShowsItsImagesThatOpen() throws Exception {
        FragmentStackHelperTest.HostActivity activity = Robolectric.buildActivity(FragmentStackHelperTest.HostActivity.class).setup().get();
        // The context provider, theme manager and app container are static instances the fragments
        // read, so they are set before any fragment is created.
        UWContextProvider.context = activity.getApplicationContext();
        UWThemeManager.instance = new UWThemeManager(activity, new UWTheme());
        AppContainer.instance = new AppContainer();
        // The galleries of the event's content, as its sync stores them (Sunday has no images).
        List<Gallery> galleries = Arrays.asList(
                new Gallery(1, "Friday", Collections.singletonList(new GalleryImage("http://127.0.0.1:8080/media/f1.jpg", "http://127.0.0.1:8080/media/f1-thumb.jpg", "regular", 0)),
                        Arrays.asList(new GalleryImage("http://127.0.0.1:8080/media/a.jpg", "http://127.0.0.1:8080/media/a-thumb.jpg", "regular", 0))),
                new Gallery(2, "Saturday", Collections.emptyList(), Arrays.asList(new GalleryImage("http://127.0.0.1:8080/media/c.jpg", "http://127.0.0.1:8080/media/c-thumb.jpg", "regular", 0))),
                new Gallery(3, "Sunday", Collections.emptyList(), Collections.emptyList()));
        // The sync is a suspend function, so it runs in runBlocking on the IO dispatcher on a
        // separate thread; get() blocks until it finishes, so the rows exist before the list
        // queries them.
        Executors.newSingleThreadExecutor().submit(() -> BuildersKt.runBlocking(Dispatchers.getIO(),
                (scope, continuation) -> AppDatabaseHolder.instance().galleryImageSyncer.syncGalleryImages(galleries, continuation))).get();

        FragmentStackHelper helper = new FragmentStackHelper(activity, FragmentStackHelperTest.CONTAINER);
        activity.fragmentHelper = helper;
        MediaGalleryFragment list = new MediaGalleryFragment();
        helper.setPrimaryFragment(list, "Media");
        waitFor(() -> list.recyclerView != null && list.recyclerView.getAdapter() != null);
        // Sunday has empty lists on both sides and is left out, so the list holds two rows in
        // stored order.
        assertEquals(Arrays.asList("Friday", "Saturday"), texts(list.recyclerView, R.id.gallery_title));

        // Row 1 is Saturday, gallery id 2; its click pushes the items fragment, and idling the
        // looper commits that push.
        list.recyclerView.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MediaGalleryItemsFragment items = (MediaGalleryItemsFragment) helper.currentFragment;
        assertEquals(2, items.galleryId);
        waitFor(() -> items.adapter != null);
        // Saturday's two lists hold one image between them, so one row appears once the list is
        // laid out.
        layOut(items.recyclerView);
        assertEquals(1, items.recyclerView.getChildCount());

        items.recyclerView.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(UWPhotoActivity.class.getName(), started.getComponent().getClassName());
        // The extra carries the full image address, not the thumbnail.
        assertEquals("http://127.0.0.1:8080/media/c.jpg", started.getStringExtra("UWPhotoUri"));
    }

    private static List<String> texts(RecyclerView list, int id) {
        layOut(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static void layOut(View view) {
        // Without a measure and layout pass, a RecyclerView in a test creates no child views and
        // getChildCount returns 0.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    // Room answers its live queries off the main thread.
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 100 times at 20 ms, about two seconds, idling the looper on each pass so
        // posted results reach the views; the last idle runs anything posted after the final
        // check. A timeout does not fail here; the assertion that follows does.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
