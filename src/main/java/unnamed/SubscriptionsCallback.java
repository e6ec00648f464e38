package unnamed;

import com.eclipsesource.json.JsonValue;
import com.syvinor.uwcore.ktx.objects.UWAppEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * The events screen's "me/subscription" answer: each event becomes a row with the subscription
 * whose "code" is the event's passport subscription code. Without an answer (no token, or a
 * failed call) the rows carry no subscription.
 */
public final class SubscriptionsCallback implements RequestCallback {
    public final EventsFragment fragment;

    public SubscriptionsCallback(EventsFragment fragment) {
        this.fragment = fragment;
    }

    public final void deliver(JsonValue value) {
        onResult(value != null, value, null);
    }

    @Override
    public final void onResult(boolean success, JsonValue value, Error error) {
        if (fragment.loadingDialog != null) {
            fragment.loadingDialog.dismiss();
        }
        UserEventRepository repository = UserEventRepository.instance;
        if (repository == null || repository.allEvents.getValue() == null) {
            return;
        }
        List rows = new ArrayList();
        for (UWAppEvent event : repository.allEvents.getValue()) {
            Subscription subscription = null;
            if (success && value != null && value.isArray()) {
                for (JsonValue item : value.asArray()) {
                    if (item.isObject() && event.getPassport().getSubscriptionCode().equals(item.asObject().getString("code", null))) {
                        subscription = new Subscription(item.asObject());
                    }
                }
            }
            rows.add(new EventRow(event, subscription, event.getPassport().getEnableSubscription()));
        }
        fragment.items = rows;
        if (fragment.adapter != null) {
            fragment.adapter.submitList(rows, null);
        }
    }
}
