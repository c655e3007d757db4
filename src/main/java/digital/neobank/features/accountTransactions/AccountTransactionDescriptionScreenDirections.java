/*
 * Builds the navigation actions that leave the transaction description screen. One local action
 * goes to the invoice screen and carries a receipt; three others delegate to AddressDirections
 * global actions. The invoice action keeps its argument in a map and turns it into a Bundle when
 * navigation asks for it. Its equality and hash come from the argument and the action id, so equal
 * actions also hash alike.
 */
package digital.neobank.features.accountTransactions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import app.resources2.AddressDirections;
import digital.neobank.R;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Only static factories are offered, and the private constructor prevents instances.
 */
public class AccountTransactionDescriptionScreenDirections {
  private AccountTransactionDescriptionScreenDirections() {
  }

  @NonNull
  public static ActionToInvoiceScreen toInvoiceScreen(@NonNull ReceiptResponse response) {
    return new ActionToInvoiceScreen(response);
  }

  @NonNull
  public static AddressDirections.ActionGlobalAddress toSearchAction() {
    return AddressDirections.actionAddress();
  }

  @NonNull
  public static AddressDirections.ActionGlobalChargePackage toAccountTransactionAction(
      long transactionId) {
    return AddressDirections.actionChargePackage(transactionId);
  }

  @NonNull
  public static NavDirections toBackAction() {
    return AddressDirections.actionFromAddress();
  }

  public static class ActionToInvoiceScreen implements NavDirections {
    /**
     * Arguments are held by key, and setResponse overwrites the same "response" entry, so the
     * latest call wins.
     */
    private final HashMap arguments = new HashMap();

    private ActionToInvoiceScreen(@NonNull ReceiptResponse response) {
      if (response == null) {
        throw new IllegalArgumentException("Argument \"response\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("response", response);
    }

    @NonNull
    public ActionToInvoiceScreen setResponse(@NonNull ReceiptResponse response) {
      if (response == null) {
        throw new IllegalArgumentException("Argument \"response\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("response", response);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("response")) {
        ReceiptResponse response = (ReceiptResponse) arguments.get("response");
        // ReceiptResponse is tested for Parcelable first, then Serializable. If it is neither,
        // getArguments throws instead of building a Bundle. A null response also takes the
        // Parcelable path, where casting null yields null.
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

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_AccountTransactionDescriptionScreen_to_AccountTransactionInvoiceScreen;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public ReceiptResponse getResponse() {
      return (ReceiptResponse) arguments.get("response");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToInvoiceScreen that = (ActionToInvoiceScreen) object;
      // Key presence is compared before the value because getResponse returns null both when the
      // key is absent and when it maps to null.
      if (arguments.containsKey("response") != that.arguments.containsKey("response")) {
        return false;
      }
      if (getResponse() != null ? !getResponse().equals(that.getResponse()) : that.getResponse() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With a null response this step gives 31, so the final result is 31 * 31 + actionId, that
      // is 961 plus the action id.
      result = 31 * result + (getResponse() != null ? getResponse().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAccountTransactionDescriptionScreenToAccountTransactionInvoiceScreen(actionId=" + getActionId() + "){"
          + "response=" + getResponse()
          + "}";
    }
  }
}
