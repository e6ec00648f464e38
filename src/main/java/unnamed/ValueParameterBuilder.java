/*
 * Builds ValueParameterProto messages: both mergeFrom overloads funnel into mergeParameter, which
 * copies set fields into the builder, and buildPartial copies the builder's fields into a new
 * message. The builder's bitField tracks which of the six fields are set, and mergeParameter
 * merges the two message-typed fields deeply instead of overwriting them.
 */
package unnamed;

public final class ValueParameterBuilder extends ExtendableProtoBuilder {
    /**
     * Presence bits: 0x01 flags, 0x02 name, 0x04 type, 0x08 typeId, 0x10 varargElementType, 0x20
     * varargElementTypeId.
     */
    public int bitField;
    public int flags;
    public int name;
    public TypeProto type;
    public int typeId;
    public TypeProto varargElementType;
    public int varargElementTypeId;

    @Override
    public final ProtoMessageBuilder mergeFrom(ProtoInput input, ProtoExtensionRegistry extensionRegistry) throws ProtoParseException {
        ValueParameterProto parsedMessage = null;
        try {
            parsedMessage = (ValueParameterProto) ValueParameterProto.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (ProtoParseException e) {
            // The part read before the error is kept, and the finally block merges it before the
            // exception propagates.
            parsedMessage = (ValueParameterProto) e.getUnfinishedMessage();
            throw e;
        } finally {
            // parsedMessage stays null when no partial message exists, and then nothing is merged.
            if (parsedMessage != null) {
                mergeParameter(parsedMessage);
            }
        }
        return this;
    }

    @Override
    public final ProtoBuilderBase mergeFrom(GeneratedProtoMessage other) {
        mergeParameter((ValueParameterProto) other);
        return this;
    }

    @Override
    public final ProtoMessage build() {
        ValueParameterProto result = buildPartial();
        // Unlike buildPartial, build refuses a message that fails its isInitialized check.
        if (!result.isInitialized()) {
            throw new UninitializedException(result);
        }
        return result;
    }

    public final ValueParameterProto buildPartial() {
        ValueParameterProto result = new ValueParameterProto(this, null);
        int from_bitField = bitField;
        int to_bitField = 0;
        // Each presence bit is copied at the same position, so bitField 0x05 yields bitField0_
        // 0x05. Values are copied even when their bit is clear.
        if ((from_bitField & 0x00000001) == 0x00000001) {
            to_bitField |= 0x00000001;
        }
        result.flags_ = flags;
        if ((from_bitField & 0x00000002) == 0x00000002) {
            to_bitField |= 0x00000002;
        }
        result.name_ = name;
        if ((from_bitField & 0x00000004) == 0x00000004) {
            to_bitField |= 0x00000004;
        }
        result.type_ = type;
        if ((from_bitField & 0x00000008) == 0x00000008) {
            to_bitField |= 0x00000008;
        }
        result.typeId_ = typeId;
        if ((from_bitField & 0x00000010) == 0x00000010) {
            to_bitField |= 0x00000010;
        }
        result.varargElementType_ = varargElementType;
        if ((from_bitField & 0x00000020) == 0x00000020) {
            to_bitField |= 0x00000020;
        }
        result.varargElementTypeId_ = varargElementTypeId;
        result.bitField0_ = to_bitField;
        return result;
    }

    @Override
    public final Object clone() {
        ValueParameterBuilder builder = new ValueParameterBuilder();
        // Both message fields start at the default TypeProto, so they are non-null even if the
        // snapshot lacks them.
        builder.type = TypeProto.getDefaultInstance();
        builder.varargElementType = TypeProto.getDefaultInstance();
        // The copy is made from a buildPartial snapshot, so only fields the snapshot reports as
        // present are merged in.
        builder.mergeParameter(buildPartial());
        return builder;
    }

    public final void mergeParameter(ValueParameterProto other) {
        // The shared default instance is detected by identity and merges nothing.
        if (other == ValueParameterProto.getDefaultInstance()) return;
        if (other.hasFlags()) {
            int otherFlags = other.getFlags();
            bitField |= 0x00000001;
            flags = otherFlags;
        }
        if (other.hasName()) {
            int otherName = other.getName();
            bitField |= 0x00000002;
            name = otherName;
        }
        if (other.hasType()) {
            TypeProto otherType = other.getType();
            // A type already set here and not the default is merged field by field with the
            // incoming one. Otherwise, for example when bit 0x04 is clear, otherType replaces it.
            if ((bitField & 0x00000004) == 0x00000004 && this.type != TypeProto.getDefaultInstance()) {
                TypeBuilder builder = TypeProto.newBuilder(this.type);
                builder.mergeType(otherType);
                this.type = builder.buildPartial();
            } else {
                this.type = otherType;
            }
            bitField |= 0x00000004;
        }
        if (other.hasTypeId()) {
            int otherTypeId = other.getTypeId();
            bitField |= 0x00000008;
            typeId = otherTypeId;
        }
        if (other.hasVarargElementType()) {
            TypeProto otherVarargElementType = other.getVarargElementType();
            // Same deep-merge rule as type, keyed on bit 0x10.
            if ((bitField & 0x00000010) == 0x00000010 && this.varargElementType != TypeProto.getDefaultInstance()) {
                TypeBuilder builder = TypeProto.newBuilder(this.varargElementType);
                builder.mergeType(otherVarargElementType);
                this.varargElementType = builder.buildPartial();
            } else {
                this.varargElementType = otherVarargElementType;
            }
            bitField |= 0x00000010;
        }
        if (other.hasVarargElementTypeId()) {
            int otherVarargElementTypeId = other.getVarargElementTypeId();
            bitField |= 0x00000020;
            varargElementTypeId = otherVarargElementTypeId;
        }
        // Extensions are merged last, and the other message's unknown fields are appended after
        // this builder's own.
        mergeExtensionFields(other);
        this.unknownFields = this.unknownFields.concat(other.unknownFields);
    }
}
