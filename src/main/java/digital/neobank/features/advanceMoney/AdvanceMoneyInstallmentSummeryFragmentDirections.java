/*
 * Defines the three navigation actions that leave the installment summary screen. One goes to a
 * wait-for-settlement screen with a tracking code, one to a settlement invoice screen with an
 * optional loan account number, and one to a transaction PIN screen with an AdvanceMoneyDto. Each
 * action keeps its arguments in a private map, turns that map into a Bundle in getArguments and
 * reports a fixed R.id action id. The static factories create the actions, and the setters change
 * the same instance and return it for chaining. Null rules differ: trackingCode is checked in the
 * constructor and setter, loanAccountNumber only in its setter, and the AdvanceMoneyDto not at
 * all.
 */
package digital.neobank.features.advanceMoney;

import digital.neobank.R;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;


import java.io.Serializable;
import java.util.HashMap;

public class AdvanceMoneyInstallmentSummeryFragmentDirections {
  /**
   * Private because the class only holds static factories and the action types.
   */
  private AdvanceMoneyInstallmentSummeryFragmentDirections() {
  }

  @NonNull
  public static ActionToWaitForSettle actionToWaitForSettle(@NonNull String trackingCode) {
    // The constructor this calls throws IllegalArgumentException on a null trackingCode, because
    // @NonNull alone does not stop null at runtime.
    return new ActionToWaitForSettle( trackingCode);
  }

  @NonNull
  public static ActionToSettlementInvoice actionToSettlementInvoice() {
    // Takes no argument; the loan account number stays unset until setLoanAccountNumber is called.
    return new ActionToSettlementInvoice();
  }

  @NonNull
  public static ActionToTransactionPin actionToTransactionPin(AdvanceMoneyDto advanceMoneyDto) {
    return new ActionToTransactionPin( advanceMoneyDto);
  }

  public static class ActionToTransactionPin implements NavDirections {
    /**
     * Receives the "advanceMoneyDto" key in the constructor, so the key is always present, though
     * its value may be null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToTransactionPin(AdvanceMoneyDto advanceMoneyDto) {
      this.arguments.put("advanceMoneyDto", advanceMoneyDto);
    }

    // Arguments passed to the destination
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("advanceMoneyDto")) {
        AdvanceMoneyDto advanceMoneyDto = (AdvanceMoneyDto) arguments.get("advanceMoneyDto");
        // A null value goes through putParcelable whatever the declared type; otherwise the class
        // picks Parcelable or Serializable storage, and any other type throws
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(AdvanceMoneyDto.class) || advanceMoneyDto == null) {
          __result.putParcelable("advanceMoneyDto", (Parcelable) Parcelable.class.cast(advanceMoneyDto));
        } else if (Serializable.class.isAssignableFrom(AdvanceMoneyDto.class)) {
          __result.putSerializable("advanceMoneyDto", (Serializable) Serializable.class.cast(advanceMoneyDto));
        } else {
          throw new UnsupportedOperationException(AdvanceMoneyDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    // Navigation action id
    @Override
    public int getActionId() {
      return R.id.actionAdvanceMoneyInstallmentSummeryScreenToAdvanceMoneyTransactionPinFragment;
    }

    @SuppressWarnings("unchecked")
    public AdvanceMoneyDto getAdvanceMoneyDto() {
      return (AdvanceMoneyDto) arguments.get("advanceMoneyDto");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionToTransactionPin setAdvanceMoneyDto(AdvanceMoneyDto advanceMoneyDto) {
      // Changes the same instance and returns it, so chained calls build one action.
      this.arguments.put("advanceMoneyDto", advanceMoneyDto);
      return this;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToTransactionPin that = (ActionToTransactionPin) object;
      if (arguments.containsKey("advanceMoneyDto") != that.arguments.containsKey("advanceMoneyDto")) {
        return false;
      }
      // Values are compared only after key presence matches, and the action id is checked last.
      if (getAdvanceMoneyDto() != null ? !getAdvanceMoneyDto().equals(that.getAdvanceMoneyDto()) : that.getAdvanceMoneyDto() != null) {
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
      // Example: a null argument gives 31 * 1 + 0 = 31, then 961 plus the action id.
      result = 31 * result + (getAdvanceMoneyDto() != null ? getAdvanceMoneyDto().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAdvanceMoneyInstallmentSummeryScreenToAdvanceMoneyTransactionPinFragment(actionId=" + getActionId() + "){"
          + "advanceMoneyDto=" + getAdvanceMoneyDto()
          + "}";
    }
  }

  public static class ActionToWaitForSettle implements NavDirections {
    /**
     * Holds "trackingCode" from construction on and never maps it to null, since both the
     * constructor and the setter reject null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToWaitForSettle(@NonNull String trackingCode) {
      // @NonNull is only an annotation, so this explicit check is what actually rejects null here.
      if (trackingCode == null) {
        throw new IllegalArgumentException("Argument \"trackingCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("trackingCode", trackingCode);
    }

    // Arguments passed to the destination
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always true once the constructor has run, so the Bundle always carries the tracking code
      // as a string.
      if (arguments.containsKey("trackingCode")) {
        String trackingCode = (String) arguments.get("trackingCode");
        __result.putString("trackingCode", trackingCode);
      }
      return __result;
    }

    // Navigation action id
    @Override
    public int getActionId() {
      return R.id.actionAdvanceMoneyInstallmentSummeryScreenToAdvanceMoneyWaitForSettleScreen;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTrackingCode() {
      // Non-null for any instance built through actionToWaitForSettle, given the checks in the
      // constructor and setter.
      return (String) arguments.get("trackingCode");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionToWaitForSettle setTrackingCode(@NonNull String trackingCode) {
      if (trackingCode == null) {
        throw new IllegalArgumentException("Argument \"trackingCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("trackingCode", trackingCode);
      return this;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToWaitForSettle that = (ActionToWaitForSettle) object;
      if (arguments.containsKey("trackingCode") != that.arguments.containsKey("trackingCode")) {
        return false;
      }
      // Values are compared only after key presence matches, and the action id is checked last.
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
      result = 31 * result + (getTrackingCode() != null ? getTrackingCode().hashCode() : 0);
      // Example: a code with hash h gives (31 + h) * 31 + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAdvanceMoneyInstallmentSummeryScreenToAdvanceMoneyWaitForSettleScreen(actionId=" + getActionId() + "){"
          + "trackingCode=" + getTrackingCode()
          + "}";
    }
  }

  public static class ActionToSettlementInvoice implements NavDirections {
    /**
     * Starts empty; the key appears only after setLoanAccountNumber succeeds.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToSettlementInvoice() {
    }

    // Arguments passed to the destination; the account number defaults to empty
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Without a setter call the Bundle still receives the key with its default value, while
      // getLoanAccountNumber returns null.
      if (arguments.containsKey("loanAccountNumber")) {
        String loanAccountNumber = (String) arguments.get("loanAccountNumber");
        __result.putString("loanAccountNumber", loanAccountNumber);
      } else {
        __result.putString("loanAccountNumber", "");
      }
      return __result;
    }

    // Navigation action id
    @Override
    public int getActionId() {
      return R.id.actionAdvanceMoneyInstallmentSummeryScreenToAdvanceMoneySettlementInvoiceScreen;
    }

    @SuppressWarnings("unchecked")
    public String getLoanAccountNumber() {
      // Returns null until setLoanAccountNumber has stored a value.
      return (String) arguments.get("loanAccountNumber");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionToSettlementInvoice setLoanAccountNumber(@NonNull String loanAccountNumber) {
      // The only null check for this argument, because the constructor stores nothing.
      if (loanAccountNumber == null) {
        throw new IllegalArgumentException("Argument \"loanAccountNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("loanAccountNumber", loanAccountNumber);
      return this;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToSettlementInvoice that = (ActionToSettlementInvoice) object;
      // An action never given an account number is unequal to one given the default value
      // explicitly, even though both produce the same Bundle.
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
      // Example: with no account number set, 31 * 1 + 0 = 31, then 961 plus the action id.
      result = 31 * result + (getLoanAccountNumber() != null ? getLoanAccountNumber().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAdvanceMoneyInstallmentSummeryScreenToAdvanceMoneySettlementInvoiceScreen(actionId=" + getActionId() + "){"
          + "loanAccountNumber=" + getLoanAccountNumber()
          + "}";
    }
  }
}
