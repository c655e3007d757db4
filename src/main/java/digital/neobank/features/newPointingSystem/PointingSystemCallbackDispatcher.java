/*
 * Routes each outcome of the view model's six loaders to its failure or success handler on the
 * bound view model. The loaders cover categories, groups, details, history, user points and main
 * stats. Within each loader the even case number takes a Failure and the odd one the loaded
 * payload. Case 11 and any number past it land on the main stats success handler.
 */
package digital.neobank.features.newPointingSystem;

import digital.neobank.core.exception.Failure;

import java.util.List;

// Result callbacks of the view model's loaders; caseId selects the handler.
public final class PointingSystemCallbackDispatcher implements Z3.l_2 {
    public final int caseId;
    public final PointingSystemViewModel viewModel;

    /**
     * Target first and case second. Pairing a success case with a Failure value, or the reverse,
     * surfaces only as a ClassCastException when invoke runs.
     */
    public PointingSystemCallbackDispatcher(PointingSystemViewModel pointingSystemViewModel, int i) {
        this.caseId = i;
        this.viewModel = pointingSystemViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                return PointingSystemViewModel.LoadCategoryCoroutine.onFailure(this.viewModel, (Failure) obj);
            case 1:
                // The category result is cast to a raw List, so its element type is not checked
                // here.
                return PointingSystemViewModel.LoadCategoryCoroutine.onSuccess(this.viewModel, (List) obj);
            case 2:
                return PointingSystemViewModel.LoadGroupsCoroutine.onFailure(this.viewModel, (Failure) obj);
            case 3:
                return PointingSystemViewModel.LoadGroupsCoroutine.onSuccess(this.viewModel, (GroupResponse) obj);
            case 4:
                return PointingSystemViewModel.LoadDetailsCoroutine.onFailure(this.viewModel, (Failure) obj);
            case 5:
                return PointingSystemViewModel.LoadDetailsCoroutine.onSuccess(this.viewModel, (PointingSystemDetailsResponseDto) obj);
            case 6:
                return PointingSystemViewModel.LoadHistoryCoroutine.onFailure(this.viewModel, (Failure) obj);
            case 7:
                return PointingSystemViewModel.LoadHistoryCoroutine.onSuccess(this.viewModel, (HistoryItemResponse) obj);
            case 8:
                return PointingSystemViewModel.LoadUserPointsCoroutine.onFailure(this.viewModel, (Failure) obj);
            case 9:
                return PointingSystemViewModel.LoadUserPointsCoroutine.onSuccess(this.viewModel, (UserPointOverall) obj);
            case 10:
                return PointingSystemViewModel.LoadMainCoroutine.onFailure(this.viewModel, (Failure) obj);
            default:
                return PointingSystemViewModel.LoadMainCoroutine.onSuccess(this.viewModel, (PointingSystemMainResponseDto) obj);
        }
    }
}
