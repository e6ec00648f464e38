/*
 * An accessibility delegate for RecyclerView items. Each callback looks up a per-view delegate in
 * a weak map and forwards to it; when no delegate is mapped, it falls back to either the base
 * implementation or platformDelegate, depending on the method. Node info and actions also go
 * through the host's layout manager, but only when the recycler's S() returns false and a layout
 * manager is set.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

public final class RecyclerAccessibilityDelegate extends AccessibilityDelegateBase {
    /**
     * Uses weak keys, so an entry vanishes once its view is garbage-collected. The map is raw, and
     * values are cast to AccessibilityDelegateBase on each lookup, so another value type throws
     * ClassCastException.
     */
    public final WeakHashMap delegates = new WeakHashMap();
    public final RecyclerDelegateHost host;

    public RecyclerAccessibilityDelegate(RecyclerDelegateHost host) {
        this.host = host;
    }

    @Override // unnamed.AccessibilityDelegateBase
    public final boolean dispatchPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
	    // Each method has its own fallback: this one and onRequestSendAccessibilityEvent use
	    // platformDelegate, while the others use super. Changing a fallback changes what unmapped
	    // views get.
	    AccessibilityDelegateBase stateChange = (AccessibilityDelegateBase) delegates.get(view);
	    if (stateChange != null) {
            return stateChange.dispatchPopulateAccessibilityEvent(view, accessibilityEvent);
    	}
        else
    		return platformDelegate.dispatchPopulateAccessibilityEvent(view, accessibilityEvent);
    }

    @Override // unnamed.AccessibilityDelegateBase
    public final NodeProviderWrapper getAccessibilityNodeProvider(View view) {
	    AccessibilityDelegateBase stateChange = (AccessibilityDelegateBase) delegates.get(view);
	    if (stateChange != null) {
		    return stateChange.getAccessibilityNodeProvider(view);
	    } else
		    return super.getAccessibilityNodeProvider(view);
    }

    @Override // unnamed.AccessibilityDelegateBase
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
	    AccessibilityDelegateBase stateChange = (AccessibilityDelegateBase) delegates.get(view);
	    if (stateChange != null) {
		    stateChange.onInitializeAccessibilityEvent(view, accessibilityEvent);
	    } else
		    super.onInitializeAccessibilityEvent(view, accessibilityEvent);
    }

    @Override // unnamed.AccessibilityDelegateBase
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfoWrapper nodeInfo) {
	    // Unwrapped up front because platformDelegate takes the raw AccessibilityNodeInfo, not the
	    // wrapper.
	    AccessibilityNodeInfo accessibilityNodeInfo = nodeInfo.info;
	    RecyclerDelegateHost host = this.host;
	    // The layout manager fills item info first, so a mapped delegate can then adjust it. When
	    // S() is true or no layout manager is set, only platformDelegate runs.
	    if (!host.recyclerView.S() && host.recyclerView.getLayoutManager() != null) {
		    host.recyclerView.getLayoutManager().onInitializeAccessibilityNodeInfoForItem(view, nodeInfo);
		    AccessibilityDelegateBase stateChange = (AccessibilityDelegateBase) delegates.get(view);
		    if (stateChange != null) {
			    stateChange.onInitializeAccessibilityNodeInfo(view, nodeInfo);
		    } else {
			    platformDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
		    }
	    } else {
		    platformDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
	    }
    }

    @Override // unnamed.AccessibilityDelegateBase
    public final void onPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
	    AccessibilityDelegateBase stateChange = (AccessibilityDelegateBase) delegates.get(view);
	    if (stateChange != null) {
		    stateChange.onPopulateAccessibilityEvent(view, accessibilityEvent);
	    } else
		    super.onPopulateAccessibilityEvent(view, accessibilityEvent);
    }

    @Override // unnamed.AccessibilityDelegateBase
    public final boolean onRequestSendAccessibilityEvent(ViewGroup viewGroup, View view, AccessibilityEvent accessibilityEvent) {
	    // Looked up by the parent group, not by the child that raised the event.
	    AccessibilityDelegateBase stateChange = (AccessibilityDelegateBase) delegates.get(viewGroup);
	    if (stateChange != null) {
            return stateChange.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
    	}
        else
    		return platformDelegate.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
    }

    @Override // unnamed.AccessibilityDelegateBase
    public final boolean performAccessibilityAction(View view, int i, Bundle bundle) {
	    RecyclerDelegateHost host = this.host;
	    // The mapped delegate, or super, gets the action first, and the layout manager sees it
	    // only if that returns false. An action the delegate consumes never reaches the layout
	    // manager.
	    if (!host.recyclerView.S() && host.recyclerView.getLayoutManager() != null) {
		    AccessibilityDelegateBase stateChange = (AccessibilityDelegateBase) delegates.get(view);
		    if ((stateChange != null) ? stateChange.performAccessibilityAction(view, i, bundle) : super.performAccessibilityAction(view, i, bundle)) {
			    return true;
		    }
		    return host.recyclerView.getLayoutManager().performAccessibilityActionForItem(view, i, bundle);
	    } else
		    return super.performAccessibilityAction(view, i, bundle);
    }

    @Override // unnamed.AccessibilityDelegateBase
    public final void sendAccessibilityEvent(View view, int i) {
	    AccessibilityDelegateBase stateChange = (AccessibilityDelegateBase) delegates.get(view);
	    if (stateChange != null) {
		    stateChange.sendAccessibilityEvent(view, i);
	    } else
		    super.sendAccessibilityEvent(view, i);
    }

    @Override // unnamed.AccessibilityDelegateBase
    public final void sendAccessibilityEventUnchecked(View view, AccessibilityEvent accessibilityEvent) {
	    AccessibilityDelegateBase stateChange = (AccessibilityDelegateBase) delegates.get(view);
	    if (stateChange != null) {
		    stateChange.sendAccessibilityEventUnchecked(view, accessibilityEvent);
	    } else
		    super.sendAccessibilityEventUnchecked(view, accessibilityEvent);
    }
}
