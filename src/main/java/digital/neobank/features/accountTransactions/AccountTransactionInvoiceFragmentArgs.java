/*
 * Carries the required "response" argument, a ReceiptResponse, for the invoice screen and converts
 * it between its internal map, Bundles and SavedStateHandles. There is no default: both factories
 * throw IllegalArgumentException when the key is missing or its value is null, so any instance
 * they build holds a non-null response. Writing back picks the Parcelable or Serializable form
 * based on the ReceiptResponse class. Equality and hashing use only that response.
 */
package digital.neobank.features.accountTransactions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.io.Serializable;
import java.util.HashMap;

public class AccountTransactionInvoiceFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private AccountTransactionInvoiceFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static AccountTransactionInvoiceFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    AccountTransactionInvoiceFragmentArgs __result = new AccountTransactionInvoiceFragmentArgs();
    // A missing key and a null value raise different messages: the first says no default exists,
    // the second states the non-null rule.
    if (savedStateHandle.contains("response")) {
      ReceiptResponse response;
      response = (ReceiptResponse) savedStateHandle.get("response");
      if (response == null) {
        throw new IllegalArgumentException("Argument \"response\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("response", response);
    } else {
      throw new IllegalArgumentException("Required argument \"response\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static AccountTransactionInvoiceFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AccountTransactionInvoiceFragmentArgs __result = new AccountTransactionInvoiceFragmentArgs();
    if (CoreUiHelpers.hasBundleKey(AccountTransactionInvoiceFragmentArgs.class, bundle, "response")) {
      ReceiptResponse response;
      // The type check runs before any read, so a ReceiptResponse class that is neither Parcelable
      // nor Serializable throws UnsupportedOperationException even when the key holds a value.
      if (!Parcelable.class.isAssignableFrom(ReceiptResponse.class) && !Serializable.class.isAssignableFrom(ReceiptResponse.class)) {
        throw new UnsupportedOperationException(ReceiptResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // The value is read with the untyped get and then cast, so another type stored under
      // "response" throws ClassCastException here.
      response = (ReceiptResponse) bundle.get("response");
      if (response == null) {
        throw new IllegalArgumentException("Argument \"response\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("response", response);
    } else {
      throw new IllegalArgumentException("Required argument \"response\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ReceiptResponse getResponse() {
    return (ReceiptResponse) arguments.get("response");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("response")) {
      ReceiptResponse response = (ReceiptResponse) arguments.get("response");
      // Parcelable is preferred when the class is both Parcelable and Serializable. A class that
      // is neither throws rather than yielding a Bundle without the argument.
      if (Parcelable.class.isAssignableFrom(ReceiptResponse.class) || response == null) {
        __result.putParcelable("response", Parcelable.class.cast(response));
      } else if (Serializable.class.isAssignableFrom(ReceiptResponse.class)) {
        __result.putSerializable("response", Serializable.class.cast(response));
      } else {
        throw new UnsupportedOperationException(ReceiptResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("response")) {
      ReceiptResponse response = (ReceiptResponse) arguments.get("response");
      if (Parcelable.class.isAssignableFrom(ReceiptResponse.class) || response == null) {
        // The handle receives the same cast reference as the Bundle path, since Class.cast only
        // checks the type and returns its argument.
        __result.set("response", Parcelable.class.cast(response));
      } else if (Serializable.class.isAssignableFrom(ReceiptResponse.class)) {
        __result.set("response", Serializable.class.cast(response));
      } else {
        throw new UnsupportedOperationException(ReceiptResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    AccountTransactionInvoiceFragmentArgs that = (AccountTransactionInvoiceFragmentArgs) object;
    // Key presence is compared first since getResponse returns null both for a missing key and for
    // a null value.
    if (arguments.containsKey("response") != that.arguments.containsKey("response")) {
      return false;
    }
    if (getResponse() != null ? !getResponse().equals(that.getResponse()) : that.getResponse() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A response whose hash is h gives 31 + h, and a null response gives 31.
    result = 31 * result + (getResponse() != null ? getResponse().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AccountTransactionInvoiceFragmentArgs{"
        + "response=" + getResponse()
        + "}";
  }

  /**
   * Entries are copied without validation, so an instance built here may lack the key; toBundle
   * then returns a Bundle without "response".
   */
  private AccountTransactionInvoiceFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }
}
