/*
 * A callable collection source whose items can be replaced or snapshotted, or copied with a new
 * descriptor, provider, scheduler and builder.
 */
package unnamed;

import java.util.Collection;

public interface EditableCollectionNode extends CallableDescriptor, CollectionSource {
    EditableCollectionNode copyWith(ClassDescriptor descriptor, ValueProvider2 valueProvider, SchedulerHandle scheduler, ItemBuilder builder);

    ItemBuilder getHelper();

    void setItems(Collection items);

    @Override
    Collection getItems();

    EditableCollectionNode snapshot();
}
