/*
 * Stores and reads ComingNotificationDto records in a Room database through SQLite connections.
 * insert runs a blocking write transaction that hands the connection to insertInTransaction, and
 * that method binds all eight columns of an INSERT OR REPLACE statement through the DAO's
 * InsertAdapter. getById runs a suspending read-only call into findById and queryById, which
 * select by id and map the first row back into a DTO. The nullable description, dateTime, isRead
 * and userNationalCode values become SQL NULL on write and null on read, and isRead is stored as 1
 * or 0. A missing row raises an error instead of returning null.
 */
package digital.neobank.features.firebaseNotification

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import digital.neobank.core.util.ComingNotificationDto
import kotlin.reflect.KClass

class ComingNotificationDaoImpl(
    private val database: RoomDatabase,
) : ComingNotificationRepository {

    /**
     * Runs read-only and outside a transaction, and returns whatever queryById builds, so the
     * IllegalStateException thrown when no row matches reaches the caller.
     */
    override suspend fun getById(id: String): ComingNotificationDto =
        performSuspending(
            db = database,
            isReadOnly = true,
            inTransaction = false,
            block = { findById(id, it) },
        )

    /**
     * Blocks the calling thread until the write finishes. Inside the block, this is the DAO
     * itself, passed on so the companion function can reach the private insertionAdapter.
     */
    override fun insert(instance: ComingNotificationDto) {
        performBlocking(
            db = database,
            isReadOnly = false,
            inTransaction = true,
            block = { insertInTransaction(this, instance, it) },
        )
    }

    /**
     * Each DAO instance holds one adapter, reached from the companion only through the _this
     * parameter.
     */
    private val insertionAdapter = InsertAdapter()

    private class InsertAdapter : EntityInsertAdapter<ComingNotificationDto>() {
        // On a constraint conflict SQLite replaces the existing row instead of failing the insert.
        // The placeholder order fixes the bind indices used in bind.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `ComingNotificationDto` (`id`,`data`,`title`,`description`,`dateTime`,`isRead`,`userNationalCode`,`imageUrl`) VALUES (?,?,?,?,?,?,?,?)"

        override fun bind(
            statement: SQLiteStatement,
            entity: ComingNotificationDto,
        ) {
            // Bind indices are 1-based and follow the column order in createQuery. id, data, title
            // and imageUrl are always bound as text.
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.data)
            statement.bindText(3, entity.title)
            val _tmpDescription: String? = entity.description
            when {
                _tmpDescription == null -> statement.bindNull(4)

                else -> statement.bindText(4, _tmpDescription)
            }
            val _tmpDateTime: String? = entity.dateTime
            when {
                _tmpDateTime == null -> statement.bindNull(5)

                else -> statement.bindText(5, _tmpDateTime)
            }
            val _tmpIsRead: Boolean? = entity.isRead
            // The Boolean is mapped to an integer: true gives 1 and false gives 0. A null isRead
            // stays null and is bound as SQL NULL, so three states survive the round trip.
            val _tmp: Int? = _tmpIsRead?.let { if (it) 1 else 0 }
            when {
                _tmp == null -> statement.bindNull(6)

                else -> statement.bindLong(6, _tmp.toLong())
            }
            val _tmpUserNationalCode: String? = entity.userNationalCode
            when {
                _tmpUserNationalCode == null -> statement.bindNull(7)

                else -> statement.bindText(7, _tmpUserNationalCode)
            }
            statement.bindText(8, entity.imageUrl)
        }
    }

    companion object {
        /**
         * Supplies no migration spec classes.
         */
        fun getMigrations(): List<KClass<*>> =
            emptyList()

        fun insertInTransaction(
            _this: ComingNotificationDaoImpl,
            instance: ComingNotificationDto,
            connection: SQLiteConnection,
        ): Unit = _this.insertionAdapter.insert(connection, instance)

        fun findById(
            id: String,
            connection: SQLiteConnection,
        ): ComingNotificationDto {
            // SELECT * is used, so queryById looks each column up by name instead of assuming
            // positions.
            val _sql: String = "SELECT * FROM  ComingNotificationDto WHERE  `id`  =?"
            return queryById(_sql, id, connection)
        }

        private fun queryById(
            _sql: String,
            id: String,
            connection: SQLiteConnection,
        ): ComingNotificationDto {
            // The finally block closes the statement whether a row is mapped, the result is empty
            // or a lookup throws.
            val _stmt: SQLiteStatement = connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, id)
                // Each lookup throws if the column is absent from the result, so a schema mismatch
                // fails before any row is read.
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfData: Int = getColumnIndexOrThrow(_stmt, "data")
                val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _cursorIndexOfDateTime: Int = getColumnIndexOrThrow(_stmt, "dateTime")
                val _cursorIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "isRead")
                val _cursorIndexOfUserNationalCode: Int = getColumnIndexOrThrow(_stmt, "userNationalCode")
                val _cursorIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
                val _result: ComingNotificationDto
                // Only the first row is read, and step() returning false means no row has this id.
                if (_stmt.step()) {
                    val _tmpId: String
                    _tmpId = _stmt.getText(_cursorIndexOfId)
                    val _tmpData: String
                    _tmpData = _stmt.getText(_cursorIndexOfData)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_cursorIndexOfTitle)
                    val _tmpDescription: String?
                    if (_stmt.isNull(_cursorIndexOfDescription)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = _stmt.getText(_cursorIndexOfDescription)
                    }
                    val _tmpDateTime: String?
                    if (_stmt.isNull(_cursorIndexOfDateTime)) {
                        _tmpDateTime = null
                    } else {
                        _tmpDateTime = _stmt.getText(_cursorIndexOfDateTime)
                    }
                    val _tmp: Int?
                    if (_stmt.isNull(_cursorIndexOfIsRead)) {
                        _tmp = null
                    } else {
                        // The stored integer is read as a Long and narrowed to Int. Any nonzero
                        // value maps to true, 0 maps to false and NULL maps to null, so a stored 1
                        // becomes isRead = true.
                        _tmp = _stmt.getLong(_cursorIndexOfIsRead).toInt()
                    }
                    val _tmpIsRead: Boolean?
                    _tmpIsRead = _tmp?.let { it != 0 }
                    val _tmpUserNationalCode: String?
                    if (_stmt.isNull(_cursorIndexOfUserNationalCode)) {
                        _tmpUserNationalCode = null
                    } else {
                        _tmpUserNationalCode = _stmt.getText(_cursorIndexOfUserNationalCode)
                    }
                    val _tmpImageUrl: String
                    _tmpImageUrl = _stmt.getText(_cursorIndexOfImageUrl)
                    _result =
                        ComingNotificationDto(
                            id = _tmpId,
                            data = _tmpData,
                            title = _tmpTitle,
                            description = _tmpDescription,
                            dateTime = _tmpDateTime,
                            isRead = _tmpIsRead,
                            userNationalCode = _tmpUserNationalCode,
                            imageUrl = _tmpImageUrl,
                        )
                } else {
                    // Throws IllegalStateException, so a successful getById never returns null.
                    error(
                        "The query result was empty, but expected a single row to return a NON-NULL object of type <digital.neobank.core.util.ComingNotificationDto>.",
                    )
                }
                return _result
            } finally {
                _stmt.close()
            }
        }
    }
}
