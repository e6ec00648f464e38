package unnamed;

/** What every tab of a tab bar shares: the icon padding and the indicator colour. */
public final class TabItemConfig {
    public final int iconPadding;
    public final int indicatorColor;

    public TabItemConfig(TabItemConfigBuilder builder) {
        this.iconPadding = builder.iconPadding;
        this.indicatorColor = builder.indicatorColor;
    }
}
