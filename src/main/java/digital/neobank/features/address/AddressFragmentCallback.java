/*
 * Adapts AddressFragment's static result handlers to Kotlin's one-argument function type. The type
 * fixed at construction picks which handler gets the result object, and that handler's return
 * value is passed back unchanged.
 */
package digital.neobank.features.address;

import digital.neobank.features.accountTransactionReportExport.GetTransactionReportResponse;
import digital.neobank.features.myCards.NewCardSetDeliveryAddressResponse;
import digital.neobank.features.openAccount.UpdateOpenAccountResponse;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class AddressFragmentCallback implements Function1 {

    public final int type;
    public final AddressFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        int i  = type;
        AddressFragment addressFragment = fragment;
        // Types 0 to 2 return from their own case; any other value leaves the switch and goes to
        // the open-account handler, so its argument must be an UpdateOpenAccountResponse or the
        // cast throws.
        switch (i) {
            case 0: {
                return AddressFragment.onWorkspaceAddressesLoaded(addressFragment, (List) obj);
            }
            case 1: {
                return AddressFragment.onReportWageResponse(addressFragment, (GetTransactionReportResponse)obj);
            }
            case 2: {
                return AddressFragment.onCardDeliveryAddressResponse(addressFragment, (NewCardSetDeliveryAddressResponse)obj);
            }
        }
        return AddressFragment.onOpenAccountUpdated(addressFragment, (UpdateOpenAccountResponse)obj);
    }

    public AddressFragmentCallback(AddressFragment addressFragment, int i) {
        this.type = i;
        this.fragment = addressFragment;
    }
}
