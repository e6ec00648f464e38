/*
 * Builds a picker with one or more components. For each component it inflates a masked top frame
 * and a masked bottom frame, each holding a RecyclerView, plus a plain indicator view and a middle
 * layout whose UWLinkedRecylerView is linked to the top and bottom lists, and records them in
 * componentViews under "component_<index>". A ConstraintSet puts the top frame above a half-height
 * guideline and the bottom frame below it, each half a row away from it, centres a one-row-high
 * indicator and stretches the middle layout over the whole picker. onMeasure then pads the lists
 * from the measured height so that one row lines up with the centre band, which
 * getCurrentSelectedIndex relies on when it reads component 0. The centre list uses the full-size
 * row layout; the top and bottom lists share a second, small-row adapter unless useSameAdapter is
 * set.
 */
package com.syvinor.uwcore.ui.picker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.uwcore.R;
import com.syvinor.uwcore.adapters.SectionedAdapter;
import com.syvinor.uwcore.ui.layouts.UWMaskedFrameLayout;
import com.syvinor.uwcore.ui.picker.internal.UWLinkedRecylerView;
import com.syvinor.uwcore.ui.picker.internal.UWSmoothLinearLayoutManager;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import unnamed.ExtendedPickerDataSource;
import unnamed.PickerHost;

public class UWExtendedPickerView extends ConstraintLayout {
    /**
     * Read from the components attribute; each unit adds four child views and one componentViews
     * entry.
     */
    public int componentCount = 1;
    public ExtendedPickerDataSource dataSource;
    /**
     * No attribute sets this, so it is always false during construction and separate top/bottom
     * adapters are always built there; only setUseSameAdapter changes it.
     */
    public boolean useSameAdapter = false;

    public int textAppearance = 0;
    public int subTextAppearance = 0;

    public int indicatorColor = Color.BLUE;
    public int indicatorResId = 0;

    // each component ("component_<index>") holds its top, bottom, indicator and middle views
    // the map contains following views : "topView, topTableView, bottomView, bottomTableView, indicatorView, middleView, middleTableView"
    public final HashMap<String, Map<String, View>> componentViews = new HashMap<>();


    public UWExtendedPickerView(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.pickerViewStyle);

        // A fixed id is needed because the constraints below use this.getId() as
        // an anchor.
        if(getId() == View.NO_ID) {
            setId(R.id.extended_picker);
        }

        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.UWExtendedPickerView, R.attr.pickerViewStyle, 0);

        componentCount = a.getInt(R.styleable.UWExtendedPickerView_components, componentCount);

        textAppearance = a.getResourceId(R.styleable.UWExtendedPickerView_android_textAppearance, textAppearance);
        subTextAppearance = a.getResourceId(R.styleable.UWExtendedPickerView_subTextAppearance, subTextAppearance);

        // The indicator attribute may be a drawable resource or a plain color; a color of 0 keeps
        // the default blue.
        indicatorResId = a.getResourceId(R.styleable.UWExtendedPickerView_indicator, indicatorResId);
        if (indicatorResId == 0) {
            int color = a.getColor(R.styleable.UWExtendedPickerView_indicator, 0);
            if (color != 0) {
                indicatorColor = color;
            }
        }

        a.recycle();

        for (int i = 0; i < componentCount; i++) {
            PickerHost pickerHost = new PickerHost();
            pickerHost.picker = this;

            // Centre rows use the full-size row layout with textAppearance, while the side lists
            // below use the small row layout with subTextAppearance.
            SectionedAdapter centerAdapter = new SectionedAdapter(R.layout.uw_extended_picker_row, new int[0], pickerHost, null);
            centerAdapter.textStyle = textAppearance;

            SectionedAdapter notCenterAdapter = null;
            if (!useSameAdapter) {
                // A single adapter instance is given to both the top and bottom lists.
                notCenterAdapter = new SectionedAdapter(R.layout.uw_extended_picker_row_small, new int[0], pickerHost, null);
                notCenterAdapter.textStyle = subTextAppearance;
            }

            HashMap<String, View> views = new HashMap<>();

            // Top view
            UWMaskedFrameLayout topView = (UWMaskedFrameLayout) View.inflate(getContext(), R.layout.uw_extended_picker_top, null);
            topView.setId(View.generateViewId());
            RecyclerView topRecycler = topView.findViewById(android.R.id.list);
            topRecycler.setLayoutManager(new UWSmoothLinearLayoutManager(100, getContext()));
            if (notCenterAdapter != null) {
                topRecycler.setAdapter(notCenterAdapter);
            }
            views.put("topView", topView);
            views.put("topTableView", topRecycler);

            addView(topView);

            // bottom view
            UWMaskedFrameLayout bottomView = (UWMaskedFrameLayout) View.inflate(getContext(), R.layout.uw_extended_picker_bottom, null);
            bottomView.setId(View.generateViewId());
            RecyclerView bottomRecycler = bottomView.findViewById(android.R.id.list);
            bottomRecycler.setLayoutManager(new UWSmoothLinearLayoutManager(100, getContext()));
            if (notCenterAdapter != null) {
                bottomRecycler.setAdapter(notCenterAdapter);
            }
            views.put("bottomView", bottomView);
            views.put("bottomTableView", bottomRecycler);
            addView(bottomView);

            // indicator view
            View indicatorView = new View(getContext());
            if (indicatorResId != 0) {
                indicatorView.setBackgroundResource(indicatorResId);
            } else {
                indicatorView.setBackgroundColor(indicatorColor);
            }
            indicatorView.setId(View.generateViewId());
            views.put("indicatorView", indicatorView);
            addView(indicatorView);

            // Center view

            RelativeLayout centerView = (RelativeLayout) View.inflate(getContext(), R.layout.uw_extended_picker_middle, null);
            centerView.setId(View.generateViewId());

            // The centre list keeps the top and bottom lists under the TOP and BOTTOM anchors, and
            // setAdapterForAll receives the centre adapter together with the useSameAdapter flag.
            UWLinkedRecylerView recyclerView = centerView.findViewById(android.R.id.list);

            recyclerView.linkedViews.put(UWLinkedRecylerView.Anchor.TOP, topRecycler);
            recyclerView.linkedViews.put(UWLinkedRecylerView.Anchor.BOTTOM, bottomRecycler);
            recyclerView.setAdapterForAll(centerAdapter, useSameAdapter);

            recyclerView.setLayoutManager(new UWSmoothLinearLayoutManager(75, getContext()));

            views.put("middleView", centerView);
            views.put("middleTableView", recyclerView);
            addView(centerView);

            // Locale.US keeps the index in ASCII digits whatever the device locale, so the key
            // matches the one built in getCurrentSelectedIndex.
            componentViews.put(String.format(Locale.US, "component_%d", i), views);
            int rowHeight = getResources().getDimensionPixelSize(R.dimen.uw_extended_pickerview_row_height);

            ConstraintSet constraintSet = new ConstraintSet();
            // The set is rebuilt from every component added so far and applied at the end of each
            // iteration, so the pass for the last component covers them all.
            constraintSet.clone(this);

            for (Map<String, View> componentV : componentViews.values()) {
                RelativeLayout cneterV = (RelativeLayout)componentV.get("middleView");
                UWMaskedFrameLayout topV = (UWMaskedFrameLayout)componentV.get("topView");
                UWMaskedFrameLayout bottomV = (UWMaskedFrameLayout)componentV.get("bottomView");
                View indicatorV = componentV.get("indicatorView");

                if (topV != null && cneterV != null && bottomV != null && indicatorV != null) {

                    // horizontal guideline at half height
                    constraintSet.create(R.id.extended_picker_guideline, ConstraintSet.HORIZONTAL);

                    constraintSet.setGuidelinePercent(R.id.extended_picker_guideline, 0.5f);


                    constraintSet.connect(topV.getId(),           ConstraintSet.START,    ConstraintSet.PARENT_ID,            ConstraintSet.START, 0);
                    constraintSet.connect(topV.getId(),           ConstraintSet.END,      ConstraintSet.PARENT_ID,            ConstraintSet.END, 0);
                    constraintSet.connect(topV.getId(),           ConstraintSet.TOP,      ConstraintSet.PARENT_ID,            ConstraintSet.TOP, 0);
                    // The half-row margins leave one row between the frames: with rowHeight 48 px,
                    // the top frame ends 24 px above the middle and the bottom frame starts 24 px
                    // below it, giving a 48 px band for the centre row.
                    constraintSet.connect(topV.getId(),           ConstraintSet.BOTTOM, R.id.extended_picker_guideline,       ConstraintSet.TOP, (rowHeight / 2));

                    constraintSet.connect(bottomV.getId(),        ConstraintSet.TOP,    R.id.extended_picker_guideline,       ConstraintSet.BOTTOM, (rowHeight / 2));
                    constraintSet.connect(bottomV.getId(),        ConstraintSet.START,    this.getId(),                       ConstraintSet.START, 0);
                    constraintSet.connect(bottomV.getId(),        ConstraintSet.END,      this.getId(),                       ConstraintSet.END, 0);
                    constraintSet.connect(bottomV.getId(),        ConstraintSet.BOTTOM,   this.getId(),                       ConstraintSet.BOTTOM, 0);


                    // top and bottom views match their constraints
                    constraintSet.constrainWidth(topV.getId(), 0);
                    constraintSet.constrainHeight(topV.getId(), 0);

                    constraintSet.constrainWidth(bottomV.getId(), 0);
                    constraintSet.constrainHeight(bottomV.getId(), 0);

                    // The indicator is exactly one row high, which is the same band that the top
                    // and bottom frames leave open.
                    constraintSet.constrainHeight(indicatorV.getId(), rowHeight);

                    int pickerId = getId();
                    // An id of 0 centres the indicator on PARENT_ID instead of on this view's id.
                    if (pickerId == 0) {
                        constraintSet.centerVertically(indicatorV.getId(), ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0, 0.5f);
                    } else {
                        constraintSet.centerVertically(indicatorV.getId(), pickerId, ConstraintSet.TOP, 0, pickerId, ConstraintSet.BOTTOM, 0, 0.5f);
                    }

                    // The middle layout spans the whole picker; its list's padding, not its
                    // bounds, confines the visible row to the centre.
                    constraintSet.connect(cneterV.getId(), ConstraintSet.START,   this.getId(), ConstraintSet.START);
                    constraintSet.connect(cneterV.getId(), ConstraintSet.END,     this.getId(), ConstraintSet.END);
                    constraintSet.connect(cneterV.getId(), ConstraintSet.TOP,     this.getId(), ConstraintSet.TOP);
                    constraintSet.connect(cneterV.getId(), ConstraintSet.BOTTOM,  this.getId(), ConstraintSet.BOTTOM);
                }
            }

            constraintSet.applyTo(this);
        }
    }

    public int getCurrentSelectedIndex() {
        // Only component 0 is read, so other components' selections are not reported here.
        Map<String, View> component = componentViews.get(String.format(Locale.US, "component_%d", 0));

        if (component != null) {
            RecyclerView recyclerView = (RecyclerView) component.get("middleTableView");

            if (recyclerView != null) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null && layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    // Because the centre list clips to its padding, the only row that can be
                    // completely visible is the one in the centre band.
                    int completelyVisibleItem = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    if (completelyVisibleItem == RecyclerView.NO_POSITION) {
                        // During a scroll no row fits the band fully, so the first partly visible
                        // row is returned instead.
                        completelyVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                    }
                    return completelyVisibleItem;
                }
            }
        }
        // Returned when component 0, its centre list or a LinearLayoutManager is missing.
        return RecyclerView.NO_POSITION;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Padding is derived from the height just measured, so it is recomputed on every measure
        // pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();

        for (Map<String, View> componentV : componentViews.values()) {
            RecyclerView recyclerView = (RecyclerView)componentV.get("middleTableView");
            RecyclerView topV = (RecyclerView)componentV.get("topTableView");
            RecyclerView bottomV = (RecyclerView)componentV.get("bottomTableView");
            if (recyclerView != null && topV != null && bottomV != null) {
                int rowHeight = getResources().getDimensionPixelSize(R.dimen.uw_extended_pickerview_row_height);
                // Centres one row in the list: with height 300 and rowHeight 48, padding is 150 -
                // 24 = 126, leaving rows 126 to 174 visible.
                int padding = (height / 2) - (rowHeight / 2);

                // Clipping to padding hides every row but the centred one in the middle list.
                recyclerView.setPadding(0, padding, 0, padding);
                recyclerView.setClipChildren(true);
                recyclerView.setClipToPadding(true);

                // The side lists do not clip to padding, so their rows remain drawn in the padding
                // area, where their frames' bounds and masks still apply.
                topV.setPadding(0, padding, 0, 0);
                topV.setClipChildren(true);
                topV.setClipToPadding(false);

                bottomV.setPadding(0, 0, 0, padding);
                bottomV.setClipChildren(true);
                bottomV.setClipToPadding(false);
            }
        }
    }

    public void setDataSource(ExtendedPickerDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public void setUseSameAdapter(boolean use) {
        // Returns early when the flag is unchanged, so the adapters are not rebuilt.
        if (use == this.useSameAdapter) {
            return;
        }
        this.useSameAdapter = use;
        for (Map<String, View> componentV : componentViews.values()) {
            UWLinkedRecylerView recyclerView = (UWLinkedRecylerView) componentV.get("middleTableView");
            RecyclerView topV = (RecyclerView) componentV.get("topTableView");
            RecyclerView bottomV = (RecyclerView) componentV.get("bottomTableView");
            if (recyclerView == null || topV == null || bottomV == null) {
                continue;
            }
            // The centre list keeps its current adapter and only passes on the new flag.
            recyclerView.setAdapterForAll((SectionedAdapter) recyclerView.getAdapter(), use);
            if (!use) {
                // Going back to separate adapters builds a new small-row adapter for each
                // component, shared by its top and bottom lists as in the constructor.
                PickerHost pickerHost = new PickerHost();
                pickerHost.picker = this;
                SectionedAdapter notCenterAdapter = new SectionedAdapter(R.layout.uw_extended_picker_row_small, new int[0], pickerHost, null);
                notCenterAdapter.textStyle = subTextAppearance;
                topV.setAdapter(notCenterAdapter);
                bottomV.setAdapter(notCenterAdapter);
            }
        }
    }
}
