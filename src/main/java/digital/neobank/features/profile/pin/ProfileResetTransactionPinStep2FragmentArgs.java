/*
 * Holds the required String arguments otp and id for the second reset-PIN screen and moves them
 * between a Bundle, a SavedStateHandle and this object. The two static factories read otp first,
 * then id, and throw IllegalArgumentException on the first one that is absent or null, so a
 * returned instance always holds both. The arguments map is the only state. The getters, toBundle,
 * toSavedStateHandle, equals, hashCode and toString all read it, and nothing writes to it after
 * construction.
 */
package digital.neobank.features.profile.pin;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.lifecycle.SavedStateHandle;

import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class ProfileResetTransactionPinStep2FragmentArgs
        implements NavArgs {
  /**
   * A raw map from argument name to value; each read casts the value back to String.
   */
  private final @NonNull() HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private ProfileResetTransactionPinStep2FragmentArgs(@NonNull() HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  private ProfileResetTransactionPinStep2FragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull()
  public static ProfileResetTransactionPinStep2FragmentArgs fromBundle(@NonNull() Bundle bundle) {
    @NonNull() ProfileResetTransactionPinStep2FragmentArgs result = new ProfileResetTransactionPinStep2FragmentArgs();
    // otp is tested first, through CoreUiHelpers.hasBundleKey, so a bundle that lacks both keys
    // reports otp as missing.
    if (CoreUiHelpers.hasBundleKey(ProfileResetTransactionPinStep2FragmentArgs.class, bundle, "otp")) {
      @Nullable() String otp;
      // getString yields null for a stored null or a non-String value, and the check below rejects
      // both.
      otp = bundle.getString("otp");
      if(otp != null) {
        result.arguments.put("otp",otp);
      } else {
        throw new IllegalArgumentException("Argument \"otp\" is marked as non-null but was passed a null value.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"otp\" is missing and does not have an android:defaultValue");
    }
    // The id check uses plain Bundle.containsKey rather than the helper used for otp.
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
    return result;
  }

  @SuppressWarnings("unchecked")
  @NonNull()
  public static ProfileResetTransactionPinStep2FragmentArgs fromSavedStateHandle(
      @NonNull() SavedStateHandle savedStateHandle) {
    @NonNull() ProfileResetTransactionPinStep2FragmentArgs result = new ProfileResetTransactionPinStep2FragmentArgs();
    // The order matches fromBundle: otp is validated before id is looked at.
    if (savedStateHandle.contains("otp")) {
      @Nullable() String otp;
      // This is a generic read, so a non-String value fails here with ClassCastException, not with
      // the null message.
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
  public Bundle toBundle() {
    @NonNull() Bundle result = new Bundle();
    // Keys are copied only when present, always in the order otp, then id.
    if (this.arguments.containsKey("otp")) {
      @Nullable() String otp = (String) this.arguments.get("otp");
      result.putString("otp",otp);
    }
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
    if (this.arguments.containsKey("otp")) {
      @Nullable() String otp = (String) this.arguments.get("otp");
      result.set("otp",otp);
    }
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
    ProfileResetTransactionPinStep2FragmentArgs that = (ProfileResetTransactionPinStep2FragmentArgs) object;
    // Presence is compared before values, so an absent key never equals a stored one.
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
    return true;
  }

  @Override()
  public int hashCode() {
    int result = 1;
    // Example: otp "a" (97) and id "b" (98) give 31 * 1 + 97 = 128, then 31 * 128 + 98 = 4066.
    result = 31 * result + (getOtp() != null ? getOtp().hashCode() : 0);
    result = 31 * result + (getId() != null ? getId().hashCode() : 0);
    return result;
  }

  @Override()
  @NonNull()
  public String toString() {
    // The otp value is printed here in plain text.
    return "ProfileResetTransactionPinStep2FragmentArgs{"
        + "otp=" + getOtp()
        + ", id=" + getId()
    + "}";
  }
}
