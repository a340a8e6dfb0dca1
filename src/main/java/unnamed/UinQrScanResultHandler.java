/*
 * Handles a scan result for a PayByUinQrScanFragment. When the camera is active, it sets the
 * fragment's isCameraActive field to false, copies the text, bytes and format of the scan into
 * ScanData, and launches OnSuccessScanCoroutine in the presenter's scope. Otherwise the result is
 * ignored.
 */
package unnamed;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.syredex.android.uin.qr.OnSuccessScanCoroutine;
import ru.syredex.android.uin.qr.PayByUinQrScanFragment;
import ru.syredex.android.uin.qr.PayByUinQrScanPresenter;

public final class UinQrScanResultHandler implements Function1<ComponentHelper, Unit> {
    public final PayByUinQrScanFragment this$0;

    public UinQrScanResultHandler(PayByUinQrScanFragment payByUinQrScanFragment) {
        this.this$0 = payByUinQrScanFragment;
    }

    @Override
    public final Unit invoke(ComponentHelper componentHelper) {
        ScanResultImage helper = componentHelper.helper;
        if (this.this$0.isCameraActive()) {
            this.this$0.isCameraActive = false;
            PayByUinQrScanPresenter presenter = this.this$0.getPresenter();
            String text = helper.getText();
            byte[] rawBytes = helper.getBytes();
            // The copy keeps ScanData separate from the helper's array; a null array stays null.
            byte[] bytes = rawBytes != null ? Arrays.copyOf(rawBytes, rawBytes.length) : null;
            int format = helper.getFormat();
            // formats outside the known range are treated as unknown
            if (format > 4096 || format == 0) {
                format = -1;
            }
            // 1 maps to CODE_128, 256 to QR_CODE and 4096 to AZTEC, and anything else maps to
            // UNKNOWN; e.g. 8192 was already turned into -1 and so ends as UNKNOWN.
            BarcodeFormat sdkConst = format != 1 ? format != 256 ? format != 4096 ? BarcodeFormat.UNKNOWN : BarcodeFormat.AZTEC : BarcodeFormat.QR_CODE : BarcodeFormat.CODE_128;
            ScanData scanData = new ScanData(text, bytes, sdkConst);
            CoroutineBuilders.launch(PresenterScopes.of(presenter), null, null, new OnSuccessScanCoroutine(presenter, scanData, null), 3);
        }
        return Unit.INSTANCE;
    }
}
