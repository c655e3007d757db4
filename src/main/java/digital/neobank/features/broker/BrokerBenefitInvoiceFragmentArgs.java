/*
 * Reads the invoice screen's fund action out of a navigation Bundle; fromBundle refuses a Bundle
 * without the item key, and getItem returns whatever was read.
 */
package digital.neobank.features.broker;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/** The profit invoice's argument: the customer's fund action it shows (as a Parcelable under "item"). */
public class BrokerBenefitInvoiceFragmentArgs implements NavArgs {
    private final CustomerFundActionsItem item;

    private BrokerBenefitInvoiceFragmentArgs(CustomerFundActionsItem item) {
        this.item = item;
    }

    @NonNull
    public static BrokerBenefitInvoiceFragmentArgs fromBundle(@NonNull Bundle bundle) {
        // The class loader is set before the Parcelable is read, so the bundle can rebuild a
        // CustomerFundActionsItem.
        bundle.setClassLoader(BrokerBenefitInvoiceFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("item")) {
            throw new IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue");
        }
        // A key that is present with a null value passes the check and yields a null item.
        return new BrokerBenefitInvoiceFragmentArgs((CustomerFundActionsItem) bundle.getParcelable("item"));
    }

    public CustomerFundActionsItem getItem() {
        return item;
    }
}
