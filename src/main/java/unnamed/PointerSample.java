package unnamed;

import java.util.List;

/** One pointer in a pointer event; positions are packed x/y offsets. */
public final class PointerSample {
    public long id;
    public long uptime;
    public long position;
    public long screenPosition;
    public boolean down;
    public float pressure;
    public int type;
    public List historical;
    public long scrollDelta;
    public long originalPosition;
}
