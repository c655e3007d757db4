/*
 * Provides navigation directions from the profile bank account screen. Two argument-free actions
 * are plain ActionOnlyNavDirections, while the reject-account and closing-reasons actions are
 * builder classes. These builders keep their arguments in a HashMap and turn them into a Bundle
 * when navigation calls getArguments. Their constructors are private, so they are created through
 * the static factories here. Equality and hash codes cover both the argument values and the action
 * id, so two directions are equal only when they target the same action with the same payload.
 */
package digital.neobank.features.profile;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import digital.neobank.core.util.BankAccountDetilDto;

import java.io.Serializable;
import java.util.HashMap;

import digital.neobank.R;

public class ProfileFragmentDirections {
  /**
   * The private constructor means the class is used through its static methods and is never
   * instantiated.
   */
  private ProfileFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionProfileBankAccountPlainFirst() {
    return new ActionOnlyNavDirections(R.id.action_profile_bankAccount_plain_first);
  }

  @NonNull
  public static NavDirections actionProfileBankAccountPlainSecond() {
    return new ActionOnlyNavDirections(R.id.action_profile_bankAccount_plain_second);
  }

  @NonNull
  public static ActionProfileBankAccountToRejectAccount actionProfileBankAccountToRejectAccount() {
    return new ActionProfileBankAccountToRejectAccount();
  }

  @NonNull
  public static ActionProfileBankAccountToClosingReasons actionProfileBankAccountToClosingReasons(
      @NonNull BankAccountDetilDto bankAccountDetailsDto) {
    // The account details are required up front; a null value throws IllegalArgumentException in
    // the builder's constructor.
    return new ActionProfileBankAccountToClosingReasons(bankAccountDetailsDto);
  }

  public static class ActionProfileBankAccountToRejectAccount implements NavDirections {
    /**
     * Holds only the arguments that were explicitly set, so containsKey tells an unset id apart
     * from a set one.
     */
    private final HashMap arguments = new HashMap();

    private ActionProfileBankAccountToRejectAccount() {
    }

    @NonNull
    public ActionProfileBankAccountToRejectAccount setId(@NonNull String id) {
      // This runtime check backs the @NonNull annotation, since Java callers can still pass null.
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
      // Returning this lets the setter be chained onto the factory result.
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getId() {
      // Returns null when setId was never called, despite the @NonNull marker.
      return (String) arguments.get("id");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionProfileBankAccountToRejectAccount that = (ActionProfileBankAccountToRejectAccount) object;
      // Presence is compared first, so a builder with no id never equals one whose id was set.
      if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
        return false;
      }
      if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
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
      // With no id, this gives 31*1+0 = 31; the next line then gives 31*31 + actionId, that is 961
      // + actionId.
      result = 31 * result + (getId() != null ? getId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // When no id was set, the bundle still carries the key with an empty string, so the
      // destination always finds an id argument.
      if (arguments.containsKey("id")) {
        String id = (String) arguments.get("id");
        __result.putString("id", id);
      } else {
        __result.putString("id", "");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_profile_bankAccount_to_rejectAccount;
    }

    @Override
    public String toString() {
      // The id part prints null when setId was never called.
      return "ActionProfileBankAccountFragmentToProfileRejectAccountFragment(actionId="
          + getActionId() + "){"
          + "id=" + getId()
          + "}";
    }
  }

  public static class ActionProfileBankAccountToClosingReasons implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionProfileBankAccountToClosingReasons(
        @NonNull BankAccountDetilDto bankAccountDetailsDto) {
      // Checked here and in the setter, so the stored value is never null.
      if (bankAccountDetailsDto == null) {
        throw new IllegalArgumentException("Argument \"bankAccountDetailsDto\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bankAccountDetailsDto", bankAccountDetailsDto);
    }

    @NonNull
    public ActionProfileBankAccountToClosingReasons setBankAccountDetailsDto(
        @NonNull BankAccountDetilDto bankAccountDetailsDto) {
      if (bankAccountDetailsDto == null) {
        throw new IllegalArgumentException("Argument \"bankAccountDetailsDto\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bankAccountDetailsDto", bankAccountDetailsDto);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public BankAccountDetilDto getBankAccountDetailsDto() {
      return (BankAccountDetilDto) arguments.get("bankAccountDetailsDto");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionProfileBankAccountToClosingReasons that = (ActionProfileBankAccountToClosingReasons) object;
      if (arguments.containsKey("bankAccountDetailsDto") != that.arguments.containsKey("bankAccountDetailsDto")) {
        return false;
      }
      if (getBankAccountDetailsDto() != null ? !getBankAccountDetailsDto().equals(that.getBankAccountDetailsDto()) : that.getBankAccountDetailsDto() != null) {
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
      result = 31 * result + (getBankAccountDetailsDto() != null ? getBankAccountDetailsDto().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key is present for every instance, because both the constructor and the setter store
      // it.
      if (arguments.containsKey("bankAccountDetailsDto")) {
        BankAccountDetilDto bankAccountDetailsDto = (BankAccountDetilDto) arguments.get("bankAccountDetailsDto");
        // Chooses the Bundle encoding from the declared DTO class. Parcelable is preferred and
        // Serializable is the fallback. A class implementing neither throws
        // UnsupportedOperationException. A null value takes the Parcelable branch, where casting
        // null succeeds and stores null.
        if (Parcelable.class.isAssignableFrom(BankAccountDetilDto.class) || bankAccountDetailsDto == null) {
          __result.putParcelable("bankAccountDetailsDto", (Parcelable) Parcelable.class.cast(bankAccountDetailsDto));
        } else if (Serializable.class.isAssignableFrom(BankAccountDetilDto.class)) {
          __result.putSerializable("bankAccountDetailsDto", (Serializable) Serializable.class.cast(bankAccountDetailsDto));
        } else {
          throw new UnsupportedOperationException(BankAccountDetilDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_profile_bankAccount_to_closingReasons;
    }

    @Override
    public String toString() {
      return "ActionProfileBankAccountFragmentToProfileAccountClosingReasonsFragment(actionId="
          + getActionId() + "){"
          + "bankAccountDetailsDto=" + getBankAccountDetailsDto()
          + "}";
    }
  }
}
