package digital.neobank.features.register

import androidx.room.A_2
import androidx.room.g_2
import androidx.room.util.b_2
import androidx.room.util.k_2
import digital.neobank.core.util.ComingNotificationDto
import i0.e_2
import kotlin.reflect.KClass

/**
 * Room DAO for ComingNotificationDto rows: one full-row update keyed by id and one single-row
 * lookup by id.
 */
class ComingNotificationDao_Impl(
  __db: A_2
) : ComingNotificationDao {
  private val __db: A_2

  private val __updateAdapterOfComingNotificationDto: g_2<ComingNotificationDto>
  init {
    this.__db = __db
    this.__updateAdapterOfComingNotificationDto = object : g_2<ComingNotificationDto>() {
      // The id is bound twice, once as the new value and once in the WHERE clause, so positions 1
      // and 9 must stay in step with this column list.
      public override fun b(): String =
          "UPDATE OR REPLACE `ComingNotificationDto` SET `id` = ?,`data` = ?,`title` = ?,`description` = ?,`dateTime` = ?,`isRead` = ?,`userNationalCode` = ?,`imageUrl` = ? WHERE `id` = ?"

      public override fun a(statement: e_2, entity: ComingNotificationDto) {
        statement.F0(1, entity.id)
        statement.F0(2, entity.data)
        statement.F0(3, entity.title)
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          // Nullable columns are bound as SQL NULL instead of being skipped, so the update
          // overwrites them with NULL.
          statement.J(4)
        } else {
          statement.F0(4, _tmpDescription)
        }
        val _tmpDateTime: String? = entity.dateTime
        if (_tmpDateTime == null) {
          statement.J(5)
        } else {
          statement.F0(5, _tmpDateTime)
        }
        val _tmp: Int?
        val _tmpIsRead: Boolean? = entity.isRead
        // isRead is stored as an integer: true gives 1, false gives 0, null stays NULL.
        _tmp = _tmpIsRead?.let { if (it) 1 else 0 }
        if (_tmp == null) {
          statement.J(6)
        } else {
          statement.E(6, _tmp.toLong())
        }
        val _tmpUserNationalCode: String? = entity.userNationalCode
        if (_tmpUserNationalCode == null) {
          statement.J(7)
        } else {
          statement.F0(7, _tmpUserNationalCode)
        }
        statement.F0(8, entity.imageUrl)
        statement.F0(9, entity.id)
      }
    }
  }

  /**
   * A save only updates an existing row with the same id. When no row matches, nothing is written
   * and no error is raised.
   */
  public override fun saveComingNotification(dto: ComingNotificationDto): Unit = b_2.h(__db, false, true) { _connection ->
    __updateAdapterOfComingNotificationDto.c(_connection, dto)
  }

  public override fun getComingNotification(id: String): ComingNotificationDto {
    val _sql: String = "SELECT * FROM  ComingNotificationDto WHERE  `id`  =?"
    // Opened as a read-only connection, and the statement is closed in finally even when the row
    // is missing.
    return b_2.h(__db, true, false) { _connection ->
      val _stmt: e_2 = _connection.l3(_sql)
      try {
        _stmt.F0(1, id)
        val _cursorIndexOfId: Int = k_2.d(_stmt, "id")
        val _cursorIndexOfData: Int = k_2.d(_stmt, "data")
        val _cursorIndexOfTitle: Int = k_2.d(_stmt, "title")
        val _cursorIndexOfDescription: Int = k_2.d(_stmt, "description")
        val _cursorIndexOfDateTime: Int = k_2.d(_stmt, "dateTime")
        val _cursorIndexOfIsRead: Int = k_2.d(_stmt, "isRead")
        val _cursorIndexOfUserNationalCode: Int = k_2.d(_stmt, "userNationalCode")
        val _cursorIndexOfImageUrl: Int = k_2.d(_stmt, "imageUrl")
        val _result: ComingNotificationDto
        // Only the first row is read. With no match it throws instead of returning null.
        if (_stmt.g3()) {
          val _tmpId: String
          _tmpId = _stmt.F2(_cursorIndexOfId)
          val _tmpData: String
          _tmpData = _stmt.F2(_cursorIndexOfData)
          val _tmpTitle: String
          _tmpTitle = _stmt.F2(_cursorIndexOfTitle)
          val _tmpDescription: String?
          if (_stmt.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.F2(_cursorIndexOfDescription)
          }
          val _tmpDateTime: String?
          if (_stmt.isNull(_cursorIndexOfDateTime)) {
            _tmpDateTime = null
          } else {
            _tmpDateTime = _stmt.F2(_cursorIndexOfDateTime)
          }
          val _tmpIsRead: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_cursorIndexOfIsRead)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_cursorIndexOfIsRead).toInt()
          }
          // Any nonzero stored value reads back as true, so 2 becomes true.
          _tmpIsRead = _tmp?.let { it != 0 }
          val _tmpUserNationalCode: String?
          if (_stmt.isNull(_cursorIndexOfUserNationalCode)) {
            _tmpUserNationalCode = null
          } else {
            _tmpUserNationalCode = _stmt.F2(_cursorIndexOfUserNationalCode)
          }
          val _tmpImageUrl: String
          _tmpImageUrl = _stmt.F2(_cursorIndexOfImageUrl)
          _result = ComingNotificationDto(_tmpId,_tmpData,_tmpTitle,_tmpDescription,_tmpDateTime,_tmpIsRead,_tmpUserNationalCode,_tmpImageUrl)
        } else {
          throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <digital.neobank.core.util.ComingNotificationDto>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
