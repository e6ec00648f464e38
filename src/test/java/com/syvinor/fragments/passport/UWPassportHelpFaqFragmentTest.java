/*
 * Sets the default locale to French, starts a stub server and shows the FAQ fragment. It checks
 * that the fragment falls back to the English FAQ: three items load, the first row has its title
 * and its answer open, and the second answer is collapsed. The finally block stops the server and
 * restores the locale, so later tests see neither.
 */
package com.syvinor.fragments.passport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.R;
import com.syvinor.uwcore.adapters.SectionedAdapter;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.FestivalServer;
import unnamed.NewsApi;

@RunWith(RobolectricTestRunner.class)
public class UWPassportHelpFaqFragmentTest {
    @Test
    public void showsTheEnglishFaqWhenTheDeviceLanguageHasNoneWithTheFirstAnswerOpen() throws Exception {
        Locale previous = Locale.getDefault();
        // The locale is changed before the fragment exists, so its first request is made for
        // French.
        Locale.setDefault(Locale.FRENCH);
        FestivalServer server = new FestivalServer().start();
        try {
            AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            UWPassportHelpFaqFragment fragment = (UWPassportHelpFaqFragment) UWPassportHelpFaqFragment.newInstance(1, 0);
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            // The French request fails (404), then the English one answers.
            for (int i = 0; i < 2; i++) {
                // Each round waits for an empty task on NewsApi.executor to finish, then runs what
                // the main looper has queued; one round per request in the chain.
                NewsApi.executor.submit(() -> { }).get();
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertEquals(3, fragment.faqItems.size());
            RecyclerView.Adapter adapter = fragment.mListView.getAdapter();
            // Both counts are 3, so the adapter adds no rows of its own around the items.
            assertEquals(3, adapter.getItemCount());

            // Holders are created and bound by hand against a throwaway parent rather than read
            // from laid-out RecyclerView children.
            FrameLayout parent = new FrameLayout(activity);
            SectionedAdapter.ChildViewHolder first = (SectionedAdapter.ChildViewHolder) adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
            adapter.onBindViewHolder(first, 0);
            SectionedAdapter.ChildViewHolder second = (SectionedAdapter.ChildViewHolder) adapter.onCreateViewHolder(parent, adapter.getItemViewType(1));
            adapter.onBindViewHolder(second, 1);
            assertEquals("What is the passport?", ((TextView) first.itemView.findViewById(R.id.lv_faq_title)).getText().toString());
            // Position 0 starts expanded and position 1 does not, so only the first answer is
            // open.
            assertEquals(View.VISIBLE, first.itemView.findViewById(R.id.lv_faq_content_container).getVisibility());
            assertEquals(View.GONE, second.itemView.findViewById(R.id.lv_faq_content_container).getVisibility());
        } finally {
            server.stop();
            Locale.setDefault(previous);
        }
    }
}
