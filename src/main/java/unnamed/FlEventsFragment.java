/*
 * Lets the user pick up to ten events from a list and continue onboarding with them. onViewCreated
 * binds the views, wires the three buttons and observes the repository's events. initViews enables
 * next and builds or refreshes the adapter once events exist. Selected row positions live in
 * selectedIds; bindItemView colours rows from it and onItemClick toggles entries. onNextClicked
 * turns the sorted positions into events, stores them in OnboardingState, then pushes the
 * main-event screen or, for a single event, saves it as current and pushes push settings.
 */
package unnamed;

import com.syvinor.uwcore.base.fragments.UWBaseFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.R;
import com.syvinor.databinding.FragmentFlEventsBinding;
import com.syvinor.uwcore.adapters.SectionedAdapter;
import com.syvinor.uwcore.ktx.objects.UWAppEvent;
import com.syvinor.uwcore.ui.buttons.UWButton;
import com.syvinor.uwcore.ui.buttons.UWImageButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlinx.serialization.SerializationException;

/**
 * Acts as both the adapter's item binder and the recycler click listener, so SectionedAdapter and
 * RecyclerHelper call back into this fragment.
 */
public class FlEventsFragment extends UWBaseFragment<FragmentFlEventsBinding> implements SectionedAdapter.HeaderBinder, RecyclerHelper.HelperListener {
    public static final int DEFAULT_POSITION = 0;
    public SectionedAdapter adapter;
    public RecyclerView eventList;
    /**
     * Stays null until assigned; getItemCount treats null as an empty list.
     */
    public List events;
    public UWImageButton refreshButton;
    /**
     * Holds boxed row positions of the selected events, at most ten, in click order until
     * onNextClicked sorts them.
     */
    public final ArrayList selectedIds = new ArrayList();
    public UWButton nextButton = null;
    public UWImageButton backButton = null;
    public ProgressBar progressBar = null;

    /**
     * Creates the adapter and divider only on the first call, when the list has no adapter yet;
     * later calls just notify the existing adapter. Nothing happens while the fragment has no
     * context.
     */
    public final void refreshList() {
        if (getContext() == null) {
            return;
        }
        if (this.eventList.getAdapter() != null) {
            this.adapter.notifyDataSetChanged();
            return;
        }
        // The adapter binds the single view id text1 in each row of the event item layout.
        this.adapter = new SectionedAdapter(R.layout.lv_item_fl_event, new int[]{android.R.id.text1}, this, null);
        this.eventList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        this.eventList.setAdapter(this.adapter);
    }

    @Override
    public final void bindItemView(SectionedAdapter.ChildViewHolder viewHolderGroup, SectionedAdapter.ChildPosition itemInfo) {
        int row = itemInfo.row;
        Integer boxedRow = row;
        TextView textView = (TextView) viewHolderGroup.findViewById(android.R.id.text1);
        if (textView != null) {
            // Rows outside the current events are left with whatever text the recycled view
            // already had.
            if (row >= 0 && row < this.events.size()) {
                textView.setText(((UWAppEvent) this.events.get(row)).getTitle());
            }
            View view = viewHolderGroup.itemView;
            if (view == null || getActivity() == null) {
                return;
            }
            // The background is set in both branches because a recycled view may still carry
            // another row's highlight.
            if (this.selectedIds.contains(boxedRow)) {
                view.setBackgroundColor(getActivity().getColor(R.color.levelColorPlatinum));
            } else {
                view.setBackgroundColor(getActivity().getColor(android.R.color.transparent));
            }
        }
    }

    @Override
    public final int getItemCount(SectionedAdapter adapter, int section) {
        List list = this.events;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public final void onDestroyView() {
        // Removes the click helper that onViewCreated attached before the base class tears down
        // the view.
        RecyclerHelper.detach(this.eventList);
        super.onDestroyView();
    }

    @Override
    public final void onItemClick(RecyclerView parent, SectionedAdapter.ChildPosition itemInfo, View view) {
        if (getActivity() == null) {
            return;
        }
        int row = itemInfo.row;
        Integer boxedRow = Integer.valueOf(row);
        ArrayList selectedIds = this.selectedIds;
        if (selectedIds.contains(boxedRow)) {
            // Boxed so that remove takes out the value row rather than the element at index row.
            selectedIds.remove(Integer.valueOf(row));
            view.setBackgroundColor(getActivity().getColor(android.R.color.transparent));
        } else if (selectedIds.size() == 10) {
            String message = getString(R.string.note_max_other_events_reached);
            if (getActivity() == null) {
                return;
            }
            View contentView = ((BaseActivity) getActivity()).findViewById(android.R.id.content);
            if (contentView == null) {
                return;
            }
            BaseActivity.showMessage(contentView, null, message, null, null, null);
        } else {
            view.setBackgroundColor(getActivity().getColor(R.color.levelColorPlatinum));
            selectedIds.add(Integer.valueOf(row));
        }
    }

    @Override
    public final void initViews() {
        // Only a non-null, non-empty list enables next and builds the list; an empty one leaves
        // the screen unchanged.
        List list = this.events;
        if (list != null) {
            if (!list.isEmpty()) {
                UWButton button = this.nextButton;
                if (button != null) {
                    button.setEnabled(true);
                }
                ProgressBar progressBar = this.progressBar;
                if (progressBar != null) {
                    // The spinner is hidden once events exist.
                    progressBar.setVisibility(View.GONE);
                }
                try {
                    // A NullPointerException thrown by refreshList is swallowed, so initViews
                    // never fails on it.
                    refreshList();
                } catch (NullPointerException unused) {
                }
            }
        }
    }

    /**
     * Pops the last fragment; only when a manager exists, nothing was popped and an activity is
     * attached does it finish the activity.
     */
    public void onBackClicked(View view) {
        FragmentStackHelper fragmentStackHelper = this.manager;
        if (fragmentStackHelper == null || fragmentStackHelper.popLastFragment() || getActivity() == null) {
            return;
        }
        getActivity().finish();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The binding class is set before delegating, so the base onCreateView can use it;
        // onViewCreated later reads the binding's fields.
        this.bindingClass = FragmentFlEventsBinding.class;
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    public void onNextClicked(View view) {
        ArrayList selectedIds = this.selectedIds;
        if (selectedIds.isEmpty()) {
            String message = getString(R.string.note_no_event_selected);
            if (getActivity() == null) {
                return;
            }
            View contentView = ((BaseActivity) getActivity()).findViewById(android.R.id.content);
            if (contentView == null) {
                return;
            }
            BaseActivity.showMessage(contentView, null, message, null, null, null);
            return;
        }
        // Sorting puts the chosen events in list order, so clicking rows 5 then 2 yields events 2
        // then 5; the sort reorders selectedIds itself.
        Collections.sort(selectedIds);
        ArrayList selectedEvents = new ArrayList();
        for (Integer position : (ArrayList<Integer>) selectedIds) {
            selectedEvents.add((UWAppEvent) this.events.get(position.intValue()));
        }
        // The selection is stored even when there is no manager to navigate with.
        OnboardingState.getInstance().selectedEvents = selectedEvents;
        if (this.manager == null) {
            return;
        }
        // Two or more selections push FlCurrentEventFragment with uniqueId 1; exactly one
        // selection skips that screen.
        if (selectedIds.size() != 1) {
            FragmentStackHelper fragmentStackHelper = this.manager;
            Bundle bundle = BundleUtils.intBundle("uniqueId", 1);
            Fragment fragment = new FlCurrentEventFragment();
            fragment.setArguments(bundle);
            fragmentStackHelper.pushFragment(fragment, getString(R.string.title_fl_main_event), getString(R.string.fragment_title_fl_main_event));
            return;
        }
        // With one selection the event becomes current in OnboardingState and in the app container
        // before it is saved through the repository.
        UWAppEvent event = (UWAppEvent) this.events.get(((Integer) selectedIds.get(0)).intValue());
        OnboardingState.getInstance().currentEvent = event;
        // Without the repository singleton the error is reported and no screen is pushed.
        if (UserEventRepository.instance == null) {
            ErrorReporter.report("Make sure to call UWPreferencesManager.create from your custom application");
            return;
        }
        AppContainerEvents.setEvent(AppContainer.getInstance(), event);
        try {
            if (false) {
                throw (IllegalStateException) null;
            }
            AppEventHolder eventStore = UserEventRepository.instance;
            if (eventStore == null) {
                throw new NullPointerException("Make sure to call UWPreferencesManager.create from your custom application");
            }
            eventStore.updateCurrentEvent(event);
            FragmentStackHelper fragmentStackHelper = this.manager;
            Bundle bundle = new Bundle();
            bundle.putInt("uniqueId", 1);
            Fragment fragment = new PushSettingsFragment();
            fragment.setArguments(bundle);
            fragmentStackHelper.pushFragment(fragment, getString(R.string.title_fl_push), getString(R.string.fragment_title_fl_push));
            return;
        } catch (SerializationException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void onRefreshClicked(View view) {
        // Shows progress and hides refresh until new events arrive through the observer.
        this.progressBar.setVisibility(View.VISIBLE);
        this.refreshButton.setVisibility(View.GONE);
        // The refresh is launched as a coroutine on the repository running EventsRefreshBlock;
        // without the repository the spinner stays visible and the error is reported.
        UserEventRepository repository = UserEventRepository.instance;
        if (repository != null) {
            CoroutineBuildersKt.launch(repository, null, null, new EventsRefreshBlock(repository, null), 3);
            return;
        }
        ErrorReporter.report("Make sure to call UWPreferencesManager.create from your custom application");
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        FragmentFlEventsBinding fragmentFlEventsBinding = this.binding;
        // Views come from the binding, so this needs the binding that onCreateView set up.
        this.eventList = fragmentFlEventsBinding.list;
        this.nextButton = fragmentFlEventsBinding.flNextButton;
        this.backButton = fragmentFlEventsBinding.flButtonBack;
        this.refreshButton = fragmentFlEventsBinding.flButtonRefresh;
        this.progressBar = fragmentFlEventsBinding.flProgressBar;
        // Each button gets its own FlEventsClickHandler index: 0 for refresh, 1 for back and 2 for
        // next.
        this.refreshButton.setOnClickListener(new FlEventsClickHandler(this, 0));
        this.backButton.setOnClickListener(new FlEventsClickHandler(this, 1));
        this.nextButton.setOnClickListener(new FlEventsClickHandler(this, 2));
        // Back is hidden when the passport client already holds an access token.
        if (PassportClient.getInstance().hasAccessToken()) {
            this.backButton.setVisibility(View.GONE);
        }
        this.eventList.setLayoutManager(new LinearLayoutManager(getContext()));
        this.eventList.setHasFixedSize(true);
        // Registers this fragment as the click listener, which onDestroyView later detaches.
        RecyclerHelper.attach(this.eventList).listener = this;
        UserEventRepository repository = UserEventRepository.instance;
        if (repository != null) {
            // Observes allEvents with the view's lifecycle owner through ViewUpdateDispatcher;
            // without the repository singleton only the error is reported.
            repository.allEvents.observe(getViewLifecycleOwner(), new ViewUpdateDispatcher(this, 4));
            return;
        }
        ErrorReporter.report("Make sure to call UWPreferencesManager.create from your custom application");
    }
}
