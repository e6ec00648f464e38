/*
 * Shows a list of FAQ questions whose answers expand one row at a time. On view creation it
 * requests a JSON array from a URL built from the device language, and retries with "en" when the
 * result is not an array. A successful response fills faqItems, and reloadList then creates or
 * refreshes a SectionedAdapter that calls back into this class for counts and row binding. Row
 * clicks come through RecyclerHelper, links in answers through the shared LinkMovement, and a
 * scroll listener recolours the over-scroll glow through reflection.
 */
package com.syvinor.fragments.passport;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.eclipsesource.json.JsonArray;
import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;
import com.syvinor.R;
import com.syvinor.activities.global.UWWebViewActivity;
import com.syvinor.uwcore.ui.html.UWHTMLTextView;

import d.f.a.e.e.q.e_2;

import com.syvinor.uwcore.adapters.SectionedAdapter;
import com.syvinor.uwcore.adapters.SectionedAdapter.ChildPosition;
import com.syvinor.uwcore.adapters.SectionedAdapter.ChildViewHolder;
import unnamed.JsonRequest;
import unnamed.RecyclerHelper;
import unnamed.TextStyler;
import com.syvinor.uwcore.fragments.base.BaseFragment;
import com.syvinor.uwcore.ui.text.LinkMovement;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class UWPassportHelpFaqFragment extends BaseFragment
    implements SectionedAdapter.HeaderBinder, RecyclerHelper.HelperListener, LinkMovement.LinkListener {

  @BindView(R.id.help_faq_list)
  public RecyclerView mListView;

  /**
   * Row view whose answer is currently expanded, kept so a click can collapse it directly without
   * rebinding.
   */
  public View selectedView = null;

  public int overScrollColor = 0;

  /**
   * Stays null until a request succeeds. reloadList runs only after it is assigned, so the
   * adapter's count and bind calls see a non-null array.
   */
  public JsonArray faqItems;

  /**
   * Starts at row 0, so the first answer is expanded on the first bind. Only the row is compared;
   * the section is ignored.
   */
  public ChildPosition selectedItem = new ChildPosition(0, 0);

  public static Fragment newInstance(int uniqueId, int overScrollColor) {
    Bundle args = new Bundle();
    args.putInt("uniqueId", uniqueId);
    args.putInt("overScrollColor", overScrollColor);
    Fragment fragment = new UWPassportHelpFaqFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getItemViewType(SectionedAdapter adapter) {
    return 1;
  }

  @Override
  public int getItemCount(SectionedAdapter adapter, int section) {
    // Returns the full array size for whatever section is asked about.
    return faqItems.size();
  }

  @Override
  public void bindItemView(ChildViewHolder h, ChildPosition p) {
    // Guards against rows outside the array when the list is bound.
    if ((p.row < 0) || (p.row >= faqItems.size())) {
      return;
    }

    JsonValue faqItem = faqItems.get(p.row);

    if (faqItem.isObject()) {
      JsonObject faqObject = faqItem.asObject();

      // Each object must carry "question" and "answer" as strings for the row to bind.
      String question = faqObject.get("question").asString();
      String answer = faqObject.get("answer").asString();

      LinearLayout answerLayout = (LinearLayout) h.findView(R.id.lv_faq_content_container);

      if (answerLayout == null) {
        return;
      }

      // Both visibilities are set because row views are recycled. A reused view could otherwise
      // keep another row's expanded state. selectedView records the container's parent so it
      // matches the view handed to onItemClick.
      if (p.row == selectedItem.row) {
        answerLayout.setVisibility(View.VISIBLE);
        selectedView = (View) answerLayout.getParent();
      }
      else {
        answerLayout.setVisibility(View.GONE);
      }

      TextView questionTextView = (TextView) h.findView(R.id.lv_faq_title);

      UWHTMLTextView answerTextView = (UWHTMLTextView) h.findView(R.id.lv_faq_content);

      if ((questionTextView == null) || (answerTextView == null)) {
        return;
      }

      LinkMovement linkMovementMethod = LinkMovement.getInstance();

      // LinkMovement is a shared instance, so its listener is pointed at this fragment on each
      // bind and cleared in onDestroyView.
      linkMovementMethod.listener = this;

      answerTextView.setMovementMethod(linkMovementMethod);
      answerTextView.setHtmlText(answer);

      questionTextView.setText(TextStyler.build(TextStyler.style(question,
          ContextCompat.getColor(getContext(), R.color.DefaultTextColor), false, false, false, null)));
    }
  }

  @Override
  public void onItemClick(RecyclerView recyclerView, ChildPosition p, View view) {
    // Tapping the expanded row does nothing. Tapping another collapses the old one first. For
    // example, with row 0 open, tapping row 2 hides row 0's answer, shows row 2's, and sets
    // selectedItem to row 2.
    if (p.row != selectedItem.row) {
      if (selectedView != null) {
        selectedView.findViewById(R.id.lv_faq_content_container).setVisibility(View.GONE);
      }
      view.findViewById(R.id.lv_faq_content_container).setVisibility(View.VISIBLE);
      selectedItem = p;
      selectedView = view;
    }
  }

  public final void reloadList() {
    if (mListView == null) {
      return;
    }

    // The first load creates the adapter with the row layout, three view ids and this class as
    // binder. Later loads only notify it.
    if (mListView.getAdapter() == null) {
      SectionedAdapter adapter = new SectionedAdapter(R.layout.lv_item_faq,
          new int[] {R.id.lv_faq_title, R.id.lv_faq_content, R.id.lv_faq_content_container},
          this, null);
      mListView.setAdapter(adapter);
    }
    else {
      mListView.getAdapter().notifyDataSetChanged();
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    mListView.setLayoutManager(new LinearLayoutManager(getContext()));

    // Routes row clicks to onItemClick.
    RecyclerHelper.attach(mListView).listener = this;

    // Tints the list's over-scroll glow through RecyclerView's private fields and methods
    final RecyclerView.OnScrollListener overScrollDecorator = new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // The colour is read at each scroll state change.
        final int edgeColor = UWPassportHelpFaqFragment.this.overScrollColor;

        Field topGlow = null;
        Field bottomGlow = null;

        // Private fields are found by name; any name not found leaves its variable null.
        for (Field recyclerViewField : RecyclerView.class.getDeclaredFields()) {
          switch (recyclerViewField.getName()) {
          case "mTopGlow":
            topGlow = recyclerViewField;
            topGlow.setAccessible(true);
            break;
          case "mBottomGlow":
            bottomGlow = recyclerViewField;
            bottomGlow.setAccessible(true);
            break;
          }
        }

        Method ensureTopGlow = null;
        Method ensureBottomGlow = null;

        for (Method recyclerViewMethod : RecyclerView.class.getDeclaredMethods()) {
          switch (recyclerViewMethod.getName()) {
          case "ensureTopGlow":
            ensureTopGlow = recyclerViewMethod;
            ensureTopGlow.setAccessible(true);
            break;
          case "ensureBottomGlow":
            ensureBottomGlow = recyclerViewMethod;
            ensureBottomGlow.setAccessible(true);
            break;
          }
        }

        // Stops when either method is not found on RecyclerView at runtime.
        if ((ensureTopGlow == null) || (ensureBottomGlow == null)) {
          return;
        }

        try {
          ensureTopGlow.invoke(recyclerView);
          ensureBottomGlow.invoke(recyclerView);
          e_2.T0(topGlow, edgeColor, recyclerView);
          e_2.T0(bottomGlow, edgeColor, recyclerView);
        }
        catch (Exception | NoClassDefFoundError e) {
          e.printStackTrace();
        }
      }
    };

    mListView.addOnScrollListener(overScrollDecorator);

    // The request is skipped without a context, though the scroll listener is already attached.
    if (getContext() == null) {
      return;
    }

    final Map params = new HashMap<>();

    params.put("json", "1");

    // The language code, for example "de", is formatted into passport_faq_url.
    String language = Locale.getDefault().getLanguage();

    JsonRequest.fetch(
        getContext(),
        getString(R.string.passport_faq_url, language),
        params,
        (success, response, responseCode) -> {
          // A failed request, a null body or a non-array body triggers one retry with "en". For
          // example, a French device with no French FAQ falls back to English, and if that also
          // fails the list is never filled.
          if (!success ||
              (response == null) ||
              !response.isArray()) {
            try {
              JsonRequest.fetch(
                  getContext(),
                  getString(R.string.passport_faq_url, "en"),
                  params,
                  (success2, response2, responseCode2) -> {
                    if (!success2 ||
                        (response2 == null) ||
                        !response2.isArray()) {
                      return;
                    }

                    faqItems = response2.asArray();

                    reloadList();
                  });
            }
            catch (IllegalStateException e) {
              // The English fallback is skipped when it cannot be requested
            }

            // Returns so the failed first response is never parsed.
            return;
          }

          faqItems = response.asArray();

          reloadList();
        });
  }

  @Override
  public void onLinkClicked(TextView source, View widget, String link) {
    // Only links beginning with "http", which includes https, open in UWWebViewActivity; other
    // links are ignored.
    if (link.startsWith("http")) {
      Intent intent = new Intent(requireContext(), UWWebViewActivity.class);
      intent.putExtra("url", link);
      startActivity(intent, null);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Bundle args = getArguments();

    // Missing arguments or a missing uniqueId stop creation with a RuntimeException.
    if (args == null) {
      throw new RuntimeException("[" + TAG + "] You didn't initialized the Fragment using newInstance().");
    }
    else if (args.containsKey("uniqueId") == false) {
      throw new RuntimeException("["
          + TAG
          + "] Arguments doesn't contain: uniqueId. Please use newInstance(uniqueId) to create"
          + " the fragment..");
    }

    // overScrollColor is optional and stays 0 when absent.
    if (args.containsKey("overScrollColor")) {
      overScrollColor = args.getInt("overScrollColor");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    layoutResId = R.layout.fragment_passport_help_faq;
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onDestroyView() {
    // Clears this fragment from the shared LinkMovement before the view goes, so link taps no
    // longer call into it.
    LinkMovement.getInstance().clearListener(this);
    super.onDestroyView();
  }

  @Override
  public void onFragmentShown() {
  }

  @Override
  public void onFragmentHidden() {
  }
}
