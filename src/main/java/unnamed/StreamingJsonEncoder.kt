/*
 * Writes values as JSON text straight to writer while serialization runs. q opens a structure: it
 * writes the mode's begin char, emits any pending class discriminator as the first key, and
 * returns this encoder, the one stored in encoders at the new mode's ordinal, or a new one sharing
 * writer, format and array. d0 writes the separator and key before each element by mode, o writes
 * the end char, and n resolves polymorphic serializers and leaves the discriminator for the next
 * q.
 */
package unnamed

class StreamingJsonEncoder(
    val writer: r12,
    val format: o36,
    val type: t5d,
    val encoders: Array<e46?>?
) : x35(0), e46 {

    val modeReuseCache: u36 = format.a

    /**
     * Stores this encoder in the shared array at its mode's ordinal, replacing any earlier one, so
     * q calls for the same mode reuse it.
     */
    init {
        val typeOrdinal = type.ordinal
        if (encoders != null) {
            if (encoders[typeOrdinal] !== null || encoders[typeOrdinal] !== this) {
                encoders[typeOrdinal] = this
            }
        }
    }

    /**
     * While true, booleans and numbers are routed through G as strings; d0 sets it for map keys
     * and the first polymorphic element.
     */
    var forceQuoting = false

    /**
     * Set as a pair by n; q clears both after writing them.
     */
    var polymorphicDiscriminator: String? = null
    var polymorphicSerialName: String? = null

    override fun h(descriptor: sda): Boolean {
        return false
    }

    override fun l(value: Boolean) {
        if (forceQuoting) {
            G(value.toString())
        } else {
            writer.a.c(value.toString())
        }
    }

    override fun i(value: Double) {
        if (forceQuoting) G(value.toString()) else writer.a.c(value.toString())
        // Explicitly check for NaN and infinity
        if (value.isInfinite() || value.isNaN()) {
            throw g46(
                "Unexpected special floating-point value $value. By default, non-finite floating point values are prohibited because they do not conform JSON specification. " +
                        "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'" + "\nCurrent output: " + j46.c(
                    -1,
                    writer.a.toString()
                )
            )
        }
    }

    override fun C(value: Long) {
        if (forceQuoting) G(value.toString()) else writer.a.d(value)
    }

    override fun A(value: Int) {
        if (forceQuoting) G(value.toString()) else writer.a.d(value)
    }

    override fun G(value: String) {
        writer.c(value)
    }

    override fun c() {
        writer.a.c("null")
    }

    override fun <T> B(
        descriptor: sda,
        index: Int,
        serializer: zda<in T>,
        value: T?
    ) {
        // A null element is skipped entirely, key included, unless modeReuseCache.a is true;
        // non-null elements always go through.
        if (value !== null || modeReuseCache.a) {
            super.B(descriptor, index, serializer, value)
        }
    }

    override fun <T> n(serializer: zda<in T>, value: T) {
        val polymorphic = serializer is o2<*>
        val discriminatorMode = format.a.e
        // Polymorphic serializers honor the class discriminator mode
        val needDiscriminator = if (polymorphic) {
            discriminatorMode != rr1.NONE
        } else {
            // Example: with ALL_JSON_OBJECTS, a plain serializer whose kind is f4b.a or f4b.d
            // still gets a discriminator; with POLYMORPHIC only polymorphic serializers do; NONE
            // turns it off for both.
            when (discriminatorMode) {
                rr1.NONE, rr1.POLYMORPHIC -> false
                rr1.ALL_JSON_OBJECTS -> {
                    val kind = serializer.a().e()
                    kind == f4b.a || kind == f4b.d
                }
            }
        }
        val classDiscriminator = if (needDiscriminator) {
            // A t36 annotation on the descriptor overrides the format-wide name in format.a.c.
            val descClassDiscriminator = serializer.a().annotations.firstOrNull { it is t36 }
                ?.let { (it as t36).discriminator }
            descClassDiscriminator ?: format.a.c
        } else {
            null
        }

        var actualSerializer: zda<in T> = serializer
        if (polymorphic) {
            @Suppress("UNCHECKED_CAST")
            val casted = serializer as o2<Any>
            val nonNullValue = value as Any
            // The concrete serializer comes from casted.e for this value, or from if9.a on the
            // value's class when that returns null.
            val found = casted.e(this, nonNullValue) ?: if9.a(nonNullValue.javaClass)
            // For a c8a serializer, a discriminator name that also appears in yg8.b of the
            // concrete serializer's descriptor ends the call with a NullPointerException.
            if (classDiscriminator != null && serializer is c8a) {
                if (yg8.b(found.a()).contains(classDiscriminator)) {
                    throw NullPointerException()
                }
            }
            // The concrete kind must be none of enum, primitive or polymorphic; each of those
            // throws IllegalStateException.
            val kind = found.a().e()
            if (kind is wda.b) {
                throw IllegalStateException("Enums cannot be serialized polymorphically with 'type' parameter. You can use 'JsonBuilder.useArrayPolymorphism' instead")
            }
            if (kind is jr8) {
                throw IllegalStateException("Primitives cannot be serialized polymorphically with 'type' parameter. You can use 'JsonBuilder.useArrayPolymorphism' instead")
            }
            if (kind is al8) {
                throw IllegalStateException("Actual serializer for polymorphic cannot be polymorphic itself")
            }
            @Suppress("UNCHECKED_CAST")
            actualSerializer = found as zda<in T>
        }

        if (classDiscriminator != null) {
            val discriminatorName = actualSerializer.a().a()
            // Written out by the next structure that begins
            polymorphicDiscriminator = classDiscriminator
            polymorphicSerialName = discriminatorName
        }

        actualSerializer.d(this, value)
    }

    override fun o(descriptor: sda) {
        val end = type.end
        if (end != '\u0000') {
            writer.b = false
            writer.b(end)
        }
    }

    override fun q(descriptor: sda): w12 {
        val newMode = u5d.b(format, descriptor)
        val begin = newMode.begin
        if (begin != '\u0000') {
            writer.b(begin)
            writer.b = true
        }
        val discriminator = polymorphicDiscriminator
        if (discriminator != null) {
            // Without a stored serial name, descriptor.a() is written as the discriminator value.
            val serialName = polymorphicSerialName ?: descriptor.a()
            writer.a()
            writer.c(discriminator)
            writer.b(':')
            G(serialName)
            polymorphicDiscriminator = null
            polymorphicSerialName = null
        }
        if (this.type == newMode) {
            return this
        }
        val cached = encoders?.get(newMode.ordinal)
        if (cached != null) {
            return cached
        }
        return StreamingJsonEncoder(
            writer,
            format,
            newMode,
            encoders
        )
    }

    override fun d0(descriptor: sda, index: Int) {
        when (type) {
            t5d.LIST -> {
                if (!writer.b) {
                    writer.b(',')
                }
                writer.a()
            }
            t5d.MAP -> {
                // When writer.b is false, index 2 writes ',' and quotes the key, index 3 writes
                // ':' and unquotes the value; with writer.b true any index only sets forceQuoting.
                if (!writer.b) {
                    // Even elements are keys, odd elements are values
                    if (index % 2 == 0) {
                        writer.b(',')
                        writer.a()
                        forceQuoting = true
                    } else {
                        writer.b(':')
                        writer.d()
                        forceQuoting = false
                    }
                } else {
                    forceQuoting = true
                    writer.a()
                }
            }
            t5d.POLY_OBJ -> {
                // The first element is always written quoted; the second follows ',' and is
                // written unquoted.
                if (index == 0) {
                    forceQuoting = true
                }
                if (index == 1) {
                    writer.b(',')
                    writer.d()
                    forceQuoting = false
                }
            }
            else -> {
                // Objects write ',' unless writer.b is true, call m46.a, then write
                // descriptor.g(index) through G followed by ':'.
                if (!writer.b) {
                    writer.b(',')
                }
                writer.a()
                m46.a(format, descriptor)
                G(descriptor.g(index))
                writer.b(':')
                writer.d()
            }
        }
    }
}
