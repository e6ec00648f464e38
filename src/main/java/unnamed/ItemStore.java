package unnamed;

/**
 * Supplies items by position together with their holder.
 */
public interface ItemStore {

    /**
     * Receives both the new and the previous header state.
     */
    void connect(ItemHolderBase holder, HeaderState newState, HeaderState prevState);

    Object getItem(int position);

    ItemHolderBase getStore();

}
