/*
 * Shows a scrollable benefits panel with an optional title. The two factories set different
 * arguments: one passes an over-scroll colour and the other a title flag. onCreate reads whichever
 * is present, and onViewCreated applies them to the bound views. A fragment built with the boolean
 * factory therefore keeps overScrollColor at 0 when it is passed to e_2.U0.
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

public class UWPassportInfoBenefitsFragment extends BaseFragment {

  @BindView(R.id.info_benefits_scrollview)
  public ScrollView mScrollView;

  @BindView(R.id.info_benefits_container)
  public LinearLayout mBenefitsContainer;

  @BindView(R.id.title_benefits)
  public AppCompatTextView mBenefitsTitleTextView;

  public int overScrollColor = 0;

  public boolean needsTitle = false;

  public static Fragment newInstance(int uniqueId, int overScrollColor) {
    Bundle args = new Bundle();
    args.putInt("uniqueId", uniqueId);
    args.putInt("overScrollColor", overScrollColor);
    Fragment fragment = new UWPassportInfoBenefitsFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * The title variant stores no overScrollColor.
   */
  public static Fragment newInstance(int uniqueId, boolean needsTitle) {
    Bundle args = new Bundle();

    args.putInt("uniqueId", uniqueId);
    args.putBoolean("needsTitle", needsTitle);

    Fragment fragment = new UWPassportInfoBenefitsFragment();

    fragment.setArguments(args);

    return fragment;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // The title is made visible only when needsTitle is set; otherwise it keeps the layout's
    // visibility.
    if (needsTitle) {
      mBenefitsTitleTextView.setVisibility(View.VISIBLE);
    }
    // Children are clipped to the container's outline.
    mBenefitsContainer.setClipToOutline(true);
    // Over-scroll is forced on and the colour applied only while attached to an activity.
    if (getActivity() != null) {
      mScrollView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
      e_2.U0(mScrollView, overScrollColor);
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
    if (args.containsKey("overScrollColor")) {
      overScrollColor = args.getInt("overScrollColor");
    }
    // Each optional argument is read only if present, so its field default stays otherwise: 0 for
    // the colour and false for the title.
    if (args.containsKey("needsTitle")) {
      needsTitle = args.getBoolean("needsTitle", false);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    layoutResId = R.layout.fragment_passport_info_benefits;
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onFragmentShown() {
  }

  @Override
  public void onFragmentHidden() {
  }
}
