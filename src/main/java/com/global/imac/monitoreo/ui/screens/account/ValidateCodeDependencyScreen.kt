/*
 * Shows the screen where a signed-in user types a dependency code to link their profile. The
 * greeting and account lines are filled from the fullName and email arguments. The code text is
 * held in the view model's code state: the screen reads it to draw the field and writes each edit
 * straight back. Pressing the button asks the view model to validate that value and passes the
 * register-dependency navigation as a callback for the view model to run. The underlined login
 * text navigates away without validating.
 */
package com.global.imac.monitoreo.ui.screens.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.global.imac.monitoreo.R
import com.global.imac.monitoreo.core.viewmodels.account.ValidateCodeDependencyViewModel
import com.global.imac.monitoreo.ui.components.fields.FieldData
import com.global.imac.monitoreo.ui.components.logic.AppDialogHost
import com.global.imac.monitoreo.ui.theme.MonitoreoTheme
import com.global.imac.monitoreo.ui.theme.colorTitleFont

/**
 * navigateToRegisterDependency is never called directly here; it reaches the view model only as
 * the validation callback.
 */
@Composable
fun ValidateCodeDependencyScreen(
    fullName: String,
    email: String,
    navigateLogin: () -> Unit,
    navigateToRegisterDependency: () -> Unit
) {
    // hiltViewModel scopes the instance to the current navigation entry or activity, so the typed
    // code survives recomposition.
    val viewmodel: ValidateCodeDependencyViewModel = hiltViewModel()
    // Because code is collected as state, every write to code.value, including the field's own
    // edits, recomposes this screen with the new text.
    val codeDependency by viewmodel.code.collectAsState()
    // The same view model instance is handed to AppDialogHost, so the host and this screen work
    // with one shared object.
    AppDialogHost(viewModel = viewmodel)
    Scaffold() { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(start = 15.dp, end = 15.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.linking_profile),
                color = colorTitleFont,
                fontSize = 30.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(35.dp))
            Text(text = stringResource(R.string.welcome_user, fullName), fontSize = 17.sp)
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = stringResource(R.string.code_dependency),
                color = Color(0xFF3F51B5),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = stringResource(R.string.account_user, email),
                fontSize = 17.sp
            )
            Spacer(modifier = Modifier.height(15.dp))
            // The field is controlled. It shows only codeDependency, and onValueChange stores the
            // raw input, so typing "1234" shows "1234" after the state updates and recomposes.
            FieldData(
                titleField = stringResource(R.string.code_eight_digits),
                valueTextField = codeDependency,
                onValueChange = { viewmodel.code.value = it }
            )
            Text(
                text = stringResource(R.string.terms_conditions_create_account),
                modifier = Modifier
                    .padding(17.dp)
                    .padding(start = 5.dp, end = 5.dp)
            )
            // The button itself runs no validation. It hands the current flow value to the view
            // model, and the lambda defers navigation until the view model invokes it.
            Button(onClick = {
                viewmodel.validateCodeDependency { navigateToRegisterDependency() }
            }) {
                Text(text = stringResource(R.string.validate_code))
            }
            Spacer(modifier = Modifier.height(20.dp))
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(text = stringResource(R.string.not_my_account_question))
                Spacer(modifier = Modifier.width(10.dp))
                // The annotated string only styles the login text as bold and underlined. The
                // click handler sits on the whole Text, not on a span.
                Text(
                    text = buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                fontWeight = FontWeight.Bold,
                                textDecoration = TextDecoration.Underline
                            )
                        ) {
                            append(stringResource(R.string.text_login))
                        }
                    },
                    modifier = Modifier
                        .clickable(onClick = navigateLogin)
                )
            }
        }
    }
}

/**
 * The preview applies the app theme to an empty content block.
 */
@Preview(showBackground = true)
@Composable
fun ValidateCodeDependencyScreenPreview() {
    MonitoreoTheme {
    }
}
