package unnamed;

import android.view.View;

import kotlinx.coroutines.CoroutineScope;

/**
 * Handles the notification prompt logic for event items.
 * Posts a prompt effect if the user hasn't granted notification consent,
 * otherwise launches the follow-up job.
 */
public final class NotificationPromptHandler {
    public final LineupFilterViewModel   host;
    public final CoroutineScope scope;

    public NotificationPromptHandler(CoroutineScope coroutineScope, LineupFilterViewModel viewModel) {
    	super();
        this.host = viewModel;
        this.scope = coroutineScope;
    }

    /**
     * Shows the notification prompt for the given event item.
     * If consent is not granted, posts a prompt effect; otherwise, launches the follow-up job.
     *
     * @param eventItem The event item for which to show the prompt.
     * @param anchorView The view handed to the launched job.
     */
    public void showNotificationPrompt(final EventItem eventItem, final View anchorView) {
        // Without notification consent the host is only sent a prompt effect; the job is launched
        // only when consent is already granted.
        if (!SessionManager.getInstance().isConsentGranted(ConsentType.NOTIFICATION)) {
            host.effects.post(new NotificationPromptEffect(eventItem));
        } else {
            // The anchor view and this handler go to the job together with the event item.
            CoroutineBuildersKt.launch(scope, null, null, new NotificationPromptJob(eventItem, anchorView, this, null), 3);
        }
    }
}
