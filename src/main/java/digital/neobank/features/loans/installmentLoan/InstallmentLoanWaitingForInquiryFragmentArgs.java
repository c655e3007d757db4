/*
 * Holds the one required long argument, destination, for the waiting-for-inquiry screen in a map
 * keyed by name. The two factories read it from a Bundle or a SavedStateHandle and throw
 * IllegalArgumentException when it is missing, so the instances they return always carry it. The
 * to-methods write it back under the same key, and equals, hashCode and toString read it through
 * getDestination.
 */
package digital.neobank.features.loans.installmentLoan;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class InstallmentLoanWaitingForInquiryFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private InstallmentLoanWaitingForInquiryFragmentArgs() {
    }

    private InstallmentLoanWaitingForInquiryFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    public static InstallmentLoanWaitingForInquiryFragmentArgs fromBundle(Bundle bundle) {
        InstallmentLoanWaitingForInquiryFragmentArgs __result = new InstallmentLoanWaitingForInquiryFragmentArgs();
        if (CoreUiHelpers.hasBundleKey(InstallmentLoanWaitingForInquiryFragmentArgs.class,
                bundle, "destination")) {
            long destination;
            // getLong is called only after the presence check, so its zero fallback for a missing
            // key never becomes the stored value.
            destination = bundle.getLong("destination");
            __result.arguments.put("destination", destination);
        } else {
            throw new IllegalArgumentException("Required argument \"destination\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public static InstallmentLoanWaitingForInquiryFragmentArgs fromSavedStateHandle(
            SavedStateHandle savedStateHandle) {
        InstallmentLoanWaitingForInquiryFragmentArgs __result = new InstallmentLoanWaitingForInquiryFragmentArgs();
        if (savedStateHandle.contains("destination")) {
            // Casts to Long before unboxing, so the handle must hold a Long under this key; an
            // Integer stored there would fail the cast.
            long destination = (Long) savedStateHandle.get("destination");
            __result.arguments.put("destination", destination);
        } else {
            throw new IllegalArgumentException("Required argument \"destination\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public long getDestination() {
        // Unboxes the Long that a factory stored under this key.
        return (long) arguments.get("destination");
    }

    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Skipped only for a map without the key, which the factories never return.
        if (arguments.containsKey("destination")) {
            long destination = (long) arguments.get("destination");
            __result.putLong("destination", destination);
        }
        return __result;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("destination")) {
            long destination = (long) arguments.get("destination");
            __result.set("destination", destination);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        InstallmentLoanWaitingForInquiryFragmentArgs that = (InstallmentLoanWaitingForInquiryFragmentArgs) object;
        // Presence must match before the values are compared.
        if (arguments.containsKey("destination") != that.arguments.containsKey("destination")) {
            return false;
        }
        if (getDestination() != that.getDestination()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Folds the 64-bit value into 32 bits by XOR-ing its high and low halves. Destination 5
        // gives 5, so the result is 31 + 5 = 36; destination 4294967296 (2^32) gives 1, so the
        // result is 32.
        result = 31 * result + (int) (getDestination() ^ (getDestination() >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "InstallmentLoanWaitingForInquiryFragmentArgs{"
                + "destination=" + getDestination()
                + "}";
    }
}
