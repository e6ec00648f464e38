/*
 * Shows one item of a sustainability help section, with a header title and an HTML body, and lets
 * the user step to the previous or next item of the same section. newInstance packs the start
 * index, item and section into the arguments. populateContent reads them back, sets the back and
 * next buttons from the index, and posts setupTextContent to render the HTML. setupTextContent
 * puts a link listener on the shared LinkMovement, and onDestroyView hands that listener back.
 * Browse clicks change currentIndex and currentItem, then repopulate.
 */
package com.syvinor.fragments.worldwide.help;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvinor.R;
import com.syvinor.activities.global.UWPhotoActivity;
import com.syvinor.activities.global.UWWebViewActivity;
import com.syvinor.objects.UWSustainabilityItem;
import com.syvinor.objects.UWSustainabilitySection;
import com.syvinor.uwcore.managers.UWThemeManager;
import com.syvinor.uwcore.ui.buttons.UWImageButton;
import com.syvinor.uwcore.ui.html.UWHTMLTextView;

import unnamed.ParamsBuilder;
import unnamed.MainActivity;
import unnamed.HeaderDrawableBuilder;
import com.syvinor.uwcore.fragments.base.BaseFragment;
import com.syvinor.uwcore.ui.text.LinkMovement;

import java.net.URI;
import java.util.Set;

public class UWHelpSustainabilityItemFragment extends BaseFragment {

    /**
     * populateContent reads these keys back: "uniqueId" seeds currentIndex only once, "item" is
     * shown first, and "section" is the list that browsing steps through.
     */
    public static UWHelpSustainabilityItemFragment newInstance (int index, UWSustainabilityItem item, UWSustainabilitySection section) {
        Bundle bundle = new Bundle();
        bundle.putInt("uniqueId", index);
        bundle.putSerializable("item", item);
        bundle.putSerializable("section", section);

        UWHelpSustainabilityItemFragment fragment = new UWHelpSustainabilityItemFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @BindView(R.id.header_container) public RelativeLayout mHeaderLayout;
    @BindView(R.id.header_image_view) public ImageView mHeaderImageView;
    @BindView(R.id.header_title_view) public AppCompatTextView mHeaderTitleView;
    @BindView(R.id.sustainability_item_content) public UWHTMLTextView mTextView;
    @BindView(R.id.sustainability_item_back) public UWImageButton mBackButton;
    @BindView(R.id.sustainability_item_next) public UWImageButton mNextButton;
    @BindView(R.id.scrollView) public ScrollView mScrollView;

    /**
     * -1 means no index has been taken from the arguments yet.
     */
    public int currentIndex = -1;
    public UWSustainabilityItem currentItem;
    public UWSustainabilitySection currentSection;
    /**
     * Kept so onDestroyView can hand this same listener back to the shared LinkMovement.
     */
    private Object mLinkListener;

    public void setupTextContent () {
        LinkMovement cp = LinkMovement.getInstance();
        cp.listener = (span, textView, url) -> {
            if(url.contains(".jpg") || url.contains(".png")) {
                Intent intent = new Intent(getActivity(), UWPhotoActivity.class);
                intent.putExtra("UWPhotoUri", url);
                startActivity(intent);

            } else if (url.startsWith("http")) {

                Intent intent = new Intent(getActivity(), UWWebViewActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);

            } else {
                // Colons are masked so the link can be parsed as a URI and its fragment read as a path with query
                url = url.replace(":", "~");

                try {
                    // Example: "#/page?k=a:b" becomes "#/page?k=a~b"; its fragment "/page?k=a~b"
                    // is parsed again, giving view "/page" and k restored to "a:b".
                    URI srcUri = new URI(url);
                    Uri uri = Uri.parse(srcUri.getFragment());
                    String view = uri.getPath();
                    Set<String> queries = uri.getQueryParameterNames();

                    ParamsBuilder queryBuilder = new ParamsBuilder();
                    queryBuilder.set("view", view);

                    for(String q : queries) {
                        String qValue = uri.getQueryParameter(q);
                        if(qValue == null) continue;

                        qValue = qValue.replace("~", ":");
                        queryBuilder.set(q, qValue);
                    }

                    MainActivity.getInstance().navigate(queryBuilder.object);

                } catch (Exception e) {
                    // Any parse or navigation failure is only logged, and the click does nothing.
                    e.printStackTrace();
                }
            }
        };

        mLinkListener = cp.listener;
        mTextView.setLinksClickable(true);
        mTextView.setMovementMethod(cp);
        // currentItem is non-null here, because populateContent returns before posting when
        // neither an item argument nor a current item exists.
        mTextView.setHtml(currentItem.getContent(), true);
    }

    public final void populateContent () {
        // A detached fragment, or one built without an item argument, leaves its views untouched.
        if (getContext() == null || getArguments() == null || getArguments().getSerializable("item") == null) return;

        mScrollView.smoothScrollTo(0, 0);

        // Only the first call takes the index from the arguments; later calls keep the index moved
        // by browsing.
        if (currentIndex == -1) {
            currentIndex = getArguments().getInt("uniqueId", 0);
        }

        currentSection = (UWSustainabilitySection) getArguments().getSerializable("section");
        if(currentSection == null) return;

        mBackButton.setVisibility(View.GONE);
        mNextButton.setVisibility(View.GONE);

        // For a 3-item section, index 0 shows only next, index 2 shows only back, and index 1
        // shows both.
        if (currentIndex == 0) mBackButton.setVisibility(View.GONE);
        else mBackButton.setVisibility(View.VISIBLE);

        if (currentIndex == currentSection.getItems().size() - 1) mNextButton.setVisibility(View.GONE);
        else mNextButton.setVisibility(View.VISIBLE);

        UWSustainabilityItem item = (UWSustainabilityItem) getArguments().getSerializable("item");
        if (item == null && currentItem == null) return;
        // The argument item is used only until a current item exists, so an item reached by
        // browsing is not reset.
        if (currentItem == null) currentItem = item;

        mHeaderTitleView.setText(currentItem.getTitle());

        // Posting defers rendering to the text view's message queue, so it runs after this method
        // returns.
        mTextView.post(this::setupTextContent);
    }

    @Override public void onViewCreated (@NonNull View view, @Nullable Bundle savedInstanceState) {
        populateContent();

        Drawable headerBackground = UWThemeManager.getInstance().getActiveTheme().getHeader();
        if (headerBackground == null) return;

        Resources res = this.getResources();

        HeaderDrawableBuilder builder = new HeaderDrawableBuilder(res);
        builder.setDrawable(headerBackground);
        builder.setHeight(getResources().getDimensionPixelSize(R.dimen.header_height));
        builder.setLeftInset(getResources().getDimensionPixelSize(R.dimen.header_left_inset));
        builder.setRightInset(getResources().getDimensionPixelSize(R.dimen.header_right_inset));
        NinePatchDrawable header = builder.build();

        mHeaderImageView.setImageDrawable(header);

        int titleColor = UWThemeManager.getInstance().getActiveTheme().getTertiaryColor();
        // A tertiary color of 0 counts as unset, and the title keeps its layout color.
        if (titleColor != 0) mHeaderTitleView.setTextColor(titleColor);
    }

    @Override public void onFragmentResume () {}

    @Override public void onFragmentPause () {}

    @OnClick({R.id.sustainability_item_back, R.id.sustainability_item_next})
    public void onSustainabilityBrowseClick (UWImageButton button) {
        // Any button other than back counts as next.
        if (button.getId() != R.id.sustainability_item_back) {
            currentIndex += 1;
        } else {
            currentIndex -= 1;
        }

        // An out-of-range index, such as 3 in a 3-item section, stops here before the list lookup.
        if (currentSection == null || (currentIndex < 0 || currentIndex > currentSection.getItems().size() - 1)) return;

        // This must be set before populateContent, which keeps a non-null currentItem rather than
        // rereading the argument.
        currentItem = currentSection.getItems().get(currentIndex);
        populateContent();
    }

    @Override public void onDestroyView () {
        // LinkMovement is a singleton, so the listener from setupTextContent is handed back before
        // the view goes away.
        LinkMovement.getInstance().clearListener(mLinkListener);
        mLinkListener = null;
        super.onDestroyView();
    }

    @Override public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutResId = R.layout.fragment_help_sustainability_detail;
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
