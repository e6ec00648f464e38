package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import javax.inject.Provider
import kotlinx.serialization.json.Json

/**
 * The HTTP client of the backend calls, built once: JSON bodies (unknown keys ignored, codes also
 * read from numbers) and a request timeout, which surfaces as HttpRequestTimeoutException.
 */
class NetworkModule private constructor() {
    val client = HttpClient(CIO) {
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true; isLenient = true }) }
        install(HttpTimeout) { requestTimeoutMillis = 30_000 }
    }

    companion object {
        private val instance by lazy { NetworkModule() }

        @JvmField
        val provider = Provider { instance }
    }
}
