/*
 * Callbacks around a support action mode: one may supply a mode at start or return null, and two
 * report its start and finish.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface SupportActionModeCallback {
  @Nullable SupportActionMode onWindowStartingSupportActionMode(@NonNull ActionModeCallback callback);

  void onSupportActionModeStarted(@NonNull SupportActionMode actionMode);

  void onSupportActionModeFinished(@NonNull SupportActionMode actionMode);
}
