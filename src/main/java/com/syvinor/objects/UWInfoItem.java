/*
 * Holds one titled text entry of an info section, filled from the "ii_title" and "ii_content" keys
 * of a map. A missing key or a non-string value leaves the "#TITLE#" or "#CONTENT#" placeholder in
 * place.
 */
package com.syvinor.objects;

import unnamed.BundleUtils;

import java.io.Serializable;
import java.util.Map;

public class UWInfoItem implements Serializable
{
    public static final long serialVersionUID = 45678923L;
    public String mTitle = "#TITLE#";
    public String mContent = "#CONTENT#";

    public UWInfoItem(Map<String,Object> data)
    {
        // initialize member variables from data
        for (String n : data.keySet())
        {
            Object v = data.get(n);
            // Any other key falls to default and is ignored, so extra columns in the map have no
            // effect.
            switch(n)
            {
                case "ii_title":
                    if (v instanceof String) mTitle = (String)v;
                    break;
                case "ii_content":
                    if (v instanceof String) mContent = (String)v;
                    break;
                default:
                    break;
            }
        }
    }

    public String getContent() {return mContent;}
    public String getTitle() {return mTitle;}

    @Override
    public String toString()
    {
        StringBuilder builder = BundleUtils.newBuilder("[");
        BundleUtils.appendClassName(UWInfoItem.class, builder, "]", "\n\tItem title: ");
        // Only the title goes into the summary; the content is left out.
        return BundleUtils.appendWithSuffix(builder, mTitle, "\n");
    }
}
