package Z5;

import androidx.work.Data;

/**
 * The outcome of a content update, handed to WorkManager as the worker's output data.
 */
public interface SqlSink {
    Data getData();
}
