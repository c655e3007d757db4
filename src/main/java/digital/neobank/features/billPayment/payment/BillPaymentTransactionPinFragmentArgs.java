/*
 * Reads and writes the navigation arguments for the bill-payment transaction PIN screen: two
 * required strings and one boolean flag that defaults to false. Both factories throw when either
 * string key is absent and store all three keys in a private map. toBundle and toSavedStateHandle
 * write the map back, supplying false for the flag if it is missing.
 */
package digital.neobank.features.billPayment.payment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class BillPaymentTransactionPinFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value: Strings for the two ids and a Boolean for the flag.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private BillPaymentTransactionPinFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private BillPaymentTransactionPinFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static BillPaymentTransactionPinFragmentArgs fromBundle(@NonNull Bundle bundle) {
    BillPaymentTransactionPinFragmentArgs __result = new BillPaymentTransactionPinFragmentArgs();
    // Presence of the first key goes through CoreUiHelpers.hasBundleKey, while the others use
    // Bundle.containsKey.
    if (CoreUiHelpers.hasBundleKey(BillPaymentTransactionPinFragmentArgs.class, bundle, "paymentId")) {
      String paymentId;
      paymentId = bundle.getString("paymentId");
      __result.arguments.put("paymentId", paymentId);
    } else {
      throw new IllegalArgumentException("Required argument \"paymentId\" is missing and does not have an android:defaultValue");
    }
    // The purchase key is required. A present key mapped to null is kept as null, since there is
    // no null check here.
    if (bundle.containsKey("purchaseKey")) {
      String purchaseKey;
      purchaseKey = bundle.getString("purchaseKey");
      __result.arguments.put("purchaseKey", purchaseKey);
    } else {
      throw new IllegalArgumentException("Required argument \"purchaseKey\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("ifFromIrancellOperatorType")) {
      boolean ifFromIrancellOperatorType;
      ifFromIrancellOperatorType = bundle.getBoolean("ifFromIrancellOperatorType");
      __result.arguments.put("ifFromIrancellOperatorType", ifFromIrancellOperatorType);
    } else {
      // An absent flag becomes false, the same default the confirm screen's action writes.
      __result.arguments.put("ifFromIrancellOperatorType", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static BillPaymentTransactionPinFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    BillPaymentTransactionPinFragmentArgs __result = new BillPaymentTransactionPinFragmentArgs();
    if (savedStateHandle.contains("paymentId")) {
      String paymentId;
      // The values are cast, so an entry of an unexpected type throws ClassCastException.
      paymentId = (String) savedStateHandle.get("paymentId");
      __result.arguments.put("paymentId", paymentId);
    } else {
      throw new IllegalArgumentException("Required argument \"paymentId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("purchaseKey")) {
      String purchaseKey;
      purchaseKey = (String) savedStateHandle.get("purchaseKey");
      __result.arguments.put("purchaseKey", purchaseKey);
    } else {
      throw new IllegalArgumentException("Required argument \"purchaseKey\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("ifFromIrancellOperatorType")) {
      boolean ifFromIrancellOperatorType;
      // The cast unboxes a Boolean, so a stored null throws NullPointerException rather than
      // taking the false default.
      ifFromIrancellOperatorType = (boolean) savedStateHandle.get("ifFromIrancellOperatorType");
      __result.arguments.put("ifFromIrancellOperatorType", ifFromIrancellOperatorType);
    } else {
      __result.arguments.put("ifFromIrancellOperatorType", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getPaymentId() {
    return (String) arguments.get("paymentId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getPurchaseKey() {
    return (String) arguments.get("purchaseKey");
  }

  @SuppressWarnings("unchecked")
  public boolean getIfFromIrancellOperatorType() {
    return (boolean) arguments.get("ifFromIrancellOperatorType");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The strings are written only when present, while the flag is always written, falling back to
    // false.
    if (arguments.containsKey("paymentId")) {
      String paymentId = (String) arguments.get("paymentId");
      __result.putString("paymentId", paymentId);
    }
    if (arguments.containsKey("purchaseKey")) {
      String purchaseKey = (String) arguments.get("purchaseKey");
      __result.putString("purchaseKey", purchaseKey);
    }
    if (arguments.containsKey("ifFromIrancellOperatorType")) {
      boolean ifFromIrancellOperatorType = (boolean) arguments.get("ifFromIrancellOperatorType");
      __result.putBoolean("ifFromIrancellOperatorType", ifFromIrancellOperatorType);
    } else {
      __result.putBoolean("ifFromIrancellOperatorType", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // This mirrors toBundle key for key, so fromSavedStateHandle on the result rebuilds an equal
    // instance.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("paymentId")) {
      String paymentId = (String) arguments.get("paymentId");
      __result.set("paymentId", paymentId);
    }
    if (arguments.containsKey("purchaseKey")) {
      String purchaseKey = (String) arguments.get("purchaseKey");
      __result.set("purchaseKey", purchaseKey);
    }
    if (arguments.containsKey("ifFromIrancellOperatorType")) {
      boolean ifFromIrancellOperatorType = (boolean) arguments.get("ifFromIrancellOperatorType");
      __result.set("ifFromIrancellOperatorType", ifFromIrancellOperatorType);
    } else {
      __result.set("ifFromIrancellOperatorType", false);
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
    BillPaymentTransactionPinFragmentArgs that = (BillPaymentTransactionPinFragmentArgs) object;
    // Key presence is compared before each value. The flag compares as a primitive after the
    // getters unbox it.
    if (arguments.containsKey("paymentId") != that.arguments.containsKey("paymentId")) {
      return false;
    }
    if (getPaymentId() != null ? !getPaymentId().equals(that.getPaymentId()) : that.getPaymentId() != null) {
      return false;
    }
    if (arguments.containsKey("purchaseKey") != that.arguments.containsKey("purchaseKey")) {
      return false;
    }
    if (getPurchaseKey() != null ? !getPurchaseKey().equals(that.getPurchaseKey()) : that.getPurchaseKey() != null) {
      return false;
    }
    if (arguments.containsKey("ifFromIrancellOperatorType") != that.arguments.containsKey("ifFromIrancellOperatorType")) {
      return false;
    }
    if (getIfFromIrancellOperatorType() != that.getIfFromIrancellOperatorType()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With string hashes h1 and h2 and the flag true, the result is 29791 + 961*h1 + 31*h2 + 1,
    // wrapping on int overflow.
    result = 31 * result + (getPaymentId() != null ? getPaymentId().hashCode() : 0);
    result = 31 * result + (getPurchaseKey() != null ? getPurchaseKey().hashCode() : 0);
    result = 31 * result + (getIfFromIrancellOperatorType() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BillPaymentTransactionPinFragmentArgs{"
        + "paymentId=" + getPaymentId()
        + ", purchaseKey=" + getPurchaseKey()
        + ", ifFromIrancellOperatorType=" + getIfFromIrancellOperatorType()
        + "}";
  }
}
