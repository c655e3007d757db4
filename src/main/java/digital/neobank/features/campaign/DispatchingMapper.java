/*
 * Packs many single-argument functions from the top-up-win campaign and car services features into
 * one Function1 class, choosing the target by the kind given at construction. No receiver is
 * captured: each case calls a static method with the argument cast to the type that method takes.
 * The kind must therefore match the value later passed to invoke. The cases form three groups:
 * adapter and view holder callbacks (0, 1, 19, 20, 22 to 26, and default), CarServiceRepository
 * functions on responses and lists (2 to 18), and fragment helpers for a Boolean flag and filter
 * chips (21, 27, 28).
 */
package digital.neobank.features.campaign;

import kotlin.jvm.functions.Function1;

import com.google.android.material.chip.Chip;

import digital.neobank.features.carServices.CarServiceRepository;
import digital.neobank.features.carServices.CarServiceRequestBillItemDtoDetail;
import digital.neobank.features.carServices.CarServiceRequestBillResponse;
import digital.neobank.features.carServices.CarServiceRequestResponse;
import digital.neobank.features.carServices.CarServicesAdapter;
import digital.neobank.features.carServices.GenerateCarServiceReceiptResponse;
import digital.neobank.features.carServices.GetCarServicePaymentDetailsResponse;
import digital.neobank.features.carServices.GetRequestDetailedBillsResponse;
import digital.neobank.features.carServices.GetUserVehiclesListResponse;
import digital.neobank.features.carServices.InquiryCarServicePaymentResponse;
import digital.neobank.features.carServices.ListCarServiceUserTransactionResponseItem;
import digital.neobank.features.carServices.ListCarServicesDtoCarService;
import digital.neobank.features.carServices.ListCarServicesDtoCarServiceItem;
import digital.neobank.features.carServices.ListCarServicesResponse;
import digital.neobank.features.carServices.RequestCarServicePaymentResponse;
import digital.neobank.features.carServices.UserVehicleResponse;
import digital.neobank.features.carServices.billDetails.paid.PaidBillsFragment;
import digital.neobank.features.carServices.inquiry.CarServicesInquiryAdapter;
import digital.neobank.features.carServices.paidBills.CarServiceBillDetailsAdapter;
import digital.neobank.features.carServices.paidBills.CarServiceBillsAdapter;
import digital.neobank.features.carServices.paidBills.CarServicesPaidBillsFilterFragment;
import digital.neobank.features.carServices.transactions.CarServiceTransactionAdapter;

import java.util.List;

// Runs one of several stateless mapping lambdas, chosen by kind.
public final class DispatchingMapper implements Function1 {
    /**
     * Set at construction and the only state an instance holds, so two mappers with the same kind
     * behave identically.
     */
    public final int kind;

    public DispatchingMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        // Several kinds take the same argument type: CarServiceRequestResponse at 2, 12, 16 and
        // 17, UserVehicleResponse at 9, 10 and 18, and List at 5 and 8. The argument's type alone
        // therefore does not identify the kind.
        switch (kind) {
            case 0:
                return TopUpWinChanceAdapter.ignoreChanceClick((TopUpWinCampaignDailyChance) arg);
            case 1:
                return TopUpWinChanceAdapter.ChanceViewHolder.ignoreItemChance((TopUpWinCampaignDailyChance) arg);
            case 2:
                return CarServiceRepository.forwardCarServiceRequest((CarServiceRequestResponse) arg);
            case 3:
                return CarServiceRepository.forwardPaymentDetails((GetCarServicePaymentDetailsResponse) arg);
            case 4:
                return CarServiceRepository.forwardReceipt((GenerateCarServiceReceiptResponse) arg);
            case 5:
                return CarServiceRepository.forwardListEntries((List) arg);
            case 6:
                return CarServiceRepository.forwardRequestBills((GetRequestDetailedBillsResponse) arg);
            case 7:
                return CarServiceRepository.unwrapInquiryPayment((InquiryCarServicePaymentResponse) arg);
            case 8:
                return CarServiceRepository.forwardList((List) arg);
            case 9:
                return CarServiceRepository.forwardUserVehicle((UserVehicleResponse) arg);
            case 10:
                return CarServiceRepository.forwardUserVehicleEcho((UserVehicleResponse) arg);
            case 11:
                return CarServiceRepository.forwardUnit((R3.z_2) arg);
            case 12:
                return CarServiceRepository.passCarServiceRequest((CarServiceRequestResponse) arg);
            case 13:
                return CarServiceRepository.unwrapRequestPayment((RequestCarServicePaymentResponse) arg);
            case 14:
                return CarServiceRepository.forwardUserVehiclesList((GetUserVehiclesListResponse) arg);
            case 15:
                return CarServiceRepository.forwardCarServicesList((ListCarServicesResponse) arg);
            case 16:
                return CarServiceRepository.returnCarServiceRequest((CarServiceRequestResponse) arg);
            case 17:
                return CarServiceRepository.forwardCarServiceRequestRelay((CarServiceRequestResponse) arg);
            case 18:
                return CarServiceRepository.passUserVehicle((UserVehicleResponse) arg);
            case 19:
                return CarServicesAdapter.ignoreService((ListCarServicesDtoCarService) arg);
            case 20:
                return CarServicesAdapter.CarServiceViewHolder.ignoreItem((ListCarServicesDtoCarService) arg);
            case 21:
                // Kind 21 casts to Boolean without unboxing, so a null argument passes the cast
                // and reaches acceptFlag as null.
                return PaidBillsFragment.acceptFlag((Boolean) arg);
            case 22:
                return CarServicesInquiryAdapter.CarServicesViewHolder.ignoreItem((ListCarServicesDtoCarServiceItem) arg);
            case 23:
                return CarServiceBillDetailsAdapter.noOpDetailClick((CarServiceRequestBillItemDtoDetail) arg);
            case 24:
                return CarServiceBillDetailsAdapter.DetailViewHolder.noOpClick((CarServiceRequestBillItemDtoDetail) arg);
            case 25:
                return CarServiceBillsAdapter.noOpCreate((CarServiceRequestBillResponse) arg);
            case 26:
                return CarServiceBillsAdapter.BillViewHolder.noOpItemClick((CarServiceRequestBillResponse) arg);
            case 27:
                // Kinds 27 and 28 both take a Chip, so using one where the other was meant passes
                // the cast and runs the other function with no error.
                return CarServicesPaidBillsFilterFragment.isChipChecked((Chip) arg);
            case 28:
                return CarServicesPaidBillsFilterFragment.toCarServiceItem((Chip) arg);
            // Kind 29, and any kind not listed above including negatives, runs the transaction
            // adapter's item click handler.
            default:
                return CarServiceTransactionAdapter.noopItemClick((ListCarServiceUserTransactionResponseItem) arg);
        }
    }
}
