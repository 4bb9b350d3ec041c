/*
 * Firebase-backed push client that fetches the registration token and manages topic subscriptions
 * through the FirebaseMessaging singleton.
 */
package com.global.imac.libdata360.data.services.pushnotification.google

import com.global.imac.libdata360.data.services.pushnotification.PushClient
import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class PushGoogle :PushClient {
    /**
     * Bridges the token task into a coroutine; a failed fetch resumes with null rather than
     * throwing.
     */
    override suspend fun getToken(): String? =
        suspendCancellableCoroutine { cont ->
            FirebaseMessaging.getInstance().token
                .addOnSuccessListener { cont.resume(it) }
                .addOnFailureListener { cont.resume(null) }
        }

    /**
     * The returned task is not observed, so the caller is not told whether the call succeeded.
     */
    override fun subscribe(topic: String) {
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
    }
    override fun unsubscribe(topic: String) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
    }
}
