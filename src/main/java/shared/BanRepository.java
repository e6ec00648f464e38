package shared;

/**
 * Stores and reads ban reports.
 */
public interface BanRepository {
}
