/*
 * Joins the plugin-view contract with start/stop callbacks and requires onPluginView(View).
 */
package unnamed;

import android.view.View;

public interface PluginViewListener extends PluginViewContract, StartStopListener {
   @Override
   void onPluginView(View view);
}
