/*
 * Carries two optional string arguments, cardDetails and otp, into the set-new-PIN screen and
 * converts them between an internal map, a Bundle and a SavedStateHandle. Each factory fills both
 * keys: a value found under a key is kept when non-null, and a missing key is replaced by the
 * literal "empty". Every instance built by a factory therefore holds both keys. A key that is
 * present but holds null throws IllegalArgumentException, and the two writers emit "empty" for any
 * key missing from the map.
 */
package digital.neobank.features.followAccounts;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class FollowOpenAccountSetNewPin1FragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private FollowOpenAccountSetNewPin1FragmentArgs() {
  }

  private FollowOpenAccountSetNewPin1FragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FollowOpenAccountSetNewPin1FragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    FollowOpenAccountSetNewPin1FragmentArgs __result = new FollowOpenAccountSetNewPin1FragmentArgs();
    // Only an explicit null is rejected; an absent key falls back to "empty" below.
    if (savedStateHandle.contains("cardDetails")) {
      String cardDetails = (String) savedStateHandle.get("cardDetails");
      if (cardDetails == null) {
        throw new IllegalArgumentException("Argument \"cardDetails\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("cardDetails", cardDetails);
    } else {
      __result.arguments.put("cardDetails", "empty");
    }
    if (savedStateHandle.contains("otp")) {
      String otp = (String) savedStateHandle.get("otp");
      if (otp == null) {
        throw new IllegalArgumentException("Argument \"otp\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("otp", otp);
    } else {
      __result.arguments.put("otp", "empty");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static FollowOpenAccountSetNewPin1FragmentArgs fromBundle(@NonNull Bundle bundle) {
    FollowOpenAccountSetNewPin1FragmentArgs __result = new FollowOpenAccountSetNewPin1FragmentArgs();
    // cardDetails is checked with CoreUiHelpers.hasBundleKey, while otp below is checked with
    // Bundle.containsKey.
    if (CoreUiHelpers.hasBundleKey(FollowOpenAccountSetNewPin1FragmentArgs.class, bundle, "cardDetails")) {
      String cardDetails;
      // getString returns null both for a stored null and for a non-String value, so both cases
      // reach the null check.
      cardDetails = bundle.getString("cardDetails");
      if (cardDetails == null) {
        throw new IllegalArgumentException("Argument \"cardDetails\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("cardDetails", cardDetails);
    } else {
      __result.arguments.put("cardDetails", "empty");
    }
    if (bundle.containsKey("otp")) {
      String otp;
      otp = bundle.getString("otp");
      if (otp == null) {
        throw new IllegalArgumentException("Argument \"otp\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("otp", otp);
    } else {
      __result.arguments.put("otp", "empty");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getCardDetails() {
    // Marked @Nullable, but after either factory this returns either the stored string or "empty".
    return (String) arguments.get("cardDetails");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getOtp() {
    return (String) arguments.get("otp");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The else branches run only for a map that lacks a key, which the factories never produce;
    // they keep both keys in every output.
    if (arguments.containsKey("cardDetails")) {
      String cardDetails = (String) arguments.get("cardDetails");
      __result.putString("cardDetails", cardDetails);
    } else {
      __result.putString("cardDetails", "empty");
    }
    if (arguments.containsKey("otp")) {
      String otp = (String) arguments.get("otp");
      __result.putString("otp", otp);
    } else {
      __result.putString("otp", "empty");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Writes the same two keys, with the same "empty" defaults, as toBundle into a new
    // SavedStateHandle.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("cardDetails")) {
      String cardDetails = (String) arguments.get("cardDetails");
      __result.set("cardDetails", cardDetails);
    } else {
      __result.set("cardDetails", "empty");
    }
    if (arguments.containsKey("otp")) {
      String otp = (String) arguments.get("otp");
      __result.set("otp", otp);
    } else {
      __result.set("otp", "empty");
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
    FollowOpenAccountSetNewPin1FragmentArgs that = (FollowOpenAccountSetNewPin1FragmentArgs) object;
    // Key presence and value must match for both arguments. A default and an explicitly passed
    // "empty" compare as equal strings.
    if (arguments.containsKey("cardDetails") != that.arguments.containsKey("cardDetails")) {
      return false;
    }
    if (getCardDetails() != null ? !getCardDetails().equals(that.getCardDetails()) : that.getCardDetails() != null) {
      return false;
    }
    if (arguments.containsKey("otp") != that.arguments.containsKey("otp")) {
      return false;
    }
    if (getOtp() != null ? !getOtp().equals(that.getOtp()) : that.getOtp() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With string hashes c and o the result is 961 + 31 * c + o, and int overflow wraps without
    // error.
    result = 31 * result + (getCardDetails() != null ? getCardDetails().hashCode() : 0);
    result = 31 * result + (getOtp() != null ? getOtp().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "FollowOpenAccountSetNewPin1FragmentArgs{"
        + "cardDetails=" + getCardDetails()
        + ", otp=" + getOtp()
        + "}";
  }
}
