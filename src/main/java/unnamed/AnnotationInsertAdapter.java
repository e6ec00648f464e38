package unnamed;

import com.syvinor.uwcore.ktx.database.entities.Annotation;

/**
 * Binds an Annotation to the insert statement. Parameter indices are 1-based and follow the column
 * order in getQuery by position.
 */
public final class AnnotationInsertAdapter extends ExceptionReporter {

  @Override
  public final void bind(DatabaseStatement statement, Object t) {
    Annotation a = (Annotation) t;
    statement.bindLong(1, a.getId());

    // coordinate is stored as a JSON string made by its serializer; a null coordinate becomes SQL
    // NULL.
    Annotation.Coordinate coordinate = a.getCoordinate();
    String coordinateJson;
    if (coordinate != null) {
      JsonCodec j = JsonCodec.INSTANCE;

      coordinateJson = j.encodeToString(SerializerLookup.wrapSerializer(Annotation.Coordinate.Companion.serializer()), coordinate);
    } else {
      coordinateJson = null;
    }

    if (coordinateJson == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, coordinateJson);
    }
    // title is bound without a null check, so it must be non-null.
    statement.bindString(3, a.getTitle());
    String str = a.getImage();
    if (str == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, str);
    }
    String str2 = a.getContent();
    if (str2 == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, str2);
    }
    String str3 = a.getThumbnail();
    if (str3 == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, str3);
    }
    String str4 = a.getIcon();
    if (str4 == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, str4);
    }
    String str5 = a.getFacebook();
    if (str5 == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, str5);
    }
    String str6 = a.getTwitter();
    if (str6 == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, str6);
    }
    String str7 = a.getInstagram();
    if (str7 == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, str7);
    }
    String str8 = a.getWebsite();
    if (str8 == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, str8);
    }
    // Nullable Integer values are widened to long for bindLong; null maps to SQL NULL.
    Integer num = a.getPixelX();
    if (num == null) {
      statement.bindNull(12);
    } else {
      statement.bindLong(12, num.intValue());
    }
    Integer num2 = a.getPixelY();
    if (num2 == null) {
      statement.bindNull(13);
    } else {
      statement.bindLong(13, num2.intValue());
    }
    Integer num3 = a.getStageId();
    if (num3 == null) {
      statement.bindNull(14);
    } else {
      statement.bindLong(14, num3.intValue());
    }
  }

  @Override
  public final String getQuery() {
    // With OR REPLACE, a row that conflicts on a unique key is replaced instead of causing the
    // insert to fail.
    return "INSERT OR REPLACE INTO `annotations` (`id`,`coordinate`,`title`,`image`,`content`,`menuImage`,`icon`,`facebook`,`twitter`,`instagram`,`website`,`groupId`,`typeId`,`stageId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }
}
