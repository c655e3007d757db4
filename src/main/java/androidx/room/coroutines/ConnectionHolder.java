package androidx.room.coroutines;

import sqlite.FormState;

/**
 * Gives access to the FormState connection that the other helpers operate on.
 */
public interface ConnectionHolder {
    FormState getConnection();
}
