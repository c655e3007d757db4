/*
 * Turns four one-argument handlers of the operator-selection fragment into ValueCallback instances
 * chosen by caseId. Id 0 passes a Failure, 1 a Boolean to onDismissDialog, 2 a List to
 * onOperatorsLoaded, and any other id a GeneralServerError. Each branch casts before calling, so a
 * value of the wrong type for the id throws ClassCastException.
 */
package digital.neobank.features.chargePackage;

import callbacks.ValueCallback;
import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

import java.util.List;

public final class OperatorFragmentCallback implements ValueCallback {
    public final int caseId;
    public final ChargePackageSelectOperatorFragment fragment;

    public OperatorFragmentCallback(ChargePackageSelectOperatorFragment fragment, int caseId) {
        super();
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.caseId) {
            case 0:
                return ChargePackageSelectOperatorFragment.onFailure(this.fragment, (Failure) value);
            case 1:
                return ChargePackageSelectOperatorFragment.onDismissDialog(this.fragment, (Boolean) value);
            case 2:
                return ChargePackageSelectOperatorFragment.onOperatorsLoaded(this.fragment, (List) value);
            default:
                return ChargePackageSelectOperatorFragment.onServerError(this.fragment, (GeneralServerError) value);
        }
    }
}
