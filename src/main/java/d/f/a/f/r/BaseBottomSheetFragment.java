/*
 * Routes onCreate, onCreateView and onViewCreated through overridable hooks that each call the
 * superclass method. A subclass that overrides v0, y0 or P0 must therefore call through for the
 * dialog to be set up. onCreate fills f before v0 runs, and onDestroy sets E after the superclass
 * has finished. The remaining methods only forward to the standard Fragment and DialogFragment
 * calls.
 */
package d.f.a.f.r;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Material's BottomSheetDialogFragment under the short member names its subclasses use:
 * v0/y0/P0 are onCreate/onCreateView/onViewCreated, the others hand on to the fragment's own.
 */
public class BaseBottomSheetFragment extends BottomSheetDialogFragment {
    /** The arguments (f) and the called-through flag (E) under their short names. */
    public Bundle f;
    public boolean E;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before v0 so that an overriding v0 can already use f; it is null when no arguments
        // were set.
        this.f = getArguments();
        v0(savedInstanceState);
    }

    public void v0(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return y0(inflater, container, savedInstanceState);
    }

    public View y0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        P0(view, savedInstanceState);
    }

    public void P0(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        z0();
    }

    public void z0() {
        // An override of z0 that skips this call leaves E false.
        this.E = true;
    }

    public Context V() {
        return getContext();
    }

    public Activity R() {
        return getActivity();
    }

    public Resources e0() {
        return getResources();
    }

    public void b1(Bundle args) {
        setArguments(args);
    }

    /**
     * setStyle only takes effect when called before the dialog is created, for example from v0.
     */
    public void r1(int style, int theme) {
        setStyle(style, theme);
    }

    public void t1(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    public void u1() {
        dismiss();
    }
}
