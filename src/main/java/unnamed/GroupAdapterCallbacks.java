package unnamed;

/**
 * What a list's adapter (GalleryImageAdapter) asks its screen: the rows' count, and each row's views
 * filled.
 */
public interface GroupAdapterCallbacks {
    int getItemCount();

    void onBindViewHolder(EventViewHolder holder, ItemInfo info);
}
