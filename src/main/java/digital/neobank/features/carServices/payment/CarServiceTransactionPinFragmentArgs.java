/*
 * Holds the two arguments of the car-service transaction PIN screen, a stage string and a
 * group-payment flag, and converts them among a Bundle, a SavedStateHandle and a private map.
 * fromBundle and fromSavedStateHandle fill the map, storing "" or false for any missing key, and
 * toBundle and toSavedStateHandle write both keys back out with the same defaults. A stage key
 * that is present but holds null is rejected with IllegalArgumentException rather than defaulted.
 * Equality and hashing look only at the two values and whether their keys are present.
 */
package digital.neobank.features.carServices.payment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class CarServiceTransactionPinFragmentArgs implements NavArgs {
  /**
   * Keyed by "Stage" and "isGroupPayment"; both factories store both keys.
   */
  private final HashMap arguments = new HashMap();

  private CarServiceTransactionPinFragmentArgs() {
  }

  private CarServiceTransactionPinFragmentArgs(HashMap argumentsMap) {
    // Copies every entry of the given map into this instance's map.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static CarServiceTransactionPinFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    CarServiceTransactionPinFragmentArgs __args = new CarServiceTransactionPinFragmentArgs();
    // Missing key gives "", but a key present with null throws, so an explicit null from the
    // caller is an error rather than the empty default.
    if (savedStateHandle.contains("Stage")) {
      String Stage;
      Stage = (String) savedStateHandle.get("Stage");
      if (Stage == null) {
        throw new IllegalArgumentException("Argument \"Stage\" is marked as non-null but was passed a null value.");
      }
      __args.arguments.put("Stage", Stage);
    } else {
      __args.arguments.put("Stage", "");
    }
    if (savedStateHandle.contains("isGroupPayment")) {
      boolean isGroupPayment;
      // Cast to Boolean and auto-unboxed into the primitive before being stored back boxed.
      isGroupPayment = (Boolean) savedStateHandle.get("isGroupPayment");
      __args.arguments.put("isGroupPayment", isGroupPayment);
    } else {
      __args.arguments.put("isGroupPayment", false);
    }
    return __args;
  }

  @NonNull
  public static CarServiceTransactionPinFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CarServiceTransactionPinFragmentArgs __args = new CarServiceTransactionPinFragmentArgs();
    // Presence of "Stage" is decided by CoreUiHelpers.hasBundleKey, whereas the flag below uses
    // Bundle.containsKey directly.
    if (CoreUiHelpers.hasBundleKey(CarServiceTransactionPinFragmentArgs.class, bundle, "Stage")) {
      String Stage;
      // A present key mapped to a non-string or null value makes getString return null, which the
      // next check turns into an exception.
      Stage = bundle.getString("Stage");
      if (Stage == null) {
        throw new IllegalArgumentException("Argument \"Stage\" is marked as non-null but was passed a null value.");
      }
      __args.arguments.put("Stage", Stage);
    } else {
      __args.arguments.put("Stage", "");
    }
    if (bundle.containsKey("isGroupPayment")) {
      boolean isGroupPayment;
      // Reads the flag only after containsKey confirmed the key, so the false fallback of
      // getBoolean does not mask a missing key here.
      isGroupPayment = bundle.getBoolean("isGroupPayment");
      __args.arguments.put("isGroupPayment", isGroupPayment);
    } else {
      __args.arguments.put("isGroupPayment", false);
    }
    return __args;
  }

  @SuppressWarnings("unchecked")
  public boolean isGroupPayment() {
    // Unboxes the stored flag; both factories put a Boolean under this key.
    return (boolean) arguments.get("isGroupPayment");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getStage() {
    return (String) arguments.get("Stage");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("Stage")) {
      String Stage = (String) arguments.get("Stage");
      __result.putString("Stage", Stage);
    } else {
      __result.putString("Stage", "");
    }
    if (arguments.containsKey("isGroupPayment")) {
      boolean isGroupPayment = (boolean) arguments.get("isGroupPayment");
      __result.putBoolean("isGroupPayment", isGroupPayment);
    } else {
      __result.putBoolean("isGroupPayment", false);
    }
    return __result;
  }

  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("Stage")) {
      String Stage = (String) arguments.get("Stage");
      __result.set("Stage", Stage);
    } else {
      __result.set("Stage", "");
    }
    if (arguments.containsKey("isGroupPayment")) {
      boolean isGroupPayment = (boolean) arguments.get("isGroupPayment");
      __result.set("isGroupPayment", isGroupPayment);
    } else {
      __result.set("isGroupPayment", false);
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
    CarServiceTransactionPinFragmentArgs that = (CarServiceTransactionPinFragmentArgs) object;
    // Presence is compared before value, then the stage strings with a null-aware check, then the
    // flags.
    if (arguments.containsKey("Stage") != that.arguments.containsKey("Stage")) {
      return false;
    }
    if (getStage() != null ? !getStage().equals(that.getStage()) : that.getStage() != null) {
      return false;
    }
    if (arguments.containsKey("isGroupPayment") != that.arguments.containsKey("isGroupPayment")) {
      return false;
    }
    if (isGroupPayment() != that.isGroupPayment()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: Stage "" has hash 0 and isGroupPayment true adds 1, so the result is (31 * 1 + 0) *
    // 31 + 1 = 962.
    result = 31 * result + (getStage() != null ? getStage().hashCode() : 0);
    result = 31 * result + (isGroupPayment() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CarServiceTransactionPinFragmentArgs{"
        + "Stage=" + getStage()
        + ", isGroupPayment=" + isGroupPayment()
        + "}";
  }
}
