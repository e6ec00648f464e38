package unnamed;

import android.os.BaseBundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Tracks pushed fragments by tag. tags keeps push order, so its last entry is the newest push.
 * titles keeps one entry per push after the primary title, duplicates included.
 */
public class FragmentStackHelper implements FragmentManager.OnBackStackChangedListener {
    public final HashMap<String, Fragment> fragmentsByTag = new HashMap<String, Fragment>();
    public final ArrayList<String> titles = new ArrayList<String>();
    public final ArrayList<String> tags = new ArrayList<String>();
    public final int containerId;
    public Fragment firstFragment;
    public BaseActivity activity;
    public FragmentManager fragmentManager;
    public Fragment currentFragment;
    public boolean titleEnabled;
    public StackCountListener listener;


    /**
     * @param containerId The container to store this fragment
     */
    public FragmentStackHelper(BaseActivity activity, int containerId) {
        titleEnabled = true;
        this.activity = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
        // Adds this helper to the manager's o collection. The activity must already have its
        // fragment manager.
        fragmentManager.addOnBackStackChangedListener(this);
        this.containerId = containerId;
    }

    /**
     *
     * @param first fragment we are trying to compare (note, we should not know the uniqueId, we are trying to check if another fragment is the same as this one)
     * @param second second fragment we are trying to check if its the same as "first"
     */
    public static boolean isSameFragment(Fragment first, Fragment second) {
        String firstName = first.getClass().getName();
        BaseBundle firstBundle = first.getArguments();
        // The two defaults differ, so two fragments both lacking uniqueId never count as the same.
        // A null second is never a match.
        int firstUniqueId = -1;
        if (firstBundle != null && firstBundle.containsKey("uniqueId")) firstUniqueId = firstBundle.getInt("uniqueId");

        if (second != null) {
            String secondName = second.getClass().getName();
            BaseBundle secondBundle = second.getArguments();
            int secondUniqueId = -2; //so we don't default on the above def.
            if (secondBundle != null && secondBundle.containsKey("uniqueId"))
                secondUniqueId = secondBundle.getInt("uniqueId");
            if (secondName.equals(firstName) && secondUniqueId == firstUniqueId) {
                return true;
            }
        }
        return false;
    }

    public void addTag(String tag) {
        // A repeated tag is not added twice, so its earlier position is kept.
        if (!tags.contains(tag)) {
            tags.add(tag);
            return;
        }
    }

    public final void addTitle(String title) {
        // one title per entry, duplicates included, so titles stay aligned with the stack
        titles.add(title);
        // The title is shown even when it was already stored.
        activity.setTitle(title);
    }


    /**
     * Checks if the fragment already exists, comparing class names and uniqueId arguments.
     */
    public final boolean containsFragment(Fragment fragment) {
        // Compares against every tracked fragment; with none tracked the result is false.
        boolean ok = false;

        for (Map.Entry<String, Fragment> kv : fragmentsByTag.entrySet()) {
            Fragment f = kv.getValue();
            // Now we check one by one
            ok = isSameFragment(fragment, f);
            if (ok) {
                break;
            }
        }
        return ok;
    }

    public boolean popLastFragment() {
        // An empty stack returns false without touching the fragment manager.
        if (this.tags.isEmpty()) {
            return false;
        }
        String lastTag = this.tags.get(this.tags.size() - 1);
        return removeFragment(lastTag);
    }

    public boolean removeFragment(String tag) {
        this.titleEnabled = true;
        FragmentManager fm = this.fragmentManager;

        // remove the fragment and every entry above it from the array
        int index = this.tags.indexOf(tag);
        while (index >= 0 && this.tags.size() > index) {
            String removedTag = this.tags.remove(this.tags.size() - 1);
            this.fragmentsByTag.remove(removedTag);

            // One stored title is dropped from the end for each removed tag, because titles are
            // not keyed by tag.
            int tabTitle = this.titles.size() - 1;

            if (tabTitle >= 0 && tabTitle <= this.titles.size()) {
                this.titles.remove(tabTitle);
            }
        }

        this.fragmentsByTag.remove(tag);
        try {
            // A NullPointerException here is logged and reported as false.
            return fm.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
        return false;
    }

    public void pushFragment(Fragment fragment, String tabTitle, String tag) {

        // A fragment without a uniqueId argument is refused and nothing changes.
        if (fragment.getArguments() == null || !fragment.getArguments().containsKey("uniqueId")) {
            UWCoreLogger.error(String.join("", "[", "dg8", "] Missing uniqueId, did you initialize the fragment using newInstance? Make sure newInstance(int uniqueId) is a static function within your Fragment and add the uniqueId to the arguments bundle before returning the Fragment."));
            return;
        }


        // check tag
        if (tag == null) tag = fragment.getClass().getSimpleName();
        if (fragment.getArguments() != null && fragment.getArguments().containsKey("uniqueId")) {
            tag += "_" + String.valueOf(fragment.getArguments().getInt("uniqueId"));
        }

        // A fragment with the same class and uniqueId is ignored. This check runs before
        // currentFragment is replaced.
        if (containsFragment(fragment)) return;


        Fragment from = this.currentFragment;
        this.currentFragment = fragment;

        FragmentManager fm = this.fragmentManager;
        if (fm == null) return;

        FragmentTransaction trans = fm.beginTransaction();
        trans.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

        // hide the starting fragment
        if (from == null) {
            if (this.firstFragment != null) {
                trans.hide(this.firstFragment);
            }
        }

        if (from != null) trans.hide(from);

        trans.add(this.containerId, fragment, tag);

        trans.addToBackStack(tag);

        // Tracked under the suffixed tag, the same tag popLastFragment and removeFragment later
        // pass on.
        this.fragmentsByTag.put(tag, fragment);
        this.addTag(tag);

        addTitle(tabTitle);

        trans.commitAllowingStateLoss();
        fm.executePendingTransactions();

    }

    /**
     * Set the primary fragment
     */
    public final void setPrimaryFragment(Fragment fragment, String tabTitle) {

        // A null fragment is ignored and no title is set.
        if (fragment != null) {
            this.firstFragment = fragment;
            this.currentFragment = fragment;
        } else {
            return;
        }

        this.addTitle(tabTitle);

        // A transaction is only built for a fragment not yet added. It keeps the fragment's
        // existing tag.
        if (!fragment.isAdded()) {
            FragmentManager ft = this.fragmentManager;
            FragmentTransaction trans = ft.beginTransaction();
            trans.replace(this.containerId, fragment, fragment.getTag());
            trans.commitAllowingStateLoss();
        }
    }

    /**
     * Update the title using the index, does a safety check to make sure the tab exists.
     */
    public void updateTitle(int index) {
        if (this.activity != null) {
            // An index past the stored titles leaves the title unchanged.
            if (index < this.titles.size()) {
                String title = this.titles.get(index);
                this.activity.setTitle(title);
            }
        }
    }


    /**
     * called when the back stack changes
     */
    @Override
    public void onBackStackChanged() {
        FragmentManager fm = this.fragmentManager;

        Fragment currFrag = null;

        // An empty stack means the primary fragment is current again.
        if (fm.getBackStackEntryCount() == 0) {
            currFrag = this.firstFragment;
            if (this.firstFragment != null) {
                try {
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.show(this.firstFragment);
                    if (this.titleEnabled) {
                        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN); //set the animation
                    }

                    ft.commitAllowingStateLoss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            int fragmentIndex = fm.getBackStackEntryCount() - 1;
            FragmentManager.BackStackEntry entry = fm.getBackStackEntryAt(fragmentIndex);
            try {
                currFrag = fm.findFragmentByTag(entry.getName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Title index equals stack depth; index 0 is the primary title. With the primary plus two
        // pushes, depth 2 shows titles[2].
        this.updateTitle(fm.getBackStackEntryCount());

        if (currFrag != null) {
            // onResume is called only when the top fragment actually changed, so the same fragment
            // is not resumed twice.
            if (currFrag != this.currentFragment) {
                currFrag.onResume();
                this.currentFragment = currFrag;
            }
        }

        this.titleEnabled = true;
        if (this.listener != null) {
            // The listener sees the new depth after the title has been updated.
            this.listener.onStackCountChanged(fm.getBackStackEntryCount());
        }
    }
}
