/*
 * Carries the one required navigation argument, url, between a Bundle or SavedStateHandle and the
 * receiving screen, keeping it in a private map under the key "url". Outside code gets instances
 * through fromBundle or fromSavedStateHandle, and both throw IllegalArgumentException when the key
 * is absent. toBundle and toSavedStateHandle write the value back out under the same key, so a
 * round trip keeps it.
 */
package app.navigation;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class TermDepositTransactionReceiptFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private TermDepositTransactionReceiptFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static TermDepositTransactionReceiptFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    TermDepositTransactionReceiptFragmentArgs __result = new TermDepositTransactionReceiptFragmentArgs();
    if (savedStateHandle.contains("url")) {
      String url;
      // A present key does not promise a non-null value: a null stored under "url" passes the
      // check above and becomes the url.
      url = (String) savedStateHandle.get("url");
      __result.arguments.put("url", url);
    } else {
      throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static TermDepositTransactionReceiptFragmentArgs fromBundle(Bundle bundle) {
    TermDepositTransactionReceiptFragmentArgs __result = new TermDepositTransactionReceiptFragmentArgs();
    // Presence is decided by CoreUiHelpers.hasBundleKey, not by the bundle directly; getString
    // then reads whatever string is stored under the key.
    if (CoreUiHelpers.hasBundleKey(TermDepositTransactionReceiptFragmentArgs.class, bundle, "url")) {
      String url;
      url = bundle.getString("url");
      __result.arguments.put("url", url);
    } else {
      throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getUrl() {
    return (String) arguments.get("url");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The guard leaves url out of the output when the map lacks it, though both factory methods
    // always put the key.
    if (arguments.containsKey("url")) {
      String url = (String) arguments.get("url");
      __result.putString("url", url);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("url")) {
      String url = (String) arguments.get("url");
      __result.set("url", url);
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
    TermDepositTransactionReceiptFragmentArgs that = (TermDepositTransactionReceiptFragmentArgs) object;
    if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
      return false;
    }
    // Null-aware comparison: two null urls count as equal, while a null and a non-null url do not.
    if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1 and mixes in the url's hash, with null counting as 0, so args that are equal
    // under equals also get equal hashes.
    result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TermDepositTransactionReceiptFragmentArgs{"
        + "url=" + getUrl()
        + "}";
  }

  @SuppressWarnings("unchecked")
  private TermDepositTransactionReceiptFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }
}
