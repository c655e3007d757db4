/*
 * Routes three callbacks of BrokerAsCollateralWageFragment through Kotlin's one-argument function
 * type, each bound to one fragment instance. The index picks the target, and the argument is cast
 * to the type that target takes: a BankAccount, a GetFundCollateralWageResponse or a
 * SubmitFundCollateralWageResponse.
 */
package digital.neobank.features.collatral.brokersAsCollatral;

import digital.neobank.core.util.BankAccount;

import kotlin.jvm.functions.Function1;

public final class BrokerAsCollateralWageCallback implements Function1 {
    public final BrokerAsCollateralWageFragment fragment;
    public final int index;

    public BrokerAsCollateralWageCallback(BrokerAsCollateralWageFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Indexes 0 and 1 select the first two targets, and any other value reaches
        // onSubmitResponse. An argument of the wrong type fails its cast with ClassCastException.
        switch (this.index) {
            case 0:
                return BrokerAsCollateralWageFragment.onBankAccountSelected(this.fragment, (BankAccount) obj);
            case 1:
                return BrokerAsCollateralWageFragment.onWageLoaded(this.fragment, (GetFundCollateralWageResponse) obj);
            default:
                return BrokerAsCollateralWageFragment.onSubmitResponse(this.fragment, (SubmitFundCollateralWageResponse) obj);
        }
    }
}
