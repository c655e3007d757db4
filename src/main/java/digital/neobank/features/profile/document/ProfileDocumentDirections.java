/*
 * Builds the navigation requests used by the profile document screens. Each static factory returns
 * a small NavDirections object that pairs a fixed destination action id from R.id with the
 * arguments that destination needs. NavDirections is the type a navigation controller's navigate
 * call accepts: it reads getActionId for where to go and getArguments for what to pass. Every
 * nested action class keeps its arguments in a private untyped HashMap, rejects null for its
 * non-null arguments in the constructor and setters, and converts the map into an Android Bundle
 * only when getArguments is called. Equality and hashing are value based over the stored arguments
 * and the action id, so two actions built from equal inputs compare equal.
 */
package digital.neobank.features.profile.document;

import digital.neobank.R;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;


import digital.neobank.features.myAccounts.ChangeUserDocumentType;
import digital.neobank.features.myAccounts.GetIntroChangeUserDocumentResponse;
import digital.neobank.features.myAccounts.IntoChangeUserDocumentIntoChangeUserDocument;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only static factories and nested action types; it has no state of its own, and its private
 * constructor means it is used only through the static methods.
 */
public class ProfileDocumentDirections {
    private ProfileDocumentDirections() {
    }

    /**
     * Returns the library's ActionOnlyNavDirections for idActionOnly, which carries the id and no
     * arguments, so its destination receives an empty Bundle; unlike the other factories there is
     * no nested class here and nothing to validate.
     */
    public static NavDirections actionOnlyDirections() {
        return new ActionOnlyNavDirections(R.id.idActionOnly);
    }

    /**
     * Builds an action carrying one requestId string; a null value throws IllegalArgumentException
     * from the private constructor, so any object returned here holds a non-null requestId.
     */
    public static AddressAndDescriptionAction addressAndDescription(String requestId) {
        return new AddressAndDescriptionAction(requestId);
    }

    /**
     * canInit is a primitive boolean, so there is no null case to reject; the constructor
     * autoboxes it into the argument map.
     */
    public static BirthCertScreenAction birthCertScreen(boolean canInit) {
        return new BirthCertScreenAction(canInit);
    }

    /**
     * Same single-flag shape as birthCertScreen, aimed at idConfirmedDeafCard; a fresh object is
     * created on each call, so callers never share mutable state between two navigations.
     */
    public static ConfirmedDeafCardAction confirmedDeafCard(boolean canInit) {
        return new ConfirmedDeafCardAction(canInit);
    }

    /**
     * Same single-flag shape as birthCertScreen, aimed at idConfirmUploadDrugStore.
     */
    public static ConfirmUploadDrugStoreAction confirmUploadDrugStore(boolean canInit) {
        return new ConfirmUploadDrugStoreAction(canInit);
    }

    /**
     * Single-flag factory for idDrivingLicenceScreen; the flag can be changed afterwards through
     * the returned object's chainable setter.
     */
    public static DrivingLicenceScreenAction drivingLicenceScreen(boolean canInit) {
        return new DrivingLicenceScreenAction(canInit);
    }

    /**
     * Single-flag factory for idNationalCardScreen.
     */
    public static NationalCardScreenAction nationalCardScreen(boolean canInit) {
        return new NationalCardScreenAction(canInit);
    }

    /**
     * Wraps the whole response object as the only argument; null is rejected in the constructor,
     * and the object is turned into a Bundle entry later, in getArguments, where its declared type
     * decides Parcelable or Serializable storage.
     */
    public static OtherScreenAction otherScreen(GetIntroChangeUserDocumentResponse _response) {
        return new OtherScreenAction(_response);
    }

    /**
     * Single-flag factory for idPassportScreen.
     */
    public static PassportScreenAction passportScreen(boolean canInit) {
        return new PassportScreenAction(canInit);
    }

    /**
     * Takes two arguments: documentType must be non-null or the constructor throws before anything
     * is stored, while canInit is stored after the check, so a caller passing null never receives
     * a half-filled object.
     */
    public static PasswordInputAction passwordInput(String documentType, boolean canInit) {
        return new PasswordInputAction(documentType, canInit);
    }

    /**
     * requestId factory for idPickDrivingLicencePhoto; null throws IllegalArgumentException.
     */
    public static PickDrivingLicencePhotoAction pickDrivingLicencePhoto(String requestId) {
        return new PickDrivingLicencePhotoAction(requestId);
    }

    /**
     * requestId factory for idPickPassportPhoto; null throws IllegalArgumentException.
     */
    public static PickPassportPhotoAction pickPassportPhoto(String requestId) {
        return new PickPassportPhotoAction(requestId);
    }

    /**
     * requestId factory for idPickSignaturePhoto; null throws IllegalArgumentException.
     */
    public static PickSignaturePhotoAction pickSignaturePhoto(String requestId) {
        return new PickSignaturePhotoAction(requestId);
    }

    /**
     * Passes one item object under the key IntroItem to idRejectedReasonsFromDocument; the item
     * must be non-null.
     */
    public static RejectedReasonsFromDocumentAction rejectedReasonsFromDocument(
            IntoChangeUserDocumentIntoChangeUserDocument _IntroItem) {
        return new RejectedReasonsFromDocumentAction(_IntroItem);
    }

    /**
     * Takes the same item type and key as rejectedReasonsFromDocument but targets
     * idRejectedReasonsFromOther, so the two results are different classes and never compare equal
     * even with the same item.
     */
    public static RejectedReasonsFromOtherAction rejectedReasonsFromOther(
            IntoChangeUserDocumentIntoChangeUserDocument _IntroItem) {
        return new RejectedReasonsFromOtherAction(_IntroItem);
    }

    /**
     * Single-flag factory for idMileViaScreen.
     */
    public static MileViaScreenAction mileViaScreen(boolean canInit) {
        return new MileViaScreenAction(canInit);
    }

    /**
     * Unlike the other requestId factories, this one lets requestId be null; only the second
     * argument, the type value, is checked and must be non-null.
     */
    public static SelectBirthCertTypeAction selectBirthCertType(String requestId,
                                                                ChangeUserDocumentType _IntroType) {
        return new SelectBirthCertTypeAction(requestId, _IntroType);
    }

    /**
     * Passes one non-null type value under the key IntroType to idSelectNationalCardType.
     */
    public static SelectNationalCardTypeAction selectNationalCardType(
            ChangeUserDocumentType _IntroType) {
        return new SelectNationalCardTypeAction(_IntroType);
    }

    /**
     * Single-flag factory for idSignatureScreen.
     */
    public static SignatureScreenAction signatureScreen(boolean canInit) {
        return new SignatureScreenAction(canInit);
    }

    /**
     * Passes one non-null type value under the key IntroType to idSmartNationalCardInput.
     */
    public static SmartNationalCardInputAction smartNationalCardInput(
            ChangeUserDocumentType _IntroType) {
        return new SmartNationalCardInputAction(_IntroType);
    }

    /**
     * Passes one non-null documentType string to idStepScreen.
     */
    public static StepScreenAction stepScreen(String documentType) {
        return new StepScreenAction(documentType);
    }

    /**
     * requestId factory for idPickDeafCard; null throws IllegalArgumentException.
     */
    public static PickDeafCardAction pickDeafCard(String requestId) {
        return new PickDeafCardAction(requestId);
    }

    /**
     * Action to idAddressAndDescription with one String argument under the key requestId. The same
     * key string is used in the map, in the Bundle and in equals; renaming it in only one place
     * would make getArguments or the getter miss the value, and any reader of the Bundle must use
     * the same key.
     */
    public static class AddressAndDescriptionAction implements NavDirections {
        /**
         * Raw map from argument name to boxed value. Getters cast on the way out, so a value of
         * the wrong type under a key would only fail with ClassCastException when read. The field
         * is final, but its contents change through the setters.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Private so instances come only from addressAndDescription; the null check runs before
         * the put, so the key is present for the whole life of the object.
         */
        private AddressAndDescriptionAction(String requestId) {
            if (requestId == null) {
                throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("requestId", requestId);
            }
        }

        /**
         * Replaces the stored requestId and returns this so calls can be chained; on null it
         * throws before the put, leaving the previous value in place.
         */
        public AddressAndDescriptionAction setRequestId(String requestId) {
            if (requestId == null) {
                throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("requestId", requestId);
                return this;
            }
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle is built on every call, so later setter calls show up in the next
            // Bundle and editing a returned Bundle does not change the action.
            Bundle __outArguments = new Bundle();
            // The guard would leave the key out if it had never been stored; since the constructor
            // always stores it, the Bundle built here always has requestId.
            if (this.arguments.containsKey("requestId")) {
                String requestId = (String) this.arguments.get("requestId");
                __outArguments.putString("requestId", requestId);
            }

            return __outArguments;
        }

        @Override
        public int getActionId() {
            // Constant destination id; it does not depend on the arguments.
            return R.id.idAddressAndDescription;
        }

        public String getRequestId() {
            // Returns the stored String reference; Strings are immutable, so holding it cannot
            // change the action.
            return (String) this.arguments.get("requestId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                AddressAndDescriptionAction that = (AddressAndDescriptionAction) object;
                // Comparing presence first tells a missing key apart from a key mapped to null,
                // which get alone would not.
                if (this.arguments.containsKey("requestId") != that.arguments.containsKey("requestId")) {
                    return false;
                } else if (this.getRequestId() != null) {
                    if (!this.getRequestId().equals(that.getRequestId())) {
                        return false;
                    }
                } else if (that.getRequestId() != null) {
                    return false;
                }

                // Both objects are the same class by this point and getActionId returns a class
                // constant, so this comparison passes whenever it is reached.
                return this.getActionId() == that.getActionId();
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Uses the same fields as equals, so equal actions hash alike. With requestId hash h
            // and action id A: start at 1, then 31*1 + h = 31 + h, then 31*(31 + h) + A = 961 +
            // 31*h + A, in wrapping int arithmetic; a null requestId adds 0, giving 961 + A.
            result = 31 * result + (this.getRequestId() != null ? this.getRequestId().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Fixed label text followed by the id and the argument; it is not taken from the class
            // name, so renaming the class leaves this output unchanged.
            return "ActionProfileDocumentScreenToProfileDocumentAddressAndDescriptionFragment(actionId=" + this.getActionId() + "){requestId=" + this.getRequestId() + "}";
        }
    }

    /**
     * Action to idBirthCertScreen with a single boolean canInit. It follows the same map-backed
     * pattern as AddressAndDescriptionAction but has no null checks, because a primitive boolean
     * cannot be null.
     */
    public static class BirthCertScreenAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * canInit is autoboxed to Boolean in the map; since the constructor always stores the key,
         * later unboxing in getCanInit and getArguments always finds a value.
         */
        private BirthCertScreenAction(boolean canInit) {
            this.arguments.put("canInit", canInit);
        }

        /**
         * Overwrites the flag and returns this for chaining; there is no validation since every
         * boolean is accepted.
         */
        public BirthCertScreenAction setCanInit(boolean canInit) {
            this.arguments.put("canInit", canInit);
            return this;
        }

        @Override
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            if (this.arguments.containsKey("canInit")) {
                // Unboxes the stored Boolean; values reach the map only through the constructor
                // and setter, both of which pass a primitive, so this is never null here.
                boolean canInit = (Boolean) this.arguments.get("canInit");
                __outArguments.putBoolean("canInit", canInit);
            }

            return __outArguments;
        }

        @Override
        public int getActionId() {
            return R.id.idBirthCertScreen;
        }

        public boolean getCanInit() {
            // Unboxing cast; it would throw NullPointerException only if the key were absent,
            // which the constructor prevents.
            return (Boolean) this.arguments.get("canInit");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                BirthCertScreenAction that = (BirthCertScreenAction) object;
                if (this.arguments.containsKey("canInit") != that.arguments.containsKey("canInit")) {
                    return false;
                } else if (this.getCanInit() != that.getCanInit()) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // The flag becomes 1 or 0 before mixing. With action id A, true gives 31*(31*1 + 1) +
            // A = 31*32 + A = 992 + A, and false gives 31*31 + A = 961 + A.
            result = 31 * result + (this.getCanInit() ? 1 : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionProfileDocumentScreenToProfileDocumentBirthCertScreen(actionId=" + this.getActionId() + "){canInit=" + this.getCanInit() + "}";
        }
    }

    /**
     * Same single-flag action as BirthCertScreenAction but aimed at idConfirmUploadDrugStore;
     * because equals checks the exact class, it never equals a BirthCertScreenAction holding the
     * same flag.
     */
    public static class ConfirmUploadDrugStoreAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Stores the flag under canInit; the key name matches the one getArguments writes into the
         * Bundle.
         */
        private ConfirmUploadDrugStoreAction(boolean canInit) {
            this.arguments.put("canInit", canInit);
        }

        /**
         * Chainable setter; the returned object is the same instance, not a copy.
         */
        public ConfirmUploadDrugStoreAction setCanInit(boolean canInit) {
            this.arguments.put("canInit", canInit);
            return this;
        }

        @Override
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            // Guard kept for symmetry with the other classes; the key is always present after
            // construction.
            if (this.arguments.containsKey("canInit")) {
                boolean canInit = (Boolean) this.arguments.get("canInit");
                __outArguments.putBoolean("canInit", canInit);
            }

            return __outArguments;
        }

        @Override
        public int getActionId() {
            // Constant id of this action.
            return R.id.idConfirmUploadDrugStore;
        }

        public boolean getCanInit() {
            return (Boolean) this.arguments.get("canInit");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ConfirmUploadDrugStoreAction that = (ConfirmUploadDrugStoreAction) object;
                // Presence of canInit is compared first, then the value, then the action id, in
                // the same order as the other flag actions.
                if (this.arguments.containsKey("canInit") != that.arguments.containsKey("canInit")) {
                    return false;
                } else if (this.getCanInit() != that.getCanInit()) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // With action id A the hash is 992 + A when canInit is true and 961 + A when false, so
            // it differs from a BirthCertScreenAction with the same flag only through A.
            result = 31 * result + (this.getCanInit() ? 1 : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Fixed label text with the action id and flag.
            return "ActionProfileDocumentScreenToProfileDocumentConfirmUploadDrugStoreFragment(actionId=" + this.getActionId() + "){canInit=" + this.getCanInit() + "}";
        }
    }

    /**
     * Single-flag action to idConfirmedDeafCard, built by confirmedDeafCard.
     */
    public static class ConfirmedDeafCardAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * The flag is the only argument and always stored here.
         */
        private ConfirmedDeafCardAction(boolean canInit) {
            this.arguments.put("canInit", canInit);
        }

        /**
         * Replaces the flag and returns this so it can be chained after the factory call.
         */
        public ConfirmedDeafCardAction setCanInit(boolean canInit) {
            this.arguments.put("canInit", canInit);
            return this;
        }

        @Override
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            // Copies the flag into the Bundle under the same key canInit; a new Bundle per call.
            if (this.arguments.containsKey("canInit")) {
                boolean canInit = (Boolean) this.arguments.get("canInit");
                __outArguments.putBoolean("canInit", canInit);
            }

            return __outArguments;
        }

        @Override
        public int getActionId() {
            return R.id.idConfirmedDeafCard;
        }

        public boolean getCanInit() {
            return (Boolean) this.arguments.get("canInit");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ConfirmedDeafCardAction that = (ConfirmedDeafCardAction) object;
                // Returns false early when only one side has canInit; after construction both
                // always do.
                if (this.arguments.containsKey("canInit") != that.arguments.containsKey("canInit")) {
                    return false;
                } else if (this.getCanInit() != that.getCanInit()) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // true maps to 1 and false to 0 before mixing, so the two possible hashes are 992 + A
            // and 961 + A for action id A.
            result = 31 * result + (this.getCanInit() ? 1 : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Label text is fixed and is separate from the class name.
            return "ActionProfileDocumentScreenToProfileDocumentToProfileDocumentConfirmedDeafCardFragment(actionId=" + this.getActionId() + "){canInit=" + this.getCanInit() + "}";
        }
    }

    /**
     * Single-flag action to idDrivingLicenceScreen, built by drivingLicenceScreen.
     */
    public static class DrivingLicenceScreenAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Autoboxes and stores canInit; no other argument exists.
         */
        private DrivingLicenceScreenAction(boolean canInit) {
            this.arguments.put("canInit", canInit);
        }

        /**
         * Chainable overwrite of the flag.
         */
        public DrivingLicenceScreenAction setCanInit(boolean canInit) {
            this.arguments.put("canInit", canInit);
            return this;
        }

        @Override
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            if (this.arguments.containsKey("canInit")) {
                // Unboxed from the map and written with putBoolean, so the destination reads a
                // primitive boolean.
                boolean canInit = (Boolean) this.arguments.get("canInit");
                __outArguments.putBoolean("canInit", canInit);
            }

            return __outArguments;
        }

        @Override
        public int getActionId() {
            // Constant id; equals relies on it being the same for every instance of this class.
            return R.id.idDrivingLicenceScreen;
        }

        public boolean getCanInit() {
            return (Boolean) this.arguments.get("canInit");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                DrivingLicenceScreenAction that = (DrivingLicenceScreenAction) object;
                // Same comparison order as the other flag actions: presence, value, then action
                // id.
                if (this.arguments.containsKey("canInit") != that.arguments.containsKey("canInit")) {
                    return false;
                } else if (this.getCanInit() != that.getCanInit()) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // For action id A: 992 + A when the flag is true, 961 + A when false.
            result = 31 * result + (this.getCanInit() ? 1 : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionProfileDocumentScreenToProfileDocumentDrivingLicenceScreen(actionId=" + this.getActionId() + "){canInit=" + this.getCanInit() + "}";
        }
    }

    /**
     * Single-flag action to idNationalCardScreen, built by nationalCardScreen.
     */
    public static class NationalCardScreenAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Stores the flag under canInit.
         */
        private NationalCardScreenAction(boolean canInit) {
            this.arguments.put("canInit", canInit);
        }

        /**
         * Chainable overwrite of the flag.
         */
        public NationalCardScreenAction setCanInit(boolean canInit) {
            this.arguments.put("canInit", canInit);
            return this;
        }

        @Override
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            // The containsKey guard is always true after construction, so the Bundle always
            // carries canInit.
            if (this.arguments.containsKey("canInit")) {
                boolean canInit = (Boolean) this.arguments.get("canInit");
                __outArguments.putBoolean("canInit", canInit);
            }

            return __outArguments;
        }

        @Override
        public int getActionId() {
            return R.id.idNationalCardScreen;
        }

        public boolean getCanInit() {
            // Unboxing read; it cannot be null because only primitives are stored.
            return (Boolean) this.arguments.get("canInit");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                NationalCardScreenAction that = (NationalCardScreenAction) object;
                // Objects of other action classes were already ruled out by the class check above.
                if (this.arguments.containsKey("canInit") != that.arguments.containsKey("canInit")) {
                    return false;
                } else if (this.getCanInit() != that.getCanInit()) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Gives 992 + A for true and 961 + A for false, where A is idNationalCardScreen.
            result = 31 * result + (this.getCanInit() ? 1 : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionProfileDocumentScreenToProfileDocumentNationalCardScreen(actionId=" + this.getActionId() + "){canInit=" + this.getCanInit() + "}";
        }
    }

    /**
     * Action to idOtherScreen carrying one object under the key response. Unlike the String and
     * boolean actions, the value's type decides at Bundle time whether it goes in as a Parcelable
     * or a Serializable.
     */
    public static class OtherScreenAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Rejects null so the response key is always present and non-null; the message names the
         * argument without its leading underscore.
         */
        private OtherScreenAction(GetIntroChangeUserDocumentResponse _response) {
            if (_response == null) {
                throw new IllegalArgumentException("Argument \"response\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("response", _response);
            }
        }

        /**
         * Chainable replacement of the response; a null throws before the put, so the old value
         * stays.
         */
        public OtherScreenAction setResponse(GetIntroChangeUserDocumentResponse _response) {
            if (_response == null) {
                throw new IllegalArgumentException("Argument \"response\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("response", _response);
                return this;
            }
        }

        @Override
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            if (this.arguments.containsKey("response")) {
                // Reads the response back with a cast; the branch below chooses the Bundle method
                // by the declared class, not by the runtime object.
                GetIntroChangeUserDocumentResponse _response = (GetIntroChangeUserDocumentResponse) this.arguments.get("response");
                // isAssignableFrom is asked of the declared class, so the choice is the same on
                // every call: a Parcelable response class goes in through putParcelable. The null
                // half of the condition cannot hold through the shown paths, because the
                // constructor and setter reject null.
                if (Parcelable.class.isAssignableFrom(GetIntroChangeUserDocumentResponse.class) || _response == null) {
                    __outArguments.putParcelable("response", (Parcelable) Parcelable.class.cast(_response));
                } else {
                    // Reached only when the class is not Parcelable; if it is not Serializable
                    // either, building the Bundle fails with UnsupportedOperationException at
                    // navigation time rather than when the action was created.
                    if (!Serializable.class.isAssignableFrom(GetIntroChangeUserDocumentResponse.class)) {
                        throw new UnsupportedOperationException(GetIntroChangeUserDocumentResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    // Class.cast only retypes the reference after the isAssignableFrom check
                    // above, so it cannot fail here.
                    __outArguments.putSerializable("response", (Serializable) Serializable.class.cast(_response));
                }
            }

            return __outArguments;
        }

        @Override
        public int getActionId() {
            // Constant id of this action.
            return R.id.idOtherScreen;
        }

        public GetIntroChangeUserDocumentResponse getResponse() {
            // Returns the same object held in the map, not a copy; if the response type is
            // mutable, changes made through this reference show up in later Bundles and in equals.
            return (GetIntroChangeUserDocumentResponse) this.arguments.get("response");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                OtherScreenAction that = (OtherScreenAction) object;
                if (this.arguments.containsKey("response") != that.arguments.containsKey("response")) {
                    return false;
                } else if (this.getResponse() != null) {
                    // Delegates to the response type's own equals; if that type does not override
                    // it, only the very same instance counts as equal.
                    if (!this.getResponse().equals(that.getResponse())) {
                        return false;
                    }
                } else if (that.getResponse() != null) {
                    return false;
                }

                return this.getActionId() == that.getActionId();
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Uses the response's hashCode, so the response type must keep its equals and hashCode
            // consistent for this action to behave in hash-based collections. With response hash r
            // and action id A the result is 961 + 31*r + A.
            result = 31 * result + (this.getResponse() != null ? this.getResponse().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Embeds the response's own toString output after the fixed label.
            return "ActionProfileDocumentScreenToProfileDocumentOtherScreen(actionId=" + this.getActionId() + "){response=" + this.getResponse() + "}";
        }
    }

    /**
     * Single-flag action to idPassportScreen, built by passportScreen.
     */
    public static class PassportScreenAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Stores the flag under canInit.
         */
        private PassportScreenAction(boolean canInit) {
            this.arguments.put("canInit", canInit);
        }

        /**
         * Chainable overwrite of the flag.
         */
        public PassportScreenAction setCanInit(boolean canInit) {
            this.arguments.put("canInit", canInit);
            return this;
        }

        @Override
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            if (this.arguments.containsKey("canInit")) {
                // Unboxed and written with putBoolean under the same key.
                boolean canInit = (Boolean) this.arguments.get("canInit");
                __outArguments.putBoolean("canInit", canInit);
            }

            return __outArguments;
        }

        @Override
        public int getActionId() {
            return R.id.idPassportScreen;
        }

        public boolean getCanInit() {
            // Unboxing read; the key is always present.
            return (Boolean) this.arguments.get("canInit");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                PassportScreenAction that = (PassportScreenAction) object;
                // Presence, then value, then action id, as in the other flag actions.
                if (this.arguments.containsKey("canInit") != that.arguments.containsKey("canInit")) {
                    return false;
                } else if (this.getCanInit() != that.getCanInit()) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // 992 + A for true, 961 + A for false, with A the passport screen id.
            result = 31 * result + (this.getCanInit() ? 1 : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionProfileDocumentScreenToProfileDocumentPassportScreen(actionId=" + this.getActionId() + "){canInit=" + this.getCanInit() + "}";
        }
    }

    /**
     * Action to idPasswordInput with two arguments: a non-null documentType string and a canInit
     * flag. Both are kept in the one map and written to the Bundle under their own keys.
     */
    public static class PasswordInputAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * documentType is checked first; when it is null the constructor throws before either key
         * is put, so no object with only one argument can exist.
         */
        private PasswordInputAction(String documentType, boolean canInit) {
            if (documentType == null) {
                throw new IllegalArgumentException("Argument \"documentType\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("documentType", documentType);
                this.arguments.put("canInit", canInit);
            }
        }

        /**
         * Replaces only documentType; canInit is untouched, and null throws before the put.
         */
        public PasswordInputAction setDocumentType(String documentType) {
            if (documentType == null) {
                throw new IllegalArgumentException("Argument \"documentType\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("documentType", documentType);
                return this;
            }
        }

        /**
         * Replaces only canInit and returns this, so it can be chained with setDocumentType in
         * either order.
         */
        public PasswordInputAction setCanInit(boolean canInit) {
            this.arguments.put("canInit", canInit);
            return this;
        }

        @Override
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            // The two guards are independent, so the Bundle holds both keys; with the constructor
            // storing both, neither is ever skipped.
            if (this.arguments.containsKey("documentType")) {
                String documentType = (String) this.arguments.get("documentType");
                __outArguments.putString("documentType", documentType);
            }

            if (this.arguments.containsKey("canInit")) {
                // Unboxed before putBoolean so the destination gets a primitive flag.
                boolean canInit = (Boolean) this.arguments.get("canInit");
                __outArguments.putBoolean("canInit", canInit);
            }

            return __outArguments;
        }

        @Override
        public int getActionId() {
            // Constant id of this action.
            return R.id.idPasswordInput;
        }

        public String getDocumentType() {
            // Returns the stored string; never null because every path that stores it checks for
            // null first.
            return (String) this.arguments.get("documentType");
        }

        public boolean getCanInit() {
            // Unboxing read of the flag; present from construction on.
            return (Boolean) this.arguments.get("canInit");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                PasswordInputAction that = (PasswordInputAction) object;
                // documentType is compared before canInit; the first mismatch returns false and
                // the flag is not examined.
                if (this.arguments.containsKey("documentType") != that.arguments.containsKey("documentType")) {
                    return false;
                } else {
                    if (this.getDocumentType() != null) {
                        if (!this.getDocumentType().equals(that.getDocumentType())) {
                            return false;
                        }
                    } else if (that.getDocumentType() != null) {
                        return false;
                    }

                    // Flag comparison runs only after documentType matched, including the
                    // both-null case.
                    if (this.arguments.containsKey("canInit") != that.arguments.containsKey("canInit")) {
                        return false;
                    } else if (this.getCanInit() != that.getCanInit()) {
                        return false;
                    } else {
                        return this.getActionId() == that.getActionId();
                    }
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Mixes documentType hash h, flag b (1 or 0) and action id A: ((31 + h)*31 + b)*31 + A
            // = 29791 + 961*h + 31*b + A in wrapping int arithmetic. For example h = 0 and b = 1
            // give 29822 + A.
            result = 31 * result + (this.getDocumentType() != null ? this.getDocumentType().hashCode() : 0);
            result = 31 * result + (this.getCanInit() ? 1 : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Fixed label with the id, then both argument values separated by a comma.
            return "ActionProfileDocumentScreenToProfileDocumentPasswordInputScreen(actionId=" + this.getActionId() + "){documentType=" + this.getDocumentType() + ", canInit=" + this.getCanInit() + "}";
        }
    }

    /**
     * requestId action to idPickDeafCard, built by pickDeafCard; same shape as
     * AddressAndDescriptionAction.
     */
    public static class PickDeafCardAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Rejects null before storing, so requestId is always present and non-null.
         */
        private PickDeafCardAction(String requestId) {
            if (requestId == null) {
                throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("requestId", requestId);
            }
        }

        /**
         * Chainable replacement; null throws and keeps the previous value.
         */
        public PickDeafCardAction setRequestId(String requestId) {
            if (requestId == null) {
                throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("requestId", requestId);
                return this;
            }
        }

        @Override
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            // Always true after construction, so the Bundle always carries requestId.
            if (this.arguments.containsKey("requestId")) {
                String requestId = (String) this.arguments.get("requestId");
                __outArguments.putString("requestId", requestId);
            }

            return __outArguments;
        }

        @Override
        public int getActionId() {
            // Constant id of this action.
            return R.id.idPickDeafCard;
        }

        public String getRequestId() {
            // Returns the stored string; never null given the checks in the constructor and
            // setter.
            return (String) this.arguments.get("requestId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                PickDeafCardAction that = (PickDeafCardAction) object;
                // Presence check first, then a null-aware value comparison, then the id.
                if (this.arguments.containsKey("requestId") != that.arguments.containsKey("requestId")) {
                    return false;
                } else if (this.getRequestId() != null) {
                    if (!this.getRequestId().equals(that.getRequestId())) {
                        return false;
                    }
                } else if (that.getRequestId() != null) {
                    return false;
                }

                return this.getActionId() == that.getActionId();
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // With requestId hash h and action id A the result is 961 + 31*h + A.
            result = 31 * result + (this.getRequestId() != null ? this.getRequestId().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Fixed label text; it is not derived from the class name.
            return "ActionProfileDocumentOtherScreenToProfileDocumentPickDeafCardFragment(actionId=" + this.getActionId() + "){requestId=" + this.getRequestId() + "}";
        }
    }

    /**
     * requestId action to idPickDrivingLicencePhoto, built by pickDrivingLicencePhoto.
     */
    public static class PickDrivingLicencePhotoAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Null requestId throws IllegalArgumentException before the put.
         */
        private PickDrivingLicencePhotoAction(String requestId) {
            if (requestId == null) {
                throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("requestId", requestId);
            }
        }

        /**
         * Chainable replacement with the same null rule as the constructor.
         */
        public PickDrivingLicencePhotoAction setRequestId(String requestId) {
            if (requestId == null) {
                throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("requestId", requestId);
                return this;
            }
        }

        @Override
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            // Copies the string into the Bundle under requestId; a new Bundle per call.
            if (this.arguments.containsKey("requestId")) {
                String requestId = (String) this.arguments.get("requestId");
                __outArguments.putString("requestId", requestId);
            }

            return __outArguments;
        }

        @Override
        public int getActionId() {
            // Constant id of this action.
            return R.id.idPickDrivingLicencePhoto;
        }

        public String getRequestId() {
            // Cast back to String from the raw map.
            return (String) this.arguments.get("requestId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                PickDrivingLicencePhotoAction that = (PickDrivingLicencePhotoAction) object;
                // Since both objects always hold the key, the presence check only matters if the
                // map were changed by other means.
                if (this.arguments.containsKey("requestId") != that.arguments.containsKey("requestId")) {
                    return false;
                } else if (this.getRequestId() != null) {
                    if (!this.getRequestId().equals(that.getRequestId())) {
                        return false;
                    }
                } else if (that.getRequestId() != null) {
                    return false;
                }

                return this.getActionId() == that.getActionId();
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Gives 961 + 31*h + A for requestId hash h and action id A.
            result = 31 * result + (this.getRequestId() != null ? this.getRequestId().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Fixed label with id and requestId.
            return "ActionProfileDocumentScreenToProfileDocumentPickDrivingLicencePhotoScreen(actionId=" + this.getActionId() + "){requestId=" + this.getRequestId() + "}";
        }
    }

    /**
     * requestId action to idPickPassportPhoto, built by pickPassportPhoto.
     */
    public static class PickPassportPhotoAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Null requestId throws IllegalArgumentException before the put.
         */
        private PickPassportPhotoAction(String requestId) {
            if (requestId == null) {
                throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("requestId", requestId);
            }
        }

        /**
         * Chainable replacement; the old value stays if null is passed.
         */
        public PickPassportPhotoAction setRequestId(String requestId) {
            if (requestId == null) {
                throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("requestId", requestId);
                return this;
            }
        }

        @Override
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            // Always present, so the Bundle always carries requestId.
            if (this.arguments.containsKey("requestId")) {
                String requestId = (String) this.arguments.get("requestId");
                __outArguments.putString("requestId", requestId);
            }

            return __outArguments;
        }

        @Override
        public int getActionId() {
            // Constant id of this action.
            return R.id.idPickPassportPhoto;
        }

        public String getRequestId() {
            // Cast back to String from the raw map.
            return (String) this.arguments.get("requestId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                PickPassportPhotoAction that = (PickPassportPhotoAction) object;
                // Presence, then null-aware value equality, then the id.
                if (this.arguments.containsKey("requestId") != that.arguments.containsKey("requestId")) {
                    return false;
                } else if (this.getRequestId() != null) {
                    if (!this.getRequestId().equals(that.getRequestId())) {
                        return false;
                    }
                } else if (that.getRequestId() != null) {
                    return false;
                }

                return this.getActionId() == that.getActionId();
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Gives 961 + 31*h + A for requestId hash h and action id A.
            result = 31 * result + (this.getRequestId() != null ? this.getRequestId().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Fixed label with id and requestId.
            return "ActionProfileDocumentScreenToProfileDocumentPickPassportPhotoScreen(actionId=" + this.getActionId() + "){requestId=" + this.getRequestId() + "}";
        }
    }

    /**
     * requestId action to idPickSignaturePhoto, built by pickSignaturePhoto.
     */
    public static class PickSignaturePhotoAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Null requestId throws IllegalArgumentException before the put.
         */
        private PickSignaturePhotoAction(String requestId) {
            if (requestId == null) {
                throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("requestId", requestId);
            }
        }

        /**
         * Chainable replacement with the same null rule.
         */
        public PickSignaturePhotoAction setRequestId(String requestId) {
            if (requestId == null) {
                throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("requestId", requestId);
                return this;
            }
        }

        @Override
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            // Always present, so the Bundle always carries requestId.
            if (this.arguments.containsKey("requestId")) {
                String requestId = (String) this.arguments.get("requestId");
                __outArguments.putString("requestId", requestId);
            }

            return __outArguments;
        }

        @Override
        public int getActionId() {
            // Constant id of this action.
            return R.id.idPickSignaturePhoto;
        }

        public String getRequestId() {
            // Cast back to String from the raw map.
            return (String) this.arguments.get("requestId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                PickSignaturePhotoAction that = (PickSignaturePhotoAction) object;
                // Presence, then null-aware value equality, then the id.
                if (this.arguments.containsKey("requestId") != that.arguments.containsKey("requestId")) {
                    return false;
                } else if (this.getRequestId() != null) {
                    if (!this.getRequestId().equals(that.getRequestId())) {
                        return false;
                    }
                } else if (that.getRequestId() != null) {
                    return false;
                }

                return this.getActionId() == that.getActionId();
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Gives 961 + 31*h + A for requestId hash h and action id A.
            result = 31 * result + (this.getRequestId() != null ? this.getRequestId().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Fixed label with id and requestId.
            return "ActionProfileDocumentScreenToProfileDocumentPickSignaturePhotoScreen(actionId=" + this.getActionId() + "){requestId=" + this.getRequestId() + "}";
        }
    }

    /**
     * Action to idRejectedReasonsFromDocument carrying one object under the key IntroItem, stored
     * as Parcelable or Serializable depending on its declared class, as in OtherScreenAction.
     */
    public static class RejectedReasonsFromDocumentAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Null throws before the put, so the IntroItem key always maps to a non-null object.
         */
        private RejectedReasonsFromDocumentAction(IntoChangeUserDocumentIntoChangeUserDocument _IntroItem) {
            if (_IntroItem == null) {
                throw new IllegalArgumentException("Argument \"IntroItem\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("IntroItem", _IntroItem);
            }
        }

        /**
         * Chainable replacement; null throws and keeps the previous item.
         */
        public RejectedReasonsFromDocumentAction setIntroItem(IntoChangeUserDocumentIntoChangeUserDocument _IntroItem) {
            if (_IntroItem == null) {
                throw new IllegalArgumentException("Argument \"IntroItem\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("IntroItem", _IntroItem);
                return this;
            }
        }

        @Override
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            if (this.arguments.containsKey("IntroItem")) {
                IntoChangeUserDocumentIntoChangeUserDocument _IntroItem = (IntoChangeUserDocumentIntoChangeUserDocument) this.arguments.get("IntroItem");
                // The declared class is tested, so the Parcelable or Serializable choice is the
                // same on every call; the null half of the condition cannot hold through the shown
                // paths.
                if (Parcelable.class.isAssignableFrom(IntoChangeUserDocumentIntoChangeUserDocument.class) || _IntroItem == null) {
                    __outArguments.putParcelable("IntroItem", (Parcelable) Parcelable.class.cast(_IntroItem));
                } else {
                    // If the item class is neither Parcelable nor Serializable, building the
                    // Bundle throws UnsupportedOperationException at navigation time.
                    if (!Serializable.class.isAssignableFrom(IntoChangeUserDocumentIntoChangeUserDocument.class)) {
                        throw new UnsupportedOperationException(IntoChangeUserDocumentIntoChangeUserDocument.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    // The cast only retypes the reference after the check above.
                    __outArguments.putSerializable("IntroItem", (Serializable) Serializable.class.cast(_IntroItem));
                }
            }

            return __outArguments;
        }

        @Override
        public int getActionId() {
            // Constant id of this action.
            return R.id.idRejectedReasonsFromDocument;
        }

        public IntoChangeUserDocumentIntoChangeUserDocument getIntroItem() {
            // Returns the stored item itself, not a copy.
            return (IntoChangeUserDocumentIntoChangeUserDocument) this.arguments.get("IntroItem");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                RejectedReasonsFromDocumentAction that = (RejectedReasonsFromDocumentAction) object;
                if (this.arguments.containsKey("IntroItem") != that.arguments.containsKey("IntroItem")) {
                    return false;
                } else if (this.getIntroItem() != null) {
                    // Delegates to the item type's equals; without an override only the same
                    // instance matches.
                    if (!this.getIntroItem().equals(that.getIntroItem())) {
                        return false;
                    }
                } else if (that.getIntroItem() != null) {
                    return false;
                }

                return this.getActionId() == that.getActionId();
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Gives 961 + 31*i + A for item hash i and action id A.
            result = 31 * result + (this.getIntroItem() != null ? this.getIntroItem().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Embeds the item's toString after the fixed label.
            return "ActionProfileDocumentScreenToProfileDocumentRejectedReasonsScreen(actionId=" + this.getActionId() + "){IntroItem=" + this.getIntroItem() + "}";
        }
    }

    /**
     * Same item argument and key as RejectedReasonsFromDocumentAction, but aimed at
     * idRejectedReasonsFromOther; the exact-class check keeps the two apart in equals.
     */
    public static class RejectedReasonsFromOtherAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Null throws before the put.
         */
        private RejectedReasonsFromOtherAction(IntoChangeUserDocumentIntoChangeUserDocument _IntroItem) {
            if (_IntroItem == null) {
                throw new IllegalArgumentException("Argument \"IntroItem\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("IntroItem", _IntroItem);
            }
        }

        /**
         * Chainable replacement with the same null rule.
         */
        public RejectedReasonsFromOtherAction setIntroItem(IntoChangeUserDocumentIntoChangeUserDocument _IntroItem) {
            if (_IntroItem == null) {
                throw new IllegalArgumentException("Argument \"IntroItem\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("IntroItem", _IntroItem);
                return this;
            }
        }

        @Override
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            if (this.arguments.containsKey("IntroItem")) {
                IntoChangeUserDocumentIntoChangeUserDocument _IntroItem = (IntoChangeUserDocumentIntoChangeUserDocument) this.arguments.get("IntroItem");
                // Same declared-class test as in the document variant; the storage choice does not
                // depend on the runtime object.
                if (Parcelable.class.isAssignableFrom(IntoChangeUserDocumentIntoChangeUserDocument.class) || _IntroItem == null) {
                    __outArguments.putParcelable("IntroItem", (Parcelable) Parcelable.class.cast(_IntroItem));
                } else {
                    // A class that is neither Parcelable nor Serializable makes getArguments
                    // throw.
                    if (!Serializable.class.isAssignableFrom(IntoChangeUserDocumentIntoChangeUserDocument.class)) {
                        throw new UnsupportedOperationException(IntoChangeUserDocumentIntoChangeUserDocument.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    // The cast only retypes the reference after the check above.
                    __outArguments.putSerializable("IntroItem", (Serializable) Serializable.class.cast(_IntroItem));
                }
            }

            return __outArguments;
        }

        @Override
        public int getActionId() {
            // Constant id of this action.
            return R.id.idRejectedReasonsFromOther;
        }

        public IntoChangeUserDocumentIntoChangeUserDocument getIntroItem() {
            // Returns the stored item itself.
            return (IntoChangeUserDocumentIntoChangeUserDocument) this.arguments.get("IntroItem");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                RejectedReasonsFromOtherAction that = (RejectedReasonsFromOtherAction) object;
                if (this.arguments.containsKey("IntroItem") != that.arguments.containsKey("IntroItem")) {
                    return false;
                } else if (this.getIntroItem() != null) {
                    // Delegates to the item type's equals.
                    if (!this.getIntroItem().equals(that.getIntroItem())) {
                        return false;
                    }
                } else if (that.getIntroItem() != null) {
                    return false;
                }

                return this.getActionId() == that.getActionId();
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Gives 961 + 31*i + A for item hash i and action id A; with the same item this
            // differs from the document variant's hash only through A.
            result = 31 * result + (this.getIntroItem() != null ? this.getIntroItem().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Fixed label with the id and the item's text.
            return "ActionProfileDocumentOtherScreenToProfileDocumentRejectedReasonsScreen(actionId=" + this.getActionId() + "){IntroItem=" + this.getIntroItem() + "}";
        }
    }

    /**
     * Single-flag action to idMileViaScreen, built by mileViaScreen.
     */
    public static class MileViaScreenAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Stores the flag under canInit.
         */
        private MileViaScreenAction(boolean canInit) {
            this.arguments.put("canInit", canInit);
        }

        /**
         * Chainable overwrite of the flag.
         */
        public MileViaScreenAction setCanInit(boolean canInit) {
            this.arguments.put("canInit", canInit);
            return this;
        }

        @Override
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            if (this.arguments.containsKey("canInit")) {
                // Unboxed and written with putBoolean.
                boolean canInit = (Boolean) this.arguments.get("canInit");
                __outArguments.putBoolean("canInit", canInit);
            }

            return __outArguments;
        }

        @Override
        public int getActionId() {
            return R.id.idMileViaScreen;
        }

        public boolean getCanInit() {
            // Unboxing read; the key is always present.
            return (Boolean) this.arguments.get("canInit");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                MileViaScreenAction that = (MileViaScreenAction) object;
                // Presence, then value, then action id.
                if (this.arguments.containsKey("canInit") != that.arguments.containsKey("canInit")) {
                    return false;
                } else if (this.getCanInit() != that.getCanInit()) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // 992 + A for true, 961 + A for false, with A the id of this action.
            result = 31 * result + (this.getCanInit() ? 1 : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionProfileDocumentScreenToProfileDocumentMileViaScreen(actionId=" + this.getActionId() + "){canInit=" + this.getCanInit() + "}";
        }
    }

    /**
     * Action to idSelectBirthCertType with a requestId string that may be null and a non-null type
     * value under the key IntroType. Any Java enum implements Serializable, so an enum type would
     * pass the Serializable branch in getArguments.
     */
    public static class SelectBirthCertTypeAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        private SelectBirthCertTypeAction(String requestId, ChangeUserDocumentType _IntroType) {
            // requestId is stored before the type check and without a null check, so a null
            // requestId is kept as a mapped null and the key is still present; if the type check
            // then throws, the object is discarded along with it.
            this.arguments.put("requestId", requestId);
            if (_IntroType == null) {
                throw new IllegalArgumentException("Argument \"IntroType\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("IntroType", _IntroType);
            }
        }

        /**
         * Accepts any value including null and returns this; unlike the other requestId setters it
         * never throws.
         */
        public SelectBirthCertTypeAction setRequestId(String requestId) {
            this.arguments.put("requestId", requestId);
            return this;
        }

        /**
         * Chainable replacement of the type value; null throws before the put.
         */
        public SelectBirthCertTypeAction setIntroType(ChangeUserDocumentType _IntroType) {
            if (_IntroType == null) {
                throw new IllegalArgumentException("Argument \"IntroType\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("IntroType", _IntroType);
                return this;
            }
        }

        @Override
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            // When requestId is null, putString stores a null under the key, so the Bundle still
            // contains requestId.
            if (this.arguments.containsKey("requestId")) {
                String requestId = (String) this.arguments.get("requestId");
                __outArguments.putString("requestId", requestId);
            }

            if (this.arguments.containsKey("IntroType")) {
                ChangeUserDocumentType _IntroType = (ChangeUserDocumentType) this.arguments.get("IntroType");
                // Tests the declared type class; the null half of the condition cannot hold
                // through the shown paths because the type value is never stored as null.
                if (Parcelable.class.isAssignableFrom(ChangeUserDocumentType.class) || _IntroType == null) {
                    __outArguments.putParcelable("IntroType", (Parcelable) Parcelable.class.cast(_IntroType));
                } else {
                    // A type class that is neither Parcelable nor Serializable makes getArguments
                    // throw UnsupportedOperationException.
                    if (!Serializable.class.isAssignableFrom(ChangeUserDocumentType.class)) {
                        throw new UnsupportedOperationException(ChangeUserDocumentType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __outArguments.putSerializable("IntroType", (Serializable) Serializable.class.cast(_IntroType));
                }
            }

            return __outArguments;
        }

        @Override
        public int getActionId() {
            // Constant id of this action.
            return R.id.idSelectBirthCertType;
        }

        public String getRequestId() {
            // May return null, because null requestId values are accepted here.
            return (String) this.arguments.get("requestId");
        }

        public ChangeUserDocumentType getIntroType() {
            // Returns the stored type value; never null.
            return (ChangeUserDocumentType) this.arguments.get("IntroType");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                SelectBirthCertTypeAction that = (SelectBirthCertTypeAction) object;
                // requestId is compared first; the null-aware comparison below treats two null
                // requestId values as equal.
                if (this.arguments.containsKey("requestId") != that.arguments.containsKey("requestId")) {
                    return false;
                } else {
                    if (this.getRequestId() != null) {
                        if (!this.getRequestId().equals(that.getRequestId())) {
                            return false;
                        }
                    } else if (that.getRequestId() != null) {
                        return false;
                    }

                    // The type value is compared only after requestId matched.
                    if (this.arguments.containsKey("IntroType") != that.arguments.containsKey("IntroType")) {
                        return false;
                    } else {
                        if (this.getIntroType() != null) {
                            if (!this.getIntroType().equals(that.getIntroType())) {
                                return false;
                            }
                        } else if (that.getIntroType() != null) {
                            return false;
                        }

                        return this.getActionId() == that.getActionId();
                    }
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Mixes requestId hash r (0 when null), type hash t and action id A: ((31 + r)*31 +
            // t)*31 + A = 29791 + 961*r + 31*t + A in wrapping int arithmetic.
            result = 31 * result + (this.getRequestId() != null ? this.getRequestId().hashCode() : 0);
            result = 31 * result + (this.getIntroType() != null ? this.getIntroType().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Fixed label with the id and both argument values; a null requestId prints as null.
            return "ActionProfileDocumentScreenToProfileDocumentSelectBirthCertTypeScreen(actionId=" + this.getActionId() + "){requestId=" + this.getRequestId() + ", IntroType=" + this.getIntroType() + "}";
        }
    }

    /**
     * Action to idSelectNationalCardType with one non-null type value under the key IntroType.
     */
    public static class SelectNationalCardTypeAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Null throws before the put.
         */
        private SelectNationalCardTypeAction(ChangeUserDocumentType _IntroType) {
            if (_IntroType == null) {
                throw new IllegalArgumentException("Argument \"IntroType\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("IntroType", _IntroType);
            }
        }

        /**
         * Chainable replacement with the same null rule.
         */
        public SelectNationalCardTypeAction setIntroType(ChangeUserDocumentType _IntroType) {
            if (_IntroType == null) {
                throw new IllegalArgumentException("Argument \"IntroType\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("IntroType", _IntroType);
                return this;
            }
        }

        @Override
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            if (this.arguments.containsKey("IntroType")) {
                ChangeUserDocumentType _IntroType = (ChangeUserDocumentType) this.arguments.get("IntroType");
                // Declared-class test picks putParcelable or putSerializable; the null half cannot
                // hold through the shown paths.
                if (Parcelable.class.isAssignableFrom(ChangeUserDocumentType.class) || _IntroType == null) {
                    __outArguments.putParcelable("IntroType", (Parcelable) Parcelable.class.cast(_IntroType));
                } else {
                    // Neither Parcelable nor Serializable makes getArguments throw.
                    if (!Serializable.class.isAssignableFrom(ChangeUserDocumentType.class)) {
                        throw new UnsupportedOperationException(ChangeUserDocumentType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __outArguments.putSerializable("IntroType", (Serializable) Serializable.class.cast(_IntroType));
                }
            }

            return __outArguments;
        }

        @Override
        public int getActionId() {
            // Constant id of this action.
            return R.id.idSelectNationalCardType;
        }

        public ChangeUserDocumentType getIntroType() {
            // Returns the stored type value; never null.
            return (ChangeUserDocumentType) this.arguments.get("IntroType");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                SelectNationalCardTypeAction that = (SelectNationalCardTypeAction) object;
                // Presence, then null-aware value equality, then the id.
                if (this.arguments.containsKey("IntroType") != that.arguments.containsKey("IntroType")) {
                    return false;
                } else if (this.getIntroType() != null) {
                    if (!this.getIntroType().equals(that.getIntroType())) {
                        return false;
                    }
                } else if (that.getIntroType() != null) {
                    return false;
                }

                return this.getActionId() == that.getActionId();
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Gives 961 + 31*t + A for type hash t and action id A.
            result = 31 * result + (this.getIntroType() != null ? this.getIntroType().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Fixed label with the id and the type value.
            return "ActionProfileDocumentScreenToProfileDocumentSelectNationalCardTypeScreen(actionId=" + this.getActionId() + "){IntroType=" + this.getIntroType() + "}";
        }
    }

    /**
     * Single-flag action to idSignatureScreen, built by signatureScreen.
     */
    public static class SignatureScreenAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Stores the flag under canInit.
         */
        private SignatureScreenAction(boolean canInit) {
            this.arguments.put("canInit", canInit);
        }

        /**
         * Chainable overwrite of the flag.
         */
        public SignatureScreenAction setCanInit(boolean canInit) {
            this.arguments.put("canInit", canInit);
            return this;
        }

        @Override
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            if (this.arguments.containsKey("canInit")) {
                // Unboxed and written with putBoolean.
                boolean canInit = (Boolean) this.arguments.get("canInit");
                __outArguments.putBoolean("canInit", canInit);
            }

            return __outArguments;
        }

        @Override
        public int getActionId() {
            return R.id.idSignatureScreen;
        }

        public boolean getCanInit() {
            // Unboxing read; the key is always present.
            return (Boolean) this.arguments.get("canInit");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                SignatureScreenAction that = (SignatureScreenAction) object;
                // Presence, then value, then action id.
                if (this.arguments.containsKey("canInit") != that.arguments.containsKey("canInit")) {
                    return false;
                } else if (this.getCanInit() != that.getCanInit()) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // 992 + A for true, 961 + A for false, with A the signature screen id.
            result = 31 * result + (this.getCanInit() ? 1 : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionProfileDocumentScreenToProfileDocumentSignatureScreen(actionId=" + this.getActionId() + "){canInit=" + this.getCanInit() + "}";
        }
    }

    /**
     * Action to idSmartNationalCardInput with one non-null type value under the key IntroType; it
     * has the same shape as SelectNationalCardTypeAction but a different id and class.
     */
    public static class SmartNationalCardInputAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Null throws before the put.
         */
        private SmartNationalCardInputAction(ChangeUserDocumentType _IntroType) {
            if (_IntroType == null) {
                throw new IllegalArgumentException("Argument \"IntroType\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("IntroType", _IntroType);
            }
        }

        /**
         * Chainable replacement with the same null rule.
         */
        public SmartNationalCardInputAction setIntroType(ChangeUserDocumentType _IntroType) {
            if (_IntroType == null) {
                throw new IllegalArgumentException("Argument \"IntroType\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("IntroType", _IntroType);
                return this;
            }
        }

        @Override
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            if (this.arguments.containsKey("IntroType")) {
                ChangeUserDocumentType _IntroType = (ChangeUserDocumentType) this.arguments.get("IntroType");
                // Declared-class test picks putParcelable or putSerializable.
                if (Parcelable.class.isAssignableFrom(ChangeUserDocumentType.class) || _IntroType == null) {
                    __outArguments.putParcelable("IntroType", (Parcelable) Parcelable.class.cast(_IntroType));
                } else {
                    // Neither Parcelable nor Serializable makes getArguments throw.
                    if (!Serializable.class.isAssignableFrom(ChangeUserDocumentType.class)) {
                        throw new UnsupportedOperationException(ChangeUserDocumentType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __outArguments.putSerializable("IntroType", (Serializable) Serializable.class.cast(_IntroType));
                }
            }

            return __outArguments;
        }

        @Override
        public int getActionId() {
            // Constant id of this action.
            return R.id.idSmartNationalCardInput;
        }

        public ChangeUserDocumentType getIntroType() {
            // Returns the stored type value; never null.
            return (ChangeUserDocumentType) this.arguments.get("IntroType");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                SmartNationalCardInputAction that = (SmartNationalCardInputAction) object;
                // Presence, then null-aware value equality, then the id; the class check keeps it
                // from equalling a SelectNationalCardTypeAction with the same value.
                if (this.arguments.containsKey("IntroType") != that.arguments.containsKey("IntroType")) {
                    return false;
                } else if (this.getIntroType() != null) {
                    if (!this.getIntroType().equals(that.getIntroType())) {
                        return false;
                    }
                } else if (that.getIntroType() != null) {
                    return false;
                }

                return this.getActionId() == that.getActionId();
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Gives 961 + 31*t + A for type hash t and action id A.
            result = 31 * result + (this.getIntroType() != null ? this.getIntroType().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Fixed label text, which is independent of the class name.
            return "ActionProfileDocumentScreenToProfileDocumentSmartNationalCartInputScreen(actionId=" + this.getActionId() + "){IntroType=" + this.getIntroType() + "}";
        }
    }

    /**
     * Action to idStepScreen carrying one non-null documentType string, the same key that
     * PasswordInputAction uses.
     */
    public static class StepScreenAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Null throws before the put, so documentType is always present.
         */
        private StepScreenAction(String documentType) {
            if (documentType == null) {
                throw new IllegalArgumentException("Argument \"documentType\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("documentType", documentType);
            }
        }

        /**
         * Chainable replacement; null throws and keeps the previous value.
         */
        public StepScreenAction setDocumentType(String documentType) {
            if (documentType == null) {
                throw new IllegalArgumentException("Argument \"documentType\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("documentType", documentType);
                return this;
            }
        }

        @Override
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            // Always present after construction, so the Bundle always carries documentType.
            if (this.arguments.containsKey("documentType")) {
                String documentType = (String) this.arguments.get("documentType");
                __outArguments.putString("documentType", documentType);
            }

            return __outArguments;
        }

        @Override
        public int getActionId() {
            // Constant id of this action.
            return R.id.idStepScreen;
        }

        public String getDocumentType() {
            // Returns the stored string; never null.
            return (String) this.arguments.get("documentType");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                StepScreenAction that = (StepScreenAction) object;
                // Presence, then null-aware value equality, then the id.
                if (this.arguments.containsKey("documentType") != that.arguments.containsKey("documentType")) {
                    return false;
                } else {
                    if (this.getDocumentType() != null) {
                        if (!this.getDocumentType().equals(that.getDocumentType())) {
                            return false;
                        }
                    } else if (that.getDocumentType() != null) {
                        return false;
                    }

                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Gives 961 + 31*h + A for documentType hash h and action id A.
            result = 31 * result + (this.getDocumentType() != null ? this.getDocumentType().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Fixed label with the id and documentType.
            return "ActionProfileDocumentScreenToProfileDocumentStepScreen(actionId=" + this.getActionId() + "){documentType=" + this.getDocumentType() + "}";
        }
    }
}
