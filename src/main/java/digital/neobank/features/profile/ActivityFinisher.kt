/*
 * LiveData observer that finishes its fragment's host activity on every emission, whatever value
 * arrives.
 */
package digital.neobank.features.profile

import androidx.lifecycle.Observer

class ActivityFinisher (val fragment: ProfileSetTransactionPinStep2Fragment
) : Observer<Boolean?> {

    override fun onChanged(t: Boolean?) {
        fragment.activity?.finish()
    }
}
