package com.global.imac.monitoreo.framework.notification.interfaces


/**
 * Small icon of an emergency notification, a drawable resource of the app: the panic button for an
 * incident, the call icon for a directory call.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY)
annotation class IconType
