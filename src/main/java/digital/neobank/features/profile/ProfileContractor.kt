package digital.neobank.features.profile

/**
 * What a row of ProfileSettingsAdapter reports when it is tapped: one member per row action, the
 * two switch rows with the state the user asks for.
 */
interface ProfileContractor {
    fun toggleA(checked: Boolean)
    fun actionB()
    fun actionC()
    fun actionD()
    fun actionE()
    fun actionF()
    fun actionG()
    fun actionH()
    fun actionI()
    fun actionJ()
    fun actionK()
    fun actionL()
    fun actionM()
    fun actionN()
    fun actionO()
    fun actionP()
    fun actionQ()
    fun toggleB(checked: Boolean)
    fun actionS()
    fun actionT()
    fun actionU()
    fun actionV()
    fun actionW()
    fun actionX()
    fun actionY()
}
