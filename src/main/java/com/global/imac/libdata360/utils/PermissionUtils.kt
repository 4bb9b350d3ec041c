package com.global.imac.libdata360.utils

import android.Manifest
import android.content.Context
import android.os.Build
import com.global.imac.libdata360.core.extensions.hasPermissions

object PermissionUtils {

    /**
     * The runtime permissions that each feature needs on this device's API level; an empty array
     * means nothing to ask.
     */
    enum class TypePermission {
        Notifications,
        LocationCoarseAndFineLocation,
        LocationBackground,
        Camera,
        Agora,
        ReadMediaAudio,
        ReadMediaImages,
        ReadMediaVideo,
        ReadMediaMultimedia;

        @get:JvmName("permissionsArray")
        val permissions: Array<String>
            get() {
                val isApi33OrAbove = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                val storage = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                return when (this) {
                    Notifications -> if (isApi33OrAbove) arrayOf(Manifest.permission.POST_NOTIFICATIONS) else emptyArray()
                    LocationCoarseAndFineLocation -> arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                    LocationBackground -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                    } else emptyArray()
                    Camera -> arrayOf(Manifest.permission.CAMERA)
                    Agora -> arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                    ReadMediaAudio -> if (isApi33OrAbove) arrayOf(Manifest.permission.READ_MEDIA_AUDIO) else storage
                    ReadMediaImages -> if (isApi33OrAbove) arrayOf(Manifest.permission.READ_MEDIA_IMAGES) else storage
                    ReadMediaVideo -> if (isApi33OrAbove) arrayOf(Manifest.permission.READ_MEDIA_VIDEO) else storage
                    ReadMediaMultimedia -> if (isApi33OrAbove) arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.READ_MEDIA_AUDIO
                    ) else storage
                }
            }

        fun getPermissions(): Array<String> = permissions
    }

    fun hasPermissions(context: Context, permissions: Array<String>): Boolean =
        context.hasPermissions(permissions)
}
