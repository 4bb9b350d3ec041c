/*
 * Builds the account-registration form from state held in CreateAccountViewModel and turns its
 * resource ids into text. Each input is bound to one of the view model's value holders, so typing
 * writes straight into the view model. Save clears old errors, turns the spinner on and passes the
 * field list to veryDataUser, which is given registerAccount as a callback. Results come back
 * through the view model's flows as success or error dialogs. Dismissing a dialog resets those
 * flows, and dismissing the success dialog also navigates to login.
 */
package com.global.imac.monitoreo.ui.screens.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.global.imac.monitoreo.R
import com.global.imac.monitoreo.core.viewmodels.account.CreateAccountViewModel
import com.global.imac.monitoreo.ui.components.fields.FieldData
import com.global.imac.monitoreo.ui.screens.dialogs.AlertDialogIOS
import com.global.imac.monitoreo.ui.screens.dialogs.ProgressDialog360
import com.global.imac.monitoreo.ui.theme.colorTitleFont

@Composable
fun RegisterAccountUserDataScreen(
    createAccountViewModel: CreateAccountViewModel = hiltViewModel(),
    navigateLogin: () -> Unit
) {
    val scrollState = rememberScrollState()
    // Holds a string resource id or null, and any non-null value shows the success dialog below.
    val showDialogRegisterSuccess by createAccountViewModel.showDialogRegisterSuccess.collectAsState()
    val showProgressDialog by createAccountViewModel.showProgressDialog.collectAsState()
    val errorMessageCollect by createAccountViewModel.errorMessages.collectAsState()
    val errorEmail by createAccountViewModel.errorEmail.collectAsState()
    val errorPasswords by createAccountViewModel.errorPassword.collectAsState()

    // The error flow can carry either literal text or a resource id, and this when turns both into
    // a String. Null or an empty string means no error dialog is shown.
    val errorMessage = when (val message = errorMessageCollect) {
        is String -> message
        is Int -> stringResource(message)
        else -> null // Manejar tipos no esperados
    }

    // Both errors are nullable resource ids, and null leaves the field without an error line.
    val emailError = errorEmail?.let { stringResource(id = it) }
    val passwordError = errorPasswords?.let { stringResource(id = it) }

    // The list is rebuilt on every recomposition, and its order is the order the fields appear on
    // screen. The same passwordError is attached to both password fields, so a single password
    // error shows under each of them. This list is also what veryDataUser receives on save.
    val fieldsDataUser = arrayListOf(
        FieldRegister(stringResource(R.string.hint_name), createAccountViewModel.name),
        FieldRegister(stringResource(R.string.last_name), createAccountViewModel.lastName),
        FieldRegister(stringResource(R.string.maternal_name), createAccountViewModel.maternalName),
        FieldRegister(stringResource(R.string.hint_email), createAccountViewModel.newEmail, emailError),
        FieldRegister(stringResource(R.string.hint_password), createAccountViewModel.newPassword, passwordError),
        FieldRegister(stringResource(R.string.hint_confirm_password), createAccountViewModel.confirmPassword, passwordError)
    )

    // Both dialog flows are cleared before navigateLogin, because a non-null success value left in
    // the flow would keep this dialog on screen.
    showDialogRegisterSuccess?.let { message ->
        AlertDialogIOS(
            message = stringResource(message),
            onDismiss = {
                createAccountViewModel.clearErrorMessageDialog()
                createAccountViewModel.clearShowDialogRegisterSuccess()
                navigateLogin()
            },
        )
    }
    Scaffold {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(it)
                .padding(15.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // The spinner is on from the moment Save is tapped until something sets the flag back
            // to false, for example dismissing the error dialog.
            if (showProgressDialog) ProgressDialog360()
            if (!errorMessage.isNullOrEmpty()) {
                // Dismissing the error dialog turns the spinner off as well as clearing the
                // message, so a failed check does not leave the progress dialog stuck over the
                // form.
                AlertDialogIOS(
                    message = errorMessage,
                    onDismiss = {
                        createAccountViewModel.showProgressDialog.value = false
                        createAccountViewModel.clearErrorMessageDialog()
                    }
                )
            }
            Text(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                fontSize = 20.sp,
                color = colorTitleFont,
                fontWeight = FontWeight.Bold,
                text = stringResource(id = R.string.register_account_title),
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Each FieldData shows the current value of its holder and writes every edit back into
            // that same holder.
            fieldsDataUser.forEach { field ->
                FieldData(
                    titleField = field.title,
                    valueTextField = field.mutableToSave.value,
                    errorMessage = field.errorMessage,
                    onValueChange = { field.mutableToSave.value = it },
                )
            }
            Spacer(modifier = Modifier.padding(16.dp))
            Button(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                contentPadding = PaddingValues(start = 40.dp, end = 40.dp),
                onClick = {
                    createAccountViewModel.clearErrorFields()
                    createAccountViewModel.showProgressDialog.value = true
                    createAccountViewModel.veryDataUser(fieldsDataUser) {
                        // registerAccount runs only if veryDataUser invokes this callback.
                        createAccountViewModel.registerAccount()
                    }
                }
            ) {
                Text(
                    text = stringResource(id = R.string.save),
                    fontSize = 18.sp
                )
            }
            Spacer(modifier = Modifier.padding(5.dp))
            Row(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(text = stringResource(id = R.string.account_exist))
                Spacer(modifier = Modifier.width(10.dp))
                // Only the bold, underlined word is clickable, and it calls navigateLogin directly
                // with no state reset.
                Text(
                    modifier = Modifier.clickable(onClick = navigateLogin),
                    text = buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                fontWeight = FontWeight.Bold,
                                textDecoration = TextDecoration.Underline,
                            )
                        ) {
                            append(text = stringResource(R.string.text_login))
                        }

                    }
                )
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // The preview passes a no-op navigation lambda and relies on the default hiltViewModel
    // parameter for the view model.
    RegisterAccountUserDataScreen(navigateLogin = {})
}
