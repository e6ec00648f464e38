/*
 * Clears stored sign-in state and builds the explicit sign-in intent. clearSignInState resets the
 * SignInStore. Then, if no PendingResultDispatcher is retained, it signals the ClientManager;
 * otherwise it goes to IllegalStateHelper.unsupported.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import java.util.Iterator;
import java.util.Set;

public abstract class GoogleSignInHelper {

	public static final LogHelper LOG = new LogHelper("GoogleSignInCommon");

	public static void clearSignInState(Context context) {
		SignInStore.getInstance(context).clear();
		Set retained = PendingResultDispatcher.retainedSet;
		Iterator iterator;
		boolean hasDispatcher;
		Object first;
		// The set's lock covers only the emptiness check and the read of the first element.
		synchronized (retained) {
			iterator = retained.iterator();
			hasDispatcher = iterator.hasNext();
			first = hasDispatcher ? iterator.next() : null;
		}
		if (!hasDispatcher) {
			// A missing ClientManager instance is skipped; otherwise its counter is raised before
			// message 10 is placed ahead of any queued messages.
			synchronized (ClientManager.LOCK) {
				ClientManager manager = ClientManager.instance;
				if (manager != null) {
					manager.counter.incrementAndGet();
					Handler handler = manager.handler;
					handler.sendMessageAtFrontOfQueue(handler.obtainMessage(10));
				}
			}

		} else {
			((PendingResultDispatcher) first).getClass();
			IllegalStateHelper.unsupported();
		}
	}

	public static Intent getSignInIntent2(Context context, GoogleSignInOptions options) {
		Object[] messageArgs = new Object[0];
		LOG.debug("getSignInIntent()", messageArgs);
		SignInConfiguration signInConfig = new SignInConfiguration(context.getPackageName(), options);

		// The target is SignInHubActivity in the caller's own package. The config travels as a
		// Bundle extra named "config" that holds a parcelable also named "config", so readers must
		// unwrap it twice.
		Intent signInIntent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
		signInIntent.setPackage(context.getPackageName());
		signInIntent.setClass(context, SignInHubActivity.class);
		Bundle extras = new Bundle();
		extras.putParcelable("config", signInConfig);
		signInIntent.putExtra("config", extras);
		return signInIntent;
	}
}
