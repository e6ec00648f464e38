/*
 * Holds an event's app-level display settings, read once in the constructor from a key/value
 * object: branding colours, asset links, per-language content links, and the current app and
 * lineup modes. Every key is optional and is read only when present with the expected type;
 * otherwise the field keeps its default. The two status enums turn stored integers into named
 * modes and fall back to UNDEFINED for unknown numbers. jsonRepresentation writes back only the
 * branding fields, while the getters and setters expose and replace the parsed values in memory.
 */
package com.syvinor.objects;

import unnamed.BundleUtils;
import com.syvinor.uwcore.utils.DeviceUtils;
import unnamed.ParamsArray;
import unnamed.ParamsBuilder;
import unnamed.ParamsValue;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class UWEventData implements Serializable {

    public static final long serialVersionUID = 4567891L;

    public static final String TAG = UWEvent.class.getSimpleName();

    /**
     * Selects which image field getAssetLink returns.
     */
    public enum Asset {
        LOGO,
        HEADER,
        AVATAR
    }


    // MARK: - AppStatus
    /**
     * The status of this app
     */
    public enum AppStatus {

        /**
         * Each number is matched by rawValue against the integer read from the status key.
         */
        UNDEFINED(0),
        OFFSEASON(1),
        REGISTRATION(2),
        TICKETS(3),
        LINEUP(4),
        COUNTDOWN(5),
        EVENT(6),
        EVENTSPONSOR(7),
        AFTEREVENT(8),
        COUNTDOWNSPONOR(9),
        SITEMAP(10);

        public int mStatus;

        AppStatus(int pStatus) {
            mStatus = pStatus;
        }

        /**
         * Linear search over all constants: rawValue(4) returns LINEUP, while a number with no
         * constant, such as 42, returns UNDEFINED instead of throwing.
         */
        public static AppStatus rawValue(int pStatus) {
            for (AppStatus status : AppStatus.values()) {
                if (status.getStatus() == pStatus) {
                    return status;
                }
            }
            return UNDEFINED;
        }

        public int getStatus () {
            return this.mStatus;
        }
    }




    /**
     * The status for how artists (Program) display in this app
     */
    // MARK: - ArtistStatus
    public enum ArtistStatus {

        /**
         * Each number is matched against the integer read from the artists_status key.
         */
        UNDEFINED(0),
        LIST(1),
        STAGES(2),
        TIMES(3);

        public int mStatus;

        ArtistStatus(int pStatus) {
            mStatus = pStatus;
        }

        /**
         * Same lookup as AppStatus.rawValue: 3 gives TIMES, and any unmatched number gives
         * UNDEFINED.
         */
        public static ArtistStatus rawValue(int pStatus) {
            for (ArtistStatus status : ArtistStatus.values()) {
                if (status.getStatus() == pStatus) {
                    return status;
                }
            }
            return UNDEFINED;
        }

        public int getStatus () {
            return this.mStatus;
        }

    }



    public String                  mAvatar;

    /**
     * Filled from the background object through DeviceUtils.toStringMap; null when that key is
     * absent or not an object.
     */
    public Map<String,String>      mBackground;

    public String                  mPrimaryColor;
    public String                  mSecondaryColor;
    public String                  mTertiaryColor;

    public String                  mLogo;

    public String                  mHeader;

    /**
     * Content links keyed by language code
     */
    public Map<String,String>      mContentLinks;

    public boolean                 mAppleMusic         = false;

    /**
     * A boolean determining if the whole artist lineup is hidden
     */
    public boolean                 mLineupHidesAll     = false;

    /**
     * The status for how artists (Program) display in this app
     */
    public ArtistStatus            mArtistDisplay      = ArtistStatus.LIST;

    /**
     * The App Status for what mode is currently active
     */
    public AppStatus               mAppStatus          = AppStatus.OFFSEASON;



    // MARK: - Constructors
    public UWEventData(ParamsBuilder _dict) {

        // Each key is fetched repeatedly for the null check, the type check and the read; a key
        // present with another type is treated like a missing one.
        if ((_dict.get("avatar") != null) && _dict.get("avatar").isString()) {
            this.mAvatar                = _dict.get("avatar").asString();
        }
        if ((_dict.get("background") != null) && _dict.get("background").isObject()) {
            this.mBackground            = DeviceUtils.toStringMap(_dict.get("background").asObject());
        }
        if ((_dict.get("color1") != null) && _dict.get("color1").isString()) {
            this.mPrimaryColor          = _dict.get("color1").asString();
        }
        if ((_dict.get("color2") != null) && _dict.get("color2").isString()) {
            this.mSecondaryColor        = _dict.get("color2").asString();
        }
        if ((_dict.get("color3") != null) && _dict.get("color3").isString()) {
            this.mTertiaryColor         = _dict.get("color3").asString();
        }
        // A present but empty logo string is replaced with a drawable resource name, so a parsed
        // logo is never empty; without a string logo key mLogo stays null.
        if ((_dict.get("logo") != null) && _dict.get("logo").isString()) {

            String logoUrl = _dict.get("logo").asString();
            if (logoUrl == null || logoUrl.equals("")) {
                logoUrl = "ic_ultra_worldwide_logo_black_45dp";
            }
            this.mLogo                  = logoUrl;
        }
        if ((_dict.get("header") != null) && _dict.get("header").isString()) {
            this.mHeader                = _dict.get("header").asString();
        }
        if ((_dict.get("languages") != null) && _dict.get("languages").isArray()) {

            ParamsArray languages = _dict.get("languages").asArray();
            // The map is created only when a languages array exists, and getContentLinkForLanguage
            // relies on this to return null early when it is absent.
            this.mContentLinks = new HashMap<String, String>();

            for(ParamsValue language : languages) {
                if(language.isObject()) {
                    ParamsBuilder languageObject = language.asObject();
                    // Entries without a code are skipped, a missing url stores a null link under
                    // the code, and a repeated code overwrites the earlier link.
                    if(languageObject.get("code") != null) {
                        String code = languageObject.get("code").asString();
                        String link = languageObject.get("url") != null ? languageObject.get("url").asString() : null;
                        this.mContentLinks.put(code, link);
                    }
                }
            }
        }

        if ((_dict.get("apple_music") != null) && _dict.get("apple_music").isBoolean()) {
            this.mAppleMusic            = _dict.get("apple_music").asBoolean();
        }
        if ((_dict.get("hide_all_lineup") != null) && _dict.get("hide_all_lineup").isBoolean()) {
            this.mLineupHidesAll        = _dict.get("hide_all_lineup").asBoolean();
        }

        if ((_dict.get("artists_status") != null) && _dict.get("artists_status").isNumber()) {
            // DeviceUtils.toNumber may yield null, in which case the default display mode is kept.
            Number artistStatus         = DeviceUtils.toNumber(_dict.get("artists_status"));
            if (artistStatus != null) {
                this.mArtistDisplay = ArtistStatus.rawValue(artistStatus.intValue());
            }
        }
        if ((_dict.get("status") != null) && _dict.get("status").isNumber()) {

            Number appStatus            = DeviceUtils.toNumber(_dict.get("status"));
            if (appStatus != null) {
                this.mAppStatus = AppStatus.rawValue(appStatus.intValue());
            }
        }

    }


    ///////////////////
    // Serialization //
    ///////////////////

    public ParamsBuilder jsonRepresentation() {

        // Writes only background, avatar, the three colours, logo and header. Languages, both
        // flags and both statuses are left out, so rebuilding from this output restores their
        // defaults.
        ParamsBuilder dict    = new ParamsBuilder();

        // The background is a map rather than a string, so it goes through DeviceUtils.toJsonValue
        // while the other fields are set directly.
        dict.set("background", DeviceUtils.toJsonValue(this.mBackground));

        dict.set("avatar", this.mAvatar);
        dict.set("color1", this.mPrimaryColor);
        dict.set("color2", this.mSecondaryColor);
        dict.set("color3", this.mTertiaryColor);
        dict.set("logo", this.mLogo);
        dict.set("header", this.mHeader);

        return dict;
    }



    ///////////////////////////
    // MARK: - Public Methods //
    ///////////////////////////

    // MARK: - Getters

    /**
     Accessor for this class' 'language-related' content links.

     - parameter language:  The language code for which you wish to get the app's content link

     - important: Falls back to the English ("en") content link when the language has none.

     - returns:     A String containing the content link for the language specified in the
     parameter
     */
    public String getContentLinkForLanguage(String language) {

        // Without a languages array there is no link to fall back on
        if (this.mContentLinks == null) return null;

        // Default to English language
        String queryLink = this.mContentLinks.get("en");

        // For any language, the returned value defaults to English
        queryLink = this.mContentLinks.get(language) != null ? this.mContentLinks.get(language) : queryLink;

        // Returns the link for the given code, else the "en" link, else null.
        return queryLink;
    }


    /**
     * Returns the field as parsed, which is null when that key was missing. A present empty logo
     * already holds the fallback resource name.
     */
    public String getAssetLink(Asset asset) {

        String value = null;

        switch (asset) {

            case LOGO:
                value = mLogo;
        		break;

            case HEADER:
                value = mHeader;
                break;

            case AVATAR:
                value = mAvatar;
                break;

        }

        return value;
    }

    public AppStatus getStatus() {
        return this.mAppStatus;
    }

    public ArtistStatus getArtistStatus() {
        return this.mArtistDisplay;
    }

    public boolean getLineupHidesAll() {
        return this.mLineupHidesAll;
    }


    /**
     * Both setters change only the in-memory mode; jsonRepresentation does not write either status
     * back out.
     */
    public void setAppStatus (AppStatus appStatus) {
        this.mAppStatus = appStatus;
    }

    public void setArtistStatus (ArtistStatus artistStatus) {
        this.mArtistDisplay = artistStatus;
    }

    
    /**
     A printable description of this event data.
     */
    @Override
    public String toString() {
        // Prints the enum constant names of both statuses and the logo link.
        StringBuilder b = BundleUtils.newBuilder("[");
        BundleUtils.appendClassName(UWEventData.class, b, "]", "\n\t\tApp Status: ");

        b.append(this.mAppStatus);
        b.append("\n\t\tArtist Status: ");
        b.append(this.mArtistDisplay);
        b.append("\n\t\tLogo: ");
        b.append(this.mLogo);

        return b.toString();
    }


}
