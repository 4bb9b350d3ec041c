/*
 * Holds the display data for one work-status card: a string resource title, a drawable icon, a
 * tint colour, and whether the card is active.
 */
package com.global.imac.monitoreo.ui.screens.home.workingday

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color

import com.global.imac.monitoreo.R

data class CardWorkStatus(
    @param:StringRes val title:Int = -1,
    @param:DrawableRes val icon:Int = R.drawable.ic_play,
    val color:Color = Color(0xFF10B87A),
    val active:Boolean = false,
)
