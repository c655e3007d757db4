/*
 * Routes one value to one of four main-screen handlers, chosen by the index given at construction.
 * The value is cast to that handler's type: a Boolean flag, a version-check result, a list of
 * direct debit types, or auto-payment service data.
 */
package digital.neobank.features.directDebit;

import digital.neobank.features.splash.CheckVersionDto;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DirectDebitMainCallback implements Function1 {
    public final /* synthetic */ int index;
    public final /* synthetic */ DirectDebitMainFragment fragment;

    public /* synthetic */ DirectDebitMainCallback(DirectDebitMainFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any index other than 0 to 2 takes the auto-payment case.
        switch (this.index) {
            case 0:
                return DirectDebitMainFragment.onBooleanChanged(this.fragment, (Boolean) obj);
            case 1:
                return DirectDebitMainFragment.onVersionChecked(this.fragment, (CheckVersionDto) obj);
            case 2:
                // The value is cast to a raw List, so its element type is not checked here.
                return DirectDebitMainFragment.pushDirectDebitTypes(this.fragment, (List) obj);
            default:
                return DirectDebitMainFragment.onAutoPaymentServices(this.fragment, (AutoPaymentServices) obj);
        }
    }
}
