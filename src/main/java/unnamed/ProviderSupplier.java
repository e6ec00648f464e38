/*
 * Supplies one of two objects, depending on which constructor ran: a store built from a context
 * and a dispatcher, or a repository built from a client and a dispatcher.
 */
package unnamed;

import android.content.Context;

import kotlin.coroutines.CoroutineContext;

public final class ProviderSupplier implements Supplier {
    public final Provider2 provider;
    public final Holder arg;

    // 0 builds the context-bound store, 1 builds the repository.
    public final int kind;

    public ProviderSupplier(Holder context, Holder dispatcher) {
        this.kind = 0;
        this.arg = context;
        this.provider = dispatcher;
    }

    public ProviderSupplier(ProviderSource source, Holder client) {
        this.kind = 1;
        this.provider = source;
        this.arg = client;
    }

    @Override
    public final Object get() {
        if (this.kind == 0) {
            final Context context = (Context) this.arg.value;
            final CoroutineContext dispatcher = ((CoroutineContext) this.provider.get());

            // Kind 0 needs both a context and a dispatcher; if either is null,
            // NullPointerException is thrown before anything is built.
            if (context == null || dispatcher == null) {
                throw new NullPointerException();
            }

            Factory factory = new Factory(new Mapper(24), 2);

            return Builder.build(DefaultConfig.DEFAULT, factory, ContextUtils.wrap(dispatcher), new Callback2(context, 0));
        }

        // Kind 1 takes the client from the provider and the dispatcher from the holder, the
        // reverse of the roles in kind 0.
        Client client = (Client) this.provider.get();
        CoroutineContext dispatcher = (CoroutineContext) this.arg.value;

        return new Repository(client, dispatcher);
    }
}
