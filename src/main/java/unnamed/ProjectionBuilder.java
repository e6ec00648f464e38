/*
 * Builds a type argument message with three optional fields, projection, type and type id, whose
 * presence is tracked by bits 1, 2 and 4 of bitField. The mergeFrom overloads copy only the fields
 * present in another message, and they merge nested types instead of replacing them. buildPartial
 * copies every field into a new message with matching presence bits, and build also checks
 * initialization.
 */
package unnamed;

public final class ProjectionBuilder extends AbstractBuilder implements KotlinExtensionBuilder {
    public int bitField;
    public TypeProto.Argument.Projection projection;
    public TypeProto type;
    public int typeId;

    @Override
    public final Object clone() {
        // The copy starts from the INV projection and the default type, then merges this builder's
        // partial result, so only fields marked present override those defaults.
        ProjectionBuilder copy = new ProjectionBuilder();
        copy.projection = TypeProto.Argument.Projection.INV;
        copy.type = TypeProto.getDefaultInstance();
        copy.mergeFrom(buildPartial());
        return copy;
    }

    @Override
    public final Built build() {
        TypeProto.Argument uVarBuildPartial = buildPartial();
        if (uVarBuildPartial.isInitialized()) {
            return uVarBuildPartial;
        }
        throw new UninitializedException(uVarBuildPartial);
    }

    public final void mergeFrom(TypeProto.Argument other) {
        // Merging the default instance changes nothing, not even the unknown fields.
        if (other == TypeProto.Argument.getDefaultInstance()) {
            return;
        }
        if (other.hasProjection()) {
            TypeProto.Argument.Projection otherProjection = other.getProjection();
            this.bitField |= 1;
            this.projection = otherProjection;
        }
        if (other.hasType()) {
            TypeProto otherType = other.getType();
            // A type that is already present and not the default is merged field by field with the
            // incoming type; otherwise the incoming type replaces it.
            if ((this.bitField & 2) == 2 && this.type != TypeProto.getDefaultInstance()) {
                TypeProtoBuilder typeBuilder = TypeProto.newBuilder(this.type);
                typeBuilder.mergeFrom(otherType);
                this.type = typeBuilder.buildPartial();
            } else {
                this.type = otherType;
            }
            this.bitField |= 2;
        }
        if (other.hasTypeId()) {
            int otherTypeId = other.getTypeId();
            this.bitField |= 4;
            this.typeId = otherTypeId;
        }
        this.unknownFields = this.unknownFields.concat(other.unknownFields);
    }

    @Override
    public final MessageBuilder mergeFrom(CodedInput input, ExtensionRegistry registry) throws InvalidProtocolException {
        TypeProto.Argument uVar = null;
        TypeProto.Argument uVar2;
        try {
            try {
                // When parsing fails, the partial message is merged before the exception is
                // rethrown, so fields read before the error are kept.
                uVar2 = (TypeProto.Argument) TypeProto.Argument.PARSER.parsePartialFrom(input, registry);
            } catch (InvalidProtocolException e) {
                uVar = (TypeProto.Argument) e.getUnfinishedMessage();
                throw e;
            }
        } catch (Throwable th) {
            if (uVar != null) {
                mergeFrom(uVar);
            }
            throw th;
        }
        mergeFrom(uVar2);
        return this;
    }

    @Override
    public final AbstractBuilder mergeFrom(Message2 message) {
        mergeFrom((TypeProto.Argument) message);
        return this;
    }

    public final TypeProto.Argument buildPartial() {
        TypeProto.Argument uVar = new TypeProto.Argument(this, null);
        int i = this.bitField;
        // The message's presence bits mirror the builder's, so bitField 5 gives 5; field values
        // are copied whether or not their bit is set.
        int i2 = (i & 1) != 1 ? 0 : 1;
        uVar.projection_ = this.projection;
        if ((i & 2) == 2) {
            i2 |= 2;
        }
        uVar.type_ = this.type;
        if ((i & 4) == 4) {
            i2 |= 4;
        }
        uVar.typeId_ = this.typeId;
        uVar.bitField0_ = i2;
        return uVar;
    }
}
