/*
 * Holds the navigation arguments for the car-service transaction invoice screen, which carry a
 * single required string under the key "id". The two static factories rebuild an instance from a
 * SavedStateHandle or a Bundle, and toBundle and toSavedStateHandle write it back out. Both
 * factories reject a missing key and a null value with IllegalArgumentException, so an instance
 * they return always holds a non-null id. equals and hashCode look only at that id, so two
 * instances built from the same id compare equal.
 */
package digital.neobank.features.carServices.transactions;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class CarServicesTransactionInvoiceFragmentArgs implements NavArgs
{
    /**
     * Backing map keyed by argument name; the only key used here is "id", and its value is a
     * String.
     */
    private final HashMap arguments;
    
    private CarServicesTransactionInvoiceFragmentArgs() {
        this.arguments = new HashMap();
    }
    
    private CarServicesTransactionInvoiceFragmentArgs(final HashMap hashMap) {
        (this.arguments = new HashMap()).putAll(hashMap);
    }
    
    /**
     * The key is checked first so a missing argument and an explicit null get different exception
     * messages.
     */
    public static CarServicesTransactionInvoiceFragmentArgs fromSavedStateHandle(final SavedStateHandle savedStateHandle) {
        final CarServicesTransactionInvoiceFragmentArgs carServicesTransactionInvoiceFragmentArgs = new CarServicesTransactionInvoiceFragmentArgs();
        if (savedStateHandle.contains("id")) {
            final String s = (String)savedStateHandle.get("id");
            if (s != null) {
                carServicesTransactionInvoiceFragmentArgs.arguments.put("id", s);
                return carServicesTransactionInvoiceFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
        }
        else {
            throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
        }
    }
    
    /**
     * CoreUiHelpers.hasBundleKey decides presence; a key that is present but maps to null is then
     * rejected by the null check below.
     */
    public static CarServicesTransactionInvoiceFragmentArgs fromBundle(final Bundle bundle) {
        final CarServicesTransactionInvoiceFragmentArgs carServicesTransactionInvoiceFragmentArgs = new CarServicesTransactionInvoiceFragmentArgs();
        if (CoreUiHelpers.hasBundleKey(CarServicesTransactionInvoiceFragmentArgs.class, bundle, "id")) {
            final String string = bundle.getString("id");
            if (string != null) {
                carServicesTransactionInvoiceFragmentArgs.arguments.put("id", string);
                return carServicesTransactionInvoiceFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
        }
        else {
            throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
        }
    }
    
    /**
     * Returns null only if the map has no "id" entry, which the factories never allow.
     */
    public String getId() {
        return (String)this.arguments.get("id");
    }
    
    /**
     * The id is written under the same "id" key that fromBundle reads, so
     * fromBundle(args.toBundle()) gives back an equal instance.
     */
    public Bundle toBundle() {
        final Bundle bundle = new Bundle();
        if (this.arguments.containsKey("id")) {
            bundle.putString("id", (String)this.arguments.get("id"));
        }
        return bundle;
    }
    
    public SavedStateHandle toSavedStateHandle() {
        final SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("id")) {
            savedStateHandle.set("id", (String)this.arguments.get("id"));
        }
        return savedStateHandle;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final CarServicesTransactionInvoiceFragmentArgs carServicesTransactionInvoiceFragmentArgs = (CarServicesTransactionInvoiceFragmentArgs)o;
        // Presence is compared before the values so that an absent id and an absent id match,
        // while an absent id never matches a present one.
        if (this.arguments.containsKey("id") != carServicesTransactionInvoiceFragmentArgs.arguments.containsKey("id")) {
            return false;
        }
        if (this.getId() != null) {
            if (this.getId().equals(carServicesTransactionInvoiceFragmentArgs.getId())) {
                return true;
            }
        }
        else if (carServicesTransactionInvoiceFragmentArgs.getId() == null) {
            return true;
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        int hashCode;
        if (this.getId() != null) {
            hashCode = this.getId().hashCode();
        }
        else {
            hashCode = 0;
        }
        // For a null id this gives 31, and for any other id it gives 31 plus the string's hash,
        // which keeps it consistent with equals.
        return 31 + hashCode;
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("CarServicesTransactionInvoiceFragmentArgs{id=");
        sb.append(this.getId());
        sb.append("}");
        return sb.toString();
    }
}
