/*
 * Holds the three required String arguments otp, id and newPin for the third reset-PIN screen and
 * converts them between a Bundle, a SavedStateHandle and this object. fromBundle and
 * fromSavedStateHandle validate the keys in the order otp, id, newPin. Each stops at the first key
 * that is absent or null and throws IllegalArgumentException, so any returned instance carries all
 * three values, none of them null. The keys are the same three that
 * ProfileResetTransactionPinStep2FragmentDirections.ActionToStep3 writes in getArguments. The
 * private argument map is the only state, and the getters, exporters and equality methods all read
 * it.
 */
package digital.neobank.features.profile.pin;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.lifecycle.SavedStateHandle;

import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class ProfileResetTransactionPinStep3FragmentArgs
        implements NavArgs {
  /**
   * The map is raw, so every getter casts its value back to String.
   */
  private final @NonNull() HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private ProfileResetTransactionPinStep3FragmentArgs(@NonNull() HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  private ProfileResetTransactionPinStep3FragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull()
  public static ProfileResetTransactionPinStep3FragmentArgs fromBundle(@NonNull() Bundle bundle) {
    @NonNull() ProfileResetTransactionPinStep3FragmentArgs result = new ProfileResetTransactionPinStep3FragmentArgs();
    // otp is checked through CoreUiHelpers.hasBundleKey with this class, while id and newPin below
    // use Bundle.containsKey directly.
    if (CoreUiHelpers.hasBundleKey(ProfileResetTransactionPinStep3FragmentArgs.class, bundle, "otp")) {
      @Nullable() String otp;
      // getString returns null for a stored null or a non-String value, and both end in the
      // null-value exception.
      otp = bundle.getString("otp");
      if(otp != null) {
        result.arguments.put("otp",otp);
      } else {
        throw new IllegalArgumentException("Argument \"otp\" is marked as non-null but was passed a null value.");
      }
    } else {
      // A bundle missing every key reports otp, because otp is checked first.
      throw new IllegalArgumentException("Required argument \"otp\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("id")) {
      @Nullable() String id;
      id = bundle.getString("id");
      if(id != null) {
        result.arguments.put("id",id);
      } else {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
    }
    // newPin is validated last, so otp and id are already in the map when this step fails, but the
    // exception discards the partly filled result.
    if (bundle.containsKey("newPin")) {
      @Nullable() String newPin;
      newPin = bundle.getString("newPin");
      if(newPin != null) {
        result.arguments.put("newPin",newPin);
      } else {
        throw new IllegalArgumentException("Argument \"newPin\" is marked as non-null but was passed a null value.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"newPin\" is missing and does not have an android:defaultValue");
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  @NonNull()
  public static ProfileResetTransactionPinStep3FragmentArgs fromSavedStateHandle(
      @NonNull() SavedStateHandle savedStateHandle) {
    @NonNull() ProfileResetTransactionPinStep3FragmentArgs result = new ProfileResetTransactionPinStep3FragmentArgs();
    // The same order and rules as fromBundle apply here, read from a SavedStateHandle.
    if (savedStateHandle.contains("otp")) {
      @Nullable() String otp;
      otp = savedStateHandle.get("otp");
      if(otp != null) {
        result.arguments.put("otp",otp);
      } else {
        throw new IllegalArgumentException("Argument \"otp\" is marked as non-null but was passed a null value.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"otp\" is missing and does not have an android:defaultValue");
    }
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
    if (savedStateHandle.contains("newPin")) {
      @Nullable() String newPin;
      // The generic get casts on assignment, so a non-String stored under newPin throws
      // ClassCastException rather than the null message.
      newPin = savedStateHandle.get("newPin");
      if(newPin != null) {
        result.arguments.put("newPin",newPin);
      } else {
        throw new IllegalArgumentException("Argument \"newPin\" is marked as non-null but was passed a null value.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"newPin\" is missing and does not have an android:defaultValue");
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  @NonNull()
  public String getOtp() {
    return (String) this.arguments.get("otp");
  }

  @SuppressWarnings("unchecked")
  @NonNull()
  public String getId() {
    return (String) this.arguments.get("id");
  }

  @SuppressWarnings("unchecked")
  @NonNull()
  public String getNewPin() {
    return (String) this.arguments.get("newPin");
  }

  @SuppressWarnings("unchecked")
  @NonNull()
  public Bundle toBundle() {
    // Only present keys are copied; after either factory all three are present, so the result
    // holds otp, id and newPin.
    @NonNull() Bundle result = new Bundle();
    if (this.arguments.containsKey("otp")) {
      @Nullable() String otp = (String) this.arguments.get("otp");
      result.putString("otp",otp);
    }
    if (this.arguments.containsKey("id")) {
      @Nullable() String id = (String) this.arguments.get("id");
      result.putString("id",id);
    }
    if (this.arguments.containsKey("newPin")) {
      @Nullable() String newPin = (String) this.arguments.get("newPin");
      result.putString("newPin",newPin);
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  @NonNull()
  public SavedStateHandle toSavedStateHandle() {
    // This mirrors toBundle, with the same keys and non-null values, so fromSavedStateHandle can
    // read the resulting handle back.
    @NonNull() SavedStateHandle result = new SavedStateHandle();
    if (this.arguments.containsKey("otp")) {
      @Nullable() String otp = (String) this.arguments.get("otp");
      result.set("otp",otp);
    }
    if (this.arguments.containsKey("id")) {
      @Nullable() String id = (String) this.arguments.get("id");
      result.set("id",id);
    }
    if (this.arguments.containsKey("newPin")) {
      @Nullable() String newPin = (String) this.arguments.get("newPin");
      result.set("newPin",newPin);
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
    ProfileResetTransactionPinStep3FragmentArgs that = (ProfileResetTransactionPinStep3FragmentArgs) object;
    // Each key is compared first by presence, then by value, in the same order the factories use.
    if (this.arguments.containsKey("otp") != that.arguments.containsKey("otp")) {
      return false;
    }
    if (getOtp() != null ? !getOtp().equals(that.getOtp()) : that.getOtp() != null) {
      return false;
    }
    if (this.arguments.containsKey("id") != that.arguments.containsKey("id")) {
      return false;
    }
    if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
      return false;
    }
    if (this.arguments.containsKey("newPin") != that.arguments.containsKey("newPin")) {
      return false;
    }
    if (getNewPin() != null ? !getNewPin().equals(that.getNewPin()) : that.getNewPin() != null) {
      return false;
    }
    return true;
  }

  @Override()
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getOtp() != null ? getOtp().hashCode() : 0);
    result = 31 * result + (getId() != null ? getId().hashCode() : 0);
    // Example: otp "a" (97), id "b" (98) and newPin "c" (99) give 128, then 4066, then 31 * 4066 +
    // 99 = 126145.
    result = 31 * result + (getNewPin() != null ? getNewPin().hashCode() : 0);
    return result;
  }

  @Override()
  @NonNull()
  public String toString() {
    // newPin and otp are printed here in plain text.
    return "ProfileResetTransactionPinStep3FragmentArgs{"
        + "otp=" + getOtp()
        + ", id=" + getId()
        + ", newPin=" + getNewPin()
    + "}";
  }
}
