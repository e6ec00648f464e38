/*
 * Keeps a separate fragment history for each tab of a tabbed activity, on top of the shared stack
 * helper. Per-tab state lives in sparse arrays keyed by tab index: ordered tag-to-fragment maps,
 * back-stack tag lists, tag stacks, titles and container view ids. currentTab picks the entry that
 * nearly every operation reads and writes. selectTab switches tabs and shows or adds the chosen
 * root fragment. pushFragment adds a fragment into the current tab's container through
 * switchFragment. popLastFragment, removeFragment and popFragment unwind that history, and
 * onBackStackChanged then re-shows the new top fragment and updates the title and toolbar buttons.
 * selectTab must register a container for a tab before pushFragment can add to it.
 */
package unnamed;

import android.os.Handler;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.syvinor.uwcore.base.fragments.UWBaseFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class FragmentTabNavigator extends FragmentStackHelper {
    /**
     * Per tab, the tags recorded by addTag, oldest first; popLastFragment takes the newest one.
     */
    public SparseArray<List<String>> tagStacksByTab = new SparseArray<>();
    /**
     * Per tab, the titles given to selectTab; updateTitle(0) shows the first one.
     */
    public SparseArray<List<String>> titlesByTab = new SparseArray<>();
    /**
     * selectTab sets previousTab to the tab being left. pushFragment resets it to -1 once it has
     * reclaimed a fragment from that tab.
     */
    public int currentTab, previousTab;
    /**
     * Per tab, fragments keyed by tag in insertion order; the first entry is the tab's root
     * returned by getFirstFragment.
     */
    public SparseArray<LinkedHashMap<String, Fragment>> fragmentsByTab = new SparseArray<>();
    /**
     * Per tab, the container view id passed to selectTab. pushFragment does nothing while the
     * current tab has no entry (-1).
     */
    public SparseIntArray containerIds = new SparseIntArray();
    /**
     * Per tab, the tags added through switchFragment. Its size chooses between the menu and back
     * buttons and is passed to updateTitle as the title index.
     */
    public SparseArray<List<String>> backStackByTab = new SparseArray<>();
    /**
     * Toolbar whose menu and back buttons are switched; when it is null, button updates are
     * skipped.
     */
    public BaseTabActivity tabBar;

    public FragmentTabNavigator(BaseActivity activity, int host) {
        super(activity, host);
    }

    @Override
    public final void addTag(String tag) {
        // The list is created on first use, and a tag already present is not added again, so each
        // tag appears at most once per tab.
        List<String> tags = tagStacksByTab.get(currentTab);
        if (tags == null) {
            tags = new LinkedList<>();
        }
        if (!tags.contains(tag)) {
            tags.add(tag);
        }
        tagStacksByTab.put(currentTab, tags);
    }

    @Override
    public final boolean popLastFragment() {
        // Takes the newest tag of the current tab and drops it before delegating. With tags [A,
        // B], B is removed and removeFragment("B") decides the result. An empty or missing list
        // returns false.
        List<String> tags = this.tagStacksByTab.get(currentTab);
        if (tags != null && tags.size() != 0) {
            String lastTag = tags.get(tags.size() - 1);
            tags.remove(lastTag);
            this.tagStacksByTab.put(currentTab, tags);
            return this.removeFragment(lastTag);
        } else {
            return false;
        }
    }

    @Override
    public final boolean removeFragment(String tag) {
        // Returns true when the tab has no back stack yet and false when the tag is not in it.
        // Otherwise the tag is dropped and the result of popFragment is returned.
        List<String> backStack = this.backStackByTab.get(currentTab, null);
        if (backStack == null) {
            return true;
        }
        // Setting titleEnabled makes popFragment and onBackStackChanged use their transition
        // animations.
        titleEnabled = true;
        if (backStack.contains(tag)) {
            backStack.remove(tag);
            this.backStackByTab.put(currentTab, backStack);
            return this.popFragment(tag);
        }
        titleEnabled = true;
        return false;
    }

    @Override
    public final void pushFragment(Fragment fragment, String uniqueId, String title) {
        SparseArray<LinkedHashMap<String, Fragment>> fragmentsByTab = this.fragmentsByTab;
        Fragment previousFragment = null;
        // The fragment must carry a "uniqueId" argument; without it the call only logs and nothing
        // is added.
        if (fragment.getArguments() == null || !fragment.getArguments().containsKey("uniqueId")) {
            UWCoreLogger.log(StringHelper.buildThreeString("[", "jo8", "] Missing uniqueId, did you initialize the fragment using newInstance? Make sure newInstance(int uniqueId) is a static function within your Fragment and adds the uniqueId to the arguments bundle before returning the Fragment."));
        } else {
            // -1 means selectTab has not yet registered a container for the current tab, and then
            // nothing happens.
            int i = this.containerIds.get(this.currentTab, -1);
            if (i != -1) {
                // The tag is the title, or the class name when no title is given, followed by the
                // uniqueId. For class com.x.Foo with uniqueId 7 and no title, the tag is
                // "com.x.Foo_7". The uniqueId parameter, not this tag, goes to addTitle.
                if (title == null) {
                    title = fragment.getClass().getName();
                }
                if (fragment.getArguments() != null && fragment.getArguments().containsKey("uniqueId")) {
                    title += "_" + fragment.getArguments().getInt("uniqueId");
                }
                // This branch runs when containsFragment reports the fragment as new. It is
                // recorded under the tag and added on top of the current fragment.
                if (!this.containsFragment(fragment)) {
                    this.putFragment(fragment, title);
                    Fragment lastFragment = currentFragment;
                    int tab;
                    // The current fragment is hidden only when findTabOfFragment places it in the
                    // current tab, so a fragment belonging to another tab is left alone.
                    if ((tab = findTabOfFragment(lastFragment)) != -1 && tab == currentTab) {
                        previousFragment = lastFragment;
                    }
                    this.currentFragment = fragment;
                    addTag(title);
                    fragmentsByTag.put(title, fragment);
                    addTitle(uniqueId);
                    switchFragment(i, fragment, previousFragment, title);
                    return;
                }

                // Otherwise the tab is searched with isSameFragment, and a match makes the call a
                // no-op.
                LinkedHashMap<String, Fragment> backStack = fragmentsByTab.get(currentTab, new LinkedHashMap<>());
                boolean duplicate = false;
                if (backStack.size() > 0) {
                    for (Fragment otherFragment : new ArrayList<>(backStack.values())) {
                        if (FragmentStackHelper.isSameFragment(fragment, otherFragment)) {
                            duplicate = true;
                            break;
                        }
                    }
                }

                if (!duplicate) {

                    // Builds a fresh instance of the current fragment's class through its
                    // no-argument constructor, with the saved instance state of the current
                    // fragment as its initial state. If instantiation fails, or the current
                    // fragment is not added, copy stays null and nothing further happens.
                    Fragment currentFragment = this.currentFragment;
                    FragmentManager fragmentManager = this.fragmentManager;
                    // Recreate the current fragment from its saved state
                    Fragment copy = null;
                    if (currentFragment != null && currentFragment.isAdded()) {
                        try {
                            Fragment.SavedState entry = fragmentManager.saveFragmentInstanceState(currentFragment);

                            copy = (Fragment) currentFragment.getClass().newInstance();

                            copy.setInitialSavedState(entry);
                        } catch (InstantiationException | IllegalAccessException e) {
                            e.printStackTrace();
                        }
                    }

                    // The tag is first removed from wherever it lives. If the tab just left still
                    // holds it, it is dropped from that tab's lists and popFragment removes the
                    // live fragment. Otherwise removeFragment handles it for the current tab.
                    if (copy != null) {
                        if (previousTab != -1) {
                            List<String> previousStack = backStackByTab.get(previousTab, null);
                            if (previousStack != null && previousStack.contains(title)) {
                                previousStack.remove(title);
                                backStackByTab.put(previousTab, previousStack);
                                LinkedHashMap<String, Fragment> previousFragments = fragmentsByTab.get(previousTab, null);
                                if (previousFragments != null) {
                                    previousFragments.remove(title);
                                    fragmentsByTab.put(previousTab, previousFragments);
                                }
                                // Cleared so that the previous tab is searched only once after
                                // each tab switch.
                                previousTab = -1;
                                popFragment(title);
                            } else {
                                removeFragment(title);
                            }
                        } else {
                            removeFragment(title);
                        }

                        putFragment(fragment, title);
                        Fragment lastFragment = this.currentFragment;
                        int tab;
                        if ((tab = findTabOfFragment(lastFragment)) != -1 && tab == currentTab) {
                            previousFragment = lastFragment;
                        }
                        // The copy becomes currentFragment and is the fragment switchFragment adds
                        // under the tag, while the tab map and fragmentsByTag keep the fragment
                        // passed in.
                        this.currentFragment = copy;
                        addTag(title);
                        fragmentsByTag.put(title, fragment);
                        addTitle(uniqueId);
                        (new Handler()).postDelayed(new IndexedRunnable(this, 1, uniqueId), 50L);
                        switchFragment(i, copy, previousFragment, title);
                    }
                }
            }

        }
    }

    @Override
    public final void updateTitle(int index) {
        // Does nothing without an activity and throws when the activity is not the tab activity
        // type.
        if (activity != null) {
            if (!(activity instanceof BaseTabActivity)) {
                throw new RuntimeException(StringHelper.newBuilderWithTwo("[", "jo8", "] Unsupported Activity class, class is: ")
                        .append(activity.getClass())
                        .append(" should be of kind UWBaseToolbarTabActivity.")
                        .toString());
            }
            // A positive index smaller than the number of titles goes to the superclass. Index 0
            // shows the tab's first title. Any larger index leaves the title unchanged.
            if (index != 0 && titles.size() != 0 && index < titles.size()) {
                super.updateTitle(index);
            } else if (index == 0) {
                // Assumes selectTab has already stored at least one title for the current tab.
                CharSequence title = titlesByTab.get(currentTab).get(0);
                activity.setTitle(title);
            }
        }
    }

    /**
     * Compares by identity across every tab's map and returns -1 for null or an unknown fragment.
     * The break only ends the inner loop, so a fragment found in several tabs reports the highest
     * key, since SparseArray keys are scanned in ascending order.
     */
    public final int findTabOfFragment(Fragment fragment) {
        if (fragment == null) return -1;

        final SparseArray<LinkedHashMap<String, Fragment>> fragmentsByTab = this.fragmentsByTab;

        int tab = -1;
        for (int i = 0, size = fragmentsByTab.size(); i < size; i++) {
            int currentKey = fragmentsByTab.keyAt(i);
            Map<String, Fragment> fragments = fragmentsByTab.get(currentKey);
            for (Fragment f : fragments.values()) {
                if (f == fragment) {
                    tab = currentKey;
                    break;
                }
            }
        }

        return tab;
    }

    /**
     * @return First fragment added to the tab or <code>null</code> if no fragments were recorded for the tab
     */
    public final Fragment getFirstFragment(int tabIndex, boolean returnPrevious) {
        // LinkedHashMap keeps insertion order, so index 0 is the first fragment put for the tab.
        // returnPrevious does not change which fragment is returned.
        final LinkedHashMap<String, Fragment> fragments = fragmentsByTab.get(tabIndex, null);

        if (fragments != null) {
            final List<Fragment> fragmentList = new ArrayList<>(fragments.values());

            if (returnPrevious && currentTab != tabIndex) {
                return fragmentList.get(0);
            } else {
                return fragmentList.get(0);
            }
        }

        return null;
    }

    /**
     * Hides the tab's root and the given old fragment, calling their onPause directly. It then
     * adds the new fragment under the tag into resourceId, records the tag in the current tab's
     * back stack and updates the toolbar. The commit allows state loss and is executed at once;
     * the result is that of executePendingTransactions, or false when it throws
     * IllegalStateException.
     */
    public final boolean switchFragment(int resourceId, Fragment newFragment, Fragment oldFragment, String tag) {
        Fragment firstFragment = getFirstFragment(currentTab, false);

        FragmentManager manager = this.fragmentManager;
        FragmentTransaction transaction = manager.beginTransaction();

        if (firstFragment != null) {
            transaction.hide(firstFragment);
            firstFragment.onPause();
        }

        if (oldFragment != null) {
            transaction.hide(oldFragment);
            oldFragment.onPause();

        }

        // 1: add operation
        transaction.add(resourceId, newFragment, tag);
        // TRANSIT_FRAGMENT_OPEN
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

        // The back stack is created on the first push, and a tag already listed is not added a
        // second time.
        List<String> backStack = this.backStackByTab.get(currentTab, new ArrayList<>());

        if (!backStack.contains(tag)) {
            backStack.add(tag);
        }

        this.backStackByTab.put(currentTab, backStack);

        ToolbarActivity toolbarActivity = this.tabBar;
        if (toolbarActivity != null) {
            int size = backStack.size();
            // Same button rule as in selectTab and onBackStackChanged: the menu button for an
            // empty back stack, the back button otherwise.
            if (size == 0) {
                if (toolbarActivity.menuButton.getVisibility() != View.VISIBLE) {
                    toolbarActivity.menuButton.setVisibility(View.VISIBLE);
                    toolbarActivity.backButton.setVisibility(View.GONE);
                }
            } else {
                toolbarActivity.showBackButton();
            }
        }

        // commitAllowingStateLoss lets the change go through even after the activity has saved its
        // state; the change is then missing from that saved state.
        transaction.commitAllowingStateLoss();

        try {
            return this.fragmentManager.executePendingTransactions();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /**
     * Looks up the live fragment by tag in the FragmentManager and returns false if none exists.
     * Otherwise it drops the tag from the current tab's map and from the shared tag lists, drops
     * the newest title, and removes the fragment (with a close transition while titleEnabled).
     * onBackStackChanged then shows the new top fragment before the pending transactions are
     * executed.
     */
    public final boolean popFragment(final String tag) {
        final FragmentManager manager = this.fragmentManager;
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment == null) {
            titleEnabled = true;
            return false;
        }

        int currentTab = this.currentTab;
        final SparseArray<LinkedHashMap<String, Fragment>> fragmentsByTab = this.fragmentsByTab;

        LinkedHashMap<String, Fragment> tabFragments = fragmentsByTab.get(currentTab, null);

        if (tabFragments != null) {
            tabFragments.remove(tag);
            fragmentsByTab.put(currentTab, tabFragments);
        }

        this.fragmentsByTag.remove(tag);
        this.tags.remove(tag);

        List<String> titles = this.titles;
        // Drops the newest title; with an empty list the index is -1 and nothing is removed.
        int remove = titles.size() - 1;
        if (remove >= 0 && remove <= titles.size()) {
            titles.remove(remove);
        }

        FragmentTransaction transaction = manager.beginTransaction();
        transaction.remove(fragment);
        if (titleEnabled) {
            // TRANSIT_FRAGMENT_CLOSE
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
        }
        transaction.commitAllowingStateLoss();
        // Runs before executePendingTransactions, so its show transaction is queued after the
        // removal above.
        onBackStackChanged();
        return manager.executePendingTransactions();
    }

    public final void clearBackStack(int index, LinkedHashMap<String, Fragment> backStack, boolean clear) {
        // Tab 0 is never cleared.
        if (index != 0) {
            if (backStack != null && backStack.values().size() != 0) {
                List<Fragment> fragments = new ArrayList<>(backStack.values());
                // The fragment inserted last is the visible top, so its back buttons are removed
                // before the tab is cleared.
                Fragment currentFragment = fragments.get(backStack.size() - 1);
                if (currentFragment instanceof UWBaseFragment) {
                    ((UWBaseFragment) currentFragment).removeBackButtons();
                }

                FragmentTransaction transaction = this.fragmentManager.beginTransaction();

                boolean removeBackstack = true;
                // Removes fragments in insertion order until one has "keepInHistory" set;
                // clear=true ignores that flag. For [A, B(keep), C] with clear false, A is
                // removed, B gets a false visibility hint, and C and the tab's records stay.
                for (Fragment tabFragment : backStack.values()) {
                    boolean keepInHistory = tabFragment.getArguments() == null ? false : tabFragment.getArguments().getBoolean("keepInHistory", false);

                    if (clear) {
                        keepInHistory = false;
                    }

                    if (keepInHistory) {
                        tabFragment.setUserVisibleHint(false);
                        removeBackstack = false;
                        break;
                    } else {
                        transaction.remove(tabFragment);
                    }
                }

                // Commit immediately without adding to the back stack
                transaction.commitNowAllowingStateLoss();
                // Only when every fragment was removed are the tab's map, back stack and tag stack
                // dropped.
                if (removeBackstack) {
                    this.fragmentsByTab.remove(index);
                    this.backStackByTab.remove(index);
                    this.tagStacksByTab.remove(index);
                }
            }
        }
    }

    public final void selectTab(int index, Fragment selectedFragment, String title, int containerId) {
        final SparseArray<LinkedHashMap<String, Fragment>> fragmentsByTab = this.fragmentsByTab;
        final SparseIntArray containerIds = this.containerIds;

        // A null fragment leaves every state unchanged, including currentTab.
        if (selectedFragment == null) {
            return;
        }

        int oldTab = this.currentTab;
        previousTab = oldTab;
        // The new container id is stored before the old one is read, so reselecting the same tab
        // finds equal containers and does not clear it.
        currentTab = index;
        containerIds.put(index, containerId);
        final int oldContainer = containerIds.get(oldTab, -1);

        if (oldContainer != -1) {

            // When the new tab uses a different container, the old tab's fragments are cleared
            // (keepInHistory ones stay) and its layout is hidden. A shared container keeps them.
            if (oldContainer != containerId) {
                LinkedHashMap<String, Fragment> fragments = fragmentsByTab.get(oldTab);
                clearBackStack(oldTab, fragments, false);

                View oldLayout = this.activity.findViewById(oldContainer);

                if (oldLayout != null) {
                    oldLayout.setVisibility(View.GONE);
                }
            }
        }

        View newLayout = this.activity.findViewById(containerId);

        if (newLayout != null) {
            newLayout.setVisibility(View.VISIBLE);
        }

        // The tag is the simple class name plus "_" and the title: HomeFragment with title "Home"
        // gives "HomeFragment_Home", and with no title just "HomeFragment". This differs from the
        // tag format pushFragment builds.
        String suffix = title == null ? "" : "_" + title;

        String tag = selectedFragment.getClass()
                .getSimpleName() + suffix;

        LinkedHashMap<String, Fragment> tabFragments = fragmentsByTab.get(index, new LinkedHashMap<>());
        // A fragment already stored under this tag marks a revisit of the tab.
        Fragment replacedFragment = tabFragments.get(tag);
        boolean hasOldFragment = replacedFragment != null;

        boolean keepInHistory = selectedFragment.getArguments() != null && selectedFragment.getArguments().getBoolean("keepInHistory", false);
        // With keepInHistory, the stored instance is reused instead of the new one.
        if (keepInHistory && tabFragments.get(tag) != null) {
            selectedFragment = tabFragments.get(tag);
        }

        // putFragment writes under currentTab, which already equals index, and a tag stored before
        // keeps its original position in the map.
        putFragment(selectedFragment, tag);
        // The tab's map as stored now, so a first visit counts its own entry.
        tabFragments = fragmentsByTab.get(index);

        List<String> titles = titlesByTab.get(currentTab, new ArrayList<>());
        if (!titles.contains(title)) {
            titles.add(title);
        }
        titlesByTab.put(currentTab, titles);
        activity.setTitle(title);

        FragmentManager fragmentManager = this.fragmentManager;
        // The root of the tab being left is paused and hidden; when the same tab is reselected,
        // this is the tab's own root.
        Fragment oldFragment = getFirstFragment(oldTab, true);
        FragmentTransaction ongoingTransaction = fragmentManager.beginTransaction();

        // A different instance stored under the same tag is removed from the manager.
        if (replacedFragment != null && replacedFragment != selectedFragment && replacedFragment.isAdded()) {
            ongoingTransaction.remove(replacedFragment);
        }

        if (oldFragment != null) {
            oldFragment.onPause();
            ongoingTransaction.hide(oldFragment);
        }

        // An added fragment is shown here only if the tab's map holds a single tag. Otherwise the
        // last entry becomes currentFragment when it is added, and the pass below decides what is
        // visible. A fragment not yet added is added to the container and shown.
        if (selectedFragment.isAdded()) {
            boolean singleEntry = false;
            List<String> keys = new ArrayList<>(tabFragments.keySet());
            if (!keys.isEmpty()) {
                String key1 = keys.get(keys.size() - 1);
                String key2 = keys.get(0);
                singleEntry = key1.equals(key2);

                if (!singleEntry) {
                    Fragment last = tabFragments.get(key1);
                    if (last != null && last.isAdded()) {
                        super.currentFragment = last;
                    }
                }
            }
            if (singleEntry) {
                ongoingTransaction.show(selectedFragment);
                selectedFragment.setUserVisibleHint(true);
            }
        } else {
            ongoingTransaction.add(containerId, selectedFragment, tag);
            ongoingTransaction.show(selectedFragment);
        }

        ongoingTransaction.commitAllowingStateLoss();

        // On a revisit with more than one fragment, the selected root is hidden, the other added
        // fragments are resumed, and only the last entry is shown. For [Root, Detail], Root is
        // hidden and Detail is shown. An IllegalStateException from commitNow is swallowed.
        if (hasOldFragment) {
            selectedFragment.onResume();
            fragmentManager = this.fragmentManager;
            ongoingTransaction = fragmentManager.beginTransaction();
            int fragmentCount = tabFragments.size();

            if (fragmentCount != 1) {
                int i = 0;
                for (Fragment fragment : tabFragments.values()) {
                    if (fragment.equals(selectedFragment)) {
                        ongoingTransaction.hide(fragment);
                    } else if (fragment.isAdded()) {

                        if (i == fragmentCount - 1) {
                            ongoingTransaction.show(fragment);
                        }
                        fragment.onResume();
                    }

                    ++i;
                }

                try {
                    ongoingTransaction.commitNow();
                } catch (IllegalStateException e) {
                }
            }
        }

        ToolbarActivity toolbarActivity = this.tabBar;
        if (toolbarActivity != null) {
            index = this.currentTab;
            List<String> backStack = backStackByTab.get(index, new ArrayList<>());

            int size = backStack.size();
            if (size == 0) {
                if (toolbarActivity.menuButton.getVisibility() != View.VISIBLE) {
                    toolbarActivity.menuButton.setVisibility(View.VISIBLE);
                    toolbarActivity.backButton.setVisibility(View.GONE);
                }
            } else {
                toolbarActivity.showBackButton();
            }
        }
    }

    @Override
    public final void onBackStackChanged() {
        FragmentManager fragmentManager = this.fragmentManager;
        // The top of the current tab is its root when the back stack is empty, and otherwise the
        // fragment stored under the newest back-stack tag. If the tab has no fragment map, it
        // returns early after setting titleEnabled.
        List<String> backStack = backStackByTab.get(currentTab, new ArrayList<>());
        ToolbarActivity toolbarActivity = tabBar;
        if (toolbarActivity != null) {
            int size = backStack.size();
            if (size == 0) {
                if (toolbarActivity.menuButton.getVisibility() != View.VISIBLE) {
                    toolbarActivity.menuButton.setVisibility(View.VISIBLE);
                    toolbarActivity.backButton.setVisibility(View.GONE);
                }
            } else {
                toolbarActivity.showBackButton();
            }
        }

        Fragment fragment;
        if (backStack.size() == 0) {
            fragment = getFirstFragment(currentTab, false);
        } else {
            int backIndex = backStack.size() - 1;
            fragment = null;
            if (backIndex >= 0) {
                String fragmentTag = backStack.get(backIndex);
                LinkedHashMap<String, Fragment> fragmentMap = fragmentsByTab.get(currentTab, null);

                if (fragmentMap == null) {
                    titleEnabled = true;
                    return;
                }

                fragment = fragmentMap.get(fragmentTag);
                currentFragment = fragment;
            }
        }

        // The back-stack size serves as the title index, so an empty stack shows the tab's first
        // title.
        updateTitle(backStack.size());

        if (fragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.show(fragment);
            if (titleEnabled) {
                // TRANSIT_FRAGMENT_OPEN
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            }
            transaction.commitAllowingStateLoss();
            // onResume is called directly, as the fragment may only have been hidden rather than
            // restarted.
            fragment.onResume();
        }
        // Reset so that later pops and shows animate unless a caller clears it again.
        titleEnabled = true;
    }

    public final void putFragment(Fragment fragment, String hashTag) {
        final SparseArray<LinkedHashMap<String, Fragment>> fragmentsByTab = this.fragmentsByTab;
        int index = this.currentTab;
        // Always writes to currentTab, so selectTab sets the tab index before calling it. Putting
        // an existing tag replaces its fragment but keeps its position.
        LinkedHashMap<String, Fragment> fragments = fragmentsByTab.get(index, new LinkedHashMap<>());
        fragments.put(hashTag, fragment);
        fragmentsByTab.put(index, fragments);
    }

}
