/*
 * Runnable that performs one of two jobs on a FirebaseMessaging instance, chosen by action: 0 runs
 * a guarded check that may call i(0L), and any other value syncs the proxy_retention setting
 * before possibly calling g(). The sync compares the result of h() with the copy stored in shared
 * preferences and sends an IPC request only when none is stored or the two differ.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;

public final class FirebaseMessagingTask implements Runnable {
    public final int action;
    public final FirebaseMessaging messaging;

    public FirebaseMessagingTask(FirebaseMessaging firebaseMessaging, int action) {
        this.action = action;
        this.messaging = firebaseMessaging;
    }

    @Override
    public final void run() {
        int action = this.action;
        FirebaseMessaging firebaseMessaging = this.messaging;
        switch (action) {
            case 0:
                if (firebaseMessaging.e.k() && firebaseMessaging.j(firebaseMessaging.f())) {
                    // The field i is checked and acted on while the instance lock is held, so
                    // other code synchronized on the same instance cannot interleave between the
                    // check and the call to i(0L).
                    synchronized (firebaseMessaging) {
                        if (!firebaseMessaging.i) {
                            firebaseMessaging.i(0L);
                            return;
                        }
                        return;
                    }
                }
                return;
            default:
                Context context = firebaseMessaging.b;
                Checks.checkNotNull(context);
                RpcHolder rpcHolder = firebaseMessaging.c;
                boolean proxyEnabled = firebaseMessaging.h();
                // Proxy retention is synced only on API level 29 and above; older devices go
                // straight to the h() check.
                if (Build.VERSION.SDK_INT >= 29) {
                    SharedPreferences preferences = CoreUtils.getPreferences(context);
                    if (!preferences.contains("proxy_retention") || preferences.getBoolean("proxy_retention", false) != proxyEnabled) {
                        RpcClient rpcClient = (RpcClient) rpcHolder.rpc;
                        RpcTask task;
                        if (rpcClient.metadata.getVersionCode() >= 241100000) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("proxy_retention", proxyEnabled);
                            IpcClient ipcClient = IpcClient.getInstance(rpcClient.context);
                            int requestId;
                            // The counter is read and incremented under the client's lock, so
                            // concurrent senders get distinct request ids.
                            synchronized (ipcClient) {
                                requestId = ipcClient.nextRequestId++;
                            }
                            task = ipcClient.sendRequest(new IpcRequest(requestId, 4, bundle, 0));
                        } else {
                            // A client whose metadata version code is below 241100000 gets an
                            // already-failed task instead of a request.
                            task = TaskFactory.failed(new IOException("SERVICE_NOT_AVAILABLE"));
                        }
                        // ProxyRetentionListener is attached only for success and receives the
                        // context and the value that was sent.
                        task.addOnSuccessListener(new CallbackExecutor(2), new ProxyRetentionListener(context, proxyEnabled));
                    }
                }
                if (firebaseMessaging.h()) {
                    firebaseMessaging.g();
                    return;
                }
                return;
        }
    }
}
