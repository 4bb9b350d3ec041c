/*
 * Shows a button above a classic Android view inflated from an XML layout and hosted in Compose
 * through AndroidView.
 */
package com.global.imac.monitoreo.ui.screens.meeting

import android.view.LayoutInflater
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.viewinterop.AndroidView
import com.global.imac.monitoreo.R

@Composable
fun TestViewXml() {
    // Kept with remember so the value survives recomposition; the button below replaces it with a
    // fixed string.
    var text by remember { mutableStateOf("Texto inicial") }
    Column {
        Button(onClick = { text = "Texto actualizado" }) {
            Text("Actualizar texto")
        }
        // The factory runs only when the view is first created, and inflating with a null parent
        // leaves the XML root's layout_ attributes unapplied.
        AndroidView(
            factory = { context ->
                // Inflar layout XML para views clásicas
                LayoutInflater.from(context).inflate(R.layout.video_call_view, null)
            },
            update =  { view : View ->
            }
        )
    }
}
