package com.syvinor.uwcore.managers;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.toolbox.RequestFuture;

import unnamed.DateUtils;
import com.syvinor.uwcore.requests.UWURLRequest;
import com.syvinor.uwcore.requests.UWURLRequestMethod;
import com.syvinor.uwcore.requests.UWURLRequestQueue;
import com.syvinor.uwcore.requests.UWURLResponse;
import com.syvinor.uwcore.utils.DeviceUtils;
import com.eclipsesource.json.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.InvalidClassException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * This class can be used to manage the installs/restores/providers of the currently active theme.
 */
public class UWThemeManager {

    public WeakReference<Context> contextRef;

    public File themesDir;

    public static UWThemeManager instance;

    public UWTheme defaultTheme;

    public UWTheme currentTheme;

    public SharedPreferences preferences;

    public boolean storageAvailable = false;

    public String currentThemeName = "";

    public UWThemeManager(Context context, UWTheme fallbackTheme) {
        contextRef = new WeakReference<>(context);
        themesDir = new File(Environment.getExternalStorageDirectory(), "Android/data/com.syvinor/Themes");
        defaultTheme = fallbackTheme;

        // Initialize the shared preferences
        preferences = context.getSharedPreferences("UWThemes", Context.MODE_PRIVATE);

        // Check if the storage permission is granted, we can start immediately if we have this
        if (hasStoragePermission()) {
            storageAvailable = true;

            // Check if the directory exist, if not, create it
            if (!themesDir.exists()) {
                themesDir.mkdirs();
            }
        }

        // Load the current theme from the storage
        String currentThemeName = preferences.getString("UWThemeCurrent", null);

        if (currentThemeName != null) {
            // Load the current theme from the storage
            UWTheme currentTheme = loadTheme(currentThemeName);

            if (currentTheme != null) {
                this.currentTheme = currentTheme;
            }
        }
    }

    /**
     * Returns the global instance of the {@link UWThemeManager}
     *
     * @return An {@link UWThemeManager} instance
     */
    public static UWThemeManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("[" + UWThemeManager.class.getSimpleName() + "]" + " Instance not yet initialized, please call initInstance with your ApplicationContext from your custom Application.");
        }

        return instance;
    }

    /**
     * Applies and installs a new theme
     */
    public void applyTheme(String themeName, JsonObject themeJson) {
        // Check if we don't already have the current theme
        if (currentThemeName == null || !currentThemeName.equals(themeName)) {
            currentThemeName = themeName;

            // Save the new currentTheme to the prefs
            preferences.edit().putString("UWThemeCurrent", themeName).apply();

            // Start downloading this new theme
            new ThemeDownloader(contextRef.get(), themeName, themeJson, themesDir).start();
        }

    }

    /**
     * Tries to load a locally stored theme, if one could not be found a null value is returned.
     *
     * @param name The name of the theme
     *
     * @return A UWTheme or null
     */
    public UWTheme loadTheme(String name) {
        // We can't use the storage (yet)
        if (!storageAvailable) {
            return null;
        }

        // Get the folder path for this theme
        File folder = new File(themesDir, name);
        if (folder.exists()) {
            UWTheme resultTheme = null;
            try (FileInputStream fileStream = new FileInputStream(new File(folder, "theme.uwtheme"))) {
                ObjectInputStream inputStream = new ObjectInputStream(fileStream) {
                    @Override
                    protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                        if (!UWTheme.class.getName().equals(desc.getName())) {
                            throw new InvalidClassException(desc.getName(), "Unexpected class in theme file");
                        }
                        return super.resolveClass(desc);
                    }

                    @Override
                    protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
                        throw new InvalidClassException("Unexpected proxy class in theme file");
                    }
                };
                resultTheme = (UWTheme)inputStream.readObject();
                inputStream.close();

                if (resultTheme != null) {
                    // Load the images in the drawables
                    resultTheme.loadDrawablesFromReferences(contextRef.get(), this::notifyThemeChanged);
                }
            } catch (IOException | ClassNotFoundException e) {
                e.printStackTrace();
                return null;
            }

            // Return the result or null
            return resultTheme;
        }

        return null;
    }

    /**
     * Returns true if the {@link ThemeDownloader} can save and/or download themes
     */
    public boolean hasStoragePermission() {
        // Check if the storage permissions are granted.
        return DeviceUtils.hasPermission(contextRef.get(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * @return UWTheme The current activeTheme
     */

    public UWTheme getActiveTheme() {
        return currentTheme != null ? currentTheme : defaultTheme;
    }

    public final boolean ensureDirectory(File file) {
        // Can't write is permission is not there, no need to check further
        if (!hasStoragePermission()) {
            return false;
        }

        // check if we have the directory
        if (!file.exists()) {
            // Can't make it, so return false
            return file.mkdirs();
        }

        return file.exists();
    }

    /**
     * Uses a static way to notify all the attached views
     *
     * @throws IllegalStateException When used outside the @UIThread
     */

    public final void notifyThemeChanged() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("[" + UWThemeManager.class.getSimpleName() + "]" + " Notification can only be send from the " + "@UIThread, something goes wrong. Check if you're not running the theme manager in a different thread.");
        }

        LocalBroadcastManager.getInstance(contextRef.get()).sendBroadcast(new Intent("UWViewRefresh"));
    }

    /**
     * Saves the theme to the storage, an already stored theme file is not overwritten.
     *
     * @param name  the name of the theme
     * @param theme The UWTheme to save
     *
     * @return true if the theme was written
     */
    public final boolean saveTheme(String name, UWTheme theme) {
        boolean result = false;
        File directory = new File(themesDir, name);
        if (UWThemeManager.getInstance().ensureDirectory(directory)) {
            try {
                // Define the target file name
                File targetFile = new File(directory, "theme.uwtheme");

                // Only write when the target file could be newly created
                if (!targetFile.exists() && targetFile.createNewFile()) {
                    // Open the file and write the serialized theme to the file
                    try (FileOutputStream fileStream = new FileOutputStream(targetFile)) {
                        ObjectOutputStream outputStream = new ObjectOutputStream(fileStream);
                        outputStream.writeObject(theme);
                        outputStream.flush();
                        outputStream.close();
                    }
                    result = true;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    public static HashMap<String, UWThemeAssetType> assetTypesByName;

    static {
        assetTypesByName = new HashMap<>();
        assetTypesByName.put("background", UWThemeAssetType.BACKGROUND);
        assetTypesByName.put("logo", UWThemeAssetType.LOGO);
        assetTypesByName.put("avatar", UWThemeAssetType.AVATAR);
        assetTypesByName.put("header", UWThemeAssetType.HEADER);
    }

    /*
    Enum and Internal classes
     */

    public enum UWThemeAssetType {
        BACKGROUND {
            public String toString() {
                return "background";
            }
        }, LOGO {
            public String toString() {
                return "logo";
            }
        }, AVATAR {
            public String toString() {
                return "avatar";
            }
        }, HEADER {
            public String toString() {
                return "header";
            }
        }
    }

    public static final class ThemeDownloader extends Thread {

        public UWURLRequest request;

        public WeakReference<Context> contextRef;

        public File themesDir;

        public String themeName;

        public JsonObject themeJson;

        public UWTheme theme;

        public boolean backgroundRequested = false, headerRequested = false, avatarRequested = false, logoRequested = false;

        public boolean cancelled = false;

        public List<Map<String, String>> assetRequests = new ArrayList<>();

        public ThemeDownloader(Context context, String name, JsonObject themeJson, File themesDir) {
            this.contextRef = new WeakReference<>(context);
            this.themesDir = themesDir;
            this.themeName = name;
            this.themeJson = themeJson;
        }

        /**
         * @inheritDoc
         */
        @Override
        public void run() {
            String themeName = this.themeName;
            JsonObject themeJson = this.themeJson;
            if (cancelled) {
                return;
            }

            if (themeJson.get("avatar") != null && themeJson.get("avatar").isString()) {
                theme = new UWTheme();
                String backgroundUri = themeJson.get("background").asObject().get("android").asString();
                String logoUri = themeJson.get("logo").asString();
                String headerUri = themeJson.get("header").asString();
                String avatarUri = themeJson.get("avatar").asString();

                // Parse the colors to Android format
                String color1 = themeJson.get("color1").asString();
                if (color1 != null && !color1.equals("")) {
                    theme.setPrimaryColor(Color.parseColor(color1));
                }

                // Parse the colors to Android format
                String color2 = themeJson.get("color2").asString();
                if (color2 != null && !color2.equals("")) {
                    theme.setSecondaryColor(Color.parseColor(color2));
                }

                // Parse the colors to Android format
                String color3 = themeJson.get("color3").asString();
                if (color3 != null && !color3.equals("")) {
                    theme.setTertiaryColor(Color.parseColor(color3));
                }

                if (logoUri != null && logoUri.startsWith("http")) {
                    // Queue the download of the logo
                    queueAsset(logoUri, UWThemeAssetType.LOGO);
                } else {
                    // Set the file name as image reference
                    theme.setLogo(logoUri);
                }

                queueAsset(backgroundUri, UWThemeAssetType.BACKGROUND);
                queueAsset(headerUri, UWThemeAssetType.HEADER);
                queueAsset(avatarUri, UWThemeAssetType.AVATAR);

                // start downloading the first item
                downloadAsset(UWThemeAssetType.BACKGROUND, themeName);
            } else {
                // We couldn't parse this, so let the main thread know this as well
                postResult(true, null);
            }
        }

        /**
         * Queues an asset for download
         */
        public final void queueAsset(String url, UWThemeAssetType type) {
            if (cancelled) {
                return;
            }

            // An empty url has no asset to download
            if (url.equals("")) {
                return;
            }

            //Put the assets with this json
            HashMap<String, String> payload = new HashMap<>();
            payload.put("url", url);
            payload.put("type", type.name().toLowerCase());

            //Check if we don't already have this asset in the queue
            if (!assetRequests.contains(payload)) {
                assetRequests.add(payload);
            }
        }

        /**
         * Commits the installed theme to the current default
         *
         * @param theme   The theme to install
         * @param success If download was successful
         */
        public static void commitTheme(UWTheme theme, boolean success) {
            if (theme != null) {
                UWThemeManager.getInstance().currentTheme = theme;
            }

            UWThemeManager.getInstance().currentThemeName = null;

            if (success) {
                UWThemeManager.getInstance().notifyThemeChanged();
            }
        }

        /**
         * Posts the results of the download to the main thread
         *
         * @param commit If the attached views should be notified
         * @param theme  The theme that can be used
         */
        public final void postResult(boolean commit, UWTheme theme) {
            //Return it on the main thread
            new Handler(Looper.getMainLooper()).post(() -> {
                // Commit it
                commitTheme(theme, commit);
            });
        }

        /**
         * Sets the value of the requested assets
         *
         * @return true when asset wasn't requested before
         */
        public final boolean markRequested(UWThemeAssetType type) {
            boolean nonExisting = true;
            switch (type) {
                case BACKGROUND:
                    nonExisting = !backgroundRequested;
                    backgroundRequested = true;
                    break;
                case LOGO:
                    nonExisting = !logoRequested;
                    logoRequested = true;
                    break;
                case AVATAR:
                    nonExisting = !avatarRequested;
                    avatarRequested = true;
                    break;
                case HEADER:
                    nonExisting = !headerRequested;
                    headerRequested = true;
                    break;
            }

            return nonExisting;
        }

        /**
         * Applies the local or remote location of the asset to the theme, a local file is also loaded as drawable
         *
         * @param remoteLocationOrFileName The remote url or a file name
         * @param type                     The {@link UWThemeAssetType} indicating where to store this asset
         */
        public final void applyAsset(String remoteLocationOrFileName, UWThemeAssetType type) {
            if (cancelled) {
                return;
            }

            // Can't apply this asset if theme is null
            if (theme == null) {
                return;
            }

            // Path of the asset within the themes directory
            String filePath = new File(themesDir, remoteLocationOrFileName).getPath();

            // Check what type this is
            switch (type) {
                case BACKGROUND:
                    if (!remoteLocationOrFileName.startsWith("http")) {
                        Drawable backgroundDrawable = Drawable.createFromPath(filePath);
                        if (backgroundDrawable != null) {
                            theme.setBackground(backgroundDrawable);
                        }
                    }

                    theme.setBackground(remoteLocationOrFileName);
                    break;
                case HEADER:
                    if (!remoteLocationOrFileName.startsWith("http")) {
                        Drawable headerDrawable = Drawable.createFromPath(filePath);
                        if (headerDrawable != null) {
                            theme.setHeader(headerDrawable);
                        }
                    }

                    theme.setHeader(remoteLocationOrFileName);
                    break;
                case AVATAR:
                    if (!remoteLocationOrFileName.startsWith("http")) {
                        Drawable avatarDrawable = Drawable.createFromPath(filePath);
                        if (avatarDrawable != null) {
                            theme.setAvatar(avatarDrawable);
                        }
                    }

                    theme.setAvatar(remoteLocationOrFileName);
                    break;
                case LOGO:
                    if (!remoteLocationOrFileName.startsWith("http")) {
                        Drawable logoDrawable = Drawable.createFromPath(filePath);
                        if (logoDrawable != null) {
                            theme.setLogo(logoDrawable);
                        }

                        // The logo reference is only set for local files
                        theme.setLogo(remoteLocationOrFileName);
                    }

                    break;
            }
        }

        /**
         * Clears the requested status for an asset
         *
         * @param type The {@link UWThemeManager.UWThemeAssetType} we need to clear
         */
        public final void clearRequested(UWThemeAssetType type) {

            switch (type) {
                case BACKGROUND:
                    backgroundRequested = false;
                    break;
                case LOGO:
                    logoRequested = false;
                    break;
                case AVATAR:
                    avatarRequested = false;
                    break;
                case HEADER:
                    headerRequested = false;
                    break;
            }
        }

        /**
         * Downloads an asset from json
         *
         * @param type      The {@link UWThemeAssetType} indicating where to store this asset
         * @param eventName The name of the theme folder to use in this folder structure
         */
        public final void downloadAsset(UWThemeAssetType type, String eventName) {
            if (cancelled) {
                return;
            }

            if (!UWThemeManager.getInstance().hasStoragePermission()) {
                return;
            }

            //Get the other asset names (excluding the one given)
            ArrayList<UWThemeAssetType> assetsInQueue = new ArrayList<>();

            //Go through all the assets
            for (Map<String, String> asset : assetRequests) {
                //If type matches asset, we discard it
                if (!asset.get("type").equals(type.name().toLowerCase())) {
                    assetsInQueue.add(assetTypesByName.get(asset.get("type")));
                }
            }

            // Get the asset by name or null
            Map<String, String> asset = null;
            String typeName = type.name().toLowerCase();
            for (Map<String, String> item : assetRequests) {
                if (item.get("type").equals(typeName)) {
                    asset = item;
                    break;
                }
            }

            if (asset != null && asset.get("url") != null) {
                String url = asset.get("url");

                //Check if we have a URL to download
                if (!url.equals("")) {
                    //Check if we don't already have this asset requested
                    if (!markRequested(type)) {
                        //We already have this request
                        return;
                    }

                    final Map<String, String> finalAsset = asset;
                    final int targetIndex = DateUtils.indexOf(assetRequests, o -> o == finalAsset);
                    //And fetch it
                    RequestFuture<UWURLResponse> requestFuture = RequestFuture.newFuture();
                    Context context = contextRef.get();

                    // Create the request and add it to the request queue
                    request = new UWURLRequest(url, null, UWURLRequestMethod.GET, requestFuture, false);
                    UWURLRequestQueue urlRequestQueue = request.urlRequestQueue;
                    if (urlRequestQueue == null) {
                        throw new IllegalStateException("[" + UWURLRequest.TAG + "] The requestQueue is empty, can't start the request, please setup a manual UWURLRequestQueue and add this request");
                    }
                    urlRequestQueue.requestQueue.add(request);

                    try {

                        if (cancelled) {
                            return;
                        }

                        // Wait for the response, timeout in 15 seconds
                        UWURLResponse result = requestFuture.get(15, TimeUnit.SECONDS);

                        if (result != null) {
                            // First set the requested to false, as we completed the request
                            clearRequested(type);

                            // Get the file type, default is jpg
                            String fileType = "jpg";
                            if (result.headers.get("Content-Type") != null && result.headers.get("Content-Type").contains("png")) {
                                fileType = "png";
                            }

                            // Write the asset to a physical file
                            writeAssetFile(eventName, type, (byte[]) result.data, fileType, (success, validUrl, uri) -> {
                                //If the saving of the image was a success
                                // We apply the file name of the asset to the theme
                                applyAsset(success ? uri : url, type);

                                // Remove the finished asset from the queue
                                if (targetIndex < assetRequests.size()) {
                                    assetRequests.remove(targetIndex);
                                }

                                //Check if we have more entries left or are ready with it
                                if (assetsInQueue.size() > 0) {
                                    downloadAsset(assetsInQueue.get(0), eventName);
                                } else {
                                    if (theme != null) {
                                        // Save the theme to a file, if that fails, commit it nontheless
                                        if (theme.getAvatar() != null) {
                                            if (UWThemeManager.getInstance().saveTheme(eventName, theme)) {
                                                postResult(validUrl, theme);
                                            } else {
                                                postResult(validUrl, theme);
                                            }
                                        } else {
                                            postResult(validUrl, theme);
                                        }
                                    } else {
                                        postResult(validUrl, null);
                                    }

                                    // Clear the theme
                                    theme = null;
                                }
                            });
                        }
                    } catch (ExecutionException | TimeoutException | InterruptedException e) {
                        e.printStackTrace();

                        // Keep the remote url and continue with the remaining assets
                        clearRequested(type);
                        applyAsset(url, type);
                        if (targetIndex < assetRequests.size()) {
                            assetRequests.remove(targetIndex);
                        }

                        if (assetsInQueue.size() > 0) {
                            downloadAsset(assetsInQueue.get(0), eventName);
                        } else {
                            postResult(false, theme);
                            theme = null;
                        }
                    }

                }
            } else {
                ///Check if we have more assets to download
                if (!markRequested(type)) {
                    String message = "Can't download asset, not needed to download: " + type;

                    // Clear the requested otherwise we will never be able to make further requests
                    clearRequested(type);
                }

                if (assetsInQueue.size() > 0) {
                    downloadAsset(assetsInQueue.get(0), eventName);
                } else {
                    //Commit it here
                    postResult(true, theme);
                }
            }
        }

        /**
         * Writes an asset to a local file, returns the file name of the asset write on return
         *
         * @param eventName The name of the theme folder
         * @param type      The {@link UWThemeAssetType} indicating where to store this asset
         * @param bytes     The bytes to write in this file
         * @param fileType  The file type for this
         * @param callback  Receives the result of the write
         */
        public final void writeAssetFile(String eventName, UWThemeAssetType type, byte[] bytes, String fileType, DownloadCallback callback) {
            if (cancelled) {
                return;
            }

            if (!UWThemeManager.getInstance().hasStoragePermission()) {
                callback.onComplete(false, false, null);
                return;
            }

            // Get the theme directory for this asset
            File directory = new File(themesDir, eventName);
            if (UWThemeManager.getInstance().ensureDirectory(directory)) {
                //Define the target file
                String targetFileName = type.name().toLowerCase() + "." + fileType;
                File targetFile = new File(directory, targetFileName);

                //Check if we need to write this file (if the file size is identical, we don't even bother)
                boolean shouldWrite = !targetFile.exists() || targetFile.length() != (bytes.length);
                if (shouldWrite) {
                    //Create the file if it doesn't exist
                    boolean result;
                    result = targetFile.exists();
                    try {
                        if (!targetFile.exists()) {
                            //Make the file and open an stream
                            result = targetFile.createNewFile();
                        }

                        //Check if we can create this file and are permitted
                        if (result) {
                            //Open the file and write the bytes to the file
                            try (FileOutputStream outputStream = new FileOutputStream(targetFile)) {
                                outputStream.write(bytes);
                                outputStream.flush();
                                outputStream.close();
                            }
                            result = true;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        result = false;
                    }

                    callback.onComplete(result, result, result ? eventName + "/" + targetFileName : null);
                } else {
                    //This asset is already in place, we reuse this
                    callback.onComplete(true, true, eventName + "/" + targetFileName);
                }
            } else {
                //We have no directory where we can store this, so we cant write
                callback.onComplete(false, false, null);
            }
        }

        /**
         * A callback for finishing writing or writing issues for the downloaded assets
         */
        public interface DownloadCallback {
            /**
             * Called whenever the asset was (not) written to a file
             *
             * @param saved      True if the asset was saved or existing
             * @param validUrls  True if the asset is correctly saved
             * @param remotePath The path of the asset within the themes directory
             */
            void onComplete(boolean saved, boolean validUrls, String remotePath);
        }
    }
}
