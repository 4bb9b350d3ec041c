package com.global.imac.libdata360.domain.managers.location

import com.google.android.gms.location.Priority

/**
 * The accuracy asked of the location updates, with its code for each provider (Google Play
 * services, Huawei HMS; HMS uses the same values).
 */
enum class LocationPriority(val codeGMS: Int, val codeHMS: Int) {
    PRIORITY_HIGH_ACCURACY(Priority.PRIORITY_HIGH_ACCURACY, 100),
    PRIORITY_BALANCED_POWER_ACCURACY(Priority.PRIORITY_BALANCED_POWER_ACCURACY, 102),
    PRIORITY_LOW_POWER(Priority.PRIORITY_LOW_POWER, 104),
    PRIORITY_PASSIVE(Priority.PRIORITY_PASSIVE, 105),
}
