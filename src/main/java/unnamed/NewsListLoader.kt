package unnamed

import com.syvinor.objects.UWNewsItem
import java.net.SocketException
import java.nio.channels.UnresolvedAddressException
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.contextual

class NewsListLoader {
    companion object {
        /** The news items' JSON: their dates are calendar days (AppDataStore.date). */
        private val newsJson = Json {
            ignoreUnknownKeys = true
            serializersModule = SerializersModule { contextual(Date::class, NewsDateSerializer) }
        }

        /**
         * The news list, loaded once it is first observed, on the main thread's immediate
         * dispatcher under a supervisor job, so a failing load cancels nothing else.
         */
        @JvmStatic
        fun liveData(): LiveData<List<UWNewsItem>> = object : MutableLiveData<List<UWNewsItem>>(), NewsResultScope<List<UWNewsItem>> {
            var started = false

            override fun onActive() {
                if (!started) {
                    started = true
                    val scope = this
                    CoroutineScope(Dispatchers.Main.immediate + SupervisorJob()).launch { NewsListLoader().invoke(scope) }
                }
            }

            override suspend fun emit(value: List<UWNewsItem>) = setValue(value)
        }
    }

    /**
     * Emits the fetched list into the scope. LoadRetry is caught silently and emits nothing, while
     * StopSignal emits an empty list.
     */
    suspend fun invoke(scope: NewsResultScope<List<UWNewsItem>>) {
        try {
            val endpointProvider = NewsLinkProvider()
            val newsList = try {
                val response = NetworkModule.provider.get().client.get(endpointProvider.getNewsUri().toString())
                // A server-side failure is told apart from a failed load.
                if (response.status.value >= 500) {
                    throw LoadError.StopSignal
                }
                newsJson.decodeFromString(ListSerializer(UWNewsItem.serializer()), response.bodyAsText())
            } catch (e: LoadError) {
                throw e
            } catch (e: UnresolvedAddressException) {
                throw LoadError.Unreachable
            } catch (e: SocketException) {
                throw LoadError.LoadRetry(e)
            } catch (e: Exception) {
                throw LoadError.LoadRetry(e)
            }

            scope.emit(newsList)
        } catch (e: LoadError.LoadRetry) {
        } catch (e: LoadError.Unreachable) {
        } catch (e: LoadError.StopSignal) {
            // A server-side failure publishes an empty list.
            scope.emit(emptyList<UWNewsItem>())
        }
    }
}
