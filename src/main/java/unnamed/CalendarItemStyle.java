/*
 * Builds a CalendarItemStyle from a style resource. It reads the MaterialCalendarItem insets,
 * colors, stroke width and shape appearance, recycles the attribute array, and then checks that
 * the insets are non-negative.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;

import com.google.android.material.R;

public final class CalendarItemStyle {

	public static CalendarItemStyle fromStyle(int styleResId, Context context) {
		// A style id of 0 is refused before any attribute is read.
		BuildersKt.checkArgument("Cannot create a CalendarItemStyle with a styleResId of 0", styleResId != 0);
		// The TypedArray must be recycled only after the last read, because it may not be read
		// once it has been recycled.
		TypedArray itemStyleAttributes = context.obtainStyledAttributes(styleResId, R.styleable.MaterialCalendarItem);
		// An inset missing from the style defaults to 0, so a style that sets only insetLeft gives
		// a Rect whose other three sides are 0.
		int leftInset = itemStyleAttributes.getDimensionPixelOffset(
				R.styleable.MaterialCalendarItem_android_insetLeft, 0);
		int topInset = itemStyleAttributes.getDimensionPixelOffset(
				R.styleable.MaterialCalendarItem_android_insetTop, 0);
		int rightInset = itemStyleAttributes.getDimensionPixelOffset(
				R.styleable.MaterialCalendarItem_android_insetRight, 0);
		int bottomInset = itemStyleAttributes.getDimensionPixelOffset(
				R.styleable.MaterialCalendarItem_android_insetBottom, 0);
		Rect insets = new Rect(leftInset, topInset, rightInset, bottomInset);
		ThemeColors.getColorStateList(context, itemStyleAttributes, R.styleable.MaterialCalendarItem_itemFillColor);
		ThemeColors.getColorStateList(context, itemStyleAttributes, R.styleable.MaterialCalendarItem_itemTextColor);
		ThemeColors.getColorStateList(context, itemStyleAttributes, R.styleable.MaterialCalendarItem_itemStrokeColor);
		itemStyleAttributes.getDimensionPixelSize(R.styleable.MaterialCalendarItem_itemStrokeWidth, 0);
		int shapeAppearanceResId = itemStyleAttributes.getResourceId(R.styleable.MaterialCalendarItem_itemShapeAppearance, 0);
		int shapeOverlayResId = itemStyleAttributes.getResourceId(R.styleable.MaterialCalendarItem_itemShapeAppearanceOverlay, 0);
		ShapeAppearance.builder(context, shapeAppearanceResId, shapeOverlayResId).build();
		itemStyleAttributes.recycle();
		CalendarItemStyle style = new CalendarItemStyle();
		// The insets can be checked after recycling because the Rect already holds copies of them.
		BuildersKt.checkNotNegative(insets.left);
		BuildersKt.checkNotNegative(insets.top);
		BuildersKt.checkNotNegative(insets.right);
		BuildersKt.checkNotNegative(insets.bottom);

		return style;
	}
}
