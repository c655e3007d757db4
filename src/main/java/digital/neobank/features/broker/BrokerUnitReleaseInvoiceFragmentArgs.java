/*
 * Carries the single id argument of the broker unit-release invoice screen between a Bundle or
 * SavedStateHandle and a key-value map. The factories require the id key to exist but accept a
 * null value for it, so getId may return null. toBundle and toSavedStateHandle write the id back
 * only when the key is present. equals, hashCode and toString all use this one value.
 */
package digital.neobank.features.broker;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class BrokerUnitReleaseInvoiceFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private BrokerUnitReleaseInvoiceFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private BrokerUnitReleaseInvoiceFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static BrokerUnitReleaseInvoiceFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    BrokerUnitReleaseInvoiceFragmentArgs __result = new BrokerUnitReleaseInvoiceFragmentArgs();
    // A missing key throws, but a key mapped to null is stored as null, since no null check
    // follows the read.
    if (savedStateHandle.contains("id")) {
      String id;
      id = savedStateHandle.get("id");
      __result.arguments.put("id", id);
    } else {
      throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static BrokerUnitReleaseInvoiceFragmentArgs fromBundle(@NonNull Bundle bundle) {
    BrokerUnitReleaseInvoiceFragmentArgs __result = new BrokerUnitReleaseInvoiceFragmentArgs();
    // Key presence is tested through CoreUiHelpers.hasBundleKey with this class passed in, and
    // then the value is read with getString.
    if (CoreUiHelpers.hasBundleKey(BrokerUnitReleaseInvoiceFragmentArgs.class, bundle, "id")) {
      String id;
      id = bundle.getString("id");
      __result.arguments.put("id", id);
    } else {
      throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Has no non-null marker because the factories let a null id through.
   */
  @SuppressWarnings("unchecked")
  public String getId() {
    return (String) arguments.get("id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("id")) {
      String id = (String) arguments.get("id");
      __result.putString("id", id);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("id")) {
      String id = (String) arguments.get("id");
      __result.set("id", id);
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
    BrokerUnitReleaseInvoiceFragmentArgs that = (BrokerUnitReleaseInvoiceFragmentArgs) object;
    // Presence is compared before value, so an absent key and a key mapped to null count as
    // different even though getId returns null for both.
    if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
      return false;
    }
    if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    // A single step of the 31-multiplier fold: the result is 31 plus the id hash, or exactly 31
    // when id is null.
    result = 31 * result + (getId() != null ? getId().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "BrokerUnitReleaseInvoiceFragmentArgs{"
        + "id=" + getId()
        + "}";
  }
}
