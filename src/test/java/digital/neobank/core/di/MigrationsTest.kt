/*
 * Builds each table as it stood before a migration in an in-memory SQLite database, stores one row
 * in it, runs the migration and reads the row back. The new NOT NULL column must read as an empty
 * string, and an existing column must keep its value.
 */
package digital.neobank.core.di

import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each migration adds a NOT NULL column and must keep the rows already stored, filled with ''. */
@RunWith(RobolectricTestRunner::class)
class MigrationsTest {
    /**
     * SQLiteDatabase.create(null) opens an in-memory database, and JUnit makes a new instance for
     * each test, so each test starts empty.
     */
    private val db = FrameworkSQLiteDatabase(SQLiteDatabase.create(null))

    /**
     * Reads the named column of the first row; each table here holds a single row.
     */
    private fun column(table: String, column: String): String =
        db.query("SELECT `$column` FROM `$table`").use { it.moveToFirst(); it.getString(0) }

    @Test
    fun from8To9StoredNotificationsGetAnEmptyImageUrl() {
        db.execSQL("CREATE TABLE `ComingNotificationDto` (`id` TEXT NOT NULL, `data` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `dateTime` TEXT, `isRead` INTEGER, `userNationalCode` TEXT, PRIMARY KEY(`id`))")
        db.execSQL("INSERT INTO `ComingNotificationDto` (`id`, `data`, `title`) VALUES (?, ?, ?)", arrayOf("n1", "{}", "hello"))

        Migration8To9().migrate(db)

        assertEquals("", column("ComingNotificationDto", "imageUrl"))
        assertEquals("hello", column("ComingNotificationDto", "title"))
    }

    @Test
    fun from10To11StoredBanksGetAnEmptyAccountPrefix() {
        db.execSQL("CREATE TABLE `BankDto` (`id` INTEGER NOT NULL, `name` TEXT, `logo` TEXT, `startColor` TEXT NOT NULL, `endColor` TEXT NOT NULL, `cardPrefixes` TEXT NOT NULL, `bankAccountWildCard` TEXT NOT NULL, `shebaCodePrefix` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // The logo is left null. cardPrefixes is read back after the migration to show that
        // existing values survive it.
        db.execSQL("INSERT INTO `BankDto` VALUES (?, ?, ?, ?, ?, ?, ?, ?)", arrayOf(7, "Bank", null, "#000", "#fff", "603799", "*", "IR01"))

        Migration10To11().migrate(db)

        assertEquals("", column("BankDto", "accountPrefix"))
        assertEquals("603799", column("BankDto", "cardPrefixes"))
    }
}
