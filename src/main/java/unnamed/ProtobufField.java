/*
 * Annotation giving a field's protobuf tag and its integer encoding mode.
 */
package unnamed;

public @interface ProtobufField {
    IntEncodingMode intEncoding() default IntEncodingMode.DEFAULT;

    int tag();
}
