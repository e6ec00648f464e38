/*
 * Holds a gamification level name and two integer point totals read from JSON. Missing integers
 * default to 0.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ASAPGameAchievement {
    @SerializedName("level")
    @Expose
    private String level;

    /**
     * No remaining-points value is derived here; a caller computing nextLevelPoints minus points,
     * for example 500 - 320 = 180, does so outside this class.
     */
    @SerializedName("points")
    @Expose
    private int points;

    @SerializedName("nextLevelPoints")
    @Expose
    private int nextLevelPoints;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getNextLevelPoints() {
        return nextLevelPoints;
    }

    public void setNextLevelPoints(int nextLevelPoints) {
        this.nextLevelPoints = nextLevelPoints;
    }
}
