/*
 * AsyncTimeout for a socket: when the timeout fires it closes the socket, which makes blocked
 * reads and writes on it fail. Timeout errors surface as SocketTimeoutException carrying any
 * cause.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class SocketAsyncTimeout extends AsyncTimeout {
   public final Socket socket;

   public SocketAsyncTimeout(Socket socket) {
      this.socket = socket;
   }

   @Override
   public final IOException newTimeoutException(IOException cause) {
      SocketTimeoutException timeout = new SocketTimeoutException("timeout");
      if (cause != null) {
         timeout.initCause(cause);
      }

      return timeout;
   }

   @Override
   public final void timedOut() {
      Socket socket = this.socket;
      try {
         socket.close();
      } catch (Exception e) {
         SocketLogger.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
      } catch (AssertionError e) {
         if (!SocketLogger.isAssertionFailure(e)) {
            throw e;
         }

         SocketLogger.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
      }
   }
}
