package unnamed;

/**
 * The place of an item in a grouped list: its section and its position in that section.
 */
public final class ItemInfo {
    public final int section;
    public final int position;

    public ItemInfo(int section, int position) {
        this.section = section;
        this.position = position;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ItemInfo)) {
            return false;
        }
        ItemInfo info = (ItemInfo) other;
        return section == info.section && position == info.position;
    }

    @Override
    public int hashCode() {
        return section * 31 + position;
    }
}
