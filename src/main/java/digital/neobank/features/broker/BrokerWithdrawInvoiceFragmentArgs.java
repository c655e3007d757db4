/*
 * Reads the withdrawal invoice's request id out of a navigation Bundle. fromBundle checks that the
 * key is there, then wraps the value, and getId hands it to the screen.
 */
package digital.neobank.features.broker;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/** The withdrawal invoice's argument (the request's id), as BrokerFragmentDirections2's withdrawInvoiceAction puts it. */
public class BrokerWithdrawInvoiceFragmentArgs implements NavArgs {
    private final String id;

    private BrokerWithdrawInvoiceFragmentArgs(String id) {
        this.id = id;
    }

    @NonNull
    public static BrokerWithdrawInvoiceFragmentArgs fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(BrokerWithdrawInvoiceFragmentArgs.class.getClassLoader());
        // A bundle without "id" fails here. A key that is present but holds null still passes and
        // gives a null id.
        if (!bundle.containsKey("id")) {
            throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
        }
        return new BrokerWithdrawInvoiceFragmentArgs(bundle.getString("id"));
    }

    public String getId() {
        return id;
    }
}
