package digital.neobank.core.components.patternEditText

import android.os.Parcel
import android.os.Parcelable
import android.view.View

/**
 * Saved view state that carries one nullable string beside the superclass state. The Parcel
 * constructor must read fields in the order writeToParcel writes them: superclass data first, then
 * realText.
 */
open class PetSavedState : View.BaseSavedState {
    var realText: String?
        private set

    constructor(superState: Parcelable?, realText: String?) : super(superState) {
        this.realText = realText
    }

    constructor(source: Parcel) : super(source) {
        realText = source.readString()
    }

    override fun writeToParcel(destination: Parcel, flags: Int) {
        super.writeToParcel(destination, flags)
        destination.writeString(realText)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for it when
         * rebuilding the state from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PetSavedState> =
            object : Parcelable.Creator<PetSavedState> {
                override fun createFromParcel(source: Parcel): PetSavedState {
                    return PetSavedState(
                        source
                    )
                }

                override fun newArray(size: Int): Array<PetSavedState?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
