package unnamed;

/** Marks a holder of content info (a content URI, its description and link URI). */
public interface ContentInfoSource {
}
