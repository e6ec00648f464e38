/*
 * Tries a list of fetchers one after another and passes itself as the callback to each. The first
 * non-null data goes to the outer callback, while a failure or a null result moves on to the next
 * fetcher. Failures collect in a list taken from the pool and handed back in cleanup. Once the
 * last fetcher fails, all failures are reported together in one GlideException. The data class and
 * data source always come from the first fetcher.
 */
package unnamed;

import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class FallbackDataFetcher implements DataFetcher, DataFetcherCallback {
   public final ArrayList fetchers;
   public final ListPool pool;
   /**
    * Index of the fetcher currently loading. It only grows, from 0 up to size - 1.
    */
   public int currentIndex;
   public Priority priority;
   public DataFetcherCallback callback;
   public List exceptions;
   public boolean cancelled;

   public FallbackDataFetcher(ArrayList fetchers, ListPool pool) {
      this.pool = pool;
      if (fetchers.isEmpty()) {
         IllegalStateHelper.throwIllegalArgument("Must not be empty.");
         throw null;
      } else {
         this.fetchers = fetchers;
         this.currentIndex = 0;
      }
   }

   @Override
   public final Class getDataClass() {
      return ((DataFetcher)this.fetchers.get(0)).getDataClass();
   }

   @Override
   public final void cleanup() {
      List pending = this.exceptions;
      if (pending != null) {
         this.pool.release(pending);
      }

      this.exceptions = null;
      Iterator iterator = this.fetchers.iterator();

      while(iterator.hasNext()) {
         DataFetcher fetcher = (DataFetcher)iterator.next();
         fetcher.cleanup();
      }

   }

   @Override
   public final DataSource getDataSource() {
      return ((DataFetcher)this.fetchers.get(0)).getDataSource();
   }

   @Override
   public final void cancel() {
      this.cancelled = true;
      Iterator iterator = this.fetchers.iterator();

      while(iterator.hasNext()) {
         DataFetcher fetcher = (DataFetcher)iterator.next();
         fetcher.cancel();
      }

   }

   @Override
   public final void loadData(Priority priority, DataFetcherCallback callback) {
      this.priority = priority;
      this.callback = callback;
      // The list is kept across the repeated loadData calls made by fetchNext, so earlier failures
      // are not lost.
      if (this.exceptions == null) {
         this.exceptions = (List)this.pool.acquire();
      }
      ((DataFetcher)this.fetchers.get(this.currentIndex)).loadData(priority, (DataFetcherCallback)this);
      // If a cancel arrived before or during the inner start, it is passed again to every fetcher,
      // including the one just started.
      if (this.cancelled) {
         this.cancel();
      }

   }

   @Override
   public final void onDataReady(Object data) {
      // Null data counts as a miss, not as a failure, so no exception is recorded for it.
      if (data != null) {
         this.callback.onDataReady(data);
      } else {
         this.fetchNext();
      }
   }

   @Override
   public final void onLoadFailed(Exception e) {
      List failures = this.exceptions;
      // A failure can only be recorded after loadData has taken a list from the pool.
      AppDatabaseHolder.checkNotNull(failures, "Argument must not be null");
      failures.add(e);
      this.fetchNext();
   }

   // Moves on to the next fetcher, or reports all collected failures once none is left.
   public final void fetchNext() {
      if (!this.cancelled) {
         // With three fetchers, the index moves 0, 1, 2. A failure at index 2 reports all
         // collected failures instead of advancing.
         if (this.currentIndex < this.fetchers.size() - 1) {
            ++this.currentIndex;
            this.loadData(this.priority, this.callback);
         } else {
            AppDatabaseHolder.requireNonNull(this.exceptions);
            DataFetcherCallback target = this.callback;
            String message = "Fetch failed";
            List failures = this.exceptions;
            // The copy keeps the reported failures apart from the pooled list that cleanup hands
            // back to the pool.
            List copy = new ArrayList((Collection)failures);
            target.onLoadFailed(new GlideException(message, copy));
         }

      }
   }
}
