/*
 * Describes one job icon: its title text, drawable, accessibility description, colour and an
 * active flag that defaults to false.
 */
package com.global.imac.monitoreo.ui.screens.home.workingday

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

data class IconJob(
    val title:String,
    @param:DrawableRes val imageResource:Int,
    val contentDescription:String,
    val color:Color,
    val active:Boolean=false,
)
