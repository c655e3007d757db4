/*
 * Holds the three required arguments of the Pin1Guid screen: a card, a type string and a
 * description string. It converts them between a navigation Bundle, a SavedStateHandle and typed
 * getters. Both factories check the keys in the order card, type, description, and throw
 * IllegalArgumentException at the first one that is missing or null, so every built instance holds
 * all three. The to* methods write back only the keys present in the private map, and equals,
 * hashCode and toString read through the getters.
 */
package digital.neobank.features.cardPins;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.BankCardDto;

import java.io.Serializable;
import java.util.HashMap;

public class Pin1GuidFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name and filled only by the factories or the private copy constructor.
   */
  private final HashMap arguments = new HashMap();

  private Pin1GuidFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private Pin1GuidFragmentArgs(HashMap argumentsMap) {
        // Copies each entry, so later edits to the passed map do not affect this instance.
        arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static Pin1GuidFragmentArgs fromBundle(@NonNull Bundle bundle) {
    Pin1GuidFragmentArgs __result = new Pin1GuidFragmentArgs();
    if (bundle.containsKey("cardModel")) {
      // Decided by the class alone. If BankCardDto were neither Parcelable nor Serializable, every
      // bundle carrying a card would throw UnsupportedOperationException.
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
    if (bundle.containsKey("type")) {
        // Bundle.getString returns null both for a null value and for a value that is not a
        // String. A wrongly typed "type" is therefore reported as having been passed a null value.
        String type = bundle.getString("type");
        if (type == null) {
            throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("type", type);
    } else {
        throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
    }
    // Checked only after card and type have passed, so the exception always names the first bad
    // argument in that order.
    if (bundle.containsKey("description")) {
        String description = bundle.getString("description");
        if (description == null) {
            throw new IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("description", description);
    } else {
        throw new IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static Pin1GuidFragmentArgs fromSavedState(@NonNull SavedStateHandle savedStateHandle) {
    Pin1GuidFragmentArgs __result = new Pin1GuidFragmentArgs();
    if (savedStateHandle.contains("cardModel")) {
      BankCardDto cardModel = (BankCardDto) savedStateHandle.get("cardModel");
      if (cardModel == null) {
          throw new IllegalArgumentException("Argument \"cardModel\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("cardModel", cardModel);
    } else {
        throw new IllegalArgumentException("Required argument \"cardModel\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("type")) {
        // Here the value is cast. A non-String under "type" throws ClassCastException instead of
        // the null-value message that fromBundle would give.
        String type = (String) savedStateHandle.get("type");
        if (type == null) {
            throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("type", type);
    } else {
        throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("description")) {
        String description = (String) savedStateHandle.get("description");
        if (description == null) {
            throw new IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("description", description);
    } else {
        throw new IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public BankCardDto getCardModel() {
    return (BankCardDto) arguments.get("cardModel");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getType() {
    // The non-null mark holds for instances from the factories, which reject a missing or null
    // type.
    return (String) arguments.get("type");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getDescription() {
    return (String) arguments.get("description");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("cardModel")) {
      BankCardDto cardModel = (BankCardDto) arguments.get("cardModel");
      // Parcelable is tried first, and a null card also takes this branch, storing null instead of
      // throwing.
      if (Parcelable.class.isAssignableFrom(BankCardDto.class) || cardModel == null) {
        __result.putParcelable("cardModel", (Parcelable) Parcelable.class.cast(cardModel));
      } else if (Serializable.class.isAssignableFrom(BankCardDto.class)) {
          __result.putSerializable("cardModel", (Serializable) Serializable.class.cast(cardModel));
      } else {
          throw new UnsupportedOperationException(BankCardDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("type")) {
      String type = (String) arguments.get("type");
      // putString accepts any String, so the string arguments need no type branching, unlike the
      // card.
      __result.putString("type", type);
    }
    if (arguments.containsKey("description")) {
      String description = (String) arguments.get("description");
      __result.putString("description", description);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedState() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("cardModel")) {
      BankCardDto cardModel = (BankCardDto) arguments.get("cardModel");
      // Follows the same branch order as toBundle, so a saved state and a bundle carry the card
      // the same way.
      if (Parcelable.class.isAssignableFrom(BankCardDto.class) || cardModel == null) {
        __result.set("cardModel", (Parcelable) Parcelable.class.cast(cardModel));
      } else if (Serializable.class.isAssignableFrom(BankCardDto.class)) {
          __result.set("cardModel", (Serializable) Serializable.class.cast(cardModel));
      } else {
          throw new UnsupportedOperationException(BankCardDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("type")) {
      String type = (String) arguments.get("type");
      __result.set("type", type);
    }
    if (arguments.containsKey("description")) {
      String description = (String) arguments.get("description");
      __result.set("description", description);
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
    Pin1GuidFragmentArgs that = (Pin1GuidFragmentArgs) object;
    // Key presence is compared separately because a missing key and a key mapped to null both read
    // as null through the getter.
    if (arguments.containsKey("cardModel") != that.arguments.containsKey("cardModel")) {
      return false;
    }
    if (getCardModel() != null ? !getCardModel().equals(that.getCardModel()) : that.getCardModel() != null) {
      return false;
    }
    if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
      return false;
    }
    // Type and description are compared with String.equals, so equal text in separate instances
    // counts as equal.
    if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
      return false;
    }
    if (arguments.containsKey("description") != that.arguments.containsKey("description")) {
      return false;
    }
    if (getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getCardModel() != null ? getCardModel().hashCode() : 0);
    result = 31 * result + (getType() != null ? getType().hashCode() : 0);
    // For card hash c, type hash t and description hash d the result is 29791 + 961c + 31t + d,
    // computed in int arithmetic that wraps on overflow.
    result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the arguments in the same order the factories check them.
    return "Pin1GuidFragmentArgs{"
        + "cardModel=" + getCardModel()
        + ", type=" + getType()
        + ", description=" + getDescription()
        + "}";
  }
}
