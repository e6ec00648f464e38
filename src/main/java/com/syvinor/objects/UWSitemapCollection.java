package com.syvinor.objects;

import unnamed.NaturalOrderComparator;
import unnamed.SortableItem;
import unnamed.BundleUtils;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;

/**
 * A titled group of map markers with a numeric order value.
 */
public class UWSitemapCollection implements Serializable
{
    public static final long serialVersionUID = 4567897L;
    public String mTitle = "Other";
    public String mIdentifier = "other";
    public int mOrder = 99;
    public List<UWSitemapItem> mMarkers = new ArrayList<UWSitemapItem>();

    /**
     * An empty title keeps the "Other" defaults, and a null title throws NullPointerException.
     */
    public UWSitemapCollection(String title, String identifier, int order)
    {
        if (!title.equalsIgnoreCase("")) mTitle = title;
        if (!title.equalsIgnoreCase("")) mIdentifier = identifier;
        mOrder = order;
    }

    public String getIdentifier() {return mIdentifier;}
    public List<UWSitemapItem> getMarkers() {return mMarkers;}
    public int getOrder() {return mOrder;}
    public String getTitle() {return mTitle;}

    /**
     * Markers keep their insertion order until sort() is called.
     */
    public void addItem(UWSitemapItem item) {mMarkers.add(item);}

    /**
     * @brief Sort the locations by name.
     * @details Use the natural sort to produce outputs that include mixed letters and numerals.
     */

    public void sort()
    {
        // Sorts mMarkers in place. The comparator casts each element to SortableItem, so every
        // marker must implement it. Collections.sort is stable, so markers with equal keys keep
        // their insertion order.
        Collections.sort(mMarkers, new NaturalOrderComparator()
        {
            @Override
            public int compare(Object o1, Object o2)
            {
                SortableItem s1 = (SortableItem)o1;
                SortableItem s2 = (SortableItem)o2;
                String thisMarker = s1.getSortable();
                String thatMarker = s2.getSortable();
                Matcher chunkParser1 = CHUNK_PATTERN.matcher(thisMarker);
                Matcher chunkParser2 = CHUNK_PATTERN.matcher(thatMarker);
                int result = 0;

                // Each pass compares one chunk from each string. The loop only ends through a
                // break.
                while (true)
                {
                    // Both strings still have a chunk to compare
                    if (chunkParser1.find() && chunkParser2.find())
                    {
                        // Compare the non-numeric parts of the chunks
                        result = chunkParser1.group(1).compareTo(chunkParser2.group(1));
                        if (result != 0) break;

                        // Compare the numeric parts of the chunks
                        if (!chunkParser1.group(2).isEmpty())
                        {
                            // This one has a number, the other one has none
                            if (chunkParser2.group(2).isEmpty()) {result = 1; break;}

                            // Both chunks have a number; compare them numerically
                            BigInteger thisNumber = new BigInteger(chunkParser1.group(2));
                            BigInteger thatNumber = new BigInteger(chunkParser2.group(2));
                            result = thisNumber.compareTo(thatNumber);
                            if (result != 0) break;
                            continue;
                        }

                        // Neither chunk has a number
                        if (chunkParser2.group(2).isEmpty()) {result = 0; break;}

                        // This one has no number, the other one has
                        result = -1; break;
                    }

                    // Both matchers reached the end of their input
                    if (chunkParser1.hitEnd() && chunkParser2.hitEnd()) {result=0; break;}

                    // Only the other matcher reached the end of its input
                    else if (!chunkParser1.hitEnd())
                        {result = 1; break;}

                    // Otherwise, this matcher reached the end of its input first
                    result = -1; break;
                }
                return result;
            }
        });
    }

    @Override
    public String toString()
    {
        StringBuilder builder = BundleUtils.newBuilder("[");
        BundleUtils.appendClassName(UWSitemapCollection.class, builder, "]", "\n\tTitle: ");
        builder.append(mTitle);
        builder.append("\n\tGroup: ");
        builder.append(mIdentifier);
        builder.append("\n\tMarkers: ");
        builder.append(mMarkers);
        return builder.toString();
    }
}
