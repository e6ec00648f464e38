package unnamed;

import android.content.Context;

import com.syvinor.uwcore.providers.UWContextProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

/**
 * The location stamps (TaggedIdentity) that wait to be sent, kept in a file of the app so they
 * survive a restart; reload reads them back.
 */
public final class PendingStampStore {
    public static final String FILE_NAME = "UWPendingStamps";
    public static PendingStampStore instance;

    public ArrayList pending = new ArrayList();

    public static PendingStampStore getInstance() {
        if (instance == null) {
            instance = new PendingStampStore();
        }
        return instance;
    }

    /**
     * Reads the saved stamps into the list that callers hold; without a context or a saved file the
     * list stays as it is.
     */
    public void reload() {
        File file = file();
        if (file == null || !file.exists()) {
            return;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            ArrayList saved = (ArrayList) in.readObject();
            this.pending.clear();
            this.pending.addAll(saved);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void save() {
        File file = file();
        if (file == null) {
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(new ArrayList(this.pending));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** A stamp the server refused is not sent again. */
    public void markFailed(Object stamp) {
        this.pending.remove(stamp);
        save();
    }

    public File file() {
        Context context = UWContextProvider.context;
        return context == null ? null : new File(context.getFilesDir(), FILE_NAME);
    }
}
