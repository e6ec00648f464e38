/*
 * Android service connection shared by two clients, chosen by kind. Kind 0 binds a player service
 * into a PlayerConnectionHolder and initializes it; any other kind hands a service broker to a
 * ServiceBrokerCallback. Each path uses the binder's local interface when in-process and otherwise
 * a proxy wrapping the binder. A disconnect clears the stored connection.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public final class PlayerServiceConnection implements ServiceConnection {
  /**
   * 0 selects the player-holder path, and every other value is treated as a ServiceBrokerCallback,
   * so target must match the kind or the casts fail.
   */
  public final int kind;
  public final Object target;

  public PlayerServiceConnection(Object t, int kind) {
    this.kind = kind;
    this.target = t;
  }

  @Override
  public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
    int kind = this.kind;
    Object target = this.target;
    switch (kind) {
      case 0:
        PlayerConnectionHolder h = (PlayerConnectionHolder) target;
        int clientVersion = PlayerConstants.CLIENT_VERSION;
        // Use the local implementation when the binder lives in this process, otherwise a proxy.
        IInterface localService = iBinder.queryLocalInterface(IPlayerService.DESCRIPTOR);
        IPlayerService service;
        if (localService != null && localService instanceof IPlayerService) {
          service = (IPlayerService) localService;
        } else {
          PlayerServiceProxy proxy = new PlayerServiceProxy();
          service = proxy;
          proxy.remote = iBinder;
        }
        // The service is stored before initialize runs and cleared again if that call throws
        // RemoteException; initResult then keeps its previous value.
        h.service = service;
        try {
          h.initResult = service.initialize(h.callback, h.clientName);
        } catch (RemoteException e) {
          h.service = null;
        }
        return;
  
      default:
        // A null binder passes a null broker into connect instead of a proxy.
        ServiceBrokerCallback c = (ServiceBrokerCallback) target;
        try {
          int brokerVersion = ServiceBrokerConstants.VERSION;
          RemoteServiceInterface remoteServiceInterface;
          if (iBinder == null) {
            remoteServiceInterface = null;
          } else {
            IInterface localBroker = iBinder.queryLocalInterface("com.google.android.youtube.player.internal.IServiceBroker");
            if (localBroker != null && localBroker instanceof RemoteServiceInterface) {
              remoteServiceInterface = (RemoteServiceInterface) localBroker;
            } else {
              RemoteServiceProxy brokerProxy = new RemoteServiceProxy();
              remoteServiceInterface = brokerProxy;
              brokerProxy.remote = iBinder;
            }
          }
          // connect receives the broker and a PlayerCallbackStub built on c. A RemoteException
          // from it ends the method with no further action.
          c.connect(remoteServiceInterface, new PlayerCallbackStub(c));
        } catch (RemoteException e3) {
        }
        return;
    }
  }

  @Override
  public final void onServiceDisconnected(ComponentName componentName) {
    int kind = this.kind;
    Object target = this.target;
    switch (kind) {
        case 0:
            ((PlayerConnectionHolder) target).service = null;
            return;
        default:
            ServiceBrokerCallback c = (ServiceBrokerCallback) target;
            // brokerConnection is cleared before onDisconnected runs, so the callback already sees
            // no connection.
            c.brokerConnection = null;
            c.onDisconnected();
            return;
    }
  }
}
