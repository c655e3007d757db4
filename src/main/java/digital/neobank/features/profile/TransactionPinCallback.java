/*
 * Carries the TransactionPinSetRequestDto alongside the view model, so a pin-setting success
 * handler receives both the result and the request that produced it. Case 0 goes to
 * SetTransactionPinAction, case 1 to SetTransactionPinCoroutine, and any other value to
 * ConfirmTransactionPinCoroutine. The failure sides of these flows go through
 * ProfileSubmitCallback cases 18 to 20.
 */
package digital.neobank.features.profile;

import kotlin.jvm.functions.Function1;

/**
 * Forwards a result and the pin request to the view model handler selected by caseIndex.
 */
public final class TransactionPinCallback
        implements Function1 {

    public final int caseIndex;
    public final ProfileViewModel owner;
    public final TransactionPinSetRequestDto dto;

    public TransactionPinCallback(
            ProfileViewModel owner,
            TransactionPinSetRequestDto dto,
            int type
    ) {
        this.caseIndex = type;

        this.owner = owner;
        this.dto = dto;
    }

    @Override
    public final Object invoke(final Object data) {

        // data is passed uncast, so its type is checked only inside the handlers. All three
        // handlers take owner, then dto, then data.
        switch (caseIndex) {

            case 0:
                return ProfileViewModel.SetTransactionPinAction.onSuccess(
                        owner,
                        dto,
                        data
                );
            case 1:
                return ProfileViewModel.SetTransactionPinCoroutine.onSuccess(
                        owner,
                        dto,
                        data
                );
            default:
                return ProfileViewModel.ConfirmTransactionPinCoroutine.onSuccess(
                        owner,
                        dto,
                        data
                );
        }
    }
}
