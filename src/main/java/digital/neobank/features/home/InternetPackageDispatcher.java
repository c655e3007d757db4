/*
 * Routes a Function1 call to one of thirty static functions, chosen by an index fixed at
 * construction, that need no receiver: card property callbacks from HomeViewModel, a service click
 * handler, and internet package mappers and click handlers. No ViewModel or fragment is held, so
 * one instance carries no state beyond the index and can be reused. Each case casts the argument
 * to the target's parameter type, and a mismatched index and value raise ClassCastException. Any
 * index outside 0 to 28 falls through to the default case.
 */
package digital.neobank.features.home;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.CardPropertiesConfigDto;
import digital.neobank.core.util.ServiceItem;
import digital.neobank.features.internetPackage.EnabledOperatorTypeResponse;
import digital.neobank.features.internetPackage.GeneralStatus;
import digital.neobank.features.internetPackage.FragmentCallback2;
import digital.neobank.features.internetPackage.InternetConfirmationResponse;
import digital.neobank.features.internetPackage.InternetPackageCallbacks;
import digital.neobank.features.internetPackage.InternetPackageDto;
import digital.neobank.features.internetPackage.InternetPackageRecordAdapter;
import digital.neobank.features.internetPackage.InternetPackageRecordResponse;
import digital.neobank.features.internetPackage.InternetPackageRepositoryImpl;
import digital.neobank.features.internetPackage.InternetPackagesResponse;
import digital.neobank.features.internetPackage.InternetPackageViewModel;
import digital.neobank.features.internetPackage.InternetValidationResponse;
import digital.neobank.features.internetPackage.ItemView;
import digital.neobank.features.internetPackage.OperatorTypeAdapter;
import digital.neobank.features.internetPackage.PurchaseResponse;
import digital.neobank.features.internetPackage.ReceiptResponse;
import digital.neobank.features.internetPackage.SavedNumberCallbacks;
import digital.neobank.features.internetPackage.SavedNumberListResponse;
import digital.neobank.features.internetPackage.SavedNumberResponse;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Forwards a value to the stateless callback selected by index: card property, service item
 * and internet package mappers and click handlers.
 */
public final class InternetPackageDispatcher implements Function1 {
    /**
     * Only field; final, so the target chosen at construction never changes.
     */
    public final int index;
    public InternetPackageDispatcher(int index) { this.index = index; }

    @Override
    public final Object invoke(Object obj) {
        // Example: new InternetPackageDispatcher(13).invoke(r) casts r to ReceiptResponse and
        // returns InternetPackageRepositoryImpl.toReceipt(r).
        switch (index) {
            case 0:
                return HomeViewModel.CardPropertiesCoroutine.LoadCardPropertiesCoroutine.failureLambda((Failure) obj);
            case 1:
                return HomeViewModel.CardPropertiesCoroutine.EnableSaveCardInfoCoroutine.failureLambda((Failure) obj);
            case 2:
                return HomeViewModel.CardPropertiesCoroutine.EnableSaveCardInfoCoroutine.configLambda((CardPropertiesConfigDto) obj);
            // Cases 3, 4, 6, 22, 25, 26, 27 and 28 reach click or selection handlers; the rest
            // reach mappers or card property callbacks.
            case 3:
                return ServiceAdapter.noOpClick((ServiceItem) obj);
            case 4:
                return InternetPackageCallbacks.ignoreItemClick((ItemView) obj);
            case 5:
                return InternetPackageCallbacks.InternetPackageItemMapper.mapItem((ItemView) obj);
            case 6:
                return SavedNumberCallbacks.ignoreSavedNumberClick((SavedNumberResponse) obj);
            case 7:
                return SavedNumberCallbacks.SavedNumberNameMapper.toNameLabel((SavedNumberResponse) obj);
            case 8:
                return SavedNumberCallbacks.SavedNumberStatusMapper.toStatusLabel((SavedNumberResponse) obj);
            // Cases 9 through 21 forward to InternetPackageRepositoryImpl conversion functions;
            // case 18 passes a raw List without checking its element type.
            case 9:
                return InternetPackageRepositoryImpl.toGeneralStatus((GeneralStatus) obj);
            case 10:
                return InternetPackageRepositoryImpl.toSavedNumberEntry((SavedNumberResponse) obj);
            case 11:
                return InternetPackageRepositoryImpl.toInternetConfirmation((InternetConfirmationResponse) obj);
            case 12:
                return InternetPackageRepositoryImpl.toPurchase((PurchaseResponse) obj);
            case 13:
                return InternetPackageRepositoryImpl.toReceipt((ReceiptResponse) obj);
            case 14:
                return InternetPackageRepositoryImpl.toInternetValidation((InternetValidationResponse) obj);
            case 15:
                return InternetPackageRepositoryImpl.toSavedNumberItem((SavedNumberResponse) obj);
            case 16:
                return InternetPackageRepositoryImpl.toSavedNumber((SavedNumberResponse) obj);
            case 17:
                return InternetPackageRepositoryImpl.toSavedNumberList((SavedNumberListResponse) obj);
            case 18:
                return InternetPackageRepositoryImpl.toBankAccountList((List) obj);
            case 19:
                return InternetPackageRepositoryImpl.toEnabledOperatorTypes((EnabledOperatorTypeResponse) obj);
            case 20:
                return InternetPackageRepositoryImpl.toInternetPackages((InternetPackagesResponse) obj);
            case 21:
                return InternetPackageRepositoryImpl.toPurchaseDetails((PurchaseResponse) obj);
            // Cases 22 to 24 all take an InternetPackageDto, so their indexes can be swapped by
            // mistake without any cast failing.
            case 22:
                return InternetPackageViewModel.ignorePackageClick((InternetPackageDto) obj);
            case 23:
                return InternetPackageViewModel.InternetPackageTitleMapper.toTitle((InternetPackageDto) obj);
            case 24:
                return InternetPackageViewModel.InternetPackagePriceMapper.toPrice((InternetPackageDto) obj);
            case 25:
                return InternetPackageRecordAdapter.ignoreRecordClick((InternetPackageRecordResponse) obj);
            case 26:
                return InternetPackageRecordAdapter.InternetPackageRecordViewHolder.defaultItemClick((InternetPackageRecordResponse) obj);
            case 27:
                return OperatorTypeAdapter.ignoreSelection((OperatorTypeAdapter.OperatorItem) obj);
            case 28:
                return OperatorTypeAdapter.OperatorItemViewHolder.ignoreItemClick((OperatorTypeAdapter.OperatorItem) obj);
            // Index 29 and any unlisted index, negative ones included, cast to SavedNumberResponse
            // here.
            default:
                return FragmentCallback2.onSavedNumberSelected((SavedNumberResponse) obj);
        }
    }
}
