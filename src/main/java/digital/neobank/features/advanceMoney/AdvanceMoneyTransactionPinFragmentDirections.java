/*
 * Builds the three navigation actions that leave the advance money transaction PIN screen: to the
 * detail screen, the settlement invoice and the wait-for-settle screen. Each static factory
 * returns a NavDirections object that keeps its arguments in a private map. getArguments turns
 * that map into a Bundle for navigation, and getActionId names the graph action. Optional setters
 * return the same object so calls can be chained. equals and hashCode compare key presence, the
 * values and the action id, so actions with the same arguments but different destinations are not
 * equal.
 */
package digital.neobank.features.advanceMoney;

import android.os.Bundle;
import digital.neobank.R;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public class AdvanceMoneyTransactionPinFragmentDirections {
  private AdvanceMoneyTransactionPinFragmentDirections() {
  }

  @NonNull
  public static ToAdvanceMoneyDetailAction toAdvanceMoneyDetailAction(
      @NonNull AdvanceMoneyDto advanceMoneyDto) {
    // The DTO is required here; it is stored as given.
    return new ToAdvanceMoneyDetailAction(advanceMoneyDto);
  }

  @NonNull
  public static ToAdvanceMoneySettlementInvoiceAction toAdvanceMoneySettlementInvoiceAction() {
    // Takes no arguments; the loan account number is set afterwards through setLoanAccountNumber,
    // and is sent as "" if that never happens.
    return new ToAdvanceMoneySettlementInvoiceAction();
  }

  @NonNull
  public static ToAdvanceMoneyWaitForSettleAction toAdvanceMoneyWaitForSettleAction(
      @NonNull String trackingCode) {
    // A null trackingCode throws IllegalArgumentException in the constructor before the action
    // exists.
    return new ToAdvanceMoneyWaitForSettleAction(trackingCode);
  }

  public static class ToAdvanceMoneyDetailAction implements NavDirections {
    /**
     * Holds "advanceMoneyDto" from construction onward; the setter replaces it.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToAdvanceMoneyDetailAction(@NonNull AdvanceMoneyDto advanceMoneyDto) {
      // Unlike the tracking code action, no null check is made here, so a null DTO is stored as
      // is.
      this.arguments.put("advanceMoneyDto", advanceMoneyDto);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToAdvanceMoneyDetailAction setAdvanceMoneyDto(@NonNull AdvanceMoneyDto advanceMoneyDto) {
      this.arguments.put("advanceMoneyDto", advanceMoneyDto);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("advanceMoneyDto")) {
        AdvanceMoneyDto advanceMoneyDto = (AdvanceMoneyDto) arguments.get("advanceMoneyDto");
        // The type test is on the declared class, not the value, so the branch is the same for
        // every call; a null value always takes the putParcelable path, which stores null under
        // the key.
        if (Parcelable.class.isAssignableFrom(AdvanceMoneyDto.class) || advanceMoneyDto == null) {
          __result.putParcelable("advanceMoneyDto", (Parcelable) Parcelable.class.cast(advanceMoneyDto));
        } else if (Serializable.class.isAssignableFrom(AdvanceMoneyDto.class)) {
          __result.putSerializable("advanceMoneyDto", (Serializable) Serializable.class.cast(advanceMoneyDto));
        } else {
          // Reached only if AdvanceMoneyDto is neither Parcelable nor Serializable, and then on
          // every call that has the key.
          throw new UnsupportedOperationException(AdvanceMoneyDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_advanceMoneyTransactionPinFragment_to_advanceMoneyDetailScreen2;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AdvanceMoneyDto getAdvanceMoneyDto() {
      // Returns whatever the constructor or setter stored, including null if null was passed.
      return (AdvanceMoneyDto) arguments.get("advanceMoneyDto");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToAdvanceMoneyDetailAction that = (ToAdvanceMoneyDetailAction) object;
      if (arguments.containsKey("advanceMoneyDto") != that.arguments.containsKey("advanceMoneyDto")) {
        return false;
      }
      // Null-aware value comparison: two null DTOs count as equal, a null and a non-null DTO do
      // not.
      if (getAdvanceMoneyDto() != null ? !getAdvanceMoneyDto().equals(that.getAdvanceMoneyDto()) : that.getAdvanceMoneyDto() != null) {
        return false;
      }
      // The action id is constant for this class, so this check can only fail for another class,
      // which getClass already excludes.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getAdvanceMoneyDto() != null ? getAdvanceMoneyDto().hashCode() : 0);
      // With a null DTO the result is 31 * (31 * 1 + 0) + actionId = 961 + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAdvanceMoneyTransactionPinFragmentToAdvanceMoneyDetailScreen2(actionId=" + getActionId() + "){"
          + "advanceMoneyDto=" + getAdvanceMoneyDto()
          + "}";
    }
  }

  public static class ToAdvanceMoneySettlementInvoiceAction implements NavDirections {
    /**
     * Starts empty; it gets the "loanAccountNumber" key only after setLoanAccountNumber is called.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToAdvanceMoneySettlementInvoiceAction() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToAdvanceMoneySettlementInvoiceAction setLoanAccountNumber(
        @NonNull String loanAccountNumber) {
      // Rejects null so the bundle never carries a null account number.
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
      Bundle __result = new Bundle();
      if (arguments.containsKey("loanAccountNumber")) {
        String loanAccountNumber = (String) arguments.get("loanAccountNumber");
        __result.putString("loanAccountNumber", loanAccountNumber);
      } else {
        // Writes "" when the setter was not called, which matches the default that the invoice
        // screen's argument parser uses for a missing key.
        __result.putString("loanAccountNumber", "");
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_advanceMoneyTransactionPinFragment_to_advanceMoneySettlementInvoiceScreen;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLoanAccountNumber() {
      // Reads the map directly, so this returns null if setLoanAccountNumber was never called,
      // even though getArguments would send "".
      return (String) arguments.get("loanAccountNumber");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToAdvanceMoneySettlementInvoiceAction that = (ToAdvanceMoneySettlementInvoiceAction) object;
      if (arguments.containsKey("loanAccountNumber") != that.arguments.containsKey("loanAccountNumber")) {
        return false;
      }
      // An action whose setter was never called equals another such action, since both miss the
      // key and both getters return null.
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
      // With the account number never set, this becomes 31 * 31 + actionId, because the null value
      // adds 0.
      result = 31 * result + (getLoanAccountNumber() != null ? getLoanAccountNumber().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAdvanceMoneyTransactionPinFragmentToAdvanceMoneySettlementInvoiceScreen(actionId=" + getActionId() + "){"
          + "loanAccountNumber=" + getLoanAccountNumber()
          + "}";
    }
  }

  public static class ToAdvanceMoneyWaitForSettleAction implements NavDirections {
    /**
     * The constructor always puts "trackingCode" into it, so the key is present on every instance.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToAdvanceMoneyWaitForSettleAction(@NonNull String trackingCode) {
      // Same check as the setter, so no instance can hold a null tracking code.
      if (trackingCode == null) {
        throw new IllegalArgumentException("Argument \"trackingCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("trackingCode", trackingCode);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToAdvanceMoneyWaitForSettleAction setTrackingCode(@NonNull String trackingCode) {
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
      Bundle __result = new Bundle();
      if (arguments.containsKey("trackingCode")) {
        String trackingCode = (String) arguments.get("trackingCode");
        __result.putString("trackingCode", trackingCode);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_advanceMoneyTransactionPinFragment_to_advanceMoneyWaitForSettleScreen;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTrackingCode() {
      // Never null, given the checks in the constructor and the setter.
      return (String) arguments.get("trackingCode");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToAdvanceMoneyWaitForSettleAction that = (ToAdvanceMoneyWaitForSettleAction) object;
      if (arguments.containsKey("trackingCode") != that.arguments.containsKey("trackingCode")) {
        return false;
      }
      // Both values are non-null here, so this comes down to String.equals on the two tracking
      // codes.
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
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAdvanceMoneyTransactionPinFragmentToAdvanceMoneyWaitForSettleScreen(actionId=" + getActionId() + "){"
          + "trackingCode=" + getTrackingCode()
          + "}";
    }
  }
}
