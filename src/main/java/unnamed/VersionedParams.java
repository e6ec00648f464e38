/*
 * Message with an int version_ and a je4 params_, in the protobuf-lite generated style. A static
 * default instance is registered with a43, and f dispatches on ProtoMethod to create instances,
 * builders, message info and the parser.
 */
package unnamed;

public final class VersionedParams extends a43 implements n95 {
    /**
     * Shared default, registered through a43.q; returned for GET_DEFAULT_INSTANCE and used as the
     * base for builders and parsing.
     */
    private static final VersionedParams DEFAULT_INSTANCE;
    public static final int PARAMS_FIELD_NUMBER = 2;
    /**
     * Created lazily on the first GET_PARSER and published through a volatile write.
     */
    private static volatile g06 PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private je4 params_;
    private int version_;

    static {
        VersionedParams defaultInstance = new VersionedParams();
        DEFAULT_INSTANCE = defaultInstance;
        a43.q(VersionedParams.class, defaultInstance);
    }

    public static void clearVersion(VersionedParams versionedParams) {
        // Resets version to 0, its default value.
        versionedParams.version_ = 0;
    }

    public static void setParams(VersionedParams versionedParams, je4 params) {
        // The getClass() calls throw NullPointerException for a null argument before anything is
        // assigned.
        versionedParams.getClass();
        params.getClass();
        versionedParams.params_ = params;
    }

    public static ProtoMessageWrapper newBuilder() {
        return (ProtoMessageWrapper) DEFAULT_INSTANCE.e();
    }

    public static VersionedParams parseFrom(si0 si0, ExtensionRegistryHolder extensionRegistryHolder) throws hu3 {
        return (VersionedParams) a43.o(DEFAULT_INSTANCE, si0, extensionRegistryHolder);
    }

    @Override
    public final Object f(ProtoMethod protoMethod) {
        switch (protoMethod) {
            case NEW_MUTABLE_INSTANCE:
                return new VersionedParams();
            case NEW_BUILDER:
                return new ProtoMessageWrapper(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO: {
                // Field names in field-number order: version_ is 1 and params_ is 2.
                Object[] objArr = {"version_", "params_"};
                VersionedParams versionedParams = DEFAULT_INSTANCE;
                return new qj6(versionedParams, "", objArr);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                g06 parser = PARSER;
                // Double-checked locking, where the second read under the lock keeps two threads
                // from each creating a parser.
                if (parser == null) {
                    synchronized (VersionedParams.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new o33();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                // Reports initialized for every instance; the matching set request is ignored.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                break;
            default:
                IllegalStateHelper.fail();
                break;
        }
        return null;
    }

    public final je4 getParams() {
        je4 params = this.params_;
        // An unset params_ reads as je4.u() instead of null.
        return params == null ? je4.u() : params;
    }

    public final int getVersion() {
        return this.version_;
    }
}
