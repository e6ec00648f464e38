package unnamed;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.TaskStackBuilder;

import java.util.ArrayList;

/**
 * A back stack of intents, the parents of a screen first; hands on to androidx TaskStackBuilder.
 */
public final class IntentStackBuilder {
    public final ArrayList<Intent> intents = new ArrayList<>();
    public final Context context;

    public IntentStackBuilder(Context context) {
        this.context = context;
    }

    /** Adds the declared parent activities of the target, the topmost parent first. */
    public IntentStackBuilder addParentStack(ComponentName target) {
        TaskStackBuilder parents = TaskStackBuilder.create(context).addParentStack(target);
        for (int i = 0; i < parents.getIntentCount(); i++) {
            intents.add(parents.editIntentAt(i));
        }
        return this;
    }

    public PendingIntent getPendingIntent(int requestCode, int flags) {
        TaskStackBuilder stack = TaskStackBuilder.create(context);
        for (Intent intent : intents) {
            stack.addNextIntent(intent);
        }
        return stack.getPendingIntent(requestCode, flags);
    }
}
