/*
 * Adapts a one-argument callback to the static handlers of CarServiceTransactionPinFragment. The
 * number given at construction selects which handler receives the value, and the value is cast to
 * that handler's parameter type. Each instance keeps the fragment it forwards to, so one class
 * serves failures, server errors, and boolean and string results.
 */
package digital.neobank.features.carServices.payment;

import callbacks.ValueCallback;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

public final class CarServiceTransactionPinFragmentFunction implements ValueCallback {
    public final int switching_field;
    public final CarServiceTransactionPinFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        // Numbers 0 to 3 pick a named handler; any other number, not only 4, falls through to
        // handleBooleanResult. A value of the wrong type for the chosen case throws
        // ClassCastException.
        switch (this.switching_field) {
            case 0:
                return CarServiceTransactionPinFragment.handleFailure(this.fragment, (Failure) obj);
            case 1:
                return CarServiceTransactionPinFragment.handleServerError(this.fragment, (GeneralServerError) obj);
            case 2:
                return CarServiceTransactionPinFragment.handleBooleanState(this.fragment, (Boolean) obj);
            case 3:
                return CarServiceTransactionPinFragment.handleTextResult(this.fragment, (String) obj);
            default:
                return CarServiceTransactionPinFragment.handleBooleanResult(this.fragment, (Boolean) obj);
        }
    }

    public CarServiceTransactionPinFragmentFunction(CarServiceTransactionPinFragment carServiceTransactionPinFragment, int i) {
        this.switching_field = i;
        this.fragment = carServiceTransactionPinFragment;
    }
}
