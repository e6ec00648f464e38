/*
 * Posts a handshake request to the base URL's handshake endpoint and wraps the outcome in a
 * HandshakeResult. A 2xx reply is parsed as a JSONObject, any other status becomes a
 * handshake_failrue error carrying the body text, and any thrown exception becomes such an error
 * with no response code.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import org.json.JSONObject

private const val HANDSHAKE_URL_SUFFIX = "/zwaf/encryption/handshake"

/**
 * Sends the handshake request for [scope] with [json] as its data; [customParams] are added
 * as request headers.
 */
internal suspend fun HttpClient.requestHandshake(
    baseURL: String,
    scope: String,
    json: JSONObject,
    customParams: Map<String, String>?
): HandshakeResult {

    return try {
        val response = post(baseURL + HANDSHAKE_URL_SUFFIX) {
            contentType(ContentType.Application.Json)
            parameter("scope", scope)
            parameter("algorithm", "RSA")
            parameter("size", "2048")
            // The serialized JSON payload goes in a request parameter rather than in the request
            // body.
            parameter("data", json.toString())
            headers {
                customParams?.forEach {
                    append(it.key, it.value)
                }
            }
        }
        val responseCode = response.status.value
        if (responseCode in 200..299) {
            // A body that isn't valid JSON throws here and is caught below as an error.
            val json = JSONObject(response.bodyAsText())

            HandshakeResult(
                error = null,
                response = json,
                responseCode = response.status.value
            )
        } else {
            val body = response.bodyAsText()
            HandshakeResult(
                error = HandshakeError(HandshakeErrorType.handshake_failrue, Exception(body)),
                responseCode = responseCode
            )
        }
    } catch (cause: Exception) {
        HandshakeResult(
            error = HandshakeError(HandshakeErrorType.handshake_failrue, cause)
        )
    }
}
