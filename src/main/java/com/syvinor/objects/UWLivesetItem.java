/*
 * Describes one recorded live set, read from a map with "ls_"-prefixed keys. Each key is checked
 * on its own, and a value of the wrong type is skipped so the field keeps its default. Ids accept
 * only Integer values, the year accepts an Integer or a String, and the other keys accept strings.
 */
package com.syvinor.objects;

import unnamed.BundleUtils;

import java.io.Serializable;
import java.util.Map;

public class UWLivesetItem implements Cloneable, Serializable
{
    public static final long serialVersionUID = 6567891L;
    public static String TAG = UWLivesetItem.class.getSimpleName();
    public int mId = 0;
    public int mStageId = 0;
    public String mName = "#NAME#";
    public String mStage;
    public String mImage;
    public String mYear;
    public String mDate;
    public String mYoutubeId = "#YOUTUBEID#";
    public String mSummary;

    public UWLivesetItem(Map<String,Object> data)
    {
        // initialize member variables from data
        Object obj = data.get("ls_o_id");
        // A string id such as "5" is not parsed here and leaves mId at 0.
        if (obj != null && obj instanceof Integer)
            mId = (Integer)obj;
        obj = data.get("ls_title");
        if (obj != null && obj instanceof String)
            mName = (String)obj;
        obj = data.get("ls_stage");
        if (obj != null && obj instanceof String)
            mStage = (String)obj;
        obj = data.get("ls_image");
        if (obj != null && obj instanceof String)
            mImage = (String)obj;
        obj = data.get("ls_year");
        if (obj != null)
        {
            // An Integer year such as 2019 is stored as the string "2019", so getYear returns text
            // or null.
            if (obj instanceof Integer)
                mYear = String.valueOf(obj);
            else if (obj instanceof String)
                mYear = (String)obj;
        }
        obj = data.get("ls_day");
        if (obj != null && obj instanceof String)
            mDate = (String)obj;
        obj = data.get("ls_youtube_id");
        if (obj != null && obj instanceof String)
            mYoutubeId = (String)obj;
        obj = data.get("ls_stage_id");
        // As with the set id, only an Integer sets the stage id; anything else leaves 0.
        if (obj != null && obj instanceof Integer)
            mStageId = (Integer)obj;
    }

    public String getDate() {return mDate;}
    public int getId() {return mId;}
    public String getImage() {return mImage;}
    public String getName() {return mName;}
    public String getStage() {return mStage;}
    public int getStageId() {return mStageId;}
    public String getSummary() {return mSummary;}
    public String getYear() {return mYear;}
    public String getYoutubeId() {return mYoutubeId;}

    @Override
    public String toString()
    {
        // A missing name or YouTube id prints its placeholder, and a missing stage prints "null".
        StringBuilder builder = BundleUtils.newBuilder("[");
        builder.append(UWLivesetItem.class.getSimpleName());
        builder.append("]");
        builder.append("\n\tSet: ");
        builder.append(getName());
        builder.append("\n\tStage: ");
        builder.append(getStage());
        builder.append("\n\tYouTube ID: ");
        builder.append(mYoutubeId);
        return builder.toString();
    }
}
