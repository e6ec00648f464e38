package unnamed;

public interface g55 {
    /**
     * Scores a media codec; a higher score is preferred.
     */
    int b(Object mediaCodecInfo);
}
