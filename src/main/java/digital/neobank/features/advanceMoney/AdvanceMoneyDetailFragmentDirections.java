/*
 * Builds the navigation action that leads from the advance-money detail screen to the installment
 * summary screen and carries one AdvanceMoneyDto. actionToInstallmentSummery is the public way to
 * create the action. The navigator then reads a fixed action id and a Bundle built from the
 * argument map, and setAdvanceMoneyDto can replace the value beforehand. Equality and hashing
 * cover both the argument and the action id.
 */
package digital.neobank.features.advanceMoney;

import digital.neobank.R;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;


import java.io.Serializable;
import java.util.HashMap;

public class AdvanceMoneyDetailFragmentDirections {
  /**
   * Private because the class only holds the static factory and the nested action type.
   */
  private AdvanceMoneyDetailFragmentDirections() {
  }

  @NonNull
  public static ActionToInstallmentSummery actionToInstallmentSummery(AdvanceMoneyDto advanceMoneyDto) {
    return new ActionToInstallmentSummery( advanceMoneyDto);
  }

  public static class ActionToInstallmentSummery implements NavDirections {
    /**
     * Holds the "advanceMoneyDto" key from construction on, possibly mapped to null, because
     * neither the constructor nor the setter rejects null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToInstallmentSummery(AdvanceMoneyDto advanceMoneyDto) {
      this.arguments.put("advanceMoneyDto", advanceMoneyDto);
    }

    // Arguments passed to the destination
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always stores the key, so this branch runs for every instance. A null
      // value goes through putParcelable because of the null test below, and otherwise the class
      // decides between Parcelable and Serializable storage.
      if (arguments.containsKey("advanceMoneyDto")) {
        AdvanceMoneyDto advanceMoneyDto = (AdvanceMoneyDto) arguments.get("advanceMoneyDto");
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
      return R.id.actionAdvanceMoneyDetailScreenToAdvanceMoneyInstallmentSummeryScreen;
    }

    @SuppressWarnings("unchecked")
    public AdvanceMoneyDto getAdvanceMoneyDto() {
      return (AdvanceMoneyDto) arguments.get("advanceMoneyDto");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionToInstallmentSummery setAdvanceMoneyDto(AdvanceMoneyDto advanceMoneyDto) {
      // Changes this same instance and returns it for chaining, so an action that is kept and
      // reused carries the new value into later getArguments calls.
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
      ActionToInstallmentSummery that = (ActionToInstallmentSummery) object;
      if (arguments.containsKey("advanceMoneyDto") != that.arguments.containsKey("advanceMoneyDto")) {
        return false;
      }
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
      result = 31 * result + (getAdvanceMoneyDto() != null ? getAdvanceMoneyDto().hashCode() : 0);
      // Example: a null argument gives 31 * 1 + 0 = 31, then 31 * 31 + actionId, that is 961 plus
      // the action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAdvanceMoneyDetailScreenToAdvanceMoneyInstallmentSummeryScreen(actionId=" + getActionId() + "){"
          + "advanceMoneyDto=" + getAdvanceMoneyDto()
          + "}";
    }
  }
}
