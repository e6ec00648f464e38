package com.syvinor.contact.photos;

import X.ContactLoader;
import X.LifecycleEvent;
import X.LifecycleObserver;
import X.LifecycleOwner;

public class ContactPhotos$LoaderLifecycleEventObserver implements LifecycleObserver {
	public final ContactLoader loader;

	public ContactPhotos$LoaderLifecycleEventObserver(ContactLoader contactLoader) {
		this.loader = contactLoader;
	}

	@Override
	public void onStateChanged(LifecycleEvent lifecycleEvent, LifecycleOwner lifecycleOwner) {
		// The loader is released only on destroy. The observer then removes itself so the
		// lifecycle no longer holds it.
		if (lifecycleEvent == LifecycleEvent.ON_DESTROY) {
			this.loader.release();
			lifecycleOwner.getLifecycle().removeObserver(this);
		}
	}
}
