/*
 * Holds the single "advanceMoneyDto" argument of the installment summary screen, read from a
 * Bundle or SavedStateHandle and written back to either. Both readers fail with
 * IllegalArgumentException when the key is missing, since no default value exists. Both writers
 * pick Parcelable or Serializable storage from the class of AdvanceMoneyDto and throw
 * UnsupportedOperationException for any other type. equals and hashCode depend on that one entry
 * alone.
 */
package digital.neobank.features.advanceMoney;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.io.Serializable;
import java.util.HashMap;

public class AdvanceMoneyInstallmentSummeryFragmentArgs implements NavArgs {
  /**
   * One entry keyed "advanceMoneyDto"; whether the key exists matters on its own, apart from the
   * value it maps to.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Private; fromBundle and fromSavedStateHandle are the entry points, and both put the key into
   * the map before returning.
   */
  private AdvanceMoneyInstallmentSummeryFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static AdvanceMoneyInstallmentSummeryFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    AdvanceMoneyInstallmentSummeryFragmentArgs __result = new AdvanceMoneyInstallmentSummeryFragmentArgs();
    // A key stored with a null value still counts as present here, so the resulting argument can
    // be null.
    if (!savedStateHandle.contains("advanceMoneyDto")) {
      throw new IllegalArgumentException("Required argument \"advanceMoneyDto\" is missing and does not have an android:defaultValue");
    }
    AdvanceMoneyDto advanceMoneyDto = (AdvanceMoneyDto) savedStateHandle.get("advanceMoneyDto");
    __result.arguments.put("advanceMoneyDto", advanceMoneyDto);
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static AdvanceMoneyInstallmentSummeryFragmentArgs fromBundle(Bundle bundle) {
    AdvanceMoneyInstallmentSummeryFragmentArgs __result = new AdvanceMoneyInstallmentSummeryFragmentArgs();
    // Presence is checked through CoreUiHelpers.hasBundleKey before the type check. Only a
    // Parcelable or Serializable class reaches the bundle.get cast; any other type throws even
    // when the key exists.
    if (CoreUiHelpers.hasBundleKey(AdvanceMoneyInstallmentSummeryFragmentArgs.class, bundle, "advanceMoneyDto")) {
      if (Parcelable.class.isAssignableFrom(AdvanceMoneyDto.class)
          || Serializable.class.isAssignableFrom(AdvanceMoneyDto.class)) {
        AdvanceMoneyDto advanceMoneyDto = (AdvanceMoneyDto) bundle.get("advanceMoneyDto");
        __result.arguments.put("advanceMoneyDto", advanceMoneyDto);
      } else {
        throw new UnsupportedOperationException(AdvanceMoneyDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"advanceMoneyDto\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public AdvanceMoneyDto getAdvanceMoneyDto() {
    // Null means either a stored null or no entry at all.
    return (AdvanceMoneyDto) arguments.get("advanceMoneyDto");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("advanceMoneyDto")) {
      AdvanceMoneyDto advanceMoneyDto = (AdvanceMoneyDto) arguments.get("advanceMoneyDto");
      // A null value takes the putParcelable branch regardless of the declared type, so toBundle
      // still writes the key and the reader later finds it present.
      if (Parcelable.class.isAssignableFrom(AdvanceMoneyDto.class) || advanceMoneyDto == null) {
        __result.putParcelable("advanceMoneyDto", (Parcelable) Parcelable.class.cast(advanceMoneyDto));
      } else if (Serializable.class.isAssignableFrom(AdvanceMoneyDto.class)) {
        __result.putSerializable("advanceMoneyDto", (Serializable) Serializable.class.cast(advanceMoneyDto));
      } else {
        throw new UnsupportedOperationException(AdvanceMoneyDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    // Same branch order as toBundle, so a round trip through fromSavedStateHandle restores the
    // same entry.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("advanceMoneyDto")) {
      AdvanceMoneyDto advanceMoneyDto = (AdvanceMoneyDto) arguments.get("advanceMoneyDto");
      if (Parcelable.class.isAssignableFrom(AdvanceMoneyDto.class) || advanceMoneyDto == null) {
        __result.set("advanceMoneyDto", (Parcelable) Parcelable.class.cast(advanceMoneyDto));
      } else if (Serializable.class.isAssignableFrom(AdvanceMoneyDto.class)) {
        __result.set("advanceMoneyDto", (Serializable) Serializable.class.cast(advanceMoneyDto));
      } else {
        throw new UnsupportedOperationException(AdvanceMoneyDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    AdvanceMoneyInstallmentSummeryFragmentArgs that = (AdvanceMoneyInstallmentSummeryFragmentArgs) object;
    // Compares key presence first, so an instance holding an explicit null is not equal to one
    // without the key.
    if (arguments.containsKey("advanceMoneyDto") != that.arguments.containsKey("advanceMoneyDto")) {
      return false;
    }
    if (getAdvanceMoneyDto() != null ? !getAdvanceMoneyDto().equals(that.getAdvanceMoneyDto()) : that.getAdvanceMoneyDto() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: a null argument gives 31 * 1 + 0 = 31; any other value gives 31 plus its hash.
    result = 31 * result + (getAdvanceMoneyDto() != null ? getAdvanceMoneyDto().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AdvanceMoneyInstallmentSummeryFragmentArgs{"
        + "advanceMoneyDto=" + getAdvanceMoneyDto()
        + "}";
  }

  @SuppressWarnings("unused")
private AdvanceMoneyInstallmentSummeryFragmentArgs(HashMap argumentsMap) {   this.arguments.putAll(argumentsMap); }
}
