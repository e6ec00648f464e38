/*
 * Declares what a screen needs from its host: the activity, launches that return a result, and
 * creating and opening screens.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public interface ActivityNavigator {
    Activity getActivity();
    void startActivityForResult(Intent intent, int i);
    void openScreen(String name, Screen screen);
    Screen createScreen(Class<?> name, String screen);
}
