/*
 * Runs the setup of a coroutine continuation and sends any failure raised during it to the
 * completion. Each public method builds a continuation with the kotlin.coroutines.intrinsics
 * helpers and passes it to j_2.d with a result wrapping z_2.a. On any throwable, each hands over
 * to resumeWithFailure, which resumes the completion and then rethrows without a checked-exception
 * declaration.
 */
package coroutines;

import R3.k_2;
import R3.l_2;
import R3.z_2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.DispatchException;
import kotlinx.coroutines.internal.j_2;

public abstract class CoroutineStarter {
    // Resumes the completion with the failure (unwrapping a dispatch failure) and rethrows it.
    private static final void resumeWithFailure(Continuation<?> completion, Throwable e) {
        try {
            if (e instanceof DispatchException) {
                e = ((DispatchException) e).getCause();
            }
            k_2.a_2 companion = k_2.b;
            // The completion receives the cause rather than the DispatchException wrapper, and the
            // same throwable is then thrown to the caller as well.
            completion.resumeWith(k_2.b(l_2.a(e)));
            throw e;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static final void runSafely(Continuation<?> completion, Z3.a_2 block) {
        try {
            block.invoke();
        } catch (Throwable e) {
            resumeWithFailure(completion, e);
        }
    }

    public static final <T> void startCancellable(Z3.l_2 block, Continuation<? super T> completion) {
        try {
            Continuation continuation = kotlin.coroutines.intrinsics.b_2.e(kotlin.coroutines.intrinsics.b_2.b(block, completion));
            k_2.a_2 companion = k_2.b;
            j_2.d(continuation, k_2.b(z_2.a));
        } catch (Throwable e) {
            resumeWithFailure(completion, e);
        }
    }

    public static final void resumeCancellable(Continuation<? super z_2> continuation, Continuation<?> completion) {
        try {
            Continuation intercepted = kotlin.coroutines.intrinsics.b_2.e(continuation);
            k_2.a_2 companion = k_2.b;
            j_2.d(intercepted, k_2.b(z_2.a));
        } catch (Throwable e) {
            resumeWithFailure(completion, e);
        }
    }

    public static final <R, T> void startCancellableWithReceiver(Function2 block, R receiver, Continuation<? super T> completion) {
        try {
            Continuation continuation = kotlin.coroutines.intrinsics.b_2.e(kotlin.coroutines.intrinsics.b_2.c(block, receiver, completion));
            k_2.a_2 companion = k_2.b;
            j_2.d(continuation, k_2.b(z_2.a));
        } catch (Throwable e) {
            resumeWithFailure(completion, e);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T a no-op, so checked throwables leave unwrapped. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
