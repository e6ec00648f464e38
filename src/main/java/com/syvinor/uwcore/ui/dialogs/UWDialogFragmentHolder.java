package com.syvinor.uwcore.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import b.m.a.j_2;
import b.m.a.k_2;
import b.m.a.s;

import butterknife.BindView;
import butterknife.ButterKnife;

import core.common.base.Ids;
import core.common.base.Layouts;
import core.common.base.Styles;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog that hosts a stack of child fragments in dialog_child_fragment_container.
 * fragments.get(n) is the page shown when the back stack holds n entries, with the initial page at
 * index 0.
 */
public class UWDialogFragmentHolder extends b.m.a.c_2 implements j_2.b_2 {
  public static final String TAG = UWDialogFragmentHolder.class.getSimpleName();
  @BindView
  public Toolbar mToolbar;

  public DismissListener dismissListener;
  public j_2 fragmentManager;
  public Fragment initialFragment;
  public int layoutRes;

  /**
   * The Fragment that is currently displayed
   */
  public Fragment currentFragment;
  public List<Fragment> fragments = new ArrayList<>();
  public int lastPosition = 0;

  public PositionListener pageListener;

  public static UWDialogFragmentHolder newInstance(int uniqueId, int type, int layoutResource) {
    return newInstanceWithTheme(uniqueId, type, layoutResource, Styles.Theme_UWCore_Fragment_Dialog);
  }

  public static UWDialogFragmentHolder newInstanceWithTheme(int uniqueId, int windowType, int layoutResource, int theme) {
    Bundle args = new Bundle();
    args.putInt("uniqueId", uniqueId);
    args.putInt("UWDialogHolderThemeStyle", theme);
    args.putInt("UWDialogHolderStyle", windowType);
    args.putInt("UWDialogResource", layoutResource);
    UWDialogFragmentHolder holder = new UWDialogFragmentHolder();
    holder.b1(args);
    return holder;
  }

  @Override
  public void N0() {
    super.N0();

    if (d0_2 != null && d0_2.getWindow() != null) {
      d0_2.getWindow().setWindowAnimations(Styles.Theme_UWCore_Fragment_Dialog);
    }
  }

  @Override
  public void O0() {
    super.O0();
    if (dismissListener != null) {
      dismissListener.onDismiss();
    }
  }

  @Override
  public void P0(View view, Bundle savedInstanceState) {
    if (R() == null) {
      return;
    }

    if (view.findViewById(Ids.dialog_child_fragment_container) == null) {
      throw new IllegalStateException("[" + TAG + "] Your layout needs a FrameLayout with @+id/dialog_child_fragment_container to continue.");
    }

    // Without an initial fragment, fragmentManager stays null. pushFragment then does nothing, and
    // back falls through to the dialog.
    if (initialFragment != null) {
      // Assigned only once, so repeated view creation does not repeat the setup call.
      if (fragmentManager == null) {
        fragmentManager = U();
        fragmentManager.a(this);
      }

      // Add the initial page
      try {
        s transaction = new b.m.a.a_2((k_2) fragmentManager);
        transaction.j(Ids.dialog_child_fragment_container, initialFragment, null);

        transaction.d();
        fragmentManager.c();
      } catch (Exception e) {
      }
      fragments.add(initialFragment);
      currentFragment = initialFragment;

      View v = G;
      if (v != null) {
        if (mToolbar == null) {
          mToolbar = v.findViewById(Ids.toolbar);
        }
        // A toolbar is required only when an initial fragment is shown.
        if (mToolbar == null) {
          throw new IllegalStateException("[" + TAG + "] A toolbar with @+id/toolbar is required in your layoutResource");
        }
      }
    }
  }

  @Override
  public Dialog o1(Bundle savedInstanceState) {
    if (V() == null) {
      return new Dialog(W0(), Z);
    } else {
      return new Dialog(V(), Z) {
        @Override
        public void onBackPressed() {
          // Back pops the child stack first; the dialog's own back handling runs only when nothing
          // is left to pop.
          boolean backStackEmpty = fragmentManager == null || fragmentManager.e() == 0;

          if (backStackEmpty) {
            super.onBackPressed();
          } else {
            fragmentManager.g();
          }
        }
      };
    }
  }

  /**
   * Needs fragmentManager, which exists only after P0 has shown an initial fragment.
   */
  public void u1() {
    fragmentManager.g();
  }

  @Override
  public void v0(Bundle savedInstanceState) {
    super.v0(savedInstanceState);

    int theme = Styles.Theme_UWCore_Fragment_Dialog;
    int type = 2;
    int layout = Layouts.uw_dialog_fragment_holder;

    Bundle bundle = this.f;
    if (bundle != null) {
      theme = bundle.getInt("UWDialogHolderThemeStyle", Styles.Theme_UWCore_Fragment_Dialog);
      type = bundle.getInt("UWDialogHolderStyle", 2);
      layout = bundle.getInt("UWDialogResource", Layouts.uw_dialog_fragment_holder);
    }

    layoutRes = layout;
    r1(type, theme);
  }

  public void pushFragment(Fragment fragment, String fragmentTag, boolean addToBackStack) {
    if (fragmentManager == null) {
      return;
    }

    if (fragmentTag == null) {
      fragmentTag = fragment.getClass().getSimpleName();
    }

    int backStackEntryCount = fragmentManager.e();
    Fragment outFragment = currentFragment;
    // The outgoing page is the one at the current back-stack depth, or currentFragment when the
    // list is shorter.
    if (backStackEntryCount < fragments.size()) {
      outFragment = fragments.get(fragmentManager.e());
    }

    s transaction = new b.m.a.a_2((k_2) fragmentManager);
    transaction.g(Ids.dialog_child_fragment_container, fragment, null, 1);
    // fragment open transition
    transaction.f = 4097;

    if (outFragment != null) {
      transaction.h(outFragment);
    }

    if (addToBackStack) {
      if (!transaction.i) {
        throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
      }
      transaction.h = true;
      transaction.j = fragmentTag;
    }

    transaction.d();
    fragmentManager.c();
    // The fragment is appended even when it is not put on the back stack. The index-to-depth
    // pairing holds only if every push uses the back stack.
    fragments.add(fragment);
    currentFragment = fragment;
  }

  @Override
  public void y() {
    if (pageListener != null) {
      pageListener.onPositionChanged(fragmentManager.e());
    }

    // In this case, a back transaction has happened
    if (fragmentManager.e() < lastPosition) {
      // Remove the last fragment
      int lastItem = fragments.size() - 1;
      if (lastItem >= 0) {
        fragments.remove(lastItem);
      }

      int backStackEntryCount = fragmentManager.e();
      // Falls back to the initial page when the list is shorter than the depth.
      Fragment inFragment = initialFragment;
      if (backStackEntryCount < fragments.size()) {
        inFragment = fragments.get(fragmentManager.e());
      }

      s transaction = new b.m.a.a_2((k_2) fragmentManager);
      transaction.l(inFragment);
      transaction.d();
      currentFragment = inFragment;
    }

    // The depth is remembered so the next callback can detect a pop.
    lastPosition = fragmentManager.e();
  }

  @Override
  public View y0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(layoutRes, container, false);
    ButterKnife.c(this, view);

    return view;
  }

  public interface DismissListener {
    void onDismiss();
  }

  public interface PositionListener {
    void onPositionChanged(int position);
  }
}
