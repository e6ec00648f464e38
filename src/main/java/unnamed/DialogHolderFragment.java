package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.syvinor.UWTabHolderActivity;
import com.syvinor.databinding.DialogFragmentHolderCustomBinding;
import com.syvinor.uwcore.R;

import java.util.ArrayList;
import java.util.WeakHashMap;

public class DialogHolderFragment<T extends ViewBinding> extends DialogFragment implements OnBackStackChangedListener {
    
    public static final int NO_FLAGS = 0;
    
    /**
     * Theme and style travel in the arguments so onCreate can read them back. The binding lives
     * only on this instance, so the arguments cannot restore it after recreation.
     */
    public static DialogHolderFragment newInstance(final DialogFragmentHolderCustomBinding binding, int theme) {
        final Bundle b = new Bundle();
        
        b.putInt("uniqueId", 1);
        b.putInt("UWDialogHolderThemeStyle", theme);
        b.putInt("UWDialogHolderStyle", 2);
        
        DialogHolderFragment instance = new DialogHolderFragment();
        instance.binding = binding;
        instance.setArguments(b);
        return instance;
    }
    
    public Toolbar toolbar;
    public BaseBindingFragment rootFragment;
    
    public ViewBinding binding;
    
    public ObjectCallbackAdapter activityHolder;
    
    public FragmentManager childManager;
    public Fragment currentFragment;
    public BackStackCountListener backStackListener;
    
    /**
     * Fragments in the order shown, root first. The entry at index n is the visible one while the
     * back stack holds n entries.
     */
    public final ArrayList<Fragment> fragmentStack = new ArrayList<>();
    
    /**
     * Back stack size at the previous change; a count below it means a pop.
     */
    public int lastBackStackCount = 0;
    
    public final void showChildFragment(BaseBindingFragment fragment, String tag) {
        // Does nothing until onViewCreated, with a root fragment, has looked up the child manager.
        if (childManager == null) return;
        
        // A null tag falls back to the fragment class's simple name.
        if (tag == null) {
            tag = fragment.getClass().getSimpleName();
        }
        
        // The entry at the back stack count is the fragment shown now. It goes into the
        // transaction along with the new one; currentFragment covers an empty list.
        Fragment lastFragment = currentFragment;
        if (childManager.getBackStackEntryCount() < fragmentStack.size()) {
            lastFragment = fragmentStack.get(childManager.getBackStackEntryCount());
        }
        
        BackStackRecord transaction = new BackStackRecord(childManager);
        transaction.j(R.id.dialog_child_fragment_container, fragment, null, 1);
        transaction.f = 4097;
        if (lastFragment != null) {
            transaction.l(lastFragment);
        }
        transaction.c(tag);
        transaction.g(true, true);
        
        // Flushes pending transactions before the list and currentFragment are updated.
        childManager.executePendingTransactions();
        
        fragmentStack.add(fragment);
        currentFragment = fragment;
    }
    
    @Override
    public final void onBackStackChanged() {
        // The listener hears every change, pushes included, before any pop handling.
        if (backStackListener != null) backStackListener.onCountChanged(childManager.getBackStackEntryCount());
        
        // Only a shrinking count is handled as a pop. The top list entry is dropped, and the entry
        // at the new count, or rootFragment, becomes current through a fresh transaction.
        if (childManager.getBackStackEntryCount() < lastBackStackCount) {
            final int lastIndex = fragmentStack.size() - 1;
            
            if (lastIndex >= 0) fragmentStack.remove(lastIndex);
            
            Fragment shown = rootFragment;
            
            if (childManager.getBackStackEntryCount() < fragmentStack.size()) {
                shown = fragmentStack.get(childManager.getBackStackEntryCount());
            }
            
            BackStackRecord transaction = new BackStackRecord(childManager);
            transaction.p(shown);
            transaction.g(true, true);
            
            currentFragment = shown;
        }
        // Recorded after every change so the next call can tell a push from a pop.
        lastBackStackCount = childManager.getBackStackEntryCount();
    }
    
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getContext() == null) return super.onCreateDialog(savedInstanceState);
        
        return new Dialog(getContext(), this.M0);
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Defaults apply only when no arguments were set; newInstance always sets both keys.
        int theme = R.style.Theme_UWCore_Fragment_Dialog;
        int style = 2;
        
        if (getArguments() != null) {
            style = getArguments().getInt("UWDialogHolderStyle", 2);
            theme = getArguments().getInt("UWDialogHolderThemeStyle", R.style.Theme_UWCore_Fragment_Dialog);
            getArguments().getInt("UWDialogResource", R.layout.uw_dialog_fragment_holder);
        }
        
        setStyle(style, theme);
    }
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no binding no view is created, so onViewCreated does not run.
        if (binding == null) return null;
        
        return binding.getRoot();
    }
    
    @Override
    public final void onStart() {
        super.onStart();
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 2));
        if (S0 != null && S0.getWindow() != null)
            S0.getWindow().setWindowAnimations(R.style.Theme_UWCore_Fragment_Dialog);
    }
    
    @Override
    public final void onStop() {
        super.onStop();
        // Refreshes the activity's event switcher only once UserEventRepository exists; otherwise
        // it just reports.
        if (activityHolder != null) {
            UWTabHolderActivity activity = (UWTabHolderActivity) activityHolder.target;
            int flags = UWTabHolderActivity.DEFAULT_FLAGS;
            UserEventRepository repository = UserEventRepository.instance;
            if (repository != null) {
                activity.populateEventSwitcher(repository.loadSelectedEvents(true));
                return;
            }
            Logger4.report("Make sure to call UWPreferencesManager.create from your custom application");
        }
    }
    
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        if (getActivity() == null) return;
        
        // A missing container stops here, before the child manager is looked up or any fragment is
        // added.
        if (view.findViewById(R.id.dialog_child_fragment_container) == null) {
            LogUtils.warn(CommonUtils.concat("[", "cf8",
                    "] Your layout needs a FrameLayout with @+id/dialog_child_fragment_container to continue."));
            return;
        }
        
        // Without rootFragment nothing is added and childManager stays null, which leaves
        // showChildFragment inert.
        if (rootFragment != null) {
            // The child manager is looked up only on the first view creation.
            if (childManager == null) {
                childManager = getChildFragmentManager();
                childManager.o.add(this);
            }
            
            try {
                
                BackStackRecord transaction = new BackStackRecord(childManager);
                transaction.n(R.id.dialog_child_fragment_container, rootFragment, null);
                transaction.g(true, true);
                
                childManager.executePendingTransactions();
                
            } catch (Exception ignored) {}
            
            // Root is recorded as the first stack entry and as current even if the transaction
            // above threw.
            fragmentStack.add(rootFragment);
            
            currentFragment = rootFragment;
            
            final View v = getView();
            if (v != null) {
                if (toolbar == null) toolbar = v.findViewById(R.id.toolbar);
                // A missing toolbar returns before the insets listener is set.
                if (toolbar == null) {
                    LogUtils.warn(CommonUtils.concat("[", "cf8",
                            "] A toolbar with @+id/toolbar is required in your layoutResource"));
                    return;
                }
            }
            
            if (toolbar != null) {
                Logger4 insetsListener = new Logger4(14);
                WeakHashMap views = ViewPropertyCache.views;
                ViewCompatHelper.setInsetsListener(toolbar, insetsListener);
            }
        }
    }
}
