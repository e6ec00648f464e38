/*
 * Helpers for loading images with Glide into image views and chips, plus small conversions for
 * pixel sizes, MIME types, initials and attachment names. setGlideImage hands off to the
 * options-building loadImage, which hands off to the Glide-request loadImage; that overload starts
 * the request from a main-thread coroutine and sets the drawable itself through a listener. Each
 * Glide loader first checks isValidContextForGlide and stops if the view's context is unusable. A
 * single shared OkHttpClient.Builder with two-minute timeouts is exposed through
 * enableTls12OnPreLollipop.
 */
package com.zoho.desk.image

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.material.chip.Chip
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Walks the context chain: a live Activity is checked for finishing or destroyed, a wrapper is
 * unwrapped to its base context, and any other non-null context counts as valid.
 */
private fun isValidContextForGlide(context: Context?): Boolean {
    // Must be tested before ContextWrapper because an Activity is itself a ContextWrapper; the
    // smart cast picks the Activity overload below.
    if (context is Activity) {
        return isValidContextForGlide(context)
    }
    // Recursion ends at an Activity or at a context that is not a wrapper.
    if (context is ContextWrapper) {
        return isValidContextForGlide(context.baseContext)
    }
    return context != null
}

// Shared client builder, created once; body logging is only added in debug builds.
private val okHttpClient: OkHttpClient.Builder = OkHttpClient.Builder().apply {
    connectTimeout(2, TimeUnit.MINUTES)
    readTimeout(2, TimeUnit.MINUTES)
    if (BuildConfig.DEBUG) {
        val interceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT).apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
        addInterceptor(interceptor)
    }
    // Added after the logging interceptor, so it runs second in the application interceptor chain.
    addInterceptor(TlsInterceptor)
}

/**
 * Returns the same builder instance on every call, so anything a caller adds to it is seen by
 * every later caller.
 */
internal fun enableTls12OnPreLollipop(): OkHttpClient.Builder {
    return okHttpClient
}

// Proceeds with a rebuilt copy of the original request.
private object TlsInterceptor : Interceptor {
    /**
     * No header, URL or body is changed, so the request goes out exactly as it arrived.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()
        return chain.proceed(requestBuilder.build())
    }
}

/**
 * Both flags must be false; a finishing Activity is rejected before it is destroyed.
 */
private fun isValidContextForGlide(activity: Activity): Boolean {
    return !activity.isFinishing && !activity.isDestroyed
}

/**
 * Scales by densityDpi over the 160 dpi baseline, for example 480 dpi and 10 dp gives 3 × 10 = 30
 * px.
 */
fun Context.dpToPx(dp: Float): Float {
    val displayMetrics = resources.displayMetrics
    val dpi = displayMetrics.densityDpi
    return dpi.toFloat() / 160 * dp
}

/**
 * The float result is truncated, not rounded: at 240 dpi, 5 dp gives 7.5, returned as 7.
 */
fun Context.dpToPx(dp: Int): Int {
    return dpToPx(dp.toFloat()).toInt()
}

/**
 * Builds a 44 dp radial oval that fades from the theme's window background to a faint translucent
 * grey.
 */
fun Context.getBgCircularGradientDrawable(): GradientDrawable {
    val typedValue = TypedValue()
    obtainStyledAttributes(
        typedValue.data,
        intArrayOf(android.R.attr.windowBackground)
    ).also {
        // Falls back to 0 when the theme's windowBackground is not a color value.
        val backgroundColor = it.getColor(0, 0)
        // The color is already read out, so the TypedArray can be recycled before the drawable is
        // built.
        it.recycle()
        // Alpha 20 of 255 keeps the outer color nearly transparent.
        val gradientColor: IntArray = intArrayOf(backgroundColor, Color.argb(20, 163, 166, 182))
        val gd = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColor)
        gd.shape = GradientDrawable.OVAL
        gd.gradientRadius = 30.0f
        gd.gradientType = GradientDrawable.RADIAL_GRADIENT
        gd.setSize(dpToPx(44), dpToPx(44))
        return gd
    }
}

/**
 * Returns the MIME type for the URL's file extension, or an empty string when the URL is null or
 * the extension is unknown.
 */
fun getMimeType(url: String?): String? {
    if (url == null) {
        return ""
    }
    var newURL: String? = ""
    try {
        // Percent-encodes characters that getFileExtensionFromUrl would otherwise reject; dots are
        // not encoded, so the text after the last dot is kept.
        newURL = URLEncoder.encode(url, "UTF-8")
        // URLEncoder turns spaces into "+", so they are rewritten as "%20": "my photo.JPG" becomes
        // "my%20photo.JPG".
        newURL = newURL.replace("+", "%20")
    } catch (e: UnsupportedEncodingException) {
        newURL = url
    }
    // For the example above this yields "JPG", which is lowercased to "jpg" and maps to
    // "image/jpeg".
    var extension = MimeTypeMap.getFileExtensionFromUrl(newURL)
    if (!TextUtils.isEmpty(extension)) {
        extension = extension?.lowercase(Locale.getDefault())
    }
    val mimetype = MimeTypeMap.getSingleton()
        .getMimeTypeFromExtension(extension)
    // An empty or unmapped extension gives null here, which is turned into "".
    return mimetype ?: ""
}

/**
 * Takes the first letter of the first two words, or the first one or two letters of a single word,
 * uppercased.
 */
fun getInitialChar(name: String): String {
    name.trim().let {
        if (it.isEmpty()) {
            return ""
        }
        // Each pair of spaces is deleted before splitting on single spaces.
        val nameArr: List<String> = it.replace("  ", "").split(" ")
        // Traced examples: "jane doe" gives "JD", "al" gives "AL" and "x" gives "X".
        return if (nameArr.size > 1) {
            (nameArr[0][0].toString() + nameArr[1][0]).uppercase(Locale.getDefault())
        } else {
            nameArr[0].substring(0, if (nameArr[0].length > 1) 2 else 1).uppercase(Locale.getDefault())
        }
    }
}

// Applies [block] to the receiver only when [condition] is true.
internal fun <T> T.executeOnTrue(condition: Boolean, block: (T) -> T): T {
    return if (condition) block(this) else this
}

/**
 * For example "42" and "report.pdf" give "42_report.pdf".
 */
fun getAttachmentFileName(attachmentId: String, fileName: String): String {
    return "${attachmentId}_$fileName"
}

/**
 * Clears Glide's disk cache in the background and its memory cache right away, so call it from the
 * main thread.
 */
fun flushImageData(context: Context) {
    // Glide requires the disk cache to be cleared off the main thread; this coroutine is not tied
    // to any caller and cannot be cancelled by it.
    CoroutineScope(Dispatchers.IO).launch {
        Glide.get(context).clearDiskCache()
    }
    Glide.get(context).clearMemory()
}


/**
 * Builds the request options from the flags and passes them to the Glide-request overload below;
 * defaultPlaceHolder is not read.
 */
fun loadImage(
    imageView: ImageView,
    imageUrl: Any,
    isChannelIcon: Boolean,
    isOfflineMode : Boolean,
    defaultPlaceHolder: Int = 0,
    onSuccess: () -> Unit = {},
    onFailed: (e: GlideException?, firstResource: Boolean) -> Unit = { _: GlideException?, _: Boolean -> },
    placeHolder: Int=-1,
    placeholderdrawable: Drawable? = null,
    signature: String = "",
    isFlushImage: Boolean = false,
) {
    if (!isValidContextForGlide(imageView.context)) {
        return
    }
    // DiskCacheStrategy.ALL caches both the source data and the transformed result.
    var options = RequestOptions()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
    if (isOfflineMode) {
        options = options.placeholder(imageView.drawable)
    }
    // Placeholders are applied in order, so the last one set takes effect: a drawable over a
    // resource id, and a resource id over the view's current drawable in offline mode.
    if (placeHolder != -1) {
        options = options.placeholder(placeHolder)
    }
    if (placeholderdrawable != null) {
        options = options.placeholder(placeholderdrawable)
    }
    // Crops the image to a circle.
    if (isChannelIcon) {
        options = options.apply(RequestOptions.circleCropTransform())
    }
    // isFlushImage fills the retainSizeOnZoom position, so when it is true the request is sized
    // with Target.SIZE_ORIGINAL.
    loadImage(imageView, imageUrl, onSuccess, onFailed, placeHolder, signature, isFlushImage, options)
}

/**
 * Starts the Glide request on the main thread and uses a listener to show the result and report
 * success or failure.
 */
fun loadImage(
    imageView: ImageView,
    imageUrl: Any,
    onSuccess: () -> Unit = {},
    onFailed: (GlideException?, Boolean) -> Unit = { _: GlideException?, _: Boolean -> },
    placeHolder: Int = -1,
    signature: String = "",
    retainSizeOnZoom: Boolean,
    options: BaseRequestOptions<*>
) {
    imageView.visibility = View.VISIBLE
    // The context is checked again inside the coroutine because the view may have been detached
    // before it runs.
    CoroutineScope(Dispatchers.Main).launch {
        try {
            if (isValidContextForGlide(imageView.context)) {
                Glide.with(imageView.context)
                    .load(imageUrl)
                    .signature(ZDStringSignature(signature))
                    .listener(
                        object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                // The callback is posted as a new main-thread coroutine, so it
                                // runs after Glide's listener has returned.
                                CoroutineScope(Dispatchers.Main).launch {
                                    onFailed(e, isFirstResource)
                                }
                                // Returning true marks the failure as handled, so Glide does not
                                // show an error drawable on the view.
                                return true
                            }

                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any?,
                                target: Target<Drawable>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Returning false here lets Glide set the resource on the view
                                // itself, and onSuccess is not called.
                                if (!isValidContextForGlide(imageView.context)) {
                                    return false
                                }
                                CoroutineScope(Dispatchers.Main).launch {
                                    imageView.visibility = View.VISIBLE
                                    resource?.let { drawableEntry ->
                                        imageView.setImageDrawable(drawableEntry)
                                    }
                                    onSuccess()
                                }
                                return true
                            }
                        }
                    ).placeholder(placeHolder)
                    .executeOnTrue(retainSizeOnZoom) {
                        // Loads at the source's own pixel size instead of the view's measured
                        // size.
                        it.override(Target.SIZE_ORIGINAL)
                    }
                    .apply(options)
                    .into(imageView)
            }
        } catch (e: Exception) {

        }
    }
}

/**
 * Loads the image only from Glide's caches, never from the network, and sets it on the view
 * through the listener.
 */
fun loadOfflineImage(
    imageView: ImageView,
    onSuccess: () -> Unit = {},
    onFailed: (e: GlideException?, Boolean) -> Unit = { _: GlideException?, _: Boolean -> },
    photoUrl: Any,
    signature: String,
    options: BaseRequestOptions<*>
) {
    imageView.visibility = View.VISIBLE
    CoroutineScope(Dispatchers.Main).launch {
        try {
            if (!isValidContextForGlide(imageView.context)) {
                return@launch
            }
            // onlyRetrieveFromCache makes a cache miss fail through onLoadFailed; submit() binds
            // no target, so the view changes only through the listener.
            Glide.with(imageView.context).load(photoUrl).signature(ZDStringSignature(signature))
                .onlyRetrieveFromCache(true).apply(options).listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        CoroutineScope(Dispatchers.Main).launch {
                            onFailed(e, isFirstResource)
                        }
                        // Returns false because no view target is bound, so there is no error
                        // drawable to suppress.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        CoroutineScope(Dispatchers.Main).launch {
                            imageView.visibility = View.VISIBLE
                            resource?.let {
                                imageView.setImageDrawable(resource)
                            }
                            onSuccess()
                        }
                        // The future returned by submit() is not kept, so the request cannot be
                        // cancelled from here.
                        return true
                    }
                }).submit()
        } catch (e: Exception) {

        }
    }
}

/**
 * Entry point that swaps a null URL for an empty string, then delegates with the same flags and
 * callbacks.
 */
fun setGlideImage(
    imageView: ImageView,
    imageUrl: Any?,
    isChannelIcon: Boolean,
    isOfflineMode: Boolean=false,
    placeholder: Int = -1,
    placeholderdrawable: Drawable? = null,
    onSuccess: () -> Unit = {},
    onFailed: (GlideException?, Boolean) -> Unit = { _, _ -> },
    signature: String = "",
    isFlushImage: Boolean = false
) {
    val photoUrl: Any = imageUrl ?: ""
    try {
        loadImage(
            imageView,
            photoUrl,
            isChannelIcon,
            isOfflineMode,
            onSuccess = onSuccess,
            onFailed = onFailed,
            placeHolder = placeholder,
            placeholderdrawable = placeholderdrawable,
            signature = signature,
            isFlushImage = isFlushImage
        )
    } catch (e: Exception) {

    }
}

/**
 * Loads an in-memory bitmap with the given options; it can be called from any thread because the
 * work is posted to the main thread.
 */
fun loadImage(
    imageView: ImageView,
    bitmap: Bitmap,
    options: BaseRequestOptions<*>
) {
    CoroutineScope(Dispatchers.Main).launch {
        try {
            if (!isValidContextForGlide(imageView.context)) {
                return@launch
            }
            Glide.with(imageView.context).load(bitmap).apply(options).into(imageView)
        } catch (e: Exception) {

        }
    }
}

/**
 * Loads a circle-cropped image off the view and sets it as the chip's icon.
 */
fun loadImage(
    chip: Chip,
    imageUrl: Any?
) {
    if (!isValidContextForGlide(chip.context)) {
        return
    }
    // Holds the Rx subscription so that either Glide callback can dispose of it when the load
    // ends.
    val disposable = CompositeDisposable()

    Observable.just(1).map {
    }.subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Consumer<Unit> {
            override fun accept(t: Unit?) {
                val options = RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                Glide.with(chip.context).load(imageUrl)
                    .apply(RequestOptions.circleCropTransform())
                    .apply(options)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // The subscription is disposed whether the load fails or succeeds.
                            disposable.dispose()
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // submit() binds no target, so this listener is the only place the
                            // chip icon is set; returning false keeps Glide's normal handling.
                            chip.setChipIcon(resource)
                            disposable.dispose()
                            return false
                        }

                    }).submit()

            }
        }).apply {
            disposable.add(this)
        }
}
