/*
 * Holds either a Left or a Right value. fold and foldSuspend run the function that matches the
 * subclass and return its result as Any?, so callers must cast it.
 */
package digital.neobank.core.util

sealed class Either<out L, out R> {

    data class Left<out L>(
        val a: L
    ) : Either<L, Nothing>()

    data class Right<out R>(
        val b: R
    ) : Either<Nothing, R>()

    fun isLeft(): Boolean = this is Left

    fun isRight(): Boolean = this is Right

    /**
     * left and right ignore the receiver and only wrap a value, which lets this::right be used as
     * a function reference.
     */
    fun <A> left(a: A): Left<A> {
        return Left(a)
    }

    fun <B> right(b: B): Right<B> {
        return Right(b)
    }

    fun fold(fnL: (L) -> Any?, fnR: (R) -> Any?): Any? {
        return when (this) {
            is Left -> fnL.invoke(a)
            is Right -> fnR.invoke(b)
        }
    }

    suspend fun foldSuspend(
        fnL: (L) -> Any?,
        fnR: suspend (R) -> Any?
    ): Any? {
        return when (this) {
            is Left -> fnL.invoke(a)
            is Right -> fnR.invoke(b)
        }
    }

}
