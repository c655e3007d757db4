/*
 * Holds the single required argument item, a LoanResponseInfo, in a private map. fromBundle and
 * fromSavedStateHandle throw IllegalArgumentException on a missing or null item, so every instance
 * they build has a non-null item. toBundle and toSavedStateHandle write the item back as a
 * Parcelable when LoanResponseInfo implements Parcelable, and otherwise as a Serializable.
 * getItem, equals and hashCode all read that one map entry.
 */
package digital.neobank.features.loans;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;
import digital.neobank.features.advanceMoney.LoanResponseInfo;

import java.io.Serializable;
import java.util.HashMap;

public class LoanDetailsFragmentArgs implements NavArgs {
  /**
   * Raw map whose only key is "item"; reads cast the value to LoanResponseInfo.
   */
  private final HashMap arguments = new HashMap();

  private LoanDetailsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private LoanDetailsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LoanDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LoanDetailsFragmentArgs __result = new LoanDetailsFragmentArgs();
    if (CoreUiHelpers.hasBundleKey(LoanDetailsFragmentArgs.class, bundle, "item")) {
      // The check depends only on the class, not the bundle. If LoanResponseInfo implements
      // neither interface, every call with the key present throws UnsupportedOperationException
      // before anything is read.
      if (!Parcelable.class.isAssignableFrom(LoanResponseInfo.class) && !Serializable.class.isAssignableFrom(LoanResponseInfo.class)) {
        throw new UnsupportedOperationException(LoanResponseInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      LoanResponseInfo item;
      // bundle.get returns the stored object unconverted, so the cast throws ClassCastException if
      // another type sits under "item".
      item = (LoanResponseInfo) bundle.get("item");
      if (item == null) {
        throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("item", item);
    } else {
      throw new IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LoanDetailsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    LoanDetailsFragmentArgs __result = new LoanDetailsFragmentArgs();
    // Unlike fromBundle, this path does no Parcelable/Serializable check; a missing key or a null
    // value still throws IllegalArgumentException.
    if (savedStateHandle.contains("item")) {
      LoanResponseInfo item;
      item = (LoanResponseInfo) savedStateHandle.get("item");
      if (item == null) {
        throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("item", item);
    } else {
      throw new IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public LoanResponseInfo getItem() {
    // Non-null for instances from the two factories; a map copied by the private constructor
    // without "item" makes this return null.
    return (LoanResponseInfo) arguments.get("item");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("item")) {
      LoanResponseInfo item = (LoanResponseInfo) arguments.get("item");
      // Parcelable is tested first, so a type implementing both interfaces goes through
      // putParcelable. A null item also takes this branch because Class.cast accepts null. When
      // the map lacks "item", the bundle comes back empty.
      if (Parcelable.class.isAssignableFrom(LoanResponseInfo.class) || item == null) {
        __result.putParcelable("item", (Parcelable) Parcelable.class.cast(item));
      } else if (Serializable.class.isAssignableFrom(LoanResponseInfo.class)) {
        __result.putSerializable("item", (Serializable) Serializable.class.cast(item));
      } else {
        throw new UnsupportedOperationException(LoanResponseInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("item")) {
      LoanResponseInfo item = (LoanResponseInfo) arguments.get("item");
      // Same choice as toBundle: Parcelable wins over Serializable, and a null item is set through
      // the Parcelable branch.
      if (Parcelable.class.isAssignableFrom(LoanResponseInfo.class) || item == null) {
        __result.set("item", (Parcelable) Parcelable.class.cast(item));
      } else if (Serializable.class.isAssignableFrom(LoanResponseInfo.class)) {
        __result.set("item", (Serializable) Serializable.class.cast(item));
      } else {
        throw new UnsupportedOperationException(LoanResponseInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    LoanDetailsFragmentArgs that = (LoanDetailsFragmentArgs) object;
    // A map-built instance lacking "item" is unequal to one holding it, even if both getItem calls
    // return null.
    if (arguments.containsKey("item") != that.arguments.containsKey("item")) {
      return false;
    }
    if (getItem() != null ? !getItem().equals(that.getItem()) : that.getItem() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: an item whose hashCode is 5 gives 31 * 1 + 5 = 36; a null item gives 31.
    result = 31 * result + (getItem() != null ? getItem().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LoanDetailsFragmentArgs{"
        + "item=" + getItem()
        + "}";
  }
}
