package com.global.imac.libdata360.utils.media

/**
 * What AudioPlayerManager is doing with which audio.
 */
sealed class AudioPlayerState {
    object Idle : AudioPlayerState()
    data class Buffering(val audioId: String) : AudioPlayerState()
    data class Playing(val audioId: String, val positionMs: Long, val durationMs: Long) : AudioPlayerState()
    data class Paused(val audioId: String, val positionMs: Long, val durationMs: Long) : AudioPlayerState()
}
