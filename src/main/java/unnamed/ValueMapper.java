/*
 * A single Function1 whose selector picks one case body: boxing ints into small wrapper types,
 * serializer lookup, reading whole tables through a cz6 connection into entity lists, stepping an
 * iz6 statement, rendering text, and configuring builder objects. Each table-reading case prepares
 * one SQL query, resolves column indices by name once, reads every row and closes the statement in
 * a finally block. Configuration cases build further ValueMapper instances: 25 installs 27, 28 and
 * 26, and 26 installs 29, which lands in default. Any throwable from a case leaves invoke
 * unchanged through sneakyThrow.
 */
package unnamed;

import android.content.res.Resources;

import com.syvinor.uwcore.ktx.database.entities.Annotation;
import com.syvinor.uwcore.ktx.database.entities.AnnotationGroup;
import com.syvinor.uwcore.ktx.database.entities.AnnotationType;
import com.syvinor.uwcore.ktx.database.entities.Sitemap;
import com.syvinor.uwcore.ktx.database.entities.Sponsor;
import com.syvinor.uwcore.ktx.database.entities.Stage;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import kotlin.jvm.functions.Function1;

public final class ValueMapper implements Function1 {
    /**
     * Fixed at construction; values 0 to 28 pick a case and every other value, including 29, runs
     * default.
     */
    public final int selector;

    public ValueMapper(int selector) {
        this.selector = selector;
    }

    /**
     * The owner argument is not stored; only selector is kept.
     */
    public ValueMapper(Object owner, int selector) {
        this.selector = selector;
    }

    // Each selector value runs one of the merged function bodies.
    @Override
    public final Object invoke(Object o) {
        try {
            Unit unit = Unit.a;
            switch (selector) {
                case 0: {
                    // getClass() acts as a null check, throwing NullPointerException on null
                    // input; unboxing then requires an Integer, as in cases 1 and 3.
                    o.getClass();
                    int value = (Integer) o;
                    return new h92(value);
                }
                case 1: {
                    o.getClass();
                    int value = (Integer) o;
                    return new hn4(value);
                }
                case 2: {
                    // Restores an mx7 from a saved two-element list: element 0 is converted to an
                    // lx7 by the function in h17.e's c unless it is FALSE or null, and that lx7's
                    // a plus the Boolean in element 1 form the result.
                    o.getClass();
                    List saved = (List) o;
                    Object first = saved.get(0);
                    boolean isFalse = ut3.i(first, Boolean.FALSE);
                    yi5 saver = h17.e;
                    lx7 restored;
                    if (isFalse || first == null) {
                        restored = null;
                    } else {
                        restored = (lx7) ((Function1) saver.c).invoke(first);
                    }
                    // Both restored and flag must be non-null or getClass() throws
                    // NullPointerException, so a FALSE or null element 0 ends here with that
                    // exception.
                    restored.getClass();
                    int restoredValue = restored.a;
                    Object second = saved.get(1);
                    Boolean flag = second != null ? (Boolean) second : null;
                    flag.getClass();
                    boolean flagValue = flag;
                    return new mx7(restoredValue, flagValue);
                }
                case 3: {
                    o.getClass();
                    int value = (Integer) o;
                    return new lx7(value);
                }
                case 4: {
                    // Returns a fresh iterator over the l67 argument.
                    l67 sequence = (l67) o;
                    sequence.getClass();
                    return sequence.iterator();
                }
                case 5:
                    return o;
                case 6:
                    // Returns a boxed Boolean, true only for null input.
                    return o == null;
                case 7: {
                    p74 kClass = (p74) o;
                    kClass.getClass();
                    // Uses the serializer from mq3.I when one exists; otherwise, only when the
                    // Java class from ik9.p is an interface, falls back to a v66 built for the
                    // class, else returns null.
                    ItemFormat serializer = mq3.I(kClass);
                    if (serializer == null) {
                        return ik9.p(kClass).isInterface() ? new v66(kClass) : null;
                    }
                    return serializer;
                }
                case 8: {
                    p74 kClass = (p74) o;
                    kClass.getClass();
                    ItemFormat serializer = mq3.I(kClass);
                    if (serializer == null) {
                        serializer = ik9.p(kClass).isInterface() ? new v66(kClass) : null;
                    }
                    // Same lookup as case 7, but a found serializer is wrapped by ag1.C before
                    // returning; null stays null.
                    return serializer != null ? ag1.C(serializer) : null;
                }
                case 9: {
                    cz6 connection = (cz6) o;
                    connection.getClass();
                    iz6 statement = connection.w0("SELECT * FROM annotations ORDER BY title ASC");
                    ArrayList annotations;
                    try {
                        // Column positions are resolved once by name before the loop, so the
                        // query's column order doesn't matter to the row reads below.
                        int idIndex = lw6.N(statement, "id");
                        int coordinateIndex = lw6.N(statement, "coordinate");
                        int titleIndex = lw6.N(statement, "title");
                        int imageIndex = lw6.N(statement, "image");
                        int contentIndex = lw6.N(statement, "content");
                        int menuImageIndex = lw6.N(statement, "menuImage");
                        int iconIndex = lw6.N(statement, "icon");
                        int facebookIndex = lw6.N(statement, "facebook");
                        int twitterIndex = lw6.N(statement, "twitter");
                        int instagramIndex = lw6.N(statement, "instagram");
                        int websiteIndex = lw6.N(statement, "website");
                        int groupIdIndex = lw6.N(statement, "groupId");
                        int typeIdIndex = lw6.N(statement, "typeId");
                        int stageIdIndex = lw6.N(statement, "stageId");
                        annotations = new ArrayList<>();
                        // r0() advances to the next row and returns false when none is left,
                        // ending the loop; an empty table yields an empty list.
                        while (statement.r0()) {
                            // Integer columns are read as long and narrowed with an int cast,
                            // which keeps only the low 32 bits of larger values.
                            int id = (int) statement.getLong(idIndex);
                            // The coordinate column holds JSON text decoded via x14.d with the
                            // serializer from ag1.C; a decode failure becomes an
                            // IllegalStateException carrying the cause.
                            String coordinateJson = statement.isNull(coordinateIndex) ? null : statement.g0(coordinateIndex);
                            Annotation.Coordinate coordinate;
                            if (coordinateJson == null) {
                                coordinate = null;
                            } else {
                                try {
                                    x14 json = x14.d;
                                    json.getClass();
                                    ItemFormat serializer = ag1.C(Annotation.Coordinate.Companion.serializer());
                                    coordinate = (Annotation.Coordinate) json.a((ItemFormat) serializer, coordinateJson);
                                } catch (Exception e) {
                                    throw new IllegalStateException("Could not decode 'com.syvinor.uwcore.ktx.database.entities.Annotation.Coordinate'.", e);
                                }
                            }
                            // A SQL NULL coordinate is rejected as well, so every returned
                            // Annotation has a coordinate.
                            if (coordinate == null) {
                                throw new IllegalStateException("Expected NON-NULL 'com.syvinor.uwcore.ktx.database.entities.Annotation.Coordinate', but it was NULL.");
                            }
                            // title is read without an isNull check; the columns read behind
                            // isNull become null for SQL NULL.
                            String title = statement.g0(titleIndex);
                            String image = statement.isNull(imageIndex) ? null : statement.g0(imageIndex);
                            String content = statement.isNull(contentIndex) ? null : statement.g0(contentIndex);
                            String menuImage = statement.isNull(menuImageIndex) ? null : statement.g0(menuImageIndex);
                            String icon = statement.isNull(iconIndex) ? null : statement.g0(iconIndex);
                            String facebook = statement.isNull(facebookIndex) ? null : statement.g0(facebookIndex);
                            String twitter = statement.isNull(twitterIndex) ? null : statement.g0(twitterIndex);
                            String instagram = statement.isNull(instagramIndex) ? null : statement.g0(instagramIndex);
                            String website = statement.isNull(websiteIndex) ? null : statement.g0(websiteIndex);
                            Integer groupId = statement.isNull(groupIdIndex) ? null : Integer.valueOf((int) statement.getLong(groupIdIndex));
                            Integer typeId = statement.isNull(typeIdIndex) ? null : Integer.valueOf((int) statement.getLong(typeIdIndex));
                            Integer stageId = statement.isNull(stageIdIndex) ? null : Integer.valueOf((int) statement.getLong(stageIdIndex));
                            annotations.add(new Annotation(id, coordinate, title, image, content, menuImage, icon, facebook,
                                    twitter, instagram, website, groupId, typeId, stageId));
                        }
                    } finally {
                        // Closing in finally releases the statement even when decoding throws
                        // mid-loop.
                        statement.close();
                    }
                    return annotations;
                }
                case 10: {
                    cz6 connection = (cz6) o;
                    connection.getClass();
                    // Unordered read of every annotation type; each row maps to id, value and
                    // label, none null-checked.
                    iz6 statement = connection.w0("SELECT * FROM annotationTypes");
                    ArrayList types;
                    try {
                        int idIndex = lw6.N(statement, "id");
                        int valueIndex = lw6.N(statement, "value");
                        int labelIndex = lw6.N(statement, "label");
                        types = new ArrayList<>();
                        while (statement.r0()) {
                            int id = (int) statement.getLong(idIndex);
                            String value = statement.g0(valueIndex);
                            String label = statement.g0(labelIndex);
                            types.add(new AnnotationType(id, value, label));
                        }
                    } finally {
                        statement.close();
                    }
                    return types;
                }
                case 11: {
                    cz6 connection = (cz6) o;
                    connection.getClass();
                    iz6 statement = connection.w0("SELECT * FROM annotationGroups");
                    ArrayList groups;
                    try {
                        int idIndex = lw6.N(statement, "id");
                        int valueIndex = lw6.N(statement, "value");
                        int sortIndex = lw6.N(statement, "sort");
                        int labelIndex = lw6.N(statement, "label");
                        groups = new ArrayList<>();
                        while (statement.r0()) {
                            int id = (int) statement.getLong(idIndex);
                            String value = statement.g0(valueIndex);
                            // sort is read as long and narrowed to int like id.
                            int sort = (int) statement.getLong(sortIndex);
                            String label = statement.g0(labelIndex);
                            groups.add(new AnnotationGroup(id, value, sort, label));
                        }
                    } finally {
                        statement.close();
                    }
                    return groups;
                }
                case 12: {
                    cz6 connection = (cz6) o;
                    connection.getClass();
                    // Rows come back ordered by category, and the list keeps that order.
                    iz6 statement = connection.w0("SELECT * FROM sitemaps ORDER BY category");
                    ArrayList sitemaps;
                    try {
                        int idIndex = lw6.N(statement, "id");
                        int categoryIndex = lw6.N(statement, "category");
                        int styleUrlIndex = lw6.N(statement, "styleUrl");
                        int imageUrlIndex = lw6.N(statement, "imageUrl");
                        int boundsIndex = lw6.N(statement, "bounds");
                        int maxZoomIndex = lw6.N(statement, "maxZoom");
                        int minZoomIndex = lw6.N(statement, "minZoom");
                        sitemaps = new ArrayList<>();
                        while (statement.r0()) {
                            int id = (int) statement.getLong(idIndex);
                            String category = statement.g0(categoryIndex);
                            String styleUrl = statement.isNull(styleUrlIndex) ? null : statement.g0(styleUrlIndex);
                            String imageUrl = statement.isNull(imageUrlIndex) ? null : statement.g0(imageUrlIndex);
                            // Unlike the annotation coordinate, bounds is optional: SQL NULL or
                            // JSON that fails to decode both leave boundaries null instead of
                            // throwing.
                            String boundsJson = statement.isNull(boundsIndex) ? null : statement.g0(boundsIndex);
                            Sitemap.Boundaries boundaries;
                            if (boundsJson == null) {
                                boundaries = null;
                            } else {
                                try {
                                    x14 json = x14.d;
                                    json.getClass();
                                    boundaries = (Sitemap.Boundaries) json.a((ItemFormat) ag1.C(Sitemap.Boundaries.Companion.serializer()),
                                            boundsJson);
                                } catch (Exception e) {
                                    boundaries = null;
                                }
                            }
                            // maxZoom and minZoom have no null check and are narrowed from long to
                            // int.
                            int maxZoom = (int) statement.getLong(maxZoomIndex);
                            int minZoom = (int) statement.getLong(minZoomIndex);
                            sitemaps.add(new Sitemap(id, category, styleUrl, imageUrl, boundaries, maxZoom, minZoom));
                        }
                    } finally {
                        statement.close();
                    }
                    return sitemaps;
                }
                case 13: {
                    sg7 value = (sg7) o;
                    // Returns Unit for any input; the argument isn't read.
                    ValueMapper mapper = ug7.a;
                    return unit;
                }
                case 14: {
                    cz6 connection = (cz6) o;
                    connection.getClass();
                    // Cases 14 and 15 read the same sponsor columns and differ only in ordering:
                    // ascending sort here, ascending name in case 15.
                    iz6 statement = connection.w0("SELECT * FROM sponsors ORDER BY sort ASC");
                    ArrayList sponsors;
                    try {
                        // Sponsor rows have no id column; name is read without an isNull check.
                        int nameIndex = lw6.N(statement, "name");
                        int contentIndex = lw6.N(statement, "content");
                        int imageIndex = lw6.N(statement, "image");
                        int logoIndex = lw6.N(statement, "logo");
                        int sortIndex = lw6.N(statement, "sort");
                        int urlIndex = lw6.N(statement, "url");
                        sponsors = new ArrayList<>();
                        while (statement.r0()) {
                            String name = statement.g0(nameIndex);
                            String content = statement.isNull(contentIndex) ? null : statement.g0(contentIndex);
                            String image = statement.isNull(imageIndex) ? null : statement.g0(imageIndex);
                            String logo = statement.isNull(logoIndex) ? null : statement.g0(logoIndex);
                            int sort = (int) statement.getLong(sortIndex);
                            String url = statement.isNull(urlIndex) ? null : statement.g0(urlIndex);
                            sponsors.add(new Sponsor(name, content, image, logo, sort, url));
                        }
                    } finally {
                        statement.close();
                    }
                    return sponsors;
                }
                case 15: {
                    cz6 connection = (cz6) o;
                    connection.getClass();
                    // Same mapping as case 14, ordered by name instead of sort.
                    iz6 statement = connection.w0("SELECT * FROM sponsors ORDER BY name ASC");
                    ArrayList sponsors;
                    try {
                        int nameIndex = lw6.N(statement, "name");
                        int contentIndex = lw6.N(statement, "content");
                        int imageIndex = lw6.N(statement, "image");
                        int logoIndex = lw6.N(statement, "logo");
                        int sortIndex = lw6.N(statement, "sort");
                        int urlIndex = lw6.N(statement, "url");
                        sponsors = new ArrayList<>();
                        while (statement.r0()) {
                            String name = statement.g0(nameIndex);
                            String content = statement.isNull(contentIndex) ? null : statement.g0(contentIndex);
                            String image = statement.isNull(imageIndex) ? null : statement.g0(imageIndex);
                            String logo = statement.isNull(logoIndex) ? null : statement.g0(logoIndex);
                            int sort = (int) statement.getLong(sortIndex);
                            String url = statement.isNull(urlIndex) ? null : statement.g0(urlIndex);
                            sponsors.add(new Sponsor(name, content, image, logo, sort, url));
                        }
                    } finally {
                        statement.close();
                    }
                    return sponsors;
                }
                case 16: {
                    cz6 connection = (cz6) o;
                    connection.getClass();
                    // Stages are ordered by name; sort and year are non-null ints, while content,
                    // image and subtitle may be null.
                    iz6 statement = connection.w0("SELECT * FROM stages ORDER BY name ASC");
                    ArrayList stages;
                    try {
                        int idIndex = lw6.N(statement, "id");
                        int contentIndex = lw6.N(statement, "content");
                        int imageIndex = lw6.N(statement, "image");
                        int nameIndex = lw6.N(statement, "name");
                        int sortIndex = lw6.N(statement, "sort");
                        int subtitleIndex = lw6.N(statement, "subtitle");
                        int yearIndex = lw6.N(statement, "year");
                        stages = new ArrayList<>();
                        while (statement.r0()) {
                            int id = (int) statement.getLong(idIndex);
                            String content = statement.isNull(contentIndex) ? null : statement.g0(contentIndex);
                            String image = statement.isNull(imageIndex) ? null : statement.g0(imageIndex);
                            String name = statement.g0(nameIndex);
                            int sort = (int) statement.getLong(sortIndex);
                            String subtitle = statement.isNull(subtitleIndex) ? null : statement.g0(subtitleIndex);
                            int year = (int) statement.getLong(yearIndex);
                            stages.add(new Stage(id, content, image, name, sort, subtitle, year));
                        }
                    } finally {
                        statement.close();
                    }
                    return stages;
                }
                case 17: {
                    ((Resources) o).getClass();
                    // Null-checks the Resources and returns FALSE for every non-null argument.
                    return Boolean.FALSE;
                }
                case 18: {
                    Resources resources = (Resources) o;
                    resources.getClass();
                    // Keeps bits 0x30 of uiMode and compares with 32 (0x20): uiMode 0x21 gives
                    // 0x20 and true, uiMode 0x11 gives 0x10 and false.
                    return (resources.getConfiguration().uiMode & 0x30) == 32;
                }
                case 19: {
                    cz6 connection = (cz6) o;
                    connection.getClass();
                    // DISTINCT removes repeated ids; each row's column 0 is read as a string.
                    iz6 statement = connection.w0("SELECT DISTINCT work_spec_id FROM SystemIdInfo");
                    ArrayList workSpecIds;
                    try {
                        workSpecIds = new ArrayList<>();
                        while (statement.r0()) {
                            workSpecIds.add(statement.g0(0));
                        }
                    } finally {
                        statement.close();
                    }
                    return workSpecIds;
                }
                case 20: {
                    iz6 statement = (iz6) o;
                    statement.getClass();
                    // Advances the given statement one step and returns the r0() result, the same
                    // call that drives the row loops above.
                    return statement.r0();
                }
                case 21: {
                    iz6 statement = (iz6) o;
                    statement.getClass();
                    // Collects column 0 of every remaining row, narrowed to int, into an f97 and
                    // returns what build() produces; it starts from the statement's current
                    // position and does not close it.
                    f97 builder = new f97();
                    while (statement.r0()) {
                        builder.add((int) statement.getLong(0));
                    }
                    return builder.build();
                }
                case 22: {
                    dc4 projection = (dc4) o;
                    projection.getClass();
                    String text = null;
                    fc4 variance = projection.a;
                    // A null variance renders as "*"; otherwise the type text comes from
                    // m88.a(true) when the type is an m88, else String.valueOf.
                    if (variance == null) {
                        text = "*";
                    } else {
                        sb4 type = projection.b;
                        m88 renderable = type instanceof m88 ? (m88) type : null;
                        String typeText = renderable != null ? renderable.a(true) : String.valueOf(type);
                        // INVARIANT gives the bare type text while IN and OUT prefix it, e.g. OUT
                        // with type text T gives "out T".
                        switch (variance) {
                            case INVARIANT:
                                text = typeText;
                                break;
                            case IN:
                                text = "in ".concat(typeText);
                                break;
                            case OUT:
                                text = "out ".concat(typeText);
                                break;
                            default:
                                // Any other variance goes to IllegalStateHelper.unreachable();
                                // text stays null if that returns.
                                IllegalStateHelper.unreachable();
                                break;
                        }
                    }
                    return text;
                }
                case 23: {
                    wy5 pair = (wy5) o;
                    pair.getClass();
                    String first = (String) pair.getFirst();
                    // Joins with '=' only when the second part is non-null: ("a", "1") gives
                    // "a=1", ("a", null) gives "a".
                    return pair.getSecond() != null ? first + "=" + pair.getSecond() : first;
                }
                case 24: {
                    g24 builder = (g24) o;
                    builder.getClass();
                    // Sets flags d, g and c on the builder, then registers serializers for Date
                    // and TimeZone in a fresh cw3 module.
                    builder.d = true;
                    builder.g = true;
                    builder.c = true;
                    cw3 module = new cw3();
                    og8 dateSerializer = og8.a;
                    mp6 reflection = lp6.a;
                    module.a(reflection.b(Date.class), dateSerializer);
                    op8 timeZoneSerializer = op8.a;
                    module.a(reflection.b(TimeZone.class), timeZoneSerializer);
                    // The builder gets a new cw3 made from the module's five maps and flag b, not
                    // the module object itself.
                    HashMap mapC = (HashMap) module.c;
                    HashMap mapD = (HashMap) module.d;
                    HashMap mapE = (HashMap) module.e;
                    HashMap mapF = (HashMap) module.f;
                    HashMap mapG = (HashMap) module.g;
                    boolean flag = module.b;
                    builder.m = new cw3(mapC, mapD, mapE, mapF, mapG, flag);
                    return unit;
                }
                case 25: {
                    bf3 config = (bf3) o;
                    config.getClass();
                    ValueMapper engineBlock = new ValueMapper(27);
                    // The previous d is passed into the new k0 together with 12 and the
                    // selector-27 block, so the function it held is kept inside the wrapper rather
                    // than replaced.
                    Function1 previous = config.d;
                    config.d = new k0(previous, 12, engineBlock);
                    config.g = true;
                    ValueMapper firstPluginBlock = new ValueMapper(28);
                    // Registers the selector-28 block under se3.b and the selector-26 block under
                    // pc1.d through config.a.
                    config.a(se3.b, firstPluginBlock);
                    config.a(pc1.d, new ValueMapper(26));
                    return unit;
                }
                case 26: {
                    jc1 config = (jc1) o;
                    config.getClass();
                    // Passes a selector-29 mapper through x98.b to d44.a; selector 29 has no case
                    // of its own and runs the default body.
                    d44.a(config, x98.b(new ValueMapper(29)));
                    return unit;
                }
                case 27: {
                    or5 config = (or5) o;
                    config.getClass();
                    jq8 block = new jq8(0);
                    Function1 previous = config.a;
                    // Wraps the previous a in a k0 with 17 and a jq8(0), keeping the earlier
                    // function inside it.
                    config.a = new k0(previous, 17, block);
                    return unit;
                }
                case 28: {
                    ie3 config = (ie3) o;
                    config.getClass();
                    kq8 handler = new kq8(null);
                    // Appends a js6 holding a new kq8(null) to list b; running case 28 twice adds
                    // two entries.
                    config.b.add(new js6(handler));
                    return unit;
                }
                default: {
                    // Covers selector 29, built by case 26, and any selector outside 0 to 28; the
                    // body matches case 24.
                    g24 builder = (g24) o;
                    builder.getClass();
                    builder.d = true;
                    builder.g = true;
                    builder.c = true;
                    cw3 module = new cw3();
                    og8 dateSerializer = og8.a;
                    mp6 reflection = lp6.a;
                    module.a(reflection.b(Date.class), dateSerializer);
                    op8 timeZoneSerializer = op8.a;
                    module.a(reflection.b(TimeZone.class), timeZoneSerializer);
                    HashMap mapC = (HashMap) module.c;
                    HashMap mapD = (HashMap) module.d;
                    HashMap mapE = (HashMap) module.e;
                    HashMap mapF = (HashMap) module.f;
                    HashMap mapG = (HashMap) module.g;
                    boolean flag = module.b;
                    builder.m = new cw3(mapC, mapD, mapE, mapF, mapG, flag);
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows whatever a case threw as the same object, without wrapping checked
            // exceptions in RuntimeException.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens and the original throwable propagates; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
