/*
 * Click listener for the QR scan screen that, on every click, stops scanning through the scan
 * controller of the screen's presenter; the clicked view is not used.
 */
package unnamed;

import android.view.View;

import ru.syredex.android.uin.qr.PayByUinQrScanFragment;

public final class QrCodeClickListener implements View.OnClickListener {
    public final PayByUinQrScanFragment screen;

    public QrCodeClickListener(PayByUinQrScanFragment fragment) {
        this.screen = fragment;
    }

    @Override
    public final void onClick(View view) {
        PayByUinQrScanFragment.Companion companion = PayByUinQrScanFragment.Companion;
        this.screen.getPresenter16().scanController.stopScan();
    }
}
