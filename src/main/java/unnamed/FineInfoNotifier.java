/*
 * Reports fine-related analytics. It maps incorrect-data item types to message resources for the
 * event tracker. It also sends a fixed-shape event whose score is the first amount to pay from the
 * payment-info result held in state. A static helper rounds millisecond timestamps to the nearest
 * tenth of a second.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import ru.syredex.android.common.notification.NotificationModel;
import ru.syredex.android.common.notification.PushNotifier;
import ru.syredex.android.common.ui.dialog.incorrect.IncorrectDataDialog;
import ru.syredex.android.prepay.entity.AmountInfo;
import ru.syredex.android.prepay.revolution.paymethods.usecase.GetPaymentInfoWithSbpBanksUseCase;
import ru.syredex.android.prepay.revolution.paymethods.usecase.response.PaymentInfoResponse;

public final class FineInfoNotifier {

    public FineInfoNotifier(
            EventTracker resources,
            ResourceProvider resourceProvider,
            NotificationModel notificationFactory,
            PushNotifier notificationCenter)
    {
        // getClass() acts as a null check: a null tracker, provider or notifier throws
        // NullPointerException here instead of at first use.
        resources.getClass();
        resourceProvider.getClass();
        notificationCenter.getClass();
        this.resources = resources;
        this.resourceProvider = resourceProvider;
        this.notificationFactory = notificationFactory;
        this.notificationCenter = notificationCenter;
    }

    public static long roundToSeconds(long timestamp) {
        BigDecimal millis = BigDecimal.valueOf(timestamp);
        // Dividing by 1000 always terminates, so divide without a MathContext cannot throw. Scale
        // 1 with HALF_UP rounds to tenths of a second: 1234 gives 1.2 and then 1200, and 1250
        // gives 1.3 and then 1300. For -1250 the result is -1300, because HALF_UP rounds away from
        // zero.
        BigDecimal seconds = millis.divide(BigDecimal.valueOf(1000L))
                .setScale(1, RoundingMode.HALF_UP);
        BigDecimal millisRounded = seconds.multiply(BigDecimal.valueOf(1000L));
        return millisRounded.longValue();
    }

    public final void showIncorrectDialog(IncorrectDataDialog.ItemType itemType) {
        itemType.getClass();
        int messageId;
        // Each item type selects a message string resource, and HEADER_UNITED and
        // NOT_ENOUGH_DATA_ITEM share the default text.
        switch (itemType) {
            case HEADER:
                messageId = R.string.incorrect_dialog_message_header;
                break;
            case LAW_PART:
                messageId = R.string.incorrect_dialog_message_law_part;
                break;
            case PHOTOS_AND_MAP:
                messageId = R.string.incorrect_dialog_message_photos_and_map;
                break;
            case HEADER_UNITED:
            case NOT_ENOUGH_DATA_ITEM:
                messageId = R.string.incorrect_dialog_message_default;
                break;
            case UIN:
                messageId = R.string.incorrect_dialog_message_uin;
                break;
            default:
                // Any constant not listed above fails through Unreachable, and nothing is tracked.
                Unreachable.INSTANCE.fail();
                return;
        }
        resources.trackEventById(messageId);
    }

    public final void sendAnalytics(int actionIdRes) {
        // Walks state down to the first amount's amountToPay. If state, the response or the list
        // is null, or the list is empty, totalSum stays null and String.valueOf sends the text
        // "null" as the score.
        GetPaymentInfoWithSbpBanksUseCase.Result data = state;
        Long totalSum = null;
        if (data != null){
            PaymentInfoResponse infoResponse = data.getInfoResponse();
            if (infoResponse != null) {
                List<AmountInfo> amountsInfo = infoResponse.getAmountsInfo();
                if (amountsInfo != null) {
                    AmountInfo firstAmount = CollectionsKt.firstOrNull(amountsInfo);
                    if (firstAmount != null) {
                        totalSum = firstAmount.getAmountToPay();
                    }
                }
            }
        }

        // The linked map keeps insertion order: category, row, score, then success, which is
        // always false here.
        LinkedHashMap eventParams =
                MapsKt.linkedMapOf(
                new Pair<>("category", EventTracker.EventCategory.FINES.getValue()),
                new Pair<>(
                        resourceProvider.getString(R.string.analytics_param_row),
                        resourceProvider.getString(R.string.tracked_param_notification)),
                new Pair<> (resourceProvider.getString(
                        R.string.analytics_param_score), String.valueOf(totalSum)),
                new Pair<>(resourceProvider.getString(R.string.analytics_param_success), false));
        resources.sendEvent(eventParams, actionIdRes);
    }

    public final EventTracker resources;
    public final NotificationModel notificationFactory;
    public final ResourceProvider resourceProvider;
    public final PushNotifier notificationCenter;
    public long lastTimestamp;
    public long lastValue;
    public long lastUpdateTime;
    public GetPaymentInfoWithSbpBanksUseCase.Result state;
    public FineOpenArgs dataHolder;
}
