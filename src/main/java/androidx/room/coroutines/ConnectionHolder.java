package androidx.room.coroutines;

import sqlite.SqliteConnection;

/**
 * Gives access to the SqliteConnection that the other helpers operate on.
 */
public interface ConnectionHolder {
    SqliteConnection getConnection();
}
