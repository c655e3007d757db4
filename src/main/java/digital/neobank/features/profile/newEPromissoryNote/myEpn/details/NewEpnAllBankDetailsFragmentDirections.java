/*
 * Builds the two navigation actions that leave the all-bank details screen. One goes to the
 * settlement amount screen and carries a CreateEpnActionRequest and an optional settlement amount
 * string. The other goes to the documents screen and carries an EpnDownloadDto. Callers get an
 * action from a static factory, may change its arguments through the chained setters, and pass it
 * to navigation, which reads getActionId and getArguments. Each action keeps its arguments in a
 * private map, rejects null for its non-null argument in both the constructor and the setter, and
 * is equal to another only when all arguments and the action id match.
 */
package digital.neobank.features.profile.newEPromissoryNote.myEpn.details;

import digital.neobank.R;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import digital.neobank.features.profile.newEPromissoryNote.CreateEpnActionRequest;
import digital.neobank.features.profile.newEPromissoryNote.EpnDownloadDto;

import java.io.Serializable;
import java.util.HashMap;


public class NewEpnAllBankDetailsFragmentDirections {
    /**
     * Private, so the class is used only through its static factories.
     */
    private NewEpnAllBankDetailsFragmentDirections() {
    }

    @NonNull
    public static ActionToNewEpnSettlementAmountFragment toNewEpnSettlementAmountFragment(
            @NonNull CreateEpnActionRequest request, String settlementAmount) {
        return new ActionToNewEpnSettlementAmountFragment(request, settlementAmount);
    }

    @NonNull
    public static ActionToEpnDocumentsFragment toEpnDocumentsFragment(
            @NonNull EpnDownloadDto epnDownloadDto) {
        return new ActionToEpnDocumentsFragment(epnDownloadDto);
    }

    public static class ActionToNewEpnSettlementAmountFragment implements NavDirections {
        /**
         * The constructor puts both keys, so on any factory-built action "request" and
         * "settlementAmount" are present in this map, even when the amount is null.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionToNewEpnSettlementAmountFragment(@NonNull CreateEpnActionRequest request,
                                                       String settlementAmount) {
            // Rejected here and again in setRequest, which keeps getRequest non-null for the whole
            // life of the action.
            if (request == null) {
                throw new IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("request", request);
            this.arguments.put("settlementAmount", settlementAmount);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionToNewEpnSettlementAmountFragment setRequest(
                @NonNull CreateEpnActionRequest request) {
            if (request == null) {
                throw new IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("request", request);
            // Returns this so calls chain, for example toNewEpnSettlementAmountFragment(r,
            // null).setSettlementAmount("1000").
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionToNewEpnSettlementAmountFragment setSettlementAmount(String settlementAmount) {
            this.arguments.put("settlementAmount", settlementAmount);
            return this;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToNewEpnSettlementAmountFragment that = (ActionToNewEpnSettlementAmountFragment) object;
            // Each argument is compared first by key presence and then by value, and the action id
            // is compared last, so two actions with equal arguments but different ids are unequal.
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
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getRequest() != null ? getRequest().hashCode() : 0);
            result = 31 * result + (getSettlementAmount() != null ? getSettlementAmount().hashCode() : 0);
            // With request hash hr and amount hash ha, the result is 29791 + 961*hr + 31*ha +
            // actionId; with both null it is 29791 plus the id.
            result = 31 * result + getActionId();
            return result;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("request")) {
                CreateEpnActionRequest request = (CreateEpnActionRequest) arguments.get("request");
                // The branch depends only on how CreateEpnActionRequest is declared; a null would
                // also reach putParcelable, but the constructor and setter keep request from being
                // null.
                if (Parcelable.class.isAssignableFrom(CreateEpnActionRequest.class) || request == null) {
                    __result.putParcelable("request", (Parcelable) Parcelable.class.cast(request));
                } else if (Serializable.class.isAssignableFrom(CreateEpnActionRequest.class)) {
                    __result.putSerializable("request", (Serializable) Serializable.class.cast(request));
                } else {
                    throw new UnsupportedOperationException(CreateEpnActionRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("settlementAmount")) {
                // The string is written even when null, so the receiving screen sees the key
                // present. NewEpnSettlementAmountFragmentArgs.fromBundle accepts that, since it
                // requires only the key for the amount.
                __result.putString("settlementAmount", (String) arguments.get("settlementAmount"));
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Names the navigation-graph action this object triggers; equals and hashCode both
            // include it.
            return R.id.action_newEpnAllBankDetailsFragment_to_newEpnSettlementAmountFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public CreateEpnActionRequest getRequest() {
            return (CreateEpnActionRequest) arguments.get("request");
        }

        @SuppressWarnings("unchecked")
        public String getSettlementAmount() {
            return (String) arguments.get("settlementAmount");
        }

        @Override
        public String toString() {
            return "ActionNewEpnAllBankDetailsFragmentToNewEpnSettlementAmountFragmentt(actionId=" + getActionId() + "){" +
                    "request=" + getRequest() +
                    ", settlementAmount=" + getSettlementAmount() +
                    "}";
        }
    }

    /**
     * Same pattern as the action above, with the single required argument EpnDownloadDto for the
     * documents screen.
     */
    public static class ActionToEpnDocumentsFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionToEpnDocumentsFragment(@NonNull EpnDownloadDto epnDownloadDto) {
            if (epnDownloadDto == null) {
                throw new IllegalArgumentException("Argument \"epnDownloadDto\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("epnDownloadDto", epnDownloadDto);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionToEpnDocumentsFragment setEpnDownloadDto(@NonNull EpnDownloadDto epnDownloadDto) {
            // Same non-null guard as the constructor, so getEpnDownloadDto returns a non-null
            // value on any factory-built action.
            if (epnDownloadDto == null) {
                throw new IllegalArgumentException("Argument \"epnDownloadDto\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("epnDownloadDto", epnDownloadDto);
            return this;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToEpnDocumentsFragment that = (ActionToEpnDocumentsFragment) object;
            if (arguments.containsKey("epnDownloadDto") != that.arguments.containsKey("epnDownloadDto")) {
                return false;
            }
            if (getEpnDownloadDto() != null ? !getEpnDownloadDto().equals(that.getEpnDownloadDto()) : that.getEpnDownloadDto() != null) {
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
            result = 31 * result + (getEpnDownloadDto() != null ? getEpnDownloadDto().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("epnDownloadDto")) {
                EpnDownloadDto epnDownloadDto = (EpnDownloadDto) arguments.get("epnDownloadDto");
                // The storage call is chosen from the declared type of EpnDownloadDto; the
                // exception path runs only if that type implements neither interface.
                if (Parcelable.class.isAssignableFrom(EpnDownloadDto.class) || epnDownloadDto == null) {
                    __result.putParcelable("epnDownloadDto", (Parcelable) Parcelable.class.cast(epnDownloadDto));
                } else if (Serializable.class.isAssignableFrom(EpnDownloadDto.class)) {
                    __result.putSerializable("epnDownloadDto", (Serializable) Serializable.class.cast(epnDownloadDto));
                } else {
                    throw new UnsupportedOperationException(EpnDownloadDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Part of equality and hashing, so this action never equals the settlement-amount
            // action even with matching argument values.
            return R.id.action_newEpnAllBankDetailsFragment_to_EPNDocumentsFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public EpnDownloadDto getEpnDownloadDto() {
            return (EpnDownloadDto) arguments.get("epnDownloadDto");
        }

        @Override
        public String toString() {
            return "ActionNewEpnAllBankDetailsFragmentToEPNDocumentsFragment(actionId=" + getActionId() + "){" +
                    "epnDownloadDto=" + getEpnDownloadDto() +
                    "}";
        }
    }
}
