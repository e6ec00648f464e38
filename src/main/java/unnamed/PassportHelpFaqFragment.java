/*
 * Shows a localized FAQ as an expandable list in which each row's answer is visible only when it
 * is the selected row. onViewCreated sets up the RecyclerView, its click helper and the web view,
 * then starts a GET request for the FAQ URL with json=1 and TaskRouter as the callback.
 * refreshFaqList builds the SectionedAdapter on the first call and afterwards only notifies it.
 * bindItemView fills each row from items, and onItemClick moves the expansion from selectedView to
 * the tapped row.
 */
package unnamed;

import com.syvinor.uwcore.base.fragments.UWBaseFragment;
import com.syvinor.uwcore.requests.UWURLRequestMethod;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.R;
import com.syvinor.activities.global.UWWebViewActivity;
import com.syvinor.databinding.FragmentPassportHelpFaqBinding;
import com.syvinor.uwcore.adapters.SectionedAdapter;
import com.syvinor.uwcore.ui.html.UWHTMLTextView;

import com.eclipsesource.json.JsonArray;
import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;

import java.util.HashMap;
import java.util.Locale;

public class PassportHelpFaqFragment extends UWBaseFragment<FragmentPassportHelpFaqBinding> implements SectionedAdapter.HeaderBinder, RecyclerHelper.HelperListener, LinkClickListener {
    /**
     * Read by getItemCount and bindItemView without a null check, so it must be set before the
     * adapter binds or counts rows.
     */
    public JsonArray items;
    /**
     * Replaced in onCreate by the "overScrollColor" argument when one is given and the arguments
     * also contain "uniqueId".
     */
    @ColorInt public int overScrollColor = DEFAULT_OVER_SCROLL_COLOR;
    public static final int DEFAULT_OVER_SCROLL_COLOR = 0;

    public RecyclerView recyclerView;
    /**
     * Only its row is compared in bindItemView and onItemClick; the section is ignored. Starting
     * at row 0 means the first answer is shown expanded.
     */
    public SectionedAdapter.ChildPosition selectedItem = new SectionedAdapter.ChildPosition(0, 0);
    /**
     * The row view whose answer is expanded, kept so that onItemClick can collapse it without
     * rebinding.
     */
    public View selectedView = null;


    @Override
    public final void initViews() {

    }

    public final void refreshFaqList() {
        // Does nothing until onViewCreated has assigned recyclerView.
        if (recyclerView == null) return;

        if(recyclerView.getAdapter()==null) {
            // The three ids are the views each row looks up in bindItemView, and this fragment
            // binds every row.
            SectionedAdapter adapter = new SectionedAdapter(R.layout.lv_item_faq,
                    new int[]{
                            R.id.lv_faq_title,
                            R.id.lv_faq_content,
                            R.id.lv_faq_content_container
                    }, this, null);
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public final void bindItemView(SectionedAdapter.ChildViewHolder holder, SectionedAdapter.ChildPosition itemInfo) {
        // Rows outside items are skipped, so the holder keeps whatever it showed before.
        if (itemInfo.row < 0 || itemInfo.row >= items.size()) return;
        JsonValue jsonItem = items.get(itemInfo.row);
        if (!jsonItem.isObject()){
            return;
        }
        JsonObject jsonObject = jsonItem.asObject();

        String title = jsonObject.get("question").asString();
        String content = jsonObject.get("answer").asString();

        LinearLayout contentContainer = (LinearLayout) holder.findViewById(R.id.lv_faq_content_container);
        if (contentContainer == null) return;

        // A recycled holder must be reset here in both directions; otherwise an answer left
        // visible from another row would stay shown.
        if (itemInfo.row == (selectedItem.row)) {
            contentContainer.setVisibility(View.VISIBLE);
            selectedView = (View) contentContainer.getParent();
        } else {
            contentContainer.setVisibility(View.GONE);
        }

        TextView tvTitle = (TextView) holder.findViewById(R.id.lv_faq_title);
        UWHTMLTextView tvContent = (UWHTMLTextView) holder.findViewById(R.id.lv_faq_content);
        if (tvTitle == null || tvContent == null) return;

        // The movement method is a shared instance, so the listener is pointed at this fragment on
        // every bind, and answer links reach openUrl.
        LinkHighlightMovement movement = LinkHighlightMovement.getInstance();
        movement.listener = this;
        tvContent.setMovementMethod(movement);
        tvContent.setHtmlText(content);
        sendBold(tvTitle, title);

    }

    /**
     * Parses HTML with CustomTagHandler, replaces every URLSpan with a LinkColorSpan in
     * DefaultTextColor over the same range and with the same flags, then drops trailing whitespace
     * before showing the text.
     */
    private void sendBold(TextView textView, String htmlContent) {

        @ColorInt int color = getContext().getColor(R.color.DefaultTextColor);

        Spanned spanned = Html.fromHtml(htmlContent, Html.FROM_HTML_MODE_LEGACY, null, new CustomTagHandler());

        SpannableString sps = new SpannableString(spanned);
        SpannableStringBuilder builder = new SpannableStringBuilder(sps);
        // The spans are collected before the loop, so removing them inside it does not disturb the
        // iteration.
        URLSpan[] urls = builder.getSpans(0, sps.length(), URLSpan.class);
        for (URLSpan span : urls) {
            int start = builder.getSpanStart(span);
            int end = builder.getSpanEnd(span);
            int flags = builder.getSpanFlags(span);
            LinkColorSpan custom = new LinkColorSpan();
            custom.color = color;
            // The new span is set before the old one is removed, and both use the same start, end
            // and flags.
            builder.setSpan(custom, start, end, flags);
            builder.removeSpan(span);
        }
        // Trim trailing whitespace
        boolean tailingWhiteSpace = true;
        int tempLength = builder.length();
        // For "Q?\n\n", tempLength goes 4, then 3, then 2, and stops at '?', giving "Q?".
        // All-whitespace or empty text ends at 0 and shows an empty string.
        while (tailingWhiteSpace && tempLength-1>=0){
            if (Character.isWhitespace(builder.charAt(tempLength-1))){
                tempLength--;
            } else {
                tailingWhiteSpace = false;
            }
        }
        // subSequence on a SpannableStringBuilder returns a SpannableStringBuilder, so the cast to
        // Spannable holds.
        textView.setText((Spannable) builder.subSequence(0, tempLength));
    }

    @Override
    public final void onItemClick(RecyclerView parent, SectionedAdapter.ChildPosition itemInfo, View selectedView) {
        // Tapping the row that is already expanded does nothing, so a row stays expanded until
        // another row is tapped.
        if (itemInfo.row != selectedItem.row) {
            // Null until some row has been bound or tapped as the selected one.
            if (this.selectedView != null) {
                this.selectedView.findViewById(R.id.lv_faq_content_container).setVisibility(View.GONE);
            }
            selectedView.findViewById(R.id.lv_faq_content_container).setVisibility(View.VISIBLE);
            this.selectedItem = itemInfo;
            this.selectedView = selectedView;
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When uniqueId is missing, the problem is only logged and the method returns early, so
        // overScrollColor keeps its default.
        if (getArguments() != null) {
            if (!getArguments().containsKey("uniqueId")) {
                UWCoreLogger.log(UWLogger.buildThreeString("[", "dd8", "] Arguments doesn't contain: uniqueId. Please use newInstance(uniqueId) to create the fragment.."));
                return;
            }

            if (getArguments().containsKey("overScrollColor")) {
                overScrollColor = getArguments().getInt("overScrollColor");
            }

        } else {
            UWCoreLogger.log(UWLogger.buildThreeString("[", "dd8", "] You didn't initialized the Fragment using newInstance()."));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigned before the super call, which builds and returns the view.
        bindingClass = FragmentPassportHelpFaqBinding.class;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // binding is usable from here on, so the list and the web view can be set up.
        recyclerView = binding.helpFaqList;

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // Taps on rows reach onItemClick through this helper's listener.
        RecyclerHelper.attach(recyclerView).listener = this;

        recyclerView.addOnScrollListener(new FragmentScrollListener(this, 1));

        // Without a context, the list stays set up but the web view and the FAQ request are
        // skipped.
        if (getContext() == null) return;

        binding.webView.setWebChromeClient(new WebChromeClient());
        binding.webView.setWebViewClient(new WebViewClient());

        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setSupportZoom(false);

        HashMap<String,String> queryParams = new HashMap<>();
        queryParams.put("json", "1");
        // The device language code, such as "en", is filled into the URL string resource.
        String url = getString(R.string.passport_faq_url,Locale.getDefault().getLanguage());
        // Gets this fragment, the number 25 and the same query map that the request uses.
        TaskRouter callback = new TaskRouter(this,25, queryParams);
        UWUrlRequest uwUrlRequest = new UWUrlRequest(url,queryParams,UWURLRequestMethod.GET,callback,false);
        uwUrlRequest.startRequest();
    }

    @Override
    public final void onDestroyView() {
        // The shared movement instance outlives this fragment; rows set the listener again on bind.
        LinkHighlightMovement movement = LinkHighlightMovement.getInstance();
        // Cleared only if this fragment still owns the listener, since another fragment's bind may
        // have taken it over.
        if (movement.listener == this) movement.listener = null;
        super.onDestroyView();
    }

    @Override
    public final int getItemCount(SectionedAdapter adapter, int section) {
        // Gives the full array size whatever section is asked for.
        return items.size();
    }

    @Override
    public final void openUrl(String url) {
        // Only links starting with "http", which includes "https", are opened in
        // UWWebViewActivity; other links are ignored.
        if (url.startsWith("http")){
            Intent intent = new Intent(getActivity(), UWWebViewActivity.class).setAction("android.intent.action.VIEW");
            intent.putExtra("url", url);
            startActivity(intent);
        }
    }
}
