/*
 * Wraps the single "advanceMoneyDto" navigation argument of the advance-money detail screen in a
 * map so it can be read in and written back out. fromBundle and fromSavedStateHandle build an
 * instance and throw IllegalArgumentException when the key is absent, because the argument has no
 * default. toBundle and toSavedStateHandle turn the map back into platform containers, choosing
 * Parcelable or Serializable storage from the class of AdvanceMoneyDto. equals and hashCode
 * consider only this one argument.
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

public class AdvanceMoneyDetailFragmentArgs implements NavArgs {
  /**
   * Keyed by "advanceMoneyDto"; a key mapped to null is treated differently from a missing key,
   * and equals checks which case applies.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Private, so callers obtain instances through fromBundle or fromSavedStateHandle, and each of
   * these either stores the key or throws.
   */
  private AdvanceMoneyDetailFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static AdvanceMoneyDetailFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    AdvanceMoneyDetailFragmentArgs __result = new AdvanceMoneyDetailFragmentArgs();
    // Only presence is tested, not the value, so a stored null passes this check and becomes a
    // null argument.
    if (!savedStateHandle.contains("advanceMoneyDto")) {
      throw new IllegalArgumentException("Required argument \"advanceMoneyDto\" is missing and does not have an android:defaultValue");
    }
    AdvanceMoneyDto advanceMoneyDto = (AdvanceMoneyDto) savedStateHandle.get("advanceMoneyDto");
    __result.arguments.put("advanceMoneyDto", advanceMoneyDto);
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static AdvanceMoneyDetailFragmentArgs fromBundle(Bundle bundle) {
    AdvanceMoneyDetailFragmentArgs __result = new AdvanceMoneyDetailFragmentArgs();
    // The key check comes first, then the type check guards the cast: a Parcelable or Serializable
    // class is read with bundle.get, and any other type throws UnsupportedOperationException even
    // though the key exists.
    if (CoreUiHelpers.hasBundleKey(AdvanceMoneyDetailFragmentArgs.class, bundle, "advanceMoneyDto")) {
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
    // Returns null both for a stored null and for a missing key; only equals can tell these apart,
    // through containsKey.
    return (AdvanceMoneyDto) arguments.get("advanceMoneyDto");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("advanceMoneyDto")) {
      AdvanceMoneyDto advanceMoneyDto = (AdvanceMoneyDto) arguments.get("advanceMoneyDto");
      // The null test sends a null value through putParcelable even when the type would be
      // Serializable, so the key is still written, with a null value.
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
    // Mirrors toBundle but targets a new SavedStateHandle, using the same key that
    // fromSavedStateHandle reads.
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
    AdvanceMoneyDetailFragmentArgs that = (AdvanceMoneyDetailFragmentArgs) object;
    // Key presence is compared before the values, so an explicit null and an absent entry are
    // unequal.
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
    // Example: a null argument gives 31 * 1 + 0 = 31; otherwise the result is 31 plus the
    // argument's own hash.
    result = 31 * result + (getAdvanceMoneyDto() != null ? getAdvanceMoneyDto().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AdvanceMoneyDetailFragmentArgs{"
        + "advanceMoneyDto=" + getAdvanceMoneyDto()
        + "}";
  }

  @SuppressWarnings("unused")
private AdvanceMoneyDetailFragmentArgs(HashMap argumentsMap) {   this.arguments.putAll(argumentsMap); }
}
