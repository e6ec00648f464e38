/*
 * News list screen built on UWBaseFragment with a FragmentNewsListBinding. onViewCreated caches
 * the header, list, notice and refresh views from the binding. When a context exists, it also sets
 * up a vertical RecyclerView whose scroll listener shares the fragment's ImageLoader. It then
 * observes the app theme data and, if UserEventRepository is initialised, the news live data, both
 * through StageUiConsumer. handleEvent either marks a deep link processed or parks it in deepLink
 * until a view model with items is available and the fragment is user-visible.
 */
package unnamed;

import com.syvinor.uwcore.base.fragments.UWBaseFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syvinor.databinding.FragmentNewsListBinding;
import com.syvinor.databinding.LvItemNewsBinding;
import com.syvinor.objects.UWNewsItem;
import com.syvinor.uwcore.images.ImageLoader;
import com.syvinor.uwcore.images.ImageScrollListener;

import java.util.LinkedList;

import kotlin.coroutines.CoroutineContext;

public class NewsListFragment extends UWBaseFragment<FragmentNewsListBinding> implements FilterSheetListener {
    public static final int DEFAULT_ID = 0;
    /**
     * Created in onViewCreated, and only when a context is present.
     */
    public WrappedHolder listener2;
    public final LinkedList pendingItems = new LinkedList<>();
    public AppCompatTextView headerTitleView;
    public ImageView headerImageView;
    /**
     * The deep link held back by handleEvent while the list cannot act on it. A later deferred
     * link overwrites an earlier one.
     */
    public DeepLink deepLink;
    /**
     * handleEvent treats null, or a state with no items, as not ready.
     */
    public ListAdapterController viewModel;
    public ImageLoader adapter;
    public TextView noticeView;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    @Override
    public final int getLayoutId() {
        return 1;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Set before delegating, so the base onCreateView that runs next already sees this binding
        // class.
        bindingClass = FragmentNewsListBinding.class;
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        final FragmentNewsListBinding fragmentNewsListBinding = binding;
        RelativeLayout headerContainer = fragmentNewsListBinding.headerContainer;
        headerImageView = fragmentNewsListBinding.headerImageView;
        headerTitleView = fragmentNewsListBinding.headerTitleView;
        recyclerView = fragmentNewsListBinding.list;
        noticeView = fragmentNewsListBinding.newsNoticeTextView;
        refreshLayout = fragmentNewsListBinding.newsRefreshLayout;
        // Without a context, none of the list, theme or news setup happens, so the views stay
        // cached but unconfigured.
        if (getContext() != null) {
            this.adapter = new ImageLoader(getContext());
            getContext();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setHasFixedSize(false);
            // The same ImageLoader instance is handed to the scroll listener, so scrolling and
            // image loading work on one loader.
            recyclerView.addOnScrollListener(new ImageScrollListener(adapter));
            AppContainer.Companion appState = AppContainer.Companion;
            MutableLiveData uwThemeInstance = AppContainer.getInstance().themeData;
            uwThemeInstance.observe(getViewLifecycleOwner(), new StageUiConsumer(this, 0));
            this.listener2 = new WrappedHolder(this);
            // If the repository singleton is absent, the news data is never observed. An error is
            // logged and the list gets no source.
            if (UserEventRepository.instance != null) {
                // Loads while the list is observed, on the main thread's immediate dispatcher
                // under a supervisor job, so a failing load does not cancel anything else.
                LiveData liveData = NewsListLoader.liveData();
                // Both observers are bound to this fragment's view lifecycle.
                liveData.observe(getViewLifecycleOwner(), new StageUiConsumer(this, 1));
            } else {
                UWLogger.error("Make sure to call UWPreferencesManager.create from your custom application");
            }
        }
    }

    @Override
    public final String getScreenName() {
        return "news";
    }

    @Override
    public final int getItemViewType(int position) {
        // Every position reports the same view type, so every row comes from createViewHolder's
        // LvItemNewsBinding layout.
        return 1;
    }

    @Override
    public final BindingItemViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The row is inflated without attaching to the parent, and the holder also receives this
        // fragment.
        return new BindingItemViewHolder(LvItemNewsBinding.inflate(layoutInflater, viewGroup, false), this);
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final boolean areItemsSame(Object first, Object second) {
        UWNewsItem firstItem = (UWNewsItem) first;
        UWNewsItem secondItem = (UWNewsItem) second;
        return false;
    }

    @Override
    public final Object getPayload(BoundItem item) {
        return null;
    }

    @Override
    public final void handleEvent(LoadRequest request, DeepLink deepLink) {
        ListAdapterController viewModel = this.viewModel;
        // The null check runs first, so getState is never called on a missing view model.
        if (viewModel == null || viewModel.getState().items.isEmpty() || !getUserVisibleHint()) {
            this.deepLink = deepLink;
            return;
        }
        LoadRequest.getInstance();
        // Only reached when the list has items and is visible, so the link is flagged processed
        // straight away instead of being stored.
        deepLink.processed = true;
    }
}
