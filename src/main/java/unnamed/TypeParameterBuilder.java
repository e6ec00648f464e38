/*
 * Builds ag6 messages that hold a type parameter's id, name, reified flag, variance and two
 * upper-bound lists. mergeFrom copies the set fields in, buildPartial gives the values to a new
 * ag6 and freezes the lists, and build adds the initialization check. Lists are shared until the
 * builder appends to them, at which point it copies them first.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TypeParameterBuilder extends r33 {
    /**
     * Bits 1, 2, 4 and 8 mark that id, name, reified and variance were set. Bits 16 and 32 mark
     * that this builder owns a private, mutable copy of upperBound or upperBoundId.
     */
    public int bitField0;
    public int id;
    public int name;
    public boolean reified;
    public ag6.a variance;
    public List upperBound;
    public List upperBoundId;


    /**
     * Parses a message from input. If parsing throws iu3, the partly read message is still merged
     * in the finally block before the exception propagates.
     */
    @Override
    public final g95 G(vy0 input, aj2 extensionRegistry) throws iu3 {
        ag6 parsedMessage = null;

        try {
            parsedMessage = (ag6)ag6.PARSER.a(input, extensionRegistry);
        } catch (iu3 e) {
            parsedMessage = (ag6)e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                this.mergeFrom(parsedMessage);
            }

        }

        return this;
    }

    @Override
    public final AbstractBuilder a(Message2 other) {
        this.mergeFrom((ag6)other);
        return this;
    }

    /**
     * Same as buildPartial, but throws UninitializedException when the result is not initialized.
     */
    @Override
    public final Built build() {
        ag6 result = this.buildPartial();
        if (result.isInitialized()) {
            return result;
        } else {
            throw new UninitializedException(result);
        }
    }

    public final ag6 buildPartial() {
        ag6 result = new ag6(this, null);
        // Only the four scalar has-bits are copied into the result. The scalar values themselves
        // are copied whether or not their bit is set.
        int from_bitField0_ = this.bitField0;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 1) == 1) {
            to_bitField0_ |= 1;
        }

        result.id_ = this.id;
        if ((from_bitField0_ & 2) == 2) {
            to_bitField0_ |= 2;
        }

        result.name_ = this.name;
        if ((from_bitField0_ & 4) == 4) {
            to_bitField0_ |= 4;
        }

        result.reified_ = this.reified;
        if ((from_bitField0_ & 8) == 8) {
            to_bitField0_ |= 8;
        }

        result.variance_ = this.variance;
        // Once this builder owns a list, it is wrapped unmodifiable and the ownership bit is
        // cleared (-17 clears bit 16, -33 clears bit 32). The built message and this builder then
        // share a read-only list, and a later append copies it first.
        if ((this.bitField0 & 16) == 16) {
            this.upperBound = Collections.unmodifiableList(this.upperBound);
            this.bitField0 &= -17;
        }

        result.upperBound_ = this.upperBound;
        if ((this.bitField0 & 32) == 32) {
            this.upperBoundId = Collections.unmodifiableList(this.upperBoundId);
            this.bitField0 &= -33;
        }

        result.upperBoundId_ = this.upperBoundId;
        result.bitField0_ = to_bitField0_;
        return result;
    }

    /**
     * Starts from defaults (variance INV, empty lists) and merges a buildPartial of this builder.
     * As a side effect, that call freezes this builder's own lists.
     */
    @Override
    public final Object clone() {
        TypeParameterBuilder builder = new TypeParameterBuilder();
        builder.variance = ag6.a.INV;
        builder.upperBound = Collections.emptyList();
        builder.upperBoundId = Collections.emptyList();
        builder.mergeFrom(this.buildPartial());
        return builder;
    }

    /**
     * Merging the default instance does nothing. Set scalar fields overwrite this builder's values
     * and set their bit.
     */
    public final void mergeFrom(ag6 other) {
        if (other != ag6.getDefaultInstance()) {
            if (other.hasId()) {
                int value = other.getId();
                this.bitField0 |= 1;
                this.id = value;
            }

            if (other.hasName()) {
                int value = other.getName();
                this.bitField0 |= 2;
                this.name = value;
            }

            if (other.hasReified()) {
                boolean value = other.getReified();
                this.bitField0 |= 4;
                this.reified = value;
            }

            if (other.hasVariance()) {
                ag6.a value = other.getVariance();
                value.getClass();
                this.bitField0 |= 8;
                this.variance = value;
            }

            // If this builder's list is empty, it just takes other's list and clears bit 16.
            // Otherwise it makes a private ArrayList once, then appends. For example, [A] merged
            // with [B] copies [A], sets bit 16, and yields [A, B].
            if (!other.upperBound_.isEmpty()) {
                if (this.upperBound.isEmpty()) {
                    this.upperBound = other.upperBound_;
                    this.bitField0 &= -17;
                } else {
                    if ((this.bitField0 & 16) != 16) {
                        this.upperBound = new ArrayList(this.upperBound);
                        this.bitField0 |= 16;
                    }

                    this.upperBound.addAll(other.upperBound_);
                }
            }

            if (!other.upperBoundId_.isEmpty()) {
                if (this.upperBoundId.isEmpty()) {
                    this.upperBoundId = other.upperBoundId_;
                    this.bitField0 &= -33;
                } else {
                    if ((this.bitField0 & 32) != 32) {
                        this.upperBoundId = new ArrayList(this.upperBoundId);
                        this.bitField0 |= 32;
                    }

                    this.upperBoundId.addAll(other.upperBoundId_);
                }
            }

            this.b(other);
            this.unknownFields = this.unknownFields.d(other.unknownFields);
        }

    }
}
