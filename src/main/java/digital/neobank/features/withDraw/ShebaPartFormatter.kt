/*
 * Function object that returns each Sheba part unchanged, used as a joinToString transform.
 */
package digital.neobank.features.withDraw

object ShebaPartFormatter : (String) -> CharSequence {
    override fun invoke(no: String): CharSequence {
        return no
    }
}
