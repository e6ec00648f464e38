/*
 * Holds one titled text entry of a sustainability section, filled from the "si_title" and
 * "si_content" keys of a map. A missing key or a non-string value keeps the "#TITLE#" or
 * "#CONTENT#" placeholder.
 */
package com.syvinor.objects;

import unnamed.BundleUtils;

import java.io.Serializable;
import java.util.Map;

public class UWSustainabilityItem implements Serializable
{
    public static final long serialVersionUID = 45678923L;
    public String mTitle = "#TITLE#";
    public String mContent = "#CONTENT#";

    public UWSustainabilityItem(Map<String,Object> data)
    {
        // initialize member variables from data
        for (String n : data.keySet())
        {
            Object v = data.get(n);
            // Unrecognised keys fall to default and are ignored.
            switch(n)
            {
                case "si_title":
                    if (v instanceof String) mTitle = (String)v;
                    break;
                case "si_content":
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
        BundleUtils.appendClassName(UWSustainabilityItem.class, builder, "]", "\n\tItem title: ");
        // The summary prints only the title, not the content.
        return BundleUtils.appendWithSuffix(builder, mTitle, "\n");
    }
}
