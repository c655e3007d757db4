/*
 * Serves three CreditLevelFragment LiveData handlers from one Observer class, chosen by the case
 * id captured with the fragment. onChanged casts each value to its handler's type: PointDto,
 * AvailableProductsResponseDto or Boolean.
 */
package digital.neobank.features.points;

import androidx.lifecycle.Observer;

import digital.neobank.core.util.PointDto;

public final class CreditLevelObserver implements Observer {
    public final int caseId;
    public final CreditLevelFragment fragment;

    public CreditLevelObserver(CreditLevelFragment creditLevelFragment, int i) {
        this.caseId = i;
        this.fragment = creditLevelFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.caseId) {
            case 0:
                CreditLevelFragment.handlePointsLoaded$lambda8(this.fragment, (PointDto) obj);
                break;
            case 1:
                CreditLevelFragment.onProductsLoaded$lambda4(this.fragment, (AvailableProductsResponseDto) obj);
                break;
            // Every id besides 0 and 1 lands here, and a non-Boolean value makes this cast throw.
            default:
                CreditLevelFragment.onReload$lambda5(this.fragment, (Boolean) obj);
                break;
        }
    }
}
