/*
 * Builds the navigation directions that leave the settlement request details screen: two actions
 * that carry arguments and one bare action id. Each argument-carrying class keeps its values in a
 * private map keyed by argument name, lets chained setters replace them, and turns them into a
 * Bundle only when getArguments() is called. The static factories pass a dummy int to reach the
 * public constructors, which delegate to private ones that do the null checks. Equality and
 * hashing use the stored values plus the action id.
 */
package digital.neobank.features.profile.newEPromissoryNote.myEpn.details;

import digital.neobank.R;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;


import digital.neobank.features.profile.newEPromissoryNote.CreateEpnActionRequest;
import digital.neobank.features.profile.newEPromissoryNote.EpnDownloadDto;

import java.io.Serializable;
import java.util.HashMap;

public class SettlementRequestDetailsDirections {
    private SettlementRequestDetailsDirections() {
    }

    /**
     * Wraps the download DTO in a documents action; a null DTO throws IllegalArgumentException
     * from the private constructor.
     */
    @NonNull
    public static ActionToEpnDocuments toEpnDocuments(@NonNull EpnDownloadDto epnDownloadDto) {
        return new ActionToEpnDocuments(epnDownloadDto, 0);
    }

    /**
     * Only the request is checked for null; the settlement amount may be null and is still stored.
     */
    @NonNull
    public static ActionToSettlementAmount toSettlementAmount(@NonNull CreateEpnActionRequest request, String settlementAmount) {
        return new ActionToSettlementAmount(request, settlementAmount, 0);
    }

    /**
     * Carries only an action id and no arguments.
     */
    @NonNull
    public static NavDirections toNewEpnDetails() {
        return new ActionOnlyNavDirections(R.id.resNewEpnDetailsAction);
    }

    /**
     * Navigation action to the documents screen with one required argument that must be Parcelable
     * or Serializable.
     */
    public static class ActionToEpnDocuments implements NavDirections {
        /**
         * Argument name to value; the map is raw, so every read casts back to the declared type.
         */
        private final HashMap arguments = new HashMap();

        // The int argument is ignored.
        public ActionToEpnDocuments(@NonNull EpnDownloadDto epnDownloadDto, int ignored) {
            this(epnDownloadDto);
        }

        /**
         * Rejects null up front, so after construction the map always holds a non-null DTO.
         */
        @SuppressWarnings("unchecked")
        private ActionToEpnDocuments(@NonNull EpnDownloadDto epnDownloadDto) {
            if (epnDownloadDto == null) {
                throw new IllegalArgumentException("Argument \"epnDownloadDto\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("epnDownloadDto", epnDownloadDto);
        }

        /**
         * Same null rule as the constructor; returns this so calls can be chained.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ActionToEpnDocuments setEpnDownloadDto(@NonNull EpnDownloadDto epnDownloadDto) {
            if (epnDownloadDto == null) {
                throw new IllegalArgumentException("Argument \"epnDownloadDto\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("epnDownloadDto", epnDownloadDto);
            return this;
        }

        /**
         * The branch is picked from the declared class, not the runtime object: if EpnDownloadDto
         * implements Parcelable it is stored with putParcelable, otherwise if it implements
         * Serializable with putSerializable. A type that is neither makes this call throw
         * UnsupportedOperationException, and only when the bundle is built, not at construction.
         */
        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("epnDownloadDto")) {
                EpnDownloadDto epnDownloadDto = (EpnDownloadDto) arguments.get("epnDownloadDto");
                if (Parcelable.class.isAssignableFrom(EpnDownloadDto.class) || epnDownloadDto == null) {
                    __result.putParcelable("epnDownloadDto", (Parcelable) Parcelable.class.cast(epnDownloadDto));
                } else if (Serializable.class.isAssignableFrom(EpnDownloadDto.class)) {
                    __result.putSerializable("epnDownloadDto", (Serializable) Serializable.class.cast(epnDownloadDto));
                } else {
                    throw new UnsupportedOperationException(EpnDownloadDto.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
            }
            return __result;
        }

        /**
         * Fixed action id this direction navigates with; it also feeds equals and hashCode.
         */
        @Override
        public int getActionId() {
            return R.id.resEpnDocumentsAction;
        }

        /**
         * Would return null only if the key were absent, which the constructor and setter rule out
         * for instances of this class.
         */
        @SuppressWarnings("unchecked")
        @Nullable
        public EpnDownloadDto getEpnDownloadDto() {
            return (EpnDownloadDto) arguments.get("epnDownloadDto");
        }

        /**
         * Equal when both are the same class, agree on whether the DTO key is present, hold equal
         * DTOs by equals(), and share the action id.
         */
        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToEpnDocuments that = (ActionToEpnDocuments) object;
            if (arguments.containsKey("epnDownloadDto") != that.arguments.containsKey("epnDownloadDto")) {
                return false;
            }
            if (getEpnDownloadDto() != null ? !getEpnDownloadDto().equals(that.getEpnDownloadDto()) : that.getEpnDownloadDto() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        /**
         * For a DTO hash h and action id a the result is 31 * (31 + h) + a, that is 961 + 31h + a,
         * with int overflow wrapping.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getEpnDownloadDto() != null ? getEpnDownloadDto().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Debug text listing the action id and the DTO.
         */
        @Override
        public String toString() {
            return "ActionNewEPNSettlementRequestDetailsFragmentToEPNDocumentsFragment(actionId=" + getActionId() + "){epnDownloadDto=" + getEpnDownloadDto() + "}";
        }
    }

    /**
     * Navigation action to the settlement amount screen, carrying a required request and an
     * optional amount string.
     */
    public static class ActionToSettlementAmount implements NavDirections {
        private final HashMap arguments = new HashMap();

        // The int argument is ignored.
        public ActionToSettlementAmount(@NonNull CreateEpnActionRequest request, String settlementAmount, int ignored) {
            this(request, settlementAmount);
        }

        /**
         * A null request throws IllegalArgumentException before anything is stored.
         */
        @SuppressWarnings("unchecked")
        private ActionToSettlementAmount(@NonNull CreateEpnActionRequest request, String settlementAmount) {
            if (request == null) {
                throw new IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("request", request);
            // The amount is stored even when null, so its key is always present and getArguments() always
            // writes it.
            this.arguments.put("settlementAmount", settlementAmount);
        }

        /**
         * Replaces the request in place with the same null check; returns this for chaining.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ActionToSettlementAmount setRequest(@NonNull CreateEpnActionRequest request) {
            if (request == null) {
                throw new IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("request", request);
            return this;
        }

        /**
         * No null check, so clearing the amount with null is allowed.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ActionToSettlementAmount setSettlementAmount(String settlementAmount) {
            this.arguments.put("settlementAmount", settlementAmount);
            return this;
        }

        /**
         * The request uses the same class-based Parcelable-then-Serializable choice as the
         * documents action and throws UnsupportedOperationException if CreateEpnActionRequest is
         * neither. The amount is written with putString, so a null amount reaches the bundle as a
         * null string under its key.
         */
        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("request")) {
                CreateEpnActionRequest request = (CreateEpnActionRequest) arguments.get("request");
                if (Parcelable.class.isAssignableFrom(CreateEpnActionRequest.class) || request == null) {
                    __result.putParcelable("request", (Parcelable) Parcelable.class.cast(request));
                } else if (Serializable.class.isAssignableFrom(CreateEpnActionRequest.class)) {
                    __result.putSerializable("request", (Serializable) Serializable.class.cast(request));
                } else {
                    throw new UnsupportedOperationException(CreateEpnActionRequest.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
            }
            if (arguments.containsKey("settlementAmount")) {
                __result.putString("settlementAmount", (String) arguments.get("settlementAmount"));
            }
            return __result;
        }

        /**
         * Action id used for navigation and included in equals and hashCode.
         */
        @Override
        public int getActionId() {
            return R.id.resSettlementAmountAction;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public CreateEpnActionRequest getRequest() {
            return (CreateEpnActionRequest) arguments.get("request");
        }

        /**
         * Null when the amount was passed in as null or later set to null.
         */
        @SuppressWarnings("unchecked")
        @Nullable
        public String getSettlementAmount() {
            return (String) arguments.get("settlementAmount");
        }

        /**
         * Compares the request, then the amount, each first by key presence and then by equals()
         * with two nulls counting as equal, and finally the action id.
         */
        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToSettlementAmount that = (ActionToSettlementAmount) object;
            if (arguments.containsKey("request") != that.arguments.containsKey("request")) {
                return false;
            }
            if (getRequest() != null ? !getRequest().equals(that.getRequest()) : that.getRequest() != null) {
                return false;
            }
            if (arguments.containsKey("settlementAmount") != that.arguments.containsKey("settlementAmount")) {
                return false;
            }
            if (getSettlementAmount() != null ? !getSettlementAmount().equals(that.getSettlementAmount()) : that.getSettlementAmount() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        /**
         * With request hash r, amount hash s and action id a the result is ((31 + r) * 31 + s) *
         * 31 + a, that is 29791 + 961r + 31s + a; a null field contributes 0.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getRequest() != null ? getRequest().hashCode() : 0);
            result = 31 * result + (getSettlementAmount() != null ? getSettlementAmount().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Debug text listing the action id, request and amount.
         */
        @Override
        public String toString() {
            return "ActionNewEPNSettlementRequestDetailsFragmentToNewEpnSettlementAmountFragmentt(actionId=" + getActionId() + "){request=" + getRequest() + ", settlementAmount=" + getSettlementAmount() + "}";
        }
    }
}
