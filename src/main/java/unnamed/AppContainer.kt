package unnamed

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.syvinor.uwcore.ktx.objects.UWTheme
import java.lang.ref.WeakReference

/**
 * The app's shared state holder. As theme manager (created by SessionManager.initialize) it keeps
 * the default theme and publishes an installed event theme through themeData.
 */
class AppContainer @JvmOverloads constructor(
    @JvmField val contextRef: WeakReference<Context>? = null,
    @JvmField val defaultTheme: UWTheme? = null
) {
    /** The installed event theme; empty while only the default theme applies. */
    @JvmField
    val themeData = MutableLiveData<UWTheme>()

    /** The theme changes, as the line-up container follows them. */
    val changes: LiveData<UWTheme> get() = themeData

    /** The event the app currently shows (the user-event repository's current event), while observed. */
    @JvmField
    val liveData: LiveData<Any?> = object : MediatorLiveData<Any?>() {
        private var source: LiveData<*>? = null

        override fun onActive() {
            super.onActive()
            val current = UserEventRepository.instance?.currentEvent
            if (current != null && current !== source) {
                source?.let { removeSource(it) }
                source = current
                addSource(current) { value = it }
            }
        }
    }

    companion object {
        @JvmField
        var instance: AppContainer? = null

        /** The instance, as the line-up parent reads it. */
        @JvmStatic
        fun instance(): AppContainer = getInstance()

        @JvmStatic
        fun getInstance(): AppContainer = instance
            ?: throw IllegalStateException("[AppContainer] Instance not yet initialized, please call initInstance with your ApplicationContext from your custom Application.")
    }
}
