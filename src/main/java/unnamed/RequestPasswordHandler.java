package unnamed;

import android.view.View;

/** A restore screen whose button asks for a new password. */
public interface RequestPasswordHandler {
    void onRequestPasswordClick(View v);
}
