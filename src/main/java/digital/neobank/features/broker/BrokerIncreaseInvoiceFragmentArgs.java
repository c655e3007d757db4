/*
 * Carries the required "id" argument of the invoice screen as a String, reads it from a Bundle or
 * SavedStateHandle, and writes it back to either form. Unlike fundDto in the increase-fund
 * arguments, the id is only checked for presence: a stored null is accepted, kept, and returned by
 * getId.
 */
package digital.neobank.features.broker;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class BrokerIncreaseInvoiceFragmentArgs implements NavArgs {
    /**
     * Holds only the "id" entry, whose value may be null.
     */
    private final HashMap arguments;

    public static BrokerIncreaseInvoiceFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        BrokerIncreaseInvoiceFragmentArgs brokerIncreaseInvoiceFragmentArgs = new BrokerIncreaseInvoiceFragmentArgs();
        // Only a missing key is rejected; no null check follows.
        if (!savedStateHandle.contains("id")) {
            throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
        }
        String str = (String) savedStateHandle.get("id");
        brokerIncreaseInvoiceFragmentArgs.arguments.put("id", str);
        return brokerIncreaseInvoiceFragmentArgs;
    }

    public static BrokerIncreaseInvoiceFragmentArgs fromBundle(Bundle bundle) {
        BrokerIncreaseInvoiceFragmentArgs brokerIncreaseInvoiceFragmentArgs = new BrokerIncreaseInvoiceFragmentArgs();
        if (!CoreUiHelpers.hasBundleKey(BrokerIncreaseInvoiceFragmentArgs.class, bundle, "id")) {
            throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
        }
        // getString returns null rather than throwing when the key holds another type, so a
        // wrongly typed value reaches the map as null.
        String string = bundle.getString("id");
        brokerIncreaseInvoiceFragmentArgs.arguments.put("id", string);
        return brokerIncreaseInvoiceFragmentArgs;
    }

    public String getId() {
        return (String) this.arguments.get("id");
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // The key is written even when its value is null, so a null id survives the round trip.
        if (this.arguments.containsKey("id")) {
            bundle.putString("id", (String) this.arguments.get("id"));
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("id")) {
            savedStateHandle.set("id", (String) this.arguments.get("id"));
        }
        return savedStateHandle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BrokerIncreaseInvoiceFragmentArgs brokerIncreaseInvoiceFragmentArgs = (BrokerIncreaseInvoiceFragmentArgs) obj;
        // Equal when both have or both lack the key and the ids are equal or both null.
        if (this.arguments.containsKey("id") != brokerIncreaseInvoiceFragmentArgs.arguments.containsKey("id")) {
            return false;
        }
        return getId() == null ? brokerIncreaseInvoiceFragmentArgs.getId() == null : getId().equals(brokerIncreaseInvoiceFragmentArgs.getId());
    }

    @Override
    public int hashCode() {
        // Worked: id "A" (hash 65) gives 31 + 65 = 96, and a null id gives 31.
        return 31 + (getId() != null ? getId().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "BrokerIncreaseInvoiceFragmentArgs{id=" + getId() + "}";
    }

    /**
     * putAll copies the entries, so the passed map stays independent of this instance.
     */
    private BrokerIncreaseInvoiceFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    private BrokerIncreaseInvoiceFragmentArgs() {
        this.arguments = new HashMap();
    }
}
