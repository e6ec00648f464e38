/*
 * Fragment that shows a scrollable benefits panel: onCreate reads optional display settings from
 * its arguments, onCreateView records the binding class and defers to the base fragment, and
 * onViewCreated applies those settings to the bound views. The settings are in place before
 * onViewCreated because the fragment lifecycle runs onCreate first.
 */
package unnamed;

import com.syvinor.uwcore.base.fragments.UWBaseFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.syvinor.databinding.FragmentPassportInfoBenefitsBinding;

import d.f.a.e.e.q.e_2;

public class PassportInfoBenefitsFragment extends UWBaseFragment<FragmentPassportInfoBenefitsBinding> {

    /**
     * Stays 0 when the arguments omit overScrollColor or lack uniqueId.
     */
    public int overScrollColor = 0;

    public boolean needsTitle = false;

    public ScrollView scrollView;
    public LinearLayout container;

    @Override
    public final void initViews() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Settings are read only when a uniqueId key is present; otherwise both fields keep their
        // defaults and a message is logged.
        if (getArguments() != null) {
            if (getArguments().containsKey("uniqueId")) {
                if (getArguments().containsKey("overScrollColor")) {
                    overScrollColor = getArguments().getInt("overScrollColor");
                }
                if (getArguments().containsKey("needsTitle")) {
                    needsTitle = getArguments().getBoolean("needsTitle", false);
                }
            } else {
                UWLogger.log(StringHelper.concatThreeStrings("[", "dd8",
                        "] Arguments doesn't contain: uniqueId. Please use newInstance(uniqueId) to create the fragment.."));
            }
        } else {
            UWLogger.log(StringHelper.concatThreeStrings("[", "dd8", "] You didn't initialized the Fragment using newInstance()."));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.bindingClass = FragmentPassportInfoBenefitsBinding.class;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        FragmentPassportInfoBenefitsBinding viewBinding = binding;
        scrollView = viewBinding.infoBenefitsScrollview;
        container = viewBinding.infoBenefitsContainer;

        View titleLayout = viewBinding.titleBenefits;

        // The title is only ever made visible here; when needsTitle is false, it keeps whatever
        // visibility the layout gives it.
        if (needsTitle == true) {
            titleLayout.setVisibility(View.VISIBLE);
        }

        container.setClipToOutline(true);

        // Over-scroll styling is applied only while getHostCallbacks returns non-null.
        if (getHostCallbacks() != null) {
            scrollView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
            e_2.U0(scrollView, overScrollColor);
        }
    }
}
