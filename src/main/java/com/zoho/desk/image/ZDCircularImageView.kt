/*
 * Shows a circular avatar from one of three sources: a remote image (a GlideUrl or a photo URL
 * string), the initials of a name, or a fallback drawable resource, with an optional tinted ring.
 * The constructors read XML attributes into the public properties, inflate the child layout under
 * a theme built from the style, then call loadView, which sets visibilities and starts any image
 * request. Properties are plain fields: loadView snapshots them through viewState, and
 * requestLayout reloads only when that snapshot differs. Load results go to the optional
 * ZDCircularImageViewInterface listener.
 */
package com.zoho.desk.image

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl

class ZDCircularImageView : ConstraintLayout {
    private var agentImage: ImageView? = null
    private var stroke: ImageView? = null
    internal var agentName: TextView? = null;


    private var zdCircularImageViewInterface:ZDCircularImageViewInterface?=null
    var name: String? = null

    var photoUrl: String? = null

    var glideUrl: GlideUrl? = null

    var showNameWithImage:Boolean = false

    var drawable:Int? = null

    /**
     * Passed to setGlideImage with every remote request; stays empty unless the signature
     * attribute is set.
     */
    var signature:String = ""

    /**
     * Snapshot of viewState from the last loadView; null until the first load.
     */
    private var loadedState: List<Any?>? = null

    @ColorInt var textColor: Int = Color.BLACK

    /**
     * Treated as pixels: it is read with getDimension and applied with COMPLEX_UNIT_PX, so the
     * default of 10F means 10 px.
     */
    var textSize = 10F

    @ColorInt var strokeColor: Int = Color.BLACK

    var strokeVisibility: Boolean = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr)
    }

    private fun clear(){
        this.name = null
        this.photoUrl = null
        this.glideUrl = null
        this.drawable = null
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        clear()
        attrs?.apply {
            val styleable = context
                    .obtainStyledAttributes(attrs, R.styleable.ZDCircularImageView,
                            defStyleAttr, R.style.ZDCircularImageView)
            styleable.apply {
                this@ZDCircularImageView.name = getString(R.styleable.ZDCircularImageView_name)
                this@ZDCircularImageView.photoUrl = getString(R.styleable.ZDCircularImageView_photoUrl)
                this@ZDCircularImageView.signature = getString(R.styleable.ZDCircularImageView_signature)?:signature
                // With a default of 0, drawable becomes 0, not null, whenever attributes are
                // present and this attribute is missing.
                this@ZDCircularImageView.drawable = getResourceId(R.styleable.ZDCircularImageView_drawable,0)
                this@ZDCircularImageView.textColor = getColor(R.styleable.ZDCircularImageView_textColor,Color.BLACK)
                this@ZDCircularImageView.textSize = getDimension(R.styleable.ZDCircularImageView_textSize,10f)
                this@ZDCircularImageView.strokeColor = getColor(R.styleable.ZDCircularImageView_strokeCircleColor,Color.BLACK)
                this@ZDCircularImageView.strokeVisibility = getBoolean(R.styleable.ZDCircularImageView_strokeVisibility,false)
                this@ZDCircularImageView.showNameWithImage = getBoolean(R.styleable.ZDCircularImageView_showNameWithImage,false)
                recycle()
            }
        }

        // A non-zero style attribute from the XML wins; with no attributes, or a zero style
        // attribute, the ZDCircularImageView style is used.
        val mDefStyleAttr = if (attrs == null || attrs.styleAttribute != 0) {
            attrs?.styleAttribute ?: R.style.ZDCircularImageView
        } else R.style.ZDCircularImageView
        val styleWrapper = ContextThemeWrapper(context, mDefStyleAttr)
        // Cloning the inflater onto the theme wrapper makes the inflated children resolve
        // attributes against that style.
        val inflater = LayoutInflater.from(context).cloneInContext(styleWrapper)
        val view = inflater.inflate(R.layout.zd_circular_agent, this, false)
        agentImage = view.findViewById(R.id.desk_image_view)
        stroke = view.findViewById(R.id.ring)
        agentName = view.findViewById(R.id.desk_name)
        addView(view)
        loadView()
    }

    /**
     * This list defines what counts as a change for requestLayout; a property left out of it would
     * not trigger a reload when set.
     */
    private fun viewState(): List<Any?> = listOf(name, photoUrl, glideUrl, showNameWithImage, drawable,
        signature, textColor, textSize, strokeColor, strokeVisibility)

    private fun loadView(){
        // Taken before the child updates below, so any requestLayout they cause finds unchanged
        // state and does not call loadView again.
        loadedState = viewState()
        this.agentName?.let {
            it.visibility = View.VISIBLE

        }
        this.agentName?.let {
            it.text = getInitialChar(this.name?:"")
        }
        this.agentName?.let {
            it.setTextColor(textColor)
        }

        this.agentName?.let {
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize)
        }
        // With no source at all, only the drawable is shown, and the ring stays hidden.
        if(photoUrl == null && glideUrl == null && name == null) {
            agentImage?.let {
                this@ZDCircularImageView.agentImage?.visibility = View.VISIBLE
                this@ZDCircularImageView.agentImage?.setImageResource(this@ZDCircularImageView.drawable?:0)
            }
            agentImage?.visibility = View.VISIBLE
            this.agentName?.let {
                it.visibility = View.GONE
            }
            setStroke(false)
        } else {

            setStroke(strokeVisibility)
            // With a name but no image source, the initials show; the drawable also shows only
            // when showNameWithImage is true, and then the ring is turned off.
            if(photoUrl == null && glideUrl == null) {
                agentImage?.let {
                    if(showNameWithImage){
                        it.visibility = View.VISIBLE
                        setStroke(false)
                        this@ZDCircularImageView.agentImage?.setImageResource(this@ZDCircularImageView.drawable?:0)
                    } else {
                        it.visibility = View.GONE
                        setStroke(strokeVisibility)
                    }
                }

                this.agentName?.let {
                    it.visibility = View.VISIBLE
                }
                this.agentName?.let {
                    it.text = getInitialChar(this.name?:"")
                }
            } else {
                agentImage?.let {
                    // With a name the placeholder is -1; with a null or empty name it is the
                    // drawable, or 0. For example, name "A" gives -1 and name "" gives the
                    // drawable.
                    val placeHolder =
                        if (this@ZDCircularImageView.name.isNullOrEmpty()) {
                            this@ZDCircularImageView.drawable ?: 0
                        } else {
                            -1
                        }

                    // glideUrl takes precedence over photoUrl. The initials set above stay visible
                    // until the success callback hides them; that callback also hides the ring and
                    // calls onSuccess.
                    setGlideImage(it, this@ZDCircularImageView.glideUrl ?: this@ZDCircularImageView.photoUrl,true,false,placeHolder,null,{
                        agentName?.visibility = View.GONE
                        this@ZDCircularImageView.setStroke(false)
                        zdCircularImageViewInterface?.onSuccess()

                    },{ isFirstResource, e ->
                        if (this@ZDCircularImageView.name != null) {
                            agentName?.visibility = View.VISIBLE
                            this@ZDCircularImageView.setStroke(this@ZDCircularImageView.strokeVisibility)
                        } else {
                            this@ZDCircularImageView.setStroke(false)
                            it.setImageResource(this@ZDCircularImageView.drawable
                                ?: 0)
                        }

                        zdCircularImageViewInterface?.onFailed(isFirstResource)


                    },signature, false)
                }

                agentImage?.visibility = View.VISIBLE
            }

        }
        invalidate()
    }

    /**
     * Each time the ring is shown, it is tinted with strokeColor; SRC_IN keeps the ring's shape
     * and replaces its colors. Hiding the ring leaves the filter unchanged.
     */
    internal fun setStroke(visibility: Boolean) {
        stroke?.let {
            it.visibility = if (visibility) {
                this@ZDCircularImageView.stroke?.setColorFilter(strokeColor, PorterDuff.Mode.SRC_IN)
                View.VISIBLE
            } else
                View.GONE
        }

    }

    fun getImageView() = this.agentImage

    fun setZDCircularImageViewInterface(zdCircularImageViewInterface: ZDCircularImageViewInterface) {
        this.zdCircularImageViewInterface = zdCircularImageViewInterface
    }

    interface ZDCircularImageViewInterface{
        fun onSuccess()
        fun onFailed(isFirstResource:GlideException?)
    }

    /**
     * Setting the properties does not refresh the view. A layout request re-runs loadView when a
     * property has changed since the last load, which applies the changes and starts a new Glide
     * request for a URL source.
     */
    override fun requestLayout() {
        // Compares the two lists element by element; when nothing has changed, only the normal
        // layout request proceeds.
        this.invalidate()
        if (viewState() != loadedState) {
            loadView()
        }
        super.requestLayout()
    }
}
