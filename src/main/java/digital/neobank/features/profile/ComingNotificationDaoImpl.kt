/*
 * Stores and reads ComingNotificationDto rows through a Room database connection. Writes (delete
 * all, delete one by id, update) run through performSuspending as writable transactions, while the
 * single-row read runs read-only without a transaction. The nested adapter turns one DTO into a
 * bound UPDATE OR REPLACE keyed by id, which saveComingNotification runs. getNotificationsFlow
 * gives its query to the invalidation tracker, so its LiveData re-queries whenever the table
 * changes. Both readers map columns to DTO fields the same way and turn the stored isRead integer
 * back into a nullable Boolean.
 */
package digital.neobank.features.profile

import androidx.lifecycle.LiveData
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import digital.neobank.core.util.ComingNotificationDto
import kotlin.reflect.KClass

/**
 * Each operation borrows a connection from the given database per call, and the instance itself
 * keeps only the update adapter.
 */
class ComingNotificationDaoImpl(
    private val database: RoomDatabase,
) : ComingNotificationDataSource {

    /**
     * The adapter class declares no fields, so one instance serves every save.
     */
    private val __updateAdapterOfComingNotificationDto = ComingNotificationDtoUpdateAdapter()

    companion object {
        // Always returns an empty list of classes.
        fun getEmptyList(): List<KClass<*>> = emptyList()
    }

    private class ComingNotificationDtoUpdateAdapter : EntityDeleteOrUpdateAdapter<ComingNotificationDto>() {
        protected override fun createQuery(): String {
            // There are nine placeholders. Placeholders 1 to 8 set every column and 9 is the WHERE
            // id, so bind must fill id twice. OR REPLACE makes a unique-constraint clash from the
            // new values replace the clashing row instead of failing. If no row has this id,
            // nothing changes.
            return "UPDATE OR REPLACE `ComingNotificationDto` SET `id` = ?,`data` = ?,`title` = ?,`description` = ?,`dateTime` = ?,`isRead` = ?,`userNationalCode` = ?,`imageUrl` = ? WHERE `id` = ?"
        }
    
        /**
         * Placeholder numbers must match the column order in createQuery. Non-null fields are
         * bound directly, and nullable ones bind SQL NULL when absent.
         */
        protected override fun bind(statement: SQLiteStatement, entity: ComingNotificationDto) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.data)
            statement.bindText(3, entity.title)
            if (entity.description == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, entity.description!!)
            }
            if (entity.dateTime == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, entity.dateTime!!)
            }
            // isRead is stored as an integer: true binds 1, false binds 0 and null binds NULL.
            val tmpIsRead: Int? = entity.isRead?.let { if (it) 1 else 0 }
            if (tmpIsRead == null) {
                statement.bindNull(6)
            } else {
                statement.bindLong(6, tmpIsRead.toLong())
            }
            if (entity.userNationalCode == null) {
                statement.bindNull(7)
            } else {
                statement.bindText(7, entity.userNationalCode!!)
            }
            statement.bindText(8, entity.imageUrl)
            // The same id fills the WHERE clause, so the row is matched by the id it already has.
            statement.bindText(9, entity.id)
        }
    }

    /**
     * Deletes every row in one writable transaction. On an empty table the step changes nothing
     * and does not fail.
     */
    override suspend fun deleteAllNotifications(): Unit = performSuspending(database, false, true) { _connection ->
        val _stmtDeleteAll: SQLiteStatement = _connection.prepare("DELETE FROM  ComingNotificationDto")
        try {
            _stmtDeleteAll.step()
        } finally {
            // Closing in finally releases the prepared statement even when step throws.
            _stmtDeleteAll.close()
        }
    }

    /**
     * Removes the row with this id rather than changing its isRead value. An unknown id deletes
     * nothing and does not fail.
     */
    override suspend fun markNotificationSeen(id: String): Unit = performSuspending(database, false, true) { _connection ->
        val _stmtSeenNotification: SQLiteStatement = _connection.prepare("DELETE FROM  ComingNotificationDto WHERE  `id`  =?")
        try {
            var _argIndex: Int = 1
            _stmtSeenNotification.bindText(_argIndex, id)
            _stmtSeenNotification.step()
        } finally {
            _stmtSeenNotification.close()
        }
    }

    /**
     * Runs read-only without a transaction and expects exactly one row for the id.
     */
    override suspend fun getComingNotification(id: String): ComingNotificationDto = performSuspending(database, true, false) { _connection ->
        val _sql: String = "SELECT * FROM  ComingNotificationDto WHERE  `id`  =?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, id)
            // Indices are looked up by name, so the column order of SELECT * does not matter. A
            // missing column throws before any row is read.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfData: Int = getColumnIndexOrThrow(_stmt, "data")
            val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
            val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
            val _columnIndexOfDateTime: Int = getColumnIndexOrThrow(_stmt, "dateTime")
            val _columnIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "isRead")
            val _columnIndexOfUserNationalCode: Int = getColumnIndexOrThrow(_stmt, "userNationalCode")
            val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
            val _result: ComingNotificationDto
            // Only one step is taken, so any further matching rows would be ignored.
            if (_stmt.step()) {
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpData: String
                _tmpData = _stmt.getText(_columnIndexOfData)
                val _tmpTitle: String
                _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                val _tmpDescription: String?
                if (_stmt.isNull(_columnIndexOfDescription)) {
                    _tmpDescription = null
                } else {
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                }
                val _tmpDateTime: String?
                if (_stmt.isNull(_columnIndexOfDateTime)) {
                    _tmpDateTime = null
                } else {
                    _tmpDateTime = _stmt.getText(_columnIndexOfDateTime)
                }
                val _tmpIsRead: Boolean?
                val _tmp: Int?
                if (_stmt.isNull(_columnIndexOfIsRead)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getLong(_columnIndexOfIsRead).toInt()
                }
                // Any non-zero integer reads as true: 1 or 2 give true, 0 gives false, and NULL
                // stays null.
                _tmpIsRead = _tmp?.let { it != 0 }
                val _tmpUserNationalCode: String?
                if (_stmt.isNull(_columnIndexOfUserNationalCode)) {
                    _tmpUserNationalCode = null
                } else {
                    _tmpUserNationalCode = _stmt.getText(_columnIndexOfUserNationalCode)
                }
                val _tmpImageUrl: String
                _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                _result = ComingNotificationDto(_tmpId,_tmpData,_tmpTitle,_tmpDescription,_tmpDateTime,_tmpIsRead,_tmpUserNationalCode,_tmpImageUrl)
            } else {
                // A missing id throws IllegalStateException instead of returning null, so callers
                // must know the row exists.
                error("The query result was empty, but expected a single row to return a NON-NULL object of type <digital.neobank.core.util.ComingNotificationDto>.")
            }
            return@performSuspending _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Runs the adapter's UPDATE in a writable transaction. It changes only a row whose id already
     * exists and never adds a notification.
     */
    override suspend fun saveComingNotification(notification: ComingNotificationDto): Unit = performSuspending(database, false, true) { _connection ->
        __updateAdapterOfComingNotificationDto.handle(_connection, notification)
    }

    /**
     * The LiveData reruns this query whenever a write invalidates the ComingNotificationDto table,
     * and observers get the fresh full list.
     */
    override fun getNotificationsFlow(): LiveData<List<ComingNotificationDto>?> {
        val _tables: Array<String> = arrayOf("ComingNotificationDto")
        // false means the query is not wrapped in a transaction.
        return database.invalidationTracker.createLiveData(_tables, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM  ComingNotificationDto")
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfData: Int = getColumnIndexOrThrow(_stmt, "data")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfDateTime: Int = getColumnIndexOrThrow(_stmt, "dateTime")
                val _columnIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "isRead")
                val _columnIndexOfUserNationalCode: Int = getColumnIndexOrThrow(_stmt, "userNationalCode")
                val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
                // An empty table yields an empty list, not null.
                val _result: MutableList<ComingNotificationDto> = mutableListOf()
                while (_stmt.step()) {
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpData: String
                    _tmpData = _stmt.getText(_columnIndexOfData)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpDescription: String?
                    if (_stmt.isNull(_columnIndexOfDescription)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                    }
                    val _tmpDateTime: String?
                    if (_stmt.isNull(_columnIndexOfDateTime)) {
                        _tmpDateTime = null
                    } else {
                        _tmpDateTime = _stmt.getText(_columnIndexOfDateTime)
                    }
                    val _tmpIsRead: Boolean?
                    val _tmp: Int?
                    if (_stmt.isNull(_columnIndexOfIsRead)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(_columnIndexOfIsRead).toInt()
                    }
                    // Uses the same integer-to-Boolean rule as the single-row read, so 0 is false,
                    // non-zero is true and NULL stays null.
                    _tmpIsRead = _tmp?.let { it != 0 }
                    val _tmpUserNationalCode: String?
                    if (_stmt.isNull(_columnIndexOfUserNationalCode)) {
                        _tmpUserNationalCode = null
                    } else {
                        _tmpUserNationalCode = _stmt.getText(_columnIndexOfUserNationalCode)
                    }
                    val _tmpImageUrl: String
                    _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                    _result.add(ComingNotificationDto(_tmpId,_tmpData,_tmpTitle,_tmpDescription,_tmpDateTime,_tmpIsRead,_tmpUserNationalCode,_tmpImageUrl))
                }
                _result
            } finally {
                // Closing in finally releases the statement even if mapping a row throws.
                _stmt.close()
            }
        }
    }
}
