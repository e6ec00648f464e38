package unnamed

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.defaultRequest
import io.ktor.http.HttpHeaders

/**
 * A call to one endpoint; configure adds the endpoint's authentication to every request of a
 * client configured with it.
 */
class NetworkRequest(val endpoint: EventsEndpoint) {
    fun configure(config: HttpClientConfig<*>) {
        val authentication = endpoint.authentication() ?: return
        config.defaultRequest { headers.append(HttpHeaders.Authorization, authentication) }
    }
}
