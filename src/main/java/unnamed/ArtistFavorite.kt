package unnamed

import com.syvinor.uwcore.ktx.database.entities.Artist
import com.syvinor.uwcore.ktx.database.entities.Favorite

/**
 * An artist with its favourite row, null when it has none.
 */
data class ArtistFavorite(val artist: Artist, val favorite: Favorite?)
