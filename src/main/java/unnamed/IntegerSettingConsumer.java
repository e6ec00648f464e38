/*
 * Applies an integer setting to the PlayerCore: after verifyState it calls updateSetting(1, 10,
 * value) and updateSetting(2, 10, value), then sends event 21 with an IntEvent.
 */
package unnamed;

public final class IntegerSettingConsumer implements SettingConsumer {
   public final PlayerCore session;

   public IntegerSettingConsumer(PlayerCore session) {
      this.session = session;
   }

   public void applySetting(Object key, Object value) {
      ((Integer)key).getClass();
      Integer integer = (Integer)value;
      // Unboxing throws on a null value before the session is touched.
      int intValue = integer;
      PlayerCore session = this.session;
      session.verifyState();
      session.updateSetting(1, 10, integer);
      session.updateSetting(2, 10, integer);
      session.listeners.sendEvent(21, new IntEvent(intValue, 2));
   }

   @Override
   public void invoke(Object listener) {
      ((SettingsBuilder)listener).setValue(this.session.settings);
   }
}
