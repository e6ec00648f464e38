package unnamed

import com.syvinor.R
import com.syvinor.uwcore.providers.UWContextProvider
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.http.appendPathSegments

/**
 * GET /events on the festival backend (the api_base_url setting); the events list is public, so
 * the endpoint asks for no authentication.
 */
class EventsEndpoint {
    fun url(): Url = URLBuilder(UWContextProvider.context.getString(R.string.api_base_url))
        .appendPathSegments("events").build()

    fun authentication(): String? = null
}
