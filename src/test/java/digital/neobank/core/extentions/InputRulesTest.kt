/*
 * Checks the national code check-digit rule, including Persian digits and the case of remainder 1.
 * Also checks the new-password rule: eight characters with an uppercase letter, a lowercase
 * letter, a digit and a special character.
 */
package digital.neobank.core.extentions

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class InputRulesTest {

    @Test
    fun nationalCodeCheckDigit() {
        assertTrue("0012345679".isValidNationalCode())
        assertTrue("0499370899".isValidNationalCode())
        assertTrue("۰۴۹۹۳۷۰۸۹۹".isValidNationalCode())    // Persian digits
        assertTrue("1111111111".isValidNationalCode())    // remainder 1 -> check digit 1
        assertFalse("0499370898".isValidNationalCode())
        // Too few digits and a non-digit character both fail, not only a wrong check digit.
        assertFalse("049937089".isValidNationalCode())
        assertFalse("04993708a9".isValidNationalCode())
    }

    @Test
    fun passwordStrength() {
        // Eight characters with one of each required class is the shortest passing case.
        assertTrue("Abcdef1!".isValidNewPassword())
        assertFalse("Abcde1!".isValidNewPassword())      // 7 characters
        assertFalse("abcdef1!".isValidNewPassword())     // no uppercase
        assertFalse("ABCDEF1!".isValidNewPassword())     // no lowercase
        assertFalse("Abcdefg!".isValidNewPassword())     // no digit
        assertFalse("Abcdefg1".isValidNewPassword())     // no special character
    }
}
