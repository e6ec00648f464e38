/*
 * Callback for a map POI container fragment, where kind picks the job. Kind 0 colors the POI
 * indicator from a theme. Any other kind turns a category list into buttons with dividers, selects
 * the first button and sizes the indicator to it, then attaches a pager adapter and a page-change
 * handler. Both paths change the fragment's view binding, so they must run while that binding
 * exists.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.syvinor.R;
import com.syvinor.databinding.FragmentMapPoiContainerBinding;
import com.syvinor.fragments.worldwide.map.UWMapPOIContainerFragment;
import com.syvinor.uwcore.ktx.objects.UWTheme;
import com.syvinor.uwcore.ui.buttons.UWButton;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class PoiCategoryCallback implements Function1 {

	@Override
	public final Object invoke(Object param) {
		Object result = Unit.INSTANCE;
		switch (this.kind) {
			case 0:
				UWTheme theme = (UWTheme) param;
				theme.getClass();
				int bgColor = theme.component1();
				this.fragment.binding.poiIndicator.setBackgroundColor(bgColor);
				return result;
			default:
				List categories = (List) param;

				// An empty list, or a fragment without a context, leaves the views untouched; the
				// empty check also keeps the width division below from dividing by zero.
				if (categories.isEmpty() || this.fragment.getContext() == null) {
					return result;
				}

				// Screen width is split evenly, so 1080 px over 4 categories gives a 270 px
				// minimum width.
				float columnWidth = (float) this.fragment.getResources().getDisplayMetrics().widthPixels / categories.size();
				int index = 0;

				Iterator iterator = categories.iterator();
				while (iterator.hasNext()) {
					AnnotationGroupWithItems group = (AnnotationGroupWithItems) iterator.next();
					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.MATCH_PARENT
					);
					// The layout's root must be a UWButton, or the cast throws ClassCastException.
					View view = View.inflate(this.fragment.getContext(), R.layout.button_poi_category, null);
					view.getClass();
					UWButton poiButton = (UWButton) view;
					poiButton.setMinWidth((int) columnWidth);
					poiButton.setLayoutParams(layoutParams);
					poiButton.setText(group.category.getLabel());
					PoiTag tag = new PoiTag(index, group);
					poiButton.setTag(tag);
					poiButton.setOnClickListener(new SwitchClickListener(this.fragment, 17));
					FragmentMapPoiContainerBinding poiContainer = this.fragment.binding;
					poiContainer.poiCategoryContainer.addView(poiButton);
					this.fragment.getPoiQueue().add(poiButton);
					// Dividers go only between buttons: 3 categories give button, divider, button,
					// divider, button, so child 0 is the first button.
					if (index < categories.size() - 1) {
						View dividerView = new View(this.fragment.getContext());
						LinearLayout.LayoutParams divider = new LinearLayout.LayoutParams(
								this.fragment.getResources().getDimensionPixelOffset(R.dimen.lv_divider_height),
								ViewGroup.LayoutParams.MATCH_PARENT
						);
						dividerView.setLayoutParams(divider);
						dividerView.setBackgroundColor(this.fragment.requireContext().getColor(R.color.DividerColor));
						FragmentMapPoiContainerBinding poiContainer1 = this.fragment.binding;
						poiContainer1.poiCategoryContainer.addView(dividerView);
					}
					index++;
				}

				FragmentMapPoiContainerBinding poiContainer2 = this.fragment.binding;
				View firstChild = poiContainer2.poiCategoryContainer.getChildAt(0);
				firstChild.getClass();
				firstChild.setSelected(true);
				firstChild.measure(0, View.MeasureSpec.AT_MOST);
				this.fragment.setContainerView(firstChild);
				poiContainer2 = this.fragment.binding;
				// Editing the width in place needs the requestLayout call that follows to take
				// effect.
				poiContainer2.poiIndicator.getLayoutParams().width = firstChild.getMeasuredWidth();
				poiContainer2 = this.fragment.binding;
				poiContainer2.poiIndicator.requestLayout();
				// The adapter gets the same category list, in the same order that built the
				// buttons.
				PoiPagerAdapter adapter = new PoiPagerAdapter(categories, Objects.requireNonNull(
						this.fragment.getChildFragmentManager()), Objects.requireNonNull(
						this.fragment.getLifecycle()));
				poiContainer2 = this.fragment.binding;
				poiContainer2.poiViewPager.setAdapter(adapter);
				poiContainer2 = this.fragment.binding;
				poiContainer2.poiViewPager.registerOnPageChangeCallback(new PageChangeHandler(this.fragment, 2));
				return result;
		}
	}

	/**
	 * 0 selects the theme branch of invoke; any other value selects the category branch.
	 */
	public final int kind;
	public final UWMapPOIContainerFragment fragment;

	public PoiCategoryCallback(UWMapPOIContainerFragment fragment, int kind) {
		this.kind = kind;
		this.fragment = fragment;
	}

}
