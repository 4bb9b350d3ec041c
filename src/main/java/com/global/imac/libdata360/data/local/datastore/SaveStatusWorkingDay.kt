/*
 * Stores the current working-day status in the user data store as the status's id.
 */
package com.global.imac.libdata360.data.local.datastore

import androidx.datastore.preferences.core.edit
import com.global.imac.libdata360.data.local.datastore.models.UserDataStoreModel
import com.global.imac.libdata360.domain.models.work.workingday.WorkingDayStatus
import kotlinx.coroutines.CoroutineScope

/**
 * Only workingDayStatus.id is written, so code that reads this key gets the bare id back and must
 * turn it into a WorkingDayStatus itself.
 */
suspend fun CoroutineScope.saveStatusWorkingDay(workingDayStatus: WorkingDayStatus) = Datastore360.getUserDataStore(Datastore360.context).edit{ dataUser ->
    dataUser[UserDataStoreModel.PreferencesKeys.STATUS_WORKING_DAY] = workingDayStatus.id
}
