/*
 * Builds the navigation action from the transactions list to a single transaction receipt,
 * carrying one nullable String argument, url. The factory passes url straight to the constructor,
 * which stores it even when null, so the map always holds the key. setUrl can replace the value
 * afterwards. getArguments copies it into the Bundle, and equals and hashCode compare it with
 * null-safe checks alongside the fixed action id.
 */
package digital.neobank.features.broker.termDeposit.history;

import digital.neobank.R;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;


import java.util.HashMap;

public class TermDepositTransactionsFragmentDirections {
  private TermDepositTransactionsFragmentDirections() {
  }

  @NonNull
  public static ActionTermDepositTransactionsFragmentToTermDepositTransactionReceiptFragment actionToTransactionReceipt(
      @Nullable String url) {
    return new ActionTermDepositTransactionsFragmentToTermDepositTransactionReceiptFragment(url);
  }

  public static class ActionTermDepositTransactionsFragmentToTermDepositTransactionReceiptFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionTermDepositTransactionsFragmentToTermDepositTransactionReceiptFragment(
        @Nullable String url) {
      // The key is stored unconditionally, so a null url still marks the argument as present.
      this.arguments.put("url", url);
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getUrl() {
      return (String) arguments.get("url");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionTermDepositTransactionsFragmentToTermDepositTransactionReceiptFragment setUrl(
        @Nullable String url) {
      this.arguments.put("url", url);
      return this;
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
      ActionTermDepositTransactionsFragmentToTermDepositTransactionReceiptFragment that = (ActionTermDepositTransactionsFragmentToTermDepositTransactionReceiptFragment) object;
      if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
        return false;
      }
      // Null-safe string comparison: two null urls are equal, while a null and a non-null url are
      // not.
      if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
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
      // A null url contributes 0, so the running value is 31 and the final hash is 961 plus the
      // action id.
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        // The constructor always stores the key, so this branch always runs and may write a null
        // String into the Bundle.
        __outBundle.putString("url", url);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.actionTermDepositTransactionsFragmentToTermDepositTransactionReceiptFragment;
    }

    @Override
    public String toString() {
      return "ActionTermDepositTransactionsFragmentToTermDepositTransactionReceiptFragment(actionId=" + getActionId() + "){"
          + "url=" + getUrl()
          + "}";
    }
  }
}
