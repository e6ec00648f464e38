/*
 * An onboarding screen where the user picks one event from the events chosen earlier.
 * onViewCreated wires up the buttons, loads OnboardingState.selectedEvents and makes this fragment
 * the picker's data source. onNextClicked stores the picked event in OnboardingState, AppContainer
 * and UserEventRepository, then pushes PushSettingsFragment. The back button pops the fragment
 * stack.
 */
package unnamed;

import com.syvinor.uwcore.base.fragments.UWBaseFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.R;
import com.syvinor.databinding.FragmentFlCurrentEventBinding;
import com.syvinor.uwcore.ktx.objects.UWAppEvent;
import com.syvinor.uwcore.ui.picker.UWExtendedPickerView;
import com.syvinor.uwcore.ui.picker.internal.UWLinkedRecylerView;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.SerializationException;

/**
 * Serves as the picker's data source, so row counts and titles come from the events field.
 */
public class FlCurrentEventFragment extends UWBaseFragment<FragmentFlCurrentEventBinding> implements ExtendedPickerDataSource {
    public UWExtendedPickerView eventSelector;
    /**
     * Stays null until onViewCreated, and the row callbacks must handle that.
     */
    public List events;

    @Override
    public final void initViews() {
    }

    public void onBackClicked(View view) {
        FragmentStackHelper fragmentStackHelper = this.manager;
        // With no fragment stack helper attached, back does nothing.
        if (fragmentStackHelper != null) {
            fragmentStackHelper.popLastFragment();
        }
    }

    public void onNextClicked(View view) {
        int currentSelectedIndex = this.eventSelector.getCurrentSelectedIndex();
        // -1 means no row is selected; in that case, or with no manager attached, the click is
        // ignored.
        if (currentSelectedIndex != -1 && this.manager != null) {
            UWAppEvent event = (UWAppEvent) this.events.get(currentSelectedIndex);
            // OnboardingState is updated before the repository check, so it keeps the choice even
            // when the check below fails.
            OnboardingState.getInstance().currentEvent = event;
            // Without a repository the event is not saved elsewhere and no navigation happens; the
            // failure is logged instead.
            if (UserEventRepository.instance != null) {
                AppContainerEvents.setEvent(AppContainer.getInstance(), event);
                try {
                    // lets the catch clause below compile
                    if (false) {
                        throw (SerializationException) null;
                    }
                    AppEventHolder store = UserEventRepository.instance;
                    if (store == null) {
                        throw new NullPointerException("Make sure to call UWPreferencesManager.create from your custom application");
                    }
                    // A SerializationException while saving is swallowed, so navigation still goes
                    // ahead.
                    store.updateCurrentEvent(event);
                } catch (SerializationException ignored) {
                }
                FragmentStackHelper fragmentStackHelper = this.manager;
                // The next fragment receives an int argument under the key "uniqueId" with value
                // 1.
                Bundle arguments = BundleUtils.intBundle("uniqueId", 1);
                Fragment fragment = new PushSettingsFragment();
                fragment.setArguments(arguments);
                // The pushed fragment is given two localized strings from resources.
                fragmentStackHelper.pushFragment(fragment, getString(R.string.title_fl_push), getString(R.string.fragment_title_fl_push));
                return;
            }
            UWLogger.fail("Make sure to call UWPreferencesManager.create from your custom application");
        }
    }

    @Override
    public final int getRowCount(UWExtendedPickerView picker, int component) {
        // Returns 0 while events is still null, so the picker shows no rows before onViewCreated
        // has run.
        return this.events == null ? 0 : this.events.size();
    }

    @Override
    public final String getRowTitle(UWExtendedPickerView picker, int component, int row) {
        // row must lie within the range that getRowCount reported.
        return ((UWAppEvent) this.events.get(row)).getTitle();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Chooses the binding type before the base class creates the view.
        this.bindingClass = FragmentFlCurrentEventBinding.class;
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        this.eventSelector = this.binding.flEventSelector;
        // Both buttons share one listener class, and only the second argument tells them apart.
        this.binding.flNextButton.setOnClickListener(new FlCurrentEventClickListener(this, 0));
        this.binding.flButtonBack.setOnClickListener(new FlCurrentEventClickListener(this, 1));
        // Loaded before setDataSource, so any row query that call triggers sees the list instead
        // of getting zero rows from null.
        this.events = OnboardingState.getInstance().selectedEvents;
        this.eventSelector.setDataSource(this);
        // Walks each component's view map and refreshes its middle table and every linked view, so
        // the rows show the events that were just loaded.
        for (Map map : (Collection<Map>) (Collection) this.eventSelector.componentViews.values()) {
            if (map.get("middleTableView") != null) {
                UWLinkedRecylerView middleTableView = (UWLinkedRecylerView) map.get("middleTableView");
                // A middle table that has no adapter yet is skipped.
                if (!(middleTableView == null || middleTableView.getAdapter() == null)) {
                    middleTableView.getAdapter().notifyDataSetChanged();
                    for (RecyclerView recyclerView : (Collection<RecyclerView>) middleTableView.linkedViews.values()) {
                        if (recyclerView.getAdapter() == null) {
                            // A linked view without an adapter is skipped; the later ones are
                            // still refreshed.
                            continue;
                        }
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
