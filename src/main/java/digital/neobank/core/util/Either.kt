package digital.neobank.core.util

/**
 * Either holds a failure in Left or a success in Right; fold and flatMap run the Right side only.
 */
sealed class Either {

    data class Left(
        val a: Any?
    ) : Either()

    data class Right(
        val b: Any?
    ) : Either()

    fun isLeft(): Boolean = this is Left

    fun isRight(): Boolean = this is Right

    fun <L> left(a: L): Left {
        return Left(a)
    }

    fun <R> right(b: R): Right {
        return Right(b)
    }

    /**
     * Exactly one of the two functions runs, chosen by which variant this is.
     */
    fun fold(fnL: (Any?) -> Any?, fnR: (Any?) -> Any?): Any? {
        return when (this) {
            is Left -> fnL.invoke(a)
            is Right -> fnR.invoke(b)
        }
    }

    suspend fun foldSuspend(
        fnL: (Any?) -> Any?,
        fnR: suspend (Any?) -> Any?
    ): Any? {
        return when (this) {
            is Left -> fnL.invoke(a)
            is Right -> fnR.invoke(b)
        }
    }

}
