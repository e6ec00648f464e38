/*
 * Converts one point-of-interest record, a map of "poi_"-prefixed keys, into a serializable map
 * item with position, grouping, ordering, social links and a derived icon resource name. The
 * constructor tests each key separately and accepts strings. For the id, stage and order it also
 * accepts integers or numeric strings, and empty strings for title, type and group keep the
 * defaults. Through SortableItem the item exposes its title, which UWSitemapCollection's
 * natural-order sort compares.
 */
package com.syvinor.objects;

import com.mapbox.mapboxsdk.geometry.LatLng;

import unnamed.SortableItem;
import com.mapbox.mapboxsdk.annotations.Marker;
import unnamed.BundleUtils;

import java.io.Serializable;
import java.util.Map;

public class UWSitemapItem implements Serializable,SortableItem
{
    public static final long serialVersionUID = 4567898L;
    public int mId = 0;
    /**
     * -1 stands for no stage; it is kept when poi_stage_id is absent or an empty string.
     */
    public int mStageId = -1;
    /**
     * Stays 99 unless poi_order supplies an integer or a non-empty numeric string.
     */
    public int mOrder = 99;
    public double mLatitude;
    public double mLongitude;
    /**
     * Placeholder kept when poi_title is missing or empty; since getSortable returns the title, it
     * is also the sort key.
     */
    public String mTitle = "#IMAGE#";
    public String mGroup = "other";
    public String mGroupLabel;
    public String mIcon;
    public String mIconResName;
    public String mImage;
    public String mSubtitle;
    public String mText;
    public String mType = "default";
    public String mTypeLabel;
    public String mFacebook;
    public String mInstagram;
    public String mTwitter;
    public String mWebsite;
    /**
     * Not filled from the data; the constructor leaves it null.
     */
    public Marker mMarker;

    public UWSitemapItem(Map<String,Object> data)
    {
        // initialize member variables from data
        if (data.get("poi_o_id") != null)
        {
            // Accepts both an Integer and a non-empty String, so 42 and "42" give the same id. A
            // string such as "x1" makes Integer.parseInt throw NumberFormatException out of the
            // constructor.
            if (data.get("poi_o_id") instanceof Integer)
                mId = (Integer) data.get("poi_o_id");
            else if (data.get("poi_o_id") instanceof String &&
                !((String)data.get("poi_o_id")).equals(""))
                mId = Integer.parseInt((String)data.get("poi_o_id"));
        }
        if (data.get("poi_title") != null &&
            data.get("poi_title") instanceof String &&
            !((String)data.get("poi_title")).equalsIgnoreCase(""))
            mTitle = (String)data.get("poi_title");
        if (data.get("poi_type") != null &&
            data.get("poi_type") instanceof String &&
            !((String)data.get("poi_type")).equalsIgnoreCase(""))
            mType = (String)data.get("poi_type");
        // Must run after mType is set, because the name is derived from it; called earlier it
        // would always yield the name for "default".
        mIconResName = generatIconResourceId();
        if (	data.get("poi_type_label") != null &&
            data.get("poi_type_label") instanceof String)
            mTypeLabel = (String)data.get("poi_type_label");
        // Reads only string coordinates, and only as a pair; numbers or a lone value leave both at
        // 0.0, and an unparsable string throws NumberFormatException.
        if (data.get("poi_latitude") != null && data.get("poi_longitude") != null &&
            data.get("poi_latitude") instanceof String &&
            data.get("poi_longitude") instanceof String)
        {
            double lat = Double.parseDouble((String)data.get("poi_latitude"));
            double lon = Double.parseDouble((String)data.get("poi_longitude"));
            mLatitude = lat; mLongitude = lon;
        }
        // An empty group keeps "other", the same identifier UWSitemapCollection uses by default.
        if (data.get("poi_group") != null &&
            data.get("poi_group") instanceof String &&
            !((String)data.get("poi_group")).equalsIgnoreCase(""))
            mGroup = (String)data.get("poi_group");
        if (data.get("poi_group_label") != null &&
            data.get("poi_group_label") instanceof String)
            mGroupLabel = (String)data.get("poi_group_label");
        if (data.get("poi_description") != null &&
            data.get("poi_description") instanceof String)
            mText = (String)data.get("poi_description");
        if (data.get("poi_facebook") != null &&
            data.get("poi_facebook") instanceof String)
            mFacebook = (String)data.get("poi_facebook");
        if (data.get("poi_twitter") != null &&
            data.get("poi_twitter") instanceof String)
            mTwitter = (String) data.get("poi_twitter");
        if (data.get("poi_instagram") != null &&
            data.get("poi_instagram") instanceof String)
            mInstagram = (String)data.get("poi_instagram");
        if (data.get("poi_icon") != null &&
            data.get("poi_icon") instanceof String)
            mIcon = (String)data.get("poi_icon");
        if (data.get("poi_image") != null &&
            data.get("poi_image") instanceof String)
            mImage = (String)data.get("poi_image");
        if (data.get("poi_website") != null &&
            data.get("poi_website") instanceof String)
            mWebsite = (String)data.get("poi_website");
        if (data.get("poi_stage_id") != null)
        {
            if (data.get("poi_stage_id") instanceof Integer)
                mStageId = (Integer)data.get("poi_stage_id");
            else if (data.get("poi_stage_id") instanceof String)
            {
                String sStageId = (String)data.get("poi_stage_id");
                if (sStageId != null && !sStageId.equals(""))
                    mStageId = Integer.parseInt(sStageId);
            }
        }
        // Same rules as the stage id: an Integer or a non-empty numeric string, else the default
        // stays.
        if (data.get("poi_order") != null)
        {
            if (data.get("poi_order") instanceof Integer)
                mOrder = (Integer) data.get("poi_order");
            else if (data.get("poi_order") instanceof String)
            {
                String sOrder = (String) data.get("poi_order");
                if (sOrder != null && !sOrder.equals(""))
                    mOrder = Integer.parseInt(sOrder);
            }
        }
    }

    private String generatIconResourceId()
    {
        // Replaces hyphens with underscores and lower-cases the type: "Food-Truck" gives
        // "ic_annotation_food_truck_24dp", and the default type gives
        // "ic_annotation_default_24dp".
        return String.format(
            "ic_annotation_%s_24dp", mType.replace("-", "_").toLowerCase());
    }

    /**
     * Builds a new LatLng on each call; an item without coordinates yields (0.0, 0.0).
     */
    public LatLng getCoordinate() {return new LatLng(mLatitude, mLongitude);}
    public String getFacebook() {return mFacebook;}
    public String getGroup() {return mGroup;}
    public String getGroupLabel() {return mGroupLabel;}
    public String getIcon() {return mIcon;}
    public String getIconResourceName() {return mIconResName;}
    public int getId() {return mId;}
    public String getImage() {return mImage;}
    public String getInstagram() {return mInstagram;}
    public int getOrder() {return mOrder;}
    @Override
    public String getSortable() {return this.mTitle;}
    public int getStageId() {return mStageId;}
    public String getSubtitle() {return mSubtitle;}
    public String getText() {return mText;}
    public String getTitle() {return mTitle;}
    public String getTwitter() {return mTwitter;}
    public String getType() {return mType;}
    public String getTypeLabel() {return mTypeLabel;}
    public String getWebsite() {return mWebsite;}

    @Override
    public String toString()
    {
        StringBuilder builder = BundleUtils.newBuilder("[");
        BundleUtils.appendClassName(UWSitemapItem.class, builder, "]", "\n\tTitle: ");
        builder.append(mTitle);
        builder.append("\n\tType: ");
        builder.append(mType);
        builder.append("\n\tImage: ");
        builder.append(mIconResName);
        builder.append("\n\tCoordinate: ");
        builder.append(getCoordinate());
        return builder.toString();
    }
}
