/*
 * Models one artist built from a database row, given as a map from column name to value. The
 * constructor walks every key, converts the id column to an int, and copies each known text column
 * into its field only when the value is a String. Unknown columns and values of other types are
 * ignored, so those fields keep their defaults. The getters return the fields as set, and toString
 * prints only the id and the name.
 */
package com.syvinor.objects;

import java.io.Serializable;
import java.util.Map;

/**
 * A class representing an artist.
 */
public class UWArtist implements Serializable {
    public static final long serialVersionUID = 5567891L;

    /**
     * The id stays 0 and the name keeps its placeholder when the row lacks the column or holds a
     * value that does not convert.
     */
    public int mId = 0;
    public String mName = "#NAME#";
    public String mInstagram;
    public String mImage;
    public String mLogo;
    public String mFacebook;
    public String mTwitter;
    public String mSoundcloud;
    public String mYoutube;
    public String mYoutubeVideoId;
    public String mBiography;
    public String mWebsite;
    public String mBeatTvId;
    public String mAudio;
    public String mApplePlaylist;

    /**
     * Converts a column value to an Integer. An Integer passes through, a String goes through
     * parseInt, and any other Number is truncated by intValue; null and any other type give null.
     * Example: a Long 42 gives 42, and a Double 7.9 gives 7. A String that is not a whole number,
     * including an empty one, makes parseInt throw NumberFormatException, which escapes the
     * constructor.
     */
    private Integer toInt(Object obj){
        if(obj == null)
            return null;

        if(obj instanceof Integer)
            return (Integer) obj;

        if(obj instanceof String)
            return Integer.parseInt(String.valueOf(obj));

        if(obj  instanceof Number)
            return ((Number)obj).intValue();

        return null;
    }

    public UWArtist(Map<String, Object> row){
        super();

        // Keys are handled in whatever order the map iterates them, but each column writes only
        // its own field, so the order does not change the result.
        for(String key : row.keySet()) {
            Object obj = row.get(key);

            switch (key) {
                case "art_o_id":
                {
                    Integer mId = toInt(obj);
                    // continue moves on to the next key and leaves mId unchanged when the value is
                    // null or of an unsupported type.
                    if (mId == null)
                        continue;
                    this.mId = mId;
                }
                break;

                case "art_name":
                    // A non-String value, such as null from an empty column, keeps the placeholder
                    // name instead of clearing it.
                    if(obj instanceof String)
                        mName = (String) obj;
                    break;

                case "art_image":
                    if(obj instanceof String)
                        mImage = (String) obj;
                    break;

                case "art_description":
                    if(obj instanceof String)
                        mBiography = (String) obj;
                    break;

                case "art_logo":
                    if(obj instanceof String)
                        mLogo = (String) obj;
                    break;

                case "art_website":
                    if(obj instanceof String)
                        mWebsite = (String) obj;
                    break;

                case "art_facebook":
                    if(obj instanceof String)
                        mFacebook = (String) obj;
                    break;

                case "art_twitter":
                    if(obj instanceof String)
                        mTwitter = (String) obj;
                    break;

                case "art_instagram":
                    if(obj instanceof String)
                        mInstagram = (String) obj;
                    break;

                case "art_soundcloud":
                    if(obj instanceof String)
                        mSoundcloud = (String) obj;
                    break;

                case "art_youtube":
                    if(obj instanceof String)
                        mYoutube = (String) obj;
                    break;

                case "art_video_id":
                    if(obj instanceof String)
                        mYoutubeVideoId = (String) obj;
                    break;

                case "art_beattv_id":
                    if(obj instanceof String)
                        mBeatTvId = (String) obj;
                    break;

                case "art_apple_playlist":
                    if(obj instanceof String)
                        mApplePlaylist = (String) obj;
                    break;

                case "art_audio":
                    if(obj instanceof String)
                        mAudio = (String) obj;
                    break;

                default:
                    break;
            }
        }
    }

    public String getBiography() {
        return mBiography;
    }

    public String getFacebook() {
        return mFacebook;
    }

    public int getId() {
        return mId;
    }

    public String getImage() {
        return mImage;
    }

    public String getInstagram() {
        return mInstagram;
    }

    public String getLogo() {
        return mLogo;
    }

    public String getName() {
        return mName;
    }

    public String getSoundcloud() {
        return mSoundcloud;
    }

    public String getTwitter() {
        return mTwitter;
    }

    public String getWebsite() {
        return mWebsite;
    }

    public String getYoutube() {
        return mYoutube;
    }

    public String getYoutubeVideoId() {
        return mYoutubeVideoId;
    }


    @Override
    public String toString(){
        StringBuilder sb = new StringBuilder();

        sb.append("[").append(UWArtist.class.getSimpleName()).append("]");
        sb.append("\n\t\tID: ").append(mId);
        sb.append("\n\t\tName: ").append(mName);

        return sb.toString();
    }
}
