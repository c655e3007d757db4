/*
 * Carries the two arguments of the amount-selection screen in a private map: the boolean
 * ifNavFromMyPhone and the string savePhoneNumberResponseDto. Instances come from fromBundle or
 * fromSavedStateHandle, which fill both keys and default to false and an empty string when a key
 * is absent. toBundle and toSavedStateHandle write the values back out with the same defaults. If
 * the string key is present with a null value, reading fails with IllegalArgumentException right
 * away rather than later in the fragment.
 */
package digital.neobank.features.chargePackage;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class SelectAmountFragmentArgs implements NavArgs {
   /**
    * After either factory runs it holds both keys, so the getters never meet a missing entry.
    */
   private final HashMap arguments;

   private SelectAmountFragmentArgs() {
      this.arguments = new HashMap();
   }

   /**
    * Copies the entries of argumentsMap, so later changes to the caller's map do not reach this
    * object.
    */
   private SelectAmountFragmentArgs(HashMap argumentsMap) {
      this.arguments = new HashMap();
      this.arguments.putAll(argumentsMap);
   }

   @NonNull
   public static SelectAmountFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
      SelectAmountFragmentArgs __result = new SelectAmountFragmentArgs();
      if (savedStateHandle.contains("ifNavFromMyPhone")) {
         // This unboxing cast throws NullPointerException if the key holds null, not the
         // IllegalArgumentException used for the string argument.
         boolean ifNavFromMyPhone = (Boolean) savedStateHandle.get("ifNavFromMyPhone");
         __result.arguments.put("ifNavFromMyPhone", ifNavFromMyPhone);
      } else {
         __result.arguments.put("ifNavFromMyPhone", false);
      }

      if (savedStateHandle.contains("savePhoneNumberResponseDto")) {
         String savePhoneNumberResponseDto = (String) savedStateHandle.get("savePhoneNumberResponseDto");
         // A key present with a null value is rejected; only a missing key falls back to an empty
         // string.
         if (savePhoneNumberResponseDto == null) {
            throw new IllegalArgumentException("Argument \"savePhoneNumberResponseDto\" is marked as non-null but was passed a null value.");
         }
         __result.arguments.put("savePhoneNumberResponseDto", savePhoneNumberResponseDto);
         return __result;
      }
      __result.arguments.put("savePhoneNumberResponseDto", "");
      return __result;
   }

   @NonNull
   public static SelectAmountFragmentArgs fromBundle(@NonNull Bundle bundle) {
      SelectAmountFragmentArgs __result = new SelectAmountFragmentArgs();
      if (CoreUiHelpers.hasBundleKey(SelectAmountFragmentArgs.class, bundle, "ifNavFromMyPhone")) {
         // Bundle.getBoolean returns false when the value under this key is not a boolean.
         boolean ifNavFromMyPhone = bundle.getBoolean("ifNavFromMyPhone");
         __result.arguments.put("ifNavFromMyPhone", ifNavFromMyPhone);
      } else {
         __result.arguments.put("ifNavFromMyPhone", false);
      }

      if (bundle.containsKey("savePhoneNumberResponseDto")) {
         // getString yields null both for a stored null and for a value of another type, and
         // either case throws below.
         String savePhoneNumberResponseDto = bundle.getString("savePhoneNumberResponseDto");
         if (savePhoneNumberResponseDto == null) {
            throw new IllegalArgumentException("Argument \"savePhoneNumberResponseDto\" is marked as non-null but was passed a null value.");
         }
         __result.arguments.put("savePhoneNumberResponseDto", savePhoneNumberResponseDto);
         return __result;
      }
      __result.arguments.put("savePhoneNumberResponseDto", "");
      return __result;
   }

   public boolean getIfNavFromMyPhone() {
      return (Boolean) this.arguments.get("ifNavFromMyPhone");
   }

   @NonNull
   public String getSavePhoneNumberResponseDto() {
      return (String) this.arguments.get("savePhoneNumberResponseDto");
   }

   @NonNull
   public Bundle toBundle() {
      Bundle __result = new Bundle();
      // The else branches here and below matter only for a map that lacks a key, which the
      // factories never produce.
      if (this.arguments.containsKey("ifNavFromMyPhone")) {
         __result.putBoolean("ifNavFromMyPhone", (Boolean) this.arguments.get("ifNavFromMyPhone"));
      } else {
         __result.putBoolean("ifNavFromMyPhone", false);
      }

      if (this.arguments.containsKey("savePhoneNumberResponseDto")) {
         __result.putString("savePhoneNumberResponseDto", (String) this.arguments.get("savePhoneNumberResponseDto"));
         return __result;
      }
      __result.putString("savePhoneNumberResponseDto", "");
      return __result;
   }

   @NonNull
   public SavedStateHandle toSavedStateHandle() {
      SavedStateHandle __result = new SavedStateHandle();
      if (this.arguments.containsKey("ifNavFromMyPhone")) {
         boolean ifNavFromMyPhone = (Boolean) this.arguments.get("ifNavFromMyPhone");
         __result.set("ifNavFromMyPhone", ifNavFromMyPhone);
      } else {
         __result.set("ifNavFromMyPhone", false);
      }

      if (this.arguments.containsKey("savePhoneNumberResponseDto")) {
         __result.set("savePhoneNumberResponseDto", (String) this.arguments.get("savePhoneNumberResponseDto"));
         return __result;
      }
      __result.set("savePhoneNumberResponseDto", "");
      return __result;
   }

   @Override
   public boolean equals(@Nullable Object object) {
      if (this == object) {
         return true;
      } else if (object != null && this.getClass() == object.getClass()) {
         SelectAmountFragmentArgs that = (SelectAmountFragmentArgs) object;
         if (this.arguments.containsKey("ifNavFromMyPhone") != that.arguments.containsKey("ifNavFromMyPhone")) {
            return false;
         } else if (this.getIfNavFromMyPhone() != that.getIfNavFromMyPhone()) {
            return false;
         } else if (this.arguments.containsKey("savePhoneNumberResponseDto") != that.arguments.containsKey("savePhoneNumberResponseDto")) {
            return false;
         } else {
            // Both strings are non-null after construction, so in practice this reduces to
            // String.equals.
            return this.getSavePhoneNumberResponseDto() != null ? this.getSavePhoneNumberResponseDto().equals(that.getSavePhoneNumberResponseDto()) : that.getSavePhoneNumberResponseDto() == null;
         }
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Expands to 31 * (31 + flag) + string hash; for example, true with an empty string gives (1
      // + 31) * 31 + 0 = 992.
      return ((this.getIfNavFromMyPhone() ? 1 : 0) + 31) * 31 + (this.getSavePhoneNumberResponseDto() != null ? this.getSavePhoneNumberResponseDto().hashCode() : 0);
   }

   @NonNull
   @Override
   public String toString() {
      return "ChargePackageSelectAmountHamraheAvalAndRightTelFragmentArgs{ifNavFromMyPhone=" + this.getIfNavFromMyPhone()
              + ", savePhoneNumberResponseDto=" + this.getSavePhoneNumberResponseDto() + "}";
   }

}
