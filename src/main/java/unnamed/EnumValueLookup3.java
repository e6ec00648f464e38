/*
 * Maps a number to a value by delegating to hg6.a.valueOf.
 */
package unnamed;

public final class EnumValueLookup3 implements qs3 {
    @Override
    public final ns3 findValueByNumber(int number) {
        return hg6.a.valueOf(number);
    }
}
