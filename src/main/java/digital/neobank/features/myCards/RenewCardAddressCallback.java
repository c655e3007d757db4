/*
 * Turns fragment actions into Kotlin one-argument functions. The constructor's index picks one of
 * six static fragment methods, and invoke() passes the stored fragment plus the value cast to that
 * method's argument type.
 */
package digital.neobank.features.myCards;

import digital.neobank.core.util.AddressInfoDto;

import kotlin.jvm.functions.Function1;

public final class RenewCardAddressCallback implements Function1 {
    public final RenewCardAddEditAddressFragment fragment;
    // Selects the callback that invoke() forwards to.
    public final int caseIndex;

    public RenewCardAddressCallback(RenewCardAddEditAddressFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // Indices 0 to 2 take an AddressInfoDto and 3 and 4 take a Boolean. Every other index
        // takes a String for handleDescriptionCounter.
        switch (this.caseIndex) {
            case 0:
                return RenewCardAddEditAddressFragment.invokeSaveWithBundle(fragment, (AddressInfoDto) value);
            case 1:
                return RenewCardAddEditAddressFragment.invokeSaveWithId(fragment, (AddressInfoDto) value);
            case 2:
                return RenewCardAddEditAddressFragment.invokeSaveAddress(fragment, (AddressInfoDto) value);
            case 3:
                // A null value survives the Boolean cast and reaches the handler as null.
                return RenewCardAddEditAddressFragment.handleSubmitResult(fragment, (Boolean) value);
            case 4:
                return RenewCardAddEditAddressFragment.handleCancelResult(fragment, (Boolean) value);
            default:
                return RenewCardAddEditAddressFragment.handleDescriptionCounter(fragment, (String) value);
        }
    }
}
