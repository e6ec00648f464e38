package updates;

import androidx.work.Data;

import Z5.SqlSink;

/**
 * Why a content update did not complete: a code (-1 no answer, 400 nothing to store, 401 rows
 * that could not be stored, 800 cancelled) and its message.
 */
public class UpdateResult implements SqlSink {
    public final int code;
    public final String message;

    public UpdateResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public Data getData() {
        return new Data.Builder().putInt("code", code).putString("message", message).build();
    }
}
