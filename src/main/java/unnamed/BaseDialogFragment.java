package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's dialog fragments. A subclass sets layoutRes before super.onCreateView, which
 * inflates it and binds the subclass's annotated views; subclasses with their own binding leave it
 * unset. Its text fields report focus to it through the form base's delegate.
 */
public abstract class BaseDialogFragment extends BaseBindingDialogFragment {
    public int layoutRes;
    public Unbinder viewUnbinder;
    /** Moves the focus to the page's field with the given id, for the form fields' next key. */
    public final TextFieldDelegate textFieldDelegate = delegate;

    @Override
    public void onInitialized() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (this.layoutRes == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        View view = inflater.inflate(this.layoutRes, container, false);
        this.viewUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.viewUnbinder != null) {
            this.viewUnbinder.unbind();
            this.viewUnbinder = null;
        }
    }
}
