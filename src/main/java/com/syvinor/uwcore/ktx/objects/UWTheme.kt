/*
 * Holds a serializable theme made of three colors and four image references, along with the
 * drawables and files resolved from those references. The primary constructor takes file names
 * relative to AppContainer.themeDirectory(), and init turns each non-null name into a File and
 * loads a Drawable from its path. The secondary constructor passes null references and loads
 * drawables from resource ids instead, so those themes have no files.
 */
package com.syvinor.uwcore.ktx.objects

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import java.io.File
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import unnamed.AppContainer
import unnamed.themeDirectory

@Keep
@Serializable
data class UWTheme(
    var primaryColor: Int = 0,
    var secondaryColor: Int = 0,
    var tertiaryColor: Int = 0,

    var logoReference: String? = null,
    var backgroundReference: String? = null,
    var avatarReference: String? = null,
    var headerReference: String? = null
) {

    /**
     * Transient, so only colors and references are serialized; set either by init from a reference
     * or by the secondary constructor from a resource id.
     */
    @Transient
    var logo: Drawable? = null
        internal set
    @Transient
    var background: Drawable? = null
        internal set
    @Transient
    var avatar: Drawable? = null
        internal set
    @Transient
    var header: Drawable? = null
        internal set

    @Transient
    val logoFile: File?
    @Transient
    val headerFile: File?
    @Transient
    val avatarFile: File?
    @Transient
    val backgroundFile: File?

    constructor(
        context: Context,
        primaryColor: Int = 0,
        secondaryColor: Int = 0,
        tertiaryColor: Int = 0,

        @DrawableRes
        logoDrawableRes: Int = 0,
        @DrawableRes
        backgroundDrawableRes: Int = 0,
        @DrawableRes
        avatarDrawableRes: Int = 0,
        @DrawableRes
        headerDrawableRes: Int = 0
    ) : this(
        primaryColor,
        secondaryColor,
        tertiaryColor,
        null,
        null,
        null,
        null) {
        // A resource id of 0 means no image. This body runs after init, which saw only null
        // references, so it is the sole source of drawables for this constructor.
        logo = if (logoDrawableRes != 0) context.getDrawable(logoDrawableRes) else null
        background = if (backgroundDrawableRes != 0) context.getDrawable(backgroundDrawableRes) else null
        avatar = if (avatarDrawableRes != 0) context.getDrawable(avatarDrawableRes) else null
        header = if (headerDrawableRes != 0) context.getDrawable(headerDrawableRes) else null
    }

    // Referenced images are loaded from the theme directory on construction
    init {
        logoFile =
            if (logoReference != null) {
                // Drawable.createFromPath returns null when the file is missing or undecodable, so
                // logo can be null while logoFile is non-null.
                val f = File(AppContainer.themeDirectory(), logoReference)
                logo = Drawable.createFromPath(f.path)
                f
            } else null

        headerFile =
            if (headerReference != null) {
                val f = File(AppContainer.themeDirectory(), headerReference)
                header = Drawable.createFromPath(f.path)
                f
            } else null

        avatarFile =
            if (avatarReference != null) {
                val f = File(AppContainer.themeDirectory(), avatarReference)
                avatar = Drawable.createFromPath(f.path)
                f
            } else null

        backgroundFile =
            if (backgroundReference != null) {
                val f = File(AppContainer.themeDirectory(), backgroundReference)
                background = Drawable.createFromPath(f.path)
                f
            } else null
    }
}
