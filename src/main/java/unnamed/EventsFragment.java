/*
 * Shows events in a RecyclerView. The fragment passes itself to a ListAdapterController and
 * supplies item comparison, view type and row view holders through its overrides. onViewCreated
 * builds the loading indicator, divider decoration, vertical layout manager and adapter, then
 * observes the repository's allEvents with a ViewUpdateDispatcher. onResume either posts a
 * HideControlsTask to the view or, when there is no view, calls loadSubscriptions.
 * loadSubscriptions dismisses the indicator when visible and requests me/subscription with GET
 * through PassportClient.
 */
package unnamed;

import com.syvinor.uwcore.base.fragments.UWBaseFragment;
import com.syvinor.uwcore.adapters.SectionedAdapter;
import com.syvinor.uwcore.requests.UWURLRequestMethod;
import com.syvinor.uwcore.ui.indicator.UWActivityIndicator;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.R;
import com.syvinor.databinding.FragmentEventsBinding;
import com.syvinor.databinding.LvItemEventBinding;

import java.util.ArrayList;
import java.util.List;

public class EventsFragment extends UWBaseFragment<FragmentEventsBinding> implements FilterSheetListener {
    public static final int DEFAULT_VALUE = 0;

    public ListAdapterController adapter;
    public List items = new ArrayList<>();
    public UWActivityIndicator loadingDialog = null;
    public RecyclerView recyclerView;
    public final EventHandler refreshCallback = new EventHandler(this);

    public final void loadSubscriptions() {
        if (isVisible()) {
            // loadingDialog is only assigned in onViewCreated once a context exists, so this
            // relies on that having run.
            this.loadingDialog.dismiss();
        }
        SubscriptionsCallback subscriptionsCallback = new SubscriptionsCallback(this);
        if (!PassportClient.getInstance().hasAccessToken()) {
            // Without an access token no request is sent; the callback is handed null instead of a
            // response.
            subscriptionsCallback.deliver(null);
            return;
        }
        PassportClient.getInstance().requestAuthorized("me/subscription", null, UWURLRequestMethod.GET, subscriptionsCallback);
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public final Object getPayload(BoundItem item) {
        return null;
    }

    @Override
    public final boolean areItemsSame(Object first, Object second) {
        // Both items are cast to EventRow, so any other item type in the list throws
        // ClassCastException.
        return ((EventRow) first).equals((EventRow) second);
    }

    @Override
    public final int getItemViewType(int position) {
        return 0;
    }

    @Override
    public final RecyclerViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // false leaves the row unattached; the RecyclerView adds it to the parent itself.
        return new BindingItemViewHolder(LvItemEventBinding.inflate(layoutInflater, viewGroup, false), this);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.bindingClass = FragmentEventsBinding.class;
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (getView() != null) {
            // Posting defers the task until the view's message queue runs it, after this resume
            // pass.
            getView().post(new HideControlsTask(this, 6));
        } else {
            loadSubscriptions();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        this.recyclerView = this.binding.list;
        if (getContext() == null) {
            return;
        }
        Context context = getContext();
        ProgressDialogBuilder progressDialogBuilder = new ProgressDialogBuilder(context);
        progressDialogBuilder.icon = getContext().getDrawable(R.drawable.ic_ultra_logo_icon_black_24dp);
        progressDialogBuilder.message = getString(R.string.loading_message_events);
        this.loadingDialog = progressDialogBuilder.build();
        // The indicator is attached to the activity's root decor view, so it overlays the whole
        // window rather than just this fragment.
        this.loadingDialog.attachTo((ViewGroup) getActivity().getWindow().getDecorView().getRootView());
        this.recyclerView.addItemDecoration(new SectionedAdapter.DividerDecoration(getResources().getDimensionPixelSize(R.dimen.lv_divider_height), 0));
        this.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        this.adapter = new ListAdapterController(this);
        this.recyclerView.setAdapter(this.adapter);
        UserEventRepository repository = UserEventRepository.instance;
        if (repository != null) {
            // Observation is tied to the view lifecycle, so updates stop when the view is
            // destroyed.
            repository.allEvents.observe(getViewLifecycleOwner(), new ViewUpdateDispatcher(this, 7));
        } else {
            // Without a repository instance the list is never populated; only an error is logged.
            UWLogger.error("Make sure to call UWPreferencesManager.create from your custom application");
        }
    }

    @Override
    public final void initViews() {
    }
}
