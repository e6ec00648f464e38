package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.syvinor.databinding.FragmentMapPoiContainerBinding;
import com.syvinor.fragments.worldwide.map.UWMapPOIContainerFragment;

/**
 * Page changes of a pager, by kind: 2 is the POI container's, where the shown category's button
 * is selected, the indicator moves under it and the button row scrolls to it.
 */
public final class PageChangeHandler extends ViewPager2.OnPageChangeCallback {
    public final UWMapPOIContainerFragment fragment;
    public final int kind;

    public PageChangeHandler(UWMapPOIContainerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onPageSelected(int position) {
        View button = (View) fragment.getPoiQueue().get(position);
        if (fragment.getContainerView() != null) {
            fragment.getContainerView().setSelected(false);
        }
        button.setSelected(true);
        fragment.setContainerView(button);
        fragment.setSelectedIndex(position);
        FragmentMapPoiContainerBinding binding = fragment.binding;
        binding.poiIndicator.getLayoutParams().width = button.getWidth();
        binding.poiIndicator.setTranslationX(button.getLeft());
        binding.poiIndicator.requestLayout();
        binding.poiHorizontalScrollview.smoothScrollTo(button.getLeft(), 0);
    }
}
