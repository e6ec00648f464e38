/*
 * Shows the qualification page inside a scroll view, with an optional title and a caller-chosen
 * edge color. Each of the two factories stores uniqueId plus only one optional key: either the
 * color or the title flag. onCreate rejects arguments that lack uniqueId and copies the optional
 * keys into fields, which onViewCreated then applies to the bound views. As a result, a fragment
 * built with the color factory shows no title, and one built with the title factory gets color 0.
 */
package com.syvinor.fragments.passport;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.syvinor.R;

import d.f.a.e.e.q.e_2;

import com.syvinor.uwcore.fragments.base.BaseFragment;

public class UWPassportInfoQualifyFragment extends BaseFragment {

    /**
     * False unless the boolean factory passes true; it is read from the arguments in onCreate.
     */
    public boolean needsTitle = false;
    @BindView(R.id.info_qualify_scrollview)
    public ScrollView mScrollView;
    @BindView(R.id.info_qualify_container)
    public LinearLayout mQualifyContainer;
    @BindView(R.id.title_qualify)
    public AppCompatTextView mQualifyTitleTextView;

    /**
     * Filled from the "overScrollColor" argument; stays 0 when that key is absent.
     */
    public int overScrollColor = 0;

    public UWPassportInfoQualifyFragment() {
    }

    public static Fragment newInstance(int uniqueId, int overScrollColor) {
        Bundle args = new Bundle();

        args.putInt("uniqueId", uniqueId);
        args.putInt("overScrollColor", overScrollColor);

        Fragment fragment = new UWPassportInfoQualifyFragment();
        fragment.setArguments(args);

        return fragment;
    }

    public static Fragment newInstance(int uniqueId, boolean needsTitle) {
        Bundle args = new Bundle();

        args.putInt("uniqueId", uniqueId);
        args.putBoolean("needsTitle", needsTitle);

        Fragment fragment = new UWPassportInfoQualifyFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The title is only ever made visible here, so without the flag it keeps whatever
        // visibility the layout gives it.
        if (this.needsTitle) this.mQualifyTitleTextView.setVisibility(View.VISIBLE);
        // Clips the container's children to its outline, so content follows the background's
        // shape.
        this.mQualifyContainer.setClipToOutline(true);

        if (getActivity() != null) {
            // ALWAYS shows the edge effect even when the content fits, so the tint appears on
            // every page.
            this.mScrollView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
            e_2.U0(this.mScrollView, this.overScrollColor);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        // A fragment created with the bare constructor has no arguments and fails here, before any
        // view is built.
        if (arguments == null) throw new RuntimeException(new StringBuilder("[").append(TAG).append("] You didn't initialized the Fragment using newInstance().").toString());

        if (!arguments.containsKey("uniqueId")) throw new RuntimeException(new StringBuilder("[").append(TAG).append("] Arguments doesn't contain: ").append("uniqueId").append(". Please use newInstance(uniqueId) to create the fragment..").toString());
        // Optional keys that are missing leave the field defaults (0 and false) in place.
        if (arguments.containsKey("overScrollColor")) this.overScrollColor = arguments.getInt("overScrollColor");
        if (arguments.containsKey("needsTitle")) this.needsTitle = arguments.getBoolean("needsTitle", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before the base call so the base class inflates the qualify layout.
        this.layoutResId = com.syvinor.R.layout.fragment_passport_info_qualify;

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onFragmentResume() {

    }

    @Override
    public void onFragmentPause() {

    }
}
