/*
 * Agora RTC stand-in (stubs/agora), not Agora's SDK. Agora's engine is native code that captures, encodes and
 * renders audio and video on a device and meets the other users through Agora's servers; none of that can run
 * here. This plain replacement holds only the members this code calls. Its channels live in this process: every
 * engine that RtcEngine.create makes stands for one device, engines that join the same channel name meet there,
 * and each one's event handler hears, on an event thread, of its own join, of other users joining and leaving,
 * of their microphone and camera streams starting and stopping (mute, video on/off), and of volumes. It captures
 * no sound, so every reported volume is 0; views given in a VideoCanvas are taken, nothing is drawn in them.
 */
package io.agora.rtc2

import io.agora.rtc2.video.VideoCanvas
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import kotlin.random.Random

class RtcEngine private constructor(private val handler: IRtcEngineEventHandler?) {

    private var channel: String? = null
    private var uid = 0
    private var joinedAt = 0L
    private var destroyed = false
    private var videoEnabled = false
    private var audioMuted = false
    private var videoMuted = false
    private var publishAudio = true
    private var publishVideo = true
    private var volumeReports: ScheduledFuture<*>? = null

    companion object {
        private const val STOPPED = 0
        private const val DECODING = 2
        private const val REASON_NONE = 0
        private const val REASON_REMOTE_MUTED = 5
        private const val REASON_QUIT = 0
        /** How long after a user is seen the first frames of its streams arrive. */
        private const val FIRST_FRAME_MS = 100L

        private val lock = Any()
        private val channels = mutableMapOf<String, MutableList<RtcEngine>>()
        private val engines = mutableListOf<RtcEngine>()
        private val events = Executors.newSingleThreadScheduledExecutor { Thread(it, "agora-stand-in-events").apply { isDaemon = true } }

        /** Makes an engine (one device) that reports to the config's event handler. */
        @JvmStatic
        fun create(config: RtcEngineConfig): RtcEngine {
            require(!config.mAppId.isNullOrEmpty()) { "appId is empty" }
            requireNotNull(config.mContext) { "context is null" }
            return synchronized(lock) { RtcEngine(config.mEventHandler).also { engines += it } }
        }

        /** Destroys the engine made last that is still alive, leaving its channel first. */
        @JvmStatic
        fun destroy() {
            val engine = synchronized(lock) { engines.removeLastOrNull() } ?: return
            engine.leaveChannel()
            synchronized(lock) { engine.destroyed = true }
        }
    }

    private fun post(event: IRtcEngineEventHandler.() -> Unit) {
        val target = handler ?: return
        // A handler that throws is reported, as the engine's thread would crash on it; the events go on.
        events.execute { runCatching { target.event() }.onFailure { it.printStackTrace() } }
    }

    private fun elapsed() = (System.currentTimeMillis() - joinedAt).toInt()

    private fun sendsAudio() = publishAudio && !audioMuted
    private fun sendsVideo() = publishVideo && videoEnabled && !videoMuted

    private fun others() = channel?.let { name -> channels[name].orEmpty().filter { it !== this } }.orEmpty()

    /** What this engine's handler was last told of each remote user's streams: [audio, video] decoding. */
    private val told = mutableMapOf<Int, BooleanArray>()

    /** Tells this engine's handler of each stream of [other] that started or stopped since it was last told. */
    private fun updateStreamsOf(other: RtcEngine) {
        val known = told[other.uid] ?: return
        val otherUid = other.uid
        val since = elapsed()
        val audio = other.sendsAudio()
        val video = other.sendsVideo()
        if (known[0] != audio) {
            known[0] = audio
            post { onRemoteAudioStateChanged(otherUid, if (audio) DECODING else STOPPED, if (audio) REASON_NONE else REASON_REMOTE_MUTED, since) }
        }
        if (known[1] != video) {
            known[1] = video
            post { onRemoteVideoStateChanged(otherUid, if (video) DECODING else STOPPED, if (video) REASON_NONE else REASON_REMOTE_MUTED, since) }
        }
    }

    /** [other] was just seen in the channel: its streams are decoding once their first frames arrive. */
    private fun meet(other: RtcEngine) {
        val otherUid = other.uid
        told[otherUid] = booleanArrayOf(false, false)
        post { onUserJoined(otherUid, elapsed()) }
        events.schedule({
            synchronized(lock) { if (channel != null && channel == other.channel && told.containsKey(otherUid)) updateStreamsOf(other) }
        }, FIRST_FRAME_MS, TimeUnit.MILLISECONDS)
    }

    private fun changeStreams(change: () -> Unit): Int = synchronized(lock) {
        if (destroyed) return -1
        change()
        for (other in others()) other.updateStreamsOf(this)
        0
    }

    fun enableVideo(): Int = changeStreams { videoEnabled = true }

    fun disableVideo(): Int = changeStreams { videoEnabled = false }

    /** Preview, audio route, camera switch, video views: nothing is captured, played or drawn, so each is accepted. */
    private fun accepted(): Int = synchronized(lock) { if (destroyed) -1 else 0 }

    fun startPreview(): Int = accepted()

    fun stopPreview(): Int = accepted()

    fun muteLocalAudioStream(muted: Boolean): Int = changeStreams { audioMuted = muted }

    fun muteLocalVideoStream(muted: Boolean): Int = changeStreams { videoMuted = muted }

    fun setDefaultAudioRoutetoSpeakerphone(defaultToSpeaker: Boolean): Int = accepted()

    fun setEnableSpeakerphone(enabled: Boolean): Int = accepted()

    fun switchCamera(): Int = accepted()

    fun setupLocalVideo(canvas: VideoCanvas): Int = accepted()

    fun setupRemoteVideo(canvas: VideoCanvas): Int = accepted()

    /**
     * Joins [channelName] with [uid] (0: one is assigned). The handler hears of the join, then of each user
     * already there; they hear of this one. Fails (negative) when destroyed or already in a channel.
     */
    fun joinChannel(token: String?, channelName: String, uid: Int, options: ChannelMediaOptions): Int = synchronized(lock) {
        if (destroyed || channel != null || channelName.isEmpty()) return -1
        val members = channels.getOrPut(channelName) { mutableListOf() }
        var assigned = uid
        while (assigned == 0 || members.any { it.uid == assigned }) assigned = Random.nextInt()
        this.uid = assigned
        channel = channelName
        joinedAt = System.currentTimeMillis()
        publishAudio = options.publishMicrophoneTrack ?: true
        publishVideo = options.publishCameraTrack ?: true
        post { onJoinChannelSuccess(channelName, assigned, 0) }
        for (other in members) {
            meet(other)
            other.meet(this)
        }
        members += this
        0
    }

    /** Leaves the channel; the users still there hear that this one went offline. */
    fun leaveChannel(): Int = synchronized(lock) {
        val name = channel ?: return if (destroyed) -1 else 0
        volumeReports?.cancel(false)
        volumeReports = null
        val mine = uid
        channels[name]?.let { members ->
            members.remove(this)
            for (other in members) {
                other.told.remove(mine)
                other.post { onUserOffline(mine, REASON_QUIT) }
            }
            if (members.isEmpty()) channels.remove(name)
        }
        channel = null
        told.clear()
        0
    }

    /**
     * Every [interval] ms the handler gets the volumes of the users sending audio: the others by uid, and this
     * one as uid 0 when [reportVad] is set. [interval] <= 0 stops the reports.
     */
    fun enableAudioVolumeIndication(interval: Int, smooth: Int, reportVad: Boolean): Int = synchronized(lock) {
        if (destroyed) return -1
        volumeReports?.cancel(false)
        volumeReports = null
        if (interval > 0) {
            volumeReports = events.scheduleAtFixedRate({ reportVolumes(reportVad) }, interval.toLong(), interval.toLong(), TimeUnit.MILLISECONDS)
        }
        0
    }

    private fun reportVolumes(withLocal: Boolean) {
        val speakers = synchronized(lock) {
            if (channel == null) return
            others().filter { it.sendsAudio() }.map { IRtcEngineEventHandler.AudioVolumeInfo(it.uid, 0, 0) } +
                listOfNotNull(IRtcEngineEventHandler.AudioVolumeInfo(0, 0, 0).takeIf { withLocal && sendsAudio() })
        }
        handler?.onAudioVolumeIndication(speakers.toTypedArray(), 0)
    }
}
