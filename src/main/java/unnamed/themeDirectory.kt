package unnamed

import android.os.Environment
import java.io.File

/**
 * Where downloaded theme assets lie; a theme's references are paths under it.
 */
fun AppContainer.Companion.themeDirectory(): File =
    File(Environment.getExternalStorageDirectory(), "Android/data/com.syvinor/Themes")
