/*
 * Holds the one required navigation argument of the guarantor result screen, a String named
 * remainingChance, and converts it between a Bundle, a SavedStateHandle and typed access. Either
 * factory fills the map and throws when the key is absent. After that, getRemainingChance reads
 * the value, and toBundle or toSavedStateHandle write it back out under the same name.
 */
package digital.neobank.features.loans.installmentLoan;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class InstallmentLoanGuarantorResultFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to value. Both constructors are private, so the two factories are
     * the only public way to build an instance, and both require the key.
     */
    private final HashMap arguments = new HashMap();

    private InstallmentLoanGuarantorResultFragmentArgs() {
    }

    private InstallmentLoanGuarantorResultFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static InstallmentLoanGuarantorResultFragmentArgs fromBundle(@NonNull Bundle bundle) {
        InstallmentLoanGuarantorResultFragmentArgs __result = new InstallmentLoanGuarantorResultFragmentArgs();
        // When this check fails the method throws IllegalArgumentException rather than falling
        // back to a default.
        if (CoreUiHelpers.hasBundleKey(InstallmentLoanGuarantorResultFragmentArgs.class, bundle,
                "remainingChance")) {
            String remainingChance;
            remainingChance = bundle.getString("remainingChance");
            __result.arguments.put("remainingChance", remainingChance);
        } else {
            throw new IllegalArgumentException("Required argument \"remainingChance\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static InstallmentLoanGuarantorResultFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        InstallmentLoanGuarantorResultFragmentArgs __result = new InstallmentLoanGuarantorResultFragmentArgs();
        // The value found under the key is not checked for null, and a non-String value throws
        // ClassCastException at the cast.
        if (savedStateHandle.contains("remainingChance")) {
            String remainingChance;
            remainingChance = (String) savedStateHandle.get("remainingChance");
            __result.arguments.put("remainingChance", remainingChance);
        } else {
            throw new IllegalArgumentException("Required argument \"remainingChance\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRemainingChance() {
        return (String) arguments.get("remainingChance");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // The string is copied only when its key is in the map, and a null value is copied as
        // null.
        if (arguments.containsKey("remainingChance")) {
            String remainingChance = (String) arguments.get("remainingChance");
            __result.putString("remainingChance", remainingChance);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("remainingChance")) {
            String remainingChance = (String) arguments.get("remainingChance");
            // Writes through set, so the result can seed a new handle that fromSavedStateHandle
            // reads back under the same key.
            __result.set("remainingChance", remainingChance);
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
        InstallmentLoanGuarantorResultFragmentArgs that = (InstallmentLoanGuarantorResultFragmentArgs) object;
        if (arguments.containsKey("remainingChance") != that.arguments.containsKey("remainingChance")) {
            return false;
        }
        // Instances are equal when they agree on key presence and hold equal strings, with two
        // nulls counting as equal.
        return getRemainingChance() == null ? that.getRemainingChance() == null : getRemainingChance().equals(that.getRemainingChance());
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starts at 1 and applies one 31 step: a null value gives 31, and a string with hash h
        // gives 31 + h.
        result = 31 * result + (getRemainingChance() != null ? getRemainingChance().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "InstallmentLoanGuarantorResultFragmentArgs{"
                + "remainingChance=" + getRemainingChance()
                + "}";
    }
}
