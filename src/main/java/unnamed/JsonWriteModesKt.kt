/*
 * Chooses how a JSON encoder writes a structure from its descriptor's kind: polymorphic kinds as
 * POLY_OBJ, lists as LIST, maps as MAP only when the key is primitive or enum after unwrapping,
 * and anything else as OBJ.
 */
package unnamed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonEncodingException

internal fun SerialDescriptor.unwrapInlineDescriptor(module: SerializersModule): SerialDescriptor =
    if (kind == SerialKind.CONTEXTUAL) {
        // A contextual descriptor is swapped for the descriptor of the serializer the module
        // registers for its class, recursively. With no captured class or no registration, it
        // stays as it is.
        capturedKClass?.let { module.getContextual(it, emptyList()) }?.descriptor?.unwrapInlineDescriptor(module) ?: this
    } else if (isInline) {
        getElementDescriptor(0).unwrapInlineDescriptor(module)
    } else {
        this
    }

internal fun Json.selectWriteMode(desc: SerialDescriptor): WriteMode {
    val kind = desc.kind
    return when {
        kind is PolymorphicKind -> WriteMode.POLY_OBJ
        kind == StructureKind.LIST -> WriteMode.LIST
        kind == StructureKind.MAP -> {
            // Element 0 of a map descriptor is the key, so an inline wrapper around a primitive
            // key still passes.
            val keyDescriptor = desc.getElementDescriptor(0).unwrapInlineDescriptor(serializersModule)
            when (keyDescriptor.kind) {
                is PrimitiveKind, SerialKind.ENUM -> WriteMode.MAP
                else -> throw JsonEncodingException(
                    "Value of type '${keyDescriptor.serialName}' can't be used in JSON as a key in the map. " +
                            "It should have either primitive or enum kind, but its kind is '${keyDescriptor.kind}'.\n" +
                            "Use 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays."
                )
            }
        }
        else -> WriteMode.OBJ
    }
}
