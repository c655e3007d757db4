/*
 * Reads and updates ComingNotificationDto rows in a Room database behind the
 * ComingNotificationRepository interface. The init block stores the database and builds one update
 * adapter. saveComingNotification hands an entity to that adapter inside a blocking write
 * transaction. getComingNotification runs a SELECT on a blocking read-only connection and maps the
 * first matching row into a DTO. Nullable columns are written and read as SQL NULL, and isRead is
 * stored as an integer flag.
 */
package digital.neobank.features.register

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import digital.neobank.core.util.ComingNotificationDto
import kotlin.reflect.KClass

class ComingNotificationDao_Impl(
  __db: RoomDatabase
) : ComingNotificationRepository {
  private val __db: RoomDatabase

  private val __updateAdapterOfComingNotificationDto: EntityDeleteOrUpdateAdapter<ComingNotificationDto>
  init {
    this.__db = __db
    // handle binds the entity into createQuery's statement and runs it. UPDATE changes a row only
    // when a row with that id already exists, and OR REPLACE resolves a constraint conflict by
    // replacing the conflicting row.
    this.__updateAdapterOfComingNotificationDto = object : EntityDeleteOrUpdateAdapter<ComingNotificationDto>() {
      protected override fun createQuery(): String =
          "UPDATE OR REPLACE `ComingNotificationDto` SET `id` = ?,`data` = ?,`title` = ?,`description` = ?,`dateTime` = ?,`isRead` = ?,`userNationalCode` = ?,`imageUrl` = ? WHERE `id` = ?"

      // Positions match the placeholders: 1 to 8 fill the SET columns in order and 9 fills the
      // WHERE clause, so id is bound twice.
      protected override fun bind(statement: SQLiteStatement, entity: ComingNotificationDto) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.data)
        statement.bindText(3, entity.title)
        // Nullable fields need an explicit bindNull, because bindText only accepts a non-null
        // String.
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpDescription)
        }
        val _tmpDateTime: String? = entity.dateTime
        if (_tmpDateTime == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpDateTime)
        }
        val _tmp: Int?
        val _tmpIsRead: Boolean? = entity.isRead
        // isRead becomes an integer: true binds 1, false binds 0 and null binds NULL.
        _tmp = _tmpIsRead?.let { if (it) 1 else 0 }
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmp.toLong())
        }
        val _tmpUserNationalCode: String? = entity.userNationalCode
        if (_tmpUserNationalCode == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpUserNationalCode)
        }
        statement.bindText(8, entity.imageUrl)
        statement.bindText(9, entity.id)
      }
    }
  }

  public override fun saveComingNotification(dto: ComingNotificationDto): Unit = performBlocking(__db, false, true) { _connection ->
    __updateAdapterOfComingNotificationDto.handle(_connection, dto)
  }

  public override fun getComingNotification(id: String): ComingNotificationDto {
    val _sql: String = "SELECT * FROM  ComingNotificationDto WHERE  `id`  =?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, id)
        // Columns are found by name, so the table's column order does not matter, and a missing
        // column throws before any row is read.
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _cursorIndexOfData: Int = getColumnIndexOrThrow(_stmt, "data")
        val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _cursorIndexOfDateTime: Int = getColumnIndexOrThrow(_stmt, "dateTime")
        val _cursorIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "isRead")
        val _cursorIndexOfUserNationalCode: Int = getColumnIndexOrThrow(_stmt, "userNationalCode")
        val _cursorIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _result: ComingNotificationDto
        // Only the first matching row is read, and step() returns false when nothing matches.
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
          val _tmpIsRead: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_cursorIndexOfIsRead)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_cursorIndexOfIsRead).toInt()
          }
          // Any non-zero stored value reads as true (1 or 2 gives true, 0 gives false), and NULL
          // stays null.
          _tmpIsRead = _tmp?.let { it != 0 }
          val _tmpUserNationalCode: String?
          if (_stmt.isNull(_cursorIndexOfUserNationalCode)) {
            _tmpUserNationalCode = null
          } else {
            _tmpUserNationalCode = _stmt.getText(_cursorIndexOfUserNationalCode)
          }
          val _tmpImageUrl: String
          _tmpImageUrl = _stmt.getText(_cursorIndexOfImageUrl)
          _result = ComingNotificationDto(_tmpId,_tmpData,_tmpTitle,_tmpDescription,_tmpDateTime,_tmpIsRead,_tmpUserNationalCode,_tmpImageUrl)
        } else {
          // No match is an error because the return type is non-null.
          throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <digital.neobank.core.util.ComingNotificationDto>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No type converters are needed, since every column maps directly to text or an integer.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
