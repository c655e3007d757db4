/*
 * Sends one value from the transaction-PIN screen's observers to the matching static handler on
 * that fragment. The handler is chosen by the selector given at construction: a server error, a
 * web address, a failure, three Boolean results, or a purchase response. Each case casts the value
 * first, so a value of the wrong type throws a ClassCastException before any handler runs.
 */
package digital.neobank.features.chargePackage;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

public final class ChargePackageEnterTransactionPinCallback implements CallbackTypes.ValueCallback {
    public final int selector;
    public final ChargePackageEnterTransactionPinFragment fragment;

    public ChargePackageEnterTransactionPinCallback(ChargePackageEnterTransactionPinFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // Callers must pass the numbers these cases expect, because shifting one sends the value
        // to another handler under another cast.
        switch (selector) {
            case 0: {
                GeneralServerError error = (GeneralServerError) value;
                return ChargePackageEnterTransactionPinFragment.onServerError(fragment, error);
            }
            case 1: {
                String request = (String) value;
                return ChargePackageEnterTransactionPinFragment.onWebUrlReceived(fragment, request);
            }
            case 2: {
                Failure failure = (Failure) value;
                return ChargePackageEnterTransactionPinFragment.onPurchaseFailed(fragment, failure);
            }
            case 3: {
                // Cases 3 to 5 keep the boxed Boolean, so a null reaches the handler instead of
                // throwing here.
                Boolean isSuccess = (Boolean) value;
                return ChargePackageEnterTransactionPinFragment.onBiometricToggled(fragment, isSuccess);
            }
            case 4: {
                Boolean isSuccess = (Boolean) value;
                return ChargePackageEnterTransactionPinFragment.onConfirmChanged(fragment, isSuccess);
            }
            case 5: {
                Boolean isSuccess = (Boolean) value;
                return ChargePackageEnterTransactionPinFragment.onConfirmResult(fragment, isSuccess);
            }
            // Selector 6 lands here, as do all numbers above 6 and all negative ones.
            default: {
                PurchaseChargePackageResponseDto responseDto = (PurchaseChargePackageResponseDto) value;
                return ChargePackageEnterTransactionPinFragment.onPurchaseSucceeded(fragment, responseDto);
            }
        }
    }
}
