/*
 * Reads and writes the required GuaranteeRequest argument of the guarantor details screen.
 * fromBundle and fromSavedStateHandle build an instance only when the item is present and
 * non-null. toBundle and toSavedStateHandle store it back under "selectedItem", choosing
 * Parcelable or Serializable packing from the GuaranteeRequest class. The requests screen's
 * details and success directions write that same key, so the names must stay in step.
 */
package digital.neobank.features.loans.installmentLoan.guarantor.history.detail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;
import digital.neobank.features.advanceMoney.GuaranteeRequest;

import java.io.Serializable;
import java.util.HashMap;

public class InstallmentLoanGuarantorDetailsFragmentArgs implements NavArgs {
  /**
   * Raw map holding at most the "selectedItem" entry.
   */
  private final HashMap arguments = new HashMap();

  private InstallmentLoanGuarantorDetailsFragmentArgs() {
  }

  /**
   * Copies each entry of the given map; the GuaranteeRequest objects themselves are shared, not
   * copied.
   */
  @SuppressWarnings("unchecked")
  private InstallmentLoanGuarantorDetailsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static InstallmentLoanGuarantorDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    InstallmentLoanGuarantorDetailsFragmentArgs __result = new InstallmentLoanGuarantorDetailsFragmentArgs();
    if (CoreUiHelpers.hasBundleKey(InstallmentLoanGuarantorDetailsFragmentArgs.class, bundle,"selectedItem")) {
      GuaranteeRequest selectedItem;
      // The check is on the class, so its outcome is the same on every call: if GuaranteeRequest
      // implements neither interface, fromBundle always throws UnsupportedOperationException
      // before reading the value.
      if (Parcelable.class.isAssignableFrom(GuaranteeRequest.class) || Serializable.class.isAssignableFrom(GuaranteeRequest.class)) {
        // bundle.get returns the stored object untyped, and the cast throws ClassCastException if
        // something other than a GuaranteeRequest sits under this key.
        selectedItem = (GuaranteeRequest) bundle.get("selectedItem");
      } else {
        throw new UnsupportedOperationException(GuaranteeRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but holds null is rejected here, so getSelectedItem never returns
      // null for an instance built by either factory.
      if (selectedItem == null) {
        throw new IllegalArgumentException("Argument \"selectedItem\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("selectedItem", selectedItem);
    } else {
      throw new IllegalArgumentException("Required argument \"selectedItem\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static InstallmentLoanGuarantorDetailsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    InstallmentLoanGuarantorDetailsFragmentArgs __result = new InstallmentLoanGuarantorDetailsFragmentArgs();
    // Unlike fromBundle, this path has no Parcelable or Serializable check; it only tests presence
    // and null.
    if (savedStateHandle.contains("selectedItem")) {
      GuaranteeRequest selectedItem;
      selectedItem = savedStateHandle.get("selectedItem");
      if (selectedItem == null) {
        throw new IllegalArgumentException("Argument \"selectedItem\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("selectedItem", selectedItem);
    } else {
      throw new IllegalArgumentException("Required argument \"selectedItem\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public GuaranteeRequest getSelectedItem() {
    return (GuaranteeRequest) arguments.get("selectedItem");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("selectedItem")) {
      GuaranteeRequest selectedItem = (GuaranteeRequest) arguments.get("selectedItem");
      // Packing is chosen from the class, as in the directions' getArguments; because of the "or",
      // a null item would go through putParcelable.
      if (Parcelable.class.isAssignableFrom(GuaranteeRequest.class) || selectedItem == null) {
        __result.putParcelable("selectedItem", (Parcelable) Parcelable.class.cast(selectedItem));
      } else if (Serializable.class.isAssignableFrom(GuaranteeRequest.class)) {
        __result.putSerializable("selectedItem", (Serializable) Serializable.class.cast(selectedItem));
      } else {
        throw new UnsupportedOperationException(GuaranteeRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("selectedItem")) {
      GuaranteeRequest selectedItem = (GuaranteeRequest) arguments.get("selectedItem");
      // Stores the item cast to Parcelable or Serializable by the same class-based rule; if the
      // class is neither, every call throws UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(GuaranteeRequest.class) || selectedItem == null) {
        __result.set("selectedItem", (Parcelable) Parcelable.class.cast(selectedItem));
      } else if (Serializable.class.isAssignableFrom(GuaranteeRequest.class)) {
        __result.set("selectedItem", (Serializable) Serializable.class.cast(selectedItem));
      } else {
        throw new UnsupportedOperationException(GuaranteeRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  /**
   * Two argument objects are equal when both lack the key, or both hold it with items equal by
   * GuaranteeRequest.equals.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    InstallmentLoanGuarantorDetailsFragmentArgs that = (InstallmentLoanGuarantorDetailsFragmentArgs) object;
    if (arguments.containsKey("selectedItem") != that.arguments.containsKey("selectedItem")) {
      return false;
    }
    if (getSelectedItem() != null ? !getSelectedItem().equals(that.getSelectedItem()) : that.getSelectedItem() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // For an item hash h the result is 31 + h, so hashing agrees with equals only if
    // GuaranteeRequest keeps its hashCode consistent with its equals.
    int result = 1;
    result = 31 * result + (getSelectedItem() != null ? getSelectedItem().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "InstallmentLoanGuarantorDetailsFragmentArgs{"
        + "selectedItem=" + getSelectedItem()
        + "}";
  }
}
