/*
 * Wraps kotlinx.serialization's built-in string, boolean, int and double serializers as
 * KSerializer<Any?> that also implement ItemFormat, delegating every serializer call to the
 * wrapped one.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

// kotlinx.serialization's serializers of plain values, under the names the files use.

@Suppress("UNCHECKED_CAST")
private fun <T> any(serializer: KSerializer<T>) = serializer as KSerializer<Any?>

/**
 * Java reaches the single instance through the static field a; the private constructor stops other
 * instances being made.
 */
class uo7 private constructor() : KSerializer<Any?> by any(String.serializer()), ItemFormat {
    companion object { @JvmField val a = uo7() }
}

class ya0 private constructor() : KSerializer<Any?> by any(Boolean.serializer()), ItemFormat {
    companion object { @JvmField val a = ya0() }
}

class or3 private constructor() : KSerializer<Any?> by any(Int.serializer()), ItemFormat {
    companion object { @JvmField val a = or3() }
}

/**
 * Each pair shares one underlying serializer, and a value of the wrong type fails with
 * ClassCastException once it is serialized.
 */
object StringSerializer : KSerializer<Any?> by any(String.serializer()), ItemFormat
object StringItemFormat : KSerializer<Any?> by any(String.serializer()), ItemFormat
object IntSerializer : KSerializer<Any?> by any(Int.serializer()), ItemFormat
object IntItemFormat : KSerializer<Any?> by any(Int.serializer()), ItemFormat
object DoubleSerializer : KSerializer<Any?> by any(Double.serializer()), ItemFormat
object DoubleItemFormat : KSerializer<Any?> by any(Double.serializer()), ItemFormat
object BooleanSerializer : KSerializer<Any?> by any(Boolean.serializer()), ItemFormat
