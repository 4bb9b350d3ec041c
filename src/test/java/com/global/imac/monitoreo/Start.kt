package com.global.imac.monitoreo

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.global.imac.monitoreo.ui.app.MainActivity
import com.global.imac.standin.StandInBackend
import java.time.Duration
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app's start (README): starts the backend stand-in, has Robolectric create Application360 from the manifest
 * and launch MainActivity (with the deep link in -Dstart.uri, if any), lets it run for -Dstart.seconds and prints
 * the text and controls of each screen it shows. Run only on demand: `mvn -B test -Dtest=Start`.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @get:Rule
    val backend = StandInBackend()

    @Test
    fun start() {
        val uri = System.getProperty("start.uri").orEmpty()
        val seconds = System.getProperty("start.seconds")?.toIntOrNull() ?: 8
        val intent = if (uri.isEmpty()) Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        else Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).create()
        val activity = controller.get()
        var passes = 0
        // Each frame the app is about to draw is printed when what it shows changed, under the route its navigation
        // is on (the splash is an animation only, with no text). Printing from the frames themselves shows the
        // splash's: its wait runs in real time, which Robolectric's first frames can take up before the loop below.
        var shown: String? = null
        activity.window.decorView.viewTreeObserver.addOnPreDrawListener {
            val route = runCatching { activity.navController.currentDestination?.route }.getOrNull()
            val screen = "(${route?.substringAfterLast('.')?.substringBefore('?')?.substringBefore('/')})\n" + screenOf(activity)
            if (screen != shown) {
                println("---- screen at %.1f s ----\n%s".format(passes / 10.0, screen))
                shown = screen
            }
            true
        }
        controller.start().postCreate(null).resume().visible()
        // time goes on 100 ms a pass
        repeat(seconds * 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(30)
            passes++
        }
    }

    private fun screenOf(activity: Activity): String {
        val root = composeRoot(activity.window.decorView) ?: return "(no Compose content)"
        val out = StringBuilder()
        fun walk(node: SemanticsNode, depth: Int) {
            val config = node.config
            val parts = listOfNotNull(
                config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text },
                config.getOrNull(SemanticsProperties.EditableText)?.let { "[campo: ${it.text}]" },
                config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")?.let { "($it)" },
                if (config.contains(SemanticsActions.OnClick)) "[pulsable]" else null
            )
            if (parts.isNotEmpty()) out.append("  ".repeat(depth)).append(parts.joinToString(" ")).append('\n')
            node.children.forEach { walk(it, depth + 1) }
        }
        walk(root.semanticsOwner.unmergedRootSemanticsNode, 0)
        return out.toString()
    }

    private fun composeRoot(view: View): ViewRootForTest? =
        view as? ViewRootForTest ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) }
        }
}
