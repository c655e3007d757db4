/*
 * Single ValueCallback class that stands in for several unrelated result handlers across features.
 * It captures an owner, a boolean and one value at construction, and invoke passes those, together
 * with the delivered result, to a static handler chosen by type. Two constructors take the type
 * from the caller, and two fix it: to 4 for the phone verification fragment and to 1 for the
 * operator fragment. Each branch casts owner, value and result to the types its handler expects,
 * so a mismatched combination fails with ClassCastException at invoke time, not at construction.
 */
package digital.neobank.features.cardToCard;

import callback.ValueCallback;

import digital.neobank.core.base.BaseViewModel;
import digital.neobank.core.util.CardToCardTransferResultDto;
import digital.neobank.features.bankCardPayment.BankCardPaymentViewModel;
import digital.neobank.features.chargePackage.ChargePackageSelectOperatorFragment;
import digital.neobank.features.chargePackage.ChargePackageViewModel;
import digital.neobank.features.chargePackage.RemoveSavedNumbersJob;
import digital.neobank.features.internetPackage.GeneralStatus;
import digital.neobank.features.internetPackage.SavedNumberResponse;
import digital.neobank.features.openAccount.NationalCardBackUpload;
import digital.neobank.features.openAccount.OpenAccountViewModel;
import digital.neobank.features.openAccount.UpdateUserDocumentResponse;
import digital.neobank.features.register.SignUpTrustedDeviceVerifyPhoneNumberFragment;
import digital.neobank.features.standingOrder.LoadBanksContinuation;
import digital.neobank.features.standingOrder.StandingOrderViewModel;

import java.util.List;

public final class CardToCardCallback implements ValueCallback {
    // Selects which handler invoke forwards to
    public final int type;
    public final boolean flag;
    /**
     * Strong reference to the view model or fragment the result is routed to; it stays reachable
     * for as long as this callback is.
     */
    public final Object owner;
    /**
     * Extra value captured at construction. It is a String in branches 0 to 4, but the default
     * branch casts it to List, so a non-null String stored by the first constructor would make
     * that branch throw.
     */
    public final Object param_value;

    public CardToCardCallback(BaseViewModel baseViewModel, boolean flag, String value, int type) {
        this.type = type;
        this.owner = baseViewModel;
        this.flag = flag;
        this.param_value = value;
    }

    public CardToCardCallback(BankCardPaymentViewModel bankCardPaymentViewModel, Object value, boolean flag, int type) {
        this.type = type;
        this.owner = bankCardPaymentViewModel;
        this.param_value = value;
        this.flag = flag;
    }

    public CardToCardCallback(String value, SignUpTrustedDeviceVerifyPhoneNumberFragment signUpTrustedDeviceVerifyPhoneNumberFragment, boolean flag) {
        this.type = 4;
        this.param_value = value;
        this.owner = signUpTrustedDeviceVerifyPhoneNumberFragment;
        this.flag = flag;
    }

    public CardToCardCallback(boolean flag, ChargePackageSelectOperatorFragment chargePackageSelectOperatorFragment, String value) {
        this.type = 1;
        this.flag = flag;
        this.owner = chargePackageSelectOperatorFragment;
        this.param_value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        switch ( this.type )
        {
            case 0:
                return TransferCardCoroutine.handleTransferResult( (CardToCardViewModel) this.owner, this.flag, (String) this.param_value, (CardToCardTransferResultDto) obj );
            case 1:
                return ChargePackageSelectOperatorFragment.onSavedNumberResponse( this.flag, (ChargePackageSelectOperatorFragment) this.owner, (String) this.param_value, (SavedNumberResponse) obj );
            case 2:
                return RemoveSavedNumbersJob.onStatusResult( (ChargePackageViewModel) this.owner, this.flag, (String) this.param_value, (GeneralStatus) obj );
            case 3:
                return NationalCardBackUpload.onSuccess( (OpenAccountViewModel) this.owner, (String) this.param_value, this.flag, (UpdateUserDocumentResponse) obj );
            case 4:
                // The result is unboxed from Boolean here, so a null result throws
                // NullPointerException.
                return SignUpTrustedDeviceVerifyPhoneNumberFragment.onVerifyResult( (String) this.param_value, (SignUpTrustedDeviceVerifyPhoneNumberFragment) this.owner, this.flag, ( (Boolean) obj ).booleanValue() );
            default:
                // Any type other than 0 to 4 lands here, with owner expected to be a
                // StandingOrderViewModel and both value and result expected to be Lists.
                return LoadBanksContinuation.successHandler( (StandingOrderViewModel) this.owner, (List) this.param_value, this.flag, (List) obj );
        }
    }
}
