/*
 * Forwards each LiveData value to one of four static OtpPin1Fragment handlers, chosen by the index
 * given at construction.
 */
package digital.neobank.features.home;

import androidx.lifecycle.Observer;

import digital.neobank.core.util.OtpResultDto;

/**
 * Forwards each observed value to the OtpPin1Fragment handler selected by index.
 */
public final class OtpPin1Observer implements Observer {
    public final int index;

    public final OtpPin1Fragment fragment;
    public OtpPin1Observer(OtpPin1Fragment fragment, int index) { this.index = index; this.fragment = fragment; }

    @Override
    public final void onChanged(Object obj) {
        // Casts by index: 0 to OtpResultDto, 1 to Integer, 2 to Boolean, and any other index to
        // Long; a mismatched value throws ClassCastException.
        switch (index) {
            case 0:
                OtpPin1Fragment.onOtpReceived(fragment, (OtpResultDto) obj);
                return;
            case 1:
                OtpPin1Fragment.updateProgress(fragment, (Integer) obj);
                return;
            case 2:
                OtpPin1Fragment.onTimerExpired(fragment, (Boolean) obj);
                return;
            default:
                OtpPin1Fragment.updateCountdown(fragment, (Long) obj);
                return;
        }
    }
}
