package com.global.imac.libdata360.utils.media

import android.net.Uri

/** Where an audio comes from: a file or content [uri] on the device, or an MP3 at a [url]. */
sealed class AudioSource {
    data class Local(val uri: Uri) : AudioSource()
    data class Remote(val url: String) : AudioSource()
}
