/*
 * Ties a contact loader to a lifecycle: on ON_DESTROY it releases the loader and unregisters
 * itself, and it ignores all other events.
 */
package com.syvinor.contact.photos;

import X.ContactLoader;
import androidx.lifecycle.Lifecycle;
import X.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public class ContactPhotos$LoaderLifecycleEventObserver implements LifecycleObserver {
	public final ContactLoader loader;

	public ContactPhotos$LoaderLifecycleEventObserver(ContactLoader contactLoader) {
		this.loader = contactLoader;
	}

	@Override
	public void onStateChanged(Lifecycle.Event lifecycleEvent, LifecycleOwner lifecycleOwner) {
		if (lifecycleEvent == Lifecycle.Event.ON_DESTROY) {
			this.loader.release();
			// Removing itself after release means this observer receives no more events from that
			// lifecycle.
			lifecycleOwner.getLifecycle().removeObserver(this);
		}
	}
}
