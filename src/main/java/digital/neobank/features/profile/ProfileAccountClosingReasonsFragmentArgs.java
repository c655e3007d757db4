/*
 * Carries one required navigation argument, a BankAccountDetilDto stored under the key
 * "bankAccountDetailsDto", between a Bundle or SavedStateHandle and the account-closing-reasons
 * screen. The two static factories read the key, throw IllegalArgumentException when it is absent
 * or null, and keep the value in a private map. The getter reads it back, while toBundle and
 * toSavedStateHandle write it out as Parcelable or Serializable, depending on which interface the
 * DTO class implements. equals, hashCode and toString all depend on that one entry.
 */
package digital.neobank.features.profile;

import android.os.Bundle;
import android.os.Parcelable;

import digital.neobank.core.util.BankAccountDetilDto;
import digital.neobank.core.util.CoreUiHelpers;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class ProfileAccountClosingReasonsFragmentArgs implements NavArgs {
  /**
   * The factories put only a non-null value into this map, throwing otherwise, so the getter
   * returns non-null for any factory-built instance.
   */
  private final HashMap arguments = new HashMap();

  private ProfileAccountClosingReasonsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ProfileAccountClosingReasonsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static ProfileAccountClosingReasonsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ProfileAccountClosingReasonsFragmentArgs __result = new ProfileAccountClosingReasonsFragmentArgs();
    // A false result from hasBundleKey goes to the else branch and throws, because the argument
    // has no default value to fall back on.
    if (CoreUiHelpers.hasBundleKey(ProfileAccountClosingReasonsFragmentArgs.class,bundle, "bankAccountDetailsDto")) {
      // Runs before any read, so a DTO type that is neither Parcelable nor Serializable fails with
      // UnsupportedOperationException instead of a later cast error.
      if (!Parcelable.class.isAssignableFrom(BankAccountDetilDto.class) && !Serializable.class.isAssignableFrom(BankAccountDetilDto.class)) {
        throw new UnsupportedOperationException(BankAccountDetilDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      BankAccountDetilDto bankAccountDetailsDto;
      // Bundle.get returns the stored object untyped; if the key holds some other class, this cast
      // throws ClassCastException.
      bankAccountDetailsDto = (BankAccountDetilDto) bundle.get("bankAccountDetailsDto");
      if (bankAccountDetailsDto == null) {
        throw new IllegalArgumentException("Argument \"bankAccountDetailsDto\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("bankAccountDetailsDto", bankAccountDetailsDto);
    } else {
      throw new IllegalArgumentException("Required argument \"bankAccountDetailsDto\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  
  @SuppressWarnings("unchecked")
  public static ProfileAccountClosingReasonsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ProfileAccountClosingReasonsFragmentArgs __result = new ProfileAccountClosingReasonsFragmentArgs();
    // Unlike fromBundle, this path runs no Parcelable or Serializable check: presence is tested
    // with SavedStateHandle.contains and the value is then cast directly.
    if (savedStateHandle.contains("bankAccountDetailsDto")) {
      BankAccountDetilDto bankAccountDetailsDto;
      bankAccountDetailsDto = (BankAccountDetilDto) savedStateHandle.get("bankAccountDetailsDto");
      if (bankAccountDetailsDto == null) {
        throw new IllegalArgumentException("Argument \"bankAccountDetailsDto\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("bankAccountDetailsDto", bankAccountDetailsDto);
    } else {
      throw new IllegalArgumentException("Required argument \"bankAccountDetailsDto\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public BankAccountDetilDto getBankAccountDetailsDto() {
    return (BankAccountDetilDto) arguments.get("bankAccountDetailsDto");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // When the key is absent, the returned Bundle is simply empty and no exception is raised.
    if (arguments.containsKey("bankAccountDetailsDto")) {
      BankAccountDetilDto bankAccountDetailsDto = (BankAccountDetilDto) arguments.get("bankAccountDetailsDto");
      // Parcelable is preferred. The null test also routes a null value here, where
      // Parcelable.class.cast(null) yields null and a null entry is written under the key.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("bankAccountDetailsDto")) {
      BankAccountDetilDto bankAccountDetailsDto = (BankAccountDetilDto) arguments.get("bankAccountDetailsDto");
      // Makes the same type choice as toBundle, applied through SavedStateHandle.set; a null value
      // likewise takes the Parcelable branch.
      if (Parcelable.class.isAssignableFrom(BankAccountDetilDto.class) || bankAccountDetailsDto == null) {
        __result.set("bankAccountDetailsDto", (Parcelable) Parcelable.class.cast(bankAccountDetailsDto));
      } else if (Serializable.class.isAssignableFrom(BankAccountDetilDto.class)) {
        __result.set("bankAccountDetailsDto", (Serializable) Serializable.class.cast(bankAccountDetailsDto));
      } else {
        throw new UnsupportedOperationException(BankAccountDetilDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    ProfileAccountClosingReasonsFragmentArgs that = (ProfileAccountClosingReasonsFragmentArgs) object;
    // Presence must match on both sides before the values are compared, with two null values
    // counting as equal.
    if (arguments.containsKey("bankAccountDetailsDto") != that.arguments.containsKey("bankAccountDetailsDto")) {
      return false;
    }
    if (getBankAccountDetailsDto() != null ? !getBankAccountDetailsDto().equals(that.getBankAccountDetailsDto()) : that.getBankAccountDetailsDto() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: a value whose hashCode is 5 gives 31 * 1 + 5 = 36, while a null value gives 31.
    result = 31 * result + (getBankAccountDetailsDto() != null ? getBankAccountDetailsDto().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ProfileAccountClosingReasonsFragmentArgs{"
        + "bankAccountDetailsDto=" + getBankAccountDetailsDto()
        + "}";
  }
}
