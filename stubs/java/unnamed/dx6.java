// Stand-in for the deep-link attribution SDK's JSON config (inlined under a short name): the
// optional asset branch.json, read once; b stays null when the app ships none.
package unnamed;

import android.content.Context;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public final class dx6 {
    public static dx6 instance;

    public Object b;

    public static dx6 x(Context context) {
        if (instance == null) {
            instance = new dx6();
            try (InputStream in = context.getAssets().open("branch.json")) {
                instance.b = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } catch (Exception e) {
                instance.b = null;
            }
        }
        return instance;
    }

    public boolean z(oc0 key) {
        return b != null && ((JSONObject) b).has(key.toString());
    }
}
