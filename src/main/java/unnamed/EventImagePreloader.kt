/*
 * Walks the loader's pending images in order, downloading, storing and applying each one while the
 * loader's job is not cancelled. It then publishes the pending or default theme, clears the
 * pending state and hands off to a completion task on the main dispatcher. A
 * ConcurrentModificationException anywhere, such as the pending list changing during iteration,
 * ends the run silently without applying a theme.
 */
package unnamed

import android.net.Uri
import java.util.ConcurrentModificationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Downloads the loader's pending event images one after another, then applies the
 * pending (or default) theme and continues on the main dispatcher.
 */
internal class EventImagePreloader(
    private val loader: EventThemeLoader,
    private val eventCode: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            for (image in loader.pendingImages) {
                // Checked before each image, so cancellation stops the run between downloads but
                // not during one.
                if (loader.job?.isCancelled == true) {
                    return
                }

                // Image types whose flag is already set are skipped; the flag is cleared again before downloading
                val firstRequest = when (image.type) {
                    EventImageType.Background -> {
                        val free = !loader.backgroundRequested
                        loader.backgroundRequested = true
                        free
                    }
                    EventImageType.Avatar -> {
                        val free = !loader.avatarRequested
                        loader.avatarRequested = true
                        free
                    }
                    EventImageType.Header -> {
                        val free = !loader.headerRequested
                        loader.headerRequested = true
                        free
                    }
                    EventImageType.Logo -> {
                        val free = !loader.logoRequested
                        loader.logoRequested = true
                        free
                    }
                }
                if (!firstRequest) {
                    continue
                }
                when (image.type) {
                    EventImageType.Background -> loader.backgroundRequested = false
                    EventImageType.Avatar -> loader.avatarRequested = false
                    EventImageType.Header -> loader.headerRequested = false
                    EventImageType.Logo -> loader.logoRequested = false
                }

                try {
                    // A failed fetch, save or apply is caught below, so that image is left out and
                    // the loop goes on with the next one.
                    val (bytes, mimeType) = ImageFetcher(UriImageSource(Uri.parse(image.url), 0)).fetch()
                    // Only two extensions are produced: png when the MIME type matches png, jpg
                    // for anything else.
                    val extension = if (TextMatcher.matches(mimeType, "png", false)) "png" else "jpg"
                    val (saved, savedPath) = loader.saveImage(eventCode, image.type, bytes, extension)
                    // Fall back to the remote URL when the image could not be stored
                    loader.applyImage(if (saved) savedPath else image.url, image.type)
                } catch (e: Exception) {
                }
            }

            // Checked again so a job cancelled during the last download neither publishes a theme
            // nor clears the pending state.
            if (loader.job?.isCancelled == true) {
                return
            }
            val theme = loader.pendingTheme
            if (theme != null) {
                loader.themeState.update(theme)
                // Only a pending theme is reported; the default theme is applied without a report.
                loader.reportTheme(eventCode, theme)
            } else {
                loader.themeState.update(loader.defaultTheme)
            }
            // Reached only after a full, uncancelled pass, so pending images and theme survive an
            // early return.
            loader.pendingImages.clear()
            loader.pendingTheme = null
            loader.launch(Dispatchers.Main, block = PreloadCompletionTask(loader))
        } catch (e: ConcurrentModificationException) {
        }
    }
}
