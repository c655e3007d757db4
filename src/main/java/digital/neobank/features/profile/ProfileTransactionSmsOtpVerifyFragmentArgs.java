/*
 * Holds the two required navigation arguments, account and otpResponse, in a map keyed by their
 * names. The factories read both from a Bundle or a SavedStateHandle and throw
 * IllegalArgumentException as soon as one is missing or null. toBundle and toSavedStateHandle
 * write the values back, preferring Parcelable and falling back to Serializable. equals, hashCode
 * and toString work through the two getters, so value equality depends on the DTOs' own equals.
 */
package digital.neobank.features.profile;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.AccountDetailDto;
import digital.neobank.core.util.CoreUiHelpers;
import digital.neobank.core.util.OtpTransactionSmsResponse;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("unused")
public class ProfileTransactionSmsOtpVerifyFragmentArgs implements NavArgs {
  /**
   * The only keys ever stored are "account" and "otpResponse"; a getter returns null when its key
   * is absent.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Empty instance that the factories fill key by key.
   */
  private ProfileTransactionSmsOtpVerifyFragmentArgs() {
  }

  /**
   * Copies the entries into this instance's own map, so later changes to args do not reach it.
   */
  @SuppressWarnings("unchecked")
  private ProfileTransactionSmsOtpVerifyFragmentArgs(HashMap args) {
    this.arguments.putAll(args);
  }

  /**
   * Checks account first and then otpResponse; the first failure throws, so a handle that lacks
   * both reports account.
   */
  @SuppressWarnings({"unchecked", "deprecation"})
  public static ProfileTransactionSmsOtpVerifyFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    ProfileTransactionSmsOtpVerifyFragmentArgs __result =
        new ProfileTransactionSmsOtpVerifyFragmentArgs();
    if (savedStateHandle.contains("account")) {
      AccountDetailDto account;
      account = (AccountDetailDto) savedStateHandle.get("account");
      // contains is true even when the stored value is null, so null needs its own check.
      if (account == null) {
        throw new IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("account", account);
    } else {
      throw new IllegalArgumentException("Required argument \"account\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("otpResponse")) {
      OtpTransactionSmsResponse otpResponse;
      otpResponse = (OtpTransactionSmsResponse) savedStateHandle.get("otpResponse");
      if (otpResponse == null) {
        throw new IllegalArgumentException("Argument \"otpResponse\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("otpResponse", otpResponse);
    } else {
      throw new IllegalArgumentException("Required argument \"otpResponse\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Same order and failure rules as fromSavedStateHandle, with a type check added before each
   * read.
   */
  @SuppressWarnings("unchecked")
  public static ProfileTransactionSmsOtpVerifyFragmentArgs fromBundle(Bundle bundle) {
    ProfileTransactionSmsOtpVerifyFragmentArgs __result = new ProfileTransactionSmsOtpVerifyFragmentArgs();
    if (CoreUiHelpers.hasBundleKey(ProfileTransactionSmsOtpVerifyFragmentArgs.class,bundle,"account")) {
      // This checks the declared class, not the stored value, so it throws only if
      // AccountDetailDto is neither Parcelable nor Serializable, whatever the bundle holds.
      if (!Parcelable.class.isAssignableFrom(AccountDetailDto.class) && !Serializable.class.isAssignableFrom(AccountDetailDto.class)) {
        throw new UnsupportedOperationException(AccountDetailDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      AccountDetailDto account;
      // bundle.get is untyped; if the stored value is another type, the cast throws
      // ClassCastException.
      account = (AccountDetailDto)bundle.get("account");
      if (account == null) {
        throw new IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("account", account);
    } else {
      throw new IllegalArgumentException("Required argument \"account\" is missing and does not have an android:defaultValue");
    }
    // otpResponse presence is tested with the Bundle's own containsKey.
    if (bundle.containsKey("otpResponse")) {
      if (!Parcelable.class.isAssignableFrom(OtpTransactionSmsResponse.class) && !Serializable.class.isAssignableFrom(OtpTransactionSmsResponse.class)) {
        throw new UnsupportedOperationException(OtpTransactionSmsResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      OtpTransactionSmsResponse otpResponse;
      otpResponse = (OtpTransactionSmsResponse)bundle.get("otpResponse");
      if (otpResponse == null) {
        throw new IllegalArgumentException("Argument \"otpResponse\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("otpResponse", otpResponse);
    } else {
      throw new IllegalArgumentException("Required argument \"otpResponse\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings({"unchecked", "deprecation"})
  public AccountDetailDto getAccount() {
    return (AccountDetailDto) arguments.get("account");
  }

  @SuppressWarnings({"unchecked", "deprecation"})
  public OtpTransactionSmsResponse getOtpResponse() {
    return (OtpTransactionSmsResponse) arguments.get("otpResponse");
  }

  /**
   * Writes only the keys that are present. Parcelable is tried first. A null value also takes the
   * Parcelable branch, because Class.cast returns null for null, so it is stored as a null entry
   * and nothing is thrown.
   */
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("account")) {
      AccountDetailDto account = (AccountDetailDto) arguments.get("account");
      if (Parcelable.class.isAssignableFrom(AccountDetailDto.class) || account == null) {
        __result.putParcelable("account", Parcelable.class.cast(account));
      } else if (Serializable.class.isAssignableFrom(AccountDetailDto.class)) {
        __result.putSerializable("account", Serializable.class.cast(account));
      } else {
        throw new UnsupportedOperationException(AccountDetailDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("otpResponse")) {
      OtpTransactionSmsResponse otpResponse = (OtpTransactionSmsResponse) arguments.get("otpResponse");
      if (Parcelable.class.isAssignableFrom(OtpTransactionSmsResponse.class) || otpResponse == null) {
        __result.putParcelable("otpResponse", Parcelable.class.cast(otpResponse));
      } else if (Serializable.class.isAssignableFrom(OtpTransactionSmsResponse.class)) {
        __result.putSerializable("otpResponse", Serializable.class.cast(otpResponse));
      } else {
        throw new UnsupportedOperationException(OtpTransactionSmsResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  /**
   * Mirrors toBundle, with SavedStateHandle.set used for both Parcelable and Serializable values.
   */
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("account")) {
      AccountDetailDto account = (AccountDetailDto) arguments.get("account");
      if (Parcelable.class.isAssignableFrom(AccountDetailDto.class) || account == null) {
        __result.set("account", Parcelable.class.cast(account));
      } else if (Serializable.class.isAssignableFrom(AccountDetailDto.class)) {
        __result.set("account", Serializable.class.cast(account));
      } else {
        throw new UnsupportedOperationException(AccountDetailDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("otpResponse")) {
      OtpTransactionSmsResponse otpResponse = (OtpTransactionSmsResponse) arguments.get("otpResponse");
      if (Parcelable.class.isAssignableFrom(OtpTransactionSmsResponse.class) || otpResponse == null) {
        __result.set("otpResponse", Parcelable.class.cast(otpResponse));
      } else if (Serializable.class.isAssignableFrom(OtpTransactionSmsResponse.class)) {
        __result.set("otpResponse", Serializable.class.cast(otpResponse));
      } else {
        throw new UnsupportedOperationException(OtpTransactionSmsResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ProfileTransactionSmsOtpVerifyFragmentArgs that = (ProfileTransactionSmsOtpVerifyFragmentArgs) object;
    // Presence is compared separately, because the getter returns null both for an absent key and
    // for a stored null.
    if (arguments.containsKey("account") != that.arguments.containsKey("account")) {
      return false;
    }
    if (getAccount() != null ? !getAccount().equals(that.getAccount()) : that.getAccount() != null) {
      return false;
    }
    if (arguments.containsKey("otpResponse") != that.arguments.containsKey("otpResponse")) {
      return false;
    }
    if (getOtpResponse() != null ? !getOtpResponse().equals(that.getOtpResponse()) : that.getOtpResponse() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getAccount() != null ? getAccount().hashCode() : 0);
    result = 31 * result + (getOtpResponse() != null ? getOtpResponse().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ProfileTransactionSmsOtpVerifyFragmentArgs{"
        + "account=" + getAccount()
        + ", otpResponse=" + getOtpResponse()
        + "}";
  }
}
