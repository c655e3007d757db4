/*
 * Builds the navigation actions that leave the renew-card steps screen. Four factories return
 * plain ActionOnlyNavDirections with no arguments. Two return nested builders, each holding one
 * string argument in a map; the argument is set through a chained setter and turned into a Bundle
 * when navigation reads getArguments. A seventh factory hands back the global address action from
 * AddressDirections2.
 */
package digital.neobank.features.myCards;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.resources2.AddressDirections2;
import digital.neobank.R;

import java.util.HashMap;

public class FollowRenewCardStepsDirections {
  /**
   * The constructor is private, so only the static factories are used.
   */
  private FollowRenewCardStepsDirections() {
  }

  /**
   * Only the action id is sent; the destination receives no arguments.
   */
  public static NavDirections actionRequestAgainStep() {
    return new ActionOnlyNavDirections(R.id.action_request_again_step);
  }

  public static NavDirections actionTypeSelectionStep() {
    return new ActionOnlyNavDirections(R.id.action_type_selection_step);
  }

  public static NavDirections actionStepTwo() {
    return new ActionOnlyNavDirections(R.id.action_stepTwo);
  }

  public static NavDirections actionStepThree() {
    return new ActionOnlyNavDirections(R.id.action_stepThree);
  }

  /**
   * Starts with no accountDetails set; if setAccountDetails is not called before navigating, the
   * destination gets an empty string.
   */
  public static FollowRenewCardStepsFragmentRefactorToRenewCardRequestAgainFragment requestAgainAction(
      ) {
    return new FollowRenewCardStepsFragmentRefactorToRenewCardRequestAgainFragment();
  }

  /**
   * Starts empty; without setCardId the destination reads cardId as an empty string.
   */
  public static FollowRenewCardStepsFragmentRefactorToRenewCardTypeSelectionFragment typeSelectionAction(
      ) {
    return new FollowRenewCardStepsFragmentRefactorToRenewCardTypeSelectionFragment();
  }

  /**
   * Reuses the address graph's global action as produced by AddressDirections2, so its id and
   * arguments are defined there.
   */
  public static AddressDirections2.ActionGlobalAddress followRenewCardStepsAction() {
    return AddressDirections2.actionGlobalAddress();
  }

  public static class FollowRenewCardStepsFragmentRefactorToRenewCardRequestAgainFragment implements NavDirections {
    /**
     * Raw map of argument name to value. A key is present only after its setter ran, and setters
     * reject null, so a present key never maps to null.
     */
    private final HashMap arguments = new HashMap();

    private FollowRenewCardStepsFragmentRefactorToRenewCardRequestAgainFragment() {
    }

    /**
     * Returns this so calls can be chained; a null value throws IllegalArgumentException and
     * leaves the map unchanged.
     */
    public FollowRenewCardStepsFragmentRefactorToRenewCardRequestAgainFragment setAccountDetails(
        String accountDetails) {
      if (accountDetails == null) {
        throw new IllegalArgumentException("Argument \"accountDetails\" is marked as non-null but was passed a null value.");
      }
      arguments.put("accountDetails", accountDetails);
      return this;
    }

    /**
     * Returns null when setAccountDetails was never called.
     */
    public String getAccountDetails() {
      return (String) arguments.get("accountDetails");
    }

    @Override
    public int getActionId() {
      return R.id.action_followRenewCardStepsFragment_refactor_to_renewCardRequestAgainFragment;
    }

    @Override
    public Bundle getArguments() {
      // An unset argument is still written, as an empty string, so the destination always finds
      // the key.
      Bundle __result = new Bundle();
      if (arguments.containsKey("accountDetails")) {
        String accountDetails = (String) arguments.get("accountDetails");
        __result.putString("accountDetails", accountDetails);
      } else {
        __result.putString("accountDetails", "");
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
      FollowRenewCardStepsFragmentRefactorToRenewCardRequestAgainFragment that = (FollowRenewCardStepsFragmentRefactorToRenewCardRequestAgainFragment) object;
      // Equality needs the same set/unset state, equal values and the same action id. Since
      // setters refuse null, a null getter result here always means unset.
      if (arguments.containsKey("accountDetails") != that.arguments.containsKey("accountDetails")) {
        return false;
      }
      if (getAccountDetails() != null ? !getAccountDetails().equals(that.getAccountDetails()) : that.getAccountDetails() != null) {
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
      // With nothing set, the first step gives 31 * 1 + 0 = 31, and the next gives 31 * 31 +
      // actionId = 961 + actionId.
      result = 31 * result + (getAccountDetails() != null ? getAccountDetails().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFollowRenewCardStepsFragmentRefactorToRenewCardRequestAgainFragment(actionId="
          + getActionId() + "){"
          + "accountDetails=" + getAccountDetails()
          + "}";
    }
  }

  /**
   * Has the same shape as the builder above, carrying a single cardId string to the type-selection
   * destination.
   */
  public static class FollowRenewCardStepsFragmentRefactorToRenewCardTypeSelectionFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private FollowRenewCardStepsFragmentRefactorToRenewCardTypeSelectionFragment() {
    }

    public FollowRenewCardStepsFragmentRefactorToRenewCardTypeSelectionFragment setCardId(
        String cardId) {
      if (cardId == null) {
        throw new IllegalArgumentException("Argument \"cardId\" is marked as non-null but was passed a null value.");
      }
      arguments.put("cardId", cardId);
      return this;
    }

    /**
     * Null until setCardId runs.
     */
    public String getCardId() {
      return (String) arguments.get("cardId");
    }

    @Override
    public int getActionId() {
      return R.id.action_followRenewCardStepsFragment_refactor_to_renewCardTypeSelectionFragment;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // A missing cardId is sent as an empty string rather than omitted.
      if (arguments.containsKey("cardId")) {
        String cardId = (String) arguments.get("cardId");
        __result.putString("cardId", cardId);
      } else {
        __result.putString("cardId", "");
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
      FollowRenewCardStepsFragmentRefactorToRenewCardTypeSelectionFragment that = (FollowRenewCardStepsFragmentRefactorToRenewCardTypeSelectionFragment) object;
      if (arguments.containsKey("cardId") != that.arguments.containsKey("cardId")) {
        return false;
      }
      // Compares by value with null handling, so two builders that both leave cardId unset compare
      // equal.
      if (getCardId() != null ? !getCardId().equals(that.getCardId()) : that.getCardId() != null) {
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
      result = 31 * result + (getCardId() != null ? getCardId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFollowRenewCardStepsFragmentRefactorToRenewCardTypeSelectionFragment(actionId="
          + getActionId() + "){"
          + "cardId=" + getCardId()
          + "}";
    }
  }
}
