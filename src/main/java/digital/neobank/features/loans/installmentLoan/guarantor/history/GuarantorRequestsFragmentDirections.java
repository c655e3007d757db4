/*
 * Builds the navigation directions that leave the guarantor requests screen for three
 * destinations. The step screen is given an advance-money id string, and the details and success
 * screens are each given a GuaranteeRequest. The static factories are the only way to create them,
 * because every nested constructor is private. Each factory returns a NavDirections whose
 * getActionId picks the navigation action and whose getArguments turns a private argument map into
 * a Bundle. Null values are rejected when stored, so a caller finds out at construction or in a
 * setter rather than when the destination reads its arguments.
 */
package digital.neobank.features.loans.installmentLoan.guarantor.history;

import digital.neobank.R;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import digital.neobank.features.advanceMoney.GuaranteeRequest;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only static factories; the private constructor keeps instances from being made.
 */
public class GuarantorRequestsFragmentDirections {
  private GuarantorRequestsFragmentDirections() {
  }

  /**
   * Passes the id through the constructor, which throws IllegalArgumentException on null, so the
   * returned directions always hold a non-null advanceMoneyId.
   */
  @NonNull
  public static ActionToGuarantorStep actionToGuarantorStep(@NonNull String advanceMoneyId) {
    return new ActionToGuarantorStep(advanceMoneyId);
  }

  /**
   * The details and success factories take the same GuaranteeRequest type and differ only in the
   * action they use, so calling the wrong factory sends the same item to the other screen.
   */
  @NonNull
  public static ActionToGuarantorDetails actionToGuarantorDetails(@NonNull GuaranteeRequest selectedItem) {
    return new ActionToGuarantorDetails(selectedItem);
  }

  @NonNull
  public static ActionToGuarantorSuccess actionToGuarantorSuccess(@NonNull GuaranteeRequest selectedItem) {
    return new ActionToGuarantorSuccess(selectedItem);
  }

  /**
   * Directions to the step screen; equals and hashCode depend on the stored id and the action id,
   * so two instances built from equal ids are equal.
   */
  public static class ActionToGuarantorStep implements NavDirections {
    /**
     * Raw map keyed by argument name; getArguments copies the "advanceMoneyId" entry into the
     * Bundle under that exact name.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToGuarantorStep(@NonNull String advanceMoneyId) {
      if (advanceMoneyId == null) {
        throw new IllegalArgumentException("Argument \"advanceMoneyId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("advanceMoneyId", advanceMoneyId);
    }

    /**
     * Replaces the stored id and returns this so calls can be chained; a null throws before the
     * map is touched, so the earlier valid value survives a failed call.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionToGuarantorStep setAdvanceMoneyId(@NonNull String advanceMoneyId) {
      if (advanceMoneyId == null) {
        throw new IllegalArgumentException("Argument \"advanceMoneyId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("advanceMoneyId", advanceMoneyId);
      return this;
    }

    /**
     * Builds a fresh Bundle on each call, so changes to a returned Bundle don't reach this object;
     * the key is always present because the constructor stores it and nothing removes it.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("advanceMoneyId")) {
        String advanceMoneyId = (String) arguments.get("advanceMoneyId");
        __outBundle.putString("advanceMoneyId", advanceMoneyId);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_installmentLoanGuarantorRequestsFragment_to_installmentLoanGuarantorStepFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAdvanceMoneyId() {
      return (String) arguments.get("advanceMoneyId");
    }

    /**
     * Checks key presence first, then the id values with null handled on both sides, then the
     * action id; the getClass check means the details or success directions never compare equal to
     * this one.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToGuarantorStep that = (ActionToGuarantorStep) object;
      if (arguments.containsKey("advanceMoneyId") != that.arguments.containsKey("advanceMoneyId")) {
        return false;
      }
      if (getAdvanceMoneyId() != null ? !getAdvanceMoneyId().equals(that.getAdvanceMoneyId()) : that.getAdvanceMoneyId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds with the usual multiplier 31: for an id hash h and an action id a, the result is 31
      // × (31 + h) + a = 961 + 31h + a, wrapping on int overflow; a null id counts as 0, giving
      // 961 + a.
      int result = 1;
      result = 31 * result + (getAdvanceMoneyId() != null ? getAdvanceMoneyId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The printed label spells out the source and target screen names instead of the nested
      // class name, so logs show ActionInstallmentLoanGuarantorRequestsFragment… rather than
      // ActionToGuarantorStep.
      return "ActionInstallmentLoanGuarantorRequestsFragmentToInstallmentLoanGuarantorStepFragment(actionId=" + getActionId() + "){"
          + "advanceMoneyId=" + getAdvanceMoneyId()
          + "}";
    }
  }

  /**
   * Directions to the details screen carrying the chosen GuaranteeRequest; these work like the
   * step directions, except that the argument is an object that must be packed as Parcelable or
   * Serializable.
   */
  public static class ActionToGuarantorDetails implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToGuarantorDetails(@NonNull GuaranteeRequest selectedItem) {
      if (selectedItem == null) {
        throw new IllegalArgumentException("Argument \"selectedItem\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedItem", selectedItem);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionToGuarantorDetails setSelectedItem(@NonNull GuaranteeRequest selectedItem) {
      if (selectedItem == null) {
        throw new IllegalArgumentException("Argument \"selectedItem\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedItem", selectedItem);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("selectedItem")) {
        GuaranteeRequest selectedItem = (GuaranteeRequest) arguments.get("selectedItem");
        // The branch is picked by the GuaranteeRequest class, not the runtime object. If the class
        // implements Parcelable, putParcelable is used; otherwise, if it implements Serializable,
        // putSerializable is used; if it implements neither, every call throws
        // UnsupportedOperationException. Because the null test is joined with "or", a null item
        // would take the Parcelable branch.
        if (Parcelable.class.isAssignableFrom(GuaranteeRequest.class) || selectedItem == null) {
          __outBundle.putParcelable("selectedItem", (Parcelable) Parcelable.class.cast(selectedItem));
        } else if (Serializable.class.isAssignableFrom(GuaranteeRequest.class)) {
          __outBundle.putSerializable("selectedItem", (Serializable) Serializable.class.cast(selectedItem));
        } else {
          throw new UnsupportedOperationException(GuaranteeRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_installmentLoanGuarantorRequestsFragment_to_installmentLoanGuarantorDetailsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public GuaranteeRequest getSelectedItem() {
      return (GuaranteeRequest) arguments.get("selectedItem");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToGuarantorDetails that = (ActionToGuarantorDetails) object;
      // Item equality rests on GuaranteeRequest.equals, so whether two directions match depends on
      // how that class defines equality.
      if (arguments.containsKey("selectedItem") != that.arguments.containsKey("selectedItem")) {
        return false;
      }
      if (getSelectedItem() != null ? !getSelectedItem().equals(that.getSelectedItem()) : that.getSelectedItem() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Uses the same fold as the step directions, with the item's hashCode in place of the id's.
      int result = 1;
      result = 31 * result + (getSelectedItem() != null ? getSelectedItem().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionInstallmentLoanGuarantorRequestsFragmentToInstallmentLoanGuarantorDetailsFragment(actionId=" + getActionId() + "){"
          + "selectedItem=" + getSelectedItem()
          + "}";
    }
  }

  /**
   * Directions to the success screen; their structure matches the details directions, and only the
   * action id and the toString label differ.
   */
  public static class ActionToGuarantorSuccess implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToGuarantorSuccess(@NonNull GuaranteeRequest selectedItem) {
      if (selectedItem == null) {
        throw new IllegalArgumentException("Argument \"selectedItem\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedItem", selectedItem);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionToGuarantorSuccess setSelectedItem(@NonNull GuaranteeRequest selectedItem) {
      if (selectedItem == null) {
        throw new IllegalArgumentException("Argument \"selectedItem\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedItem", selectedItem);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("selectedItem")) {
        GuaranteeRequest selectedItem = (GuaranteeRequest) arguments.get("selectedItem");
        // Uses the same class-based packing rule as the details directions, throwing when
        // GuaranteeRequest is neither Parcelable nor Serializable.
        if (Parcelable.class.isAssignableFrom(GuaranteeRequest.class) || selectedItem == null) {
          __outBundle.putParcelable("selectedItem", (Parcelable) Parcelable.class.cast(selectedItem));
        } else if (Serializable.class.isAssignableFrom(GuaranteeRequest.class)) {
          __outBundle.putSerializable("selectedItem", (Serializable) Serializable.class.cast(selectedItem));
        } else {
          throw new UnsupportedOperationException(GuaranteeRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // In hashCode this action id is the only input that separates an instance from details
      // directions holding the same item.
      return R.id.action_installmentLoanGuarantorRequestsFragment_to_installmentLoanGuarantorSuccessFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public GuaranteeRequest getSelectedItem() {
      return (GuaranteeRequest) arguments.get("selectedItem");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToGuarantorSuccess that = (ActionToGuarantorSuccess) object;
      if (arguments.containsKey("selectedItem") != that.arguments.containsKey("selectedItem")) {
        return false;
      }
      if (getSelectedItem() != null ? !getSelectedItem().equals(that.getSelectedItem()) : that.getSelectedItem() != null) {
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
      result = 31 * result + (getSelectedItem() != null ? getSelectedItem().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionInstallmentLoanGuarantorRequestsFragmentToInstallmentLoanGuarantorSuccessFragment(actionId=" + getActionId() + "){"
          + "selectedItem=" + getSelectedItem()
          + "}";
    }
  }
}
