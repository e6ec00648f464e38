/*
 * Contract for loading data at a Glide priority and reporting it to a callback, with cleanup,
 * cancel and data-type queries.
 */
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher.DataCallback;

public interface DataFetcher {

    void loadData(
            Priority priority,
            DataCallback callback);
    void cleanup();
    void cancel();

    Class getDataClass();
    DataSource getDataSource();
}
