package com.global.imac.monitoreo.ui.screens

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import com.global.imac.monitoreo.LaunchedApp
import com.global.imac.monitoreo.core.navigation.Profile
import com.global.imac.monitoreo.core.viewmodels.account.CreateAccountViewModel
import com.global.imac.monitoreo.data.local.room.repositories.account.DependencyLocalRepository
import com.global.imac.monitoreo.di.modules.RoomModule
import com.global.imac.monitoreo.domain.usecases.account.GetDependencyLocalUseCase
import com.global.imac.monitoreo.domain.usecases.account.LoginMonitoringUseCase
import com.global.imac.monitoreo.domain.usecases.account.RegisterAccountUseCase
import com.global.imac.monitoreo.ui.screens.account.RegisterAccountPersonalInformation
import com.global.imac.monitoreo.ui.screens.meeting.TestViewXml
import com.global.imac.monitoreo.ui.screens.meeting.VideoCallScreen
import com.global.imac.monitoreo.ui.screens.profile.EditProfile
import com.global.imac.monitoreo.texts
import com.global.imac.monitoreo.waitFor
import com.global.imac.monitoreo.waitForText
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app's screens that no route of the running app shows still compose under
 * Robolectric in the started app, each with its real view model where it has one.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class UnroutedScreensTest {
    @get:Rule val app = LaunchedApp()

    /** The compose test's host activity, which the manifest doesn't list. */
    @Before
    fun host() {
        shadowOf(app.app.packageManager).addActivityIfNotPresent(ComponentName(app.app, ComponentActivity::class.java))
    }

    @Test
    fun profileGraphShowsTheProfileAndItsEditWithHiltsViewModels() = app.launch {
        waitFor { texts().isNotEmpty() }
        runOnUiThread { activity!!.navController.navigate(Profile) }
        waitForText("Editar")
        runOnUiThread { activity!!.navController.navigate(EditProfile) }
        waitForText("Update profile")
    }

    @Test
    fun personalInformationVideoCallAndXmlViewScreensCompose() = runComposeUiTest {
        val dependencies = RoomModule().let { DependencyLocalRepository(it.getDependencyDaoProvider(it.getDataBaseProvider(app.app))) }
        val signUp = CreateAccountViewModel(RegisterAccountUseCase(), LoginMonitoringUseCase(dependencies), GetDependencyLocalUseCase(dependencies))
        var screen by mutableIntStateOf(0)
        setContent {
            when (screen) {
                0 -> RegisterAccountPersonalInformation(signUp)
                1 -> VideoCallScreen()
                else -> TestViewXml()
            }
        }
        waitForText("Número de teléfono")
        screen = 1
        onNode(hasContentDescription("Finalizar llamada")).assertExists()
        screen = 2
        onNodeWithText("Actualizar texto").performClick()
    }
}
