/*
 * Reads and writes the single errorMessage argument of the rejected-inquiry screen as AndroidX
 * Navigation NavArgs. fromBundle and fromSavedStateHandle each build an instance through the
 * private no-arg constructor and fill its value map. Both throw IllegalArgumentException when the
 * key is absent or maps to null. toBundle and toSavedStateHandle copy the map back out under the
 * same key, which must match the key that ActionToRejectedFragment writes.
 */
package digital.neobank.features.loans.installmentLoan;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import digital.neobank.core.util.CoreUiHelpers;

public class InstallmentLoanInquiryRejectedFragmentArgs implements NavArgs {
    /**
     * Map from argument name to value; after either factory succeeds it holds a non-null
     * errorMessage.
     */
    private final HashMap values = new HashMap();

    private InstallmentLoanInquiryRejectedFragmentArgs() {
    }

    /**
     * Copies the given map's entries, so later changes to that map do not reach this instance.
     */
    private InstallmentLoanInquiryRejectedFragmentArgs(@NonNull HashMap argumentsMap) {
        this.values.putAll(argumentsMap);
    }

    @NonNull
    public static InstallmentLoanInquiryRejectedFragmentArgs fromBundle(@NonNull Bundle bundle) {
        InstallmentLoanInquiryRejectedFragmentArgs __result = new InstallmentLoanInquiryRejectedFragmentArgs();
        // Key presence is tested through CoreUiHelpers.hasBundleKey. A missing key throws in the
        // else branch. A present key whose value is null or not a String makes getString return
        // null, which also throws.
        if (CoreUiHelpers.hasBundleKey(InstallmentLoanInquiryRejectedFragmentArgs.class, bundle, "errorMessage")) {
            String errorMessage;
            errorMessage = bundle.getString("errorMessage");
            if (errorMessage == null) {
                throw new IllegalArgumentException("Argument \"errorMessage\" is marked as non-null but was passed a null value.");
            } else {
                __result.values.put("errorMessage", errorMessage);
                return __result;
            }
        } else {
            throw new IllegalArgumentException("Required argument \"errorMessage\" is missing and"
                    + " does not have an android:defaultValue");
        }
    }

    @NonNull
    public static InstallmentLoanInquiryRejectedFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        InstallmentLoanInquiryRejectedFragmentArgs __result = new InstallmentLoanInquiryRejectedFragmentArgs();
        String errorMessage;
        if (savedStateHandle.contains("errorMessage")) {
            // The cast throws ClassCastException if the handle holds a non-String under this key,
            // whereas the Bundle path turns that case into null.
            errorMessage = (String) savedStateHandle.get("errorMessage");
            if (errorMessage == null) {
                throw new IllegalArgumentException("Argument \"errorMessage\" is marked as non-null but was passed a null value.");
            } else {
                __result.values.put("errorMessage", errorMessage);
                return __result;
            }
        } else {
            throw new IllegalArgumentException("Required argument \"errorMessage\" is missing "
                    + "and does not have an android:defaultValue");
        }
    }

    /**
     * Non-null for instances from either factory, since both reject null before storing.
     */
    @NonNull
    public String getErrorMessage() {
        return (String) this.values.get("errorMessage");
    }

    /**
     * Round-trips with fromBundle: fromBundle(args.toBundle()) yields an instance equal to args.
     */
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (this.values.containsKey("errorMessage")) {
            __result.putString("errorMessage", (String) this.values.get("errorMessage"));
        }

        return __result;
    }

    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        // Writes into a new SavedStateHandle, so the result is independent of any handle passed to
        // fromSavedStateHandle.
        SavedStateHandle __result = new SavedStateHandle();
        if (this.values.containsKey("errorMessage")) {
            __result.set("errorMessage", (String) this.values.get("errorMessage"));
        }

        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            InstallmentLoanInquiryRejectedFragmentArgs that = (InstallmentLoanInquiryRejectedFragmentArgs) object;
            if (this.values.containsKey("errorMessage") != that.values.containsKey("errorMessage")) {
                return false;
            } else {
                return this.getErrorMessage() != null ? this.getErrorMessage().equals(that.getErrorMessage()) : that.getErrorMessage() == null;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With errorMessage "x", whose String hash is 120, the result is 31 * 1 + 120 = 151.
        result = 31 * result + (this.getErrorMessage() != null ? this.getErrorMessage().hashCode() : 0);
        return result;
    }

    @Override
    @NonNull
    public String toString() {
        return "InstallmentLoanInquiryRejectedFragmentArgs{errorMessage=" + this.getErrorMessage() + "}";
    }
}
