/*
 * Draws a card holding a row of call controls. What it shows comes from one MeetingCallStateUI
 * value, and each tap is passed out through a lambda from the caller. The composable keeps no
 * state of its own, so icons and checked marks change only when a new stateUI is passed in.
 * Camera, front-camera and show-video buttons appear only for SosType.VIDEO_CALL, while the
 * microphone, end-call and speaker buttons appear for every call type.
 */
package com.global.imac.monitoreo.ui.screens.meeting.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.IconToggleButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.global.imac.libdata360.domain.models.sos.SosType
import com.global.imac.monitoreo.R
import com.global.imac.monitoreo.ui.viewmodel.MeetingCallStateUI

/**
 * Every parameter has a default: a fresh MeetingCallStateUI and no-op lambdas, so the bar can be
 * built with no arguments.
 */
@Composable
fun MeetingControls(
    modifier: Modifier = Modifier,
    stateUI: MeetingCallStateUI = MeetingCallStateUI(),
    onToggleCameraEnable : () -> Unit = {},
    onToggleMicrophone: () -> Unit = {},
    onEndCall: () -> Unit = {},
    onToggleSpeaker: () -> Unit = {},
    onToggleFrontCamera: () -> Unit = {},
    onShowCardVideo: () -> Unit = {},

    ) {
    // wrapContentSize lets the card shrink to the row, so its width changes as the video-only
    // buttons come and go.
    Card(modifier = modifier.wrapContentSize()) {

        Row(
            Modifier
                .padding(12.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Center
        ) {

            if (stateUI.typeCall == SosType.VIDEO_CALL) {
                // The new checked value from onCheckedChange is ignored and the callback just
                // fires, so the button stays in step with cameraEnable in stateUI, not with its
                // own tap.
                IconToggleButton(
                    checked = stateUI.cameraEnable,
                    onCheckedChange = {
                        onToggleCameraEnable()
                    }) {

                    // cameraEnable false picks the camera-off drawable and true picks the camera
                    // drawable.
                    Icon(
                        painter = painterResource(
                            id = if (!stateUI.cameraEnable) {
                                R.drawable.ic_video_cam_off
                            } else {
                                R.drawable.ic_video_cam
                            }
                        ),
                        contentDescription = "Toggle Camera"
                    )
                }
            }

            IconToggleButton(
                checked = stateUI.microphoneEnable,
                onCheckedChange = {
                    onToggleMicrophone()
                }) {

                // The icon follows microphoneEnable the same way: false shows the mic-off
                // drawable.
                Icon(
                    painter = painterResource(
                        id = if (!stateUI.microphoneEnable) {
                            R.drawable.ic_mic_off
                        } else {
                            R.drawable.ic_mic
                        }
                    ),
                    contentDescription = "Toggle Mic"
                )
            }
            // Because checked is always false, this acts as a plain red button, and every press
            // calls onEndCall. Its size is fixed at 70 by 48 dp.
            IconToggleButton(
                modifier = Modifier.size(70.dp, 48.dp),
                colors = IconButtonDefaults.iconToggleButtonColors(
                    containerColor = Color.Red
                ),

                checked = false,
                onCheckedChange = { onEndCall() }) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_phone_volume),
                    contentDescription = "Cancel"
                )
            }

            if (stateUI.typeCall == SosType.VIDEO_CALL) {
                // This is a plain IconButton with no checked state, so nothing in the bar shows
                // which camera is active.
                IconButton(onClick = {
                    onToggleFrontCamera()
                }) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_front_camera),
                        contentDescription = "Toggle Front Camera"
                    )
                }
            }

            IconToggleButton(
                checked = stateUI.speakerEnable,
                onCheckedChange = {
                    onToggleSpeaker()
                }
            ) {
                Icon(
                    painter = painterResource(
                        id = if (!stateUI.speakerEnable) {
                            R.drawable.ic_mobile_speaker
                        } else {
                            R.drawable.ic_mobile_sound
                        }
                    ),
                    contentDescription = "Toggle Speaker"
                )
            }


            if (stateUI.typeCall == SosType.VIDEO_CALL) {

                // The button animates in only while isHideCardVideo is true. For example, when the
                // video card is hidden, the button shows and tapping it calls onShowCardVideo.
                AnimatedVisibility(visible = stateUI.isHideCardVideo) {
                    IconButton(onClick = {
                        onShowCardVideo()
                    }) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_unpin),
                            contentDescription = "Toggle Front Camera"
                        )
                    }
                }
            }


        }
    }

}
