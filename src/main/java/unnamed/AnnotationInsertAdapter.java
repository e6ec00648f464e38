/*
 * Binds one Annotation entity into the 14 positional parameters of an INSERT OR REPLACE statement
 * for the annotations table, so a row with the same id replaces the old one. bind reads each
 * property and writes it at a fixed index. getQuery supplies the SQL whose column list those
 * indexes follow, so the two must change together.
 */
package unnamed;

import com.syvinor.uwcore.ktx.database.entities.Annotation;

public final class AnnotationInsertAdapter extends ExceptionReporter {

  /**
   * Parameter indexes start at 1 and follow the column order in getQuery. Each nullable property
   * gets bindNull instead of a value, so its column stores SQL NULL.
   */
  @Override
  public final void bind(DatabaseStatement statement, Object t) {
    Annotation a = (Annotation) t;
    statement.bindLong(1, a.getId());

    Annotation.Coordinate coordinate = a.getCoordinate();
    String coordinateJson;
    // The coordinate is stored as JSON text produced by the Coordinate serializer. A null
    // coordinate skips encoding and binds NULL at index 2.
    if (coordinate != null) {
      coordinateJson = JsonCodec.INSTANCE.encodeToString(SerializerLookup.wrapSerializer(Annotation.Coordinate.Companion.serializer()), coordinate);
    } else {
      coordinateJson = null;
    }

    if (coordinateJson == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, coordinateJson);
    }
    // The title is bound without a null check, unlike the other text properties.
    statement.bindString(3, a.getTitle());
    String image = a.getImage();
    if (image == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, image);
    }
    String content = a.getContent();
    if (content == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, content);
    }
    String thumbnail = a.getThumbnail();
    if (thumbnail == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, thumbnail);
    }
    String icon = a.getIcon();
    if (icon == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, icon);
    }
    String facebook = a.getFacebook();
    if (facebook == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, facebook);
    }
    String twitter = a.getTwitter();
    if (twitter == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, twitter);
    }
    String instagram = a.getInstagram();
    if (instagram == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, instagram);
    }
    String website = a.getWebsite();
    if (website == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, website);
    }
    // The three Integer properties are widened to long for bindLong, and a null binds NULL.
    Integer pixelX = a.getPixelX();
    if (pixelX == null) {
      statement.bindNull(12);
    } else {
      statement.bindLong(12, pixelX.intValue());
    }
    Integer pixelY = a.getPixelY();
    if (pixelY == null) {
      statement.bindNull(13);
    } else {
      statement.bindLong(13, pixelY.intValue());
    }
    Integer stageId = a.getStageId();
    if (stageId == null) {
      statement.bindNull(14);
    } else {
      statement.bindLong(14, stageId.intValue());
    }
  }

  @Override
  public final String getQuery() {
    return "INSERT OR REPLACE INTO `annotations` (`id`,`coordinate`,`title`,`image`,`content`,`menuImage`,`icon`,`facebook`,`twitter`,`instagram`,`website`,`groupId`,`typeId`,`stageId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }
}
