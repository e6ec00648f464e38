package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The YouTube player service: initialize hands it the client's callbacks and name and gives back
 * the player.
 */
public interface IPlayerService extends IInterface {
    String DESCRIPTOR = "com.google.android.youtube.player.internal.IEmbeddedPlayerService";

    IBinder initialize(Object callback, String clientName) throws RemoteException;
}
