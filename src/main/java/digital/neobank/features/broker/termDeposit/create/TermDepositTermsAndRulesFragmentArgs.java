/*
 * Holds the single required long argument "units" for the terms-and-rules screen. It reads the
 * value from a Bundle or a SavedStateHandle and writes it back to either form. Both factories
 * throw IllegalArgumentException when "units" is absent, so every instance they return carries the
 * value. getUnits, equals, hashCode and toString all read it from the same map.
 */
package digital.neobank.features.broker.termDeposit.create;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class TermDepositTermsAndRulesFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; in the shown code it holds only "units", boxed as a Long.
   */
  private final HashMap arguments = new HashMap();

  private TermDepositTermsAndRulesFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private TermDepositTermsAndRulesFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static TermDepositTermsAndRulesFragmentArgs fromBundle(@NonNull Bundle bundle) {
    @NonNull TermDepositTermsAndRulesFragmentArgs __result = new TermDepositTermsAndRulesFragmentArgs();
    // Whether the key counts as present is decided by CoreUiHelpers.hasBundleKey rather than by
    // bundle.containsKey.
    if (CoreUiHelpers.hasBundleKey(TermDepositTermsAndRulesFragmentArgs.class,bundle,"units")) {
      long units;
      // getLong runs only after the key check, so the 0 that a missing key would give never passes
      // as a real value.
      units = bundle.getLong("units");
      __result.arguments.put("units", units);
    } else {
      throw new IllegalArgumentException("Required argument \"units\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static TermDepositTermsAndRulesFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    @NonNull TermDepositTermsAndRulesFragmentArgs __result = new TermDepositTermsAndRulesFragmentArgs();
    if (savedStateHandle.contains("units")) {
      long units;
      // The stored value is cast to Long and unboxed, so the handle is expected to hold a Long
      // under this key.
      units = (Long) savedStateHandle.get("units");
      __result.arguments.put("units", units);
    } else {
      throw new IllegalArgumentException("Required argument \"units\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings({"unchecked","GetterOnBuilder"})
  public long getUnits() {
    return (long) arguments.get("units");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle packToBundle() {
    Bundle __outBundle = new Bundle();
    // The guard stops packing from writing a key the map lacks; instances built by either factory
    // always have it.
    if (arguments.containsKey("units")) {
      long units = (long) arguments.get("units");
      __outBundle.putLong("units", units);
    }
    return __outBundle;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle packToSavedStateHandle() {
    SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
    if (arguments.containsKey("units")) {
      long units = (long) arguments.get("units");
      __outSavedStateHandle.set("units", units);
    }
    return __outSavedStateHandle;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    TermDepositTermsAndRulesFragmentArgs that = (TermDepositTermsAndRulesFragmentArgs) object;
    // Presence is compared before value, so two instances differ when only one of them holds
    // "units".
    if (arguments.containsKey("units") != that.arguments.containsKey("units")) {
      return false;
    }
    if (getUnits() != that.getUnits()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the 64-bit value into an int by XOR of its high and low halves. For units = 4294967301
    // (2^32 + 5) the fold is 4, so the result is 31 + 4 = 35.
    result = 31 * result + (int) (getUnits() ^ (getUnits() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "TermDepositTermsAndRulesFragmentArgs{"
        + "units=" + getUnits()
        + "}";
  }
}
