/*
 * Builds a row or column of selectable segments from an XML items resource named in the view's
 * attributes, then keeps exactly one segment marked selected. The constructor reads styling
 * attributes first, then walks the XML with a pull parser and calls createItem at each item start
 * tag to inflate a button, icon button or title-and-icon layout. Each item then gets equal layout
 * weight, a default shaped background when horizontal, and this control as its click listener.
 * Selection state is carried by View.setSelected, which the state-list text colors from
 * applyTextColor and the backgrounds from createItemBackground react to.
 */
package com.syvinor.uwcore.ui.segmented;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StyleRes;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.syvinor.uwcore.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import unnamed.UWCoreLogger;
import unnamed.ScrollToIndicatorTask;
import unnamed.AttributeUtils;
import unnamed.UWSegmentedControlDelegate;

public class UWSegmentedControl<T extends View> extends LinearLayout implements View.OnClickListener {

	/**
	 * Item views in document order; an item's position here matches the index stored in its tag.
	 */
	public ArrayList items;

	public int selectedIndex = 0;
	public View selectedView = null;

	public int itemSpacing = 0;

	public int tintColor = Color.BLACK;
	/**
	 * Per-item tint overrides keyed by item index; an index with no entry falls back to tintColor.
	 */
	public final SparseIntArray itemTints = new SparseIntArray();

	public int selectedTextColor = Color.WHITE;

	@StyleRes
	public int textAppearance = 0;
	public float textSize = 0;
	public boolean textAllCaps = false;

	public UWSegmentedControl(Context context, AttributeSet attrs) {
		super(context, attrs, R.attr.segmentedControlStyle, 0);

		items = new ArrayList();

		// Select our style
		TypedArray typedAttrs = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.UWSegmentedControl, R.attr.segmentedControlStyle, 0);

		// Parse out orientation
		int orientation = AttributeUtils.getAttributeInt(getContext(), attrs, android.R.attr.orientation);
		// Read through AttributeUtils rather than the styled array because orientation is the
		// framework attribute, not one declared in this control's styleable.
		setOrientation(orientation);

		// Parse out items from xml
		int xmlResId = typedAttrs.getResourceId(R.styleable.UWSegmentedControl_itemsResource, 0);
		String itemString = typedAttrs.getString(R.styleable.UWSegmentedControl_itemsString);
		if(itemString != null && xmlResId == 0) {
			itemString.split("\\|");
		}

		// Assign control color
		int tintColor = AttributeUtils.getColor(getContext(),
			typedAttrs,
			R.styleable.UWSegmentedControl_tint
		);
		// Zero means the attribute was absent, so the black default stays; a fully transparent
		// tint therefore cannot be chosen here.
		if(tintColor != 0)
			this.tintColor = tintColor;

		// Assign selected title color
		int selectedTextColor = AttributeUtils.getColor(getContext(),
			typedAttrs,
			R.styleable.UWSegmentedControl_selectedTextColor
		);
		if(selectedTextColor != 0)
			this.selectedTextColor = selectedTextColor;

		textAppearance = typedAttrs.getResourceId(R.styleable.UWSegmentedControl_android_textAppearance, 0);
		textSize = typedAttrs.getDimension(R.styleable.UWSegmentedControl_android_textSize, 0);
		textAllCaps = typedAttrs.getBoolean(R.styleable.UWSegmentedControl_android_textAllCaps, false);
		itemSpacing = typedAttrs.getDimensionPixelSize(R.styleable.UWSegmentedControl_itemSpacing, 0);

		// Recycle attributes typed array because it's a limited resource.
		typedAttrs.recycle();

		// Parse the xml
		if(xmlResId != 0) {
			// When xmlResId is 0, items stays the empty list and no child views are added.
			XmlResourceParser r = getResources().getLayout(xmlResId);
			// This attribute set reads from the live parser, so it reflects whichever tag the
			// parser is on; that is why createItem must run at the item's START_TAG, before next()
			// is called.
			AttributeSet innnerAttributes = Xml.asAttributeSet(r);
			ArrayList<android.view.View> viewItems = new ArrayList<>();

			try {
				boolean lookingForEndOfUnknownTag = false;
				String unknownTagName = null;
				View curItem = null;
				int eventType;
				eventType = r.getEventType();

				// This loop skips to the outer tag we expect.
				do{
					// Only the first start tag is checked, and it must be segmentedControl; after
					// the break, eventType already holds the event following that tag.
					if(eventType == r.START_TAG)
					{
						if(!r.getName().equals("segmentedControl"))
							throw new RuntimeException("Expected menu, got: " + r.getName());
						eventType = r.next();
						break;
					}
					eventType = r.next();
				}
				while(eventType != r.END_DOCUMENT);

				boolean reachedEndOfOuterTag = false;
				int i = 0;
				do {
					switch(eventType)
					{
						case XmlPullParser.START_TAG:
							// While inside an unrecognized element, every nested start tag is
							// ignored, including item tags, until the matching end tag.
							if(lookingForEndOfUnknownTag) break;

							String name = r.getName();

							if(name.equals("item")) {
								// curItem can be null when the item has neither a title nor an
								// icon; i is passed as the index the item will get if it is kept.
								curItem = createItem(i, innnerAttributes);
							}
							else {
								lookingForEndOfUnknownTag = true;
								unknownTagName = name;
							}

							break;

						case XmlPullParser.END_TAG:
							String xmlElement = r.getName();

							if (lookingForEndOfUnknownTag && xmlElement.equals(unknownTagName)) {
								lookingForEndOfUnknownTag = false;
								unknownTagName = null;
							}
							else {
								if (xmlElement.equals("item")) {
									// An item for which createItem returned null is dropped and
									// does not advance i, so the indexes stay dense: three item
									// tags with the second empty give views indexed 0 and 1.
									if (curItem != null) {
										viewItems.add(curItem);
										i++;
										curItem = null;
									}
								}
								else if (xmlElement.equals("segmentedControl")) {
									reachedEndOfOuterTag = true;
								}
							}
							break;
						case XmlPullParser.END_DOCUMENT:
							// Reaching the end of input before the closing segmentedControl tag
							// aborts construction; the finally block still closes the parser.
							throw new RuntimeException("Unexpected end of document");
					}
					eventType = r.next();
				} while(!reachedEndOfOuterTag);

			} catch (XmlPullParserException e) {
				// Parse errors are only printed, so items keeps whatever views were collected
				// before the failure.
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				r.close();
			}

			items = viewItems;

			// Set up initial item layout
			for(int index = 0; index < items.size(); index++) {
				View thisItem = (View) items.get(index);

				// A background from the item's own attributes takes precedence over the default
				// shapes below.
				if(thisItem.getBackground() == null) {
					Drawable checkedDrawable = null;
					Drawable normalDrawable = null;

					// Only horizontal items get a default background.
					if (getOrientation() == HORIZONTAL) {
						if (itemSpacing > 0) {
							checkedDrawable = getContext().getDrawable(R.drawable.shape_sci_horizontal_corners_line);
							normalDrawable = getContext().getDrawable(R.drawable.shape_sci_horizontal_corners_fill);
						}
						else {
						// With no spacing, items touch, so only the first and last get rounded
						// outer corners; for three items, index 0 gets left, 1 center and 2 right.
						if (index == 0) {
							checkedDrawable = getContext().getDrawable(R.drawable.shape_sci_horizontal_left_line);
							normalDrawable = getContext().getDrawable(R.drawable.shape_sci_horizontal_left_fill);
						}
						else if (index == items.size() - 1) {
							checkedDrawable = getContext().getDrawable(R.drawable.shape_sci_horizontal_right_line);
							normalDrawable = getContext().getDrawable(R.drawable.shape_sci_horizontal_right_fill);
						}
						else {
							checkedDrawable = getContext().getDrawable(R.drawable.shape_sci_horizontal_center_line);
							normalDrawable = getContext().getDrawable(R.drawable.shape_sci_horizontal_center_fill);
						}
						}
					}

					if(checkedDrawable != null && normalDrawable != null)
						thisItem.setBackground(createItemBackground(index, checkedDrawable, normalDrawable, true));
				}

				// Zero width with weight 1, together with setWeightSum(items.size()), splits the
				// width evenly: with four items each gets a quarter of the space left after
				// margins.
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
				// Every item, including the last, gets the same right margin.
				lp.rightMargin = itemSpacing;
				thisItem.setLayoutParams(lp);

				// Mark the item at the current selected index as selected
				if(index == selectedIndex) {
					thisItem.setSelected(true);
					selectedView = thisItem;
					selectedIndex = index;
				}

				addView(thisItem, lp);
			}
		}

		if(items == null) {
			UWCoreLogger.g("[UWSegmentedControl] You didn't specify an itemsString or itemsResource xml, please try again.");
			throw new NullPointerException();
		}

		setWeightSum(items.size());

		setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.uw_segmented_control_min_height));
	}

	/**
	 * Clicks arrive from every item because createItem registers this control as each item's
	 * listener.
	 */
	@Override
	public void onClick(View v) {
		// No use if selecting already-selected item
		if(selectedView == v)
			return;

		// The index is looked up by identity in items, giving the view's position in document
		// order.
		int newIndex = items.indexOf(v);

		// Clearing the old view first keeps only one item in the selected state at a time.
		selectedView.setSelected(false);
		v.setSelected(true);
		selectedView = v;
		selectedIndex = newIndex;
	}

	public void setDelegate(UWSegmentedControlDelegate delegate) {
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public void setSelectedIndex(int _index) {
		final int index = _index;
		// Posting runs the task on the view's message queue after the current pass; selectedIndex
		// is not changed here.
		this.post(new ScrollToIndicatorTask(index, 6, this));
	}

	public final View createItem(int index, AttributeSet attrs) {

		// Reads the attributes of the item tag the parser currently sits on.
		TypedArray typedAttrs = getContext().obtainStyledAttributes(attrs, R.styleable.UWSegmentedControlItem);

		String titleString = typedAttrs.getString(R.styleable.UWSegmentedControlItem_title);
		int itemTint = AttributeUtils.getColor(getContext(),
				typedAttrs,
				R.styleable.UWSegmentedControlItem_tint
		);
		if(itemTint != 0)
			itemTints.put(index, itemTint);


		Drawable background = null;
		if(typedAttrs.hasValue(R.styleable.UWSegmentedControlItem_background)) {
			// A nonzero color becomes a ColorDrawable; otherwise the same attribute is retried as
			// a drawable resource reference.
			int colorAsBg = AttributeUtils.getColor(getContext(), typedAttrs, R.styleable.UWSegmentedControlItem_background);
			if(colorAsBg != 0)
				background = new ColorDrawable(colorAsBg);
			else {
				int drawableAsBg = typedAttrs.getResourceId(R.styleable.UWSegmentedControlItem_background, 0);
				if(drawableAsBg != 0)
					background = getContext().getDrawable(drawableAsBg);
			}
		}

		Drawable selectedBackground = null;
		if(typedAttrs.hasValue(R.styleable.UWSegmentedControlItem_selectedBackground)) {
			int colorAsBg = AttributeUtils.getColor(getContext(), typedAttrs, R.styleable.UWSegmentedControlItem_selectedBackground);
			if (colorAsBg != 0)
				selectedBackground = new ColorDrawable(colorAsBg);
			else {
				int drawableAsBg = typedAttrs.getResourceId(R.styleable.UWSegmentedControlItem_selectedBackground, 0);
				if(drawableAsBg != 0)
					selectedBackground = getContext().getDrawable(drawableAsBg);
			}
		}

		Drawable itemIcon = null;
		if(typedAttrs.hasValue(R.styleable.UWSegmentedControlItem_icon)) {
			int iconResource = typedAttrs.getResourceId(R.styleable.UWSegmentedControlItem_icon, 0);
			if(iconResource != 0)
				itemIcon = getContext().getDrawable(iconResource);
		}

		// Recycle attributes typed array because it's a limited resource.
		typedAttrs.recycle();

		View theView = null;

		// Copies of the control-wide text settings, applied alike to the title-only and
		// title-with-icon layouts.
		float finalTextSize = textSize;
		@StyleRes int finalTextAppearance = textAppearance;
		// Exactly one of the three branches below applies: title only, title with icon, or icon
		// only; icon-only items get no text color.
		if(titleString != null && itemIcon == null) {
			AppCompatButton theButton = (AppCompatButton)LayoutInflater.from(getContext()).inflate(R.layout.uw_sci_title, this, false);
			theView = theButton;
			theButton.setText(titleString);
			theButton.setTextAppearance(getContext(), finalTextAppearance);
			theButton.setAllCaps(textAllCaps);
			// A text size of 0 means none was given, so the text appearance's size is kept; a
			// nonzero value is already in pixels from getDimension.
			if(finalTextSize != 0)
				theButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, finalTextSize);
			applyTextColor(theButton, index);
		}

		if(titleString != null && itemIcon != null) {
			RelativeLayout theLayout = (RelativeLayout)LayoutInflater.from(getContext()).inflate(R.layout.uw_sci_title_icon, this, false);
			theView = theLayout;
			AppCompatTextView theLabel = (AppCompatTextView)theLayout.findViewById(R.id.uw_sci_title);
			theLabel.setText(titleString);
			theLabel.setTextAppearance(getContext(), finalTextAppearance);
			if(finalTextSize != 0)
				theLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, finalTextSize);

			AppCompatImageView theImage = (AppCompatImageView)theLayout.findViewById(R.id.uw_sci_icon);
			theImage.setImageDrawable(itemIcon);
			applyTextColor(theLabel, index);
		}

		if(titleString == null && itemIcon != null) {
			AppCompatImageButton theButton = (AppCompatImageButton)LayoutInflater.from(getContext()).inflate(R.layout.uw_sci_icon, this, false);
			theView = theButton;
			theButton.setImageDrawable(itemIcon);
		}

		if(theView == null) {
			return null;
		}

		// A selectedBackground is applied only when background is also set; background alone is
		// used for every state.
		if(background != null && selectedBackground == null) {
			theView.setBackground(background);
		}
		else if(background != null && selectedBackground != null) {
			theView.setBackground(createItemBackground(index, background, selectedBackground, false));
		}

		theView.setOnClickListener(this);

		// Tag is the item's index.
		theView.setTag(index);

		return theView;
	}

	public final void applyTextColor(TextView textView, int itemIndex) {
		// Set up text colors for states
		int[][] stateList = new int[][]{
				new int[] {android.R.attr.state_selected},
				new int[] {android.R.attr.state_pressed},
				StateSet.WILD_CARD
		};

		// For an item with a red override, selected or pressed text uses selectedTextColor and the
		// normal state uses red.
		int currentTintColor;
		if(itemTints.indexOfKey(itemIndex) >= 0)
			currentTintColor = itemTints.get(itemIndex);
		else currentTintColor = tintColor;

		int[] colorsList = new int[]{
				selectedTextColor,
				selectedTextColor,
				currentTintColor
		};

		ColorStateList csl = new ColorStateList(stateList, colorsList);
		if(textView instanceof AppCompatButton)
			((AppCompatButton)textView).setTextColor(csl);
		else if(textView instanceof AppCompatTextView)
			((AppCompatTextView)textView).setTextColor(csl);
	}

	public final StateListDrawable createItemBackground(int itemIndex, Drawable border, Drawable background, boolean applyFilter) {

		// Generate the state list drawable
		int[][] stateList = new int[][]{
			new int[] {android.R.attr.state_pressed},
			StateSet.WILD_CARD
		};

		int currentTintColor;
		if(itemTints.indexOfKey(itemIndex) >= 0)
			currentTintColor = itemTints.get(itemIndex);
		else currentTintColor = tintColor;

		Locale locale = AttributeUtils.LOCALE;

		// Pressed state uses the tint at half its alpha
		int pressedTintColor = Color.argb(
				Math.round(Color.alpha(currentTintColor) * 0.5f),
				Color.red(currentTintColor),
				Color.green(currentTintColor),
				Color.blue(currentTintColor));

		int[] colorsList = new int[]{
				pressedTintColor,
				currentTintColor
		};
		ColorStateList csl = new ColorStateList(stateList, colorsList);

		// Tint the border strokes and the selected background
		if(applyFilter) {
			if (border instanceof GradientDrawable)
				((GradientDrawable) border).setStroke(getContext().getResources().getDimensionPixelSize(R.dimen.uw_segmented_control_line_width), csl);
			// Only GradientDrawable layers are stroked; other layer types keep their own look.
			if (border instanceof LayerDrawable) {
				LayerDrawable layeredBorder = (LayerDrawable) border;
				int lineWidth = getContext().getResources().getDimensionPixelSize(R.dimen.uw_segmented_control_line_width);
				for (int layerIndex = 0; layerIndex < layeredBorder.getNumberOfLayers(); layerIndex++) {
					if (layeredBorder.getDrawable(layerIndex) instanceof GradientDrawable)
						((GradientDrawable) layeredBorder.getDrawable(layerIndex)).setStroke(lineWidth, csl);
				}
			}
			// A plain GradientDrawable background is filled with the tint list, while a layered
			// one is stroked layer by layer.
			if (background instanceof GradientDrawable)
				((GradientDrawable) background).setColor(csl);
			if (background instanceof LayerDrawable) {
				LayerDrawable bg = (LayerDrawable) background;
				int lineWidth = getContext().getResources().getDimensionPixelSize(R.dimen.uw_segmented_control_line_width);
				for (int layerIndex = 0; layerIndex < bg.getNumberOfLayers(); layerIndex++) {
					if (bg.getDrawable(layerIndex) instanceof GradientDrawable)
						((GradientDrawable) bg.getDrawable(layerIndex)).setStroke(lineWidth, csl);
				}
			}
		}

		StateListDrawable sld = new StateListDrawable();
		// Selected and pressed both show background; any other state shows border, so an
		// unselected item displays the border drawable.
		sld.addState(new int[]{android.R.attr.state_selected}, background);
		sld.addState(new int[]{android.R.attr.state_pressed}, background);
		sld.addState(StateSet.WILD_CARD, border);
		return sld;
	}
}
