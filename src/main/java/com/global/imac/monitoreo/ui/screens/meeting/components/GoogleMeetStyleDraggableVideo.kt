/*
 * Floats a video tile, sized to 60% of the available width and 40% of the height, that starts in
 * the bottom-right corner above an 80 dp strip. While dragging, two shared Animatables move the
 * tile at once, clamped inside a 6 dp margin and above that strip. On release the tile glides to
 * the nearest corner. The caller's modifier is applied after the offset, size and gesture
 * modifiers.
 */
package com.global.imac.monitoreo.ui.screens.meeting.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.roundToInt

@Composable
fun GoogleMeetStyleDraggableVideo(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // Gap kept between the tile and each edge; it is converted to pixels so that all position math
    // uses px.
    val margin = 6.dp

    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        val density = LocalDensity.current
        val screenWidthPx = with(density) { maxWidth.toPx() }
        val screenHeightPx = with(density) { maxHeight.toPx() }
        val marginPx = with(density) { margin.toPx() }

        // For example, a 400 × 800 px area gives a 240 × 320 px tile.
        val videoWidthPx = screenWidthPx * 0.60f
        val videoHeightPx = screenHeightPx * 0.40f
        // Bottom space that the tile's lowest position always stays above.
        val controlsHeightPx = with(density) { 80.dp.toPx() }

        val scope = rememberCoroutineScope()

        // Animadores de posición
        val offsetX = remember { Animatable(screenWidthPx - videoWidthPx - marginPx) }
        // The start position is computed only once; in the example with a 6 px margin it is (154,
        // 394). Later changes to the constraints do not reset it.
        val offsetY = remember { Animatable(screenHeightPx - videoHeightPx - controlsHeightPx - marginPx) }

        Box(
            modifier = Modifier
                .offset {
                    // The values are read inside the offset lambda, so each move is applied at
                    // layout without recomposing the content.
                    IntOffset(
                        x = offsetX.value.roundToInt(),
                        y = offsetY.value.roundToInt(),
                    )
                }
                .size(
                    width = with(density) { videoWidthPx.toDp() },
                    height = with(density) { videoHeightPx.toDp() }
                )
                .pointerInput(Unit) {
                    // On release, each axis goes to its nearer bound. At x = 70 the distances are
                    // 64 to 6 and 84 to 154, so x goes to 6. A tie picks the upper bound.
                    detectDragGestures(
                        onDragEnd = {
                            // Calcula la esquina más cercana dentro de los márgenes
                            val minX = marginPx
                            val maxX = screenWidthPx - videoWidthPx - marginPx
                            val minY = marginPx
                            val maxY = screenHeightPx - videoHeightPx - controlsHeightPx - marginPx

                            val targetX = if (abs(offsetX.value - minX) < abs(offsetX.value - maxX)) minX else maxX
                            val targetY = if (abs(offsetY.value - minY) < abs(offsetY.value - maxY)) minY else maxY

                            // Lanza animaciones al soltar
                            scope.launch {
                                // Both axes animate together for 350 ms, and coroutineScope waits
                                // for both to finish.
                                coroutineScope {
                                    val xAnim = async { offsetX.animateTo(targetX, animationSpec = tween(350)) }
                                    val yAnim = async { offsetY.animateTo(targetY, animationSpec = tween(350)) }
                                    xAnim.await()
                                    yAnim.await()
                                }
                            }
                        },
                        onDrag = { change, dragAmount ->
                            change.consume()
                            // Snap inmediato mientras se arrastra, limitado a cada borde
                            scope.launch {
                                // coerceIn uses the same bounds as the corner targets, so a drag
                                // cannot leave the allowed area.
                                offsetX.snapTo((offsetX.value + dragAmount.x).coerceIn(marginPx, screenWidthPx - videoWidthPx - marginPx))
                                offsetY.snapTo((offsetY.value + dragAmount.y).coerceIn(marginPx, screenHeightPx - videoHeightPx - controlsHeightPx - marginPx))
                            }
                        }
                    )
                }
                .then(modifier)
        ) {
            content()
        }
    }
}
