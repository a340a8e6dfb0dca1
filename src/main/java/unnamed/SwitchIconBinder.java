/*
 * Reacts to an integer state on the QR scan screen. Only a value of exactly 1 counts as checked;
 * the result is stored in the holder and shown by choosing one of two switch icon resources.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.syredex.android.uin.qr.PayByUinQrScanFragment;

public final class SwitchIconBinder implements Function1 {
    public final CalendarResultHolder checkedHolder;
    public final QrScanBinding binding;

    public SwitchIconBinder(CalendarResultHolder calendarResultHolder, QrScanBinding qrScanBinding) {
        this.checkedHolder = calendarResultHolder;
        this.binding = qrScanBinding;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        PayByUinQrScanFragment.Companion companion;
        Integer num = (Integer) obj;
        companion = PayByUinQrScanFragment.Companion;
        // Null and every value other than 1 give false, so the unchecked icon is shown.
        boolean checked = num != null && num.intValue() == 1;
        this.checkedHolder.value = checked;
        this.binding.switchIcon.setImageResource(checked ? 2131231040 : 2131231039);
        return Unit.INSTANCE;
    }
}
