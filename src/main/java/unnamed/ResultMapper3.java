/*
 * Function1 whose mode is set by the constructor used. The ou2 constructor gives mode 0, which
 * formats a LabeledEntry as its label in single quotes, a space and its value. The no-argument
 * constructor gives mode 1, which ignores its input and returns a result wrapping an ERROR
 * transfer status.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import ru.syredex.android.common.network.response.UserTransferStatusResponse;

public final class ResultMapper3 implements Function1 {
    public final int mode;

    public ResultMapper3(ou2 density) {
        this.mode = 0;
    }

    public ResultMapper3() {
        this.mode = 1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                LabeledEntry it = (LabeledEntry) obj;
                StringBuilder sb = new StringBuilder();
                sb.append('\'');
                sb.append(it.getLabel());
                // For example, label Size with value 3 produces 'Size' 3.
                sb.append("' ");
                sb.append(it.getValue());
                return sb.toString();
            default:
                return ResultFactory.of(new UserTransferStatusResponse(UserTransferStatusResponse.TransferStatus.ERROR, null, 2, null));
        }
    }
}
