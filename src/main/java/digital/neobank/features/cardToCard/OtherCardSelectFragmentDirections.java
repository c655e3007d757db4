/*
 * Builds navigation actions out of the other-card selection screen. One factory returns an action
 * object that carries an optional "ListBankCardDto" string and the action id
 * R.id.actionOtherCardSelectToAddDestinationCards. The other factory returns the global action
 * from LoginDirections.actionForgetPassword. When no string was set, the action writes "empty"
 * into its argument Bundle, the same default the destination's argument reader applies.
 */
package digital.neobank.features.cardToCard;

import digital.neobank.R;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import app.resources2.LoginDirections;

import java.util.HashMap;

public class OtherCardSelectFragmentDirections {
  /**
   * Never instantiated; only the static factories are used.
   */
  private OtherCardSelectFragmentDirections() {
  }

  @NonNull
  public static ActionOtherCardSelectFragmentToAddDestinationCardsFragment actionToAddDestinationCardsFragment(
      ) {
    return new ActionOtherCardSelectFragmentToAddDestinationCardsFragment();
  }

  /**
   * Returns the action from LoginDirections.actionForgetPassword, not an instance of the nested
   * action class, so navigating with it follows that action's id.
   */
  @NonNull
  public static LoginDirections.ActionGlobalForgetPassword actionToAddDestinationCards(
      ) {
    return LoginDirections.actionForgetPassword();
  }

  public static class ActionOtherCardSelectFragmentToAddDestinationCardsFragment implements NavDirections {
    /**
     * Stays empty until setListBankCardDto is called.
     */
    private final HashMap arguments = new HashMap();

    private ActionOtherCardSelectFragmentToAddDestinationCardsFragment() {
    }

    @NonNull
    public ActionOtherCardSelectFragmentToAddDestinationCardsFragment setListBankCardDto(
        @NonNull String ListBankCardDto) {
      // The annotation is not enforced at runtime for Java callers, so null is checked here and
      // rejected with IllegalArgumentException.
      if (ListBankCardDto == null) {
        throw new IllegalArgumentException("Argument \"ListBankCardDto\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ListBankCardDto", ListBankCardDto);
      // Returns the same instance so the call can be chained before navigating.
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("ListBankCardDto")) {
        String ListBankCardDto = (String) arguments.get("ListBankCardDto");
        __result.putString("ListBankCardDto", ListBankCardDto);
      } else {
        // Example: an action built and navigated without calling the setter delivers "empty".
        __result.putString("ListBankCardDto", "empty");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.actionOtherCardSelectToAddDestinationCards;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getListBankCardDto() {
      return (String) arguments.get("ListBankCardDto");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOtherCardSelectFragmentToAddDestinationCardsFragment that = (ActionOtherCardSelectFragmentToAddDestinationCardsFragment) object;
      if (arguments.containsKey("ListBankCardDto") != that.arguments.containsKey("ListBankCardDto")) {
        return false;
      }
      if (getListBankCardDto() != null ? !getListBankCardDto().equals(that.getListBankCardDto()) : that.getListBankCardDto() != null) {
        return false;
      }
      // The action id is compared along with the argument, so equality also requires the same
      // destination action.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getListBankCardDto() != null ? getListBankCardDto().hashCode() : 0);
      // Example: with the argument unset, the result is 31*(31*1+0)+actionId = 961 plus the action
      // id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOtherCardSelectFragmentToAddDestinationCardsFragment(actionId=" + getActionId() + "){"
          + "ListBankCardDto=" + getListBankCardDto()
          + "}";
    }
  }
}
