/*
 * Carries the one required navigation argument, accountId, between a Bundle or SavedStateHandle
 * and the receiving screen, stored boxed in a private map under the key "accountId". fromBundle
 * and fromSavedStateHandle build instances and throw IllegalArgumentException when the key is
 * absent. toBundle and toSavedStateHandle write the long back under the same key.
 */
package app.navigation;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class TermDepositTransactionsFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private TermDepositTransactionsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static TermDepositTransactionsFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    TermDepositTransactionsFragmentArgs __result = new TermDepositTransactionsFragmentArgs();
    if (savedStateHandle.contains("accountId")) {
      long accountId;
      // Unboxing the Long means a key that is present but holds null throws NullPointerException
      // here, not the IllegalArgumentException below.
      accountId = (Long) savedStateHandle.get("accountId");
      __result.arguments.put("accountId", accountId);
    } else {
      throw new IllegalArgumentException("Required argument \"accountId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static TermDepositTransactionsFragmentArgs fromBundle(Bundle bundle) {
    TermDepositTransactionsFragmentArgs __result = new TermDepositTransactionsFragmentArgs();
    if (CoreUiHelpers.hasBundleKey(TermDepositTransactionsFragmentArgs.class, bundle, "accountId")) {
      long accountId;
      // Bundle.getLong returns 0 when the stored value is not a long, so such a value silently
      // becomes account id 0.
      accountId = bundle.getLong("accountId");
      __result.arguments.put("accountId", accountId);
    } else {
      throw new IllegalArgumentException("Required argument \"accountId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getAccountId() {
    // The map holds a boxed Long; casting it to long unboxes it, which throws NullPointerException
    // if the key was never put.
    return (long) arguments.get("accountId");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("accountId")) {
      long accountId = (long) arguments.get("accountId");
      __result.putLong("accountId", accountId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("accountId")) {
      long accountId = (long) arguments.get("accountId");
      __result.set("accountId", accountId);
    }
    return __result;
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
    TermDepositTransactionsFragmentArgs that = (TermDepositTransactionsFragmentArgs) object;
    if (arguments.containsKey("accountId") != that.arguments.containsKey("accountId")) {
      return false;
    }
    // Compares the primitive values; a comparison of the boxed objects with != would test identity
    // instead.
    if (getAccountId() != that.getAccountId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the 64-bit id to 32 bits by XOR of its high and low halves, as Long.hashCode does; for
    // id 5 the fold is 5, so the result is 31 * 1 + 5 = 36.
    result = 31 * result + (int)(getAccountId() ^ (getAccountId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "TermDepositTransactionsFragmentArgs{"
        + "accountId=" + getAccountId()
        + "}";
  }

  @SuppressWarnings("unchecked")
  private TermDepositTransactionsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }
}
