/*
 * Plays one audio track at a time through a single ExoPlayer and publishes its status as a
 * StateFlow of AudioPlayerState. play() either toggles the loaded track, or stops it, stores its
 * position in progressMap and loads the new source at that track's saved position. The player
 * listener then starts a coroutine that emits Playing every 250 ms while the player plays, and
 * resets to Idle on end or error. All methods share currentAudioId, progressMap and progressJob,
 * and release() has to be the last call because a released ExoPlayer cannot be used again.
 */
package com.global.imac.libdata360.utils.media

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Gestor de reproducción de audio con ExoPlayer.
 *
 * - Solo una pista activa a la vez.
 * - Guarda el progreso por id de audio y lo restaura al volver a reproducirlo.
 * - Expone [state] como [StateFlow] para que cualquier UI lo observe.
 *
 * @param context  [Context] con el que se construye el [ExoPlayer].
 * @param scope    Scope donde corre el loop de progreso.
 */
class AudioPlayerManager(
    context: Context,
    private val scope: CoroutineScope,
) {
    /**
     * Built once and reused for every track; the listener is attached in init.
     */
    private val player: ExoPlayer = ExoPlayer.Builder(context).build()

    /** ID de la pista actualmente cargada en el reproductor. */
    private var currentAudioId: String? = null

    /** Posición guardada por audio cuando se pausa o se cambia de pista. */
    private val progressMap = mutableMapOf<String, Long>()

    /** Loop que emite actualizaciones de posición mientras se reproduce. */
    private var progressJob: Job? = null

    private val _state = MutableStateFlow<AudioPlayerState>(AudioPlayerState.Idle)
    val state: StateFlow<AudioPlayerState> = _state.asStateFlow()

    // ── Listener de ExoPlayer ─────────────────────────────────────────────────

    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            // Events that arrive with no track loaded, for example after an end or error has
            // cleared the id, are ignored.
            val id = currentAudioId ?: return
            when (playbackState) {
                // READY also fires while paused; the loop then exits at once because isPlaying is
                // false.
                Player.STATE_READY     -> startProgressUpdates()
                Player.STATE_ENDED     -> {
                    // A finished track drops its saved position, so the next play() for that id
                    // starts at 0 and not at the end.
                    progressMap.remove(id)
                    currentAudioId = null
                    stopProgressUpdates()
                    _state.value = AudioPlayerState.Idle
                }
                else -> Unit
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            // Unlike the end case, progressMap is left as is, so replaying this id seeks to its
            // last saved position.
            currentAudioId = null
            stopProgressUpdates()
            _state.value = AudioPlayerState.Idle
        }
    }

    init {
        player.addListener(playerListener)
    }

    // ── API pública ───────────────────────────────────────────────────────────

    /**
     * Reproduce [source] con el identificador [audioId].
     *
     * - Si [audioId] ya es la pista activa: alterna entre play/pause preservando posición.
     * - Si es una pista nueva: guarda progreso de la anterior y restaura el de la nueva.
     */
    fun play(audioId: String, source: AudioSource) {
        if (audioId == currentAudioId) {
            // playWhenReady is tested rather than isPlaying, so a track that is still buffering
            // counts as playing and gets paused.
            if (player.playWhenReady) pause() else resume()
            return
        }
        // Has to run before currentAudioId changes, so saveProgress() files the outgoing position
        // under the old id.
        stopCurrent()
        currentAudioId = audioId
        player.setMediaItem(buildMediaItem(source))
        // A track left at 42000 ms resumes at 42000 ms; an id never played starts at 0.
        player.seekTo(progressMap[audioId] ?: 0L)
        player.prepare()
        player.play()
        // Stays Buffering until READY starts the loop, which replaces it with Playing.
        _state.value = AudioPlayerState.Buffering(audioId)
    }

    /**
     * Pausa sin resetear — la posición queda guardada para reanudar con [play].
     */
    fun pause() {
        // Already paused or never started: nothing to save or emit.
        if (!player.playWhenReady) return
        player.pause()
        saveProgress()
        val id = currentAudioId ?: return
        // Duration is clamped because ExoPlayer reports an unknown duration as a negative value.
        _state.value = AudioPlayerState.Paused(
            audioId    = id,
            positionMs = player.currentPosition,
            durationMs = player.duration.coerceAtLeast(0L),
        )
    }

    /**
     * Mueve la posición del reproductor al milisegundo [position].
     */
    fun seekTo(position: Long) {
        // Neither progressMap nor state changes here; the next loop tick or pause() shows the new
        // position.
        player.seekTo(position)
    }

    /**
     * Libera el [ExoPlayer] subyacente.
     */
    fun release() {
        stopProgressUpdates()
        player.release()
    }

    // ── Privados ──────────────────────────────────────────────────────────────

    private fun resume() {
        player.play()
        // The loop ended when playback paused, so it has to be started again.
        startProgressUpdates()
    }

    private fun stopCurrent() {
        saveProgress()
        stopProgressUpdates()
        player.stop()
    }

    private fun saveProgress() {
        currentAudioId?.let { progressMap[it] = player.currentPosition }
    }

    /**
     * Remote URLs are marked as MPEG audio so the format is not guessed from the URL; local URIs
     * rely on detection.
     */
    private fun buildMediaItem(source: AudioSource): MediaItem = when (source) {
        is AudioSource.Local  -> MediaItem.fromUri(source.uri)
        is AudioSource.Remote -> MediaItem.Builder()
            .setUri(source.url)
            .setMimeType(MimeTypes.AUDIO_MPEG)
            .build()
    }

    private fun startProgressUpdates() {
        // Cancels any earlier loop so only one coroutine emits at a time.
        stopProgressUpdates()
        progressJob = scope.launch {
            while (player.isPlaying) {
                // Stops the loop if an end or error cleared the id between ticks.
                val id = currentAudioId ?: break
                _state.emit(AudioPlayerState.Playing(
                    audioId    = id,
                    positionMs = player.currentPosition,
                    durationMs = player.duration.coerceAtLeast(0L),
                ))
                // 250 ms gives four position updates per second.
                delay(250)
            }
        }
    }

    private fun stopProgressUpdates() {
        progressJob?.cancel()
        progressJob = null
    }
}
