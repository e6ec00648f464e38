/*
 * Bottom sheet shown after a successful activation. newInstance packs a stack depth and the
 * serialized SubscriptionStatus into the arguments. P0 reads the status back and runs an
 * asynchronous query for wb_status from wristband_activation. It hands the results to
 * AppDataStore.handleWristbandStatusResult with a completion that calls showMatchingEstimate,
 * which renders the first WristbandStatus whose level equals the estimate's level. z0 calls
 * dismissListener, which UWActivationFormFragment sets.
 */
package com.syvinor.fragments.worldwide.activation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvinor.R;
import com.syvinor.managers.UWAppDataManagerInterface;
import com.syvinor.objects.UWHTMLActivationImageElement;
import com.syvinor.uwcore.ui.html.UWHTMLTextView;

import d.f.a.f.r.BaseBottomSheetFragment;

import unnamed.SubscriptionStatus;
import unnamed.WristbandStatus;
import unnamed.AsyncQueryTask;
import unnamed.SqlQuery;
import unnamed.AppDataStore;

import java.util.List;

public class UWActivationSuccessSheetFragment extends BaseBottomSheetFragment {

    @BindView(R.id.activation_success_estimate)
    public UWHTMLTextView mEstimateTextView;

    public static UWActivationSuccessSheetFragment newInstance(int stackDepth, SubscriptionStatus result) {

        Bundle args = new Bundle();
        args.putInt("uniqueId", stackDepth);
        args.putSerializable("result", result);
        UWActivationSuccessSheetFragment fragment = new UWActivationSuccessSheetFragment();
        fragment.b1(args);
        return fragment;
    }

    @Override
    public void P0(View view, Bundle savedInstanceState) {
        // Without a stored result there is nothing to match against, so no query runs.
        if (this.f == null || !this.f.containsKey("result")) {
            return;
        }
        SubscriptionStatus result = (SubscriptionStatus) this.f.getSerializable("result");
        AppDataStore.getInstance();
        UWAppDataManagerInterface.WristbandStatusCompletion completion = status -> {
          showMatchingEstimate(result, status);
        };
        SqlQuery query = new SqlQuery("status", "SELECT wb_status FROM wristband_activation");
        new AsyncQueryTask((results, error) -> AppDataStore.handleWristbandStatusResult(completion, results, error))
            .execute(new SqlQuery[]{query});
    }

    public interface DismissListener {
        void onDismiss();
    }

    /**
     * Set by the creator before the sheet is shown. When it is null, z0 notifies nobody.
     */
    public DismissListener dismissListener;

    @Override
    public void v0(Bundle savedInstanceState) {
        super.v0(savedInstanceState);
        r1(STYLE_NO_FRAME, R.style.AppTheme_Dialog_BottomSheet);
    }

    public void showMatchingEstimate(SubscriptionStatus result, List items) {
      // show the estimate matching the result's level

      if (items == null) {
        return;
      }

      WristbandStatus matchingEstimate = null;

      // Each item is cast to WristbandStatus. The first level match wins, and later entries with
      // the same level are ignored.
      for (Object object : items) {
        WristbandStatus item = (WristbandStatus) object;
        if (item.level.equals(result.getEstimate().getLevel())) {
          matchingEstimate = item;
          break;
        }
      }

      if (matchingEstimate != null) {
        WristbandStatus finalEstimate = matchingEstimate;
        // Posting to the text view runs showEstimate on its UI thread, whatever thread the
        // completion ran on.
        mEstimateTextView.post(() -> showEstimate(finalEstimate));
      }
    }

    public void showEstimate(WristbandStatus estimate) {
      // Registers UWHTMLActivationImageElement for img tags before the HTML is set, so images in
      // the estimate are rendered with it.
      mEstimateTextView.customElements.put("img", UWHTMLActivationImageElement.class);
      mEstimateTextView.setHtmlText(estimate.html);
    }

    @Override
    public View y0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wristband_activation_success, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void z0() {
      this.E = true;
      if (dismissListener != null) {
        dismissListener.onDismiss();
      }
    }
}
