/*
 * Reads and writes BankDto rows in a Room database as the BankListStore implementation. Both read
 * paths run the same select-all query and map each row into a BankDto in the same way.
 * getBanksLiveData returns an observable list that Room recomputes whenever the BankDto table
 * changes, while getBanks runs once and blocks the caller. saveBanks writes a list through the
 * private insert adapter inside a suspending write transaction, and that write is what triggers
 * live readers to refresh.
 */
package digital.neobank.features.mobileBankServices

import androidx.lifecycle.LiveData
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import digital.neobank.core.util.BankDto
import kotlin.reflect.KClass

class BankDtoDaoImpl(
    private val db: RoomDatabase,
) : BankListStore {
    /**
     * Created once per DAO and reused for every save, so its query text and bind order must stay
     * aligned with the BankDto columns.
     */
    private val insertionAdapter: EntityInsertAdapter<BankDto> = BankDtoInsertAdapter()

    override fun getBanksLiveData(): LiveData<List<BankDto>> {
        val sql = "select * from BankDto"
        val tableNames = arrayOf<String>("BankDto")
        // The table array tells the invalidation tracker which table to watch, and false runs the
        // query outside a transaction. Each change to BankDto reruns this whole block and emits a
        // fresh list.
        return db.invalidationTracker.createLiveData(tableNames, false) { connection ->
            val statement = connection.prepare(sql)
            try {
                // Column positions are looked up by name once before stepping, so the code does
                // not depend on the order that select * returns. A renamed or missing column
                // throws here instead of reading the wrong data.
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val nameIndex = getColumnIndexOrThrow(statement, "name")
                val logoIndex = getColumnIndexOrThrow(statement, "logo")
                val startColorIndex = getColumnIndexOrThrow(statement, "startColor")
                val endColorIndex = getColumnIndexOrThrow(statement, "endColor")
                val cardPrefixesIndex = getColumnIndexOrThrow(statement, "cardPrefixes")
                val bankAccountWildCardIndex = getColumnIndexOrThrow(statement, "bankAccountWildCard")
                val shebaCodePrefixIndex = getColumnIndexOrThrow(statement, "shebaCodePrefix")
                val accountPrefixIndex = getColumnIndexOrThrow(statement, "accountPrefix")
                val result: MutableList<BankDto> = ArrayList()
                // Each step moves to the next row, so an empty table gives an empty list, never
                // null.
                while (statement.step()) {
                    val id = statement.getLong(idIndex)
                    // name and logo are the only columns checked for NULL and turned into Kotlin
                    // null. Every other column is read as required text.
                    val name: String? = if (statement.isNull(nameIndex)) null else statement.getText(nameIndex)
                    val logo: String? = if (statement.isNull(logoIndex)) null else statement.getText(logoIndex)
                    val startColor = statement.getText(startColorIndex)
                    val endColor = statement.getText(endColorIndex)
                    val cardPrefixes = statement.getText(cardPrefixesIndex)
                    val bankAccountWildCard = statement.getText(bankAccountWildCardIndex)
                    val shebaCodePrefix = statement.getText(shebaCodePrefixIndex)
                    val accountPrefix = statement.getText(accountPrefixIndex)
                    result.add(
                        BankDto(
                            id, name, logo, startColor, endColor, cardPrefixes,
                            bankAccountWildCard, shebaCodePrefix, accountPrefix
                        )
                    )
                }
                result
            } finally {
                // Closing in finally releases the prepared statement even when a column lookup or
                // a read throws.
                statement.close()
            }
        }
    }

    override fun getBanks(): List<BankDto> {
        val sql = "select * from BankDto"
        // The arguments ask for a read-only connection outside a transaction. The calling thread
        // waits until the whole list is built, and rows are mapped exactly as in getBanksLiveData.
        return performBlocking(db, true, false) { connection ->
            val statement = connection.prepare(sql)
            try {
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val nameIndex = getColumnIndexOrThrow(statement, "name")
                val logoIndex = getColumnIndexOrThrow(statement, "logo")
                val startColorIndex = getColumnIndexOrThrow(statement, "startColor")
                val endColorIndex = getColumnIndexOrThrow(statement, "endColor")
                val cardPrefixesIndex = getColumnIndexOrThrow(statement, "cardPrefixes")
                val bankAccountWildCardIndex = getColumnIndexOrThrow(statement, "bankAccountWildCard")
                val shebaCodePrefixIndex = getColumnIndexOrThrow(statement, "shebaCodePrefix")
                val accountPrefixIndex = getColumnIndexOrThrow(statement, "accountPrefix")
                val result: MutableList<BankDto> = ArrayList()
                while (statement.step()) {
                    val id = statement.getLong(idIndex)
                    val name: String? = if (statement.isNull(nameIndex)) null else statement.getText(nameIndex)
                    val logo: String? = if (statement.isNull(logoIndex)) null else statement.getText(logoIndex)
                    val startColor = statement.getText(startColorIndex)
                    val endColor = statement.getText(endColorIndex)
                    val cardPrefixes = statement.getText(cardPrefixesIndex)
                    val bankAccountWildCard = statement.getText(bankAccountWildCardIndex)
                    val shebaCodePrefix = statement.getText(shebaCodePrefixIndex)
                    val accountPrefix = statement.getText(accountPrefixIndex)
                    result.add(
                        BankDto(
                            id, name, logo, startColor, endColor, cardPrefixes,
                            bankAccountWildCard, shebaCodePrefix, accountPrefix
                        )
                    )
                }
                result
            } finally {
                statement.close()
            }
        }
    }

    override suspend fun saveBanks(entities: List<BankDto>) {
        // false and true ask for a writable connection inside a transaction, so a failure partway
        // through leaves none of the list written.
        performSuspending(db, false, true) { connection ->
            insertAll(connection, entities)
        }
    }

    private fun insertAll(connection: SQLiteConnection, entities: List<BankDto>) {
        insertionAdapter.insert(connection, entities)
    }

    /**
     * Binds BankDto fields to the insert placeholders by 1-based position, in the same order as
     * the column list in createQuery.
     */
    private class BankDtoInsertAdapter : EntityInsertAdapter<BankDto>() {
        /**
         * With OR REPLACE, an incoming row that conflicts with a stored one on a unique constraint
         * replaces it instead of aborting the save.
         */
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `BankDto` (`id`,`name`,`logo`,`startColor`,`endColor`,`cardPrefixes`,`bankAccountWildCard`,`shebaCodePrefix`,`accountPrefix`) VALUES (?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: BankDto) {
            statement.bindLong(1, entity.id)
            val name = entity.name
            // Nullable fields need an explicit bindNull. For example, a BankDto with a null name
            // and a set logo binds NULL at 2 and text at 3.
            if (name == null) {
                statement.bindNull(2)
            } else {
                statement.bindText(2, name)
            }
            val logo = entity.logo
            if (logo == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, logo)
            }
            statement.bindText(4, entity.startColor)
            statement.bindText(5, entity.endColor)
            statement.bindText(6, entity.cardPrefixes)
            statement.bindText(7, entity.bankAccountWildCard)
            statement.bindText(8, entity.shebaCodePrefix)
            statement.bindText(9, entity.accountPrefix)
        }
    }

    companion object {
        // No type converters are needed by this DAO.
        fun requiredConverters(): List<KClass<*>> = emptyList()
    }
}
