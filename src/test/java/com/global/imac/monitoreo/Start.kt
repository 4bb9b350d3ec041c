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
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        var shown = ""
        repeat(seconds * 10 + 1) { tick ->
            // the first pass only runs what is due now (the first frame); then time goes on 100 ms a pass
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(if (tick == 0) 0L else 100L))
            Thread.sleep(30)
            val screen = screenOf(activity)
            if (screen != shown) {
                println("---- screen at %.1f s ----\n%s".format((tick - 1).coerceAtLeast(0) / 10.0, screen))
                shown = screen
            }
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
