/*
 * Renders a titled, single-line text field with an optional length cap, an optional red error icon
 * and an enabled switch, plus two standalone composable lambdas and a preview. FieldData keeps no
 * state of its own. The caller passes the current text in valueTextField and must feed each edit
 * from onValueChange back in, or nothing the user types will stick. errorMessage only decides
 * whether the trailing error icon appears, because the message text itself is never drawn.
 */
package com.global.imac.monitoreo.ui.components.fields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.global.imac.monitoreo.ui.theme.MonitoreoTheme

/**
 * A standalone red warning icon, shaped to fit slots such as trailingIcon that take a composable
 * lambda.
 */
val fieldDataErrorIcon: @Composable () -> Unit = {
    Icon( imageVector = Icons.Default.Warning, contentDescription = "Error", tint = Color.Red)
}

/**
 * Stacks two identical sample fields, top-start aligned; each has a non-null errorMessage, so both
 * show the trailing error icon.
 */
val fieldDataColumn: @Composable () -> Unit = {
    Column (
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // onValueChange ignores input and value is a constant empty string, so typing never
        // changes the shown text.
        FieldData(titleField = "Nombre",
            valueTextField = "",
            errorMessage = "esta mal",
            onValueChange = {  })

        FieldData(titleField = "Nombre",
            valueTextField = "",
            errorMessage = "esta mal",
            onValueChange = {  })
    }
}

/**
 * Callers use modifier to size only the outer Column, which defaults to full width, while the
 * inner TextField always fills that Column.
 */
@Composable
fun FieldData(
    titleField: String,
    valueTextField: String,
    errorMessage: String? = null,
    modifier: Modifier = Modifier.fillMaxWidth(),
    maxLength: Int? = null,
    enable: Boolean = true,
    onValueChange: (String) -> Unit
){
    // Shown text is cut to maxLength when a limit is given
    val text = maxLength?.let { if (valueTextField.length > it) valueTextField.substring(0, it) else valueTextField } ?: valueTextField

    // A null errorMessage gives a null lambda, so the TextField shows no trailing icon; any
    // non-null message gives a red Error icon.
    val iconError: (@Composable () -> Unit)? = errorMessage?.let {
        {
            Icon(
                imageVector = Icons.Default.Error,
                contentDescription = "Error",
                tint = Color.Red
            )
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title is shown above the field at 16 sp, and the same string is reused as the
        // placeholder shown while the text is empty.
        Text(
            text = titleField,
            modifier = Modifier
                .wrapContentWidth(),
            fontSize = 16.sp,
            textAlign = TextAlign.Start,
        )
        Spacer(modifier = Modifier.height(4.dp))
        // With maxLength 3 and valueTextField "Hola", the field shows "Hol". onValueChange still
        // gets the whole edited string, such as "Holx", so the caller's value can exceed the limit
        // while the display stays cut. All three indicator colors are transparent, so the 16 dp
        // rounded shape has no underline.
        TextField(
            value = text,
            onValueChange = onValueChange,
            modifier =  Modifier.fillMaxWidth(),
            singleLine = true,
            enabled = enable,
            placeholder = { Text(titleField) },
            trailingIcon = iconError,
            shape = RoundedCornerShape(16.dp),
            colors = TextFieldDefaults.colors(
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor =  Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
            )
        )

    }
}

/**
 * The preview uses the app theme and a non-null error, so it shows the error icon next to "Hola".
 */
@Preview
@Composable
private fun Preview() {
    MonitoreoTheme {
        FieldData(
            titleField = "Name",
            valueTextField = "Hola",
            errorMessage = "Error",
            onValueChange = {}
        )
    }
}
