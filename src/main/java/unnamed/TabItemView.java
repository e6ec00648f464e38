package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Parcelable;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.syvinor.uwcore.R;

public final class TabItemView extends LinearLayout {
    public int activeTint;
    public AppCompatImageView iconView;
    public boolean selected;
    public int tabItemIndex;
    public boolean visible;
    public int tint;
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

    public final void applyTint(int i) {
        AppCompatImageView appCompatImageView;
        // Skipped in the layout editor and before the icon view is assigned; the tint fields still
        // update.
        if (isInEditMode() || (appCompatImageView = this.iconView) == null) {
            return;
        }
        appCompatImageView.setColorFilter(i);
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
        // Null until attached; throws if the parent is not a ViewGroup.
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

    public void setActiveTint(int i) {
        this.activeTint = i;
        // Shown at once only while selected; otherwise it waits for setSelectedState.
        if (this.selected) {
            applyTint(i);
        }
    }

    public void setConfig(TabItemConfig tabItemConfig) {
        setIconPadding(tabItemConfig.iconPadding);
        int i = tabItemConfig.indicatorColor;
        // 0 means no indicator color, so the current one is kept.
        if (i != 0) {
            setIndicatorColor(i);
        }
    }

    public void setDefaultActiveTint(int i) {
        this.defaultActiveTint = i;
    }

    public void setHighlighted(boolean z) {
        applyTint(z ? this.pressedTint : (this.selected ? this.activeTint : this.tint));
    }

    public void setIconPadding(int i) {
        this.iconPadding = i;
    }

    public void setIconResource(int i) {
        this.iconResource = i;
    }

    public void setInactiveTint(int i) {
        this.inactiveTint = i;
    }

    public void setIndicatorColor(int i) {
        this.indicatorColor = i;
        // Dark indicator with dark active tint adjusts the tint; both light restores the default;
        // a mixed pair keeps the tint.
        if (TabItemColors.isDarkColor(i) && TabItemColors.isDarkColor(this.activeTint)) {
            setActiveTint(TabItemColors.adjustColor(this.activeTint));
        } else {
            if (TabItemColors.isDarkColor(i) || TabItemColors.isDarkColor(this.activeTint)) {
                return;
            }
            setActiveTint(this.defaultActiveTint);
        }
    }

    public void setIsVisible(boolean z) {
        this.visible = z;
    }

    public void setPressedTint(int i) {
        this.pressedTint = i;
        // Applied only while pressed; otherwise it is used by the next setHighlighted(true).
        if (isPressed()) {
            applyTint(i);
        }
    }

    public final void setSelectedState(boolean z) {
        // Set first so later tint setters know which tint is showing; setSelected updates the
        // view's selected state.
        this.selected = z;
        applyTint(z ? this.activeTint : this.tint);
        setSelected(z);
    }

    public void setTabItemIndex(int i) {
        this.tabItemIndex = i;
    }

    public void setTint(int i) {
        this.tint = i;
        // A selected or pressed tab shows another tint, so the plain tint is only stored.
        if (this.selected || isPressed()) {
            return;
        }
        applyTint(i);
    }

    public void setTintList(ColorStateList colorStateList) {
        this.tintStateList = colorStateList;
    }
}
