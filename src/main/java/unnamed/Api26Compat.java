/*
 * Static wrappers that each forward to one platform call or one field write, with no state of
 * their own, so they can be called in any order. They cover four areas: creating and configuring
 * notification channels, resetting fields on BitmapFactory.Options, color space and java.time
 * conversions, and StrictMode and directory setup. Both availability-channel methods use the same
 * fixed channel ID, so a channel built by one can be found by the other.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.os.StrictMode;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

/**
 * Static wrappers around platform APIs.
 */
public abstract class Api26Compat {

  public static void enableChannelLights(NotificationChannel channel) {
    channel.enableLights(true);
  }

  public static void clearOutColorSpace(BitmapFactory.Options o) {
    o.outColorSpace = null;
  }

  public static void clearOutConfig(BitmapFactory.Options o) {
    o.outConfig = null;
  }

  /**
   * Looks up the channel by the fixed availability ID and returns whatever the manager gives back.
   */
  public static NotificationChannel findAvailabilityChannel(NotificationManager mgr) {
    return mgr.getNotificationChannel("com.google.android.gms.availability");
  }

  /**
   * Uses the same ID as findAvailabilityChannel, so once this channel is registered that lookup
   * finds it.
   */
  public static NotificationChannel createAvailabilityChannel(String name) {
    return new NotificationChannel(
        "com.google.android.gms.availability", name, NotificationManager.IMPORTANCE_HIGH);
  }

  public static NotificationChannel createNotificationChannel(String channelId, String channelName) {
    return new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
  }

  public static ColorSpace getSrgbColorSpace() {
    return ColorSpace.get(ColorSpace.Named.SRGB);
  }

  /**
   * ISO_LOCAL_DATE prints only year-month-day, so the time part of the value is dropped.
   */
  public static String formatIsoLocalDate(LocalDateTime dateTime) {
    return dateTime.format(DateTimeFormatter.ISO_LOCAL_DATE);
  }

  /**
   * The result shows the same instant with a zero offset, so no conversion to a local zone
   * happens.
   */
  public static OffsetDateTime toUtcOffsetDateTime(Instant instant) {
    return instant.atOffset(ZoneOffset.UTC);
  }

  public static void clearChannelDescription(NotificationChannel channel) {
    channel.setDescription("");
  }

  public static void clearPreferredColorSpace(BitmapFactory.Options o) {
    o.inPreferredColorSpace = null;
  }

  public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder b) {
    b.detectUnbufferedIo();
  }

  public static void createDirectoriesWithAttributes(
      Path p,
      FileAttribute<?>[] a)
      throws IOException {
    // Creates any missing parent directories too, and does not fail if the directory already
    // exists.
    Files.createDirectories(p, a);
  }
}
