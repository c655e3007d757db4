/*
 * Builds the navigation actions that leave the term-deposit transaction PIN screen: one to the
 * deposit list with an optional isSuccessWithdrawal flag, and one to a waiting screen with a
 * required TermDepositAccountStatus. Each action stores its arguments by name in a HashMap,
 * getArguments converts them to a Bundle, and getActionId gives the graph action to run. The
 * status is rejected when null both at construction and in setStatus, so a ToWaitingArgs always
 * holds a status.
 */
package digital.neobank.features.broker.termDeposit.create;

import digital.neobank.R;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import digital.neobank.features.broker.termDeposit.TermDepositAccountStatus;

import java.io.Serializable;
import java.util.HashMap;

public class TermDepositPinDirections {
  private TermDepositPinDirections() {
  }

  /**
   * Starts with no flag stored, so getArguments supplies false until setSuccessWithdrawal is
   * called.
   */
  @NonNull
  public static ToListArgs toList() {
    return new ToListArgs();
  }

  @NonNull
  public static ToWaitingArgs toWaiting(
      @NonNull TermDepositAccountStatus status) {
    return new ToWaitingArgs(status);
  }

  public static class ToListArgs implements NavDirections {
    /**
     * Arguments are kept under the names written into the Bundle, such as isSuccessWithdrawal.
     */
    private final HashMap arguments = new HashMap();

    private ToListArgs() {
    }

    @NonNull
    public ToListArgs setSuccessWithdrawal(boolean isSuccessWithdrawal) {
      this.arguments.put("isSuccessWithdrawal", isSuccessWithdrawal);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isSuccessWithdrawal")) {
        boolean isSuccessWithdrawal = (Boolean) arguments.get("isSuccessWithdrawal");
        __result.putBoolean("isSuccessWithdrawal", isSuccessWithdrawal);
      } else {
        __result.putBoolean("isSuccessWithdrawal", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_termDepositTransactionPinFragment_to_termDepositListFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getSuccessWithdrawal() {
      // Precondition: setSuccessWithdrawal must have been called, because the stored Boolean is
      // unboxed here without the false default that getArguments applies.
      return (boolean) arguments.get("isSuccessWithdrawal");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToListArgs that = (ToListArgs) object;
      // An instance with the flag stored as false is unequal to one without the flag, even though
      // both produce the same Bundle.
      if (arguments.containsKey("isSuccessWithdrawal") != that.arguments.containsKey("isSuccessWithdrawal")) {
        return false;
      }
      if (getSuccessWithdrawal() != that.getSuccessWithdrawal()) {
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
      // With the flag true the partial hash is 31*1 + 1 = 32, and with false it is 31. The action
      // id is then mixed in by another multiply by 31.
      result = 31 * result + (getSuccessWithdrawal() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTermDepositTransactionPinFragmentToTermDepositListFragment(actionId=" + getActionId() + "){"
          + "isSuccessWithdrawal=" + getSuccessWithdrawal()
          + "}";
    }
  }

  public static class ToWaitingArgs implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToWaitingArgs(@NonNull TermDepositAccountStatus status) {
      // The explicit check is needed because @NonNull is only an annotation and does not stop a
      // null at run time.
      if (status == null) {
        throw new IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("status", status);
    }

    /**
     * Repeats the constructor's null check, so a later call cannot clear the status either.
     */
    @NonNull
    public ToWaitingArgs setStatus(@NonNull TermDepositAccountStatus status) {
      if (status == null) {
        throw new IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("status", status);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("status")) {
        TermDepositAccountStatus status = (TermDepositAccountStatus) arguments.get("status");
        // Parcelable is used if the status type implements it. Otherwise, since every Java enum is
        // Serializable, the status is stored with putSerializable.
        if (Parcelable.class.isAssignableFrom(TermDepositAccountStatus.class) || status == null) {
          __result.putParcelable("status", (Parcelable) Parcelable.class.cast(status));
        } else if (Serializable.class.isAssignableFrom(TermDepositAccountStatus.class)) {
          __result.putSerializable("status", (Serializable) Serializable.class.cast(status));
        } else {
          throw new UnsupportedOperationException(TermDepositAccountStatus.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_termDepositTransactionPinFragment_to_termDepositWaitingFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TermDepositAccountStatus getStatus() {
      // For instances built by toWaiting this is never null, because every write of status is
      // null-checked first.
      return (TermDepositAccountStatus) arguments.get("status");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToWaitingArgs that = (ToWaitingArgs) object;
      if (arguments.containsKey("status") != that.arguments.containsKey("status")) {
        return false;
      }
      // Compares statuses with equals and tolerates null on either side. For enum constants this
      // amounts to identity.
      if (getStatus() != null ? !getStatus().equals(that.getStatus()) : that.getStatus() != null) {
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
      // Uses the status's own hashCode, or 0 for null, before mixing in the action id.
      result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTermDepositTransactionPinFragmentToTermDepositWaitingFragment(actionId=" + getActionId() + "){"
          + "status=" + getStatus()
          + "}";
    }
  }
}
