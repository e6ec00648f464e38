/*
 * Acts as a callback that receives the header id and data size of one extra-field entry. When the
 * id matches, it reads timestamps in order from the shared reader's current position into the
 * holder objects; for any other id it returns Unit without reading. The constructor used decides
 * which layout is parsed. Size checks run before any time value is read, so an entry that is too
 * short consumes at most the extended layout's flag byte before reaching the error path.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Reads timestamps from a zip extra field into the given holders.
 * Kind 0 handles the extended timestamp field (0x5455), kind 1 the NTFS attribute tag 0x0001.
 */
public final class ZipExtraTimestampParser implements Function2 {

    /**
     * Kind 0 parses the extended timestamp layout and any other value parses the NTFS layout; only
     * the constructors set it, and they differ only in argument order.
     */
    public final int kind;
    public final ZipDataReader reader;
    public final ObjectHolder modTime;
    public final ObjectHolder accessTime;
    public final ObjectHolder createTime;

    /**
     * With the reader first, this constructor builds the extended timestamp parser (kind 0).
     */
    public ZipExtraTimestampParser(ZipDataReader reader, ObjectHolder modTime, ObjectHolder accessTime, ObjectHolder createTime) {
        this.kind = 0;
        this.reader = reader;
        this.modTime = modTime;
        this.accessTime = accessTime;
        this.createTime = createTime;
    }

    @Override
    public Object invoke(Object headerIdArg, Object dataSizeArg) {
        Unit result = Unit.a;
        switch (kind) {
            case 0 -> {
                int headerId = (Integer) headerIdArg;
                long dataSize = (Long) dataSizeArg;
                if (headerId == 21589) {
                    // Starts at 1 to count the flag byte; a modification time raises it to 5, and
                    // an access time adds another 4 bytes.
                    long requiredSize = 1L;
                    if (dataSize >= 1L) {
                        byte flags = reader.readByte();
                        boolean hasModTime;
                        if ((flags & 1) == 1) {
                            hasModTime = true;
                        } else {
                            hasModTime = false;
                        }

                        boolean hasAccessTime;
                        if ((flags & 2) == 2) {
                            hasAccessTime = true;
                        } else {
                            hasAccessTime = false;
                        }

                        boolean hasCreateTime;
                        if ((flags & 4) == 4) {
                            hasCreateTime = true;
                        } else {
                            hasCreateTime = false;
                        }

                        if (hasModTime) {
                            requiredSize = 5L;
                        }

                        if (hasAccessTime) {
                            requiredSize += 4L;
                        }

                        // The create time adds 4 bytes only inside this check. For example, flags
                        // 3 (mod and access) need at least 9 bytes, flags 7 need 13, and flags 4
                        // alone need 5.
                        if (dataSize >= (hasCreateTime ? requiredSize + 4L : requiredSize)) {
                            if (hasModTime) {
                                // Times are read as little-endian ints in the order modification,
                                // access, creation, which matches the order in which the required
                                // size was summed.
                                modTime.element = reader.readIntLe();
                            }

                            if (hasAccessTime) {
                                accessTime.element = reader.readIntLe();
                            }

                            if (hasCreateTime) {
                                createTime.element = reader.readIntLe();
                            }

                            return result;
                        }
                        TaskDispatcher.throwIoException("bad zip: extended timestamp extra too short");
                    } else {
                        TaskDispatcher.throwIoException("bad zip: extended timestamp extra too short");
                    }
                    result = null;
                }
                // Any other header id returns Unit without touching the reader.
                return result;
            }
            default -> {
                int headerId = (Integer) headerIdArg;
                long dataSize = (Long) dataSizeArg;
                if (headerId == 1) {
                    // If modTime already holds a value, this tag is treated as repeated, even
                    // though nothing else is checked.
                    if (modTime.element == null) {
                        // The entry must be exactly three 8-byte little-endian values, read as
                        // modification, access and creation time in that order.
                        if (dataSize == 24L) {
                            modTime.element = reader.readLongLe();
                            accessTime.element = reader.readLongLe();
                            createTime.element = reader.readLongLe();
                            return result;
                        }
                        TaskDispatcher.throwIoException("bad zip: NTFS extra attribute tag 0x0001 size != 24");
                    } else {
                        TaskDispatcher.throwIoException("bad zip: NTFS extra attribute tag 0x0001 repeated");
                    }
                    result = null;
                }
                return result;
            }
        }
    }

    /**
     * With the modTime holder first, this constructor builds the NTFS parser (kind 1).
     */
    public ZipExtraTimestampParser(ObjectHolder modTime, ZipDataReader reader, ObjectHolder accessTime, ObjectHolder createTime) {
        this.kind = 1;
        this.modTime = modTime;
        this.reader = reader;
        this.accessTime = accessTime;
        this.createTime = createTime;
    }
}
