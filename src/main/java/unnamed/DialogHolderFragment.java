/*
 * A dialog fragment that shows a supplied view binding and keeps a stack of child fragments in its
 * dialog_child_fragment_container. newInstance puts the theme and style into the arguments, and
 * onCreate reads them back for setStyle. onViewCreated adds the root fragment, registers this
 * fragment as back-stack listener and makes the root the base of fragmentStack. showChildFragment
 * hides the top fragment and pushes a new one with a back-stack entry; onBackStackChanged drops
 * the top of fragmentStack when the count falls and shows the one beneath. showChildFragment does
 * nothing until onViewCreated has set childManager, which it does only when rootFragment is set.
 */
package unnamed;

import com.syvinor.uwcore.base.fragments.UWBaseFragment;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.syvinor.UWTabHolderActivity;
import com.syvinor.databinding.DialogFragmentHolderCustomBinding;
import com.syvinor.uwcore.R;

import java.util.ArrayList;

public class DialogHolderFragment<T extends ViewBinding> extends DialogFragment implements FragmentManager.OnBackStackChangedListener {
    
    public static final int NO_FLAGS = 0;
    
    /**
     * The binding is set straight on the field; only the id, theme and style go into the arguments
     * bundle.
     */
    public static DialogHolderFragment newInstance(final DialogFragmentHolderCustomBinding binding, int theme) {
        final Bundle b = new Bundle();
        
        b.putInt("uniqueId", 1);
        b.putInt("UWDialogHolderThemeStyle", theme);
        b.putInt("UWDialogHolderStyle", STYLE_NO_FRAME);
        
        DialogHolderFragment instance = new DialogHolderFragment();
        instance.binding = binding;
        instance.setArguments(b);
        return instance;
    }
    
    public Toolbar toolbar;
    public UWBaseFragment rootFragment;
    
    public ViewBinding binding;
    
    /**
     * Its target is cast to UWTabHolderActivity in onStop, so it must hold that activity type.
     */
    public ObjectCallbackAdapter activityHolder;
    
    public FragmentManager childManager;
    public Fragment currentFragment;
    public StackCountListener backStackListener;
    
    /**
     * Kept in step with the child back stack: index 0 is the root, and index n is the fragment
     * pushed by the nth entry, so get(backStackEntryCount) is the fragment on top.
     */
    public final ArrayList<Fragment> fragmentStack = new ArrayList<>();
    
    /**
     * The count seen at the previous back-stack callback; a smaller current count means an entry
     * was popped.
     */
    public int lastBackStackCount = 0;
    
    public final void showChildFragment(Fragment fragment, String tag) {
        if (childManager == null) return;
        
        if (tag == null) {
            // The tag only names the back-stack entry, because the fragment itself is added with a
            // null tag.
            tag = fragment.getClass().getSimpleName();
        }
        
        Fragment lastFragment = currentFragment;
        // Example: with [root] and count 0, root is hidden; with [root, A] and count 1, A is
        // hidden. If the stack is shorter than expected, currentFragment is hidden instead.
        if (childManager.getBackStackEntryCount() < fragmentStack.size()) {
            lastFragment = fragmentStack.get(childManager.getBackStackEntryCount());
        }
        
        FragmentTransaction transaction = childManager.beginTransaction();
        transaction.add(R.id.dialog_child_fragment_container, fragment, null);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        if (lastFragment != null) {
            transaction.hide(lastFragment);
        }
        transaction.addToBackStack(tag);
        transaction.commitAllowingStateLoss();
        
        // Running the commit now makes onBackStackChanged fire with the higher count before the
        // push below; that callback only records the new count, since nothing was popped.
        childManager.executePendingTransactions();
        
        fragmentStack.add(fragment);
        currentFragment = fragment;
    }
    
    @Override
    public final void onBackStackChanged() {
        // The listener hears every change, pushes and pops alike.
        if (backStackListener != null) backStackListener.onStackCountChanged(childManager.getBackStackEntryCount());
        
        // Example: after popping from [root, A, B] the count drops from 2 to 1; B is removed,
        // get(1) is A, and A is shown. Popping again leaves [root] with count 0, and root is
        // shown. If the count is not below the stack size, rootFragment is shown.
        if (childManager.getBackStackEntryCount() < lastBackStackCount) {
            final int lastIndex = fragmentStack.size() - 1;
            
            if (lastIndex >= 0) fragmentStack.remove(lastIndex);
            
            Fragment shown = rootFragment;
            
            if (childManager.getBackStackEntryCount() < fragmentStack.size()) {
                shown = fragmentStack.get(childManager.getBackStackEntryCount());
            }
            
            FragmentTransaction transaction = childManager.beginTransaction();
            transaction.show(shown);
            transaction.commitAllowingStateLoss();
            
            currentFragment = shown;
        }
        // Updated on every callback so the next one can tell a pop from a push.
        lastBackStackCount = childManager.getBackStackEntryCount();
    }
    
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // A fragment not yet attached has no context, so the default dialog is used.
        if (getContext() == null) return super.onCreateDialog(savedInstanceState);
        
        return new Dialog(getContext(), getTheme());
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        int theme = R.style.Theme_UWCore_Fragment_Dialog;
        int style = STYLE_NO_FRAME;
        
        // Without arguments the defaults set just above apply.
        if (getArguments() != null) {
            style = getArguments().getInt("UWDialogHolderStyle", STYLE_NO_FRAME);
            theme = getArguments().getInt("UWDialogHolderThemeStyle", R.style.Theme_UWCore_Fragment_Dialog);
            getArguments().getInt("UWDialogResource", R.layout.uw_dialog_fragment_holder);
        }
        
        setStyle(style, theme);
        // Added with this fragment as lifecycle owner, so the dispatcher keeps the callback only
        // while the fragment is started and drops it when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 2));
    }
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a binding no view is created, and none of the child-fragment setup in
        // onViewCreated runs.
        if (binding == null) return null;
        
        return binding.getRoot();
    }
    
    @Override
    public final void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null)
            getDialog().getWindow().setWindowAnimations(R.style.Theme_UWCore_Fragment_Dialog);
    }
    
    @Override
    public final void onStop() {
        super.onStop();
        // On stop, the activity's event switcher is refilled with the selected events; when the
        // repository instance does not exist, an error is reported instead.
        if (activityHolder != null) {
            UWTabHolderActivity activity = (UWTabHolderActivity) activityHolder.target;
            UserEventRepository repository = UserEventRepository.instance;
            if (repository != null) {
                activity.populateEventSwitcher(repository.loadSelectedEvents(true));
                return;
            }
            UWLogger.reportError("Make sure to call UWPreferencesManager.create from your custom application");
        }
    }
    
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        if (getActivity() == null) return;
        
        // Child fragments have nowhere to go without this container, so setup stops after a
        // warning.
        if (view.findViewById(R.id.dialog_child_fragment_container) == null) {
            UWCoreLogger.warn(CommonHelpers.concat("[", "cf8",
                    "] Your layout needs a FrameLayout with @+id/dialog_child_fragment_container to continue."));
            return;
        }
        
        if (rootFragment != null) {
            // Made once, so creating the view again does not register this listener twice.
            if (childManager == null) {
                childManager = getChildFragmentManager();
                childManager.addOnBackStackChangedListener(this);
            }
            
            try {
                
                FragmentTransaction transaction = childManager.beginTransaction();
                // Skipping an already added root keeps it from being added twice when the view is
                // recreated.
                if (!rootFragment.isAdded()) transaction.add(R.id.dialog_child_fragment_container, rootFragment, null);
                transaction.commitAllowingStateLoss();
                
                childManager.executePendingTransactions();
                
            } catch (Exception ignored) {}
            
            // Root is recorded once as the first stack entry and as current even if the transaction
            // above threw.
            if (!fragmentStack.contains(rootFragment)) fragmentStack.add(rootFragment);
            
            currentFragment = rootFragment;
            
            final View v = getView();
            if (v != null) {
                // The toolbar is looked up only once; if it is missing, a warning is logged and no
                // insets listener is applied.
                if (toolbar == null) toolbar = v.findViewById(R.id.toolbar);
                if (toolbar == null) {
                    UWCoreLogger.warn(CommonHelpers.concat("[", "cf8",
                            "] A toolbar with @+id/toolbar is required in your layoutResource"));
                    return;
                }
            }
            
            if (toolbar != null) {
                IndexedLambda insetsListener = new IndexedLambda(14);
                ViewCompatHelper.applyListener(toolbar, insetsListener);
            }
        }
    }
}
