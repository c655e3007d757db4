/*
 * Builds the navigation actions that lead out of the card PIN screen, each carrying the selected
 * BankCardDto and, for the guide screen, a type and a description string. A static factory creates
 * each action, which holds its arguments in a private map, rejects nulls in its constructor and
 * setters, and turns them into a Bundle when getArguments is called. Equality, hashing and
 * toString combine the arguments with the action's resource id, so two actions are equal only when
 * they have the same class, equal arguments and the same destination id.
 */
package digital.neobank.features.cardPins;

import android.os.Bundle;
import digital.neobank.R;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import digital.neobank.core.util.BankCardDto;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The constructor is private, so the class cannot be instantiated from outside and serves only
 * through its static factory methods.
 */
public class CardPinsFragmentDirections {
    private CardPinsFragmentDirections() {
    }

    /**
     * Each factory forwards to the private constructor of its action class, so a null card model
     * throws IllegalArgumentException here, before any navigation happens.
     */
    public static ActionToCardPin1VerifyOtpFragment actionToCardPin1VerifyOtpFragment(BankCardDto cardModel) {
        return new ActionToCardPin1VerifyOtpFragment(cardModel);
    }

    /**
     * Returns a new action object on each call, so setter changes made on one returned action
     * never affect another.
     */
    public static ActionToCardPin2Fragment actionToCardPin2Fragment(BankCardDto cardModel) {
        return new ActionToCardPin2Fragment(cardModel);
    }

    /**
     * The guide-screen factory is the only one that takes extra arguments; type and description
     * are null-checked in the same order they are passed.
     */
    public static ActionCardPinsFragmentToPin1GuidScreen actionCardPinsFragmentToPin1GuidScreen(BankCardDto cardModel, String type, String description) {
        return new ActionCardPinsFragmentToPin1GuidScreen(cardModel, type, description);
    }

    public static ActionCardPinsFragmentToPin1DynamicScreen actionCardPinsFragmentToPin1DynamicScreen(BankCardDto cardModel) {
        return new ActionCardPinsFragmentToPin1DynamicScreen(cardModel);
    }

    public static ActionToCardPinsChangePin1Fragment actionToCardPinsChangePin1Fragment(BankCardDto cardModel) {
        return new ActionToCardPinsChangePin1Fragment(cardModel);
    }

    /**
     * Every action class here has the same shape: a private constructor, a chaining setter per
     * argument, getArguments, getActionId, and value-style equals, hashCode and toString.
     */
    public static class ActionCardPinsFragmentToPin1DynamicScreen implements NavDirections {
        /**
         * Raw map from argument name to value; the keys are the same strings later used as Bundle
         * keys, so the destination must read them under exactly these names.
         */
        private final HashMap arguments = new HashMap();

        /**
         * The null check runs before the put, so a successfully built action always has a non-null
         * cardModel entry.
         */
        private ActionCardPinsFragmentToPin1DynamicScreen(BankCardDto cardModel) {
            if (cardModel == null) {
                throw new IllegalArgumentException("Argument \"cardModel\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("cardModel", cardModel);
        }

        /**
         * Returns this so setters can be chained; a null argument leaves the stored card untouched
         * and throws instead.
         */
        public ActionCardPinsFragmentToPin1DynamicScreen setCardModel(BankCardDto cardModel) {
            if (cardModel == null) {
                throw new IllegalArgumentException("Argument \"cardModel\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("cardModel", cardModel);
                return this;
            }
        }

        @Override
        public Bundle getArguments() {
            // A fresh Bundle is built on every call, so changes made through setters after one
            // call appear only in later Bundles.
            Bundle __outArguments = new Bundle();
            if (this.arguments.containsKey("cardModel")) {
                BankCardDto cardModel = (BankCardDto) this.arguments.get("cardModel");
                // The Bundle type is chosen from the declared class, not the instance: if
                // BankCardDto implements Parcelable the card is stored as a Parcelable. A null
                // value also takes this branch, since Class.cast(null) returns null and
                // putParcelable accepts a null value.
                if (Parcelable.class.isAssignableFrom(BankCardDto.class) || cardModel == null) {
                    __outArguments.putParcelable("cardModel", (Parcelable) Parcelable.class.cast(cardModel));
                } else {
                    // Fallback for a BankCardDto that is only Serializable; if it is neither, the
                    // problem surfaces at navigation time as UnsupportedOperationException rather
                    // than at compile time.
                    if (!Serializable.class.isAssignableFrom(BankCardDto.class)) {
                        throw new UnsupportedOperationException(BankCardDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __outArguments.putSerializable("cardModel", (Serializable) Serializable.class.cast(cardModel));
                }
            }

            return __outArguments;
        }

        @Override
        public int getActionId() {
            // Resource id of the navigation action in the app's graph; it also takes part in
            // equals and hashCode.
            return R.id.action_cardPinsFragment_to_pin1DynamicScreen;
        }

        /**
         * Casts the raw map value back; only BankCardDto values are ever put under this key, so
         * the cast holds.
         */
        public BankCardDto getCardModel() {
            return (BankCardDto) this.arguments.get("cardModel");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ActionCardPinsFragmentToPin1DynamicScreen that = (ActionCardPinsFragmentToPin1DynamicScreen) object;
                // Key presence is compared first, but the constructor always stores cardModel, so
                // two instances of this class both have the key. The decision therefore falls to
                // the null-safe value comparison and then to the action id.
                if (this.arguments.containsKey("cardModel") != that.arguments.containsKey("cardModel")) {
                    return false;
                } else {
                    // Null-safe card comparison; when the cards differ, the conditional yields
                    // false without comparing action ids.
                    return (this.getCardModel() != null ? this.getCardModel().equals(that.getCardModel()) : that.getCardModel() == null) ? this.getActionId() == that.getActionId() : false;
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Standard 31-multiplier hash: with a card hash h and action id a, the result is
            // 31*(31+h)+a, so h=0 gives 961+a. Int overflow wraps silently, which hashing
            // tolerates.
            result = 31 * result + (this.getCardModel() != null ? this.getCardModel().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Text for logs and debugging; string concatenation calls the card's toString
            // implicitly and prints null if the card is absent.
            return "ActionCardPinsFragmentToPin1DynamicScreen(actionId=" + this.getActionId() + "){cardModel=" + this.getCardModel() + "}";
        }
    }

    /**
     * Action towards the PIN1 guide screen, carrying the card model plus a type and a description
     * that the guide screen receives as plain Bundle strings.
     */
    public static class ActionCardPinsFragmentToPin1GuidScreen implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Arguments are checked and stored one at a time, so a null type or description throws
         * after earlier entries were already put; the half-filled object is never returned, so
         * callers never see it.
         */
        private ActionCardPinsFragmentToPin1GuidScreen(BankCardDto cardModel, String type, String description) {
            if (cardModel == null) {
                throw new IllegalArgumentException("Argument \"cardModel\" is marked as non-null but was passed a null value.");
            }

            this.arguments.put("cardModel", cardModel);
            if (type == null) {
                throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("type", type);
                if (description == null) {
                    throw new IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.");
                } else {
                    this.arguments.put("description", description);
                }
            }
        }

        public ActionCardPinsFragmentToPin1GuidScreen setCardModel(BankCardDto cardModel) {
            if (cardModel == null) {
                throw new IllegalArgumentException("Argument \"cardModel\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("cardModel", cardModel);
                return this;
            }
        }

        /**
         * Each setter validates only its own argument and leaves the other entries unchanged.
         */
        public ActionCardPinsFragmentToPin1GuidScreen setType(String type) {
            if (type == null) {
                throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("type", type);
                return this;
            }
        }

        public ActionCardPinsFragmentToPin1GuidScreen setDescription(String description) {
            if (description == null) {
                throw new IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("description", description);
                return this;
            }
        }

        @Override
        public Bundle getArguments() {
            // Only keys present in the map are written, so the destination sees exactly the three
            // names cardModel, type and description.
            Bundle __outArguments = new Bundle();
            if (this.arguments.containsKey("cardModel")) {
                BankCardDto cardModel = (BankCardDto) this.arguments.get("cardModel");
                if (Parcelable.class.isAssignableFrom(BankCardDto.class) || cardModel == null) {
                    __outArguments.putParcelable("cardModel", (Parcelable) Parcelable.class.cast(cardModel));
                } else {
                    if (!Serializable.class.isAssignableFrom(BankCardDto.class)) {
                        throw new UnsupportedOperationException(BankCardDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __outArguments.putSerializable("cardModel", (Serializable) Serializable.class.cast(cardModel));
                }
            }

            // Strings need no Parcelable or Serializable check and go straight into the Bundle
            // under the same key names.
            if (this.arguments.containsKey("type")) {
                String type = (String) this.arguments.get("type");
                __outArguments.putString("type", type);
            }

            if (this.arguments.containsKey("description")) {
                String description = (String) this.arguments.get("description");
                __outArguments.putString("description", description);
            }

            return __outArguments;
        }

        @Override
        public int getActionId() {
            return R.id.action_cardPinsFragment_to_pin1GuidScreen;
        }

        public BankCardDto getCardModel() {
            return (BankCardDto) this.arguments.get("cardModel");
        }

        public String getType() {
            return (String) this.arguments.get("type");
        }

        public String getDescription() {
            return (String) this.arguments.get("description");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ActionCardPinsFragmentToPin1GuidScreen that = (ActionCardPinsFragmentToPin1GuidScreen) object;
                if (this.arguments.containsKey("cardModel") != that.arguments.containsKey("cardModel")) {
                    return false;
                } else if (this.getCardModel() != null ? this.getCardModel().equals(that.getCardModel()) : that.getCardModel() == null) {
                    if (this.arguments.containsKey("type") != that.arguments.containsKey("type")) {
                        return false;
                    } else if (this.getType() != null ? this.getType().equals(that.getType()) : that.getType() == null) {
                        if (this.arguments.containsKey("description") != that.arguments.containsKey("description")) {
                            return false;
                        } else {
                            // Last step: the descriptions must match and then the action ids must
                            // be equal for the two directions to count as the same.
                            return (this.getDescription() != null ? this.getDescription().equals(that.getDescription()) : that.getDescription() == null) ? this.getActionId() == that.getActionId() : false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Folds cardModel, type and description in that order before the action id, so
            // swapping the type and description values changes the hash even though each value
            // hashes the same.
            result = 31 * result + (this.getCardModel() != null ? this.getCardModel().hashCode() : 0);
            result = 31 * result + (this.getType() != null ? this.getType().hashCode() : 0);
            result = 31 * result + (this.getDescription() != null ? this.getDescription().hashCode() : 0);
            // Worked example, supposing all three argument hashes were 0: 1 becomes 31, then 961,
            // then 29791, and finally 31*29791 + a = 923521 + a for action id a.
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionCardPinsFragmentToPin1GuidScreen(actionId=" + this.getActionId() + "){cardModel=" + this.getCardModel() + ", type=" + this.getType() + ", description=" + this.getDescription() + "}";
        }
    }

    /**
     * Action towards the PIN2 screen; its action id is the to_card_pin_options_fragment resource,
     * and its toString label reads ActionCardPinsFragmentToCardPin2Fragment, so logs show that
     * name rather than the class name.
     */
    public static class ActionToCardPin2Fragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Same null rule as the other actions: construction fails fast with
         * IllegalArgumentException naming cardModel.
         */
        private ActionToCardPin2Fragment(BankCardDto cardModel) {
            if (cardModel == null) {
                throw new IllegalArgumentException("Argument \"cardModel\" is marked as non-null but was passed a null value.");
            }

            this.arguments.put("cardModel", cardModel);
        }

        public ActionToCardPin2Fragment setCardModel(BankCardDto cardModel) {
            if (cardModel == null) {
                throw new IllegalArgumentException("Argument \"cardModel\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("cardModel", cardModel);
                return this;
            }
        }

        @Override
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            if (this.arguments.containsKey("cardModel")) {
                BankCardDto cardModel = (BankCardDto) this.arguments.get("cardModel");
                // Bundle conversion is identical across the single-card actions, key cardModel
                // included, so destinations read the card the same way.
                if (Parcelable.class.isAssignableFrom(BankCardDto.class) || cardModel == null) {
                    __outArguments.putParcelable("cardModel", (Parcelable) Parcelable.class.cast(cardModel));
                } else {
                    if (!Serializable.class.isAssignableFrom(BankCardDto.class)) {
                        throw new UnsupportedOperationException(BankCardDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __outArguments.putSerializable("cardModel", (Serializable) Serializable.class.cast(cardModel));
                }
            }

            return __outArguments;
        }

        @Override
        public int getActionId() {
            // This is the only action here whose resource id does not start with action_.
            return R.id.to_card_pin_options_fragment;
        }

        /**
         * Returns the stored card, which is never null for objects created through the factory,
         * since both the constructor and the setter reject null.
         */
        public BankCardDto getCardModel() {
            return (BankCardDto) this.arguments.get("cardModel");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ActionToCardPin2Fragment that = (ActionToCardPin2Fragment) object;
                if (this.arguments.containsKey("cardModel") != that.arguments.containsKey("cardModel")) {
                    return false;
                } else {
                    // Same comparison as the other single-card actions: null-safe card equality,
                    // then a matching action id.
                    return (this.getCardModel() != null ? this.getCardModel().equals(that.getCardModel()) : that.getCardModel() == null) ? this.getActionId() == that.getActionId() : false;
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getCardModel() != null ? this.getCardModel().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionCardPinsFragmentToCardPin2Fragment(actionId=" + this.getActionId() + "){cardModel=" + this.getCardModel() + "}";
        }
    }

    /**
     * Action towards the PIN1 OTP verification screen, with the card model as its only argument.
     */
    public static class ActionToCardPin1VerifyOtpFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionToCardPin1VerifyOtpFragment(BankCardDto cardModel) {
            if (cardModel == null) {
                throw new IllegalArgumentException("Argument \"cardModel\" is marked as non-null but was passed a null value.");
            }

            this.arguments.put("cardModel", cardModel);
        }

        public ActionToCardPin1VerifyOtpFragment setCardModel(BankCardDto cardModel) {
            if (cardModel == null) {
                throw new IllegalArgumentException("Argument \"cardModel\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("cardModel", cardModel);
                return this;
            }
        }

        @Override
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            if (this.arguments.containsKey("cardModel")) {
                BankCardDto cardModel = (BankCardDto) this.arguments.get("cardModel");
                if (Parcelable.class.isAssignableFrom(BankCardDto.class) || cardModel == null) {
                    __outArguments.putParcelable("cardModel", (Parcelable) Parcelable.class.cast(cardModel));
                } else {
                    if (!Serializable.class.isAssignableFrom(BankCardDto.class)) {
                        throw new UnsupportedOperationException(BankCardDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __outArguments.putSerializable("cardModel", (Serializable) Serializable.class.cast(cardModel));
                }
            }

            return __outArguments;
        }

        @Override
        public int getActionId() {
            return R.id.action_to_cardPin1VerifyOtpFragment;
        }

        public BankCardDto getCardModel() {
            return (BankCardDto) this.arguments.get("cardModel");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ActionToCardPin1VerifyOtpFragment that = (ActionToCardPin1VerifyOtpFragment) object;
                if (this.arguments.containsKey("cardModel") != that.arguments.containsKey("cardModel")) {
                    return false;
                } else {
                    return (this.getCardModel() != null ? this.getCardModel().equals(that.getCardModel()) : that.getCardModel() == null) ? this.getActionId() == that.getActionId() : false;
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getCardModel() != null ? this.getCardModel().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionCardPinsFragmentToCardPin1VerifyOtpFragment(actionId=" + this.getActionId() + "){cardModel=" + this.getCardModel() + "}";
        }
    }

    /**
     * Action towards the PIN1 change screen; it is built, bundled and compared exactly like the
     * other single-card actions and differs only in its resource id and toString label.
     */
    public static class ActionToCardPinsChangePin1Fragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionToCardPinsChangePin1Fragment(BankCardDto cardModel) {
            if (cardModel == null) {
                throw new IllegalArgumentException("Argument \"cardModel\" is marked as non-null but was passed a null value.");
            }

            this.arguments.put("cardModel", cardModel);
        }

        /**
         * Replaces the card in place and returns this; the action id stays fixed.
         */
        public ActionToCardPinsChangePin1Fragment setCardModel(BankCardDto cardModel) {
            if (cardModel == null) {
                throw new IllegalArgumentException("Argument \"cardModel\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("cardModel", cardModel);
                return this;
            }
        }

        @Override
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            if (this.arguments.containsKey("cardModel")) {
                BankCardDto cardModel = (BankCardDto) this.arguments.get("cardModel");
                // Parcelable is checked first, so a BankCardDto implementing both interfaces is
                // always stored as a Parcelable.
                if (Parcelable.class.isAssignableFrom(BankCardDto.class) || cardModel == null) {
                    __outArguments.putParcelable("cardModel", (Parcelable) Parcelable.class.cast(cardModel));
                } else {
                    if (!Serializable.class.isAssignableFrom(BankCardDto.class)) {
                        throw new UnsupportedOperationException(BankCardDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __outArguments.putSerializable("cardModel", (Serializable) Serializable.class.cast(cardModel));
                }
            }

            return __outArguments;
        }

        @Override
        public int getActionId() {
            return R.id.action_to_cardPinsChangePin1Fragment;
        }

        public BankCardDto getCardModel() {
            return (BankCardDto) this.arguments.get("cardModel");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                // Uses getClass equality rather than instanceof, so only an instance of this exact
                // action class can be equal.
                ActionToCardPinsChangePin1Fragment that = (ActionToCardPinsChangePin1Fragment) object;
                if (this.arguments.containsKey("cardModel") != that.arguments.containsKey("cardModel")) {
                    return false;
                } else {
                    return (this.getCardModel() != null ? this.getCardModel().equals(that.getCardModel()) : that.getCardModel() == null) ? this.getActionId() == that.getActionId() : false;
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Equal card models and the fixed action id give equal hashes, matching equals as the
            // hash contract requires.
            result = 31 * result + (this.getCardModel() != null ? this.getCardModel().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionCardPinsFragmentToCardPinsChangePin1Fragment(actionId=" + this.getActionId() + "){cardModel=" + this.getCardModel() + "}";
        }
    }
}
