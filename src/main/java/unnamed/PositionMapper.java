package unnamed;

/** Maps packed screen positions to positions local to a layout. */
public interface PositionMapper {
    long screenToLocal(long screenPosition);
}
