/*
 * Dispatches a single result object to one of sixteen static callbacks on PointsViewModel's
 * loading tasks, using the index fixed at construction to pick the callback. Even indexes 0 to 14
 * route a Failure to a task's failure handler. Odd indexes route the loaded payload to the same
 * task's success handler, so each task's two outcomes sit on consecutive numbers. Whatever the
 * chosen callback returns is passed straight back to the caller.
 */
package digital.neobank.features.points;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.PointDto;

import java.util.List;

public final class PointsCallbackRouter implements Z3.l_2 {
    /**
     * Fixed once in the constructor, so an instance routes every call to the same handler for its
     * whole life.
     */
    public final int index;
    /**
     * Passed as the first argument to every callback, ahead of the payload.
     */
    public final PointsViewModel viewModel;

    public PointsCallbackRouter(PointsViewModel pointsViewModel, int i) {
        this.index = i;
        this.viewModel = pointsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any index below 0 or above 14 falls to the default branch, so it reaches the point
        // summary success handler, which expects a PointDto.
        switch (this.index) {
            case 0:
                // Each cast relies on the caller pairing the index with the right payload: a
                // non-null obj of another type makes the cast throw ClassCastException before any
                // handler runs.
                return PointsViewModel.LoadUserHistoriesTask.onUserHistoriesFailed(this.viewModel, (Failure) obj);
            case 1:
                return PointsViewModel.LoadUserHistoriesTask.onUserHistoriesLoaded(this.viewModel, (List) obj);
            case 2:
                return PointsViewModel.LoadAvailableProductsTask.onAvailableProductsFailed(this.viewModel, (Failure) obj);
            case 3:
                return PointsViewModel.LoadAvailableProductsTask.onAvailableProductsLoaded(this.viewModel, (AvailableProductsResponseDto) obj);
            case 4:
                return PointsViewModel.LoadPointsListTask.onPointsListFailed(this.viewModel, (Failure) obj);
            case 5:
                return PointsViewModel.LoadPointsListTask.onPointsListLoaded(this.viewModel, (List) obj);
            case 6:
                return PointsViewModel.LoadPointGainDetailsTask.onPointGainDetailsFailed(this.viewModel, (Failure) obj);
            case 7:
                return PointsViewModel.LoadPointGainDetailsTask.onPointGainDetailsLoaded(this.viewModel, (GetPointGainDetailsResponse) obj);
            case 8:
                return PointsViewModel.LoadPointUseDetailsTask.onPointUseDetailsFailed(this.viewModel, (Failure) obj);
            case 9:
                return PointsViewModel.LoadPointUseDetailsTask.onPointUseDetailsLoaded(this.viewModel, (GetPointUseDetailsResponse) obj);
            case 10:
                return PointsViewModel.LoadHistoryListTask.onHistoryListFailed(this.viewModel, (Failure) obj);
            case 11:
                return PointsViewModel.LoadHistoryListTask.onHistoryListLoaded(this.viewModel, (List) obj);
            case 12:
                return PointsViewModel.LoadUserPointTask.onUserPointFailed(this.viewModel, (Failure) obj);
            case 13:
                return PointsViewModel.LoadUserPointTask.onUserPointLoaded(this.viewModel, (UserPointResponse) obj);
            case 14:
                return PointsViewModel.LoadPointSummaryTask.onPointSummaryFailed(this.viewModel, (Failure) obj);
            default:
                // Index 15 lands here, and so does every unmatched index.
                return PointsViewModel.LoadPointSummaryTask.onPointSummaryLoaded(this.viewModel, (PointDto) obj);
        }
    }
}
