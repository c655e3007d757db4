/*
 * Base for a schema step from startVersion to endVersion, offering two migrate entry points. The
 * connection overload unwraps a SupportSQLiteConnection and hands its db to the database overload.
 * A subclass that overrides only the database overload therefore works for wrapped connections;
 * any other connection requires overriding the connection overload.
 */
package migration

import androidx.room.driver.SupportSQLiteConnection
import sqlite.SQLiteConnection
import sqlitedb.SupportSQLiteDatabase

abstract class Migration(@JvmField val startVersion: Int, @JvmField val endVersion: Int) {

    /**
     * Migration 接口方法，接收到的是 [SupportSQLiteDatabase] 对象；子类未重写时抛出 [NotImplementedError]。
     */
    open fun migrate(db: SupportSQLiteDatabase) {
        throw NotImplementedError("Migration functionality with a SupportSQLiteDatabase (without a provided SQLiteDriver)" +
                " requires overriding the migrate(SupportSQLiteDatabase) function.")
    }

    /**
     * Migration 接口方法，接收到的是 [SQLiteConnection] 对象；
     * 默认只处理包装了 [SupportSQLiteDatabase] 的连接，并转交给上面的方法。
     */
    open fun migrate(connection: SQLiteConnection) {
        // Other connection types throw instead of silently skipping the step.
        if (connection !is SupportSQLiteConnection) {
            throw NotImplementedError("Migration functionality with a provided SQLiteDriver requires overriding the" +
                    " migrate(SQLiteConnection) function.")
        }
        migrate(connection.db)
    }
}
