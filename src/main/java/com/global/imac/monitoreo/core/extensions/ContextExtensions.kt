package com.global.imac.monitoreo.core.extensions

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens [uri] in this app: the VIEW filter of MainActivity takes the monitoreo:// links and its
 * navigation graph resolves them. The request code is the uri's hash, so notifications with
 * different links keep different PendingIntents.
 */
fun Context.buildPendingIntentByDeepLink(uri: Uri): PendingIntent {
    val intent = Intent(Intent.ACTION_VIEW, uri).setPackage(packageName).addFlags(
        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
    )
    return PendingIntent.getActivity(
        this, uri.hashCode(), intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
}

/**
 * For a notification with no destination of its own: opens the app where it is.
 */
fun Context.buildUnknownPendingIntent(): PendingIntent {
    val intent = (packageManager.getLaunchIntentForPackage(packageName) ?: Intent().setPackage(packageName))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    return PendingIntent.getActivity(
        this, 0, intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
}
