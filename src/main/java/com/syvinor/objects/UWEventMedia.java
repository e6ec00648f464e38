/*
 * Holds the event's image links, copied from a key/value object in the constructor, and returns
 * them by Key. Each link is set only when its key is present with a string value. Otherwise it
 * stays null, and get returns null for it.
 */
package com.syvinor.objects;

import unnamed.BundleUtils;
import unnamed.ParamsBuilder;

import java.io.Serializable;

public class UWEventMedia implements Serializable {

    public static final long serialVersionUID = 4567894L;

    public String  mAppLogo;
    public String  mConceptArt;
    public String  mFlag;
    public String  mLogo;
    public String  mWhiteLogo;

    /**
     * One constant per link field; get maps each constant to its own field.
     */
    public enum Key {
        FLAG,
        LOGO,
        APPLOGO,
        CONCEPTART,
        WHITELOGO
    }

    // MARK: - Constructors
    public UWEventMedia(ParamsBuilder _dict) {

        if ((_dict.get("app_logo") != null) && _dict.get("app_logo").isString()) {
            this.mAppLogo                 = _dict.get("app_logo").asString();
        }
        if ((_dict.get("concept_art") != null) && _dict.get("concept_art").isString()) {
            this.mConceptArt              = _dict.get("concept_art").asString();
        }
        if ((_dict.get("flag") != null) && _dict.get("flag").isString()) {
            this.mFlag                    = _dict.get("flag").asString();
        }
        if ((_dict.get("logo") != null) && _dict.get("logo").isString()) {
            this.mLogo                    = _dict.get("logo").asString();
        }
        if ((_dict.get("white_logo") != null) && _dict.get("white_logo").isString()) {
            this.mWhiteLogo               = _dict.get("white_logo").asString();
        }

    }

    /**
     A printable description of this media.
     */
    @Override
    public String toString() {

        // Prints only the app logo and logo links, not the flag, concept art or white logo.
        StringBuilder b = BundleUtils.newBuilder("[");
        BundleUtils.appendClassName(UWEventMedia.class, b, "]", "\n\tAppLogo: ");

        b.append(this.mAppLogo);
        b.append("\n\tLogo: ");
        b.append(this.mLogo);

        return b.toString();
    }


    ///////////////////////////
    // MARK: - Public Methods //
    ///////////////////////////
    
    // MARK: - Getters
    public String get(Key _key) {

        String value = null;

        // Every constant has a case, so value is null only when the matching field was never set.
        switch (_key) {

            case FLAG:
                value = mFlag;
                break;

            case LOGO:
                value = mLogo;
                break;

            case APPLOGO:
                value = mAppLogo;
                break;

            case CONCEPTART:
                value = mConceptArt;
                break;

            case WHITELOGO:
                value = mWhiteLogo;
                break;
        }

        return value;
    }


}
