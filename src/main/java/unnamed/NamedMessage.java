/*
 * Protocol-buffer message with one optional int32 field, name, as field 1, plus extensions and
 * unknown fields kept for round-tripping. The parsing constructor reads tags until the input ends,
 * setting bit 0 of bitField0_ when name arrives. getSerializedSize caches its sum, and writeTo
 * emits name, then extensions, then unknown fields. A shared default instance has name 0 and no
 * unknown fields.
 */
package unnamed;

import java.io.IOException;

public final class NamedMessage extends Message2.ExtendableMessage {

  final UnknownFieldSet unknownFields;

  /** Return a singleton default instance with all fields set to their defaults. */
  public static NamedMessage getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public NamedMessage getDefaultInstanceForType() {
    return defaultInstance;
  }
  private void initFields() {
    name_ = 0;
  }
  /**
   * -1 means not yet checked, 0 means false and 1 means true.
   */
  private byte memoizedIsInitialized = -1;
  /** Cached result of {@link #getSerializedSize()}; -1 until computed. */
  private int memoizedSerializedSize = -1;

  public static NamedMessageBuilder newBuilder(NamedMessage namedMessage) {
    NamedMessageBuilder newBuilder = newBuilder();
    newBuilder.mergeFrom(namedMessage);
    return newBuilder;
  }

 /**
  * Bit 0 records whether name was set, so hasName can tell an explicit 0 from an absent field.
  */
 int bitField0_;
 public static Parser PARSER = new ParserFactory(9);
 int name_;

 private NamedMessage(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    this.initFields();
    UnknownFieldSetBuilder newBuilder = new UnknownFieldSetBuilder();
    int i = 0;
    // Unknown fields are copied through this stream into newBuilder, which becomes unknownFields
    // once parsing stops.
    CodedOutputStream newInstance = CodedOutputStream.newInstance(newBuilder, 1);
    while (i == 0) {
      try {
        try {
          int readTag = codedInputStream.readTag();
          if (readTag != 0) {
            // Tag 8 is field 1 with varint wire type (1 << 3 | 0); tag 0 means end of input.
            if (readTag == 8) {
              this.bitField0_ |= 1;
              this.name_ = codedInputStream.readInt32();
              continue;
            }
            // A false result from parseUnknownField ends the loop through i = 1, the same way tag
            // 0 does.
            if (parseUnknownField(codedInputStream, newInstance, extensionRegistryLite, readTag)) {
              continue;
            }
          }
          i = 1;
        } catch (InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(this);
        } catch (IOException e2) {
          throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
        }
      } catch (Throwable th) {
        // On any failure, the unknown fields read so far are still built and extensions frozen
        // before the error is rethrown. This sets the final field unknownFields on this path too.
        try {
          if (false) {
            throw (IOException) null;
          }
          newInstance.flush();
        } catch (IOException unused) {
        } finally {
          this.unknownFields = newBuilder.build();
        }
        makeExtensionsImmutable();
        throw th;
      }
    }
    try {
      if (false) {
        throw (IOException) null;
      }
      newInstance.flush();
    } catch (IOException unused2) {
    } finally {
      this.unknownFields = newBuilder.build();
    }
    makeExtensionsImmutable();
  }

    public int getName() {
        return this.name_;
    }

    @Override
    public Parser getParserForType() {
        return PARSER;
    }

    @Override
    public int getSerializedSize() {
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        // For example, name_ = 5 with bit 0 set costs 2 bytes: one for tag 8 and one for the
        // varint 5. An absent name costs nothing.
        int computeInt32Size = (this.bitField0_ & 1) == 1 ? CodedOutputStream.computeInt32Size(1, this.name_) : 0;
        int m = computeInt32Size + extensionsSerializedSize();
        int size = this.unknownFields.size() + m;
        this.memoizedSerializedSize = size;
        return size;
    }

    public boolean hasName() {
        return (this.bitField0_ & 1) == 1;
    }

    /**
     * Only extensions are checked, since name is optional, and the answer is cached in
     * memoizedIsInitialized.
     */
    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        if (!extensionsAreInitialized()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) {
        // Computes and caches the size before any bytes are written; the returned value itself is
        // not used here.
        getSerializedSize();
        ExtensionWriter newExtensionWriter = newExtensionWriter();
        if ((this.bitField0_ & 1) == 1) {
            codedOutputStream.writeInt32(1, this.name_);
        }
        // The extension writer runs up to field number 200 after field 1 is written, and unknown
        // fields follow last.
        newExtensionWriter.writeUntil(200, codedOutputStream);
        codedOutputStream.writeUnknownFields(this.unknownFields);
    }

    public NamedMessage(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, ExtendableMessage1 extendableMessage1) throws InvalidProtocolBufferException {
        this(codedInputStream, extensionRegistryLite);
    }

    public NamedMessage(Builder builder, ExtendableMessage1 extendableMessage1) {
        this(builder);
    }

    private NamedMessage(Builder builder) {
        super(builder);
        this.unknownFields = builder.unknownFields;
    }

    /**
     * Used only for the default instance: it skips parsing and builder state and takes the empty
     * unknown-field set.
     */
    private NamedMessage(boolean noInit) {
        this.unknownFields = UnknownFieldSet.EMPTY;
    }

    @Override
    public NamedMessageBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public NamedMessageBuilder toBuilder() {
        return newBuilder(this);
    }

    private static final NamedMessage defaultInstance = new NamedMessage(true);

    public static NamedMessageBuilder newBuilder() {
        return new NamedMessageBuilder();
    }

    static {
        // Runs after defaultInstance is assigned, since that field is declared above this block,
        // and sets its name to 0.
        defaultInstance.initFields();
    }
}
