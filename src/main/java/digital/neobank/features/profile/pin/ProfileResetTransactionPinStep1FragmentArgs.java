/*
 * Holds the single required String argument id for the first reset-transaction-PIN screen and
 * converts it between a Bundle, a SavedStateHandle and this object. Both constructors are private,
 * so fromBundle or fromSavedStateHandle builds each instance. Each factory rejects a missing or
 * null id with IllegalArgumentException, so a returned instance always holds a non-null id. The
 * arguments map is the only state, and getId, the two export methods, equals, hashCode and
 * toString all read it.
 */
package digital.neobank.features.profile.pin;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.lifecycle.SavedStateHandle;

import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class ProfileResetTransactionPinStep1FragmentArgs
        implements NavArgs {
  /**
   * Keyed by argument name; the map is raw, so every read casts the value back to String.
   */
  private final @NonNull() HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private ProfileResetTransactionPinStep1FragmentArgs(@NonNull() HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  private ProfileResetTransactionPinStep1FragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull()
  public static ProfileResetTransactionPinStep1FragmentArgs fromBundle(@NonNull() Bundle bundle) {
    @NonNull() ProfileResetTransactionPinStep1FragmentArgs result = new ProfileResetTransactionPinStep1FragmentArgs();
    // The presence check goes through CoreUiHelpers.hasBundleKey with this class, so an absent key
    // fails before any read.
    if (CoreUiHelpers.hasBundleKey(ProfileResetTransactionPinStep1FragmentArgs.class, bundle, "id")) {
      @Nullable() String id;
      // Bundle.getString returns null both for a stored null and for a value of another type, so
      // either case ends in the null-value exception below.
      id = bundle.getString("id");
      if(id != null) {
        result.arguments.put("id",id);
      } else {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  @NonNull()
  public static ProfileResetTransactionPinStep1FragmentArgs fromSavedStateHandle(
      @NonNull() SavedStateHandle savedStateHandle) {
    @NonNull() ProfileResetTransactionPinStep1FragmentArgs result = new ProfileResetTransactionPinStep1FragmentArgs();
    // SavedStateHandle.get is a generic read, so a non-String stored under id fails with
    // ClassCastException at the assignment instead of reaching the null check.
    if (savedStateHandle.contains("id")) {
      @Nullable() String id;
      id = savedStateHandle.get("id");
      if(id != null) {
        result.arguments.put("id",id);
      } else {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  @NonNull()
  public String getId() {
    return (String) this.arguments.get("id");
  }

  @SuppressWarnings("unchecked")
  @NonNull()
  public Bundle toBundle() {
    @NonNull() Bundle result = new Bundle();
    // The key test stops an instance without id from writing an explicit null; after either
    // factory, id is always present.
    if (this.arguments.containsKey("id")) {
      @Nullable() String id = (String) this.arguments.get("id");
      result.putString("id",id);
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  @NonNull()
  public SavedStateHandle toSavedStateHandle() {
    @NonNull() SavedStateHandle result = new SavedStateHandle();
    if (this.arguments.containsKey("id")) {
      @Nullable() String id = (String) this.arguments.get("id");
      result.set("id",id);
    }
    return result;
  }

  @Override()
  public boolean equals(@Nullable() Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ProfileResetTransactionPinStep1FragmentArgs that = (ProfileResetTransactionPinStep1FragmentArgs) object;
    if (this.arguments.containsKey("id") != that.arguments.containsKey("id")) {
      return false;
    }
    // This comparison is null-safe, and the containsKey check above already separates an absent
    // key from a present one.
    if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
      return false;
    }
    return true;
  }

  @Override()
  public int hashCode() {
    int result = 1;
    // Example: id "a" (hashCode 97) gives 31 * 1 + 97 = 128, and equal ids give equal hashes, as
    // equals requires.
    result = 31 * result + (getId() != null ? getId().hashCode() : 0);
    return result;
  }

  @Override()
  @NonNull()
  public String toString() {
    return "ProfileResetTransactionPinStep1FragmentArgs{"
        + "id=" + getId()
    + "}";
  }
}
