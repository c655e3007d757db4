/*
 * Implements Room data access for the BankDto table, behind AdvanceMoneyRepository. Reads are
 * exposed as LiveData, which reruns the select whenever Room reports that the BankDto table
 * changed. Writes go through BankDtoInsertAdapter inside a suspending transaction. The column
 * names read here must match those written by the insert adapter's query.
 */
package digital.neobank.features.advanceMoney

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import digital.neobank.core.util.BankDto
import kotlin.reflect.KClass

class BankDao_Impl(__db: RoomDatabase) : AdvanceMoneyRepository {
    private val database: RoomDatabase = __db
    private val insertionAdapter = BankDtoInsertAdapter()

    /**
     * The lambda runs again on each invalidation of BankDto, and false means the query is not
     * wrapped in a transaction. An empty table yields an empty list rather than null.
     */
    override fun observeResult(): LiveData<List<BankDto>?> {
        val sql = "select * from BankDto"
        return database.invalidationTracker
            .createLiveData(arrayOf("BankDto"), false) { db ->
                val stmt = db.prepare(sql)
                try {
                    // Columns are looked up by name, so a missing column throws instead of
                    // silently reading the wrong index.
                    val columnCollection1 = getColumnIndexOrThrow(stmt, "id")
                    val columnCollection2 = getColumnIndexOrThrow(stmt, "name")
                    val columnCollection3 = getColumnIndexOrThrow(stmt, "logo")
                    val columnCollection4 = getColumnIndexOrThrow(stmt, "startColor")
                    val columnCollection5 = getColumnIndexOrThrow(stmt, "endColor")
                    val columnCollection6 = getColumnIndexOrThrow(stmt, "cardPrefixes")
                    val columnCollection7 = getColumnIndexOrThrow(stmt, "bankAccountWildCard")
                    val columnCollection8 = getColumnIndexOrThrow(stmt, "shebaCodePrefix")
                    val columnCollection9 = getColumnIndexOrThrow(stmt, "accountPrefix")
                    val item = ArrayList<BankDto>()
                    // step() advances one row at a time and returns false after the last one, so
                    // each query run builds a fresh list.
                    while (stmt.step()) {
                        // Only name and logo are checked for NULL. The other text columns are read
                        // directly as non-null, which matches the non-null binds in
                        // BankDtoInsertAdapter.
                        item.add(
                            BankDto(
                                stmt.getLong(columnCollection1),
                                if (stmt.isNull(columnCollection2)) null else stmt.getText(columnCollection2),
                                if (stmt.isNull(columnCollection3)) null else stmt.getText(columnCollection3),
                                stmt.getText(columnCollection4),
                                stmt.getText(columnCollection5),
                                stmt.getText(columnCollection6),
                                stmt.getText(columnCollection7),
                                stmt.getText(columnCollection8),
                                stmt.getText(columnCollection9)
                            )
                        )
                    }
                    item
                } finally {
                    // The statement is closed in finally so it is released even if a column lookup
                    // throws.
                    stmt.close()
                }
            }
    }

    override suspend fun saveBankList(banks: List<BankDto>) {
        // The flags mark this as a write, not a read-only run, inside a transaction, so the whole
        // list is stored as one unit. Rows with an existing id are replaced.
        performSuspending(database, false, true) { db ->
            insertionAdapter.insert(db, banks)
        }
    }

    companion object {
        /**
         * Returns an empty list, so this DAO declares no type converters.
         */
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
