/*
 * Keeps a MotionLayout's transition across state save and restore. On save, the superclass state,
 * the current start and end state ids and targetPosition are wrapped in a SaveState parcel. On
 * restore, the superclass state is unwrapped, the saved transition is set and then the stored
 * value is applied as progress. A state object that is not a SaveState is ignored.
 */
package digital.neobank.core.components

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import androidx.constraintlayout.motion.widget.MotionLayout

open class SavingMotionLayout @JvmOverloads constructor(context : Context , attrs : AttributeSet? = null , defAttrStyle : Int = 0)
    : MotionLayout(context , attrs , defAttrStyle) {

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SaveState)
        {
            super.onRestoreInstanceState(state.superParcel)
            // setTransition receives the saved start and end states before progress is set, so the progress
            // applies to the restored transition.
            setTransition(state.startState, state.endState)
            progress = state.progress
        }
    }


    override fun onSaveInstanceState(): Parcelable {
        return SaveState(super.onSaveInstanceState() , startState , endState , targetPosition)
    }


    /**
     * The field order here must match writeToParcel and createFromParcel exactly, since parcels
     * are read back in the order they were written.
     */
    class SaveState(val superParcel : Parcelable? , val startState : Int , val endState : Int , val progress : Float) : Parcelable {
        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
             * machinery looks for it.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<SaveState> = SaveStateCreator()
        }

        class SaveStateCreator : Parcelable.Creator<SaveState> {
            override fun createFromParcel(parcel: Parcel): SaveState {
                // SaveState's class loader is used to read the nested superclass parcelable, and
                // the three primitives follow in written order.
                return SaveState(parcel.readParcelable(SaveState::class.java.classLoader),
                    parcel.readInt() , parcel.readInt() , parcel.readFloat())
            }

            override fun newArray(size: Int): Array<SaveState?> {
                return arrayOfNulls(size)
            }

        }

        /**
         * Zero means the parcel carries no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                writeParcelable(superParcel , flags)
                writeInt(startState)
                writeInt(endState)
                writeFloat(progress)
            }
        }
    }
}
