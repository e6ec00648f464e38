/*
 * Runs one of two single-row lookups by id on the database connection passed to invoke, building
 * either a group with its list of annotations or an annotation with its type and group. Both
 * branches read the result rows twice. The first pass collects related keys into LongKeyMap
 * instances. The statement is then reset, the maps are handed to the AnnotationDaoImpl loader, and
 * a second pass builds the entity from the first row and takes related objects out of the maps by
 * key. The statement is closed in a finally block, and a query with no rows yields null.
 */
package unnamed;

import com.syvinor.uwcore.ktx.database.entities.Annotation;
import com.syvinor.uwcore.ktx.database.entities.AnnotationGroup;
import com.syvinor.uwcore.ktx.database.entities.AnnotationType;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * Holds the query choice and the id fixed at construction; each invoke call prepares and closes
 * its own statement, so one instance can be invoked repeatedly.
 */
public final class AnnotationLoader implements Function1 {
    // 0 loads an annotation group with its items, otherwise an annotation with its type and group
    public final int kind;
    /**
     * Receives the key maps between the two passes, before any entity is built.
     */
    public final AnnotationDaoImpl loader;
    /**
     * Bound as the only query parameter in both branches, at index 1.
     */
    public final int id;


    public AnnotationLoader(final int id, AnnotationDaoImpl loader, final int kind) {
        this.kind = kind;
        this.id = id;
        this.loader = loader;
    }

    @Override
    public Object invoke(Object var1) {
        // Only kind 0 takes the group branch; every other value takes the annotation branch.
        switch (kind) {
            case 0 -> {
                // The single argument must be a DatabaseConnection, or the cast throws
                // ClassCastException.
                DatabaseConnection _connection = (DatabaseConnection) var1;
                final String _sql = "SELECT * FROM annotationGroups WHERE id = ? ORDER BY sort ASC";
                final DatabaseStatement _stmt = _connection.prepare(_sql);
                try {
                    int _argIndex = 1;
                    _stmt.bindLong((_argIndex++), id);
                    // Column positions are resolved by name once, before any row is read, and
                    // reused in both passes.
                    int _columnIndexOfId = lw6.N(_stmt, "id");
                    int _columnIndexOfValue = lw6.N(_stmt, "value");
                    int _columnIndexOfSort = lw6.N(_stmt, "sort");
                    int _columnIndexOfLabel = lw6.N(_stmt, "label");
                    final LongKeyMap _collectionItem = new LongKeyMap(null);
                    while (_stmt.step()) {
                        final long _key;
                        _key = _stmt.getLong(_columnIndexOfId);
                        // A repeated id keeps its first list, so rows sharing one id also share a
                        // single list.
                        if (!_collectionItem.containsKey(_key)) {
                            final List _item = new ArrayList<>();
                            _collectionItem.put(_key, _item);
                        }
                    }
                    // Reset lets the following step start from the first row again for the second
                    // pass.
                    _stmt.reset();
                    // Runs between the passes, so the map handed over already has a key for every
                    // id seen in the first pass.
                    loader.loadAnnotationsByGroup(_connection, _collectionItem);
                    final AnnotationGroupWithItems _result;
                    // Only the first row becomes the result; any further rows are not read.
                    if (_stmt.step()) {
                        final AnnotationGroup _tmpEmbedded;
                        final int _tmpId;
                        // Ids are read as long and narrowed to int for the entity.
                        _tmpId = (int)(_stmt.getLong(_columnIndexOfId));
                        final String _tmpValue;
                        _tmpValue = _stmt.getText(_columnIndexOfValue);
                        final int _tmpSort;
                        _tmpSort = (int)(_stmt.getLong(_columnIndexOfSort));
                        final String _tmpLabel;
                        _tmpLabel = _stmt.getText(_columnIndexOfLabel);
                        _tmpEmbedded = new AnnotationGroup(_tmpId,_tmpValue,_tmpSort,_tmpLabel);
                        final List _tmpCollection;
                        final long _tmpKey;
                        _tmpKey = _stmt.getLong(_columnIndexOfId);
                        // Reads back the list stored under this id in the first pass; if the map
                        // holds nothing for it, the method throws rather than return a group
                        // without items.
                        final Object _currentHint = _collectionItem.get(_tmpKey);
                        if (_currentHint == null) {
                            throw new IllegalStateException("Required value was null.");
                        }
                        _tmpCollection = (List) _currentHint;
                        _result = new AnnotationGroupWithItems(_tmpEmbedded, _tmpCollection);
                    } else  {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closes the statement whether this branch returns a group, returns null or
                    // throws.
                    _stmt.close();
                }
            }
            default -> {
                DatabaseConnection _connection = (DatabaseConnection) var1;
                final String _sql = "SELECT * FROM annotations WHERE id = ?";
                final DatabaseStatement _stmt = _connection.prepare(_sql);
                try {
                    int _argIndex = 1;
                    _stmt.bindLong((_argIndex++), id);
                    int _columnIndexOfId = lw6.N(_stmt, "id");
                    int _columnIndexOfCoordinate = lw6.N(_stmt, "coordinate");
                    int _columnIndexOfTitle = lw6.N(_stmt, "title");
                    int _columnIndexOfImage = lw6.N(_stmt, "image");
                    int _columnIndexOfContent = lw6.N(_stmt, "content");
                    int _columnIndexOfMenuImage = lw6.N(_stmt, "menuImage");
                    int _columnIndexOfIcon = lw6.N(_stmt, "icon");
                    int _columnIndexOfFacebook = lw6.N(_stmt, "facebook");
                    int _columnIndexOfTwitter = lw6.N(_stmt, "twitter");
                    int _columnIndexOfInstagram = lw6.N(_stmt, "instagram");
                    int _columnIndexOfWebsite = lw6.N(_stmt, "website");
                    int _columnIndexOfGroupId = lw6.N(_stmt, "groupId");
                    int _columnIndexOfTypeId = lw6.N(_stmt, "typeId");
                    int _columnIndexOfStageId = lw6.N(_stmt, "stageId");
                    // The first map collects type ids and the second collects group ids, each key
                    // seeded with a null value before the loader calls.
                    final LongKeyMap _collectionItem = new LongKeyMap(null);
                    final LongKeyMap _collectionItem_1 = new LongKeyMap(null);
                    while (_stmt.step()) {
                        final Long _key;
                        // A row with a null typeId adds no key, so no type is requested for it;
                        // groupId is handled the same way below.
                        if (_stmt.isNull(_columnIndexOfTypeId)) {
                            _key = null;
                        } else {
                            _key = _stmt.getLong(_columnIndexOfTypeId);
                        }
                        if (_key != null) {
                            final AnnotationType _item = null;
                            _collectionItem.put(_key, _item);
                        }
                        final Long _key_1;
                        if (_stmt.isNull(_columnIndexOfGroupId)) {
                            _key_1 = null;
                        } else {
                            _key_1 = _stmt.getLong(_columnIndexOfGroupId);
                        }
                        if (_key_1 != null) {
                            final AnnotationGroup _item_1 = null;
                            _collectionItem_1.put(_key_1, _item_1);
                        }
                    }
                    _stmt.reset();
                    // Types are loaded before groups, and both calls finish before the second pass
                    // reads any annotation.
                    loader.loadTypes(_connection, _collectionItem);
                    loader.loadGroups(_connection, _collectionItem_1);
                    final AnnotationWithGroup _result;
                    // As in the group branch, only the first matching row is turned into a result.
                    if (_stmt.step()) {
                        final Annotation _tmpEmbedded;
                        final int _tmpId;
                        _tmpId = (int)(_stmt.getLong(_columnIndexOfId));
                        final Annotation.Coordinate _tmpCoordinate;
                        final String _tmp;
                        // The coordinate column holds JSON text decoded with the Coordinate
                        // serializer. A NULL column ends in the NON-NULL error below, and text
                        // that fails to decode is rethrown as IllegalStateException with the
                        // original exception as its cause.
                        if (_stmt.isNull(_columnIndexOfCoordinate)) {
                            _tmp = null;
                        } else {
                            _tmp = _stmt.getText(_columnIndexOfCoordinate);
                        }
                        Annotation.Coordinate _convertedCoordinate;
                        if (_tmp == null) {
                            _convertedCoordinate = null;
                        } else {
                            try {
                            final JsonCodec _json = JsonCodec.DEFAULT;
                            final Object _kSerializer = SerializerLookup.wrapSerializer(Annotation.Coordinate.Companion.serializer());
                            _convertedCoordinate = ((Annotation.Coordinate) _json.decodeFromString((ItemFormat)_kSerializer, _tmp));
                        } catch (Exception e) {
                            throw new IllegalStateException("Could not decode 'com.syvinor.uwcore.ktx.database.entities.Annotation.Coordinate'.", e);
                        }
                        }
                        if (_convertedCoordinate == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.syvinor.uwcore.ktx.database.entities.Annotation.Coordinate', but it was NULL.");
                        }
                        _tmpCoordinate = _convertedCoordinate;
                        final String _tmpTitle;
                        // Title is read without a null check, unlike the optional text columns
                        // that follow.
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle);
                        final String _tmpImage;
                        if (_stmt.isNull(_columnIndexOfImage)) {
                            _tmpImage = null;
                        } else {
                            _tmpImage = _stmt.getText(_columnIndexOfImage);
                        }
                        final String _tmpContent;
                        if (_stmt.isNull(_columnIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _stmt.getText(_columnIndexOfContent);
                        }
                        final String _tmpMenuImage;
                        if (_stmt.isNull(_columnIndexOfMenuImage)) {
                            _tmpMenuImage = null;
                        } else {
                            _tmpMenuImage = _stmt.getText(_columnIndexOfMenuImage);
                        }
                        final String _tmpIcon;
                        if (_stmt.isNull(_columnIndexOfIcon)) {
                            _tmpIcon = null;
                        } else {
                            _tmpIcon = _stmt.getText(_columnIndexOfIcon);
                        }
                        final String _tmpFacebook;
                        if (_stmt.isNull(_columnIndexOfFacebook)) {
                            _tmpFacebook = null;
                        } else {
                            _tmpFacebook = _stmt.getText(_columnIndexOfFacebook);
                        }
                        final String _tmpTwitter;
                        if (_stmt.isNull(_columnIndexOfTwitter)) {
                            _tmpTwitter = null;
                        } else {
                            _tmpTwitter = _stmt.getText(_columnIndexOfTwitter);
                        }
                        final String _tmpInstagram;
                        if (_stmt.isNull(_columnIndexOfInstagram)) {
                            _tmpInstagram = null;
                        } else {
                            _tmpInstagram = _stmt.getText(_columnIndexOfInstagram);
                        }
                        final String _tmpWebsite;
                        if (_stmt.isNull(_columnIndexOfWebsite)) {
                            _tmpWebsite = null;
                        } else {
                            _tmpWebsite = _stmt.getText(_columnIndexOfWebsite);
                        }
                        // Foreign-key columns turn SQL NULL into a null Integer rather than 0.
                        final Integer _tmpGroupId;
                        if (_stmt.isNull(_columnIndexOfGroupId)) {
                            _tmpGroupId = null;
                        } else {
                            _tmpGroupId = (int)(_stmt.getLong(_columnIndexOfGroupId));
                        }
                        final Integer _tmpTypeId;
                        if (_stmt.isNull(_columnIndexOfTypeId)) {
                            _tmpTypeId = null;
                        } else {
                            _tmpTypeId = (int)(_stmt.getLong(_columnIndexOfTypeId));
                        }
                        final Integer _tmpStageId;
                        if (_stmt.isNull(_columnIndexOfStageId)) {
                            _tmpStageId = null;
                        } else {
                            _tmpStageId = (int)(_stmt.getLong(_columnIndexOfStageId));
                        }
                        _tmpEmbedded = new Annotation(_tmpId,_tmpCoordinate,_tmpTitle,_tmpImage,_tmpContent,_tmpMenuImage,_tmpIcon,_tmpFacebook,_tmpTwitter,_tmpInstagram,_tmpWebsite,_tmpGroupId
                                ,_tmpTypeId,_tmpStageId);
                        final AnnotationType _tmpType;
                        final Long _tmpKey;
                        // The key is read again from the current row, using the same null rule as
                        // the first pass.
                        if (_stmt.isNull(_columnIndexOfTypeId)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _stmt.getLong(_columnIndexOfTypeId);
                        }
                        // A null typeId gives a null type without any map lookup; otherwise the
                        // map value for the key is cast to AnnotationType.
                        if (_tmpKey != null) {
                            final long _rawTmpKey;
                            _rawTmpKey = _tmpKey.longValue();
                            _tmpType = (AnnotationType)_collectionItem.get(_rawTmpKey);
                        } else {
                            _tmpType = null;
                        }
                        final AnnotationGroup _tmpGroup;
                        final Long _tmpKey_1;
                        if (_stmt.isNull(_columnIndexOfGroupId)) {
                            _tmpKey_1 = null;
                        } else {
                            _tmpKey_1 = _stmt.getLong(_columnIndexOfGroupId);
                        }
                        // The group is resolved the same way, from the second map.
                        if (_tmpKey_1 != null) {
                            final long _rawTmpKey_1;
                            _rawTmpKey_1 = _tmpKey_1.longValue();
                            _tmpGroup = (AnnotationGroup)_collectionItem_1.get(_rawTmpKey_1);
                        } else {
                            _tmpGroup = null;
                        }
                        // The result wraps the annotation with its type and group, and either of
                        // these may be null.
                        _result = new AnnotationWithGroup(_tmpEmbedded,_tmpType,_tmpGroup);
                    } else  {
                        _result = null;
                    }
                    // The result is null when no annotation row has the bound id.
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
        }
    }
}
