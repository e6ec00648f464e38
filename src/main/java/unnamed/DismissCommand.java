package unnamed;

import android.view.View;

/** Dismisses a view (e.g. a swiped-away snackbar); false when it may not be dismissed. */
public interface DismissCommand {
    boolean dismissView(View view);
}
