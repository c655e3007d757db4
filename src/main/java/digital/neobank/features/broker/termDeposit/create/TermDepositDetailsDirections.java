/*
 * Builds the navigation actions that leave the term-deposit details screen: an argument-free
 * action back to the previous destination, and an action to the transactions screen that carries
 * the account id as a long. The transactions action keeps its argument in a HashMap that
 * getArguments copies into a Bundle. Two such actions are equal only when both the account id and
 * the action id match.
 */
package digital.neobank.features.broker.termDeposit.create;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import digital.neobank.R;

import java.util.HashMap;

public class TermDepositDetailsDirections {
  private TermDepositDetailsDirections() {
  }

  @NonNull
  public static NavDirections toPrevious() {
    // ActionOnlyNavDirections supplies an empty argument Bundle, so this action needs no class of
    // its own.
    return new ActionOnlyNavDirections(R.id.action_termDepositDetailsFragment_to_previous);
  }

  @NonNull
  public static ToTransactionsArgs toTransactions(long accountId) {
    return new ToTransactionsArgs(accountId);
  }

  public static class ToTransactionsArgs implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToTransactionsArgs(long accountId) {
      // The account id is stored at construction, so the Bundle built by getArguments always
      // carries accountId.
      this.arguments.put("accountId", accountId);
    }

    @NonNull
    public ToTransactionsArgs setAccountId(long accountId) {
      this.arguments.put("accountId", accountId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("accountId")) {
        long accountId = (Long) arguments.get("accountId");
        __result.putLong("accountId", accountId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_termDepositDetailsFragment_to_termDepositTransactionsFragment;
    }

    @SuppressWarnings("unchecked")
    public long getAccountId() {
      return (long) arguments.get("accountId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToTransactionsArgs that = (ToTransactionsArgs) object;
      if (arguments.containsKey("accountId") != that.arguments.containsKey("accountId")) {
        return false;
      }
      if (getAccountId() != that.getAccountId()) {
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
      // accountId is folded to 32 bits by XOR of its high and low halves before mixing. For
      // example, accountId 10 gives 31 + 10 = 41 before the action id is added.
      result = 31 * result + (int)(getAccountId() ^ (getAccountId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTermDepositDetailsFragmentToTermDepositTransactionsFragment(actionId=" + getActionId() + "){"
          + "accountId=" + getAccountId()
          + "}";
    }
  }
}
