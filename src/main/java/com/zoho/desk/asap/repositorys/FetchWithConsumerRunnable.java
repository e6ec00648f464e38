/*
 * Runs a repository fetch for a one-argument consumer, which the constructor takes as a
 * HomeListDataRefresher.
 */
package com.zoho.desk.asap.repositorys;

import com.zoho.desk.asap.databinders.HomeListDataRefresher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class FetchWithConsumerRunnable extends Lambda implements Function0 {
    public final PortalWidgetRepository repository;
    public final Function1 consumer;

    public FetchWithConsumerRunnable(PortalWidgetRepository repository,
                              HomeListDataRefresher consumer) {
        super(0);
        this.repository = repository;
        this.consumer = consumer;
    }

    @Override
    public final Object invoke() {
        // fetch takes a two-argument callback, so ListConsumerAdapter wraps the consumer; the flag
        // fetch passes back is not seen by the consumer.
        repository.fetch(new ListConsumerAdapter(this.consumer), false);
        return Unit.a;
    }
}
