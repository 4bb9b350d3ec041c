package com.global.imac.monitoreo.ui.components.fields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color

val fieldDataErrorIcon: @Composable () -> Unit = {
    Icon( imageVector = Icons.Default.Warning, contentDescription = "Error", tint = Color.Red)
}

val fieldDataColumn: @Composable () -> Unit = {
    Column (
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // onChangeState ignores input and value is a constant empty string, so typing never
        // changes the shown text.
        FieldData(label = "Nombre",
            value = "",
            error = "esta mal",
            onChangeState = {  })

        // The only difference from the first call is isKeyboardUppercase = false, so the pair
        // shows that flag's default beside it turned off.
        FieldData(label = "Nombre",
            value = "",
            error = "esta mal",
            onChangeState = {  },
            isKeyboardUppercase = false)
    }
}
