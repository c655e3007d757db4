/*
 * LiveData observer bound to DynamicPin1BankCardFragment. onChanged casts each value to the type
 * its kind handles (OTP result, Integer, Boolean or Long) and passes it with the fragment to the
 * matching static handler.
 */
package digital.neobank.features.cardPins;

import androidx.lifecycle.Observer;

import digital.neobank.core.util.OtpResultDto;

// Forwards an observed value to the fragment handler selected by kind.
public final class DynamicPin1Observer implements Observer {
    public final int kind;
    public final DynamicPin1BankCardFragment fragment;

    public DynamicPin1Observer(DynamicPin1BankCardFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object p0) {
        // Example: an observer made with kind 3 or kind 9 sends its values to the Long handler,
        // because the default catches every kind above 2. A value of another type then fails the
        // cast.
        switch (this.kind) {
            case 0:
                DynamicPin1BankCardFragment.onOtpResultChanged(this.fragment, (OtpResultDto) p0);
                return;
            case 1:
                DynamicPin1BankCardFragment.onIntegerChanged(this.fragment, (Integer) p0);
                return;
            case 2:
                DynamicPin1BankCardFragment.onBooleanChanged(this.fragment, (Boolean) p0);
                return;
            default:
                DynamicPin1BankCardFragment.onLongChanged(this.fragment, (Long) p0);
                return;
        }
    }
}
