/*
 * Builds one info section from a map of "info_"-prefixed keys together with the UWInfoItem list
 * that belongs to it. The constructor walks the map once and assigns each recognised key whose
 * value has the expected type. The id goes through toInt, which accepts integers, numeric strings
 * and other numbers. Fields left unset keep 0, the "#TITLE" placeholder or null.
 */
package com.syvinor.objects;

import unnamed.BundleUtils;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class UWInfoSection implements Serializable
{
    public static final long serialVersionUID = 45678922L;
    public int mId = 0;
    public String mTitle = "#TITLE";
    public String mIcon;
    public String mImage;
    public String mContent;
    public String mUrl;
    public List<UWInfoItem> mItems = new LinkedList<UWInfoItem>();

    public UWInfoSection(Map<String,Object> data, List<UWInfoItem> items)
    {
        // initialize member variables from data
        for (String n : data.keySet())
        {
            Object v = data.get(n);
            switch(n)
            {
                case "info_o_id":
                    Integer id;
                    // A null or empty id, or one that is neither a String nor a Number, makes
                    // toInt return null; continue then moves to the next key and mId stays 0.
                    if ((id = toInt(v)) == null) continue;
                    mId = id;
                    break;
                case "info_title":
                    if (v instanceof String) mTitle = (String)v;
                    break;
                case "info_url":
                    if (v instanceof String) mUrl = (String)v;
                    break;
                case "info_icon":
                    if (v instanceof String) mIcon = (String)v;
                    break;
                case "info_image":
                    if (v instanceof String) mImage = (String)v;
                    break;
                case "info_description":
                    if (v instanceof String) mContent = (String)v;
                    break;
                default:
                    break;
            }
            mItems = items;
        }
    }

    /**
     * Converts an id value: 7 stays 7, "12" parses to 12, and a Double 3.9 truncates to 3. Null,
     * "" or any other type gives null. A string such as "abc" makes Integer.parseInt throw
     * NumberFormatException, which escapes the constructor.
     */
    private Integer toInt(Object obj)
    {
        if ((obj == null) || obj.equals("")) return null;
        if (obj instanceof Integer) return ((Integer) obj);
        else if (obj instanceof String) return Integer.parseInt(String.valueOf(obj));
        else if (obj instanceof Number) return ((Number) obj).intValue();
        return null;
    }

    public String getContent() {return mContent;}
    public String getIcon() {return mIcon;}
    public String getImage() {return mImage;}
    public List<UWInfoItem> getItems() {return mItems;}
    public String getTitle() {return mTitle;}
    public String getUrl() {return mUrl;}

    @Override
    public String toString()
    {
        StringBuilder builder = BundleUtils.newBuilder("[");
        BundleUtils.appendClassName(UWInfoSection.class, builder, "]", "\n\tSection ID: ");
        // The id prints as 0 when the data gave none.
        builder.append(mId);
        builder.append("\n\tSection title: ");
        builder.append(mTitle);
        builder.append("\n\tItems: ");
        return BundleUtils.appendList(builder, mItems, "\n");
    }
}
