package unnamed;

import ru.syredex.android.common.app.App;
import ru.syredex.android.common.entities.Tax;
import ru.syredex.android.taxes.entities.TaxPaymentDescription;
import ru.syredex.android.taxes.entities.TaxPaymentFlow;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

public final class TaxInsertionAdapter extends x35 {

    @Override
    public final String P() {
        return "INSERT INTO `taxes` (`_id`,`position`,`parent_id`,`status`,`ordinance_number`,`type`,`type_text`,`full_name`,`found_by_type`,`amount`,`year`,`is_penalties`,`file_url`,`execution_completion_date`,`progress`,`details`,`is_partial_payment_available`,`min_partial_payment_amount`,`payment_flow`,`payment_description`,`is_paid_by_service`,`group_name`,`document_type`,`document_number`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void K(ey9 statement, Object obj) {
        TaxEntity entity = (TaxEntity) obj;
        String str = null;

        statement.getClass();
        entity.getClass();

        statement.c(1, entity.id);
        statement.c(2, entity.position);

        Long parentId = entity.parentId;
        if (parentId == null) {
            statement.t(3);
        } else {
            statement.c(3, parentId.longValue());
        }

        Tax.Status tax$Status = entity.status;
        tax$Status.getClass();
        statement.g0(4, tax$Status.getValue());

        statement.g0(5, entity.ordinanceNumber);

        Tax.Type tax$Type = entity.type;
        tax$Type.getClass();
        statement.c(6, tax$Type.getValue());

        statement.g0(7, entity.typeText);
        statement.g0(8, entity.fullName);

        Tax.FoundByType foundByType = entity.foundByType;
        foundByType.getClass();
        statement.c(9, foundByType.getValue());

        statement.c(10, entity.amount);

        String year = entity.year;
        if (year == null) {
            statement.t(11);
        } else {
            statement.g0(11, year);
        }

        statement.c(12, entity.isPenalties ? 1 : 0);

        statement.g0(13, entity.fileUrl);
        statement.g0(14, entity.executionCompletionDate);

        statement.g0(15, ((TaxEntity.TaxPayInfoListConverter) null).serializeTaxPayInfos(entity.progress));
        statement.g0(16, TaxEntity.TaxDetailsConverter.serializeDetails(entity.details));

        statement.c(17, entity.isPartialPaymentAvailable ? 1 : 0);
        statement.c(18, entity.minPartialPaymentAmount);

        TaxPaymentFlow tax$PaymentFlow = entity.paymentFlow;
        String paymentFlowSerialized;
        if (tax$PaymentFlow == null) {
            paymentFlowSerialized = null;
        } else {
            AppComponent2 appComponent = App.appComponent;
            Moshi moshi = ((AppComponent2) App.componentHolder.getAppComponent()).getRouter();
            moshi.getClass();

            paymentFlowSerialized = moshi.adapter(TaxPaymentFlow.class, Util.NO_ANNOTATIONS).toJson(tax$PaymentFlow);
        }

        if (paymentFlowSerialized == null) {
            statement.t(19);
        } else {
            statement.g0(19, paymentFlowSerialized);
        }

        TaxPaymentDescription description = entity.paymentDescription;

        String str5;
        if (description == null) {
            str5 = str;
        } else {
            AppComponent2 appComponent = App.appComponent;
            Moshi moshi = ((AppComponent2) App.componentHolder.getAppComponent()).getRouter();
            moshi.getClass();

            str = moshi.adapter(TaxPaymentDescription.class,
                  Util.NO_ANNOTATIONS
            ).toJson(description);
            str5 = str;
        }

        if (str5 == null) {
            statement.t(20);
        } else {
            statement.g0(20, str5);
        }

        statement.c(21, (long) (entity.isPaidByService ? 1 : 0));

        String group = entity.group;
        if (group == null) {
            statement.t(22);
        } else {
            statement.g0(22, group);
        }

        TaxDocumentEntity document = entity.documentEntity;

        Tax.Document.Type documentType = document.type;
        documentType.getClass();
        statement.g0(23, documentType.getValue());

        statement.g0(24, document.number);
    }

}
