/*
 * Parcelable view state that extends the superclass's saved state with expanded, pinned, position,
 * offset and enabled; CREATOR rebuilds it from a parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedState extends SavedStateBase {
   public static final Parcelable.Creator<SavedState> CREATOR = new StateCreator(1);
   public boolean enabled;
   public boolean expanded;
   public boolean pinned;
   public int position;
   public float offset;

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      // Write order must match the reading constructor exactly: expanded, pinned, position,
      // offset, enabled, with each boolean stored as one byte.
      super.writeToParcel(dest, flags);
      dest.writeByte((byte)(this.expanded ? 1 : 0));
      dest.writeByte((byte)(this.pinned ? 1 : 0));
      dest.writeInt(this.position);
      dest.writeFloat(this.offset);
      dest.writeByte((byte)(this.enabled ? 1 : 0));
   }

   public SavedState(Parcel source, ClassLoader loader) {
      super(source, loader);
      // Reads in the same order writeToParcel wrote, and any nonzero byte means true.
      this.expanded = source.readByte() != 0;
      this.pinned = source.readByte() != 0;
      this.position = source.readInt();
      this.offset = source.readFloat();
      this.enabled = source.readByte() != 0;
   }

   /**
    * Used when saving; the fields keep Java defaults (false, 0, 0f) until they are assigned.
    */
   public SavedState(Parcelable superState) {
      super(superState);
   }
}
