package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

import com.syvinor.uwcore.ui.textfield.UWTextField;

/**
 * Base of the form fragments (login, enroll, restore). A subclass sets bindingClass (a view
 * binding with a static inflate(LayoutInflater, ViewGroup, boolean)) before super.onCreateView.
 * Its text fields report focus through delegate, so focusedTextField is the field last focused.
 * Only the dialog forms (BaseDialogFragment) show as dialogs; the others are plain screens.
 */
public abstract class BaseBindingDialogFragment<B extends ViewBinding> extends DialogFragment {
    public B binding;
    public Class bindingClass;
    public final WrappedDelegate delegate = new WrappedDelegate(this);
    public UWTextField focusedTextField;
    public FragmentStackHelper stackHelper;
    public final BackButtonClickListener backClickListener = new BackButtonClickListener(this);

    /** Called once the binding is inflated, before the view is handed back. */
    public abstract void onInitialized();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() instanceof BaseActivity) {
            this.stackHelper = ((BaseActivity) getActivity()).getFragmentStackHelper();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!(this instanceof BaseDialogFragment)) {
            setShowsDialog(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (this.bindingClass == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        try {
            this.binding = (B) this.bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, container, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No inflate(LayoutInflater, ViewGroup, boolean) on " + this.bindingClass, e);
        }
        onInitialized();
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.focusedTextField = null;
    }

    /** Hides the soft keyboard of this fragment's window. */
    public void dismissKeyboard() {
        if (getContext() == null || getView() == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    public void hideKeyboard() {
        dismissKeyboard();
    }

    /** True when the field holds text other than blanks. */
    public static boolean isFilled(UWTextField field) {
        return field != null && field.getText() != null && field.getText().toString().trim().length() > 0;
    }

    public static boolean isFieldValid(UWTextField field) {
        return isFilled(field);
    }
}
