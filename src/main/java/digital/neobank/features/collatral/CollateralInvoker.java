/*
 * Adapts one of thirty static methods to Kotlin's one-argument function type, so one class can
 * stand wherever a Function1 is expected. The constructor stores an index. Every invoke call
 * switches on that index, casts the argument to the type the chosen case expects, and returns
 * whatever the target returns. The targets are spread over collateral screens, the cheque and
 * direct-debit adapters, and the direct-debit repository, so one class serves many call sites.
 */
package digital.neobank.features.collatral;

import digital.neobank.core.util.ReceiptDto;
import digital.neobank.features.advocacy.AdvocacyCheckNewResponse;
import digital.neobank.features.advocacy.AdvocacyInfoResponse;
import digital.neobank.features.advocacy.AdvocacyPlanDetailsResponse;
import digital.neobank.features.advocacy.AdvocacyPlansResponse;
import digital.neobank.features.advocacy.AdvocacyRegisterRequirementResponse;
import digital.neobank.features.advocacy.CreateProxyMandateResponse;
import digital.neobank.features.collatral.cheque.ChequeListAdapter;
import digital.neobank.features.directDebit.CreateMandateDigest;
import digital.neobank.features.directDebit.DirectDebitProperty;
import digital.neobank.features.directDebit.DirectDebitPropertyAdapter;
import digital.neobank.features.directDebit.DirectDebitPropertyGroup;
import digital.neobank.features.directDebit.DirectDebitPropertyGroupAdapter;
import digital.neobank.features.directDebit.DirectDebitRepositoryImpl;
import digital.neobank.features.directDebit.MandateDetailsResponse;
import digital.neobank.features.directDebit.MandateResponse;
import digital.neobank.features.directDebit.RevokeContractResponse;
import digital.neobank.features.directDebit.SignMandateResponse;
import digital.neobank.features.directDebit.SigningStatus;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The only state is the final index, so an instance keeps routing to the same target for its whole
 * life.
 */
public final class CollateralInvoker implements Function1 {
    /**
     * Selects the target. Values 0 to 28 match the explicit cases, and every other value,
     * including negatives, reaches the default branch.
     */
    public final int index;

    public CollateralInvoker(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each case casts obj before the call, so an argument of the wrong type fails here with
        // ClassCastException rather than inside the target, while null passes every cast. Example:
        // an instance built with 17 casts obj to ReceiptDto and returns
        // DirectDebitRepositoryImpl.unwrapReceipt of it.
        switch (this.index) {
            case 0:
                return CollateralSelectTypeFragment.onBooleanEvent((Boolean) obj);
            case 1:
                return CollateralAmountAdapter.noopItemClick((TotalAmountPerCollateralType) obj);
            case 2:
                return CollateralAmountAdapter.CollateralAmountViewHolder.noopClick((TotalAmountPerCollateralType) obj);
            case 3:
                return CollateralHistoryAdapter.bindItem((Items) obj);
            case 4:
                return CollateralHistoryAdapter.HistoryViewHolder.ignoreItem((Items) obj);
            case 5:
                return CollateralProductsActions.selectProduct((GetProductsItemResponse) obj);
            case 6:
                return CollateralProductsActions.ProductsResponseHandler.handleResponse((GetProductsItemResponse) obj);
            case 7:
                return ChequeListAdapter.ignoreChequeClick((ChequeRequest) obj);
            case 8:
                return ChequeListAdapter.ChequeViewHolder.ignoreBind((ChequeRequest) obj);
            case 9:
                return DirectDebitPropertyGroupAdapter.ignoreGroupClick((DirectDebitPropertyGroup) obj);
            case 10:
                return DirectDebitPropertyGroupAdapter.GroupViewHolder.ignoreGroupItem((DirectDebitPropertyGroup) obj);
            case 11:
                return DirectDebitPropertyAdapter.ignorePropertyClick((DirectDebitProperty) obj);
            case 12:
                return DirectDebitPropertyAdapter.PropertyViewHolder.ignorePropertyItem((DirectDebitProperty) obj);
            case 13:
                return DirectDebitRepositoryImpl.unwrapRevokeContractOther((RevokeContractResponse) obj);
            case 14:
                return DirectDebitRepositoryImpl.unwrapCheckNewAdvocacy((AdvocacyCheckNewResponse) obj);
            case 15:
                return DirectDebitRepositoryImpl.unwrapMandate((MandateResponse) obj);
            case 16:
                return DirectDebitRepositoryImpl.unwrapPlanDetails((AdvocacyPlanDetailsResponse) obj);
            case 17:
                return DirectDebitRepositoryImpl.unwrapReceipt((ReceiptDto) obj);
            case 18:
                return DirectDebitRepositoryImpl.unwrapMandateDetails((MandateDetailsResponse) obj);
            case 19:
                return DirectDebitRepositoryImpl.unwrapRevokeContract((RevokeContractResponse) obj);
            case 20:
                return DirectDebitRepositoryImpl.unwrapSigningStatus((SigningStatus) obj);
            case 21:
                return DirectDebitRepositoryImpl.unwrapPlans((AdvocacyPlansResponse) obj);
            case 22:
                return DirectDebitRepositoryImpl.unwrapProxyMandate((CreateProxyMandateResponse) obj);
            case 23:
                return DirectDebitRepositoryImpl.unwrapMandateDigest((CreateMandateDigest) obj);
            case 24:
                // This is the one case without a cast: obj goes on as a plain Object.
                return DirectDebitRepositoryImpl.unwrapObject(obj);
            case 25:
                return DirectDebitRepositoryImpl.unwrapRevokeContractAlt((RevokeContractResponse) obj);
            case 26:
                return DirectDebitRepositoryImpl.unwrapSignMandate((SignMandateResponse) obj);
            case 27:
                return DirectDebitRepositoryImpl.unwrapRegisterRequirement((AdvocacyRegisterRequirementResponse) obj);
            case 28:
                // Raw List cast: only the fact that obj is a List is checked here, not the types
                // of its elements.
                return DirectDebitRepositoryImpl.unwrapList((List) obj);
            // Index 29 and any out-of-range index arrive here without an error of their own. They
            // call unwrapAdvocacyInfo, and only the cast to AdvocacyInfoResponse can fail.
            default:
                return DirectDebitRepositoryImpl.unwrapAdvocacyInfo((AdvocacyInfoResponse) obj);
        }
    }
}
