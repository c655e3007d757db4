/*
 * Adapts seven single-value callbacks of SatnaPlusPickDocumentsPhotoFragment to ValueCallback; the
 * selector chosen at construction decides which static method gets the stored fragment plus the
 * cast value. Photo pick and crop results arrive as a Pair and details as a
 * GetSatnaPlusDetailsResponseDto. Document events arrive as a PositiveDocumentModel and the
 * permission outcome as a Boolean.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.satnaMoreThan200;

import CallbackTypes.ValueCallback;
import ValueTypes.Pair;

import digital.neobank.features.intraBanksMoneyTransfer.GetSatnaPlusDetailsResponseDto;

public final class PickDocumentsResultHandler implements ValueCallback {

    public final SatnaPlusPickDocumentsPhotoFragment fragment;
    public final int selector;

    public PickDocumentsResultHandler(final SatnaPlusPickDocumentsPhotoFragment fragment, final int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object p0) {
        // Selectors 3, 4 and 5 share the PositiveDocumentModel type, so a wrong selector among
        // them passes the cast but runs a different handler. Selector 6 and any value outside 0 to
        // 5 reach onPermissionResult.
        switch (selector) {
            case 0:
                return SatnaPlusPickDocumentsPhotoFragment.onPhotoPicked(fragment, (Pair) p0);
            case 1:
                return SatnaPlusPickDocumentsPhotoFragment.handleDetailsLoaded(fragment, (GetSatnaPlusDetailsResponseDto) p0);
            case 2:
                return SatnaPlusPickDocumentsPhotoFragment.onPhotoCropResult(fragment, (Pair) p0);
            case 3:
                return SatnaPlusPickDocumentsPhotoFragment.onDocumentSelected(fragment, (PositiveDocumentModel) p0);
            case 4:
                return SatnaPlusPickDocumentsPhotoFragment.onDocumentDeselected(fragment, (PositiveDocumentModel) p0);
            case 5:
                return SatnaPlusPickDocumentsPhotoFragment.onDocumentError(fragment, (PositiveDocumentModel) p0);
            default:
                return SatnaPlusPickDocumentsPhotoFragment.onPermissionResult(fragment, (Boolean) p0);
        }
    }
}
