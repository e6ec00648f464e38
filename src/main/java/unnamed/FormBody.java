/*
 * Builds a form request body from parallel name and value lists and writes each name and value
 * joined by a byte, with a separator byte between pairs. contentLength and writeTo both go through
 * writeEntries, so the length is measured with the same loop that writes. Every instance reports
 * the same media type.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class FormBody extends RequestBody {
    public static final MediaType FORM_TYPE;
    public final List names;
    public final List values;

    static {
        Object companion = MediaType.Companion;
        FORM_TYPE = RequestHelper.parse("application/x-www-form-urlencoded");
    }

    public FormBody(ArrayList arrayList, ArrayList arrayList2) {
        arrayList.getClass();
        arrayList2.getClass();
        this.names = ListUtils.copyOf(arrayList);
        this.values = ListUtils.copyOf(arrayList2);
    }

    /**
     * With z true the pairs go into a fresh Buffer whose size is returned and then cleared, and
     * the sink is never read, so contentLength can pass null; with z false they go into the sink's
     * buffer and 0 is returned. values is indexed by the names count, so it must have at least
     * that many entries.
     */
    public final long writeEntries(BufferedSink bufferedSink, boolean z) {
        Buffer buffer;
        if (z) {
            buffer = new Buffer();
        } else {
            bufferedSink.getClass();
            buffer = bufferedSink.buffer();
        }
        List list = this.names;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                buffer.writeByte(38);
            }
            buffer.writeString((String) list.get(i));
            buffer.writeByte(61);
            buffer.writeString((String) this.values.get(i));
        }
        if (!z) {
            return 0L;
        }
        long j = buffer.size;
        buffer.clear();
        return j;
    }

    @Override
    public final long contentLength() {
        return writeEntries(null, true);
    }

    @Override
    public final MediaType contentType() {
        return FORM_TYPE;
    }

    @Override
    public final void writeTo(BufferedSink bufferedSink) {
        writeEntries(bufferedSink, false);
    }
}
