package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public interface lb6 {
    /**
     * Writes value to out.
     */
    void t(Object value, OutputStream out) throws IOException;
}
