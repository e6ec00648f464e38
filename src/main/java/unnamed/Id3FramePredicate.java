package unnamed;

public interface Id3FramePredicate {
    /**
     * Whether the frame with this four-character id is kept.
     */
    boolean a(int contentType, int ch0, int ch1, int ch2, int ch3);
}
