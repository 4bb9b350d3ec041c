/*
 * Agora RTC stand-in (stubs/agora), not Agora's SDK: the engine is native code for a device, so this plain
 * replacement holds only the io.agora.rtc2 members that this code calls. See RtcEngine.kt.
 */
package io.agora.rtc2

import android.content.Context

/** What RtcEngine.create needs: the app id, the context and the handler that receives the engine's events. */
class RtcEngineConfig {
    var mContext: Context? = null
    var mAppId: String? = null
    var mEventHandler: IRtcEngineEventHandler? = null

    val context: Context? get() = mContext
}
