package unnamed;

/** The values a TabItemConfig is built from. */
public final class TabItemConfigBuilder {
    public int iconPadding;
    public int indicatorColor;
}
