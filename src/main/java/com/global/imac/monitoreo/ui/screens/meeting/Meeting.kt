/*
 * Runs a call screen that binds to MeetingService, passes its navigation arguments to
 * MeetingCallViewModel, and acts on one-shot events that the view model sends through LiveData.
 * The bound service sits in a top-level variable that the ServiceConnection sets, the event
 * observer uses, and the end-call path clears. Video appears in two FrameLayouts, a full-screen
 * main area and a draggable card. Their update callbacks move each participant's native view, or a
 * cached camera-off ImageView, into the right container. Switching views swaps which participant
 * each container shows by clearing both containers so the next updates rebuild them.
 */
package com.global.imac.monitoreo.ui.screens.meeting

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.global.imac.libdata360.domain.models.meeting.MeetingCredentialsModel
import com.global.imac.libdata360.domain.models.meeting.Participant
import com.global.imac.libdata360.domain.models.sos.SosType
import com.global.imac.monitoreo.R
import com.global.imac.monitoreo.core.viewmodels.bases.Event
import com.global.imac.monitoreo.framework.services.MeetingService
import com.global.imac.monitoreo.ui.screens.meeting.components.CardVideo
import com.global.imac.monitoreo.ui.screens.meeting.components.GoogleMeetStyleDraggableVideo
import com.global.imac.monitoreo.ui.screens.meeting.components.MeetingControls
import com.global.imac.monitoreo.ui.viewmodel.MeetingCallEvent
import com.global.imac.monitoreo.ui.viewmodel.MeetingCallViewModel

/**
 * Module-wide and outside composition, so it outlives recomposition and leaving the screen. It is
 * set only by the connection below and cleared by onServiceDisconnected or by the end-call event,
 * so a later entry to the screen can find a reference left over from an earlier one.
 */
internal var meetingService: MeetingService? = null

@Composable
fun MeetingScreen(
    viewModel: MeetingCallViewModel = hiltViewModel(),
    notificationId: String? = null,
    sosType: SosType,
    uidOperator: String? = null,
    callerId360: String? = null,
    callCredentials: MeetingCredentialsModel? = null,
    navigateToHome: () -> Unit = {}
) {
    val context = LocalContext.current
    // Kept for the lifetime of the view model so that bindService and the later unbindService
    // receive the same ServiceConnection object, which Android needs to match an unbind to its
    // bind.
    val connection = remember(viewModel) {
        object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                // A binder that is not a LocalBinder leaves meetingService null, yet the view
                // model is still told the service is ready.
                meetingService = (service as? MeetingService.LocalBinder)?.getService()
                viewModel.onReadyService()
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                meetingService = null
            }
        }
    }
    // Runs once each time the screen enters composition. The service is started only when no
    // reference is held and it is not already running, so it stays alive as a started service
    // after unbinding; binding always follows, and BIND_AUTO_CREATE creates the service if it is
    // not running.
    LaunchedEffect(Unit) {
        val serviceIntent = Intent(context, MeetingService::class.java)
        if (meetingService == null && !MeetingService.isRunning) {
            context.startService(serviceIntent)
        }
        context.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE)
    }
    LaunchedEffect(sosType) { viewModel.setTypeCall(sosType) }
    LaunchedEffect(uidOperator) { viewModel.setUuidOperator(uidOperator) }
    // Keyed on whether an id is present rather than on the id itself, so switching from one
    // non-null id to another does not pass the new id on; only null/non-null changes do.
    LaunchedEffect(notificationId != null) { viewModel.setNotificationId(notificationId) }
    // The State object is kept as well as its value so that startMeetingWithState and the observer
    // read the current state when they run, not a snapshot captured when they were created.
    val meetingStateHolder = viewModel.state.collectAsStateWithLifecycle()
    val meetingState by meetingStateHolder
    val stateUI by viewModel.stateUI.collectAsStateWithLifecycle()
    // The raw resource id drives both the Lottie composition and the key() below, so changing it
    // loads and restarts the animation.
    val rawLottie by rememberUpdatedState(stateUI.animationCurrent)
    // Set by the main AndroidView factory; null until that view exists or while no participant is
    // shown. The switch handler clears it through this reference.
    var mainVideoContainer by remember { mutableStateOf<FrameLayout?>(null) }
    val participant by viewModel.participant.collectAsStateWithLifecycle()
    val guestParticipantEnableVideo by viewModel.guestParticipantEnableVideo.collectAsStateWithLifecycle()
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(rawLottie))
    // Set by the card AndroidView factory. The observer reads it through this delegate when an
    // event arrives, so it sees the current container even though it is not a remember key.
    var cardVideoContainer by remember { mutableStateOf<FrameLayout?>(null) }
    val myOwnModel by viewModel.myOwnModel.collectAsStateWithLifecycle()
    // Fades the card between fully visible and invisible over 300 ms when isHideCardVideo flips.
    val alphaAnimated by animateFloatAsState(
        targetValue = if (stateUI.isHideCardVideo) 0f else 1f,
        animationSpec = tween(durationMillis = 300),
        label = "cardAlpha"
    )

    // Reruns whenever the credential changes. Once the requested credential arrives, the service
    // starts the meeting with it; a null credential does nothing.
    LaunchedEffect(meetingState.meetingCredential) {
        startMeetingWithState(meetingStateHolder, viewModel)
    }

    val eventLiveData = viewModel.event
    val lifecycleOwner = LocalLifecycleOwner.current
    // A new observer is built whenever any of these keys changes, such as new credentials or a new
    // navigateToHome lambda, and the DisposableEffect below then swaps it in.
    val observer = remember(
        viewModel,
        context,
        connection,
        navigateToHome,
        callCredentials,
        callerId360,
        meetingStateHolder,
    ) {
        Observer<Event<MeetingCallEvent>> { event: Event<MeetingCallEvent> ->
            when (event.peekContent()) {
                MeetingCallEvent.CanJoinMeeting -> {
                    // The event is consumed even when cardVideoContainer is not yet attached. In that case no
                    // join happens for this event.
                    event.getContentIfNotHandled()?.let { cardVideoContainer?.let { frame -> viewModel.joinMeeting(frame) } }
                }

                MeetingCallEvent.EstablishConnection -> {
                    event.getContentIfNotHandled()?.let {
                        viewModel.isFromCredentials(callCredentials != null)
                        // With no credentials, the view model places the call. Otherwise the service
                        // joins the given room, using "User" and an empty userId when no profile is
                        // loaded; a directory call then shows its caller, as an incident call shows
                        // its operator.
                        when {
                            callCredentials == null -> viewModel.makeCall()
                            else -> {
                                if (callerId360 != null) viewModel.setUuidOperator(callerId360)
                                meetingService?.startMeeting(
                                    callCredentials.appId,
                                    callCredentials.token,
                                    callCredentials.roomName,
                                    userName = meetingStateHolder.value.profile360Model?.getFullName() ?: "User",
                                    id360 = meetingStateHolder.value.profile360Model?.userId ?: "",
                                    meetingListener = viewModel.meetingListener,
                                    callback = { viewModel.onMeetingReady(it) }
                                )
                            }
                        }
                    }
                }

                MeetingCallEvent.OnEndCall -> {
                    event.getContentIfNotHandled()?.let {
                        // onServiceDisconnected is not called on a normal unbind, so the reference
                        // is still valid for endMeeting on the next line and has to be cleared by
                        // hand afterwards. Clearing it lets the next entry to the screen start the
                        // service again if it is no longer running.
                        context.unbindService(connection)
                        meetingService?.endMeeting()
                        navigateToHome()
                        meetingService = null
                    }
                }

                is MeetingCallEvent.ShowError -> {
                    event.getContentIfNotHandled()?.let {
                        Toast.makeText(
                            context,
                            (event.peekContent() as MeetingCallEvent.ShowError).message,
                            Toast.LENGTH_LONG
                        ).show()
                        // After the long toast the screen leaves at once; this branch does not
                        // unbind or end the meeting.
                        navigateToHome()
                    }
                }
            }
        }
    }

    // The observer is registered once per remembered instance. When a remember key changes, the old
    // observer is removed and the new one added, and getContentIfNotHandled stops each event from
    // being acted on more than once.
    DisposableEffect(eventLiveData, lifecycleOwner, observer) {
        eventLiveData.observe(lifecycleOwner, observer)
        onDispose { eventLiveData.removeObserver(observer) }
    }

    Scaffold(topBar = {}) { padding ->
        BackHandler(enabled = true) { viewModel.endCall() }
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            // The main area shows video only once a remote participant exists; until then it shows
            // a progress bar, the current Lottie animation and the state title.
            if (participant != null) {
                AndroidView(
                    factory = { ctx ->
                        FrameLayout(ctx).apply {
                            // Only the factory stores the container; updates reuse it without
                            // reassigning.
                            mainVideoContainer = this
                        }
                    },
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.5f)),
                    update = { view ->
                        val defaultImage = view.tag as? ImageView ?: ImageView(view.context).apply {
                            // The placeholder ImageView is built once per container and cached in
                            // the FrameLayout's tag, so each later update reuses the same instance
                            // instead of adding a new one.
                            scaleType = ImageView.ScaleType.CENTER_CROP
                            alpha = 0f
                            animate().alpha(1f).setDuration(300).start()
                        }.also { view.tag = it }
                        val typeParticipant: Participant? = if (stateUI.isSwitchViews) myOwnModel else participant
                        typeParticipant?.let { target ->
                            // Show the participant's video, or the camera-off placeholder when video is off
                            if ((if (stateUI.isSwitchViews) target.hasVideo else guestParticipantEnableVideo) && stateUI.typeCall.isVideoCall()) {
                                // An empty container means a fresh start, for example right after
                                // a switch cleared both containers. The view may still hang under
                                // the other container, and Android throws if a View with a parent
                                // is added again, so it is detached first.
                                if (view.childCount == 0) {
                                    if (target.view?.parent != null) {
                                        (target.view?.parent as? FrameLayout)?.removeView(target.view)
                                    }
                                    view.addView(target.view?.apply {
                                        alpha = 0f
                                        animate().alpha(1f).setDuration(300).start()
                                    })
                                } else if (defaultImage.parent != null) {
                                    // Replaces the camera-off image with the live view when video
                                    // comes back on.
                                    view.removeView(defaultImage)
                                    view.addView(target.view?.apply {
                                        alpha = 0f
                                        animate().alpha(1f).setDuration(300).start()
                                    })
                                } else if (target.view?.parent == null) {
                                    // Reached when the container has children but this
                                    // participant's view is detached; the view is added next to
                                    // what is already there.
                                    view.addView(target.view?.apply {
                                        alpha = 0f
                                        animate().alpha(1f).setDuration(300).start()
                                    })
                                }
                            } else if (view.childCount == 0) {
                                // In the main area, with isSwitchViews false the remote
                                // participant is shown and its video depends on
                                // guestParticipantEnableVideo and on the call being a video call;
                                // once switched, the local model is shown and its own hasVideo
                                // decides.
                                if (defaultImage.parent != null) {
                                    (defaultImage.parent as? FrameLayout)?.removeView(defaultImage)
                                }
                                defaultImage.setImageDrawable(target.cameraOffPlaceholder)
                                view.addView(defaultImage)
                            } else if (target.view?.parent != null) {
                                // Video went off while the live view was attached: it is swapped
                                // for the same cached ImageView, with its drawable refreshed from
                                // the participant's placeholder.
                                view.removeView(target.view)
                                defaultImage.setImageDrawable(target.cameraOffPlaceholder)
                                view.addView(defaultImage)
                            } else if (defaultImage.parent == null) {
                                // Covers a container holding other children but not the
                                // placeholder; the image is added and the drawable updated.
                                defaultImage.setImageDrawable(target.cameraOffPlaceholder)
                                view.addView(defaultImage)
                            }
                        }
                    }
                )
            } else {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.TopCenter),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        LinearProgressIndicator(
                            modifier = Modifier.fillMaxWidth()
                        )
                        // Keying on the resource id discards the old animation state, so a new
                        // resource plays from its start even when it runs only once.
                        key(rawLottie) {
                            LottieAnimation(
                                composition = composition,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(16.dp),
                                iterations = if (rawLottie == R.raw.padlock_animation) LottieConstants.IterateForever else 1
                            )
                        }
                        Text(
                            text = stateUI.meetingStateTitle,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(8.dp),
                            textAlign = TextAlign.Center,
                            fontSize = 18.sp,
                            fontStyle = FontStyle.Italic,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                }
            }


            // On a call that is not a video call the card stays invisible whatever the hide flag
            // says, and the clickable below is disabled too, so taps on it do nothing.
            GoogleMeetStyleDraggableVideo(
                modifier = Modifier
                    .wrapContentSize()
                    .alpha(if (stateUI.typeCall.isVideoCall()) alphaAnimated else 0f)
                    .padding(8.dp)
            ) {
                CardVideo(
                    Modifier
                        .fillMaxSize()
                        .padding(8.dp)
                        .clickable(enabled = stateUI.typeCall.isVideoCall()) {
                            // Switching before a remote participant exists is ignored, since the
                            // main area has no container to swap into.
                            if (participant == null) return@clickable
                            // After the flag flips, both containers are emptied so each next
                            // update sees childCount == 0 and moves each participant's view to its
                            // new container. For example, the remote view leaves the main area and
                            // is re-added inside the card.
                            viewModel.onSwitchViews()
                            cardVideoContainer?.removeAllViews()
                            mainVideoContainer?.removeAllViews()
                        },
                    { viewModel.onHideCardVideo() }
                ) {
                    // The card shows the local model by default and the remote participant after a
                    // switch; it shows video whenever that participant's hasVideo is true, with no
                    // video-call check here, since the card's alpha already hides it on other
                    // calls.
                    AndroidView(
                        factory = { ctx -> FrameLayout(ctx).apply { cardVideoContainer = this } },
                        modifier = Modifier.fillMaxSize(),
                        update = { view ->
                            val defaultImage = view.tag as? ImageView ?: ImageView(view.context).apply {
                                scaleType = ImageView.ScaleType.CENTER_CROP
                                alpha = 0f
                                animate().alpha(1f).setDuration(300).start()
                            }.also { view.tag = it }
                            val typeParticipant: Participant? = if (stateUI.isSwitchViews) participant else myOwnModel
                            typeParticipant?.let { target ->
                                // Show the participant's video, or the camera-off placeholder when video is off
                                if (target.hasVideo) {
                                    // Same steps as the main area: detach the view from any
                                    // previous parent on a fresh container, swap out the
                                    // placeholder when video returns, or add a detached view
                                    // beside what is already there.
                                    if (view.childCount == 0) {
                                        if (target.view?.parent != null) {
                                            (target.view?.parent as? FrameLayout)?.removeView(target.view)
                                        }
                                        view.addView(target.view?.apply {
                                            alpha = 0f
                                            animate().alpha(1f).setDuration(300).start()
                                        })
                                    } else if (defaultImage.parent != null) {
                                        view.removeView(defaultImage)
                                        view.addView(target.view?.apply {
                                            alpha = 0f
                                            animate().alpha(1f).setDuration(300).start()
                                        })
                                    } else if (target.view?.parent == null) {
                                        view.addView(target.view?.apply {
                                            alpha = 0f
                                            animate().alpha(1f).setDuration(300).start()
                                        })
                                    }
                                } else if (view.childCount == 0) {
                                    // Camera off in an empty card: the cached ImageView gets the
                                    // participant's placeholder drawable and becomes the only
                                    // child.
                                    if (defaultImage.parent != null) {
                                        (defaultImage.parent as? FrameLayout)?.removeView(defaultImage)
                                    }
                                    defaultImage.setImageDrawable(target.cameraOffPlaceholder)
                                    view.addView(defaultImage)
                                } else if (target.view?.parent != null) {
                                    // Video turned off while the live view was showing: it is
                                    // replaced by the placeholder in place.
                                    view.removeView(target.view)
                                    defaultImage.setImageDrawable(target.cameraOffPlaceholder)
                                    view.addView(defaultImage)
                                } else if (defaultImage.parent == null) {
                                    defaultImage.setImageDrawable(target.cameraOffPlaceholder)
                                    view.addView(defaultImage)
                                }
                            }
                        }
                    )
                }
            }

            // Each control forwards straight to the view model; the end-call control uses the same
            // endCall as the back press, and the hide control matches the card's own hide action.
            MeetingControls(
                Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .align(Alignment.BottomCenter),
                stateUI,
                { viewModel.toggleCamera() },
                { viewModel.toggleMicrophone() },
                { viewModel.endCall() },
                { viewModel.toggleSpeaker() },
                { viewModel.toggleFrontCamera() },
                { viewModel.onHideCardVideo() }
            )
        }
    }
}
