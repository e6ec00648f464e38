@file:JvmName("AppContainerEvents")

package unnamed

import android.graphics.Color
import com.syvinor.uwcore.ktx.objects.UWAppEvent
import com.syvinor.uwcore.ktx.objects.UWTheme

/** Publishes the event's theme: its app colours (color1 to color3) over the default theme's. */
fun AppContainer.setEvent(event: UWAppEvent) {
    val data = event.appData
    fun color(value: String?, fallback: Int?): Int =
        value?.let { runCatching { Color.parseColor(if (it.startsWith("#")) it else "#$it") }.getOrNull() }
            ?: fallback ?: 0
    themeData.postValue(UWTheme(
        color(data.color1, defaultTheme?.primaryColor),
        color(data.color2, defaultTheme?.secondaryColor),
        color(data.color3, defaultTheme?.tertiaryColor)
    ))
}
