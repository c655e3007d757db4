/*
 * Adapts a Kotlin one-argument function to one of two CardsViewModel handlers, chosen once by the
 * constructor's index. invoke() passes the stored address, the stored view model and the incoming
 * value, with the value left uncast.
 */
package digital.neobank.features.myCards;

import digital.neobank.core.util.AddressInfoDto;

import kotlin.jvm.functions.Function1;

public final class AddressCallbackDispatcher implements Function1 {
    public final AddressInfoDto address;
    public final CardsViewModel repository;
    // Selects the callback that invoke() forwards to.
    public final int caseIndex;

    public AddressCallbackDispatcher(AddressInfoDto address, CardsViewModel repository, int caseIndex) {
        this.caseIndex = caseIndex;
        this.address = address;
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object value) {
        // Index 0 goes to AddressCheckJob. Any other value, negatives included, falls through to
        // SubmitAddressJob.
        switch (this.caseIndex) {
            case 0:
                return CardsViewModel.AddressCheckJob.onSuccess(address, repository, value);
            default:
                return CardsViewModel.SubmitAddressJob.onSuccess(address, repository, value);
        }
    }
}
