/*
 * Carries the one required boolean argument, isGuarantorRequired, to the amount-selection detail
 * screen, holding it in a map keyed by the argument name. fromBundle or fromSavedStateHandle fill
 * the map and throw IllegalArgumentException when the key is absent, so every instance they return
 * holds the value. toBundle and toSavedStateHandle write it back under the same key, and equals,
 * hashCode and toString all read it through the getter.
 */
package digital.neobank.features.loans.installmentLoan;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class InstallmentLoanAmountSelectionDetailFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to boxed value. The key string used here must match the one the
     * conversion methods read and write, or a round trip loses the value.
     */
    private final HashMap arguments = new HashMap();

    private InstallmentLoanAmountSelectionDetailFragmentArgs() {
    }

    private InstallmentLoanAmountSelectionDetailFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    /**
     * Reads the flag with getBoolean only after the helper confirms the key. No default applies,
     * so a bundle built without the key fails here rather than later in the getter.
     */
    public static InstallmentLoanAmountSelectionDetailFragmentArgs fromBundle(Bundle bundle) {
        InstallmentLoanAmountSelectionDetailFragmentArgs __result = new InstallmentLoanAmountSelectionDetailFragmentArgs();
        if (CoreUiHelpers.hasBundleKey(InstallmentLoanAmountSelectionDetailFragmentArgs.class,
                bundle, "isGuarantorRequired")) {
            boolean isGuarantorRequired;
            isGuarantorRequired = bundle.getBoolean("isGuarantorRequired");
            __result.arguments.put("isGuarantorRequired", isGuarantorRequired);
        } else {
            throw new IllegalArgumentException("Required argument \"isGuarantorRequired\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public static InstallmentLoanAmountSelectionDetailFragmentArgs fromSavedStateHandle(
            SavedStateHandle savedStateHandle) {
        InstallmentLoanAmountSelectionDetailFragmentArgs __result = new InstallmentLoanAmountSelectionDetailFragmentArgs();
        if (savedStateHandle.contains("isGuarantorRequired")) {
            // Unboxes the stored Boolean. The key check above only proves the key is present; the
            // cast still requires the stored object to be a Boolean.
            boolean isGuarantorRequired = (Boolean) savedStateHandle.get("isGuarantorRequired");
            __result.arguments.put("isGuarantorRequired", isGuarantorRequired);
        } else {
            throw new IllegalArgumentException("Required argument \"isGuarantorRequired\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public boolean getIsGuarantorRequired() {
        // Unboxes the map entry. It relies on the factories having stored the key, which they do
        // whenever they return an instance.
        return (boolean) arguments.get("isGuarantorRequired");
    }

    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // The presence check leaves an empty bundle when the map lacks the key. For instances
        // built by the factories, the key is always present.
        if (arguments.containsKey("isGuarantorRequired")) {
            boolean isGuarantorRequired = (boolean) arguments.get("isGuarantorRequired");
            __result.putBoolean("isGuarantorRequired", isGuarantorRequired);
        }
        return __result;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("isGuarantorRequired")) {
            boolean isGuarantorRequired = (boolean) arguments.get("isGuarantorRequired");
            __result.set("isGuarantorRequired", isGuarantorRequired);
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
        InstallmentLoanAmountSelectionDetailFragmentArgs that = (InstallmentLoanAmountSelectionDetailFragmentArgs) object;
        if (arguments.containsKey("isGuarantorRequired") != that.arguments.containsKey("isGuarantorRequired")) {
            return false;
        }
        if (getIsGuarantorRequired() != that.getIsGuarantorRequired()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starts from 1 and mixes in the flag as 1 or 0, so true gives 31 * 1 + 1 = 32 and false
        // gives 31. Equal instances therefore share a hash.
        result = 31 * result + (getIsGuarantorRequired() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "InstallmentLoanAmountSelectionDetailFragmentArgs{"
                + "isGuarantorRequired=" + getIsGuarantorRequired()
                + "}";
    }
}
