/*
 * Builds the navigation action from the reject-account screen to the account closing reasons
 * screen, carrying one non-null BankAccountDetilDto. The factory method creates the action. The
 * nested class holds the argument in a map, exposes the action's resource id, and turns the
 * argument into a Bundle, choosing Parcelable or Serializable storage by the DTO type. Equality
 * and hashing cover both the DTO and the action id.
 */
package digital.neobank.features.profile;

import digital.neobank.R;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;


import digital.neobank.core.util.BankAccountDetilDto;

import java.io.Serializable;
import java.util.HashMap;

public class ProfileRejectAccountFragmentDirections {
   /**
    * The private constructor leaves the class as a holder for the static factory.
    */
   private ProfileRejectAccountFragmentDirections() {
   }

   /**
    * A null DTO makes the constructor throw IllegalArgumentException.
    */
   public static ProfileRejectAccountFragmentDirections.ActionToAccountClosingReasons actionProfileRejectAccountFragmentToProfileAccountClosingReasonsFragment(BankAccountDetilDto bankAccountDetailsDto) {
      return new ActionToAccountClosingReasons(bankAccountDetailsDto, 0);
   }

   public static class ActionToAccountClosingReasons implements NavDirections {
      private final HashMap arguments;

      public BankAccountDetilDto getBankAccountDetailsDto() {
         return (BankAccountDetilDto)this.arguments.get("bankAccountDetailsDto");
      }

      /**
       * Returns this so calls can be chained, and rejects null the same way the constructor does,
       * so the map never holds a null DTO.
       */
      public ProfileRejectAccountFragmentDirections.ActionToAccountClosingReasons setBankAccountDetailsDto(BankAccountDetilDto bankAccountDetailsDto) {
         if (bankAccountDetailsDto == null) {
            throw new IllegalArgumentException("Argument \"bankAccountDetailsDto\" is marked as non-null but was passed a null value.");
         } else {
            this.arguments.put("bankAccountDetailsDto", bankAccountDetailsDto);
            return this;
         }
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (other != null && this.getClass() == other.getClass()) {
            ProfileRejectAccountFragmentDirections.ActionToAccountClosingReasons that = (ProfileRejectAccountFragmentDirections.ActionToAccountClosingReasons)other;
            if (this.arguments.containsKey("bankAccountDetailsDto") != that.arguments.containsKey("bankAccountDetailsDto")) {
               return false;
            } else if (this.getBankAccountDetailsDto() != null) {
               if (!this.getBankAccountDetailsDto().equals(that.getBankAccountDetailsDto())) {
                  return false;
               }
            } else if (that.getBankAccountDetailsDto() != null) {
               return false;
            }

            // Once the DTOs match, the result rests on the action ids being equal.
            return this.getActionId() == that.getActionId();
         } else {
            return false;
         }
      }

      @Override
      public int hashCode() {
         // Worked example: with a null DTO the hash is (31 + 0) * 31 + actionId, that is 961 +
         // actionId, and a non-null DTO adds its hashCode times 31.
         int dtoHash = 0;
         int result = 1;
         int prefix = result * 31;
         if (this.getBankAccountDetailsDto() != null) {
            dtoHash = this.getBankAccountDetailsDto().hashCode();
         }

         return (prefix + dtoHash) * 31 + this.getActionId();
      }

      @Override
      public Bundle getArguments() {
         Bundle bundle = new Bundle();
         if (this.arguments.containsKey("bankAccountDetailsDto")) {
            BankAccountDetilDto dto = (BankAccountDetilDto)this.arguments.get("bankAccountDetailsDto");
            // Parcelable is tested first. A Parcelable DTO type, or a null value, goes through
            // putParcelable. Otherwise a non-null DTO must be Serializable, or an
            // UnsupportedOperationException is thrown.
            if (!Parcelable.class.isAssignableFrom(BankAccountDetilDto.class) && dto != null) {
               if (Serializable.class.isAssignableFrom(BankAccountDetilDto.class)) {
                  bundle.putSerializable("bankAccountDetailsDto", (Serializable)Serializable.class.cast(dto));
               } else {
                  throw new UnsupportedOperationException(BankAccountDetilDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
               }
            } else {
               bundle.putParcelable("bankAccountDetailsDto", (Parcelable)Parcelable.class.cast(dto));
            }
         }

         return bundle;
      }

      @Override
      public int getActionId() {
         // The navigation action's resource id, which also feeds equals, hashCode and toString.
         return R.id.actionProfileRejectAccountToAccountClosingReasons;
      }

      @Override
      public String toString() {
         return "ActionProfileRejectAccountFragmentToProfileAccountClosingReasonsFragment(actionId=" + this.getActionId() + "){bankAccountDetailsDto=" + this.getBankAccountDetailsDto() + "}";
      }

      /**
       * The map is created before the null check, and the check throws before any entry is stored.
       */
      private ActionToAccountClosingReasons(BankAccountDetilDto bankAccountDetailsDto) {
         this.arguments = new HashMap();
         if (bankAccountDetailsDto == null) {
            throw new IllegalArgumentException("Argument \"bankAccountDetailsDto\" is marked as non-null but was passed a null value.");
         } else {
            this.arguments.put("bankAccountDetailsDto", bankAccountDetailsDto);
         }
      }

      public ActionToAccountClosingReasons(BankAccountDetilDto bankAccountDetailsDto, int unused) {
         this(bankAccountDetailsDto);
      }
   }
}
