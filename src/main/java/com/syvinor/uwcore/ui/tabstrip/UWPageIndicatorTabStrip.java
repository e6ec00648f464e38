/*
 * Shows one round or square dot per adapter page in a horizontal LinearLayout added as its child,
 * centers that row, and tints the current page's dot with the active color. On attach it takes the
 * ViewPager from the parent's first child and registers the inherited pageChangeListener on it for
 * page and adapter changes. onAdapterChanged moves the data set observer to the new adapter, holds
 * that adapter weakly and refreshes the dots. refreshIndicators either only swaps tints when the
 * dot count still matches the page count or rebuilds every dot, and while it runs the updating
 * flag suppresses requestLayout. onLayout then centers the container from the summed dot widths
 * and margins.
 */
package com.syvinor.uwcore.ui.tabstrip;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Keep;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.syvinor.uwcore.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import unnamed.AttributeUtils;
import unnamed.IllegalStateHelper;
import unnamed.IndicatorPageListener;
import unnamed.PagerIndicatorView;

/**
 * Row of page indicators for the ViewPager that is the first child of the parent layout
 */
@Keep
public class UWPageIndicatorTabStrip extends PagerIndicatorView {

	public final ColorStateList normalTint;
	public final ColorStateList activeTint;
	public final int indicatorSize;
	public final IndicatorStyle indicatorStyle;

	public final LinearLayout indicatorContainer;
	/**
	 * Dots keyed by page index from 0 to count - 1; null until the first refresh.
	 */
	public SparseArray indicatorViews;
	public ImageView selectedIndicator;
	/**
	 * Guards refreshIndicators against re-entry and, through the requestLayout override, holds off
	 * layout requests while dots are added or removed.
	 */
	public boolean updating;


	public UWPageIndicatorTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs, R.attr.pageIndicatorStyle);

		TypedArray a = this.getContext().getTheme().obtainStyledAttributes(attrs,
				R.styleable.UWPageIndicatorTabStrip, R.attr.pageIndicatorStyle, 0);

		final int normalColor = a.getColor(
				R.styleable.UWPageIndicatorTabStrip_normalColor,
				getContext().getColor(R.color.uw_core_white_alpha)
		);

		final int activeColor = a.getColor(
				R.styleable.UWPageIndicatorTabStrip_activeColor,
				getContext().getColor(R.color.uw_core_white)
		);

		final int indicatorSize = a.getDimensionPixelSize(
				R.styleable.UWPageIndicatorTabStrip_indicatorSize,
				getResources().getDimensionPixelSize(R.dimen.uw_page_tab_strip_item_height)
		);

		// 0 selects ROUND; any other value selects SQUARE.
		final int style = a.getInt(R.styleable.UWPageIndicatorTabStrip_indicatorStyle, 0);

		final int paddingBottom = AttributeUtils.readDimension(getContext(), attrs,
				android.R.attr.paddingBottom);

		a.recycle();

		setWillNotDraw(false);

		this.normalTint = new ColorStateList(
				new int[][]{ new int[]{} },
				new int[]{ normalColor }
		);
		this.activeTint = new ColorStateList(
				new int[][]{ new int[]{} },
				new int[]{ activeColor }
		);

		this.indicatorSize = indicatorSize;

		this.indicatorStyle = style == 0 ? IndicatorStyle.ROUND : IndicatorStyle.SQUARE;


		this.indicatorContainer = new LinearLayout(this.getContext());
		// A paddingBottom read as -1 gives the container no bottom padding; any other value
		// becomes its bottom padding.
		this.indicatorContainer.setPadding(0, 0, 0, paddingBottom != -1 ? paddingBottom : 0);
		// The container's height is fixed at one dot size, and its width wraps the dots.
		this.indicatorContainer.setLayoutParams(
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, this.indicatorSize));
		this.indicatorContainer.setOrientation(LinearLayout.HORIZONTAL);

		this.addView(this.indicatorContainer);
	}


	@Override
	public final void setCurrentPage(int index) {
		// If only the weak reference held the adapter, get() returns null, and refreshIndicators
		// treats that as zero pages and clears the dots.
		Reference adapterRef = this.adapterRef;
		PagerAdapter adapter = adapterRef != null ? (PagerAdapter) adapterRef.get() : null;
		this.refreshIndicators(index, adapter);
	}


	@Override
	public final void onAdapterChanged(PagerAdapter oldAdapter, PagerAdapter adapter) {
		IndicatorPageListener observer;
		observer = this.pageChangeListener;
		if (oldAdapter != null) {
			oldAdapter.unregisterDataSetObserver(observer);
			this.adapterRef = null;
		}
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
			this.adapterRef = new WeakReference(adapter);
		}
		// Before attachment no pager is known; onAttachedToWindow stores it and calls this method
		// again.
		ViewPager pager = this.pager;
		if (pager == null) {
			return;
		}

		this.refreshIndicators(pager.getCurrentItem(), adapter);
		// Requested after the refresh, once updating is false again, so the override does not
		// swallow it.
		this.requestLayout();
	}


	public final void refreshIndicators(int currentIndex, PagerAdapter adapter) {
		if (!updating) {

			// A null adapter counts as zero pages, which clears every indicator.
			int count = adapter != null ? adapter.getCount() : 0;

			updating = true;

			final SparseArray indicatorViews = this.indicatorViews;
			ColorStateList normalTint = this.normalTint;
			ColorStateList activeTint = this.activeTint;

			// When the count is unchanged only tints change: the dot at currentIndex turns active,
			// then the stored selectedIndicator turns normal. An index with no dot leaves both
			// untouched.
			if (indicatorViews != null && indicatorViews.size() == count) {
				ImageView indicator = (ImageView) indicatorViews.get(currentIndex);
				if (indicator != null) {
					indicator.setImageTintList(activeTint);
					if (this.selectedIndicator != null) {
						this.selectedIndicator.setImageTintList(normalTint);
					}
					this.selectedIndicator = indicator;
				}
			} else {
				LinearLayout layout = this.indicatorContainer;
				layout.removeAllViews();
				this.indicatorViews = new SparseArray(count);

				for (int index = 0; index < count; ++index) {

					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
							this.indicatorSize, this.indicatorSize);
					ImageView indicator = new ImageView(this.getContext());
					int indicatorDrawable = this.indicatorStyle == IndicatorStyle.ROUND ?
							R.drawable.shape_vpi_round :
							R.drawable.shape_vpi_square;

					indicator.setImageDrawable(this.getContext().getDrawable(indicatorDrawable));
					indicator.setImageTintList(normalTint);
					// Only the dot at currentIndex starts active.
					if (index == currentIndex) {
						indicator.setImageTintList(activeTint);
						this.selectedIndicator = indicator;
					}

					// Every dot but the last gets the spacing as an end margin, so 3 dots carry 2
					// gaps.
					if (index < count - 1) {
						layoutParams.setMarginEnd(this.getResources()
								.getDimensionPixelSize(R.dimen.uw_page_tab_strip_item_spacing));
					}

					indicator.setLayoutParams(layoutParams);
					layout.addView(indicator);
					this.indicatorViews.put(index, indicator);
				}
			}
			updating = false;
		}
	}


	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The strip must sit in a ViewGroup whose first child is the ViewPager; otherwise
		// IllegalStateHelper.fail is called.
		ViewGroup vg = (ViewGroup) this.getParent();
		if (vg.getChildAt(0) instanceof ViewPager) {
			ViewPager pager = (ViewPager) vg.getChildAt(0);
			PagerAdapter adapter = pager.getAdapter();
			pager.addOnPageChangeListener(this.pageChangeListener);
			pager.addOnAdapterChangeListener(this.pageChangeListener);
			this.pager = pager;
			if (adapter == null) {
				return;
			}

			Reference adapterRef = this.adapterRef;
			PagerAdapter oldAdapter = adapterRef != null ? (PagerAdapter) adapterRef.get() : null;
			// The previously held adapter, if still reachable, is passed as the old one so its
			// data set observer is removed.
			this.onAdapterChanged(oldAdapter, adapter);

		} else {
			IllegalStateHelper.fail("[UWPageIndicatorTabStrip] Can only be used with a layout of which the first child is a ViewPager");
		}
	}


	@Override
	public final void onLayout(boolean changed, int l, int t, int r, int b) {
		if (this.pager != null) {
			int width = this.getMeasuredWidth();
			int totalWidth = 0;
			SparseArray indicators = this.indicatorViews;
			if (indicators != null) {
				int size = indicators.size();

				for (int count = 0; count < size; ++count) {
					View childAt = (View) this.indicatorViews.get(count);
					LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) childAt
							.getLayoutParams();
					// With 24 px dots and 8 px spacing, 3 dots sum to 24+8 + 24+8 + 24 = 88.
					totalWidth += lp.width + lp.getMarginEnd();
				}
			}

			// A row wider than the view is cut to the view width, so the centering below never
			// starts left of 0.
			if (width != 0 && totalWidth > width) {
				totalWidth = width;
			}

			// With a 400 px width and an 88 px row, left is 200 - 44 = 156.
			int left = width / 2 - totalWidth / 2;
			int height = this.getMeasuredHeight();
			// The container takes the strip's full measured height.
			this.indicatorContainer.layout(left, 0, left + totalWidth, height);
		}
	}


	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		View.MeasureSpec.getMode(widthMeasureSpec);
		// The width spec's size is used whatever its mode.
		int measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec);
		int padding = this.getPaddingTop() + this.getPaddingBottom();
		int cropedHeightSpec = getChildMeasureSpec(heightMeasureSpec, padding, ViewGroup.LayoutParams.WRAP_CONTENT);
		int cropedWidthSpec = getChildMeasureSpec(widthMeasureSpec, 0, ViewGroup.LayoutParams.WRAP_CONTENT);
		View child = this.getChildAt(0);
		if (child == null) {
			this.setMeasuredDimension(this.getMeasuredWidth(), this.getMeasuredHeight());
		} else {
			child.measure(cropedWidthSpec, cropedHeightSpec);
			int height;
			if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.EXACTLY) {
				height = View.MeasureSpec.getSize(heightMeasureSpec);
			} else {
				// With a 24 px indicatorSize, a 30 px child and 10 px of padding, the height is
				// 40.
				height = Math.max(this.indicatorSize, child.getMeasuredHeight() + padding);
			}

			int measuredState = child.getMeasuredState();
			// getMeasuredState keeps the height state in lower bits, and shifting it by 16 puts it
			// where resolveSizeAndState reads it, so a child that was too small is reported
			// upward.
			this.setMeasuredDimension(measuredWidth, View.resolveSizeAndState(height, heightMeasureSpec, measuredState << 16));
		}
	}


	@Override
	public final void requestLayout() {
		// Dropped while refreshIndicators is adding or removing dots; onAdapterChanged requests
		// layout once the refresh has finished.
		if (!this.updating) {
			super.requestLayout();
		}
	}

	/**
	 * Chosen from the indicatorStyle attribute; it decides which drawable each dot gets.
	 */
	public enum IndicatorStyle {
		ROUND,
		SQUARE
	}
}
