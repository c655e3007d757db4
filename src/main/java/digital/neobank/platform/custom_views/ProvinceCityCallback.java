/*
 * Single-method callback that receives one selected ProvinceCityDto.
 */
package digital.neobank.platform.custom_views;

import digital.neobank.core.util.ProvinceCityDto;

public interface ProvinceCityCallback {
    void onProvinceCitySelected(ProvinceCityDto item);
}
