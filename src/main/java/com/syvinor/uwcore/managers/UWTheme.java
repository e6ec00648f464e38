package com.syvinor.uwcore.managers;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import com.syvinor.uwcore.images.ImageLoader;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

public class UWTheme implements Serializable {
    public static final long serialVersionUID = 25874113L;

    public int mPrimaryColor = 0x0;

    public int mSecondaryColor = 0x0;

    public int mTertiaryColor = 0x0;

    transient public Drawable mEventLogo;

    public String mLogoReference;

    transient public Drawable mEventBackground;

    public String mBackgroundReference;

    transient public Drawable mEventAvatar;

    public String mAvatarReference;

    transient public Drawable mEventHeader;

    public String mHeaderReference;

    transient public Typeface mPrimaryFont;

    transient public Typeface mSecondaryFont;

    transient public Typeface mTertiaryFont;

    public transient Context mContext;

    /**
     * Creates an empty theme, the values are set afterwards
     */
    public UWTheme() {
    }

    /**
     * Constructor used for storage restoring, preconfigure a theme from a trusted resource
     *
     * @param context        The context used to load the referenced drawables
     * @param primaryColor   The primary color thats set in your theme file
     * @param secondaryColor The secondary color thats set in your theme file
     * @param tertiaryColor  The tertiary color thats set in your theme file
     * @param logoRef        The logo thats set in your theme file
     * @param backgroundRef  The background thats set in your theme file
     * @param avatarRef      The avatar thats set in your theme file
     * @param headerRef      The header thats set in your theme file
     */
    public UWTheme(Context context,
                   int primaryColor, int secondaryColor, int tertiaryColor,
                   String logoRef, String backgroundRef, String avatarRef, String headerRef) {
        mContext = context;

        mPrimaryColor = primaryColor;
        mSecondaryColor = secondaryColor;
        mTertiaryColor = tertiaryColor;

        mLogoReference = logoRef;
        mBackgroundReference = backgroundRef;
        mAvatarReference = avatarRef;
        mHeaderReference = headerRef;
        loadDrawablesFromReferences();
    }

    /**
     * Constructor used for storage restoring, preconfigure a theme from a trusted resource
     *
     * @param primaryColor       The primary color thats set in your theme file
     * @param secondaryColor     The secondary color thats set in your theme file
     * @param tertiaryColor      The tertiary color thats set in your theme file
     * @param logoDrawable       The logo thats set in your theme file
     * @param backgroundDrawable The background thats set in your theme file
     * @param avatarDrawable     The avatar thats set in your theme file
     * @param headerDrawable     The header thats set in your theme file
     */
    public UWTheme(int primaryColor, int secondaryColor, int tertiaryColor,
                   Drawable logoDrawable, Drawable backgroundDrawable, Drawable avatarDrawable, Drawable headerDrawable) {
        mPrimaryColor = primaryColor;
        mSecondaryColor = secondaryColor;
        mTertiaryColor = tertiaryColor;

        mEventLogo = logoDrawable;
        mEventBackground = backgroundDrawable;
        mEventAvatar = avatarDrawable;
        mEventHeader = headerDrawable;
    }

    /**
     * Constructor used for storage restoring, preconfigure a theme from a hardcoded local resource in your application
     *
     * @param context         The context used to resolve the drawables
     * @param primaryColor    The primary color you want to set for your theme
     * @param secondaryColor  The secondary color you want to set for your theme
     * @param tertiaryColor   The tertiary color you want to set for your theme
     * @param logoDrawable    The ID of the logo thats set in your R.Drawable file
     * @param backgroundResId The ID of the background thats set in your R.Drawable file
     * @param avatarResId     The ID of the avatar thats set in your R.Drawable file
     * @param headerResId     The ID of the header thats set in your R.Drawable file
     */
    public UWTheme(Context context,
                   int primaryColor, int secondaryColor, int tertiaryColor,
                   int logoDrawable, int backgroundResId, int avatarResId, int headerResId) {
        this(primaryColor, secondaryColor, tertiaryColor,
                ContextCompat.getDrawable(context, logoDrawable),
                context.getDrawable(backgroundResId), context.getDrawable(avatarResId), context.getDrawable(headerResId));
    }

    /**
     * Loads the referenced files into android drawables, will only do anything if none of the drawables is set yet
     */
    private void loadDrawablesFromReferences() {
        loadDrawablesFromReferences(mContext, null);
    }

    public void loadDrawablesFromReferences(Context context, LoadCallback callback) {
        boolean drawablesAreNull = mEventAvatar == null && mEventBackground == null && mEventHeader == null && mEventLogo == null;
        if (drawablesAreNull) {
            ArrayList<File> targets = new ArrayList<>();

            // Add the referenced files
            if (mLogoReference != null) {
                targets.add(new File(Environment.getExternalStorageDirectory(), "Android/data/com.syvinor/Themes/" + mLogoReference));
            }

            if (mBackgroundReference != null) {
                targets.add(new File(Environment.getExternalStorageDirectory(), "Android/data/com.syvinor/Themes/" + mBackgroundReference));
            }

            if (mAvatarReference != null) {
                targets.add(new File(Environment.getExternalStorageDirectory(), "Android/data/com.syvinor/Themes/" + mAvatarReference));
            }

            if (mHeaderReference != null) {
                targets.add(new File(Environment.getExternalStorageDirectory(), "Android/data/com.syvinor/Themes/" + mHeaderReference));
            }

            ImageLoader imageLoader = new ImageLoader(context);
            imageLoader.files = targets.toArray(new File[0]);
            imageLoader.completionListener = items -> {
                if (items != null) {
                    if (items.containsKey(mLogoReference)) {
                        mEventLogo = items.get(mLogoReference);
                    }

                    if (items.containsKey(mBackgroundReference)) {
                        mEventBackground = items.get(mBackgroundReference);
                    }

                    if (items.containsKey(mHeaderReference)) {
                        mEventHeader = items.get(mHeaderReference);
                    }

                    if (items.containsKey(mAvatarReference)) {
                        mEventAvatar = items.get(mAvatarReference);
                    }
                }

                if (callback != null) {
                    callback.onLoaded();
                }
            };
            imageLoader.execute(-1);
        }
    }

    /* Getters and setters */
    public Drawable getAvatar() {
        return mEventAvatar;
    }

    public Drawable getBackground() {
        return mEventBackground;
    }

    public Drawable getHeader() {
        return mEventHeader;
    }

    public Drawable getLogo() {
        return mEventLogo;
    }

    public int getPrimaryColor() {
        return mPrimaryColor;
    }

    public Typeface getPrimaryFont() {
        return mPrimaryFont;
    }

    public int getSecondaryColor() {
        return mSecondaryColor;
    }

    public Typeface getSecondaryFont() {
        return mSecondaryFont;
    }

    public int getTertiaryColor() {
        return mTertiaryColor;
    }

    public Typeface getTertiaryFont() {
        return mTertiaryFont;
    }

    public void setAvatar(Drawable avatar) {
        mEventAvatar = avatar;
    }

    public void setAvatar(String avatarRef) {
        mAvatarReference = avatarRef;
    }

    public void setBackground(Drawable background) {
        mEventBackground = background;
    }

    public void setBackground(String backgroundRef) {
        mBackgroundReference = backgroundRef;
    }

    public void setHeader(Drawable header) {
        mEventHeader = header;
    }

    public void setHeader(String header) {
        mHeaderReference = header;
    }

    public void setLogo(Drawable logo) {
        mEventLogo = logo;
    }

    public void setLogo(String logoRef) {
        mLogoReference = logoRef;
    }

    public void setPrimaryColor(int primaryColor) {
        mPrimaryColor = primaryColor;
    }

    public void setPrimaryFont(Typeface primaryFont) {
        mPrimaryFont = primaryFont;
    }

    public void setSecondaryColor(int secondaryColor) {
        mSecondaryColor = secondaryColor;
    }

    public void setSecondaryFont(Typeface secondaryFont) {
        mSecondaryFont = secondaryFont;
    }

    public void setTertiaryColor(int tertiaryColor) {
        mTertiaryColor = tertiaryColor;
    }

    public void setTertiaryFont(Typeface tertiaryFont) {
        mTertiaryFont = tertiaryFont;
    }

    public String toString() {
        return "[UWTheme]" +
                " \n\tLogoReference: " + mLogoReference +
                "\n\tAvatarReference: " + mAvatarReference +
                "\n\tHeaderReference: " + mHeaderReference +
                "\n\tBackgroundReference: " + mBackgroundReference;
    }

    public interface LoadCallback {
        void onLoaded();
    }
}
