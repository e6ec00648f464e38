/*
 * A linear layout for one navigation tab. It keeps several tint colors and applies one as a color
 * filter on its icon, chosen by the selected and pressed state. Most tint setters store the color
 * and repaint only when that color is the one currently showing. setSelectedState and
 * setHighlighted choose among the tints. setIndicatorColor changes the active tint depending on
 * whether the indicator and the active tint are dark.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Parcelable;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.syvinor.uwcore.R;

public final class TabItemView extends LinearLayout {
    /**
     * Tint used while selected; setIndicatorColor may replace it.
     */
    public int activeTint;
    /**
     * May be null until assigned, in which case applyTint does nothing.
     */
    public AppCompatImageView iconView;
    public boolean selected;
    public int tabItemIndex;
    public boolean visible;
    public int tint;
    /**
     * Fallback active tint that setIndicatorColor restores when neither the indicator nor the
     * active tint is dark.
     */
    public int defaultActiveTint;
    public int pressedTint;
    public ColorStateList tintStateList;
    public int iconResource;
    public int iconPadding;
    public int indicatorColor;
    public int inactiveTint;

    public TabItemView(Context context) {
        super(context);
    }

    /**
     * Skipped in the layout editor preview and while no icon view is set.
     */
    public final void applyTint(int color) {
        AppCompatImageView appCompatImageView;
        if (isInEditMode() || (appCompatImageView = this.iconView) == null) {
            return;
        }
        appCompatImageView.setColorFilter(color);
    }

    public int getActiveTint() {
        return this.activeTint;
    }

    public int getIconPadding() {
        return this.iconPadding;
    }

    public int getIconResource() {
        return this.iconResource;
    }

    public AppCompatImageView getIconView() {
        return this.iconView;
    }

    public int getInactiveTint() {
        return this.inactiveTint;
    }

    public int getIndicatorColor() {
        return this.indicatorColor;
    }

    public int getItemId() {
        return getId();
    }

    public int getLayoutResource() {
        return R.layout.uw_tab_navigation_item;
    }

    public ViewGroup getOuterView() {
        return (ViewGroup) getParent();
    }

    public int getPressedTint() {
        return this.pressedTint;
    }

    public int getTabItemIndex() {
        return this.tabItemIndex;
    }

    public int getTint() {
        return this.tint;
    }

    public ColorStateList getTintStateList() {
        return this.tintStateList;
    }

    @Override
    public final void onRestoreInstanceState(Parcelable parcelable) {
        super.onRestoreInstanceState(parcelable);
    }

    /**
     * Repaints only when selected, so an unselected tab keeps its current tint.
     */
    public void setActiveTint(int activeTint) {
        this.activeTint = activeTint;
        if (this.selected) {
            applyTint(activeTint);
        }
    }

    public void setConfig(TabItemConfig tabItemConfig) {
        setIconPadding(tabItemConfig.iconPadding);
        int indicatorColor = tabItemConfig.indicatorColor;
        // Zero is treated as no indicator color, so the indicator and active tint stay unchanged.
        if (indicatorColor != 0) {
            setIndicatorColor(indicatorColor);
        }
    }

    public void setDefaultActiveTint(int defaultActiveTint) {
        this.defaultActiveTint = defaultActiveTint;
    }

    public void setHighlighted(boolean highlighted) {
        // The pressed tint wins; otherwise a selected tab uses the active tint and an unselected
        // one uses the plain tint.
        applyTint(highlighted ? this.pressedTint : (this.selected ? this.activeTint : this.tint));
    }

    public void setIconPadding(int iconPadding) {
        this.iconPadding = iconPadding;
    }

    public void setIconResource(int iconResource) {
        this.iconResource = iconResource;
    }

    public void setInactiveTint(int inactiveTint) {
        this.inactiveTint = inactiveTint;
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        // If both colors are dark, the active tint becomes adjustColor of itself. If exactly one
        // is dark, nothing changes. If neither is dark, the active tint resets to
        // defaultActiveTint. Each change goes through setActiveTint, so a selected tab repaints at
        // once.
        if (TabItemColors.isDarkColor(indicatorColor) && TabItemColors.isDarkColor(this.activeTint)) {
            setActiveTint(TabItemColors.adjustColor(this.activeTint));
        } else {
            if (TabItemColors.isDarkColor(indicatorColor) || TabItemColors.isDarkColor(this.activeTint)) {
                return;
            }
            setActiveTint(this.defaultActiveTint);
        }
    }

    public void setIsVisible(boolean visible) {
        this.visible = visible;
    }

    public void setPressedTint(int pressedTint) {
        this.pressedTint = pressedTint;
        // The new pressed tint shows only while the view is currently pressed.
        if (isPressed()) {
            applyTint(pressedTint);
        }
    }

    public final void setSelectedState(boolean selected) {
        this.selected = selected;
        applyTint(selected ? this.activeTint : this.tint);
        // Also updates the view's own selected state, which drawable state lists read.
        setSelected(selected);
    }

    public void setTabItemIndex(int tabItemIndex) {
        this.tabItemIndex = tabItemIndex;
    }

    public void setTint(int tint) {
        this.tint = tint;
        // The plain tint shows only when the tab is neither selected nor pressed, so otherwise it
        // is stored but not applied.
        if (this.selected || isPressed()) {
            return;
        }
        applyTint(tint);
    }

    public void setTintList(ColorStateList colorStateList) {
        this.tintStateList = colorStateList;
    }
}
