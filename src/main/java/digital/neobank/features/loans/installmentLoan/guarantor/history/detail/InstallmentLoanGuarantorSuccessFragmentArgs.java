/*
 * Holds the one required navigation argument of the guarantor success screen, "selectedItem", a
 * GuaranteeRequest, in a private HashMap keyed by argument name. Instances are built by fromBundle
 * or fromSavedStateHandle. Each of these throws when the key is missing or maps to null, so the
 * instances they return carry a non-null item. toBundle and toSavedStateHandle write the value
 * back under the same key, choosing the Parcelable or Serializable form from GuaranteeRequest's
 * type. equals, hashCode and toString all read the value through getSelectedItem.
 */
package digital.neobank.features.loans.installmentLoan.guarantor.history.detail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;
import digital.neobank.features.advanceMoney.GuaranteeRequest;

import java.io.Serializable;
import java.util.HashMap;

public class InstallmentLoanGuarantorSuccessFragmentArgs implements NavArgs {
    /**
     * The only key ever put here is "selectedItem", so the containsKey checks below tell whether
     * the argument was set at all.
     */
    private final HashMap arguments = new HashMap();

    private InstallmentLoanGuarantorSuccessFragmentArgs() {
    }

    private InstallmentLoanGuarantorSuccessFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    /**
     * Reads the argument from a SavedStateHandle. A missing key and a key mapped to null both
     * throw IllegalArgumentException, but with different messages, so a caller can tell an absent
     * argument from a null one.
     */
    public static InstallmentLoanGuarantorSuccessFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        InstallmentLoanGuarantorSuccessFragmentArgs installmentLoanGuarantorSuccessFragmentArgs = new InstallmentLoanGuarantorSuccessFragmentArgs();
        if (savedStateHandle.contains("selectedItem")) {
            GuaranteeRequest selectedItem = (GuaranteeRequest) savedStateHandle.get("selectedItem");
            if (selectedItem != null) {
                installmentLoanGuarantorSuccessFragmentArgs.arguments.put("selectedItem", selectedItem);
                return installmentLoanGuarantorSuccessFragmentArgs;
            }

            throw new IllegalArgumentException("Argument \"selectedItem\" is marked as non-null but was passed a null value.");
        } else {
            throw new IllegalArgumentException("Required argument \"selectedItem\" is missing and does not have an android:defaultValue");
        }
    }

    /**
     * Reads the argument from a Bundle, with the key check done by CoreUiHelpers.hasBundleKey. The
     * value is read only when GuaranteeRequest implements Parcelable or Serializable; otherwise
     * UnsupportedOperationException is thrown before anything is read. A null value throws
     * IllegalArgumentException, as in fromSavedStateHandle.
     */
    public static InstallmentLoanGuarantorSuccessFragmentArgs fromBundle(Bundle bundle) {
        InstallmentLoanGuarantorSuccessFragmentArgs installmentLoanGuarantorSuccessFragmentArgs = new InstallmentLoanGuarantorSuccessFragmentArgs();
        if (CoreUiHelpers.hasBundleKey(InstallmentLoanGuarantorSuccessFragmentArgs.class, bundle, "selectedItem")) {
            if (Parcelable.class.isAssignableFrom(GuaranteeRequest.class) || Serializable.class.isAssignableFrom(GuaranteeRequest.class)) {
                GuaranteeRequest selectedItem = (GuaranteeRequest) bundle.get("selectedItem");
                if (selectedItem != null) {
                    installmentLoanGuarantorSuccessFragmentArgs.arguments.put("selectedItem", selectedItem);
                    return installmentLoanGuarantorSuccessFragmentArgs;
                }

                throw new IllegalArgumentException("Argument \"selectedItem\" is marked as non-null but was passed a null value.");
            } else {
                throw new UnsupportedOperationException(GuaranteeRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"selectedItem\" is missing and does not have an android:defaultValue");
        }
    }

    public GuaranteeRequest getSelectedItem() {
        return (GuaranteeRequest) this.arguments.get("selectedItem");
    }

    /**
     * Checks key presence first, so an unset argument never equals one that holds a value. It then
     * compares the items null-safely: two null items are equal, and otherwise
     * GuaranteeRequest.equals decides.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && getClass() == obj.getClass()) {
            InstallmentLoanGuarantorSuccessFragmentArgs installmentLoanGuarantorSuccessFragmentArgs = (InstallmentLoanGuarantorSuccessFragmentArgs) obj;
            if (this.arguments.containsKey("selectedItem") != installmentLoanGuarantorSuccessFragmentArgs.arguments.containsKey("selectedItem")) {
                return false;
            } else {
                return getSelectedItem() == null ? installmentLoanGuarantorSuccessFragmentArgs.getSelectedItem() == null : getSelectedItem().equals(installmentLoanGuarantorSuccessFragmentArgs.getSelectedItem());
            }
        } else {
            return false;
        }
    }

    /**
     * Returns a new Bundle on every call, and an empty one when the argument is unset. A null item
     * always takes the putParcelable branch whatever the type, so it is stored as a null entry and
     * never reaches the exception branch.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("selectedItem")) {
            GuaranteeRequest selectedItem = (GuaranteeRequest) this.arguments.get("selectedItem");
            if (Parcelable.class.isAssignableFrom(GuaranteeRequest.class) || selectedItem == null) {
                bundle.putParcelable("selectedItem", (Parcelable) Parcelable.class.cast(selectedItem));
            } else if (Serializable.class.isAssignableFrom(GuaranteeRequest.class)) {
                bundle.putSerializable("selectedItem", (Serializable) Serializable.class.cast(selectedItem));
            } else {
                throw new UnsupportedOperationException(GuaranteeRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }

        return bundle;
    }

    /**
     * Applies the same type-based choice as toBundle but fills a new SavedStateHandle, the form
     * that fromSavedStateHandle reads back.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("selectedItem")) {
            GuaranteeRequest selectedItem = (GuaranteeRequest) this.arguments.get("selectedItem");
            if (Parcelable.class.isAssignableFrom(GuaranteeRequest.class) || selectedItem == null) {
                savedStateHandle.set("selectedItem", (Parcelable) Parcelable.class.cast(selectedItem));
            } else if (Serializable.class.isAssignableFrom(GuaranteeRequest.class)) {
                savedStateHandle.set("selectedItem", (Serializable) Serializable.class.cast(selectedItem));
            } else {
                throw new UnsupportedOperationException(GuaranteeRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }

        return savedStateHandle;
    }

    /**
     * Agrees with equals: equal items give equal hashes. A null or unset item gives 31, that is 31
     * + 0.
     */
    @Override
    public int hashCode() {
        return 31 + (getSelectedItem() != null ? getSelectedItem().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "InstallmentLoanGuarantorSuccessFragmentArgs{selectedItem=" + this.getSelectedItem() + "}";
    }
}
