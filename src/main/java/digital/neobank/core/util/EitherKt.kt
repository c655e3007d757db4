package digital.neobank.core.util

/**
 * A Left passes through unchanged; fn must return an Either or the cast throws.
 */
fun <T, L, R> Either<L, R>.flatMap(fn: (Any?) -> Any?): Either<L, T> {
    return when (this) {
        is Either.Left -> Either.Left(a)
        is Either.Right -> fn(b) as Either<L, T>
    }
}

fun <T, L, R> Either<L, R>.map(fn: (Any?) -> Any?): Either<L, T> {
    // The result of fn is wrapped back into a Right, so a Left stays untouched.
    return flatMap<T, L, R>(fn.flip(this::right))
}

// Returns a function that applies this function first and then f.
fun <A, B, C> ((A) -> B).flip(f: (B) -> C): (A) -> C {
    return { f(this(it)) }
}
