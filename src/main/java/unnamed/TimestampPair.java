/*
 * Immutable pair of two long values, first and second.
 */
package unnamed;

public final class TimestampPair {
  public final long first;
  public final long second;

  public TimestampPair(long first, long second)
  {
    this.first = first;
    this.second = second;
  }
}
