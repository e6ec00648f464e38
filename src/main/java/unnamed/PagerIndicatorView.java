/*
 * Base view for page indicators that must sit directly inside a ViewPager. On attach, it registers
 * a single listener for page and adapter changes on the parent pager and reports the current
 * adapter through onAdapterChanged. On detach, it reports the adapter being removed, unregisters
 * the listener and forgets the pager. Subclasses supply the behavior through setCurrentPage and
 * onAdapterChanged.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.syvinor.uwcore.ui.tabstrip.UWPageIndicatorTabStrip;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class PagerIndicatorView extends ViewGroup {

    /**
     * One object serves both page and adapter events, so the same instance is added on attach and
     * removed on detach.
     */
    public final IndicatorPageListener pageChangeListener = new IndicatorPageListener(this);

    public ViewPager pager;

    /**
     * Passed as the old adapter when notifying on attach; a null or cleared reference yields null.
     */
    public WeakReference adapterRef;

    public PagerIndicatorView(final Context context, final AttributeSet set, final int i) {
        super(context, set, i, 0);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // UWPageIndicatorTabStrip skips this wiring, so pager stays null for it and detaching does
        // nothing here.
        if (!(this instanceof UWPageIndicatorTabStrip)) {
            if (getParent() != null && getParent() instanceof ViewPager) {
                final ViewPager pager = (ViewPager) this.getParent();

                final PagerAdapter adapter = pager.getAdapter();
                final IndicatorPageListener listener = this.pageChangeListener;
                pager.addOnPageChangeListener(listener);
                pager.addOnAdapterChangeListener(listener);
                this.pager = pager;

                // With no adapter yet, no change is reported at attach time.
                if (adapter != null) {
                    this.onAdapterChanged(
                            (this.adapterRef != null) ? (PagerAdapter) this.adapterRef.get() : null,
                            adapter);
                }
            } else {
                // Any other parent, or no parent, ends in failState with this message.
                IllegalStateHelper.failState(UWLogger.buildThreeString("[", "dl8",
                        "] can only be used as direct child from the ViewPager."));
            }
        }

    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        final ViewPager pager = this.pager;
        if (pager != null) {
            // Reported before the listeners are removed, as a change from the pager's current
            // adapter to null.
            this.onAdapterChanged(pager.getAdapter(), null);
            final IndicatorPageListener listener =
                    this.pageChangeListener;
            pager.removeOnPageChangeListener(listener);
            pager.removeOnAdapterChangeListener(listener);
            // Clearing the field makes a second detach a no-op.
            this.pager = null;
        }
    }

    public abstract void setCurrentPage(final int page);

    public abstract void onAdapterChanged(final PagerAdapter oldAdapter, final PagerAdapter newAdapter);
}
