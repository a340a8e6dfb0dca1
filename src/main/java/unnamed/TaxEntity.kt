/*
 * Stores a tax in flattened form and maps it back to the domain Tax through toTax, which rebuilds
 * the nested Tax.Document from documentEntity. The nested converter objects turn stored strings
 * into the entity's flow, description, list and status fields. Each converter goes through the
 * shared EntityJson.moshi instance. The list converters build a parameterized List type, because a
 * raw List class would lose the element type that Moshi needs.
 */
package unnamed

import com.squareup.moshi.Types
import ru.syredex.android.common.entities.Tax
import ru.syredex.android.taxes.entities.TaxDetail
import ru.syredex.android.taxes.entities.TaxPayInfo
import ru.syredex.android.taxes.entities.TaxPaymentDescription
import ru.syredex.android.taxes.entities.TaxPaymentFlow

data class TaxEntity(
    val id: Long,
    val position: Long,
    val parentId: Long?,
    val status: Tax.Status,
    val ordinanceNumber: String,
    val type: Tax.Type,
    val typeText: String,
    val fullName: String,
    val foundByType: Tax.FoundByType,
    val documentEntity: TaxDocumentEntity,
    val amount: Long,
    val year: String?,
    val isPenalties: Boolean,
    val fileUrl: String,
    val executionCompletionDate: String,
    val progress: List<TaxPayInfo>,
    val details: List<TaxDetail>,
    val isPartialPaymentAvailable: Boolean,
    val minPartialPaymentAmount: Long,
    val paymentFlow: TaxPaymentFlow?,
    val paymentDescription: TaxPaymentDescription?,
    val isPaidByService: Boolean,
    val group: String?
) {
    /**
     * Arguments are positional, so their order must match Tax's constructor; only documentEntity
     * is converted, keeping just its type and number.
     */
    fun toTax() = Tax(
        id,
        position,
        parentId,
        status,
        ordinanceNumber,
        type,
        typeText,
        fullName,
        foundByType,
        Tax.Document(documentEntity.type, documentEntity.number),
        amount,
        year,
        isPenalties,
        fileUrl,
        executionCompletionDate,
        progress,
        details,
        isPartialPaymentAvailable,
        minPartialPaymentAmount,
        paymentFlow,
        paymentDescription,
        isPaidByService,
        group
    )

    object PaymentFlowConverter {
        // A null source yields null without touching Moshi; malformed JSON makes fromJson throw
        // instead of returning null.
        fun parsePaymentFlow(source: String?): TaxPaymentFlow? =
            source?.let { EntityJson.moshi.adapter(TaxPaymentFlow::class.java).fromJson(it) }
    }

    object PaymentDescriptionConverter {
        /**
         * Follows the same null handling as parsePaymentFlow.
         */
        fun parsePaymentDescription(source: String?): TaxPaymentDescription? =
            source?.let { EntityJson.moshi.adapter(TaxPaymentDescription::class.java).fromJson(it) }
    }

    object TaxPayInfoListConverter {
        fun parseTaxPayInfos(source: String): List<TaxPayInfo> {
            val type = Types.newParameterizedType(List::class.java, TaxPayInfo::class.java)
            // A JSON null literal makes fromJson return null, which becomes an empty list;
            // serializeTaxPayInfos below writes the matching format.
            return EntityJson.moshi.adapter<List<TaxPayInfo>>(type).fromJson(source) ?: emptyList()
        }

        fun serializeTaxPayInfos(source: List<TaxPayInfo>): String {
            val type = Types.newParameterizedType(List::class.java, TaxPayInfo::class.java)
            return EntityJson.moshi.adapter<List<TaxPayInfo>>(type).toJson(source)
        }
    }

    object TaxDetailsConverter {
        fun parseDetails(source: String): List<TaxDetail> {
            val type = Types.newParameterizedType(List::class.java, TaxDetail::class.java)
            // Follows the same rule as parseTaxPayInfos: a JSON null becomes an empty list.
            return EntityJson.moshi.adapter<List<TaxDetail>>(type).fromJson(source) ?: emptyList()
        }

        fun serializeDetails(source: List<TaxDetail>): String {
            val type = Types.newParameterizedType(List::class.java, TaxDetail::class.java)
            return EntityJson.moshi.adapter<List<TaxDetail>>(type).toJson(source)
        }
    }

    object StatusConverter {
        /**
         * The result for an unrecognised string is whatever Tax.Status.findByValue returns for it.
         */
        fun parseStatus(value: String): Tax.Status = Tax.Status.findByValue(value)
    }
}
