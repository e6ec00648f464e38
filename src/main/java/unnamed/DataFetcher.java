package unnamed;

import com.bumptech.glide.Priority;

public interface DataFetcher {

    void loadData(
            Priority priority,
            DataCallback callback);
    void cleanup();
    void cancel();

    Class getDataClass();
    DataSource getDataSource();
}
