/*
 * Supplies one SQL statement and its parameter binding for a single entity table, chosen by the
 * kind code fixed at construction. createQuery returns either a DELETE by key or an UPDATE that
 * rewrites every column. bind then fills that statement's placeholders from an entity object, so
 * both must come from the same instance, and bind must receive the entity type the kind expects.
 * Delete kinds bind only the key; update kinds bind every column in SET-list order and then the
 * key again for the WHERE clause. Nullable values become SQL NULL and dates become epoch
 * milliseconds.
 */
package unnamed;

import com.syvinor.uwcore.ktx.database.entities.Annotation;
import com.syvinor.uwcore.ktx.database.entities.AnnotationGroup;
import com.syvinor.uwcore.ktx.database.entities.AnnotationType;
import com.syvinor.uwcore.ktx.database.entities.Artist;
import com.syvinor.uwcore.ktx.database.entities.Day;
import com.syvinor.uwcore.ktx.database.entities.Gallery;
import com.syvinor.uwcore.ktx.database.entities.Liveset;
import com.syvinor.uwcore.ktx.database.entities.Performance;
import com.syvinor.uwcore.ktx.database.entities.PreviousLineup;
import com.syvinor.uwcore.ktx.database.entities.Sponsor;
import com.syvinor.uwcore.ktx.database.entities.Stage;

import java.util.Date;

public final class EntityDeleteOrUpdateAdapter extends HitTestSourceHelper {
    /**
     * Kind code read by both createQuery and bind; values 0 to 17 are matched explicitly and every
     * other value selects the stages update. A table's delete and update sit on adjacent codes,
     * e.g. 0 deletes and 1 updates artists.
     */
    public final int kind;

    public EntityDeleteOrUpdateAdapter(int i) {
        // The base receives 12 whatever the kind is.
        super(12);
        this.kind = i;
    }

    /**
     * Returns a fixed SQL string for each kind whose ? placeholders bind fills; the string never
     * depends on the entity.
     */
    @Override
    public final String createQuery() {
        // Lineups (10, 11) and sponsors (15, 16) are matched on name; every other table is matched
        // on id.
        switch (this.kind) {
            case 14:
                return "DELETE FROM `annotations` WHERE `id` = ?";
            case 12:
                // In SQLite, UPDATE OR IGNORE skips the row without error when the update would
                // break a constraint, while the OR REPLACE forms used for artists, galleries and
                // sponsors delete the conflicting row and apply the update.
                return "UPDATE OR IGNORE `annotationGroups` SET `id` = ?,`value` = ?,`sort` = ?,`label` = ? WHERE `id` = ?";
            case 13:
                return "UPDATE OR IGNORE `annotationTypes` SET `id` = ?,`value` = ?,`label` = ? WHERE `id` = ?";
            case 0:
                return "DELETE FROM `artists` WHERE `id` = ?";
            case 1:
                return "UPDATE OR REPLACE `artists` SET `id` = ?,`appleMusic` = ?,`facebook` = ?,`image` = ?,`instagram` = ?,`logo` = ?,`name` = ?,`soundcloud` = ?,`spotify` = ?,`twitter` = ?,`videoId` = ?,`website` = ?,`youtube` = ? WHERE `id` = ?";
            case 2:
                return "DELETE FROM `days` WHERE `id` = ?";
            case 3:
                return "UPDATE OR IGNORE `days` SET `id` = ?,`date` = ?,`startTime` = ?,`endTime` = ? WHERE `id` = ?";
            case 4:
                return "DELETE FROM `galleries` WHERE `id` = ?";
            case 5:
                return "UPDATE OR REPLACE `galleries` SET `id` = ?,`name` = ? WHERE `id` = ?";
            case 6:
                return "DELETE FROM `livesets` WHERE `id` = ?";
            case 7:
                return "UPDATE OR IGNORE `livesets` SET `id` = ?,`content` = ?,`date` = ?,`image` = ?,`livesetName` = ?,`sort` = ?,`stageId` = ?,`stageName` = ?,`title` = ?,`year` = ?,`youtubeId` = ? WHERE `id` = ?";
            case 10:
                return "DELETE FROM `lineups` WHERE `name` = ?";
            case 11:
                return "UPDATE OR IGNORE `lineups` SET `name` = ?,`image` = ?,`thumb` = ? WHERE `name` = ?";
            case 8:
                return "DELETE FROM `performances` WHERE `id` = ?";
            case 9:
                return "UPDATE OR IGNORE `performances` SET `id` = ?,`artistType` = ?,`content` = ?,`endTime` = ?,`image` = ?,`livesetName` = ?,`name` = ?,`sort` = ?,`startTime` = ?,`youtubeId` = ?,`dayId` = ?,`stageId` = ? WHERE `id` = ?";
            case 15:
                return "DELETE FROM `sponsors` WHERE `name` = ?";
            case 16:
                return "UPDATE OR REPLACE `sponsors` SET `name` = ?,`content` = ?,`image` = ?,`logo` = ?,`sort` = ?,`url` = ? WHERE `name` = ?";
            case 17:
                return "DELETE FROM `stages` WHERE `id` = ?";
            default:
                // Reached for kind 18 and for any code not listed above, including negative ones.
                return "UPDATE OR IGNORE `stages` SET `id` = ?,`content` = ?,`image` = ?,`name` = ?,`sort` = ?,`subtitle` = ?,`year` = ? WHERE `id` = ?";
        }
    }

    /**
     * Fills the placeholders of createQuery's statement for the same kind from obj, using 1-based
     * indexes.
     */
    @Override
    public final void bind(DatabaseStatement databaseStatement, Object obj) {
        // Declared up front so each date-bearing case can fill its own; each holds one Date
        // converted to milliseconds, or null.
        Long dateToTimestamp;
        Long dateToTimestamp2;
        Long dateToTimestamp3;
        Long dateToTimestamp4;
        Long dateToTimestamp5;
        // The cast in each case throws ClassCastException before anything is bound if obj is not
        // the entity type the kind expects.
        switch (this.kind) {
            case 14:
                Annotation annotation = (Annotation) obj;
                // Delete kinds bind only the key at index 1, matching the single ? in their
                // DELETE.
                databaseStatement.bindLong(1, annotation.id);
                return;
            case 12:
                AnnotationGroup annotationGroup = (AnnotationGroup) obj;
                // The id is bound twice: once as the new value of id and once, at the last
                // placeholder, as the WHERE key. Because both carry the same number, the row keeps
                // its id; five placeholders in all.
                databaseStatement.bindLong(1, annotationGroup.getId());
                databaseStatement.bindString(2, annotationGroup.getValue());
                databaseStatement.bindLong(3, annotationGroup.getSort());
                databaseStatement.bindString(4, annotationGroup.getLabel());
                databaseStatement.bindLong(5, annotationGroup.getId());
                return;
            case 13:
                AnnotationType annotationType = (AnnotationType) obj;
                // Four placeholders: id, value, label, then id again for the WHERE clause.
                databaseStatement.bindLong(1, annotationType.getId());
                databaseStatement.bindString(2, annotationType.getValue());
                databaseStatement.bindString(3, annotationType.getLabel());
                databaseStatement.bindLong(4, annotationType.getId());
                return;
            case 0:
                Artist artist = (Artist) obj;
                databaseStatement.bindLong(1, artist.getId());
                return;
            case 1:
                Artist artist2 = (Artist) obj;
                // Fourteen placeholders: thirteen columns in the order the SET list names them,
                // then the id for WHERE; changing the column order in the SQL means moving these
                // indexes in step.
                databaseStatement.bindLong(1, artist2.getId());
                String appleMusic = artist2.getAppleMusic();
                // An optional string is bound as SQL NULL when its getter returns null, and as
                // text otherwise.
                if (appleMusic == null) {
                    databaseStatement.bindNull(2);
                } else {
                    databaseStatement.bindString(2, appleMusic);
                }
                String facebook = artist2.getFacebook();
                if (facebook == null) {
                    databaseStatement.bindNull(3);
                } else {
                    databaseStatement.bindString(3, facebook);
                }
                String image = artist2.getImage();
                if (image == null) {
                    databaseStatement.bindNull(4);
                } else {
                    databaseStatement.bindString(4, image);
                }
                String instagram = artist2.getInstagram();
                if (instagram == null) {
                    databaseStatement.bindNull(5);
                } else {
                    databaseStatement.bindString(5, instagram);
                }
                String logo = artist2.getLogo();
                if (logo == null) {
                    databaseStatement.bindNull(6);
                } else {
                    databaseStatement.bindString(6, logo);
                }
                // name is bound with no null check, unlike the fields around it.
                databaseStatement.bindString(7, artist2.getName());
                String soundcloud = artist2.getSoundcloud();
                if (soundcloud == null) {
                    databaseStatement.bindNull(8);
                } else {
                    databaseStatement.bindString(8, soundcloud);
                }
                String spotify = artist2.getSpotify();
                if (spotify == null) {
                    databaseStatement.bindNull(9);
                } else {
                    databaseStatement.bindString(9, spotify);
                }
                String twitter = artist2.getTwitter();
                if (twitter == null) {
                    databaseStatement.bindNull(10);
                } else {
                    databaseStatement.bindString(10, twitter);
                }
                String videoId = artist2.getVideoId();
                if (videoId == null) {
                    databaseStatement.bindNull(11);
                } else {
                    databaseStatement.bindString(11, videoId);
                }
                String website = artist2.getWebsite();
                if (website == null) {
                    databaseStatement.bindNull(12);
                } else {
                    databaseStatement.bindString(12, website);
                }
                String youtube = artist2.getYoutube();
                if (youtube == null) {
                    databaseStatement.bindNull(13);
                } else {
                    databaseStatement.bindString(13, youtube);
                }
                databaseStatement.bindLong(14, artist2.getId());
                return;
            case 2:
                Day day = (Day) obj;
                databaseStatement.bindLong(1, day.getId());
                return;
            case 3:
                Day day2 = (Day) obj;
                // Five placeholders: id, the three date columns, then id for WHERE.
                databaseStatement.bindLong(1, day2.getId());
                Date date = day2.getDate();
                // l starts as null and is assigned only for a non-null end time, which gives the
                // same null-or-millis result as the two branches above.
                Long l = null;
                if (date != null) {
                    // A date is stored as milliseconds since the epoch from getTime(); a Date 1000
                    // ms past the epoch binds 1000, and a null date binds NULL.
                    dateToTimestamp = Long.valueOf(date.getTime());
                } else {
                    dateToTimestamp = null;
                }
                if (dateToTimestamp == null) {
                    databaseStatement.bindNull(2);
                } else {
                    databaseStatement.bindLong(2, dateToTimestamp.longValue());
                }
                Date startTime = day2.getStartTime();
                if (startTime != null) {
                    dateToTimestamp2 = Long.valueOf(startTime.getTime());
                } else {
                    dateToTimestamp2 = null;
                }
                if (dateToTimestamp2 == null) {
                    databaseStatement.bindNull(3);
                } else {
                    databaseStatement.bindLong(3, dateToTimestamp2.longValue());
                }
                Date endTime = day2.getEndTime();
                if (endTime != null) {
                    l = Long.valueOf(endTime.getTime());
                }
                if (l == null) {
                    databaseStatement.bindNull(4);
                } else {
                    databaseStatement.bindLong(4, l.longValue());
                }
                databaseStatement.bindLong(5, day2.getId());
                return;
            case 4:
                Gallery gallery = (Gallery) obj;
                databaseStatement.bindLong(1, gallery.getId());
                return;
            case 5:
                Gallery gallery2 = (Gallery) obj;
                // Three placeholders: id, name, id; name is bound with no null check.
                databaseStatement.bindLong(1, gallery2.getId());
                databaseStatement.bindString(2, gallery2.getName());
                databaseStatement.bindLong(3, gallery2.getId());
                return;
            case 6:
                Liveset liveset = (Liveset) obj;
                databaseStatement.bindLong(1, liveset.getId());
                return;
            case 7:
                Liveset liveset2 = (Liveset) obj;
                // Twelve placeholders, the last being the id for WHERE.
                databaseStatement.bindLong(1, liveset2.getId());
                String content = liveset2.getContent();
                if (content == null) {
                    databaseStatement.bindNull(2);
                } else {
                    databaseStatement.bindString(2, content);
                }
                // The liveset date follows the same null-or-milliseconds rule as the day dates.
                Date date2 = liveset2.getDate();
                if (date2 != null) {
                    dateToTimestamp3 = Long.valueOf(date2.getTime());
                } else {
                    dateToTimestamp3 = null;
                }
                if (dateToTimestamp3 == null) {
                    databaseStatement.bindNull(3);
                } else {
                    databaseStatement.bindLong(3, dateToTimestamp3.longValue());
                }
                String image2 = liveset2.getImage();
                if (image2 == null) {
                    databaseStatement.bindNull(4);
                } else {
                    databaseStatement.bindString(4, image2);
                }
                String livesetName = liveset2.getLivesetName();
                if (livesetName == null) {
                    databaseStatement.bindNull(5);
                } else {
                    databaseStatement.bindString(5, livesetName);
                }
                // sort, stageId and year are bound directly as numbers with no null check.
                databaseStatement.bindLong(6, liveset2.getSort());
                databaseStatement.bindLong(7, liveset2.getStageId());
                String stageName = liveset2.getStageName();
                if (stageName == null) {
                    databaseStatement.bindNull(8);
                } else {
                    databaseStatement.bindString(8, stageName);
                }
                // title is likewise bound with no null check.
                databaseStatement.bindString(9, liveset2.getTitle());
                databaseStatement.bindLong(10, liveset2.getYear());
                String youtubeId = liveset2.getYoutubeId();
                if (youtubeId == null) {
                    databaseStatement.bindNull(11);
                } else {
                    databaseStatement.bindString(11, youtubeId);
                }
                databaseStatement.bindLong(12, liveset2.getId());
                return;
            case 10:
                PreviousLineup previousLineup = (PreviousLineup) obj;
                // Lineups are keyed by name, so the name is bound in place of a numeric id.
                databaseStatement.bindString(1, previousLineup.getName());
                return;
            case 11:
                PreviousLineup previousLineup2 = (PreviousLineup) obj;
                // Four placeholders: name, image, thumb, then name again as the WHERE key; only
                // thumb may be NULL.
                databaseStatement.bindString(1, previousLineup2.getName());
                databaseStatement.bindString(2, previousLineup2.getImage());
                String thumb = previousLineup2.getThumb();
                if (thumb == null) {
                    databaseStatement.bindNull(3);
                } else {
                    databaseStatement.bindString(3, thumb);
                }
                // The same getName() value fills both SET and WHERE, so this statement cannot
                // rename a lineup; the name only identifies the row.
                databaseStatement.bindString(4, previousLineup2.getName());
                return;
            case 8:
                Performance performance = (Performance) obj;
                databaseStatement.bindLong(1, performance.getId());
                return;
            case 9:
                Performance performance2 = (Performance) obj;
                // Thirteen placeholders in SET-list order, which puts endTime at 4 and startTime
                // at 9.
                databaseStatement.bindLong(1, performance2.getId());
                databaseStatement.bindLong(2, performance2.getArtistType());
                String content2 = performance2.getContent();
                if (content2 == null) {
                    databaseStatement.bindNull(3);
                } else {
                    databaseStatement.bindString(3, content2);
                }
                Date endTime2 = performance2.getEndTime();
                if (endTime2 != null) {
                    dateToTimestamp4 = Long.valueOf(endTime2.getTime());
                } else {
                    dateToTimestamp4 = null;
                }
                if (dateToTimestamp4 == null) {
                    databaseStatement.bindNull(4);
                } else {
                    databaseStatement.bindLong(4, dateToTimestamp4.longValue());
                }
                String image3 = performance2.getImage();
                if (image3 == null) {
                    databaseStatement.bindNull(5);
                } else {
                    databaseStatement.bindString(5, image3);
                }
                String livesetName2 = performance2.getLivesetName();
                if (livesetName2 == null) {
                    databaseStatement.bindNull(6);
                } else {
                    databaseStatement.bindString(6, livesetName2);
                }
                databaseStatement.bindString(7, performance2.getName());
                databaseStatement.bindLong(8, performance2.getSort());
                Date startTime2 = performance2.getStartTime();
                if (startTime2 != null) {
                    dateToTimestamp5 = Long.valueOf(startTime2.getTime());
                } else {
                    dateToTimestamp5 = null;
                }
                if (dateToTimestamp5 == null) {
                    databaseStatement.bindNull(9);
                } else {
                    databaseStatement.bindLong(9, dateToTimestamp5.longValue());
                }
                String youtubeId2 = performance2.getYoutubeId();
                if (youtubeId2 == null) {
                    databaseStatement.bindNull(10);
                } else {
                    databaseStatement.bindString(10, youtubeId2);
                }
                // dayId and stageId are nullable Integers: null binds NULL, and otherwise the int
                // value is widened to long.
                Integer dayId = performance2.getDayId();
                if (dayId == null) {
                    databaseStatement.bindNull(11);
                } else {
                    databaseStatement.bindLong(11, dayId.intValue());
                }
                Integer stageId = performance2.getStageId();
                if (stageId == null) {
                    databaseStatement.bindNull(12);
                } else {
                    databaseStatement.bindLong(12, stageId.intValue());
                }
                // Index 13 repeats the id as the WHERE key.
                databaseStatement.bindLong(13, performance2.getId());
                return;
            case 15:
                Sponsor sponsor = (Sponsor) obj;
                // Sponsors are keyed by name, like lineups.
                databaseStatement.bindString(1, sponsor.getName());
                return;
            case 16:
                Sponsor sponsor2 = (Sponsor) obj;
                // Seven placeholders: name, five columns, then name for WHERE; sort is bound with
                // no null check.
                databaseStatement.bindString(1, sponsor2.getName());
                String content3 = sponsor2.getContent();
                if (content3 == null) {
                    databaseStatement.bindNull(2);
                } else {
                    databaseStatement.bindString(2, content3);
                }
                String image4 = sponsor2.getImage();
                if (image4 == null) {
                    databaseStatement.bindNull(3);
                } else {
                    databaseStatement.bindString(3, image4);
                }
                String logo2 = sponsor2.getLogo();
                if (logo2 == null) {
                    databaseStatement.bindNull(4);
                } else {
                    databaseStatement.bindString(4, logo2);
                }
                databaseStatement.bindLong(5, sponsor2.getSort());
                String url = sponsor2.getUrl();
                if (url == null) {
                    databaseStatement.bindNull(6);
                } else {
                    databaseStatement.bindString(6, url);
                }
                databaseStatement.bindString(7, sponsor2.getName());
                return;
            case 17:
                Stage stage = (Stage) obj;
                databaseStatement.bindLong(1, stage.getId());
                return;
            default:
                Stage stage2 = (Stage) obj;
                // The default branch binds the stages update, matching createQuery's default, so
                // an unlisted kind still gets eight placeholders that line up with its SQL.
                databaseStatement.bindLong(1, stage2.getId());
                String content4 = stage2.getContent();
                if (content4 == null) {
                    databaseStatement.bindNull(2);
                } else {
                    databaseStatement.bindString(2, content4);
                }
                String image5 = stage2.getImage();
                if (image5 == null) {
                    databaseStatement.bindNull(3);
                } else {
                    databaseStatement.bindString(3, image5);
                }
                // name, sort and year are bound with no null checks.
                databaseStatement.bindString(4, stage2.getName());
                databaseStatement.bindLong(5, stage2.getSort());
                String subtitle = stage2.getSubtitle();
                if (subtitle == null) {
                    databaseStatement.bindNull(6);
                } else {
                    databaseStatement.bindString(6, subtitle);
                }
                databaseStatement.bindLong(7, stage2.getYear());
                // Index 8 is the WHERE key; for a Stage with id 4, placeholders 1 and 8 both carry
                // 4, so the key stays unchanged.
                databaseStatement.bindLong(8, stage2.getId());
                return;
        }
    }
}
