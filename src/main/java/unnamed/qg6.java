package unnamed;

import java.nio.charset.StandardCharsets;

public final class qg6 {
    /**
     * Writes the value's text form as UTF-8.
     */
    public static final lb6 a = (value, out) -> out.write(String.valueOf(value).getBytes(StandardCharsets.UTF_8));
}
