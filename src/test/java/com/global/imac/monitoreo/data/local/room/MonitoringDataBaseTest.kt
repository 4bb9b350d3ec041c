package com.global.imac.monitoreo.data.local.room

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.global.imac.monitoreo.data.local.room.entities.account.DependencyEntity
import com.global.imac.monitoreo.di.modules.RoomModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // without the app's Hilt start
class MonitoringDataBaseTest {

    private fun dependency(id: Int, area: String) = DependencyEntity(
        id = id, area = area, state = "CDMX", active = "1", backgroundColor = "#003366",
        dependency = "Seguridad", workstation = "Base", areaType = 2, logo = "logo.png",
        sector = "Norte", userType = 1, serviceType = 3, aliasSector = "N"
    )

    @Test
    fun dependencyIsStoredReplacedAndTruncatedThroughTheAppRoomModule() = runBlocking {
        val module = RoomModule()
        val dao = module.getDependencyDaoProvider(
            module.getDataBaseProvider(ApplicationProvider.getApplicationContext<Application>())
        )
        assertNull(dao.getDependency())

        dao.insert(dependency(7, "Centro"))
        dao.insert(dependency(7, "Poniente"))
        assertEquals(dependency(7, "Poniente"), dao.getDependency())

        assertEquals(1, dao.truncateTable())
        assertNull(dao.getDependency())
    }
}
