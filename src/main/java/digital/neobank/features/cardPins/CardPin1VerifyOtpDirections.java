/*
 * Packages a bank card and an OTP string as the arguments of a single navigation action for the
 * AndroidX Navigation library. The static factory and the setters put both values into one map and
 * reject null. `getArguments` turns that map into a fresh Bundle, paired with a fixed action id
 * from the generated resources. `equals`, `hashCode` and `toString` all read through the same
 * getters, so two actions with the same card and OTP compare and hash alike.
 */
package digital.neobank.features.cardPins;

import digital.neobank.R;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import digital.neobank.core.util.BankCardDto;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Only a holder for the static factory; the private constructor keeps it from being instantiated.
 */
public class CardPin1VerifyOtpDirections {
  private CardPin1VerifyOtpDirections() {
  }

  /**
   * Both arguments are required, so a null card or OTP throws IllegalArgumentException here,
   * before any navigation happens.
   */
  public static ToSetNewPin1Action newVerifyOtpAction(BankCardDto cardModel, String otp) {
    return new ToSetNewPin1Action(cardModel, otp);
  }

  public static class ToSetNewPin1Action implements NavDirections {
    /**
     * Raw map keyed by "cardModel" and "otp"; values come back as Object, hence the casts in every
     * getter.
     */
    private final HashMap arguments = new HashMap();

    /**
     * The card is checked and stored before the OTP is checked, so a call with both null reports
     * the card.
     */
    private ToSetNewPin1Action(BankCardDto cardModel, String otp) {
      if (cardModel == null) {
        throw new IllegalArgumentException("Argument \"cardModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cardModel", cardModel);
      if (otp == null) {
        throw new IllegalArgumentException("Argument \"otp\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("otp", otp);
    }

    /**
     * Returns this so calls can be chained; a null argument throws and leaves the stored card
     * unchanged.
     */
    public ToSetNewPin1Action setCardModel(BankCardDto cardModel) {
      if (cardModel == null) {
        throw new IllegalArgumentException("Argument \"cardModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cardModel", cardModel);
      return this;
    }

    /**
     * Same contract as setCardModel: chainable, and null is rejected without touching the stored
     * OTP.
     */
    public ToSetNewPin1Action setOtp(String otp) {
      if (otp == null) {
        throw new IllegalArgumentException("Argument \"otp\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("otp", otp);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so changing the returned Bundle does not affect this
      // action.
      Bundle __outResult = new Bundle();
      if (arguments.containsKey("cardModel")) {
        BankCardDto cardModel = (BankCardDto) arguments.get("cardModel");
        // The check looks at the declared class, not the instance, so a Parcelable BankCardDto
        // always takes this branch; a null value would also be stored here as a null Parcelable.
        if (Parcelable.class.isAssignableFrom(BankCardDto.class) || cardModel == null) {
          __outResult.putParcelable("cardModel", Parcelable.class.cast(cardModel));
        } else if (Serializable.class.isAssignableFrom(BankCardDto.class)) {
          __outResult.putSerializable("cardModel", Serializable.class.cast(cardModel));
        } else {
          // Reached only if BankCardDto implements neither Parcelable nor Serializable.
          throw new UnsupportedOperationException(BankCardDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("otp")) {
        String otp = (String) arguments.get("otp");
        __outResult.putString("otp", otp);
      }
      return __outResult;
    }

    @Override
    public int getActionId() {
      return R.id.action_cardPin1VerifyOtpFragment_to_cardPinsSetNewPin1Fragment;
    }

    @SuppressWarnings("unchecked")
    public BankCardDto getCardModel() {
      return (BankCardDto) arguments.get("cardModel");
    }

    @SuppressWarnings("unchecked")
    public String getOtp() {
      return (String) arguments.get("otp");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToSetNewPin1Action that = (ToSetNewPin1Action) object;
      if (arguments.containsKey("cardModel") != that.arguments.containsKey("cardModel")) {
        return false;
      }
      // Null-tolerant comparison: two nulls match, and one null against a value does not.
      if (getCardModel() != null ? !getCardModel().equals(that.getCardModel()) : that.getCardModel() != null) {
        return false;
      }
      if (arguments.containsKey("otp") != that.arguments.containsKey("otp")) {
        return false;
      }
      if (getOtp() != null ? !getOtp().equals(that.getOtp()) : that.getOtp() != null) {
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
      // Standard 31-multiplier hash over the same fields that equals compares, so equal actions
      // give equal hashes.
      result = 31 * result + (getCardModel() != null ? getCardModel().hashCode() : 0);
      result = 31 * result + (getOtp() != null ? getOtp().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCardPin1VerifyOtpFragmentToCardPinsSetNewPin1Fragment(actionId=" + getActionId() + "){"
          + "cardModel=" + getCardModel()
          + ", otp=" + getOtp()
          + "}";
    }
  }
}
