package com.global.imac.monitoreo

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.test.AndroidComposeUiTest
import androidx.compose.ui.test.AndroidComposeUiTestEnvironment
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.onAllNodesWithText
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.test.core.app.ApplicationProvider
import com.dorsara.lix.di.moduleRepositoryAutoGen
import com.dorsara.lix.providers.ProviderRepositoriesAutoGen
import com.global.imac.monitoreo.domain.usecases.account.LoginMonitoringUseCase
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import com.global.imac.monitoreo.data.repository.claro360.requests.RegisterAccountRequest
import com.global.imac.monitoreo.data.repository.claro360.requests.RegisterModuleMonitoringRequest
import com.global.imac.libdata360.di.modules.chatUseCasesModule
import com.global.imac.libdata360.di.modules.deviceModule
import com.global.imac.libdata360.di.modules.localRepositoryModule
import com.global.imac.libdata360.di.modules.managerModule
import com.global.imac.libdata360.di.modules.networkModule
import com.global.imac.libdata360.di.modules.roomModule
import com.global.imac.libdata360.di.modules.useCaseModule
import com.global.imac.libdata360.di.modules.workerModule
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.local.room.config.Database360
import com.global.imac.libdata360.utils.FileRequester
import com.global.imac.monitoreo.data.local.room.repositories.account.DependencyLocalRepository
import com.global.imac.monitoreo.di.modules.RoomModule
import com.global.imac.monitoreo.framework.services.MeetingService
import com.global.imac.monitoreo.ui.app.Application360
import com.global.imac.monitoreo.ui.app.LocalFileRequester
import com.global.imac.monitoreo.ui.app.MainActivity
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlin.math.abs
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn

/**
 * The app as Application360 starts it (LibData360Manager.init's Koin modules with com.dorsara.lix's
 * repository module) against the backend stand-in, plus what Hilt would hand the view models (the app's Room
 * repository). Also lets the compose test start its host activity, which the manifest doesn't list.
 */
class AppStart : ExternalResource() {
    val app: Application = ApplicationProvider.getApplicationContext()
    lateinit var backend: BackendStandIn
    val dependencies by lazy {
        RoomModule().let { DependencyLocalRepository(it.getDependencyDaoProvider(it.getDataBaseProvider(app))) }
    }

    override fun before() {
        backend = BackendStandIn().start()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        // LibData360Manager.init's modules; its Amplify set-up is left out (no screen here uploads).
        startKoin {
            androidContext(app)
            modules(
                networkModule, deviceModule, chatUseCasesModule, roomModule, localRepositoryModule,
                useCaseModule, managerModule, workerModule, moduleRepositoryAutoGen
            )
        }
    }

    override fun after() {
        getKoin().get<Database360>().close()
        stopKoin()
        backend.close()
    }
}

/**
 * The app as Android starts it: Robolectric creates Application360 from the manifest (Hilt injects it, it starts the
 * library), and [launch] starts MainActivity with an intent, under Compose's test environment, which finds and drives
 * the nodes of what the app composes. Before the test the backend stand-in starts; after it, what the process's end
 * would drop goes (the library's Koin and its database), so the next test's Application360 starts them again.
 */
@OptIn(ExperimentalTestApi::class)
class LaunchedApp : ExternalResource() {
    val app: Application360 get() = ApplicationProvider.getApplicationContext()
    lateinit var backend: BackendStandIn

    override fun before() {
        backend = BackendStandIn().start()
    }

    override fun after() {
        // The library's DataStore files stay open in this JVM from one test to the next: the next test is a fresh install.
        runBlocking { Datastore360.clearAllData() }
        runCatching { getKoin().get<Database360>().close() }
        stopKoin()
        backend.close()
    }

    /** Starts MainActivity with [intent] (the launcher's by default) and runs [test] on what it shows. */
    fun launch(
        intent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER),
        test: AndroidComposeUiTest<MainActivity>.() -> Unit
    ) {
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent)
        object : AndroidComposeUiTestEnvironment<MainActivity>() {
            override val activity get() = controller.get()
        }.runTest {
            controller.setup()
            test()
        }
    }

    /**
     * A user of the dependency with code id 1 (stubs/backend/seed.json), signed up and registered in it at the stand-in,
     * logged in as the login screen's view model does it (its use case, then the flag the splash reads), so that the
     * app's next start opens Home; with [loggedIn] false only the stand-in knows the user.
     */
    fun userWithDependency(email: String = "ana@correo.mx", password: String = "s3creta-larga", loggedIn: Boolean = true) = runBlocking {
        val repository = ProviderRepositoriesAutoGen.provideMonitor360Repository()
        val id360 = repository.registerAccount(RegisterAccountRequest("Ana", "Ruiz", "Paz", email, password)).id360
        repository.registerModule(RegisterModuleMonitoringRequest(id360, "1", "Monitorista", "E-1"))
        if (loggedIn) logInWithDependency(email, password)
        id360
    }

    /** Logs a user of a dependency in as the login screen's view model does it: its use case, then the flag the splash reads. */
    fun logInWithDependency(email: String, password: String) = runBlocking {
        val database = RoomModule().getDataBaseProvider(app)
        LoginMonitoringUseCase(DependencyLocalRepository(database.dependencyDao))(email, password)
        database.close()
        Datastore360.getConfigDataStore(Datastore360.context).edit { it[booleanPreferencesKey("user_with_dependency")] = true }
    }

    /** Hands the meeting service to whoever binds it, as the system would. */
    fun bindMeetingService() {
        val service = Robolectric.buildService(MeetingService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MeetingService::class.java), service.onBind(Intent(app, MeetingService::class.java))
        )
    }
}

/** Lets the app run until [condition] holds: the main looper's clock moves on (the app's delays there) while waiting. */
@OptIn(ExperimentalTestApi::class)
fun ComposeUiTest.waitFor(seconds: Long = 15, condition: () -> Boolean) = try {
    waitUntil(timeoutMillis = seconds * 1000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        onAllNodes(isRoot()).fetchSemanticsNodes().isNotEmpty() && condition()
    }
} catch (timeout: ComposeTimeoutException) {
    throw AssertionError("Not reached; the screen shows " + texts(), timeout)
}

/** Types into the login screen's two fields and taps its button. */
@OptIn(ExperimentalTestApi::class)
fun ComposeUiTest.logIn(email: String, password: String) {
    waitForText("Iniciar sesión")
    onAllNodes(hasSetTextAction())[0].performTextReplacement(email)
    onAllNodes(hasSetTextAction())[1].performTextReplacement(password)
    onNode(hasText("Ingresar") and hasClickAction()).performClick()
}

/** The texts on the screen, in order. */
@OptIn(ExperimentalTestApi::class)
fun ComposeUiTest.texts(): List<String> {
    fun walk(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::walk)
    return onAllNodes(isRoot()).fetchSemanticsNodes().flatMap(::walk)
}

@OptIn(ExperimentalTestApi::class)
fun ComposeUiTest.waitForText(text: String, seconds: Long = 15) =
    waitFor(seconds) { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

/**
 * Shows [content] where hiltViewModel() finds the given view models: they sit in the view-model
 * store under their default keys, and the owner has no factory of its own to make others.
 */
@Composable
fun WithViewModels(vararg viewModels: ViewModel, content: @Composable () -> Unit) {
    val owner = remember {
        object : ViewModelStoreOwner {
            override val viewModelStore = ViewModelStore()
        }.also { owner ->
            for (viewModel in viewModels) {
                val factory = object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>) = viewModel as T
                }
                ViewModelProvider(owner.viewModelStore, factory)[viewModel.javaClass]
            }
        }
    }
    // What MainActivity provides: the file picker, here on the host activity's result registry.
    val registry = LocalActivityResultRegistryOwner.current!!.activityResultRegistry
    val fileRequester = remember {
        FileRequester(object : ActivityResultCaller {
            override fun <I, O> registerForActivityResult(contract: ActivityResultContract<I, O>, callback: ActivityResultCallback<O>) =
                registry.register(UUID.randomUUID().toString(), contract, callback)

            override fun <I, O> registerForActivityResult(
                contract: ActivityResultContract<I, O>, registry: ActivityResultRegistry, callback: ActivityResultCallback<O>
            ) = registry.register(UUID.randomUUID().toString(), contract, callback)
        })
    }
    CompositionLocalProvider(
        LocalViewModelStoreOwner provides owner, LocalFileRequester provides fileRequester, content = content
    )
}

/**
 * Checks that [node] draws the PNG [drawable] as a tinted Icon does: one colour where the art is opaque and what is
 * behind it where the art is transparent, and that the drawn shape has a word cut out of it: gaps across its rows,
 * which a plain (convex) shape has none of. Needs Robolectric's native graphics.
 */
@OptIn(ExperimentalTestApi::class)
fun AndroidComposeUiTest<*>.assertDraws(node: SemanticsNodeInteraction, drawable: Int) {
    waitForIdle()
    val window = activity!!.window.decorView
    val drawn = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888).also { window.draw(Canvas(it)) }
    val bounds = node.fetchSemanticsNode().boundsInWindow
    val shown = Bitmap.createBitmap(drawn, bounds.left.toInt(), bounds.top.toInt(), bounds.width.toInt(), bounds.height.toInt())
    val art = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(activity!!.resources, drawable), shown.width, shown.height, true)
    val rows = (0 until shown.height).map { y -> (0 until shown.width).map { x -> Color.alpha(art.getPixel(x, y)) to shown.getPixel(x, y) } }
    val tint = rows.flatten().filter { it.first == 255 }.groupingBy { it.second }.eachCount().maxBy { it.value }.key
    fun Int.tinted() = listOf(16, 8, 0).all { abs((this shr it and 255) - (tint shr it and 255)) <= 24 }
    val wrong = rows.flatten().count { (alpha, pixel) -> alpha == 255 && !pixel.tinted() || alpha == 0 && pixel.tinted() }
    val gaps = rows.sumOf { row -> row.map { it.second.tinted() }.run { (indexOf(true)..lastIndexOf(true)).count { it >= 0 && !this[it] } } }
    val fiftieth = shown.width * shown.height / 50
    assertTrue("$drawable: $wrong pixels differ from the art, $gaps in gaps", wrong < fiftieth && gaps > fiftieth)
}
