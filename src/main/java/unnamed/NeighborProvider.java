package unnamed;

/** The neighbours of a node in a graph walk, e.g. the resolved supertypes of a class. */
public interface NeighborProvider {
    Iterable collectCandidates(Object node);
}
