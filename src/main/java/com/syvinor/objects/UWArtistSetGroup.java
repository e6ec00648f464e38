/*
 * Collects several lineup sets and names the group after the set at index zero. Sorting is lazy:
 * addSet clears the sorted flag, and getSets sorts the list in place before returning it.
 */
package com.syvinor.objects;

import unnamed.LineupItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 *  Groups one or more sets under the name of the first set.
 */
public class UWArtistSetGroup implements Serializable, Cloneable, LineupItem {
    public static final long serialVersionUID = 5567893L;

    public List<UWArtistSet> mSets;
    public boolean mIsSorted = false;

    public UWArtistSetGroup(UWArtistSet firstSet) {
        super();

        mSets = new ArrayList<>();
        mSets.add(firstSet);
    }

    public void addSet(UWArtistSet newSet) {
        mSets.add(newSet);
        mIsSorted = false;
    }

    @Override
    public String getName() {
        // After getSets has sorted the list, index zero holds the earliest set, which need not be
        // the one passed to the constructor, so the name can change.
        return mSets.get(0).getName();
    }

    public List<UWArtistSet> getSets() {
        if (!mIsSorted) {
            // Days are compared as strings. When either day is null the sets are ordered by stage
            // id instead: stage ids 3 and 5 give -2, which puts the stage 3 set first.
            Collections.sort(mSets, (s1, s2) -> {
                if (s1.getDate() != null && s2.getDate() != null) {
                    return s1.getDate().compareTo(s2.getDate());
                }

                return s1.getStageId() - s2.getStageId();
            });
        }

        mIsSorted = true;
        // Returns the internal list itself, so sets added through it bypass addSet and leave the
        // sorted flag set.
        return mSets;
    }
}
