package com.global.imac.libdata360.utils.media

import android.net.Uri

/**
 * Where an audio to play comes from: a file on the device or a URL.
 */
sealed class AudioSource {
    data class Local(val uri: Uri) : AudioSource()
    data class Remote(val url: String) : AudioSource()
}
