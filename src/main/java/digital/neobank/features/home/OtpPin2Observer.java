/*
 * Forwards each LiveData value to one of four static OtpPin2Fragment handlers, chosen by the index
 * set at construction.
 */
package digital.neobank.features.home;

import androidx.lifecycle.Observer;

import java.util.List;

/**
 * Forwards each observed value to the OtpPin2Fragment handler selected by index.
 */
public final class OtpPin2Observer implements Observer {
    public final int index;

    public final OtpPin2Fragment fragment;
    public OtpPin2Observer(OtpPin2Fragment fragment, int index) { this.index = index; this.fragment = fragment; }

    @Override
    public final void onChanged(Object obj) {
        // Index 0 expects a List, 1 an Integer, 2 a Boolean, and any other index a Long; a value
        // of another type throws ClassCastException.
        switch (index) {
            case 0:
                OtpPin2Fragment.onCodesChanged(fragment, (List) obj);
                return;
            case 1:
                OtpPin2Fragment.onProgressChanged(fragment, (Integer) obj);
                return;
            case 2:
                OtpPin2Fragment.onCopyEnabledChanged(fragment, (Boolean) obj);
                return;
            default:
                OtpPin2Fragment.onCountdownTick(fragment, (Long) obj);
                return;
        }
    }
}
