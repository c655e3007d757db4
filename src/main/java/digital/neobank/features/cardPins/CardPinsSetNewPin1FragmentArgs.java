/*
 * Holds the two required arguments of the new-PIN screen in a private map: a BankCardDto under
 * "cardModel" and an OTP string under "otp". It converts them to and from a Bundle or a
 * SavedStateHandle. Both factories reject a missing key or a null value with
 * IllegalArgumentException, so an instance they build always has both entries. The to-methods
 * write only the keys present in the map, and equals, hashCode and toString read through the
 * getters.
 */
package digital.neobank.features.cardPins;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.BankCardDto;
import digital.neobank.core.util.CoreUiHelpers;

import java.io.Serializable;
import java.util.HashMap;

public class CardPinsSetNewPin1FragmentArgs implements NavArgs {
  /**
   * Keyed by argument name. It is a raw map so the card object and the string can share it, which
   * is why every getter casts.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used by both factories, which fill the map after construction.
   */
  private CardPinsSetNewPin1FragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private CardPinsSetNewPin1FragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CardPinsSetNewPin1FragmentArgs fromBundle(@NonNull Bundle bundle) {
    CardPinsSetNewPin1FragmentArgs __result = new CardPinsSetNewPin1FragmentArgs();
    // cardModel is checked first. If it is missing or null, the exception is thrown and otp is
    // never examined.
    if (CoreUiHelpers.hasBundleKey(CardPinsSetNewPin1FragmentArgs.class, bundle, "cardModel")) {
      // Runtime type check: a card class that is neither Parcelable nor Serializable gets
      // UnsupportedOperationException instead of a failed cast.
      if (Parcelable.class.isAssignableFrom(BankCardDto.class) || Serializable.class.isAssignableFrom(BankCardDto.class)) {
        BankCardDto cardModel = (BankCardDto) bundle.get("cardModel");
        if (cardModel == null) {
          throw new IllegalArgumentException("Argument \"cardModel\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("cardModel", cardModel);
      } else {
        throw new UnsupportedOperationException(BankCardDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"cardModel\" is missing and does not have an android:defaultValue");
    }
    // Unlike cardModel, otp presence is tested with Bundle.containsKey directly.
    if (bundle.containsKey("otp")) {
      String otp;
      // Bundle.getString returns null both for a stored null and for a non-string value under the
      // key. Either case is reported as a null argument.
      otp = bundle.getString("otp");
      if (otp == null) {
        throw new IllegalArgumentException("Argument \"otp\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("otp", otp);
    } else {
      throw new IllegalArgumentException("Required argument \"otp\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static CardPinsSetNewPin1FragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    CardPinsSetNewPin1FragmentArgs __result = new CardPinsSetNewPin1FragmentArgs();
    // This path has no Parcelable or Serializable check. It relies on the stored object already
    // being a BankCardDto.
    if (savedStateHandle.contains("cardModel")) {
      BankCardDto cardModel;
      // Unchecked generic read: a stored value of another type surfaces as ClassCastException
      // here.
      cardModel = savedStateHandle.get("cardModel");
      if (cardModel == null) {
        throw new IllegalArgumentException("Argument \"cardModel\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("cardModel", cardModel);
    } else {
      throw new IllegalArgumentException("Required argument \"cardModel\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("otp")) {
      String otp;
      otp = savedStateHandle.get("otp");
      if (otp == null) {
        throw new IllegalArgumentException("Argument \"otp\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("otp", otp);
    } else {
      throw new IllegalArgumentException("Required argument \"otp\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public BankCardDto getCardModel() {
    // Non-null for any instance built by a factory, since both factories require the entry.
    return (BankCardDto) arguments.get("cardModel");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getOtp() {
    return (String) arguments.get("otp");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("cardModel")) {
      BankCardDto cardModel = (BankCardDto) arguments.get("cardModel");
      // A null card also takes the Parcelable branch, because casting null always succeeds and
      // putParcelable then stores null.
      if (Parcelable.class.isAssignableFrom(BankCardDto.class) || cardModel == null) {
        __result.putParcelable("cardModel", (Parcelable) Parcelable.class.cast(cardModel));
      } else if (Serializable.class.isAssignableFrom(BankCardDto.class)) {
        __result.putSerializable("cardModel", (Serializable) Serializable.class.cast(cardModel));
      } else {
        throw new UnsupportedOperationException(BankCardDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("otp")) {
      String otp = (String) arguments.get("otp");
      __result.putString("otp", otp);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("cardModel")) {
      BankCardDto cardModel = (BankCardDto) arguments.get("cardModel");
      if (Parcelable.class.isAssignableFrom(BankCardDto.class) || cardModel == null) {
        __result.set("cardModel", (Parcelable) Parcelable.class.cast(cardModel));
      } else if (Serializable.class.isAssignableFrom(BankCardDto.class)) {
        __result.set("cardModel", (Serializable) Serializable.class.cast(cardModel));
      } else {
        throw new UnsupportedOperationException(BankCardDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("otp")) {
      String otp = (String) arguments.get("otp");
      __result.set("otp", otp);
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
    CardPinsSetNewPin1FragmentArgs that = (CardPinsSetNewPin1FragmentArgs) object;
    // Presence is compared before value because get returns null both for an absent key and for a
    // stored null.
    if (arguments.containsKey("cardModel") != that.arguments.containsKey("cardModel")) {
      return false;
    }
    if (getCardModel() != null ? !getCardModel().equals(that.getCardModel()) : that.getCardModel() != null) {
      return false;
    }
    if (arguments.containsKey("otp") != that.arguments.containsKey("otp")) {
      return false;
    }
    if (getOtp() != null ? !getOtp().equals(that.getOtp()) : that.getOtp() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: if both getters return null, the result is 31*(31*1+0)+0 = 961. Otherwise each hash
    // is folded in with the 31 multiplier, card first, then otp.
    result = 31 * result + (getCardModel() != null ? getCardModel().hashCode() : 0);
    result = 31 * result + (getOtp() != null ? getOtp().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Values are printed through the getters, so the card's own toString decides its text.
    return "CardPinsSetNewPin1FragmentArgs{"
        + "cardModel=" + getCardModel()
        + ", otp=" + getOtp()
        + "}";
  }
}
