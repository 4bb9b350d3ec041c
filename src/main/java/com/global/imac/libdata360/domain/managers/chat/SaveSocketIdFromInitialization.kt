/*
 * Logs the socket id from an initialization response and stores it in Datastore360, in a coroutine
 * launched on the receiver scope.
 */
package com.global.imac.libdata360.domain.managers.chat

import android.util.Log
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.socket.chat.responses.SocketChatInitializationResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.saveSocketIdFromInitialization(initializationResponse: SocketChatInitializationResponse) {
    launch {
        Log.i("socketMessageReceived", "guardando socketId datastore ${initializationResponse.socketId}")
        // A null socketId throws here and fails the launched coroutine before anything is saved.
        Datastore360.saveSocketId(initializationResponse.socketId!!)
    }
}
