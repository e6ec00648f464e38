package unnamed;

public interface CodecScorer {
    /**
     * Scores a media codec; a higher score is preferred.
     */
    int b(Object mediaCodecInfo);
}
