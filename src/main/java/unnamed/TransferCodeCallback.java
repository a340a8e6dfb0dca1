/*
 * Function1 with two behaviors chosen by its constructor. Kind 0 writes the stored string into a
 * SemanticsReceiver as the transfer code and returns null. Kind 1 takes an Integer color, applies
 * it to the edit text's hint paint, redraws the field and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.syredex.android.common.ui.widget.UserTransferCodeEditText;

public final class TransferCodeCallback implements Function1 {
    public final int kind;
    public final Object target;

    /**
     * The semantics argument is not stored; only the string is kept, as target.
     */
    public TransferCodeCallback(TransferCodeSemantics semantics, String str) {
        this.kind = 0;
        this.target = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        // target is a String for kind 0 and a UserTransferCodeEditText for kind 1.
        final Object target = this.target;
        switch (i) {
            case 0:
                String str = (String) target;
                SemanticsReceiver receiver = (SemanticsReceiver) obj;
                receiver.set(TransferCodeSemantics.CODE, str);
                TransferCodeSemantics.setCode(receiver, str);
                return null;
            default:
                UserTransferCodeEditText userTransferCodeEditText = (UserTransferCodeEditText) target;
                // obj must be an Integer; a null would throw when unboxed.
                userTransferCodeEditText.getHintPaint().setColor(((Integer) obj).intValue());
                // invalidate forces a redraw so the new hint color appears.
                userTransferCodeEditText.invalidate();
                return Unit.INSTANCE;
        }
    }

    public TransferCodeCallback(UserTransferCodeEditText userTransferCodeEditText) {
        this.kind = 1;
        this.target = userTransferCodeEditText;
    }
}
