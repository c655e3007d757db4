/*
 * Lets one callback class stand in for many one-argument conversions. The caller fixes caseId at
 * construction, and every later invoke casts its argument to the type that case expects and
 * forwards it to a static mapper. Cases 0 to 3 go to ChargePackageRepositoryImpl, case 4 hands a
 * TransactionHistoryItem to TransactionHistoryAdapter, and cases 5 to 28 and the default go to
 * collateral helpers. Apart from caseId the object holds no state, so one instance can convert any
 * number of values of the matching type.
 */
package digital.neobank.features.chargePackage;

import callbacks.ValueCallback;
import common.UnitValue;
import digital.neobank.features.collatral.ChequeRequest;
import digital.neobank.features.collatral.CollateralNetworkRepository;
import digital.neobank.features.collatral.CollateralTypesAdapter;
import digital.neobank.features.collatral.GetUserCollateralsReportResponse;
import digital.neobank.features.collatral.HintsChequesResponse;
import digital.neobank.features.collatral.InquiryChequeResponse;
import digital.neobank.features.collatral.ProviderCollateralProductsResponse;
import digital.neobank.features.collatral.ProviderItems;
import digital.neobank.features.collatral.RegisterChequeResponse;
import digital.neobank.features.collatral.brokersAsCollatral.BrokerCollateralConfirmResponse;
import digital.neobank.features.collatral.brokersAsCollatral.BrokerCollateralItemsListResponse;
import digital.neobank.features.collatral.brokersAsCollatral.CreateCollateralContractResponse;
import digital.neobank.features.collatral.brokersAsCollatral.FundCollateralSubmitResponse;
import digital.neobank.features.collatral.brokersAsCollatral.GetFoundCollateralContractResponse;
import digital.neobank.features.collatral.brokersAsCollatral.GetFundCollateralOptionsResponse;
import digital.neobank.features.collatral.brokersAsCollatral.GetFundCollateralRequestProgressResponse;
import digital.neobank.features.collatral.brokersAsCollatral.GetFundCollateralWageResponse;
import digital.neobank.features.collatral.brokersAsCollatral.GetUserFoundCollateralsResponse;
import digital.neobank.features.collatral.brokersAsCollatral.GetUserLastFundCollateralResponse;
import digital.neobank.features.collatral.brokersAsCollatral.SignFoundCollateralResponse;
import digital.neobank.features.collatral.brokersAsCollatral.SubmitFundCollateralWageResponse;
import digital.neobank.features.collatral.brokersAsCollatral.UserFundCollateralItem;
import digital.neobank.features.chargePackage.adapter.TransactionHistoryAdapter;
import digital.neobank.features.internetPackage.GeneralStatus;
import digital.neobank.features.internetPackage.SavedNumberResponse;

import java.util.List;

// Single-argument callback that dispatches to one of several mappers chosen by caseId.
public final class DispatchFunction implements ValueCallback {
   /**
    * Final and read only in invoke, so a given instance always performs the same conversion.
    */
   public final int caseId;

   public DispatchFunction(int caseId) {
      this.caseId = caseId;
   }

   @Override
   public final Object invoke(Object value) {
      // Case numbers are the only link between the code that creates an instance and the branch
      // that runs, so renumbering a case means changing every constructor call that uses that
      // number.
      switch(this.caseId) {
      // Each cast is checked only at runtime: a value of the wrong type for this caseId throws
      // ClassCastException before any mapper runs.
      case 0:
         return ChargePackageRepositoryImpl.mapPhoneNumberValidation((PhoneNumberValidationDto)value);
      case 1:
         return ChargePackageRepositoryImpl.mapOperatorTypes((ChargePackageOperatorTypesResponseDto)value);
      case 2:
         return ChargePackageRepositoryImpl.mapSavedNumberItem((SavedNumberResponse)value);
      case 3:
         return ChargePackageRepositoryImpl.mapGeneralStatus((GeneralStatus)value);
      case 4:
         return TransactionHistoryAdapter.ignoreItem((TransactionHistoryItem)value);
      case 5:
         // Cases 5 and 6 both take ProviderItems but call different mappers, so the two ids are
         // not interchangeable.
         return CollateralTypesAdapter.toCollateralType((ProviderItems)value);
      case 6:
         return CollateralTypesAdapter.ItemsHelper.toCollateralTypeItem((ProviderItems)value);
      case 7:
         return CollateralNetworkRepository.asCreateCollateralContract((CreateCollateralContractResponse)value);
      case 8:
         return CollateralNetworkRepository.asFundCollateralRequestProgress((GetFundCollateralRequestProgressResponse)value);
      case 9:
         return CollateralNetworkRepository.asChequeRequest((ChequeRequest)value);
      case 10:
         return CollateralNetworkRepository.asUserFoundCollaterals((GetUserFoundCollateralsResponse)value);
      case 11:
         return CollateralNetworkRepository.asUserLastFundCollateral((GetUserLastFundCollateralResponse)value);
      case 12:
         return CollateralNetworkRepository.asBrokerCollateralConfirm((BrokerCollateralConfirmResponse)value);
      case 13:
         return CollateralNetworkRepository.asUnit((UnitValue)value);
      case 14:
         // Cases 14 and 19 both take SignFoundCollateralResponse but reach different mappers, so
         // choosing the id chooses the output type.
         return CollateralNetworkRepository.asSignFoundCollateralReply((SignFoundCollateralResponse)value);
      case 15:
         return CollateralNetworkRepository.asFundCollateralWage((GetFundCollateralWageResponse)value);
      case 16:
         return CollateralNetworkRepository.asHintsCheques((HintsChequesResponse)value);
      case 17:
         // Cases 17 and 23 share the RegisterChequeResponse input but call different mappers.
         return CollateralNetworkRepository.asRegisterChequeReply((RegisterChequeResponse)value);
      case 18:
         return CollateralNetworkRepository.asUserFundCollateralItem((UserFundCollateralItem)value);
      case 19:
         return CollateralNetworkRepository.asSignFoundCollateral((SignFoundCollateralResponse)value);
      case 20:
         return CollateralNetworkRepository.asFundCollateralSubmit((FundCollateralSubmitResponse)value);
      case 21:
         return CollateralNetworkRepository.asFundCollateralOptions((GetFundCollateralOptionsResponse)value);
      case 22:
         return CollateralNetworkRepository.asFoundCollateralContract((GetFoundCollateralContractResponse)value);
      case 23:
         return CollateralNetworkRepository.asRegisterCheque((RegisterChequeResponse)value);
      case 24:
         return CollateralNetworkRepository.asSubmitFundCollateralWage((SubmitFundCollateralWageResponse)value);
      case 25:
         return CollateralNetworkRepository.asBrokerCollateralItemsList((BrokerCollateralItemsListResponse)value);
      case 26:
         return CollateralNetworkRepository.asUserCollateralsReport((GetUserCollateralsReportResponse)value);
      case 27:
         return CollateralNetworkRepository.asInquiryCheque((InquiryChequeResponse)value);
      case 28:
         return CollateralNetworkRepository.asProviderCollateralProducts((ProviderCollateralProductsResponse)value);
      // Every caseId not listed above, including negative ids and ids above 28, lands here and is
      // treated as a List, so a mistyped id only fails if the value is not a List.
      default:
         return CollateralNetworkRepository.asList((List)value);
      }
   }
}
