/*
 * Provides navigation from the renew-card wage screen. One factory returns the global address
 * action from AddressDirections; the other returns a WageToSubmitAction builder that carries a
 * title and a description string to the submit-request destination. Arguments sit in a map until
 * navigation reads getArguments, which turns them into a Bundle.
 */
package digital.neobank.features.myCards;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.resources2.AddressDirections;
import digital.neobank.R;

import java.util.HashMap;

public class RenewCardWageDirections {
  private RenewCardWageDirections() {
  }

  public static AddressDirections.ActionGlobalAddress actionToSubmit() {
    return AddressDirections.actionAddress();
  }

  /**
   * Returns a fresh builder with no arguments; if either is left unset before navigating, the
   * destination receives an empty string for it.
   */
  public static WageToSubmitAction newSubmitAction() {
    return new WageToSubmitAction();
  }

  public static class WageToSubmitAction implements NavDirections {
    /**
     * Only the two setters write here and both refuse null, so each key is either absent or holds
     * a non-null string.
     */
    private final HashMap arguments = new HashMap();

    private WageToSubmitAction() {
    }

    /**
     * Chainable; throws IllegalArgumentException on null without touching the map.
     */
    public WageToSubmitAction setSubmissionTitle(String submissionTitle) {
      if (submissionTitle == null) {
        throw new IllegalArgumentException("Argument \"submissionTitle\" is marked as non-null but was passed a null value.");
      }
      arguments.put("submissionTitle", submissionTitle);
      return this;
    }

    public WageToSubmitAction setSubmissionDescription(String submissionDescription) {
      if (submissionDescription == null) {
        throw new IllegalArgumentException("Argument \"submissionDescription\" is marked as non-null but was passed a null value.");
      }
      arguments.put("submissionDescription", submissionDescription);
      return this;
    }

    /**
     * Null until setSubmissionTitle is called; getSubmissionDescription below behaves the same
     * way.
     */
    public String getSubmissionTitle() {
      return (String) arguments.get("submissionTitle");
    }

    public String getSubmissionDescription() {
      return (String) arguments.get("submissionDescription");
    }

    @Override
    public int getActionId() {
      return R.id.action_renewCardWageScreen_to_renewCardSubmitRequestFragment;
    }

    @Override
    public Bundle getArguments() {
      // Always writes both keys, using an empty string for any argument that was not set, so the
      // receiving screen never sees a missing key.
      Bundle __result = new Bundle();
      if (arguments.containsKey("submissionTitle")) {
        String submissionTitle = (String) arguments.get("submissionTitle");
        __result.putString("submissionTitle", submissionTitle);
      }
      else {
        __result.putString("submissionTitle", "");
      }
      if (arguments.containsKey("submissionDescription")) {
        String submissionDescription = (String) arguments.get("submissionDescription");
        __result.putString("submissionDescription", submissionDescription);
      }
      else {
        __result.putString("submissionDescription", "");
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
      WageToSubmitAction that = (WageToSubmitAction) object;
      // Two actions are equal only with matching presence and value for the title, then for the
      // description, then the same action id.
      if (arguments.containsKey("submissionTitle") != that.arguments.containsKey("submissionTitle")) {
        return false;
      }
      if (getSubmissionTitle() != null ? !getSubmissionTitle().equals(that.getSubmissionTitle()) : that.getSubmissionTitle() != null) {
        return false;
      }
      if (arguments.containsKey("submissionDescription") != that.arguments.containsKey("submissionDescription")) {
        return false;
      }
      if (getSubmissionDescription() != null ? !getSubmissionDescription().equals(that.getSubmissionDescription()) : that.getSubmissionDescription() != null) {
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
      // With both arguments unset, the steps give 31 * 1 + 0 = 31, then 31 * 31 + 0 = 961, then
      // 961 * 31 + actionId = 29791 + actionId.
      result = 31 * result + (getSubmissionTitle() != null ? getSubmissionTitle().hashCode() : 0);
      result = 31 * result + (getSubmissionDescription() != null ? getSubmissionDescription().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Unset arguments appear as null in this text, though getArguments would send them as empty
      // strings.
      return "ActionRenewCardWageScreenToRenewCardSubmitRequestFragment(actionId=" + getActionId() + "){"
          + "submissionTitle=" + getSubmissionTitle()
          + ", submissionDescription=" + getSubmissionDescription()
          + "}";
    }
  }
}
