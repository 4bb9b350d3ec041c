/*
 * Draws a single-line text input inside a rounded grey card, with an optional leading icon or
 * blank gap, an optional trailing icon, and password masking. The field holds its own text state,
 * seeded from textInitial, and passes every edit to onTextChange. The showPassword flag drives
 * both the trailing eye icon and whether the text is masked, so one tap updates both. A preview
 * shows an email variant.
 */
package com.global.imac.monitoreo.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.global.imac.monitoreo.R

@Composable
fun DataAccountField(
    modifier: Modifier = Modifier,
    textInitial: String = "",
    hint: String = "",
    iconStart: Painter? = null,
    showStartSpace: Boolean = false,
    keyboardOptions: KeyboardOptions? = null,
    iconEnd: Painter? = null,
    fieldPassword: Boolean = false,
    onTextChange: (value: String) -> Unit
) {

    // Starts false, so a password field is masked on first display. It has an effect only when
    // fieldPassword is true.
    var showPassword by remember {
        mutableStateOf(false)
    }

    // remember has no key, so textInitial is read only on first composition. A later change to
    // textInitial from the caller does not replace the text being edited.
    var text by remember {
        mutableStateOf(textInitial)
    }

    // For password fields iconEnd is ignored, and the painter follows showPassword: the visibility
    // icon while the text is shown, the hidden icon while it is masked.
    val iconEndShow: Painter? = if (!fieldPassword) iconEnd
    else {
        if (showPassword) {
            painterResource(R.drawable.ic_visibility_password_svg)
        } else {
            painterResource(R.drawable.ic_hidden_password)
        }
    }

    // In the password branch iconEndShow was always assigned a painter above, so the !! holds.
    // Tapping flips showPassword, which recomposes with a new icon and transformation. Without a
    // password, a given iconEnd is shown but not clickable, and null leaves the TextField with no
    // trailing slot.
    val iconEndPassword: @Composable (() -> Unit)? = if (fieldPassword) {
        {
            IconButton(onClick = {
                showPassword = !showPassword
            }
            ) {
                Icon(
                    painter = iconEndShow!!,
                    contentDescription = stringResource(R.string.text_login),
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(50.dp)
                )
            }
        }
    } else if (iconEndShow != null) {
        {
            Icon(
                painter = iconEndShow,
                contentDescription = stringResource(R.string.text_login),
                modifier = Modifier
                    .fillMaxHeight()
                    .width(50.dp)
            )
        }
    } else {
        null
    }


    Card(
        modifier = modifier,
        shape = RoundedCornerShape(15.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFFE6E6E6))
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // iconStart wins over showStartSpace. The spacer has the same 60dp width and padding
            // as the icon, so text lines up with fields that do have a leading icon. With neither
            // set, the text field starts at the card edge.
            if (iconStart != null) {
                Icon(
                    painter = iconStart,
                    contentDescription = stringResource(R.string.text_login),
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(60.dp)
                        .padding(start = 15.dp, end = 15.dp),
                    tint = Color.Black
                )
            } else if (showStartSpace) {
                Spacer(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(60.dp)
                        .padding(start = 15.dp, end = 15.dp)
                )
            }

            // Local state is updated before the callback, so the field never waits on the caller.
            // Masking applies only when fieldPassword is true and showPassword is false; every
            // other case shows plain text.
            TextField(
                value = text,
                onValueChange = {
                    text = it
                    onTextChange(it)
                },
                modifier = Modifier.fillMaxSize(),
                readOnly = false,
                placeholder = {
                    Text(text = hint)
                },
                trailingIcon = iconEndPassword,

                visualTransformation = if (showPassword || !fieldPassword) VisualTransformation.None
                else PasswordVisualTransformation(),

                keyboardOptions = if (keyboardOptions == null || fieldPassword) {
                    // This branch is taken both for password fields and whenever keyboardOptions
                    // is null. For example, fieldPassword = false with keyboardOptions = null
                    // still gets the Password keyboard type, and a password field ignores any
                    // keyboardOptions it was given.
                    KeyboardOptions.Default.copy(
                        keyboardType = KeyboardType.Password
                    )
                } else keyboardOptions,
                singleLine = true,
                shape = RoundedCornerShape(15.dp),
                colors = TextFieldDefaults.colors(

                    focusedTextColor = Color.Black,
                    unfocusedTextColor = Color.Black,

                    focusedContainerColor = Color(0xFFF2F2F2),
                    unfocusedContainerColor = Color(0xFFF2F2F2),
                    disabledContainerColor = Color(0xFFF2F2F2),

                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                )
            )
        }
    }
}


@Preview
@Composable
private fun Preview() {
    // fieldPassword is false and keyboardOptions is non-null, so the Email keyboard is used. The
    // long textInitial shows single-line scrolling, and with no iconEnd there is no trailing slot.
    DataAccountField(
        modifier = Modifier.height(80.dp),
        textInitial = "123 asdasd as dasdasasd asdsa sadas 1234567",
        hint = stringResource(R.string.hint_email),
        iconStart = painterResource(R.drawable.ic_email),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Email
        ),
        onTextChange = {}

    )
}
