package unnamed;

/**
 * A stage playing on one day of the line-up, with the number of days that stage plays.
 */
public class ArtistLineup {
    public final int stageId;
    public final String stageName;
    public final String day;
    public int dayCount;

    public ArtistLineup(int stageId, String stageName, String day) {
        this.stageId = stageId;
        this.stageName = stageName;
        this.day = day;
    }
}
