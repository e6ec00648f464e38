/*
 * A FrameLayout that shows one image taken from a bitmap, Uri, GlideUrl or string URL, and falls
 * back to a placeholder drawable, a drawable resource or centred text. Callers set the public
 * properties and then call refreshView, which runs loadView: that builds the child views if
 * needed, works out the corner radius, builds Glide request options and passes them to loadImage
 * or loadOfflineImage, chosen by retrieveFromCache. The load callbacks go to onSuccessFromGlide or
 * onFail, which switch child visibility and notify the listener. clear resets most settings for
 * reuse but keeps child views already added.
 */
package com.zoho.desk.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ImageView.ScaleType
import android.widget.ProgressBar
import android.widget.TextView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestOptions
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class ZDImageView : FrameLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Created once by initAndAddViews, so its kind (zoomable or not) is fixed by isZoomable at the
     * first load and is not replaced later.
     */
    private var imageView: ZDRadialImageView? = null
    private var textView: TextView? = null
    private var progressBar: ProgressBar? = null
    internal var zdImageViewListener: ZDImageViewListener? = null
    var scaleType: ScaleType = ScaleType.FIT_CENTER
    var radius: Float? = null
    var photoUrl: String? = null
    var placeHolderDrawable: Drawable? = null
    var glideUrl: GlideUrl? = null
    var uri: Uri? = null
    var bitmap: Bitmap? = null
    var placeHolderText: String? = null
    var fontColor: Int? = null
    var fontSize: Float? = null
    var fontWeight: Int? = null
    var typeFace: Typeface? = null
    var glideOptions: BaseRequestOptions<*>? = null
    var placeHolderRes: Int? = null
    var placeHolderTintColor: Int? = null
    var showStaticPlaceholder = false
    var isZoomable = false
    var retainSizeOnZoom = false
    var retrieveFromCache: Boolean = false
    /**
     * Here -1 means unset: the static sizes are applied only when not -1, and progressBarSize
     * likewise.
     */
    var staticPlaceHolderHeight = -1
    var staticPlaceHolderWidth = -1
    var progressBarSize: Int = -1

    /** Signature passed along when loading the image. */
    var signature: String = ""

    fun getImageView(): ImageView? = imageView

    private fun initAndAddViews() {
        if (imageView == null) {
            imageView = if (isZoomable) ZDZoomableImageView(context) else ZDRadialImageView(context)
            imageView?.id = R.id.zdITZDImageView
            imageView?.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT,
                Gravity.CENTER
            )
            imageView?.scaleType = scaleType
            addView(imageView)


        }
        // A progress bar exists only if the view was zoomable when this ran; otherwise later
        // visibility changes on it do nothing.
        if (progressBar == null && isZoomable) {
            progressBar = ProgressBar(context)
            progressBar?.id = R.id.zdProgressView
            progressBar?.layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
            addView(progressBar)
        }
        // The text view is added only if placeHolderText is set at load time, so text set after
        // the first load on a view without it is never shown.
        if (placeHolderText != null && textView == null) {
            textView = TextView(context)
            textView?.id = R.id.zdITTextView
            textView?.layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
            addView(textView)
        }
        // Runs on every load, so changed fonts, sizes and scale type reach views that already
        // exist.
        setViewProperties()
    }


    private fun loadView() {
        initAndAddViews()
        imageView?.run {
            // A gradient background's corner radius takes precedence over the configured radius
            val radiusValue = this@ZDImageView.background?.let {
                if (it is ZDGradientDrawable) {
                    it.cornerRadius
                } else {
                    // A non-gradient background does not supply a radius, so the configured dp
                    // radius is converted instead.
                    this@ZDImageView.radius?.let { context.dpToPx(it) }
                }
            } ?: this@ZDImageView.radius?.let { context.dpToPx(it) }
            radiusValue?.let {
                this.radius = it
                cropCornerRadius(it)
            }
            // A bitmap wins over every URL source and is set directly, with no Glide request and
            // no progress bar change.
            bitmap?.let {
                setImageBitmap(it)
                visibility = VISIBLE
            } ?: run {
                // Source priority is uri, then glideUrl, then photoUrl; the first non-null one is
                // loaded.
                val imageUri = this@ZDImageView.uri ?: glideUrl ?: this@ZDImageView.photoUrl
                imageUri?.let { imageUrl ->
                    progressBar?.visibility =
                        if ((isZoomable && retrieveFromCache) || showStaticPlaceholder) {
                            VISIBLE
                        } else {
                            GONE
                        }

                    // A placeholder resource is used only when there is no placeholder text, with
                    // -1 for none; for example placeHolderText "AB" with placeHolderRes set gives
                    // -1, so the text shows instead.
                    val resId = placeHolderRes.takeIf { placeHolderText.isNullOrEmpty() && it != null } ?: -1
                    var placeHolder = resId.takeIf { it != -1 }
                    val pHolderDrawable = placeHolderDrawable?.takeIf { placeHolderText.isNullOrEmpty() }

                    // The radius is truncated for RoundedCorners, so 16.7 becomes 16, and anything
                    // under 1 becomes 0 and adds no transform.
                    val options = getGlideOptions(placeHolder, pHolderDrawable, radiusValue?.toInt() ?: 0)
                    // Caller options are merged over the defaults built above, so the fields they
                    // set take precedence.
                    glideOptions?.let {
                        options.apply(it)
                    }
                    // The tint is meant for the placeholder; onSuccessFromGlide removes it once
                    // the real image arrives.
                    placeHolderTintColor?.let {
                        setColorFilter(it)
                    }
                    // Both paths share the same success and failure handling; only the online load
                    // also receives the placeholder resource id.
                    if (retrieveFromCache) {
                        loadOfflineImage(this, {
                            onSuccessFromGlide(this)
                            setScaleType()
                        }, { e, _ ->
                            onFail(this)
                            zdImageViewListener?.onFailed(e)
                        }, imageUrl, signature, options)
                    } else {
                        // With a static placeholder the loader gets -1, because that placeholder
                        // is shown by onFail through showPlaceHolder and not by Glide.
                        loadImage(this, imageUrl, {
                            onSuccessFromGlide(this)
                            setScaleType()
                        }, { e, _ ->
                            onFail(this)
                            zdImageViewListener?.onFailed(e)
                        }, if (showStaticPlaceholder) -1 else resId, signature, retainSizeOnZoom, options)
                    }
                }
            } ?: run {
                // Reached when there is no bitmap and no source to load, so the fallback text or
                // placeholder is shown at once.
                onFail(this)
            }
        }
    }

    /**
     * Text wins over images: when placeHolderText is set the image view is hidden. Otherwise
     * placeHolderDrawable is preferred over placeHolderRes, and with neither the image view is
     * left as it is. The listener is not called here.
     */
    internal fun onFail(imageView: ZDRadialImageView) {

        progressBar?.visibility = GONE
        if (this@ZDImageView.placeHolderText != null) {
            textView?.visibility = VISIBLE
            imageView.visibility = GONE
        } else {
            val drawable = this@ZDImageView.placeHolderDrawable
                ?: placeHolderRes?.let { ContextCompat.getDrawable(context, it) }
            drawable?.let { showPlaceHolder(imageView, it) }

        }

    }

    /**
     * Clears the placeholder tint so it does not colour the loaded image, then hides both
     * fallbacks.
     */
    internal fun onSuccessFromGlide(imageView: ZDRadialImageView) {
        imageView.colorFilter = null
        progressBar?.visibility = GONE
        textView?.visibility = GONE
        imageView.visibility = VISIBLE
        zdImageViewListener?.onSuccess()
    }

    /**
     * Applies styling to whichever children exist; the text shows only when no image placeholder
     * is configured.
     */
    private fun setViewProperties() {
        if (progressBarSize != -1) {
            progressBar?.layoutParams?.height = progressBarSize
            progressBar?.layoutParams?.width = progressBarSize
        }
        textView?.let {
            it.visibility = if (placeHolderRes == null && placeHolderDrawable == null) VISIBLE else GONE
            placeHolderText?.let { text -> it.text = text }
            fontColor?.let { color -> it.setTextColor(color) }
            // fontSize is taken as pixels, not sp.
            fontSize?.let { size -> it.setTextSize(TypedValue.COMPLEX_UNIT_PX, size) }
            typeFace?.let { typeface -> it.typeface = typeface }
            // Applied after typeFace so the weight builds on the chosen typeface.
            fontWeight?.let { weight -> it.setTypeface(it.typeface, weight) }
        }
        imageView?.let {
            it.scaleType = scaleType
        }
    }

    /**
     * The static height and width, when set, replace the image view's layout size while the
     * placeholder is shown.
     */
    private fun showPlaceHolder(imageView: ImageView, placeHolderDrawable: Drawable) {
        if (showStaticPlaceholder) {
            if (staticPlaceHolderHeight != -1) {
                imageView.layoutParams.height = staticPlaceHolderHeight
            }
            if (staticPlaceHolderWidth != -1) {
                imageView.layoutParams.width = staticPlaceHolderWidth
            }
        }
        imageView.visibility = VISIBLE
        imageView.setImageDrawable(placeHolderDrawable)
        placeHolderTintColor?.let {
            imageView.setColorFilter(it)
        }
    }

    /**
     * Does not reset fontWeight, typeFace, the static sizes or progressBarSize, and leaves
     * existing child views and their zoomable kind unchanged.
     */
    fun clear() {
        zdImageViewListener = null
        placeHolderText = null
        fontColor = null
        fontSize = null
        scaleType = ScaleType.FIT_CENTER
        photoUrl = null
        glideUrl = null
        uri = null
        bitmap = null
        glideOptions = null
        placeHolderRes = null
        placeHolderTintColor = null
        showStaticPlaceholder = false
        placeHolderDrawable = null
        radius = null
        isZoomable = false
        retainSizeOnZoom = false
        retrieveFromCache = false
        signature = ""
    }

    /**
     * Does nothing before the first load, because the image view does not exist until then.
     */
    fun cropCornerRadius(floatRadius: Float) {
        imageView?.apply {
            radius = floatRadius
            requestLayout()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }


    /**
     * The entry point after properties change; nothing is created or loaded until this is called.
     */
    fun refreshView() {
        invalidate()
        loadView()
    }

    fun removeImageViewListener() {
        this.zdImageViewListener = null
    }

    fun setImageViewListener(listener: ZDImageViewListener) {
        this.zdImageViewListener = listener
    }

    fun setPlaceHolderImageViewSize(staticPlaceHolderHeight: Int, staticPlaceHolderWidth: Int) {
        this.staticPlaceHolderHeight = staticPlaceHolderHeight
        this.staticPlaceHolderWidth = staticPlaceHolderWidth
    }

    /**
     * onFailed receives the exception passed by the load callback, which may be null.
     */
    interface ZDImageViewListener {
        fun onSuccess()
        fun onFailed(exception: GlideException?)
    }

    /**
     * Every request caches all data on disk. Placeholders are left out when showStaticPlaceholder
     * is set, because onFail shows that placeholder itself.
     */
    private fun getGlideOptions(
        id: Int? = null,
        drawable: Drawable? = null,
        size: Int? = null
    ): RequestOptions {
        var options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
        if (!showStaticPlaceholder) {
            id?.let {
                // If both a resource id and a drawable are given, the drawable placeholder set
                // next replaces the resource one.
                options = options.placeholder(it).fitCenter()
            }
            drawable?.let {
                options = options.placeholder(it)
            }
        }
        // Corner rounding follows the scale type's crop: for example CENTER_CROP with size 16
        // gives CenterCrop plus RoundedCorners(16), and FIT_XY falls into the FitCenter branch.
        size?.takeIf { it > 0 }?.let {
            when (scaleType) {
                ScaleType.CENTER ->
                    options = options.transform(CenterInside(), RoundedCorners(it))
                ScaleType.CENTER_CROP ->
                    options = options.transform(CenterCrop(), RoundedCorners(it))
                ScaleType.CENTER_INSIDE ->
                    options = options.transform(CenterInside(), RoundedCorners(it))
                else ->
                    options = options.transform(FitCenter(), RoundedCorners(it))
            }
        }
        return options
    }

    /**
     * Called after a successful load so the image view shows the configured scale type again.
     */
    internal fun setScaleType() {
        imageView?.scaleType = scaleType
    }
}
