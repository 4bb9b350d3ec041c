/*
 * Lays out a full-screen call view. The caller's remote content fills a black background, an
 * optional inset card shows the local content, and a translucent bar at the bottom holds the call
 * buttons. No call logic lives here: every button reports through a callback, and the toggle
 * buttons first copy the value they report into remembered local state. Inset visibility is not
 * stored here, so the caller must change isMyVideoVisible in response to onMinimizeVideo and
 * onShowMyVideo for the inset and the show button to trade places.
 */
package com.global.imac.monitoreo.ui.screens.meeting

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.global.imac.monitoreo.R
import com.global.imac.monitoreo.ui.components.buttons.ButtonDoubleImage

/**
 * The Boolean flags only seed local state or choose which parts appear. herContainer and
 * myContainer are slots placed inside boxes that fill the whole screen and the inset card
 * respectively. Every parameter has a default, so the screen also composes with no arguments.
 */
@Composable
fun VideoCallScreen(
    cameraOn: Boolean = true,
    microphoneOn: Boolean = true,
    speakerOn: Boolean = true,
    isVideoCall: Boolean = true,
    onCameraToggle: (Boolean) -> Unit = {},
    onMicrophoneToggle: (Boolean) -> Unit = {},
    onSpeakerToggle: (Boolean) -> Unit = {},
    onFinishCall: () -> Unit = {},
    onSwitchCamera: () -> Unit = {},
    onMinimizeVideo: () -> Unit = {},
    onShowMyVideo: () -> Unit = {},
    isMyVideoVisible: Boolean = true,
    herContainer: @Composable () -> Unit = {},
    myContainer: @Composable () -> Unit = {}
) {
    // remember has no key here, so these values are fixed at first composition and later changes
    // to cameraOn, microphoneOn or speakerOn from the caller do not reset them. The camera state
    // starts false for a voice call even when cameraOn is true, because isVideoCall false makes
    // the conjunction false.
    val isCameraOn = remember { mutableStateOf(isVideoCall && cameraOn) }
    val isMicrophoneOn = remember { mutableStateOf(microphoneOn) }
    val isSpeakerOn = remember { mutableStateOf(speakerOn) }

    // Box draws its children in declaration order, so the remote view is painted first, the inset
    // card over it and the control bar over both.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
        contentAlignment = Alignment.TopStart
    ) {
        // Contenedor principal de video remoto
        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // The remote slot gets the full screen, including the strip that the control bar later
            // covers.
            herContainer()
        }

        // Contenedor pequeño para mi video local (si está visible y es videollamada)
        if (isMyVideoVisible && isVideoCall) {
            // The width and height fractions apply before the 5dp padding. On a 400dp-wide screen
            // the card is 192dp wide with 182dp left for content. The -100dp offset only moves
            // where the card is drawn, lifting it above the bottom bar without changing its
            // measured size.
            Card(
                modifier = Modifier
                    .fillMaxWidth(0.48f)
                    .fillMaxHeight(0.35f)
                    .padding(5.dp)
                    .align(Alignment.BottomEnd)
                    .offset(y = (-100).dp),
                shape = RoundedCornerShape(10.dp),
                colors = CardDefaults.cardColors(containerColor = Color.Black)
            ) {
                Box(
                    modifier = Modifier.fillMaxSize()
                ) {
                    // Video local
                    Box(modifier = Modifier.fillMaxSize()) {
                        // The minimize button is declared after this box, so it is drawn over the
                        // local video in the card's top-right corner.
                        myContainer()
                    }

                    // Botón para minimizar
                    FloatingActionButton(
                        onClick = onMinimizeVideo,
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(5.dp)
                            .size(32.dp),
                        containerColor = Color.Black,
                        contentColor = Color.White
                    ) {
                        Icon(
                            Icons.Default.Close,
                            contentDescription = "Minimizar video",
                            tint = Color.White,
                            modifier = Modifier.size(16.dp)
                        )
                    }
                }
            }
        }

        // Controles inferiores
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .offset(y = 10.dp),
            shape = RoundedCornerShape(10.dp),
            colors = CardDefaults.cardColors(containerColor = Color.Black.copy(alpha = 0.55f))
        ) {
            // The row paints the same 55% black as the card container behind it, so the two layers
            // combine to about 80% opacity (1 - 0.45 × 0.45 = 0.7975). The card's +10dp offset
            // pushes the bar's bottom edge below the screen.
            Row (
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.Black.copy(alpha = 0.55f))
                    .padding(top = 6.dp, bottom = 10.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Botón de cámara (solo para videollamadas)
                if (isVideoCall) {
                    // Both images use the same drawable. Each click first stores the reported
                    // value in isCameraOn and then passes it to onCameraToggle.
                    ButtonDoubleImage(
                        imageOn = painterResource(id = R.drawable.ic_video_cam),
                        imageOff = painterResource(id = R.drawable.ic_video_cam),
                        iconTintColor = Color.White,
                        initialState = true,
                        backgroundColor = Color(0xFF40474F),
                        size = 40.dp,
                        onClick = { newValue ->
                            isCameraOn.value = newValue
                            onCameraToggle(newValue)
                        },
                        modifier = Modifier.padding(8.dp)
                    )
                }

                // The microphone button appears in voice and video calls alike. It also uses one
                // drawable for both states, and it writes isMicrophoneOn before calling
                // onMicrophoneToggle.
                ButtonDoubleImage(
                    imageOn = painterResource(id = R.drawable.ic_mic_off),
                    imageOff = painterResource(id = R.drawable.ic_mic_off),
                    iconTintColor = Color.White,
                    initialState = true,
                    backgroundColor = Color(0xFF40474F),
                    size = 40.dp,
                    onClick = { newValue ->
                        isMicrophoneOn.value = newValue
                        onMicrophoneToggle(newValue)
                    },
                    modifier = Modifier.padding(8.dp)
                )
                // Botón de finalizar llamada
                IconButton(
                    onClick = onFinishCall,
                    modifier = Modifier
                        .size(70.dp)
                        .padding(10.dp)
                        .background(Color.Red, shape = CircleShape),
                ) {
                    // The red circle is painted after the 10dp padding, so inside the 70dp touch
                    // target it is 50dp across (70 - 2 × 10), with the 30dp phone icon centred in
                    // it.
                    Icon(
                        imageVector = Icons.Default.Phone,
                        contentDescription = "Finalizar llamada",
                        tint = Color.White,
                        modifier = Modifier.size(30.dp)
                    )
                }

                // Unlike the camera toggle, this button is not inside the isVideoCall check, so it
                // also shows in voice calls. It holds no state and only calls onSwitchCamera.
                IconButton(
                    onClick = onSwitchCamera,
                    modifier = Modifier
                        .size(40.dp)
                        .background(Color(0xFF40474F), shape = CircleShape),
                ) {
                    Icon(
                        imageVector = Icons.Default.Refresh,
                        contentDescription = "Cambiar cámara",
                        tint = Color.White,
                        modifier = Modifier.size(20.dp)
                    )
                }

                // The speaker button starts in the speaker state passed in, unlike the camera and
                // microphone buttons, which start true.
                ButtonDoubleImage(
                    imageOn = painterResource(id = R.drawable.ic_mobile_speaker),
                    imageOff = painterResource(id = R.drawable.ic_mic_off),
                    iconTintColor = Color.White,
                    initialState = isSpeakerOn.value,
                    backgroundColor = Color(0xFF40474F),
                    size = 40.dp,
                    onClick = { newValue ->
                        isSpeakerOn.value = newValue
                        onSpeakerToggle(newValue)
                    },
                    modifier = Modifier.padding(8.dp)
                )

                // Botón para mostrar mi video (cuando está oculto)
                if (!isMyVideoVisible) {
                    // This button depends only on isMyVideoVisible, not on isVideoCall, so it can
                    // appear in a voice call where the inset is never drawn. Tapping it only calls
                    // onShowMyVideo, and it stays until the caller sets the flag back to true.
                    IconButton(
                        onClick = onShowMyVideo,
                        modifier = Modifier
                            .size(30.dp)
                            .padding(start = 10.dp)
                            .background(Color.Gray, shape = CircleShape),
                    ) {
                        Icon(
                            imageVector = Icons.Default.Person,
                            contentDescription = "Mostrar mi video",
                            tint = Color.White,
                            modifier = Modifier.size(20.dp)
                        )
                    }
                }
            }
        }
    }
}
