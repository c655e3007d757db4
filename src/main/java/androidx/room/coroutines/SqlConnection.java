/*
 * A closeable connection with an unchecked close that runs a suspending two-argument function in a
 * transaction.
 */
package androidx.room.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface SqlConnection extends AutoCloseable {
    @Override
    void close();

    <R> Object executeInTransaction(boolean flag, Function2 function2, Continuation<? super R> continuation);
}
