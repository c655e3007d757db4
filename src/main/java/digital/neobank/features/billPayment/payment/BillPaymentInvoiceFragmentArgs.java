/*
 * Reads and writes the navigation arguments for the bill-payment invoice screen: three required
 * strings with no defaults. fromBundle and fromSavedStateHandle throw IllegalArgumentException
 * when any key is absent. Otherwise they copy all three into a private map that the getters,
 * serializers, equals and hashCode read. Null values under present keys are stored as they are.
 */
package digital.neobank.features.billPayment.payment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class BillPaymentInvoiceFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to String value. The factories either store all three keys or
   * throw.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private BillPaymentInvoiceFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private BillPaymentInvoiceFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static BillPaymentInvoiceFragmentArgs fromBundle(@NonNull Bundle bundle) {
    BillPaymentInvoiceFragmentArgs __result = new BillPaymentInvoiceFragmentArgs();
    // Presence of the first key is checked with CoreUiHelpers.hasBundleKey, while the other two
    // use Bundle.containsKey.
    if (CoreUiHelpers.hasBundleKey(BillPaymentInvoiceFragmentArgs.class, bundle, "paymentId")) {
      String paymentId;
      // Bundle.getString returns null for a key that maps to null, and that null is stored without
      // a check.
      paymentId = bundle.getString("paymentId");
      __result.arguments.put("paymentId", paymentId);
    } else {
      throw new IllegalArgumentException("Required argument \"paymentId\" is missing and does not have an android:defaultValue");
    }
    // The keys are checked in a fixed order (paymentId, transactionKey, sourceAccountNo), so the
    // exception message names the first missing one.
    if (bundle.containsKey("transactionKey")) {
      String transactionKey;
      transactionKey = bundle.getString("transactionKey");
      __result.arguments.put("transactionKey", transactionKey);
    } else {
      throw new IllegalArgumentException("Required argument \"transactionKey\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("sourceAccountNo")) {
      String sourceAccountNo;
      sourceAccountNo = bundle.getString("sourceAccountNo");
      __result.arguments.put("sourceAccountNo", sourceAccountNo);
    } else {
      throw new IllegalArgumentException("Required argument \"sourceAccountNo\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static BillPaymentInvoiceFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    BillPaymentInvoiceFragmentArgs __result = new BillPaymentInvoiceFragmentArgs();
    // This follows the same order and rules as fromBundle, with each value cast to String. A
    // stored value of another type throws ClassCastException.
    if (savedStateHandle.contains("paymentId")) {
      String paymentId;
      paymentId = (String) savedStateHandle.get("paymentId");
      __result.arguments.put("paymentId", paymentId);
    } else {
      throw new IllegalArgumentException("Required argument \"paymentId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("transactionKey")) {
      String transactionKey;
      transactionKey = (String) savedStateHandle.get("transactionKey");
      __result.arguments.put("transactionKey", transactionKey);
    } else {
      throw new IllegalArgumentException("Required argument \"transactionKey\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("sourceAccountNo")) {
      String sourceAccountNo;
      sourceAccountNo = (String) savedStateHandle.get("sourceAccountNo");
      __result.arguments.put("sourceAccountNo", sourceAccountNo);
    } else {
      throw new IllegalArgumentException("Required argument \"sourceAccountNo\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getPaymentId() {
    // The @NonNull annotation is not enforced, so this returns null if the source container mapped
    // the key to null.
    return (String) arguments.get("paymentId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTransactionKey() {
    return (String) arguments.get("transactionKey");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getSourceAccountNo() {
    return (String) arguments.get("sourceAccountNo");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Only keys present in the map are written. Instances built by the two factories hold all
    // three, so fromBundle on the result finds every required key.
    if (arguments.containsKey("paymentId")) {
      String paymentId = (String) arguments.get("paymentId");
      __result.putString("paymentId", paymentId);
    }
    if (arguments.containsKey("transactionKey")) {
      String transactionKey = (String) arguments.get("transactionKey");
      __result.putString("transactionKey", transactionKey);
    }
    if (arguments.containsKey("sourceAccountNo")) {
      String sourceAccountNo = (String) arguments.get("sourceAccountNo");
      __result.putString("sourceAccountNo", sourceAccountNo);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // This writes the same keys as toBundle, in the same order, into a fresh SavedStateHandle.
    if (arguments.containsKey("paymentId")) {
      String paymentId = (String) arguments.get("paymentId");
      __result.set("paymentId", paymentId);
    }
    if (arguments.containsKey("transactionKey")) {
      String transactionKey = (String) arguments.get("transactionKey");
      __result.set("transactionKey", transactionKey);
    }
    if (arguments.containsKey("sourceAccountNo")) {
      String sourceAccountNo = (String) arguments.get("sourceAccountNo");
      __result.set("sourceAccountNo", sourceAccountNo);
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
    BillPaymentInvoiceFragmentArgs that = (BillPaymentInvoiceFragmentArgs) object;
    // Presence of each key is compared before its value, and a null value equals only another
    // null.
    if (arguments.containsKey("paymentId") != that.arguments.containsKey("paymentId")) {
      return false;
    }
    if (getPaymentId() != null ? !getPaymentId().equals(that.getPaymentId()) : that.getPaymentId() != null) {
      return false;
    }
    if (arguments.containsKey("transactionKey") != that.arguments.containsKey("transactionKey")) {
      return false;
    }
    if (getTransactionKey() != null ? !getTransactionKey().equals(that.getTransactionKey()) : that.getTransactionKey() != null) {
      return false;
    }
    if (arguments.containsKey("sourceAccountNo") != that.arguments.containsKey("sourceAccountNo")) {
      return false;
    }
    if (getSourceAccountNo() != null ? !getSourceAccountNo().equals(that.getSourceAccountNo()) : that.getSourceAccountNo() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With string hashes h1, h2 and h3 the result is 29791 + 961*h1 + 31*h2 + h3, computed in
    // wrapping int arithmetic.
    result = 31 * result + (getPaymentId() != null ? getPaymentId().hashCode() : 0);
    result = 31 * result + (getTransactionKey() != null ? getTransactionKey().hashCode() : 0);
    result = 31 * result + (getSourceAccountNo() != null ? getSourceAccountNo().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BillPaymentInvoiceFragmentArgs{"
        + "paymentId=" + getPaymentId()
        + ", transactionKey=" + getTransactionKey()
        + ", sourceAccountNo=" + getSourceAccountNo()
        + "}";
  }
}
