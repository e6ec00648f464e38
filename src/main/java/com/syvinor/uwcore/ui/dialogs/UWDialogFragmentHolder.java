/*
 * Hosts a stack of child fragments in a dialog with a toolbar. newInstance stores the theme,
 * window style and layout in arguments that onCreate applies. onCreateView inflates and binds the
 * layout, and onViewCreated places initialFragment in the container. pushFragment adds pages on
 * top and hides the one below; fragments mirrors the pages in order and lastPosition tracks
 * back-stack depth. The back-press override pops pages, and onBackStackChanged re-shows the page
 * beneath and reports each depth to pageListener. initialFragment must be set before the view is
 * created, or pushFragment does nothing.
 */
package com.syvinor.uwcore.ui.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvinor.uwcore.R;

import java.util.ArrayList;
import java.util.List;

public class UWDialogFragmentHolder extends DialogFragment implements FragmentManager.OnBackStackChangedListener {
  public static final String TAG = UWDialogFragmentHolder.class.getSimpleName();
  @BindView(R.id.toolbar)
  public Toolbar mToolbar;

  public DismissListener dismissListener;
  public FragmentManager fragmentManager;
  public Fragment initialFragment;
  public int layoutRes;

  /**
   * The Fragment that is currently displayed
   */
  public Fragment currentFragment;
  /**
   * Pages in push order, with initialFragment at index 0. When every push uses the back stack,
   * index n is the page showing at back-stack depth n.
   */
  public List<Fragment> fragments = new ArrayList<>();
  /**
   * The back-stack depth at the previous change; a lower current depth means a pop happened.
   */
  public int lastPosition = 0;

  public PositionListener pageListener;

  public static UWDialogFragmentHolder newInstance(int uniqueId, int type, int layoutResource) {
    return newInstanceWithTheme(uniqueId, type, layoutResource, R.style.Theme_UWCore_Fragment_Dialog);
  }

  public static UWDialogFragmentHolder newInstanceWithTheme(int uniqueId, int windowType, int layoutResource, int theme) {
    Bundle args = new Bundle();
    args.putInt("uniqueId", uniqueId);
    args.putInt("UWDialogHolderThemeStyle", theme);
    args.putInt("UWDialogHolderStyle", windowType);
    args.putInt("UWDialogResource", layoutResource);
    UWDialogFragmentHolder holder = new UWDialogFragmentHolder();
    holder.setArguments(args);
    return holder;
  }

  @Override
  public void onStart() {
    super.onStart();

    if (getDialog() != null && getDialog().getWindow() != null) {
      // The fixed default theme style supplies the window animations, whichever theme was passed
      // in the arguments.
      getDialog().getWindow().setWindowAnimations(R.style.Theme_UWCore_Fragment_Dialog);
    }
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    if (dismissListener != null) {
      dismissListener.onDismiss();
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    if (getActivity() == null) {
      return;
    }

    if (view.findViewById(R.id.dialog_child_fragment_container) == null) {
      throw new IllegalStateException("[" + TAG + "] Your layout needs a FrameLayout with @+id/dialog_child_fragment_container to continue.");
    }

    if (initialFragment != null) {
      // The child manager and its listener are set up only once, even if the view is created
      // again.
      if (fragmentManager == null) {
        fragmentManager = getChildFragmentManager();
        fragmentManager.addOnBackStackChangedListener(this);
      }

      // Add the initial page
      try {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.dialog_child_fragment_container, initialFragment, null);

        transaction.commit();
        // The replace runs at once so the initial page is in place before the toolbar check. If it
        // throws, the exception is ignored and the page is still recorded as current.
        fragmentManager.executePendingTransactions();
      } catch (Exception e) {
      }
      // The contains check keeps a recreated view from listing initialFragment twice.
      if (!fragments.contains(initialFragment)) fragments.add(initialFragment);
      currentFragment = initialFragment;

      View v = getView();
      if (v != null) {
        if (mToolbar == null) {
          mToolbar = v.findViewById(R.id.toolbar);
        }
        if (mToolbar == null) {
          throw new IllegalStateException("[" + TAG + "] A toolbar with @+id/toolbar is required in your layoutResource");
        }
      }
    }
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    if (getContext() == null) {
      return new Dialog(requireContext(), getTheme());
    } else {
      return new Dialog(getContext(), getTheme()) {
        @Override
        public void onBackPressed() {
          // Pops a child page while any remain and closes the dialog only at depth 0.
          boolean backStackEmpty = fragmentManager == null || fragmentManager.getBackStackEntryCount() == 0;

          if (backStackEmpty) {
            super.onBackPressed();
          } else {
            fragmentManager.popBackStack();
          }
        }
      };
    }
  }

  /**
   * Valid only after onViewCreated has set fragmentManager.
   */
  public void goBack() {
    fragmentManager.popBackStack();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    int theme = R.style.Theme_UWCore_Fragment_Dialog;
    int type = 2;
    int layout = R.layout.uw_dialog_fragment_holder;

    Bundle bundle = getArguments();
    if (bundle != null) {
      theme = bundle.getInt("UWDialogHolderThemeStyle", R.style.Theme_UWCore_Fragment_Dialog);
      type = bundle.getInt("UWDialogHolderStyle", 2);
      layout = bundle.getInt("UWDialogResource", R.layout.uw_dialog_fragment_holder);
    }

    // Must be set here, before onCreateView inflates layoutRes.
    layoutRes = layout;
    setStyle(type, theme);
  }

  public void pushFragment(Fragment fragment, String fragmentTag, boolean addToBackStack) {
    if (fragmentManager == null) {
      return;
    }

    if (fragmentTag == null) {
      fragmentTag = fragment.getClass().getSimpleName();
    }

    // The outgoing page is found by depth. With initialFragment plus one pushed page, the depth is
    // 1 and the list size is 2, so index 1 is hidden. currentFragment is used only when the list
    // is shorter than the depth.
    int backStackEntryCount = fragmentManager.getBackStackEntryCount();
    Fragment outFragment = currentFragment;
    if (backStackEntryCount < fragments.size()) {
      outFragment = fragments.get(fragmentManager.getBackStackEntryCount());
    }

    FragmentTransaction transaction = fragmentManager.beginTransaction();
    // add rather than replace keeps the outgoing page alive but hidden, so a pop can show it
    // again.
    transaction.add(R.id.dialog_child_fragment_container, fragment, null);
    // fragment open transition
    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

    if (outFragment != null) {
      transaction.hide(outFragment);
    }

    if (addToBackStack) {
      if (!transaction.isAddToBackStackAllowed()) {
        throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
      }
      transaction.addToBackStack(fragmentTag);
    }

    transaction.commit();
    // Running the commit now fires onBackStackChanged, which only records the larger depth.
    fragmentManager.executePendingTransactions();
    fragments.add(fragment);
    currentFragment = fragment;
  }

  @Override
  public void onBackStackChanged() {
    if (pageListener != null) {
      pageListener.onPositionChanged(fragmentManager.getBackStackEntryCount());
    }

    // In this case, a back transaction has happened
    if (fragmentManager.getBackStackEntryCount() < lastPosition) {
      // Remove the last fragment
      int lastItem = fragments.size() - 1;
      if (lastItem >= 0) {
        fragments.remove(lastItem);
      }

      int backStackEntryCount = fragmentManager.getBackStackEntryCount();
      // For example, popping from depth 2 to 1 with three pages drops the third and shows index 1.
      // At depth 0 this shows index 0, the initial page.
      Fragment inFragment = initialFragment;
      if (backStackEntryCount < fragments.size()) {
        inFragment = fragments.get(fragmentManager.getBackStackEntryCount());
      }

      FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.show(inFragment);
      transaction.commit();
      currentFragment = inFragment;
    }

    lastPosition = fragmentManager.getBackStackEntryCount();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The layout must contain the container and the toolbar that onViewCreated checks for.
    View view = inflater.inflate(layoutRes, container, false);
    ButterKnife.bind(this, view);

    return view;
  }

  public interface DismissListener {
    void onDismiss();
  }

  /**
   * Receives the back-stack depth after each change, where 0 means only the initial page remains.
   */
  public interface PositionListener {
    void onPositionChanged(int position);
  }
}
