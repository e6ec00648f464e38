package unnamed;

/**
 * A span that stands for a link: b() gives its target.
 */
public interface LinkTargetSpan {
    String b();
}
