/*
 * OkHttp request body that streams a file to the sink in 8192-byte chunks while reporting upload
 * percentage to an UploadAttachmentCallback. The content type comes from the MultipartBody given
 * at construction. Progress is reported when the bytes already written reach the next fifth of the
 * file length, and a final 100 is reported once the stream ends. A failure of any kind, checked or
 * not, is rethrown unchanged.
 */
package com.zoho.desk.asap.api.util;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.io.File;
import java.io.FileInputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.internal.Util;
import okio.BufferedSink;

public final class FileUploadRequestBody extends RequestBody {
    public final File file;
    public final MultipartBody mediaType;
    public final ZDPortalCallback.UploadAttachmentCallback progressCallback;

    public FileUploadRequestBody(File file, MultipartBody eg5Var, ZDPortalCallback.UploadAttachmentCallback uploadAttachmentCallback) {
        this.file = file;
        this.mediaType = eg5Var;
        this.progressCallback = uploadAttachmentCallback;
    }

    @Override
    public final MediaType contentType() {
        return this.mediaType.contentType();
    }

    @Override
    public final void writeTo(BufferedSink sink) {
        try {
            File file = this.file;
            // Length and counters are doubles so the percentage division is not truncated; an
            // empty file hits end of stream on the first read and reports only 100.
            double length = file.length();
            byte[] buffer = new byte[8192];
            FileInputStream fileInputStream = new FileInputStream(file);
            try {
                double bytesWritten = 0.0d;
                double totalLength = length;
                // i is the number of thresholds passed so far; threshold i sits at i fifths of the
                // length. Example with a 10,000-byte file: the first chunk reports 0% (0 >= 0),
                // the second reports 81.92% (8192 >= 2000), and end of stream reports 100.
                int i = 0;
                while (true) {
                    int read = fileInputStream.read(buffer);
                    ZDPortalCallback.UploadAttachmentCallback uploadAttachmentCallback = this.progressCallback;
                    if (read == -1) {
                        uploadAttachmentCallback.attachProgress(100.0f);
                        break;
                    }
                    // Progress is reported about every fifth of the file
                    if (bytesWritten >= (totalLength / 5.0d) * i) {
                        // i rises by only one per chunk, so a chunk that crosses several
                        // thresholds still yields a single report.
                        i++;
                        uploadAttachmentCallback.attachProgress((float) ((bytesWritten / totalLength) * 100.0d));
                    }
                    bytesWritten += read;
                    sink.write(buffer, 0, read);
                }
            } catch (Throwable th) {
                // Closing quietly keeps a close error from replacing the original throwable, which
                // is then rethrown.
                Util.closeQuietly(fileInputStream);
                throw th;
            }
            fileInputStream.close();
        } catch (Throwable th) {
            // The helper itself throws; the throw here only ends the method, since the helper
            // never returns.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable object is thrown as is,
        // with no wrapping.
        throw (T) thrown;
    }
}
