/*
 * Agora RTC stand-in (stubs/agora), not Agora's SDK. See RtcEngine.kt.
 */
package io.agora.rtc2.video

import android.view.View

/** The view that shows the video of a user (uid 0: the local user), and how it is fitted. */
class VideoCanvas(val view: View?, val renderMode: Int, val uid: Int)
