package unnamed;

/** A map plugin (camera animations, compass ...). */
public interface ServiceBase {
}
