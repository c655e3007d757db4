/*
 * Multiplexes eleven InternalTransactionFormFragment handlers behind one ValueCallback, so the
 * form can register typed callbacks without a class per event. The kind set at construction picks
 * the handler, and invoke casts the incoming value to that handler's parameter type and returns
 * the handler's result unchanged. A kind and argument type that do not match fail with
 * ClassCastException at the cast.
 */
package digital.neobank.features.mobileBankServices;

import CallbackTypes.ValueCallback;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.BankAccountDetilDto;
import digital.neobank.core.util.BankAccountVerifyfDto;
import digital.neobank.core.util.GeneralServerError;

import java.util.List;

public final class InternalTransactionCallback implements ValueCallback {
    // Selects which fragment callback this instance forwards to.
    public final int kind;
    public final InternalTransactionFormFragment fragment;

    public InternalTransactionCallback(InternalTransactionFormFragment internalTransactionFormFragment, int kind) {
        this.kind = kind;
        this.fragment = internalTransactionFormFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // kinds 0 and 4 and the default take a String; 3, 5 and 8 take unchecked Lists; 1 takes a
        // Failure, 2 a GeneralServerError, 6 a Boolean, 7 a BankAccountDetilDto and 9 a
        // BankAccountVerifyfDto. The default covers every kind from 10 up and every negative kind.
        switch (this.kind) {
            case 0:
                return InternalTransactionFormFragment.forwardDestinationHint(this.fragment, (String) obj);
            case 1:
                return InternalTransactionFormFragment.forwardFailure(this.fragment, (Failure) obj);
            case 2:
                return InternalTransactionFormFragment.forwardServerError(this.fragment, (GeneralServerError) obj);
            case 3:
                return InternalTransactionFormFragment.forwardFavoriteList(this.fragment, (List) obj);
            case 4:
                return InternalTransactionFormFragment.forwardDestinationChange(this.fragment, (String) obj);
            case 5:
                return InternalTransactionFormFragment.forwardBankList(this.fragment, (List) obj);
            case 6:
                return InternalTransactionFormFragment.forwardSubmitState(this.fragment, (Boolean) obj);
            case 7:
                return InternalTransactionFormFragment.forwardDetailResult(this.fragment, (BankAccountDetilDto) obj);
            case 8:
                return InternalTransactionFormFragment.forwardFavoriteBinding(this.fragment, (List) obj);
            case 9:
                return InternalTransactionFormFragment.forwardVerifyResult(this.fragment, (BankAccountVerifyfDto) obj);
            default:
                return InternalTransactionFormFragment.forwardCardError(this.fragment, (String) obj);
        }
    }
}
