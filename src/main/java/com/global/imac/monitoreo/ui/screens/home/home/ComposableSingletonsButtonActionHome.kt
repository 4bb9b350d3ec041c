/*
 * Builds a scrollable column of ButtonAction rows, one for each entry of a mixed list of vector
 * icons and a drawable resource id. Each entry is sent by its runtime type to the vector or the
 * resource overload of ButtonAction. Every row stretches full width with 16 dp side padding, sits
 * 12 dp from its neighbours and does nothing on click.
 */
package com.global.imac.monitoreo.ui.screens.home.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Phone as FilledPhone
import androidx.compose.material.icons.outlined.Phone as OutlinedPhone
import androidx.compose.material.icons.rounded.Phone as RoundedPhone
import androidx.compose.material.icons.sharp.Phone as SharpPhone
import androidx.compose.material.icons.twotone.Phone as TwoTonePhone
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

import com.global.imac.monitoreo.R

/**
 * Keeping the lambda in an object field means it is created once, when the object initialises, and
 * the same instance is shared by every caller.
 */
@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsButtonActionHome {
    // Shows one button per phone icon style plus one backed by a drawable resource.
    @JvmField
    val buttonActionListContent: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Mixing ImageVector and Int values makes this a List<Any>, so each element's type is
            // only known at runtime and must be tested below.
            for (item in listOf(
                Icons.Outlined.OutlinedPhone,
                Icons.Filled.FilledPhone,
                Icons.Rounded.RoundedPhone,
                Icons.Sharp.SharpPhone,
                Icons.TwoTone.TwoTonePhone,
                R.drawable.ic_end_call,
            )) {
                // Any entry that is not an ImageVector is cast to Int and used as a drawable id,
                // so another type added to the list would throw ClassCastException. Titles come
                // from the runtime class, so every vector row reads ImageVector and the drawable
                // row reads Integer.
                when (item) {
                    is ImageVector ->
                        ButtonAction(
                            title = item.javaClass.simpleName,
                            description = "Descripción",
                            icon = item,
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                            onClick = {},
                        )
                    else ->
                        ButtonAction(
                            title = item.javaClass.simpleName,
                            description = "Descripción",
                            iconResource = item as Int,
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                            onClick = {},
                        )
                }
            }
        }
    }
}
