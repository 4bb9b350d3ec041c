/*
 * Models a user role as either a plain entry or one that opens a web page, and converts a stored
 * PropsRolesEntity into one of the two by its type string.
 */
package com.global.imac.libdata360.domain.models.user

import com.global.imac.libdata360.data.local.room.entitites.PropsRolesEntity

sealed class RoleType(
    open val roleId: String,
    open var name: String,
    open var type: String?,
    open var description: String?,
    open var urlIcon: String?,
    open var appId: String?
) {
    data class None(
        override val roleId: String,
        override var name: String,
        override var type: String? = null,
        override var description: String? = null,
        override var urlIcon: String? = null,
        override var appId: String? = null
    ) : RoleType(roleId, name, type, description, urlIcon, appId)

    /**
     * The type defaults to "webview", and this variant adds the url to load.
     */
    data class WebView(
        override val roleId: String,
        override var name: String,
        override var type: String? = "webview",
        override var description: String? = null,
        override var urlIcon: String? = null,
        override var appId: String? = null,
        val url: String
    ) : RoleType(roleId, name, type, description, urlIcon, appId)
}

/**
 * Only an exact, case-sensitive "webview" gives a WebView, so "WebView" or a null type both go to
 * None.
 */
fun PropsRolesEntity.toRoleType(): RoleType = if (type == "webview") {
    // A null url from storage becomes an empty string because WebView.url is non-nullable.
    RoleType.WebView(
        roleId = roleId,
        name = name,
        type = "webview",
        description = description,
        urlIcon = urlIcon,
        appId = appId,
        url = url ?: ""
    )
} else {
    // None keeps the stored type unchanged, so it may be null or any other string.
    RoleType.None(
        roleId = roleId,
        name = name,
        type= type,
        description = description,
        urlIcon = urlIcon,
        appId = appId
    )
}
