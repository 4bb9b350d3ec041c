/*
 * Holds one meeting participant's identity, media flags, view, placeholder and payload; as a data
 * class with var fields, its equality changes on mutation.
 */
package com.global.imac.libdata360.domain.models.meeting

import android.graphics.drawable.Drawable
import android.view.View

data class Participant(
    val userId: String,
    val uidLong: Long,
    val uid: Int,
    var userName: String? = null,
    var urlPhotoProfile:String? = null,
    var hasVideo: Boolean,
    var hasAudio: Boolean,
    var view: View?,
    var cameraOffPlaceholder: Drawable,
    var volume:Int = 0,
    var payload: Map<String, Any> = emptyMap()
)
