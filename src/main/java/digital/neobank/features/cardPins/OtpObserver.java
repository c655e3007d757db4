/*
 * LiveData observer for OtpBankCardFragment. kind picks the list, Integer, Boolean or Long
 * handler, and onChanged casts the value to that type before forwarding it with the fragment.
 */
package digital.neobank.features.cardPins;

import androidx.lifecycle.Observer;

import java.util.List;

// Forwards an observed value to the fragment handler selected by kind.
public final class OtpObserver implements Observer {
    public final int kind;
    public final OtpBankCardFragment fragment;

    public OtpObserver(OtpBankCardFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object p0) {
        switch (this.kind) {
            case 0:
                OtpBankCardFragment.onListChanged(this.fragment, (List) p0);
                return;
            case 1:
                OtpBankCardFragment.onIntegerChanged(this.fragment, (Integer) p0);
                return;
            case 2:
                OtpBankCardFragment.onBooleanChanged(this.fragment, (Boolean) p0);
                return;
            // Every kind other than 0, 1 and 2 treats the value as a Long, so such an observer
            // given any other type throws ClassCastException.
            default:
                OtpBankCardFragment.onLongChanged(this.fragment, (Long) p0);
                return;
        }
    }
}
