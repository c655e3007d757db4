/*
 * Counts the unread notifications in each emitted list and writes that count into the view model.
 */
package digital.neobank.features.profile

import digital.neobank.core.util.MainNotificationModel
import kotlinx.coroutines.flow.FlowCollector

class UnreadCountCollector(
    private val viewModel: ProfileViewModel
) : FlowCollector<List<MainNotificationModel>> {

    override suspend fun emit(value: List<MainNotificationModel>) {
        countUnread(value)
    }

    private suspend fun countUnread(list: List<MainNotificationModel>) {
        // Compares with false, so entries whose isRead is null are not counted: [false, null,
        // true] gives 1.
        val unreadCount = list.count { it.isRead == false }
        viewModel.unreadCount.value = unreadCount
    }
}
