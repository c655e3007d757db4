package digital.neobank.features.home

import digital.neobank.core.util.MainNotificationModel
import kotlinx.coroutines.flow.FlowCollector

class UnreadCountCollector(private val homeViewModel: HomeViewModel) : FlowCollector<List<MainNotificationModel>> {
    /**
     * Each emitted list replaces the unread count outright; an empty list sets it to zero.
     */
    override suspend fun emit(value: List<MainNotificationModel>) {
        collectUnreadCount(value)
    }

    /**
     * Notifications whose isRead is null are not counted, only those explicitly false.
     */
    private suspend fun collectUnreadCount(list: List<MainNotificationModel>) {
        // Only notifications explicitly marked as not read are counted
        homeViewModel.unreadCount.value = list.count { mainNotificationModel ->
            mainNotificationModel.isRead == false
        }
    }
}
