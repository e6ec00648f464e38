/*
 * Asks a bound broker for the YouTube player service through a raw Binder transaction and passes
 * the answer to the success or error listener on the main thread. connect sends the request, and
 * results arrive as handler messages: what 1 carries a ServiceBinding and what 3 an ErrorCode.
 * disconnect unbinds and clears the connection fields, while onDisconnected reports a lost
 * connection as an error.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * The client of the YouTube service broker. Messages on its handler: 1 a binding answer (a
 * ServiceBinding), 3 a failure (an ErrorCode); they reach the success or error listener.
 */
public final class ServiceBrokerCallback {
    public final Context context;
    public final String developerKey;
    public final String packageName;
    public final String versionName;
    public final PlayerInitSuccessListener successListener;
    public final PlayerInitErrorListener errorListener;
    /**
     * Access is synchronized on the list itself, as in handleMessage.
     */
    public final List<ServiceBinding> bindings = new ArrayList<>();
    public final Handler handler;
    public boolean started;
    public PlayerServiceConnection connection;
    public RemoteServiceInterface brokerConnection;

    public ServiceBrokerCallback(Context context, String developerKey, String packageName, String versionName,
                                 PlayerInitSuccessListener successListener, PlayerInitErrorListener errorListener) {
        this.context = context;
        this.developerKey = developerKey;
        this.packageName = packageName;
        this.versionName = versionName;
        this.successListener = successListener;
        this.errorListener = errorListener;
        // The main looper makes every listener call run on the UI thread, whichever thread sent
        // the message.
        this.handler = new Handler(Looper.getMainLooper(), this::handleMessage);
    }

    public boolean handleMessage(Message message) {
        if (message.what == 1) {
            ServiceBinding binding = (ServiceBinding) message.obj;
            synchronized (bindings) {
                bindings.remove(binding);
            }
            // A SUCCESS code without a token still goes to the error listener, carrying that
            // SUCCESS code.
            if (binding.error == ErrorCode.SUCCESS && binding.token != null) {
                successListener.onConnected(binding.token);
            } else {
                errorListener.onError(binding.error);
            }
            return true;
        }
        if (message.what == 3) {
            errorListener.onError((ErrorCode) message.obj);
            return true;
        }
        // Returning false for other codes lets the Handler fall back to its own handleMessage.
        return false;
    }

    /** The broker is bound: the player service is asked for, with callbacks for its answer. */
    public void connect(RemoteServiceInterface broker, PlayerCallbackStub callbacks) throws RemoteException {
        this.brokerConnection = broker;
        if (broker == null) {
            // A null broker is reported through the handler's queue, so the error listener is not
            // called from inside connect.
            handler.sendMessage(handler.obtainMessage(3, ErrorCode.ERROR_CONNECTING_TO_SERVICE));
            return;
        }
        // getService (1): the answer comes back through the callbacks.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The order of writes (interface token, callbacks binder, key, package, version) is
            // the layout the broker reads, so reordering them breaks the call.
            data.writeInterfaceToken("com.google.android.youtube.player.internal.IServiceBroker");
            data.writeStrongBinder(callbacks);
            data.writeString(developerKey);
            data.writeString(packageName);
            data.writeString(versionName);
            broker.asBinder().transact(1, data, reply, 0);
            // Rethrows, as a local exception, any exception the remote side wrote into the reply.
            reply.readException();
        } finally {
            // Both parcels are recycled even when the transaction throws.
            reply.recycle();
            data.recycle();
        }
    }

    public void disconnect() {
        started = false;
        if (connection != null) {
            try {
                // unbindService throws IllegalArgumentException for a connection that is not
                // bound; it is swallowed, so disconnect can run more than once.
                context.unbindService(connection);
            } catch (IllegalArgumentException ignored) {
            }
        }
        connection = null;
        brokerConnection = null;
    }

    public void onDisconnected() {
        // Unlike disconnect, this keeps the connection fields; only started is reset before the
        // error is reported.
        started = false;
        errorListener.onError(ErrorCode.ERROR_CONNECTING_TO_SERVICE);
    }
}
