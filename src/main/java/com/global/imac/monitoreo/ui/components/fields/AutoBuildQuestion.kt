/*
 * Provides a lazy-list item lambda that inserts a fixed 4 dp vertical gap, for spacing items
 * inside a LazyColumn or similar list.
 */
package com.global.imac.monitoreo.ui.components.fields

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val autoBuildQuestionSpacer: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.height(4.dp)) }
