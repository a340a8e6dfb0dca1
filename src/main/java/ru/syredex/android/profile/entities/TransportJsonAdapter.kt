/*
 * Converts Transport values to and from JSON, renaming five keys: vehiclePlateNumber,
 * vehiclePlateRegion, diagnosticCard, insurancePolicy and carOwner map to plateNumber,
 * plateRegion, dc, policy and transportOwner. Nested sts, pts, diagnosticCard, insurancePolicy and
 * carOwner objects go through adapters Moshi supplies for their types. fromJson clears a mask bit
 * for each of those five nested keys it sees. When all five were present, it calls the primary
 * constructor. Otherwise it calls a cached reflective defaults-aware constructor so the absent
 * ones take their defaults; id, profileId and customName are required.
 */
package ru.syredex.android.profile.entities

import ru.syredex.android.common.serializers.NullToEmptyString
import java.lang.reflect.Constructor
import ru.syredex.android.common.entities.Policy
import ru.syredex.android.common.entities.Sts
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TransportJsonAdapter(moshi: Moshi): JsonAdapter<Transport>() {
    /**
     * selectName returns the index in this list, and the branches and bit positions in fromJson
     * follow it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id",
            "profileId",
            "customName",
            "vehiclePlateNumber",
            "vehiclePlateRegion",
            "sts",
            "pts",
            "diagnosticCard",
            "insurancePolicy",
            "carOwner")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(
            Long::class.javaPrimitiveType!!, emptySet(), "id")

    /**
     * Qualified with NullToEmptyString, so Moshi supplies the adapter registered for that
     * qualifier; fromJson still throws if it returns null.
     */
    private val customNameAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java, setOf(NullToEmptyString()), "customName")

    /**
     * Shared by plateNumber and plateRegion; its result is stored without a null check, so a JSON
     * null or an absent key leaves the property null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java, emptySet(), "plateNumber")

    /**
     * Nested adapters are looked up once here, when this adapter is constructed, rather than on
     * each read.
     */
    private val stsAdapter: JsonAdapter<Sts?> = moshi.adapter(
            Sts::class.java, emptySet(), "sts")

    private val ptsAdapter: JsonAdapter<Pts?> = moshi.adapter(
            Pts::class.java, emptySet(), "pts")

    private val diagnosticCardAdapter: JsonAdapter<Dc?> = moshi.adapter(
            Dc::class.java, emptySet(), "dc")

    private val policyAdapter: JsonAdapter<Policy?> = moshi.adapter(
            Policy::class.java, emptySet(), "policy")

    private val transportOwnerAdapter: JsonAdapter<TransportOwner?> = moshi.adapter(
            TransportOwner::class.java, emptySet(), "transportOwner")

    /**
     * Cached reflective constructor, set on first use and shared by later calls; Volatile makes
     * the write visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<Transport>? = null

    override fun fromJson(reader: JsonReader): Transport {
        var id: Long? = null
        var profileId: Long? = null
        var customName: String? = null
        var plateNumber: String? = null
        var plateRegion: String? = null
        var sts: Sts? = null
        var pts: Pts? = null
        var diagnosticCard: Dc? = null
        var policy: Policy? = null
        var transportOwner: TransportOwner? = null
        // Bits 5 to 9 track sts through transportOwner, the sixth to tenth constructor parameters;
        // a set bit tells the defaults-aware constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = idAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    profileId = idAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("profileId", "profileId", reader)
                }
                2 -> customName = customNameAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("customName", "customName", reader)
                // The plate fields touch no mask bit, so both constructor paths receive them
                // exactly as read.
                3 -> plateNumber = nullableStringAdapter.fromJson(reader)
                4 -> plateRegion = nullableStringAdapter.fromJson(reader)
                5 -> {
                    sts = stsAdapter.fromJson(reader)
                    // Cleared even when the value is JSON null, so an explicit null stays null
                    // instead of becoming the default.
                    mask0 = mask0 and -33
                }
                6 -> {
                    pts = ptsAdapter.fromJson(reader)
                    mask0 = mask0 and -65
                }
                7 -> {
                    diagnosticCard = diagnosticCardAdapter.fromJson(reader)
                    mask0 = mask0 and -129
                }
                8 -> {
                    policy = policyAdapter.fromJson(reader)
                    mask0 = mask0 and -257
                }
                9 -> {
                    transportOwner = transportOwnerAdapter.fromJson(reader)
                    mask0 = mask0 and -513
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -993 is -1 with bits 5 to 9 cleared (32+64+128+256+512 = 992). Example: JSON without pts
        // leaves bit 6 set, so mask0 is -929 and the reflective branch fills pts with its default.
        return if (mask0 == -993) {
            Transport(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    profileId = profileId ?: throw Util.missingProperty("profileId", "profileId", reader),
                    customName = customName ?: throw Util.missingProperty("customName", "customName", reader),
                    plateNumber = plateNumber,
                    plateRegion = plateRegion,
                    sts = sts,
                    pts = pts,
                    dc = diagnosticCard,
                    policy = policy,
                    transportOwner = transportOwner
            )
        } else {
            val localConstructor: Constructor<Transport>? = this.constructorRef
            // Types must match Transport's constructor order, followed by the Int mask and the
            // marker type, or the lookup throws NoSuchMethodException.
            val constructor = localConstructor ?: Transport::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Sts::class.java,
                    Pts::class.java,
                    Dc::class.java,
                    Policy::class.java,
                    TransportOwner::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).apply {
                this@TransportJsonAdapter.constructorRef = this
            }
            // Required values are checked again here; absent optional ones go in as null and are
            // replaced by defaults through their set mask bits.
            constructor.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    profileId ?: throw Util.missingProperty("profileId", "profileId", reader),
                    customName ?: throw Util.missingProperty("customName", "customName", reader),
                    plateNumber,
                    plateRegion,
                    sts,
                    pts,
                    diagnosticCard,
                    policy,
                    transportOwner,
                    mask0, null /*DefaultConstructorMarker*/
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Transport?) {
        // Nullable values must go through nullSafe(), which handles null before this method is
        // reached.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("profileId")
        idAdapter.toJson(writer, value.profileId)
        writer.name("customName")
        customNameAdapter.toJson(writer, value.customName)
        writer.name("vehiclePlateNumber")
        nullableStringAdapter.toJson(writer, value.plateNumber)
        writer.name("vehiclePlateRegion")
        nullableStringAdapter.toJson(writer, value.plateRegion)
        writer.name("sts")
        stsAdapter.toJson(writer, value.sts)
        writer.name("pts")
        ptsAdapter.toJson(writer, value.pts)
        writer.name("diagnosticCard")
        diagnosticCardAdapter.toJson(writer, value.dc)
        writer.name("insurancePolicy")
        policyAdapter.toJson(writer, value.policy)
        writer.name("carOwner")
        // Written under carOwner so fromJson reads it back into transportOwner.
        transportOwnerAdapter.toJson(writer, value.transportOwner)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Transport)"
    }
}
