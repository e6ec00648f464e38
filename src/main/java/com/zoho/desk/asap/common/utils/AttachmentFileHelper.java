/*
 * Manages attachment files in a fixed "zoho_desk_asap_attachments" folder inside the app's
 * internal files directory. saveStreamToFile writes a stream into that folder. getAttachmentPath
 * builds the path where a saved file is expected, joining its two parts with joinWithUnderscore.
 * copyToUri copies a saved file out to a content URI opened through the ContentResolver.
 * buildZipFileName names an archive from the app label and a timestamp. The writing methods catch
 * every exception, so callers get no error signal and must check the result on disk themselves.
 */
package com.zoho.desk.asap.common.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class AttachmentFileHelper {

    public final Context context;

    public AttachmentFileHelper(Context context) {
        this.context = context;
    }

    public String getAttachmentsDirectory() {
        // Builds the same folder path that saveStreamToFile creates, so both must keep the same
        // folder name.
        return context.getFilesDir().toString() + File.separator + "zoho_desk_asap_attachments";
    }

    /**
     * Takes ownership of inputStream and always closes it, whether the copy succeeds or fails.
     */
    public void saveStreamToFile(String fileName, InputStream inputStream) {

        File directory = new File(context.getFilesDir(), "zoho_desk_asap_attachments");
        if (!directory.exists()) {
            directory.mkdir();
        }

        // fileName is used as given, so to be found by getAttachmentPath it must already be the
        // underscore-joined name.
        File outPutFile = new File(directory, fileName);
        FileOutputStream outputStream = null;

        try {
            // FileOutputStream truncates the file, so an existing file with the same name is
            // overwritten rather than appended to.
            outPutFile.createNewFile();
            byte[] buffer = new byte[4096];
            URLConnection.guessContentTypeFromStream(inputStream);
            outputStream = new FileOutputStream(outPutFile);
            int read;

            // Copies in 4096-byte chunks until read returns -1, writing only the bytes actually
            // read on each pass.
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }

            outputStream.flush();
        } catch (Exception ignored) {
            // Removes a partly written file so that a failed save leaves nothing at the path.
            outPutFile.delete();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    public String getAttachmentPath(String filePath, String fileName) {

        // For example, ("42", "a.png") resolves to <filesDir>/zoho_desk_asap_attachments/42_a.png.
        return context.getFilesDir().toString() + File.separator + "zoho_desk_asap_attachments" +
                File.separator + joinWithUnderscore(filePath, fileName);
    }

    public static String joinWithUnderscore(String a, String b) {
        // Plain concatenation with no escaping: ("a_b", "c") and ("a", "b_c") both give "a_b_c".
        return a + "_" + b;
    }

    public static String buildZipFileName(Context context, Locale locale) {
         // The day field is not zero-padded, so the 5th gives one digit where the 15th gives two.
         String FORMAT = "yyyyMMd_HHmmss";
            // Stays "Unknown" if the label lookup throws, which keeps the method from failing.
            String appName = "Unknown"; // Default name in case of failure

            try {
                // Get the app name
                appName = context.getString(context.getApplicationInfo().labelRes);
            } catch (Exception e) {
            }

            // Get the current timestamp
            String timestamp = new SimpleDateFormat(FORMAT, locale).format(new Date());

            // Generate zip file name
            return appName + timestamp + ".zip";
        }
    /**
     * Opens the destination in "w" mode and writes the whole source file in one array sized to the
     * file's length.
     */
    public void copyToUri(Uri destFileUri, String srcFilePath) {
        ParcelFileDescriptor parcelFileDescriptor = null;
        DataInputStream dis = null;
        DataOutputStream dos = null;
        try {
            ContentResolver resolver = context.getContentResolver();

            parcelFileDescriptor = resolver.openFileDescriptor(destFileUri, "w");

            File srcFile = new File(srcFilePath);
            dis = new DataInputStream(new FileInputStream(srcFilePath));
            byte[] data = new byte[(int) srcFile.length()];
            dos = new DataOutputStream(new FileOutputStream(parcelFileDescriptor != null ? parcelFileDescriptor.getFileDescriptor() : null));


            dis.read(data);
            dos.write(data);
            dos.flush();

            // The finally block closes these again through closeQuietly, which also covers the
            // path where an exception skips these lines.
            dis.close();
            dos.close();
        } catch (Exception ignored) {
        } finally {
            closeQuietly(dis);
            closeQuietly(dos);
            // The descriptor is closed last, after the stream that wraps its FileDescriptor.
            closeQuietly(parcelFileDescriptor);
        }
    }

    /**
     * Ignores null and swallows IOException and RuntimeException, so cleanup never throws.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException | RuntimeException e) {
            }
        }
    }
}
