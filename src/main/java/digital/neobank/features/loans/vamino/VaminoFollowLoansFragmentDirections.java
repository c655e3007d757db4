/*
 * Builds the navigation actions that leave the follow-loans screen. Two actions carry no
 * arguments. One goes to the settlement invoice with an optional loan account number, and one goes
 * to the wait-for-settlement screen with a required tracking code. Each action stores its values
 * in its own HashMap, which getArguments copies into a Bundle and which equals and hashCode
 * compare alongside the action id.
 */
package digital.neobank.features.loans.vamino;

import digital.neobank.R;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class VaminoFollowLoansFragmentDirections {
  private VaminoFollowLoansFragmentDirections() {
  }

  /**
   * Both argument-free actions use the stock ActionOnlyNavDirections, so their bundles are empty
   * and only their action ids differ.
   */
  @NonNull
  public static NavDirections actionToVaminoWithoutArgs() {
    return new ActionOnlyNavDirections(R.id.followLoansWithoutArgs);
  }

  @NonNull
  public static ToVaminoSettlementInvoiceAction actionToVaminoSettlementInvoice() {
    return new ToVaminoSettlementInvoiceAction();
  }

  @NonNull
  public static NavDirections actionToVaminoAlternateWithoutArgs() {
    return new ActionOnlyNavDirections(R.id.followLoansAlternateWithoutArgs);
  }

  @NonNull
  public static ToVaminoWaitForSettleInvoiceAction actionToVaminoWaitForSettleInvoice(
      @NonNull String trackingCode) {
    return new ToVaminoWaitForSettleInvoiceAction(trackingCode);
  }

  /**
   * Action to the settlement invoice. Its map starts empty, unlike the other actions, because the
   * account number has a default.
   */
  public static class ToVaminoSettlementInvoiceAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToVaminoSettlementInvoiceAction() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToVaminoSettlementInvoiceAction setLoanAccountNumber(
        @NonNull String loanAccountNumber) {
      // Null is rejected at runtime despite the annotation, so a stored account number is never
      // null.
      if (loanAccountNumber == null) {
        throw new IllegalArgumentException("Argument \"loanAccountNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("loanAccountNumber", loanAccountNumber);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("loanAccountNumber")) {
        String loanAccountNumber = (String) arguments.get("loanAccountNumber");
        __outArguments.putString("loanAccountNumber", loanAccountNumber);
      } else {
        __outArguments.putString("loanAccountNumber", "");
      }
      return __outArguments;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.followLoansToSettlementInvoice;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLoanAccountNumber() {
      // Before the setter is called the map has no entry, so this lookup returns null, while
      // getArguments sends an empty string for the same state.
      return (String) arguments.get("loanAccountNumber");
    }

    @Override
    public boolean equals(@Nullable Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      VaminoFollowLoansFragmentDirections.ToVaminoSettlementInvoiceAction that = (VaminoFollowLoansFragmentDirections.ToVaminoSettlementInvoiceAction) object;
      // Key presence is compared first, so an action never given a number and one explicitly set
      // to "" are not equal even though their bundles match.
      if (arguments.containsKey("loanAccountNumber") != that.arguments.containsKey("loanAccountNumber")) {
          return false;
      }
      if (getLoanAccountNumber() != null ? !getLoanAccountNumber().equals(that.getLoanAccountNumber()) : that.getLoanAccountNumber() != null) {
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
      // An unset number contributes 0, so an unset action hashes to 31 * 31 + actionId, the same
      // as one holding a null message elsewhere.
      result = 31 * result + (getLoanAccountNumber() != null ? getLoanAccountNumber().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionVaminoFollowLoansFragmentToVaminoSettlementInvoiceFragment(actionId=" + getActionId() + "){"
          + "loanAccountNumber=" + getLoanAccountNumber()
          + "}";
    }
  }

  /**
   * Action to the wait-for-settlement screen. The tracking code is required and is stored at
   * construction.
   */
  public static class ToVaminoWaitForSettleInvoiceAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToVaminoWaitForSettleInvoiceAction(@NonNull String trackingCode) {
      // This explicit check rejects null with IllegalArgumentException, because the annotation
      // alone does not stop it.
      if (trackingCode == null) {
        throw new IllegalArgumentException("Argument \"trackingCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("trackingCode", trackingCode);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToVaminoWaitForSettleInvoiceAction setTrackingCode(@NonNull String trackingCode) {
      // The setter applies the same null guard, so the stored code stays non-null for
      // getTrackingCode.
      if (trackingCode == null) {
        throw new IllegalArgumentException("Argument \"trackingCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("trackingCode", trackingCode);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      // The key is always present once the constructor has run, so this branch always copies the
      // tracking code.
      if (arguments.containsKey("trackingCode")) {
        String trackingCode = (String) arguments.get("trackingCode");
        __outArguments.putString("trackingCode", trackingCode);
      }
      return __outArguments;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.followLoansToWaitForSettleInvoice;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTrackingCode() {
      return (String) arguments.get("trackingCode");
    }

    @Override
    public boolean equals(@Nullable Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      VaminoFollowLoansFragmentDirections.ToVaminoWaitForSettleInvoiceAction that = (VaminoFollowLoansFragmentDirections.ToVaminoWaitForSettleInvoiceAction) object;
      // Equality needs the same key presence, an equal tracking code and the same action id.
      if (arguments.containsKey("trackingCode") != that.arguments.containsKey("trackingCode")) {
          return false;
      }
      if (getTrackingCode() != null ? !getTrackingCode().equals(that.getTrackingCode()) : that.getTrackingCode() != null) {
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
      // The hash mixes the tracking code's hash and the action id with multiplier 31, starting
      // from 1.
      result = 31 * result + (getTrackingCode() != null ? getTrackingCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionVaminoFollowLoansFragmentToVaminoWaitForSettleInvoiceFragment(actionId=" + getActionId() + "){"
          + "trackingCode=" + getTrackingCode()
          + "}";
    }
  }
}
