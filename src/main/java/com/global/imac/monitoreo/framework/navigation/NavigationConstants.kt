package com.global.imac.monitoreo.framework.navigation

import android.net.Uri

object NavigationConstants {


    fun getIncidentDeeplinkUri(data: Map<String, String>): Uri{
        return Uri.Builder()
            .scheme("monitoreo")
            .authority("IncidentDetail")
            .appendQueryParameter("modeId", data["mode"])
            .appendQueryParameter("appId", data["appId"])
            .appendQueryParameter("channelName", data["channel_name"])
            .appendQueryParameter("token", data["token"])
            .appendQueryParameter("namePersonIncident", data["name"])
            .appendQueryParameter("incident", data["incidente"])
            .appendQueryParameter("priority", data["prioridad"])
            .appendQueryParameter("placeDescription", data["lugar"])
            .appendQueryParameter("report", data["reporte"])
            .appendQueryParameter("longitude", data["lng"])
            .appendQueryParameter("latitude", data["lat"])
            .appendQueryParameter("notificationId", data["id_notificacion"])
            .appendQueryParameter("date", data["fecha"])
            .appendQueryParameter("hour", data["hora"])
            .appendQueryParameter("uidOperator", data["uid"])
            .appendQueryParameter("timeZone", data["time_zone"])
            .build()
    }

    /**
     * Uses the same scheme with the DirectoryCall authority and copies only 6 keys. id360 is
     * carried as callerId360 and id_notificacion as notificationId. Incident fields such as lat or
     * name are not copied even when present.
     */
    fun getDirectoryCallDeeplinkUri(data: Map<String, String>): Uri{
        return Uri.Builder()
            .scheme("monitoreo")
            .authority("DirectoryCall")
            .appendQueryParameter("modeId", data["mode"])
            .appendQueryParameter("channelName", data["channel_name"])
            .appendQueryParameter("token", data["token"])
            .appendQueryParameter("appId", data["appId"])
            .appendQueryParameter("notificationId", data["id_notificacion"])
            .appendQueryParameter("callerId360", data["id360"])
            .build()
    }
}
