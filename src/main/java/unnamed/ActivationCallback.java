package unnamed;

import com.eclipsesource.json.JsonValue;
import com.syvinor.fragments.worldwide.activation.UWActivationExplainFragment;
import com.syvinor.fragments.worldwide.activation.UWActivationFormFragment;
import com.syvinor.uwcore.ktx.objects.UWAppEvent;
import com.syvinor.uwcore.ui.buttons.UWButton;

/**
 * The activation's answers. kind 0: the session's user load started by the explain screen, which
 * then opens the activation form; kind 1: the form's activation request, whose answer the form
 * turns into an alert or the success sheet.
 */
public final class ActivationCallback implements ResultCallback, RequestCallback {
    public final Object target;
    public final int kind;
    public final Object arg;

    public ActivationCallback(UWActivationExplainFragment fragment, int kind, UWAppEvent event) {
        this.target = fragment;
        this.kind = kind;
        this.arg = event;
    }

    public ActivationCallback(UWActivationFormFragment fragment, UWButton activateButton) {
        this.target = fragment;
        this.kind = 1;
        this.arg = activateButton;
    }

    @Override
    public void onResult(int code, Object data) {
    }

    @Override
    public void onResult(boolean success, PassportUser user) {
        UWActivationExplainFragment fragment = (UWActivationExplainFragment) target;
        // Opens the form once the user is loaded; the answer can arrive after the screen has left.
        if (!success || !fragment.isAdded()) {
            return;
        }
        fragment.openActivationForm();
    }

    @Override
    public void onResult(boolean success, JsonValue value, Error error) {
        UWActivationFormFragment fragment = (UWActivationFormFragment) target;
        UWButton activateButton = (UWButton) arg;
        if (!success) {
            fragment.handleActivationResult(activateButton, false, null, error);
        } else if (value != null && value.isObject()) {
            fragment.handleActivationResult(activateButton, true, new SubscriptionStatus(value.asObject()), null);
        } else {
            // A successful call without an object body is reported as a failure.
            fragment.handleActivationResult(activateButton, false, null, PassportClient.getInstance().missingResultError);
        }
    }
}
