/*
 * Adds the passport FAQ fragment to a plain activity while a stub festival server runs, waits
 * until its items load, and checks that three questions are listed with only the first answer
 * open. Tapping the second row opens its answer and closes the first, so one answer shows at a
 * time. The server is stopped in finally even when a check fails.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.R;
import com.syvinor.uwcore.providers.UWContextProvider;
import com.zoho.desk.asap.ZDPortalHomeTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.FestivalServer;

/** The other version's passport FAQ, run directly. */
@RunWith(RobolectricTestRunner.class)
public class PassportHelpFaqFragmentTest {
    @Test
    public void listsTheQuestionsAndATapOpensItsAnswerAlone() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UWContextProvider.context = context;
        FestivalServer server = new FestivalServer().start();
        try {
            AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            PassportHelpFaqFragment fragment = new PassportHelpFaqFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("uniqueId", 1);
            fragment.setArguments(arguments);
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            // The items load asynchronously; the poll ends once the field is set.
            ZDPortalHomeTest.waitFor(() -> fragment.items != null);

            RecyclerView list = fragment.recyclerView;
            // A measure and layout at 1080 by 1920 make the RecyclerView create its rows before
            // getChildAt.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            assertEquals(3, list.getAdapter().getItemCount());
            assertEquals("What is the passport?", ((TextView) list.getChildAt(0).findViewById(R.id.lv_faq_title)).getText().toString());
            assertEquals(View.VISIBLE, answer(list, 0));
            assertEquals(View.GONE, answer(list, 1));

            list.getChildAt(1).performClick();
            assertEquals(View.GONE, answer(list, 0));
            assertEquals(View.VISIBLE, answer(list, 1));
        } finally {
            server.stop();
        }
    }

    /**
     * Returns the visibility of the answer container in the given row, which is VISIBLE or GONE in
     * these checks.
     */
    private static int answer(RecyclerView list, int row) {
        return list.getChildAt(row).findViewById(R.id.lv_faq_content_container).getVisibility();
    }
}
