package unnamed;

/** Media input that can be read ahead (peeked) without being consumed. */
public interface ExtractorInput {
    void peekFully(byte[] target, int offset, int length);

    void resetPeek();

    void advancePeek(int length);
}
