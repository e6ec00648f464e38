package unnamed

import androidx.room.RoomOpenHelper

/**
 * Creates, opens and checks a database schema of the given version; the identity hashes are
 * stored in the database so that a changed schema is noticed on open.
 */
abstract class OpenDelegate(
    version: Int,
    val identityHash: String,
    val legacyIdentityHash: String
) : RoomOpenHelper.Delegate(version)
