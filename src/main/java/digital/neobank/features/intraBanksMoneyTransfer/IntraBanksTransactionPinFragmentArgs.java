/*
 * Holds the one required argument of the PIN screen, the saveDestinationSheba flag, and converts
 * it between a Bundle, a SavedStateHandle and this object. fromBundle and fromSavedState throw
 * IllegalArgumentException when the flag is absent, so every instance they return holds it.
 * toBundle and toSavedState write the flag back under the same key, so a round trip gives an equal
 * object. The key matches the one set by IntraBanksSummeryFragmentDirections.ActionToPinFragment.
 */
package digital.neobank.features.intraBanksMoneyTransfer;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class IntraBanksTransactionPinFragmentArgs implements NavArgs {
    /**
     * Maps argument name to boxed value; a key is present only if the argument was supplied.
     */
    private final HashMap values = new HashMap();

    private IntraBanksTransactionPinFragmentArgs() {
    }

    private IntraBanksTransactionPinFragmentArgs(HashMap hashMap) {
        this.values.putAll(hashMap);
    }

    public static IntraBanksTransactionPinFragmentArgs fromBundle(Bundle bundle) {
        IntraBanksTransactionPinFragmentArgs intraBanksTransactionPinFragmentArgs = new IntraBanksTransactionPinFragmentArgs();
        // The flag has no default value, so a bundle without the key is rejected rather than read
        // as false.
        if (CoreUiHelpers.hasBundleKey(IntraBanksTransactionPinFragmentArgs.class, bundle, "saveDestinationSheba")) {
            boolean z = bundle.getBoolean("saveDestinationSheba");
            intraBanksTransactionPinFragmentArgs.values.put("saveDestinationSheba", Boolean.valueOf(z));
            return intraBanksTransactionPinFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"saveDestinationSheba\" is missing and does not have an android:defaultValue");
    }

    public static IntraBanksTransactionPinFragmentArgs fromSavedState(SavedStateHandle savedStateHandle) {
        IntraBanksTransactionPinFragmentArgs intraBanksTransactionPinFragmentArgs = new IntraBanksTransactionPinFragmentArgs();
        if (savedStateHandle.contains("saveDestinationSheba")) {
            // The stored object is unboxed directly: a value that is not a Boolean throws
            // ClassCastException, and a null one throws NullPointerException.
            boolean booleanValue = ((Boolean) savedStateHandle.get("saveDestinationSheba")).booleanValue();
            intraBanksTransactionPinFragmentArgs.values.put("saveDestinationSheba", Boolean.valueOf(booleanValue));
            return intraBanksTransactionPinFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"saveDestinationSheba\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        IntraBanksTransactionPinFragmentArgs intraBanksTransactionPinFragmentArgs = (IntraBanksTransactionPinFragmentArgs) obj;
        // Equality needs the same key presence and the same flag value.
        return this.values.containsKey("saveDestinationSheba") == intraBanksTransactionPinFragmentArgs.values.containsKey("saveDestinationSheba") && getSaveDestinationSheba() == intraBanksTransactionPinFragmentArgs.getSaveDestinationSheba();
    }

    public boolean getSaveDestinationSheba() {
        // Unboxes without a presence check and relies on the key being set, which both factories
        // guarantee.
        return ((Boolean) this.values.get("saveDestinationSheba")).booleanValue();
    }

    @Override
    public int hashCode() {
        // Worked example: true gives 31 + 1 = 32, and false gives 31.
        return 31 + (getSaveDestinationSheba() ? 1 : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.values.containsKey("saveDestinationSheba")) {
            bundle.putBoolean("saveDestinationSheba", ((Boolean) this.values.get("saveDestinationSheba")).booleanValue());
        }
        return bundle;
    }

    public SavedStateHandle toSavedState() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.values.containsKey("saveDestinationSheba")) {
            boolean booleanValue = ((Boolean) this.values.get("saveDestinationSheba")).booleanValue();
            savedStateHandle.set("saveDestinationSheba", Boolean.valueOf(booleanValue));
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("IntraBanksTransactionPinFragmentArgs{saveDestinationSheba=");
        sb.append(getSaveDestinationSheba());
        sb.append("}");
        return sb.toString();
    }
}
