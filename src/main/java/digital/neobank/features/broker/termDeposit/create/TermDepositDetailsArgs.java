/*
 * Holds the single required long id argument of the term-deposit details destination and converts
 * it between a Bundle, a SavedStateHandle and this object. The constructors are private, so
 * fromBundle and fromSavedStateHandle are the public ways to create an instance. Both throw
 * IllegalArgumentException when id is absent, so every instance built through them holds an id.
 */
package digital.neobank.features.broker.termDeposit.create;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class TermDepositDetailsArgs implements NavArgs {
  /**
   * The id is stored boxed under the key id, the same key used by every conversion method.
   */
  private final HashMap arguments = new HashMap();

  private TermDepositDetailsArgs() {
  }

  private TermDepositDetailsArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static TermDepositDetailsArgs fromBundle(@NonNull Bundle bundle) {
    TermDepositDetailsArgs __result = new TermDepositDetailsArgs();
    // Presence is checked first because Bundle.getLong alone returns 0 for a missing key, which
    // would look the same as a real id of 0.
    if (CoreUiHelpers.hasBundleKey(TermDepositDetailsArgs.class, bundle, "id")) {
      long id = bundle.getLong("id");
      __result.arguments.put("id", id);
    } else {
      throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public static TermDepositDetailsArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    TermDepositDetailsArgs __result = new TermDepositDetailsArgs();
    // Applies the same required-argument rule to a SavedStateHandle: a missing key throws rather
    // than defaulting.
    if (savedStateHandle.contains("id")) {
      long id = savedStateHandle.<Long>get("id");
      __result.arguments.put("id", id);
    } else {
      throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getId() {
    return (long) arguments.get("id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // toBundle and toSavedStateHandle write id only when it is present, under the key the
    // factories read, so a round trip through either form yields an equal object.
    if (arguments.containsKey("id")) {
      long id = (Long) arguments.get("id");
      __result.putLong("id", id);
    }
    return __result;
  }

  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("id")) {
      long id = (Long) arguments.get("id");
      __result.set("id", id);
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
    TermDepositDetailsArgs that = (TermDepositDetailsArgs) object;
    // Unlike the direction classes, equality involves no action id. Two instances are equal when
    // both hold the same id.
    if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
      return false;
    }
    if (getId() != that.getId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The hash depends only on id, folded to 32 bits by XOR of its halves. For example, id 7 gives
    // 31*1 + 7 = 38.
    result = 31 * result + (int)(getId() ^ (getId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "TermDepositDetailsFragmentArgs{"
        + "id=" + getId()
        + "}";
  }
}
