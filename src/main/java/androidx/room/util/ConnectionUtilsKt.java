/*
 * Gathers static helpers for running SQL, reading cursors, opening and closing connections,
 * reading a database file's version, and running blocking or suspending work against a
 * RoomDatabase, optionally in a transaction. Each method forwards its arguments unchanged and in
 * the same order to DatabaseConnectionKt or ConnectionSqlKt and returns that result, so behaviour
 * and failures come from those delegates. The suspending variants take a Continuation and return
 * Object, the usual shape of a Kotlin suspend function seen from Java, where a suspension marker
 * may come back instead of the final value.
 */
package androidx.room.util;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import db.SupportSQLiteDatabase;
import db.SupportSQLiteQuery;
import functions.UnaryFunction;
import sqlite.SqliteConnection;

import java.io.File;
import java.io.IOException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public abstract class ConnectionUtilsKt {
    public static final CancellationSignal createCancellationSignal() {
        return DatabaseConnectionKt.createCancellationSignal();
    }

    /**
     * Helpers that take a SqliteConnection argument, plus the write-transaction variant, route to
     * ConnectionSqlKt; the rest route to DatabaseConnectionKt.
     */
    public static final void executeConnectionSql(SqliteConnection connection, String str) {
        ConnectionSqlKt.runSql(connection, str);
    }

    public static final void executeStatementSql(SupportSQLiteDatabase supportSQLiteDatabase, String str) {
        DatabaseConnectionKt.executeStatementSql(supportSQLiteDatabase, str);
    }

    public static final void closeConnection(SqliteConnection connection) {
        ConnectionSqlKt.closeConnection(connection);
    }

    public static final void closeCursor(SupportSQLiteDatabase supportSQLiteDatabase) {
        DatabaseConnectionKt.closeCursor(supportSQLiteDatabase);
    }

    /**
     * Declares IOException, so callers must handle a file that cannot be read. The int comes back
     * from the delegate unchanged.
     */
    public static final int readDatabaseVersion(File file) throws IOException {
        return DatabaseConnectionKt.readDatabaseVersion(file);
    }

    public static final Cursor queryCursor(RoomDatabase roomDatabase, SupportSQLiteQuery supportSQLiteQuery, boolean flag) {
        return DatabaseConnectionKt.queryCursor(roomDatabase, supportSQLiteQuery, flag);
    }

    /**
     * Works like queryCursor but also forwards the CancellationSignal, such as one from
     * createCancellationSignal, to the delegate.
     */
    public static final Cursor queryCursorWithSignal(RoomDatabase roomDatabase, SupportSQLiteQuery supportSQLiteQuery, boolean flag, CancellationSignal cancellationSignal) {
        return DatabaseConnectionKt.queryCursorWithSignal(roomDatabase, supportSQLiteQuery, flag, cancellationSignal);
    }

    public static final SqliteConnection openConnection(SupportSQLiteDatabase supportSQLiteDatabase) {
        return DatabaseConnectionKt.openConnection(supportSQLiteDatabase);
    }

    public static final Object performTransactionSuspending(RoomDatabase roomDatabase, boolean flag, Continuation<? super CoroutineContext> continuation) {
        return DatabaseConnectionKt.performTransactionSuspending(roomDatabase, flag, continuation);
    }

    /**
     * Unlike the neighbouring transaction helpers, this one goes through
     * ConnectionSqlKt.runWriteTransaction and takes a two-argument function instead of a
     * UnaryFunction.
     */
    public static final <R> Object performWriteTransactionSuspending(RoomDatabase roomDatabase, boolean flag, boolean secondFlag, Function2 function, Continuation<? super R> continuation) {
        return ConnectionSqlKt.runWriteTransaction(roomDatabase, flag, secondFlag, function, continuation);
    }

    public static final <R> R performInTransaction(RoomDatabase roomDatabase, boolean flag, boolean secondFlag, UnaryFunction block) {
        return DatabaseConnectionKt.performInTransaction(roomDatabase, flag, secondFlag, block);
    }

    public static final <R> Object performReadSuspending(RoomDatabase roomDatabase, UnaryFunction block, Continuation<? super R> continuation) {
        return DatabaseConnectionKt.performReadSuspending(roomDatabase, block, continuation);
    }

    public static final <R> Object performInTransactionSuspending(RoomDatabase roomDatabase, boolean flag, boolean secondFlag, UnaryFunction block, Continuation<? super R> continuation) {
        return DatabaseConnectionKt.performInTransactionSuspending(roomDatabase, flag, secondFlag, block, continuation);
    }
}
