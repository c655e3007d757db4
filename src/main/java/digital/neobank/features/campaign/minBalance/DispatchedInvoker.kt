/*
 * Holds one no-argument callback that routes to one of thirty static handlers, chosen by an
 * integer case. The handlers span the campaign, car-service, card-PIN, card-to-card,
 * charge-package and collateral screens. Each instance keeps two untyped values and a case number,
 * all fixed at construction. When invoke() runs, it casts both values to the types the chosen
 * handler expects, calls that handler and returns its result. The order of the two values changes
 * from case to case, so the code that builds the callback must pair each case number with values
 * of the right types. Nothing checks that pairing until invoke() runs.
 */
package digital.neobank.features.campaign.minBalance

import CallbackTypes.NoArgCallback
import CallbackTypes.ValueCallback

import android.view.View

import digital.neobank.core.util.BankCardDto
import digital.neobank.features.campaign.CompletedTaskDetails
import digital.neobank.features.campaign.PointLotteryCampaignDetails
import digital.neobank.features.campaign.PointLotteryCampaignDetailsResponse
import digital.neobank.features.campaign.pointLottery.PointLotteryFragment
import digital.neobank.features.carServices.CarServiceRequestBillItemDtoDetail
import digital.neobank.features.carServices.CarServiceRequestBillResponse
import digital.neobank.features.carServices.CarServiceRequestResponse
import digital.neobank.features.carServices.CarServicesMainFragment
import digital.neobank.features.carServices.GetCarServicePaymentDetailsResponse
import digital.neobank.features.carServices.GetUserVehiclesListResponse
import digital.neobank.features.carServices.ListCarServiceUserTransactionResponseItem
import digital.neobank.features.carServices.ListCarServicesDtoCarService
import digital.neobank.features.carServices.UserVehicleResponse
import digital.neobank.features.carServices.addPlate.AddCarPlateFragment
import digital.neobank.features.carServices.VehicleListAdapter
import digital.neobank.features.carServices.inquiry.CarServicesPaymentFragment
import digital.neobank.features.carServices.CarServicesAdapter
import digital.neobank.features.carServices.paidBills.CarServiceBillDetailsAdapter
import digital.neobank.features.carServices.paidBills.CarServiceBillsAdapter
import digital.neobank.features.carServices.paidBills.CarServicesItem
import digital.neobank.features.carServices.paidBills.CarServicesPaidBillsFragment
import digital.neobank.features.carServices.payment.CarServicePaymentSuccessFragment
import digital.neobank.features.carServices.payment.CarServiceTransactionPinFragment
import digital.neobank.features.carServices.transactions.CarServiceTransactionAdapter
import digital.neobank.features.carServices.transactions.CarServicesTransactionFilterFragment
import digital.neobank.features.cardPins.CardPin1VerifyOtpFragment
import digital.neobank.features.cardPins.DynamicPin1BankCardFragment
import digital.neobank.features.cardPins.OtpBankCardFragment
import digital.neobank.features.cardToCard.CardToCardFormStepOtpCvvFragment
import digital.neobank.features.cardToCard.EnterTransactionPinFragment
import digital.neobank.features.chargePackage.ChargePackageRepositoryImpl
import digital.neobank.features.chargePackage.ChargePackageMyPhonesFragment
import digital.neobank.features.chargePackage.ChargePackagePreInvoiceFragment
import digital.neobank.features.chargePackage.ChargePackageTransactionHistoryFragment
import digital.neobank.features.chargePackage.ConfirmChargePackageResponseDto
import digital.neobank.features.chargePackage.TransactionHistoryItem
import digital.neobank.features.chargePackage.adapter.SavedNumberAdapter
import digital.neobank.features.chargePackage.adapter.TransactionHistoryAdapter
import digital.neobank.features.collatral.Items
import digital.neobank.features.collatral.CollateralHistoryAdapter
import digital.neobank.features.collatral.TotalAmountPerCollateralType
import digital.neobank.features.collatral.brokersAsCollatral.GetUserFoundCollateralsResponse
import digital.neobank.features.collatral.BillTypeAdapter
import digital.neobank.features.collatral.CollateralNetworkRepository
import digital.neobank.features.internetPackage.SavedNumberResponse
import digital.neobank.features.internetPackage.Status
import digital.neobank.platform.custom_views.ItemSelectAdapter

import app.ui.binding.TextInputFormBinding
import binding.TransactionFilterFormBinding

import kotlin.jvm.internal.X_2

/**
 * Both values are stored as Any? so that one class can serve every case, and $case decides which
 * cast-and-call pair runs. All three are read-only public vals, so one instance always runs the
 * same handler with the same two objects.
 */
public class DispatchedInvoker(
    public val `$capturedReceiver`: Any?,
    public val `$value`: Any?,
    public val `$case`: Int,
) : NoArgCallback {
  /**
   * Returns the chosen handler's result unchanged. Each cast uses a non-null target type, so a
   * null or a wrongly typed value makes the cast throw here, not when the callback is built.
   */
  override fun invoke(): Any? {
    // Only 0 through 28 have their own branches. Every other number, including 29 and negative
    // values such as -1, falls to else and binds a collateral history item.
    when(`$case`) {
      // Here the first value is the fragment and the second is the data. Case 1 reverses that
      // order, so the same fragment class can sit in either slot.
      0 -> return MinBalanceFragment.onMoreInfoClick(`$capturedReceiver` as MinBalanceFragment,
          `$value` as CompletedTaskDetails)
      // The campaign details response comes first and the fragment second, which is the reverse of
      // cases 0 and 2.
      1 -> return PointLotteryFragment.onCampaignIdResolved(`$capturedReceiver`
          as PointLotteryCampaignDetailsResponse, `$value` as PointLotteryFragment)
      2 -> return PointLotteryFragment.onMoreActionClicked(`$capturedReceiver` as PointLotteryFragment,
          `$value` as PointLotteryCampaignDetails)
      3 -> return VehicleListAdapter.VehicleViewHolder.bindVehicle(`$capturedReceiver` as VehicleListAdapter,
          `$value` as UserVehicleResponse)
      4 -> return CarServicesMainFragment.onVehiclesListInfo(`$capturedReceiver` as CarServicesMainFragment,
          `$value` as GetUserVehiclesListResponse)
      5 -> return CarServicesAdapter.CarServiceViewHolder.invokeItemClick(`$capturedReceiver` as CarServicesAdapter.CarServiceViewHolder,
          `$value` as ListCarServicesDtoCarService)
      // The first value is a form binding, not a fragment. The fragment whose handler is called
      // arrives as the second value.
      6 -> return AddCarPlateFragment.submitPlateRequest(`$capturedReceiver` as TextInputFormBinding,
          `$value` as AddCarPlateFragment)
      7 -> return CarServicesPaymentFragment.bindPaymentDetails(`$capturedReceiver` as GetCarServicePaymentDetailsResponse,
          `$value` as CarServicesPaymentFragment)
      8 -> return CarServiceBillDetailsAdapter.DetailViewHolder.invokeClick(`$capturedReceiver` as CarServiceBillDetailsAdapter.DetailViewHolder,
          `$value` as CarServiceRequestBillItemDtoDetail)
      // Cases 9 and 10 call handlers on the same view holder type but with different inputs. Case
      // 9 passes the holder and a bill, while case 10 passes a bill and the adapter.
      9 -> return CarServiceBillsAdapter.BillViewHolder.invokeClick(`$capturedReceiver` as CarServiceBillsAdapter.BillViewHolder,
          `$value` as CarServiceRequestBillResponse)
      10 -> return CarServiceBillsAdapter.BillViewHolder.dispatchBillClick(`$capturedReceiver` as CarServiceRequestBillResponse,
          `$value` as CarServiceBillsAdapter)
      11 -> return CarServicesPaidBillsFragment.onChipRemovedAction(`$capturedReceiver` as CarServicesPaidBillsFragment,
          `$value` as CarServicesItem)
      12 -> return CarServicePaymentSuccessFragment.BindDetailsCoroutine.openInquiryDetails(`$capturedReceiver`
          as CarServiceRequestResponse, `$value` as CarServicePaymentSuccessFragment)
      // Cases 13, 16, 19 and 20 pass a View as the second value, next to their fragment.
      13 -> return CarServiceTransactionPinFragment.submitTransactionPinCallback(`$capturedReceiver`
          as CarServiceTransactionPinFragment, `$value` as View)
      14 -> return CarServiceTransactionAdapter.CarServiceTransactionViewHolder.dispatchItemClick(`$capturedReceiver`
          as CarServiceTransactionAdapter.CarServiceTransactionViewHolder, `$value` as
          ListCarServiceUserTransactionResponseItem)
      15 -> return CarServicesTransactionFilterFragment.onResetClicked(`$capturedReceiver` as
          TransactionFilterFormBinding, `$value` as CarServicesTransactionFilterFragment)
      16 -> return CardPin1VerifyOtpFragment.onCancelClicked(`$capturedReceiver` as
          CardPin1VerifyOtpFragment, `$value` as View)
      17 -> return DynamicPin1BankCardFragment.saveCardId(`$capturedReceiver` as
          DynamicPin1BankCardFragment, `$value` as BankCardDto)
      // This is the reverse of case 17: the card DTO comes first and the fragment second, so
      // swapping the two values between these neighbouring cases would fail the cast.
      18 -> return OtpBankCardFragment.setCardNumber(`$capturedReceiver` as BankCardDto, `$value` as
          OtpBankCardFragment)
      19 -> return CardToCardFormStepOtpCvvFragment.onBackClicked(`$capturedReceiver` as
          CardToCardFormStepOtpCvvFragment, `$value` as View)
      20 -> return EnterTransactionPinFragment.forwardSubmitClicked(`$capturedReceiver` as
          EnterTransactionPinFragment, `$value` as View)
      // Both casts use star projections, and generic arguments are erased at run time. Only the
      // outer types are checked here, so a callback with the wrong type argument passes this line
      // and fails, if at all, inside the handler.
      21 -> return ChargePackageMyPhonesFragment.forwardInvokeOperatorCallback(`$capturedReceiver`
          as X_2<*>, `$value` as ValueCallback<*>)
      22 -> return ChargePackagePreInvoiceFragment.onConfirmResult(`$capturedReceiver` as
          ChargePackagePreInvoiceFragment, `$value` as ConfirmChargePackageResponseDto)
      // Unlike the fragment and adapter cases, the receiver here is a repository and the value is
      // a Status. The handler's result, whatever it builds, is returned to the caller like any
      // other.
      23 -> return ChargePackageRepositoryImpl.createChargeHistoryPagingSource(`$capturedReceiver`
          as ChargePackageRepositoryImpl, `$value` as Status)
      // The receiver is an ItemSelectAdapter and the fragment comes second.
      24 -> return ChargePackageTransactionHistoryFragment.handleStatusConfirm(`$capturedReceiver`
          as ItemSelectAdapter, `$value` as ChargePackageTransactionHistoryFragment)
      // Cases 25, 26 and 27 each pass the adapter first and the item to bind second, not a view
      // holder.
      25 -> return SavedNumberAdapter.SavedNumberViewHolder.bindSavedNumber(`$capturedReceiver` as
          SavedNumberAdapter, `$value` as SavedNumberResponse)
      26 -> return TransactionHistoryAdapter.TransactionViewHolder.notifyListener(`$capturedReceiver` as
          TransactionHistoryAdapter, `$value` as TransactionHistoryItem)
      27 -> return BillTypeAdapter.BillTypeViewHolder.bindTotalAmount(`$capturedReceiver` as BillTypeAdapter,
          `$value` as TotalAmountPerCollateralType)
      // A repository again receives the data, here a found-collaterals response. The result is
      // returned like any other case, so callers get back whatever that handler produces.
      28 -> return CollateralNetworkRepository.asBrokerUserFoundSource(`$capturedReceiver` as
          CollateralNetworkRepository, `$value` as GetUserFoundCollateralsResponse)
      else -> return CollateralHistoryAdapter.CollateralHistoryViewHolder.bindHistoryItem(`$capturedReceiver` as
          CollateralHistoryAdapter.CollateralHistoryViewHolder, `$value` as Items)
    }
  }
}
