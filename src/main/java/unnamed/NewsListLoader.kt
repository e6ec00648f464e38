package unnamed

import com.syvinor.objects.UWNewsItem
import java.net.SocketException
import java.nio.channels.UnresolvedAddressException
import kotlin.reflect.KType
import kotlin.reflect.typeOf

class NewsListLoader {
    /**
     * Emits the fetched list into the scope. LoadRetry and LoadFailure are caught silently and
     * emit nothing, while StopSignal emits an empty list.
     */
    suspend fun invoke(scope: NewsResultScope) {
        try {
            val endpointProvider: LinkProvider = NewsLinkProvider()
            val httpClient = HttpClientWrapper(endpointProvider)
            val newsList = try {
                val overrides = endpointProvider.overrides()
                val services = AppServices.defaults
                // With overrides, the base headers are copied into a new RequestBody that the
                // client configures, so the shared base config is not changed. Without overrides,
                // the current config is used as is.
                val requestConfig = if (overrides != null) {
                    val baseConfig = services.current().config
                    val rb = RequestBody()
                    rb.addAll(baseConfig.headers)
                    httpClient.configure(rb)
                    RequestConfig(baseConfig.source, rb, baseConfig.enabled)
                } else {
                    services.current().config
                }

                // The results of these two calls are not used.
                HttpClientWrapper::class.simpleName
                endpointProvider.endpoint().toString()

                val parsedUrl = parseUrl(endpointProvider.endpoint().toString())
                val req = RequestSpec()
                takeUrlFrom(req.url, parsedUrl)
                req.method = RequestMethod.Get
                applyFormat(req, ContentFormat.standard)
                val response = FetchRequest(req, requestConfig).execute()

                // Failures while reading the body as text are ignored.
                try {
                    httpClient::class.simpleName
                    readResponseText(response, TextEncodings.defaultEncoding).toString()
                } catch (e: Exception) {
                }

                val call = response.call()
                val listClass = List::class
                // If typeOf throws, the body is read with the bare List class and a null type.
                val listType: KType? = try {
                    typeOf<List<UWNewsItem>>()
                } catch (e: Throwable) {
                    null
                }
                call.readBody(BodyType(listClass, listType)) as List<UWNewsItem>
            } catch (e: LoadError) {
                throw e
            } catch (e: UnresolvedAddressException) {
                throw LoadError.Unreachable
            } catch (e: ApiServerException) {
                throw LoadError.StopSignal
            } catch (e: SocketException) {
                throw LoadError.LoadRetry(e)
            } catch (e: Exception) {
                throw LoadError.LoadRetry(e)
            }

            // Any other NewsResultScope implementation throws ClassCastException here, and no
            // catch below handles it.
            val scopeImpl = scope as NewsResultScopeImpl
            runInContext(scopeImpl.context, EmitNewsBlock(scopeImpl, newsList, null))
        } catch (e: LoadError.LoadRetry) {
        } catch (e: LoadError.StopSignal) {
            // A server-side failure publishes an empty list.
            val scopeImpl = scope as NewsResultScopeImpl
            runInContext(scopeImpl.context, EmitNewsBlock(scopeImpl, emptyList<UWNewsItem>(), null))
        } catch (e: LoadFailure) {
        }
    }
}
