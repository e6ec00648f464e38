package unnamed;

/** The type of SessionManager.uc8Holder; nothing reads or writes that field yet. */
public interface uc8 {
}
