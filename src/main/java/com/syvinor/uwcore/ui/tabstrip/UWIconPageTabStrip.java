/*
 * Lays out one icon tab per page of a ViewPager's adapter, each followed by a fixed-width divider,
 * and tints the current page's tab with the active color. The adapter arrives through
 * onAdapterChanged, which rejects any adapter that is not a UWIconViewPagerAdapter, holds it only
 * through a weak reference and registers the inherited pageChangeListener on it. setSelectedIndex
 * rebuilds the children whenever the page count no longer matches, and setCurrentPage and onLayout
 * both call it, so the tints follow the pager. Measuring requires an exact width, which onLayout
 * splits evenly among the pages, and a tap that never moves beyond the touch slop becomes a click.
 */
package com.syvinor.uwcore.ui.tabstrip;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.syvinor.uwcore.R;
import com.syvinor.uwcore.adapters.UWIconViewPagerAdapter;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;

import unnamed.IllegalStateHelper;
import unnamed.PagerIndicatorView;

/**
 * Tab strip for a ViewPager whose items can be tabs or dividers; dividers get a fixed width
 */
@ViewPager.DecorView
public class UWIconPageTabStrip extends PagerIndicatorView {

	public final int itemHeight;
	public final int dividerWidth;
	private final int dividerColor;
	public final ColorStateList normalTints;
	public final ColorStateList activeTints;

	/**
	 * Children in the order they were added, alternating tab then divider, so page i's ImageView
	 * sits at index i * 2 and after a rebuild the size is twice the page count.
	 */
	public final LinkedList tabs = new LinkedList();

	/**
	 * Set during onLayout so that a nested layout pass, which setSelectedIndex can cause by
	 * rebuilding children and requesting layout, skips the placement loop.
	 */
	public boolean layingOut;
	/**
	 * True once the current gesture has moved beyond the touch slop; each ACTION_DOWN resets it.
	 */
	public boolean dragging;
	/**
	 * Tab currently tinted active, or null when no page is selected or the tabs were just rebuilt.
	 */
	public ImageView tabIcon = null;
	public float downX;
	public float downY;

	public UWIconPageTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs, R.attr.tabStripStyle);

		TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs,
				R.styleable.UWIconPageTabStrip, R.attr.tabStripStyle, 0);

		// Each dimension falls back to a library dimen resource when the attribute is set neither
		// in XML nor in the tabStripStyle theme style.
		this.itemHeight = a.getDimensionPixelSize(R.styleable.UWIconPageTabStrip_itemHeight,
				this.getResources().getDimensionPixelSize(R.dimen.uw_icon_tab_strip_item_height));

		int iconPadding = a.getDimensionPixelSize(R.styleable.UWIconPageTabStrip_itemIconPadding,
				this.getResources().getDimensionPixelSize(R.dimen.uw_icon_tab_strip_icon_padding));

		this.dividerWidth = a.getDimensionPixelSize(R.styleable.UWIconPageTabStrip_dividerWidth,
				this.getResources().getDimensionPixelSize(R.dimen.uw_icon_tab_strip_divider_width));

		this.dividerColor = a.getColor(R.styleable.UWIconPageTabStrip_dividerColor, Color.BLACK);

		int indicatorColor = a.getColor(R.styleable.UWIconPageTabStrip_indicatorColor, Color.BLUE);

		int normalColor = a.getColor(R.styleable.UWIconPageTabStrip_normalColor, Color.BLACK);

		int activeColor = a.getColor(R.styleable.UWIconPageTabStrip_activeColor, Color.WHITE);

		a.recycle();

		// The single empty state set matches every state, so each list gives one fixed color
		// whatever state the icon is in.
		this.normalTints = new ColorStateList(
				new int[][]{ new int[]{} },
				new int[]{ normalColor }
		);
		this.activeTints = new ColorStateList(
				new int[][]{ new int[]{} },
				new int[]{ activeColor }
		);

		// ViewGroup subclasses skip onDraw by default; this turns drawing back on.
		setWillNotDraw(false);
	}


	@Override
	public final void setCurrentPage(int page) {
		setSelectedIndex(page);
	}


	@Override
	public final void onAdapterChanged(PagerAdapter oold, PagerAdapter inew) {
		// A null adapter is accepted so the strip can be detached; any other adapter type ends in
		// IllegalStateHelper.fail.
		if (inew == null || inew instanceof UWIconViewPagerAdapter) {
			if (oold != null) {
				oold.unregisterDataSetObserver(this.pageChangeListener);
				this.adapterRef = null;
			}
			if (inew != null) {
				inew.registerDataSetObserver(this.pageChangeListener);
				this.adapterRef = new WeakReference(inew);
			}
			// Tabs are built only once both a pager and the new adapter are known, and the pager's
			// current item picks the active tab.
			if (this.pager != null && inew != null) {
				setSelectedIndex(this.pager.getCurrentItem());
			}
		} else {
			IllegalStateHelper.fail("[UWIconPageTabStrip] UWIconPageTabStrip only works with an adapter of type UWIconViewPagerAdapter");
		}
	}


	/**
	 * Builds a tab (the page's icon) and a divider per page of the adapter when the page count
	 * changed, then tints the tab of index active and the one selected before normal.
	 */
	public void setSelectedIndex(int index) {
		PagerAdapter adapter = this.adapterRef != null ? (PagerAdapter) this.adapterRef.get() : null;
		int count = adapter != null ? adapter.getCount() : 0;
		// Rebuild only when the count changed: going from 3 to 4 pages finds 6 children instead of
		// 8. A null adapter gives count 0 and clears every child.
		if (this.tabs.size() != count * 2) {
			this.removeAllViews();
			this.tabs.clear();
			this.tabIcon = null;
			for (int page = 0; page < count; page++) {
				ImageView tab = new ImageView(getContext());
				tab.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
				tab.setImageResource(((UWIconViewPagerAdapter) adapter).getPageIcon(page));
				tab.setImageTintList(this.normalTints);
				this.addView(tab);
				this.tabs.add(tab);

				View divider = new View(getContext());
				divider.setBackgroundColor(this.dividerColor);
				divider.setTag(R.id.uw_ipts_is_divider, Boolean.TRUE);
				this.addView(divider);
				this.tabs.add(divider);
			}
			this.requestLayout();
		}
		// An out-of-range index, such as -1, or any index when count is 0, selects nothing, so
		// every tab ends up normal once the previous one is reset.
		ImageView selected = index >= 0 && index < count ? (ImageView) this.tabs.get(index * 2) : null;
		if (this.tabIcon != null && this.tabIcon != selected) {
			this.tabIcon.setImageTintList(this.normalTints);
		}
		if (selected != null) {
			selected.setImageTintList(this.activeTints);
		}
		this.tabIcon = selected;
	}


	public void setIndicatorColor(int color) {
		// noop
	}


	@Override
	public final void onLayout(boolean changed, int l, int t, int r, int b) {
		// Skipped while a pass is already running, because setSelectedIndex below can add views
		// and request another layout.
		if (this.pager != null && !this.layingOut) {
			this.layingOut = true;

			int width = this.getMeasuredWidth();
			if (width > 0 && this.tabs.size() > 0) {
				// tabs.size() / 2 is the page count, so each page owns an equal segment: a 900 px
				// width with 3 pages gives 300 px segments.
				int segmentWidth = width / (this.tabs.size() / 2);
				if (segmentWidth < 0) {
					segmentWidth = 0;
				}

				int itemIndex = 0;
				for (Iterator iterator = this.tabs.iterator(); iterator.hasNext(); ) {
					View child = (View) iterator.next();
					// itemIndex advances only after a tab, so the divider after tab 0 starts at
					// 300, the left edge of the next segment, and the last divider starts at the
					// full width.
					int left = segmentWidth * itemIndex;
					Object divider = child.getTag(R.id.uw_ipts_is_divider);
					if (divider != null) {
						child.layout(left, 0, left + this.dividerWidth, this.itemHeight);
					} else {
						child.layout(left, 0, segmentWidth + left, this.itemHeight);
						++itemIndex;
					}
				}
				// Re-applies the active tint after placement, since this layout may follow a
				// rebuild that reset the tints.
				setSelectedIndex(this.pager.getCurrentItem());
			}

			this.layingOut = false;
		}
	}


	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The exact width is what the tab segments are divided from.
		if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.EXACTLY) {
			int measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec);
			int padding = this.getPaddingTop() + this.getPaddingBottom();
			// The first child wraps within the height left after vertical padding.
			int cropedHeightSpec = getChildMeasureSpec(heightMeasureSpec, padding, ViewGroup.LayoutParams.WRAP_CONTENT);
			int cropedWidthSpec = getChildMeasureSpec(widthMeasureSpec, 0, ViewGroup.LayoutParams.WRAP_CONTENT);
			View child = this.getChildAt(0);
			if (child == null) {
				// Without children the previously measured size is kept.
				this.setMeasuredDimension(this.getMeasuredWidth(), this.getMeasuredHeight());
			} else {
				child.measure(cropedWidthSpec, cropedHeightSpec);
				int height;
				if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.EXACTLY) {
					height = View.MeasureSpec.getSize(heightMeasureSpec);
				} else {
					height = Math.max(this.itemHeight, child.getMeasuredHeight() + padding);
				}

				int measuredState = child.getMeasuredState();
				// The stored height is always itemHeight, whatever the height spec or the first
				// child's measurement.
				this.setMeasuredDimension(measuredWidth, this.itemHeight);
			}
		} else {
			IllegalStateHelper.fail("Must measure with an exact width");
		}
	}


	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		// ACTION_DOWN is always handled. Once a drag has started, later events
		// return false.
		if (event.getAction() == MotionEvent.ACTION_DOWN || !this.dragging) {

			float tappedX = event.getX();
			float tappedY = event.getY();
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					this.downX = tappedX;
					this.downY = tappedY;
					this.dragging = false;
					return true;
				case MotionEvent.ACTION_UP:
					if (!this.dragging) {
						super.performClick();
					}
					return true;
				case MotionEvent.ACTION_MOVE:
					// Movement beyond the touch slop counts as a drag, and the following
					// ACTION_UP then performs no click.
					int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
					if (Math.abs(tappedX - this.downX) > touchSlop || Math.abs(tappedY - this.downY) > touchSlop) {
						dragging = true;
						return true;
					}

			}
			// ACTION_CANCEL, other actions and moves within the slop are consumed as well.
			return true;
		}
		return false;
	}

	/**
	 * @see View#performClick()
	 */
	@Override
	public final boolean performClick() {
		// Returns true even when no click listener ran.
		super.performClick();
		return true;
	}

	@Override
	public final void requestLayout() {
		super.requestLayout();
	}


}
