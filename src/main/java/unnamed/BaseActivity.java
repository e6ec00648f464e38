package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.snackbar.Snackbar;

/**
 * Base of the app's activities. A subclass sets bindingClass (a view binding with a static
 * inflate(LayoutInflater)) or layoutResId before super.onCreate, which then sets the content view.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public int layoutResId;
    public Class bindingClass;
    public ViewBinding binding;
    public FragmentStackHelper fragmentHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding class wins over the layout id when both are set.
        if (this.bindingClass != null) {
            try {
                this.binding = (ViewBinding) this.bindingClass.getMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No inflate(LayoutInflater) on " + this.bindingClass.getName(), e);
            }
            setContentView(this.binding.getRoot());
        } else if (this.layoutResId != 0) {
            setContentView(this.layoutResId);
        }
    }

    /** Back pops the stack helper's newest fragment, so the helper forgets it too; with none left, the screen goes back. */
    @Override
    public void onBackPressed() {
        if (this.fragmentHelper == null || !this.fragmentHelper.popLastFragment()) {
            super.onBackPressed();
        }
    }

    public FragmentStackHelper getFragmentStackHelper() {
        return this.fragmentHelper;
    }

    public FragmentStackHelper getFragmentHelper() {
        return this.fragmentHelper;
    }

    public String getStringFromRes(int resId) {
        return getString(resId);
    }

    /**
     * Shows a snackbar on view: the title (if any) above the message, an action button when
     * actionText is given, and clickListener on the snackbar itself.
     */
    public static Snackbar showSnackbar(View view, String title, String message, String actionText, View.OnClickListener actionListener, View.OnClickListener clickListener) {
        String text = title == null ? message : (message == null ? title : title + "\n" + message);
        Snackbar snackbar = Snackbar.make(view, text == null ? "" : text, Snackbar.LENGTH_LONG);
        if (actionText != null) {
            snackbar.setAction(actionText, actionListener);
        }
        if (clickListener != null) {
            snackbar.getView().setOnClickListener(clickListener);
        }
        snackbar.show();
        return snackbar;
    }

    public static Snackbar showMessage(View view, String title, String message, String actionText, View.OnClickListener actionListener, View.OnClickListener clickListener) {
        return showSnackbar(view, title, message, actionText, actionListener, clickListener);
    }
    /** An alert with one button (buttonText, or OK when null) that runs listener when tapped. */
    public void showAlert(String title, String message, String buttonText, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setMessage(message);
        if (title != null) {
            builder.setTitle(title);
        }
        builder.setPositiveButton(buttonText != null ? buttonText : getString(android.R.string.ok), listener);
        builder.show();
    }
}
