/*
 * Connects to one Agora RTC channel, shows the local camera in a caller-supplied container, and
 * turns engine callbacks into participant updates for an IMeetingListener. initialize must run
 * first: it sets the context and a temporary owner participant, then creates and configures the
 * engine, starts the local preview and joins. When the join succeeds, the owner is rebuilt with
 * the engine-assigned uid and may be enriched from a profile lookup. Only then are the controls
 * created and handed to meetingReady. Remote join, leave, audio, video and volume callbacks are
 * posted to the main looper and read or update the shared participants list, which is also passed
 * to the controls manager.
 */
package com.global.imac.libdata360.domain.managers.meeting.agora

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.TextureView
import android.view.ViewGroup

import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.models.meeting.Participant
import com.global.imac.libdata360.domain.models.meeting.interfaces.IControlsMeeting
import com.global.imac.libdata360.domain.models.meeting.interfaces.IMeetingListener
import com.global.imac.libdata360.domain.models.meeting.interfaces.IMeetingManager
import com.global.imac.libdata360.domain.models.user.Profile360Model
import com.global.imac.libdata360.utils.ImageUtils

import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.RtcEngineConfig
import io.agora.rtc2.video.VideoCanvas

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AgoraMeetingManager(
  private val userName: String,
  private val myAppId: String,
  private val token: String,
  private val channelName: String,
  private val id360: String? = null,
  private val withBackground: Boolean = false,
  override val iMeetingListener: IMeetingListener
) : IMeetingManager {

  /**
   * Stored by initialize and invoked once from createControlsMeeting after the join succeeds.
   */
  private lateinit var meetingReady: (IControlsMeeting) -> Unit
  /**
   * Assigned only in createControlsMeeting, so reading controlsMeeting or calling finishMeeting
   * before the join succeeds throws UninitializedPropertyAccessException.
   */
  lateinit var agoraControlsMeetingManager: AgoraControlsMeetingManager

  override val controlsMeeting: IControlsMeeting
    get() = agoraControlsMeetingManager

  override val ownParticipantModel: Participant
    get() = ownerParticipant

  override val allParticipants: List<Participant>
    get() = participants

  lateinit var context: Context
  private lateinit var rtcEngine: RtcEngine
  /**
   * Render modes passed to VideoCanvas. The local canvas reads myRenderVideo once in initialize,
   * and remote canvases read otherRenderVideo when each user joins, so changeRenderVideo only
   * affects canvases created after it.
   */
  private var myRenderVideo: Int = 2
  private var otherRenderVideo: Int = 2
  private var volumeIndicator: ((Participant) -> Unit)? = null
  /**
   * Holds remote users only, since the owner is kept separately. Callbacks change it on the main
   * looper, and this same list instance is shared with the controls manager.
   */
  private val participants = mutableListOf<Participant>()
  private var myViewContainer: ViewGroup? = null
  private lateinit var ownerParticipant: Participant

  private val mRtcEventHandler = object : IRtcEngineEventHandler() {
    override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
      super.onJoinChannelSuccess(channel, uid, elapsed)
      // Reads the signed Int as an unsigned 32-bit value, for example uid -1 becomes 4294967295.
      val uidLong = 0xFFFFFFFFL and uid.toLong()
      Log.d("AgoraLx", "Me uní al canal: $channel con UID: $uidLong")
      // Positional copy replaces the userId, the numeric id and the raw uid, and keeps the name,
      // flags and the local view set in showLocalVideoInMyContainer.
      ownerParticipant = ownerParticipant.copy(uidLong.toString(), uidLong, uid)
      // With an id360 the controls wait for the profile lookup. That lookup calls finished on both
      // error and success results, but from an IO coroutine, so meetingReady then runs off the
      // main thread.
      id360?.let {
        searchInfoParticipant(it, ownerParticipant) {
          createControlsMeeting()
        }
      } ?: run { createControlsMeeting() }
    }

    override fun onUserJoined(uid: Int, elapsed: Int) {
      super.onUserJoined(uid, elapsed)
      val uidConvert = uid.asUInt32ToLong()
      Log.d("AgoraLx", "Usuario remoto con UID: $uid se unió")
      Log.d("AgoraLx", "Usuario remoto con UID convert: $uidConvert se unió")
      // The view travels inside the Participant so that onUserJoined can bind it as this user's
      // remote canvas.
      val surfaceView = TextureView(context) // Crear una nueva TextureView
      Handler(Looper.getMainLooper()).post {
        // A new participant starts with hasVideo and hasAudio false, so onUserJoined reports
        // offCamera and offMicrophone until the state callbacks arrive.
        onUserJoined( // 👈 Ahora actualizas UI
          Participant(
            uidConvert.toString(),
            uidConvert,
            uid,
            "",
            hasVideo = false,
            hasAudio = false,
            view = surfaceView,
            cameraOffPlaceholder = ImageUtils.createColorDrawable(context, Color.BLACK, 100)
          )
        )
      }
    }

    override fun onUserOffline(uid: Int, reason: Int) {
      super.onUserOffline(uid, reason)
      Log.d("AgoraLx", "Usuario remoto con UID: $uid salió. Reason: $reason")
      // Uses the same uid conversion as at join, so the userId strings match. Unknown uids are
      // ignored.
      Handler(Looper.getMainLooper()).post { findParticipant(uid.asUInt32ToLong().toString())?.let { userOffline(it) } }
    }

    override fun onAudioVolumeIndication(speakers: Array<out AudioVolumeInfo>?, totalVolume: Int) {
      Handler(Looper.getMainLooper()).post {
        speakers?.let { safeSpeakers ->
          for (speaker in safeSpeakers) {
            Log.d(
              "AgoraLx", "onAudioVolumeIndication: UID: ${speaker.uid}, " +
                  "volume: ${speaker.volume}"
            )
            // Remote speakers are matched by raw uid. The owner is not in the list and is handled
            // by the uid 0 check below.
            participants.find { it.uid == speaker.uid }?.apply {
              volume = speaker.volume
              volumeIndicator?.invoke(this)
            }
            // uid 0 es el usuario local; vad 1 indica que está hablando
            if (speaker.uid == 0 && speaker.vad == 1) {
              // A copy is sent, so the owner's stored volume is never updated.
              volumeIndicator?.invoke(ownerParticipant.copy(volume = speaker.volume))
            }
          }
        }
      }
    }

    override fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
      Log.d("AgoraLx", "onRemoteAudioStateChanged $uid  state = $state, reason = $reason")
      Handler(Looper.getMainLooper()).post {
        findParticipant(uid.asUInt32ToLong().toString())?.apply {
          // For example, state 2 gives true, state 0 with reason 7 gives false, and state 0 with
          // reason 1 keeps the current value.
          val hasAudio = when (state) {
            // DECODING
            2 -> true
            // STOPPED: solo se apaga si el remoto silenció o se desconectó
            0 -> if (reason == 5 || reason == 7) false else this.hasAudio
            else -> this.hasAudio
          }
          Log.d("AgoraLx", "onRemoteAudioStateChanged $uid  hasAudio = $hasAudio")
          // Listeners fire only on a change, so repeated decoding events do not repeat
          // onMicrophone.
          if (this.hasAudio != hasAudio) {
            this.hasAudio = hasAudio
            if (hasAudio) {
              iMeetingListener.onMicrophone(this)
            } else {
              iMeetingListener.offMicrophone(this)
            }
          }
        }
      }
    }

    override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
      Log.d("AgoraLx", "onRemoteVideoStateChanged $uid  state = $state, reason = $reason")
      Handler(Looper.getMainLooper()).post {
        findParticipant(uid.asUInt32ToLong().toString())?.apply {
          // Unlike audio, there is no change check here. Every state 2 event calls onCamera again,
          // and other states leave hasVideo as it was.
          when (state) {
            // DECODING
            2 -> {
              hasVideo = true
              iMeetingListener.onCamera(this)
            }

            // STOPPED 🎯 Cuando llega el evento "shut off camera"
            0 -> {
              val isRemoteOff = reason == 5
              val isLocalStop = reason == 3
              val isDisconnected = reason == 7
              if (isRemoteOff || isLocalStop || isDisconnected) {
                hasVideo = false
                iMeetingListener.offCamera(this)
              }
            }
          }
          Log.d("AgoraLx", "onRemoteVideoStateChanged $uid  hasVideo = $hasVideo")
        }
      }
    }
  }

  /**
   * Inicializa todo. Hay que enviar si quieres Iniciar con la camara
   * activa y el microfono y si quiere iniciar con el altavoz activo
   */
  override fun initialize(
    cameraOn: Boolean,
    microphoneOn: Boolean,
    initForSpeaker: Boolean,
    myViewContainer: ViewGroup,
    meetingReady: (IControlsMeeting) -> Unit
  ) {
    // Must come first, because the owner placeholder, the engine config and the TextureViews all
    // need the context.
    context = myViewContainer.context

    this.myViewContainer = myViewContainer
    ownerParticipant = Participant(
      "0",
      0L,
      0,
      userName,
      hasVideo = cameraOn,
      hasAudio = microphoneOn,
      view = null,
      cameraOffPlaceholder = ImageUtils.createInitialsDrawable(context, userName)
    )
    // The engine must exist before it is configured, before the preview and before joining.
    initializeAgoraVideoSDK()
    // The speaker flag is passed as the third argument, so it becomes enableSpeaker.
    configUserInitialMeeting(cameraOn, microphoneOn, initForSpeaker)
    showLocalVideoInMyContainer()
    this.meetingReady = meetingReady
    joinRoom()
  }

  /**
   * Aqui se cambia la forma en la que se renderiza tu video y
   * la de los otros participantes.
   */
  fun changeRenderVideo(videoCanvasForMyVideo: Int, videoCanvasForOtherVideos: Int) {
    myRenderVideo = videoCanvasForMyVideo
    otherRenderVideo = videoCanvasForOtherVideos
  }

  private fun initializeAgoraVideoSDK() {
    try {
      Log.d("AgoraLx", "initializeAgoraVideoSDK")
      val config = RtcEngineConfig()
      config.mContext = config.context
      config.mAppId = myAppId
      config.mEventHandler = mRtcEventHandler
      config.mContext = context ?: throw AssertionError("El contexto es null")
      // Any failure while building the config or creating the engine is rethrown as a
      // RuntimeException that carries the original message.
      rtcEngine = RtcEngine.create(config)
    } catch (e: Exception) {
      throw RuntimeException("Error initializing RTC engine: ${e.message}")
    }
  }

  private fun configUserInitialMeeting(
    enableCamera: Boolean, enableMic: Boolean, enableSpeaker: Boolean
  ) {
    Log.d("AgoraLx", "enableVideo")
    if (enableCamera) {
      rtcEngine.enableVideo()
      rtcEngine.startPreview()
    } else {
      rtcEngine.disableVideo()
    }

    // Mute inicial si el micrófono está desactivado
    rtcEngine.muteLocalAudioStream(!enableMic)
    // Sets both the default route and the current route, so the initial flag takes effect straight
    // away.
    rtcEngine.setDefaultAudioRoutetoSpeakerphone(enableSpeaker)
    rtcEngine.setEnableSpeakerphone(enableSpeaker)
  }

  override fun joinRoom() {
    // Rol broadcaster (1) en perfil de comunicación (0), publicando micrófono y cámara
    val options = ChannelMediaOptions().apply {
      clientRoleType = 1
      channelProfile = 0
      publishMicrophoneTrack = true
      publishCameraTrack = true
    }
    // Passing uid 0 lets the engine assign one. The assigned value arrives in
    // onJoinChannelSuccess.
    rtcEngine.joinChannel(token, channelName, 0, options)
  }

  private fun createControlsMeeting() {
    // Receives the live participants list and the owner as it stands after the join and the
    // optional profile update.
    agoraControlsMeetingManager = AgoraControlsMeetingManager(rtcEngine, participants, ownerParticipant)
    meetingReady(agoraControlsMeetingManager)
  }

  /**
   * Aquí Se renderiza el video de tu cámara.
   */
  fun showLocalVideoInMyContainer() {
    val myLocalVideo = TextureView(context)
    myViewContainer?.addView(myLocalVideo)
    ownerParticipant.view = myLocalVideo
    // Binds the local preview with the current myRenderVideo. The owner's uid is still 0 at this
    // point.
    rtcEngine.setupLocalVideo(VideoCanvas(myLocalVideo, myRenderVideo, 0))
  }

  override fun finishMeeting() {
    agoraControlsMeetingManager.endCall()
  }

  override fun userOffline(participant: Participant) {
    // Removal relies on Participant equality, and the instance passed here comes from
    // findParticipant.
    participants.remove(participant)
    iMeetingListener.userOffline(participant)
  }

  override fun onUserJoined(participant: Participant) {
    participants.add(participant)
    iMeetingListener.userJoin(participant)
    // The remote canvas uses the raw Int uid, not the converted Long.
    rtcEngine.setupRemoteVideo(
      VideoCanvas(participant.view, otherRenderVideo, participant.uid)
    )
    if (participant.hasVideo) {
      iMeetingListener.onCamera(participant)
    } else {
      iMeetingListener.offCamera(participant)
    }
    if (participant.hasAudio) {
      iMeetingListener.onMicrophone(participant)
    } else {
      iMeetingListener.offMicrophone(participant)
    }
  }

  /**
   * Matches on the string userId, which for remote users is the unsigned uid as text.
   */
  override fun findParticipant(userId: String): Participant? = participants.find { it.userId == userId }

  fun enableAudioVolumeIndication(
    intervalInMilliSeconds: Int,
    alsoMyAudio: Boolean,
    smooth: Int = 3,
    volumeIndicator: (participant: Participant) -> Unit
  ) {
    rtcEngine.enableAudioVolumeIndication(intervalInMilliSeconds, smooth, alsoMyAudio)
    // Volume events that arrive before this callback is set are applied to participants but not
    // reported.
    this.volumeIndicator = volumeIndicator
  }

  override fun searchInfoParticipant(id360: String, participant: Participant, finished: (Participant) -> Unit) {
    // Runs on the IO dispatcher, so the listener calls and finished below run off the main thread.
    CoroutineScope(Dispatchers.IO).launch {
      val result = LibData360Provider.provideGetInfoProfile360UseCase()(id360)
      if (result is Result.Error) {
        // On error the participant is passed on unchanged.
        finished(participant)
        return@launch
      }
      // Any result that is not an Error is treated as a Success.
      val profile = (result as Result.Success<Profile360Model>).data
      participant.userName = profile.getFullName()
      participant.urlPhotoProfile = profile.urlImage
      // If drawable creation throws, the result is null and the previous placeholder is kept.
      val img = runCatching {
        // When the image URL equals this one fixed address, an initials drawable is built instead
        // of loading the image.
        if (profile.urlImage == "https://storage.example/public/profile/perfil.png") {
          ImageUtils.createInitialsDrawable(context, profile.getNameAndLastName())
        } else {
          ImageUtils.createCircularImageDrawable(
            context, profile.urlImage, sizeInDp = 150, drawBackground = withBackground, fallbackInitials = profile.getNameAndLastName(), initialsTextSizeSp = 30f
          )
        }
      }.getOrNull()
      if (img != null) {
        participant.cameraOffPlaceholder = img
      }
      // Reporting the camera state again lets the UI pick up the new name and placeholder.
      if (participant.hasVideo) {
        iMeetingListener.onCamera(participant)
      } else {
        iMeetingListener.offCamera(participant)
      }
      finished(participant)
    }
  }

}
