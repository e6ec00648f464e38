/*
 * Reads the whole rules asset into the rules byte array when execute runs, copying through an 8 KB
 * buffer until read returns -1. rules stays null until then. A missing or unreadable asset
 * surfaces as IllegalStateException with the IOException as cause.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Time-zone rules initializer that reads the rules database from the app's assets.
 */
public final class AssetRulesProvider extends OneShotTask {
    public static final String ASSET_PATH = "org/threeten/bp/TZDB.dat";

    public final Context context;
    public byte[] rules;

    public AssetRulesProvider(Context context) {
        this.context = context;
    }

    @Override
    public final void execute() {
        // try-with-resources closes the stream even when a read throws.
        try (InputStream in = this.context.getAssets().open(ASSET_PATH)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            this.rules = out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(ASSET_PATH + " missing from assets", e);
        }
    }
}
