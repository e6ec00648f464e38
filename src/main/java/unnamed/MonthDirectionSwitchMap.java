/*
 * Maps each MonthDirection ordinal to a switch case number from 1 to 3; any other constant keeps
 * 0.
 */
package unnamed;

public abstract class MonthDirectionSwitchMap {
  public static final int[] $SwitchMap$unnamed$MonthDirection;

  static {
    int[] map = new int[MonthDirection.values().length];
    map[MonthDirection.THIS_MONTH.ordinal()] = 1;
    map[MonthDirection.PREVIOUS_MONTH.ordinal()] = 2;
    map[MonthDirection.NEXT_MONTH.ordinal()] = 3;
    $SwitchMap$unnamed$MonthDirection = map;
  }
}
