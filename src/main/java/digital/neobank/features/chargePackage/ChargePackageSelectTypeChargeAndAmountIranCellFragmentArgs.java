/*
 * Holds the arguments a destination screen receives, rebuilt from either a Bundle or a
 * SavedStateHandle and written back to either form. Both static readers fill the map with the
 * single String argument. They substitute the empty string when the key is absent and throw when
 * the key is present but null. The getter, toBundle, toSavedStateHandle, equals and hashCode all
 * read that map afterwards.
 */
package digital.neobank.features.chargePackage;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ChargePackageSelectTypeChargeAndAmountIranCellFragmentArgs implements NavArgs {
  @NonNull
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private ChargePackageSelectTypeChargeAndAmountIranCellFragmentArgs() {
  }

  private ChargePackageSelectTypeChargeAndAmountIranCellFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ChargePackageSelectTypeChargeAndAmountIranCellFragmentArgs fromBundle(
      @NonNull Bundle bundle) {
    ChargePackageSelectTypeChargeAndAmountIranCellFragmentArgs __result = new ChargePackageSelectTypeChargeAndAmountIranCellFragmentArgs();
    // Sets the class loader before reading so the bundle unparcels values with the app's classes
    // rather than the system loader.
    bundle.setClassLoader(ChargePackageSelectTypeChargeAndAmountIranCellFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("savePhoneNumberResponseDto")) {
      String savePhoneNumberResponseDto;
      savePhoneNumberResponseDto = bundle.getString("savePhoneNumberResponseDto");
      // A key that is present with a null value is an error, unlike a missing key, which gets the
      // default below.
      if (savePhoneNumberResponseDto == null) {
        throw new IllegalArgumentException("Argument \"savePhoneNumberResponseDto\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("savePhoneNumberResponseDto", savePhoneNumberResponseDto);
    } else {
      // A missing key becomes "", so after fromBundle the getter never returns null and toBundle
      // writes the same value back.
      __result.arguments.put("savePhoneNumberResponseDto", "");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ChargePackageSelectTypeChargeAndAmountIranCellFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ChargePackageSelectTypeChargeAndAmountIranCellFragmentArgs __result = new ChargePackageSelectTypeChargeAndAmountIranCellFragmentArgs();
    // Follows the same rules as fromBundle but reads from a SavedStateHandle, which needs no class
    // loader step. For example, an empty handle yields "".
    if (savedStateHandle.contains("savePhoneNumberResponseDto")) {
      String savePhoneNumberResponseDto;
      savePhoneNumberResponseDto = savedStateHandle.get("savePhoneNumberResponseDto");
      if (savePhoneNumberResponseDto == null) {
        throw new IllegalArgumentException("Argument \"savePhoneNumberResponseDto\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("savePhoneNumberResponseDto", savePhoneNumberResponseDto);
    } else {
      __result.arguments.put("savePhoneNumberResponseDto", "");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getSavePhoneNumberResponseDto() {
    return (String) arguments.get("savePhoneNumberResponseDto");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The else branch runs only for an instance whose map lacks the key. Both static readers
    // always store it, so their results round-trip unchanged.
    if (arguments.containsKey("savePhoneNumberResponseDto")) {
      String savePhoneNumberResponseDto = (String) arguments.get("savePhoneNumberResponseDto");
      __result.putString("savePhoneNumberResponseDto", savePhoneNumberResponseDto);
    } else {
      __result.putString("savePhoneNumberResponseDto", "");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Builds a new handle holding only this argument, with the same empty-string default as
    // toBundle.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("savePhoneNumberResponseDto")) {
      String savePhoneNumberResponseDto = (String) arguments.get("savePhoneNumberResponseDto");
      __result.set("savePhoneNumberResponseDto", savePhoneNumberResponseDto);
    } else {
      __result.set("savePhoneNumberResponseDto", "");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ChargePackageSelectTypeChargeAndAmountIranCellFragmentArgs that = (ChargePackageSelectTypeChargeAndAmountIranCellFragmentArgs) object;
    // Unlike the direction classes, there is no action id to compare: two args match when the
    // key's presence and its string value match.
    if (arguments.containsKey("savePhoneNumberResponseDto") != that.arguments.containsKey("savePhoneNumberResponseDto")) {
      return false;
    }
    if (getSavePhoneNumberResponseDto() != null ? !getSavePhoneNumberResponseDto().equals(that.getSavePhoneNumberResponseDto()) : that.getSavePhoneNumberResponseDto() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Equals 31 plus the string's hash, or 31 for a missing value.
    int result = 1;
    result = 31 * result + (getSavePhoneNumberResponseDto() != null ? getSavePhoneNumberResponseDto().hashCode() : 0);
    return result;
  }

  @NonNull
  @Override
  public String toString() {
    return "ChargePackageSelectTypeChargeAndAmountIranCellFragmentArgs{"
        + "savePhoneNumberResponseDto=" + getSavePhoneNumberResponseDto()
        + "}";
  }
}
