/*
 * Builds TypeProto messages. Each field mirrors a message field. In bitFlags, bit 1 marks the
 * argument list as owned by this builder, and bits 2 through 8192 flag the optional fields in
 * declaration order. mergeType copies the set fields from another TypeProto and merges nested
 * message fields. buildPartial copies every field into a new TypeProto, shifting the presence bits
 * down one place. build adds the isInitialized check; clone runs buildPartial and then mergeType
 * into a fresh builder; mergePartialFrom parses input and merges the result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TypeProtoBuilder extends ExtensibleProtoBuilder {
    public int bitFlags;
    public List argument;
    public boolean nullable;
    public int flexibleTypeCapabilitiesId;
    public TypeProto flexibleUpperBound;
    public int flexibleUpperBoundId;
    public int className;
    public int typeParameter;
    public int typeParameterName;
    public int typeAliasName;
    public TypeProto outerType;
    public int outerTypeId;
    public TypeProto abbreviatedType;
    public int abbreviatedTypeId;
    public int flags;

    /** @noinspection CloneDoesntCallSuperClone*/
    @Override
    public final Object clone() {
        // The fresh builder starts from empty and default values, so mergeType treats every field
        // as unset; the buildPartial call also makes this builder's argument list unmodifiable and
        // clears its ownership bit.
        TypeProtoBuilder builder = new TypeProtoBuilder();
        builder.argument = Collections.EMPTY_LIST;
        builder.flexibleUpperBound = TypeProto.getDefaultInstance();
        builder.outerType = TypeProto.getDefaultInstance();
        builder.abbreviatedType = TypeProto.getDefaultInstance();
        builder.mergeType(this.buildPartial());
        return builder;
    }

    @Override
    public final ProtoMessage build() {
        TypeProto result = this.buildPartial();

        // An incomplete message raises an UninitializedException carrying the partial result
        // instead of being returned.
        if (result.isInitialized()) {
            return result;
        }

        throw new UninitializedException(result);
    }

    public final TypeProto buildPartial() {
        TypeProto result = new TypeProto(this, null);
        int from = this.bitFlags;
        int bitsFrom = 0;
        if ((from & 1) == 1) {
            // The list is wrapped read-only so the built message and the builder can share it;
            // clearing bit 1 makes the next merge copy the list before appending.
            this.argument = Collections.unmodifiableList(this.argument);
            this.bitFlags &= -2;
        }

        // The message's presence bits sit one position lower, since argument has none
        result.argument_ = this.argument;
        if ((from & 2) == 2) {
            bitsFrom |= 1;
        }

        // Every field value is copied whether or not its bit is set; only the presence bits decide
        // which fields count as set.
        result.nullable_ = this.nullable;
        if ((from & 4) == 4) {
            bitsFrom |= 2;
        }

        result.flexibleTypeCapabilitiesId_ = this.flexibleTypeCapabilitiesId;
        if ((from & 8) == 8) {
            bitsFrom |= 4;
        }

        result.flexibleUpperBound_ = this.flexibleUpperBound;
        if ((from & 16) == 16) {
            bitsFrom |= 8;
        }

        result.flexibleUpperBoundId_ = this.flexibleUpperBoundId;
        if ((from & 32) == 32) {
            bitsFrom |= 16;
        }

        result.className_ = this.className;
        if ((from & 64) == 64) {
            bitsFrom |= 32;
        }

        result.typeParameter_ = this.typeParameter;
        if ((from & 128) == 128) {
            bitsFrom |= 64;
        }

        result.typeParameterName_ = this.typeParameterName;
        if ((from & 256) == 256) {
            bitsFrom |= 128;
        }

        result.typeAliasName_ = this.typeAliasName;
        if ((from & 512) == 512) {
            bitsFrom |= 256;
        }

        result.outerType_ = this.outerType;
        if ((from & 1024) == 1024) {
            bitsFrom |= 512;
        }

        result.outerTypeId_ = this.outerTypeId;
        if ((from & 2048) == 2048) {
            bitsFrom |= 1024;
        }

        result.abbreviatedType_ = this.abbreviatedType;
        if ((from & 4096) == 4096) {
            bitsFrom |= 2048;
        }

        result.abbreviatedTypeId_ = this.abbreviatedTypeId;
        if ((from & 8192) == 8192) {
            bitsFrom |= 4096;
        }

        result.flags_ = this.flags;
        // Example: bitFlags 10 (nullable 2 plus flexibleUpperBound 8) gives bitField0_ 5 (1 plus
        // 4).
        result.bitField0_ = bitsFrom;
        return result;
    }

    public final TypeProtoBuilder mergeType(TypeProto other) {
        // The default instance carries nothing to merge.
        if (other == TypeProto.getDefaultInstance()) {
            return this;
        }
        if (!other.argument_.isEmpty()) {
            // An empty builder list adopts the other message's list without copying, and the list
            // is marked not owned. Otherwise, a list that is not owned is first copied into an
            // ArrayList and then appended to. For example, a builder with [A] and bit 1 clear,
            // merged with [B], ends with an owned [A, B].
            if (this.argument.isEmpty()) {
                this.argument = other.argument_;
                this.bitFlags &= -2;
            } else {
                if ((this.bitFlags & 1) != 1) {
                    this.argument = new ArrayList<>(this.argument);
                    this.bitFlags |= 1;
                }

                this.argument.addAll(other.argument_);
            }
        }

        // Scalar fields overwrite the builder's value and set their bit.
        if (other.hasNullable()) {
            this.nullable = other.getNullable();
            this.bitFlags |= 2;
        }

        if (other.hasFlexibleTypeCapabilitiesId()) {
            this.flexibleTypeCapabilitiesId = other.getFlexibleTypeCapabilitiesId();
            this.bitFlags |= 4;
        }

        if (other.hasFlexibleUpperBound()) {
            TypeProto upperBound = other.getFlexibleUpperBound();

            // An upper bound that is already set and not the default is merged field by field
            // through a nested builder; otherwise the incoming message replaces it. The outer and
            // abbreviated types follow the same rule.
            if ((this.bitFlags & 8) == 8 && this.flexibleUpperBound != TypeProto.getDefaultInstance()) {
                upperBound = TypeProto.newBuilder(this.flexibleUpperBound).mergeType(upperBound).buildPartial();
                this.flexibleUpperBound = upperBound;

            } else {
                this.flexibleUpperBound = upperBound;
            }

            this.bitFlags |= 8;
        }

        if (other.hasFlexibleUpperBoundId()) {
            this.flexibleUpperBoundId = other.getFlexibleUpperBoundId();
            this.bitFlags |= 16;
        }

        if (other.hasClassName()) {
            this.className = other.getClassName();
            this.bitFlags |= 32;
        }

        if (other.hasTypeParameter()) {
            this.typeParameter = other.getTypeParameter();
            this.bitFlags |= 64;
        }

        if (other.hasTypeParameterName()) {
            this.typeParameterName = other.getTypeParameterName();
            this.bitFlags |= 128;
        }

        if (other.hasTypeAliasName()) {
            this.typeAliasName = other.getTypeAliasName();
            this.bitFlags |= 256;
        }

        if (other.hasOuterType()) {
            TypeProto outer = other.getOuterType();

            if ((this.bitFlags & 512) == 512 && this.outerType != TypeProto.getDefaultInstance()) {
                outer = TypeProto.newBuilder(this.outerType).mergeType(outer).buildPartial();
                this.outerType = outer;
            } else {
                this.outerType = outer;
            }

            this.bitFlags |= 512;
        }

        if (other.hasOuterTypeId()) {
            this.outerTypeId = other.getOuterTypeId();
            this.bitFlags |= 1024;
        }

        if (other.hasAbbreviatedType()) {
            TypeProto abbreviated = other.getAbbreviatedType();

            if ((this.bitFlags & 2048) == 2048 && this.abbreviatedType != TypeProto.getDefaultInstance()) {
                abbreviated = TypeProto.newBuilder(this.abbreviatedType).mergeType(abbreviated).buildPartial();
                this.abbreviatedType = abbreviated;
            } else {
                this.abbreviatedType = abbreviated;
            }

            this.bitFlags |= 2048;
        }

        if (other.hasAbbreviatedTypeId()) {
            this.abbreviatedTypeId = other.getAbbreviatedTypeId();
            this.bitFlags |= 4096;
        }

        if (other.hasFlags()) {
            this.flags = other.getFlags();
            this.bitFlags |= 8192;
        }

        this.mergeExtensionFields(other);
        // Extension fields and unknown fields from the other message are added after the regular
        // fields.
        this.unknownFields = this.unknownFields.concat(other.unknownFields);
        return this;
    }

    @Override
    public final GeneratedProtoBuilder mergeFrom(GeneratedProto message) {
        // The cast means only TypeProto messages can be merged here.
        return this.mergeType((TypeProto) message);
    }

    @Override
    public final ProtoMessageBuilder mergePartialFrom(ProtoInputReader input, ProtoExtensionRegistry registry) throws InvalidProtoException {

        TypeProto parsed = null;

        try {
            parsed = (TypeProto) TypeProto.PARSER.parsePartialFrom(input, registry);
        } catch (InvalidProtoException e) {
            // On a parse error, the unfinished message is kept so the finally block still merges
            // whatever was read, before the exception propagates.
            parsed = (TypeProto) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsed != null) {
                this.mergeType(parsed);
            }

        }

        return this;

    }
}
