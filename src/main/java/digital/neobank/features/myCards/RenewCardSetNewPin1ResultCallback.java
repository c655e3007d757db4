/*
 * Routes a single value callback to one of seven RenewCardSetNewPin1Fragment handlers, chosen by
 * classId. Five of them take a String (the new-pin, repeat-pin, CVV2, expiry-month and expiry-year
 * handlers), one takes a GeneralServerError and one a Failure.
 */
package digital.neobank.features.myCards;

import callbacks.ValueCallback;
import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

public final class RenewCardSetNewPin1ResultCallback implements ValueCallback {

    public final int classId;
    public final RenewCardSetNewPin1Fragment fragment;

    public RenewCardSetNewPin1ResultCallback(RenewCardSetNewPin1Fragment renewCardSetNewPin1Fragment, int i) {
        this.classId = i;
        this.fragment = renewCardSetNewPin1Fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cases 1 and 2 carry error objects rather than text, so a caller must pass the matching
        // type or the cast throws ClassCastException.
        switch (this.classId) {
            case 0:
                return RenewCardSetNewPin1Fragment.onRepeatPinChanged$lambda$3(this.fragment, (String) obj);
            case 1:
                return RenewCardSetNewPin1Fragment.handleServerError$lambda$6(this.fragment, (GeneralServerError) obj);
            case 2:
                return RenewCardSetNewPin1Fragment.handleFailure$lambda$7(this.fragment, (Failure) obj);
            case 3:
                return RenewCardSetNewPin1Fragment.onCvv2Changed$lambda$19(this.fragment, (String) obj);
            case 4:
                return RenewCardSetNewPin1Fragment.onExpMonthChangedStatic$lambda$21(this.fragment, (String) obj);
            case 5:
                return RenewCardSetNewPin1Fragment.onExpYearChanged$lambda$20(this.fragment, (String) obj);
            // Every classId outside 0 to 5 reaches the new-pin handler.
            default:
                return RenewCardSetNewPin1Fragment.onNewPinChanged$lambda$3(this.fragment, (String) obj);
        }
    }
}
