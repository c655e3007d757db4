/*
 * Fills a plate card from a user vehicle, picking the car or motorcycle layout from the vehicle
 * type's plate type. Nothing changes when the vehicle type or its plate type is null. Each layout
 * makes its plate group visible, then writes the plate parts and the display title, and shows any
 * missing part as empty text.
 */
package digital.neobank.features.carServices

import digital.neobank.databinding.VehiclePlateCardBinding
import digital.neobank.core.extentions.setVisible

fun VehiclePlateCardBinding.bindPlate(userVehicle: UserVehicleResponse) {
    userVehicle.vehicleType?.let { vehicle ->
        vehicle.plateType?.let { plateType ->
            when (plateType) {
                PlateType.CAR -> {
                    carPlateViewGroup.setVisible(true)
                    userVehicle.plate.let { plate ->
                        labelThree.text = plate?.plateLeft ?: ""
                        tvCarMidPlate.text = plate?.plateAlphabetTitle ?: ""
                        // When plateAlphabetIsMaloolin is true, the letter is drawn as an image,
                        // so the letter text is cleared and hidden.
                        if (plate?.plateAlphabetIsMaloolin == true) {
                            imgMiddlePlate.setVisible(true)
                            tvCarMidPlate.text = ""
                            tvCarMidPlate.setVisible(false)
                        }
                        labelFive.text = plate?.plateMid ?: ""
                        labelOne.text = plate?.plateRight ?: ""
                    }
                    // This uses the same title fallback as the vehicle list: the user's title,
                    // then the type's title, then empty text.
                    val title = userVehicle.title ?: vehicle.title ?: ""
                    labelTwo.text = title
                }
                PlateType.MOTOR_CYCLE -> {
                    motorPlateViewGroup.setVisible(true)
                    userVehicle.plate.let {
                        labelSeven.text = it?.plateRight ?: ""
                        labelSix.text = it?.plateLeft ?: ""
                    }
                    val title = userVehicle.title ?: vehicle.title ?: ""
                    labelEight.text = title
                }
            }
        }
    }
}
