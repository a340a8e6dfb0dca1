/*
 * Converts the payment-info JSON object to and from PaymentInfoResponse with Moshi. Each property
 * is handled by a child adapter that the Moshi instance supplies at construction, and fields of
 * the same type share one adapter. fromJson reads keys in any order into local variables and
 * records in a bitmask which constructor parameters with defaults were seen. It then calls the
 * primary constructor directly, or, when any of those were absent, the reflective defaults
 * constructor, which it caches in constructorRef. toJson writes all twenty properties in a fixed
 * order.
 */
package ru.syredex.android.prepay.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.syredex.android.common.serializers.NullToEmptyString
import ru.syredex.android.payment.entities.PaymentMethod
import java.lang.reflect.Constructor

/**
 * Moshi must be able to supply an adapter for every element type below, or construction throws
 * before any parsing happens.
 */
class PaymentInfoResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentInfoResponse>() {
  /**
   * The position of each name is the index selectName returns, so each when branch in fromJson
   * depends on this order, and inserting a name shifts every later branch. toJson spells the names
   * again, so both places must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fio", "cannotBeA3Paid",
      "paymentSystem", "paymentType", "isZeroFeeSpecial", "feeAmount", "fineAmount", "amountToPay",
      "discountAmount", "feeCalculation", "requisites", "availablePaymentTypes",
      "activePaymentTypes", "activeMerchants", "cardAuthMethods", "amountsInfo", "partialAmount",
      "partialAmountFee", "isPartialPaymentAvailable", "partialPaymentErrorMessage")

  /**
   * Shared by fio and paymentSystem. The last argument only names the property in Moshi's error
   * messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "fio")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "cannotBeA3Paid")

  /**
   * Qualifier annotations are read by reflection from the field with exactly this name. Renaming
   * the field without changing the string drops the NullToEmptyString qualifier, and Moshi then
   * returns its plain String adapter. paymentType and partialPaymentErrorMessage both use this
   * adapter.
   */
  @NullToEmptyString
  private val stringAtNullToEmptyStringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java,
      Types.getFieldJsonQualifierAnnotations(PaymentInfoResponseJsonAdapter::class.java,
      "stringAtNullToEmptyStringAdapter"), "paymentType")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isZeroFeeSpecial")

  /**
   * The boxed Long lets a JSON null read as null. Six amount fields share this adapter.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "feeAmount")

  private val nullableListOfFeeCalculationAdapter: JsonAdapter<List<FeeCalculation>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FeeCalculation::class.java),
      emptySet(), "feeCalculation")

  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "requisites")

  /**
   * One adapter serves both availablePaymentTypes and activePaymentTypes.
   */
  private val listOfPaymentTypeAdapter: JsonAdapter<List<PaymentMethod>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PaymentMethod::class.java),
      emptySet(), "availablePaymentTypes")

  private val listOfMerchantAdapter: JsonAdapter<List<PaymentInfoResponse.Merchant>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PaymentInfoResponse.Merchant::class.java), emptySet(), "activeMerchants")

  private val listOfCardAuthMethodAdapter: JsonAdapter<List<PaymentInfoResponse.CardAuthMethod>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PaymentInfoResponse.CardAuthMethod::class.java), emptySet(), "cardAuthMethods")

  private val nullableListOfAmountInfoAdapter: JsonAdapter<List<AmountInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AmountInfo::class.java),
      emptySet(), "amountsInfo")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isPartialPaymentAvailable")

  /**
   * Looked up lazily on the first parse that lacks a defaulted key. It is volatile so a value
   * stored by one thread is seen by others, and a race only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PaymentInfoResponse>? = null

  /**
   * A null local means the key has not been seen yet. A JSON null for a non-nullable property
   * throws JsonDataException via Util.unexpectedNull, while an absent key is left to the
   * constructor default. Unknown keys are skipped, and a repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): PaymentInfoResponse {
    var fio: String? = null
    var cannotBeA3Paid: List<String>? = null
    var paymentSystem: String? = null
    var paymentType: String? = null
    // Starts as false rather than null because the defaults constructor takes a primitive boolean
    // in this position and would reject null when the key is absent. That constructor then
    // replaces the false with the declared default.
    var isZeroFeeSpecial: Boolean? = false
    var feeAmount: Long? = null
    var fineAmount: Long? = null
    var amountToPay: Long? = null
    var discountAmount: Long? = null
    var feeCalculation: List<FeeCalculation>? = null
    var requisites: Map<String, String>? = null
    var availablePaymentTypes: List<PaymentMethod>? = null
    var activePaymentTypes: List<PaymentMethod>? = null
    var activeMerchants: List<PaymentInfoResponse.Merchant>? = null
    var cardAuthMethods: List<PaymentInfoResponse.CardAuthMethod>? = null
    var amountsInfo: List<AmountInfo>? = null
    var partialAmount: Long? = null
    var partialAmountFee: Long? = null
    var isPartialPaymentAvailable: Boolean? = null
    var partialPaymentErrorMessage: String? = null
    // Each cleared bit marks a defaulted constructor parameter that was present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          fio = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fio", "fio", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          cannotBeA3Paid = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          paymentSystem = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("paymentSystem", "paymentSystem", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          paymentType = stringAtNullToEmptyStringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("paymentType", "paymentType", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          isZeroFeeSpecial = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isZeroFeeSpecial", "isZeroFeeSpecial", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // No mask bit is cleared for this field, the next three or amountsInfo, so when one is
          // absent it simply stays null.
          feeAmount = nullableLongAdapter.fromJson(reader)
        }
        6 -> {
          fineAmount = nullableLongAdapter.fromJson(reader)
        }
        7 -> {
          amountToPay = nullableLongAdapter.fromJson(reader)
        }
        8 -> {
          discountAmount = nullableLongAdapter.fromJson(reader)
        }
        9 -> {
          feeCalculation = nullableListOfFeeCalculationAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          requisites = mapOfStringStringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("requisites", "requisites", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          availablePaymentTypes = listOfPaymentTypeAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("availablePaymentTypes", "availablePaymentTypes", reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          activePaymentTypes = listOfPaymentTypeAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("activePaymentTypes", "activePaymentTypes", reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          activeMerchants = listOfMerchantAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("activeMerchants", "activeMerchants", reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          cardAuthMethods = listOfCardAuthMethodAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("cardAuthMethods", "cardAuthMethods", reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          amountsInfo = nullableListOfAmountInfoAdapter.fromJson(reader)
        }
        16 -> {
          partialAmount = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          partialAmountFee = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          isPartialPaymentAvailable = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          partialPaymentErrorMessage = stringAtNullToEmptyStringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("partialPaymentErrorMessage", "partialPaymentErrorMessage",
              reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
      }
    }
    reader.endObject()
    // All defaulted parameters were present, so the primary constructor can be called directly
    if (mask0 == 0xfff081e0.toInt()) {
      // In this branch every non-null field was read with a null check, so none of the !!
      // assertions can fail.
      return PaymentInfoResponse(
        fio = fio!!,
        cannotBeA3Paid = cannotBeA3Paid,
        paymentSystem = paymentSystem!!,
        paymentType = paymentType!!,
        isZeroFeeSpecial = isZeroFeeSpecial!!,
        feeAmount = feeAmount,
        fineAmount = fineAmount,
        amountToPay = amountToPay,
        discountAmount = discountAmount,
        feeCalculation = feeCalculation,
        requisites = requisites!!,
        availablePaymentTypes = availablePaymentTypes!!,
        activePaymentTypes = activePaymentTypes!!,
        activeMerchants = activeMerchants!!,
        cardAuthMethods = cardAuthMethods!!,
        amountsInfo = amountsInfo,
        partialAmount = partialAmount,
        partialAmountFee = partialAmountFee,
        isPartialPaymentAvailable = isPartialPaymentAvailable,
        partialPaymentErrorMessage = partialPaymentErrorMessage!!
      )
    } else {
      @Suppress("DEPRECATION")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        // The types must match the constructor's parameters exactly, followed by the Int bitmask
        // and the marker type. The fifth type is a primitive boolean because isZeroFeeSpecial is
        // non-nullable, while isPartialPaymentAvailable is boxed. Any change to
        // PaymentInfoResponse's constructor parameters makes this lookup throw
        // NoSuchMethodException.
        localConstructor = PaymentInfoResponse::class.java.getDeclaredConstructor(String::class.java,
            List::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
            Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType,
            Long::class.javaObjectType, List::class.java, Map::class.java, List::class.java,
            List::class.java, List::class.java, List::class.java, List::class.java,
            Long::class.javaObjectType, Long::class.javaObjectType, Boolean::class.javaObjectType,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // For each argument whose bit is still set, the constructor uses the class default instead
      // of the passed value, so nulls passed for absent fields such as fio never reach the object.
      // The trailing null fills the marker parameter.
      return localConstructor.newInstance(
          fio,
          cannotBeA3Paid,
          paymentSystem,
          paymentType,
          isZeroFeeSpecial,
          feeAmount,
          fineAmount,
          amountToPay,
          discountAmount,
          feeCalculation,
          requisites,
          availablePaymentTypes,
          activePaymentTypes,
          activeMerchants,
          cardAuthMethods,
          amountsInfo,
          partialAmount,
          partialAmountFee,
          isPartialPaymentAvailable,
          partialPaymentErrorMessage,
          mask0,
          null
      )
    }
  }

  /**
   * Throws instead of writing null, so wrap the adapter with nullSafe() for nullable values.
   * Nullable properties are written too, and whether a null value is emitted or dropped depends on
   * the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: PaymentInfoResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fio")
    stringAdapter.toJson(writer, value.fio)
    writer.name("cannotBeA3Paid")
    nullableListOfStringAdapter.toJson(writer, value.cannotBeA3Paid)
    writer.name("paymentSystem")
    stringAdapter.toJson(writer, value.paymentSystem)
    writer.name("paymentType")
    // Writes through the same qualified adapter used for reading, so both directions share the
    // NullToEmptyString handling.
    stringAtNullToEmptyStringAdapter.toJson(writer, value.paymentType)
    writer.name("isZeroFeeSpecial")
    booleanAdapter.toJson(writer, value.isZeroFeeSpecial)
    writer.name("feeAmount")
    nullableLongAdapter.toJson(writer, value.feeAmount)
    writer.name("fineAmount")
    nullableLongAdapter.toJson(writer, value.fineAmount)
    writer.name("amountToPay")
    nullableLongAdapter.toJson(writer, value.amountToPay)
    writer.name("discountAmount")
    nullableLongAdapter.toJson(writer, value.discountAmount)
    writer.name("feeCalculation")
    nullableListOfFeeCalculationAdapter.toJson(writer, value.feeCalculation)
    writer.name("requisites")
    mapOfStringStringAdapter.toJson(writer, value.requisites)
    writer.name("availablePaymentTypes")
    listOfPaymentTypeAdapter.toJson(writer, value.availablePaymentTypes)
    writer.name("activePaymentTypes")
    listOfPaymentTypeAdapter.toJson(writer, value.activePaymentTypes)
    writer.name("activeMerchants")
    listOfMerchantAdapter.toJson(writer, value.activeMerchants)
    writer.name("cardAuthMethods")
    listOfCardAuthMethodAdapter.toJson(writer, value.cardAuthMethods)
    writer.name("amountsInfo")
    nullableListOfAmountInfoAdapter.toJson(writer, value.amountsInfo)
    writer.name("partialAmount")
    nullableLongAdapter.toJson(writer, value.partialAmount)
    writer.name("partialAmountFee")
    nullableLongAdapter.toJson(writer, value.partialAmountFee)
    writer.name("isPartialPaymentAvailable")
    nullableBooleanAdapter.toJson(writer, value.isPartialPaymentAvailable)
    writer.name("partialPaymentErrorMessage")
    stringAtNullToEmptyStringAdapter.toJson(writer, value.partialPaymentErrorMessage)
    writer.endObject()
  }

  /**
   * A capacity of 41 is the exact length of the built string.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PaymentInfoResponse").append(')') }
}
