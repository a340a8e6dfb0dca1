/*
 * Counts down 61 seconds in one-second ticks, showing the remaining whole seconds in the host's
 * timer text and hiding that text at the end.
 */
package unnamed;

import android.os.CountDownTimer;

public final class ResendCodeTimer extends CountDownTimer {

    public final LoadingDialogFragment host;

    public ResendCodeTimer(LoadingDialogFragment loadingDialogFragment) {
        super(61000, 1000);
        this.host = loadingDialogFragment;
    }

    /**
     * 8 is View.GONE, so the text also stops taking space.
     */
    @Override
    public void onFinish() {
        ((TimerBinding) this.host.binding).timerText.setVisibility(8);
    }

    /**
     * Integer division drops the fraction, so 60999 ms shows as 60.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        ((TimerBinding) this.host.binding).timerText.setText(String.valueOf(millisUntilFinished / 1000));
    }
}
