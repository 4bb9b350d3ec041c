/*
 * Composable screen that collects personal details for creating an account: name, last name,
 * maternal name and phone number. Each field takes its starting text from a holder on
 * CreateAccountViewModel and writes edits back into that same holder. This makes the view model,
 * which comes from Hilt by default, the one place the entered values are kept. The fields share
 * one sizing modifier and sit inside a centered column, separated by fixed spacers.
 */
package com.global.imac.monitoreo.ui.screens.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.global.imac.monitoreo.R
import com.global.imac.monitoreo.core.viewmodels.account.CreateAccountViewModel
import com.global.imac.monitoreo.ui.components.DataAccountField

/**
 * The default hiltViewModel() gets the view model from Hilt for the current owner, and callers can
 * pass their own instance instead, for example in previews.
 */
@Composable
fun RegisterAccountPersonalInformation(
    createAccountViewModel: CreateAccountViewModel = hiltViewModel(),
    navigateToLogin : () -> Unit = {}
){
    // Scaffold hands its inner padding in values, and applying that first keeps the column clear
    // of scaffold content before the 10 dp side margins are added.
    Scaffold { values ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(values)
                .padding(start = 10.dp, end = 10.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // All four fields share this modifier: full width, 60 dp tall and 20 dp inset on each
            // side, so with the column's margin each field sits 30 dp from the side edges.
            val modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .padding(start = 20.dp, end = 20.dp)

            // with puts name, lastName, maternalName and phoneNumber in scope as members of the
            // view model.
            with(createAccountViewModel){

                TextTitleApp()

                Spacer(modifier = Modifier.height(10.dp))

                DataAccountField(
                    modifier = modifier,
                    textInitial = name.value,
                    hint = stringResource(id = R.string.hint_name)
                ) {
                    // Edits go back into the holder that textInitial reads, so the field and the
                    // view model keep the same value.
                    name.value = it
                }

                Spacer(modifier = Modifier.height(10.dp))

                DataAccountField(
                    modifier = modifier,
                    textInitial = lastName.value,
                    hint = stringResource(id = R.string.last_name)
                ) {
                    lastName.value = it
                }

                Spacer(modifier = Modifier.height(10.dp))

                DataAccountField(
                    modifier = modifier,
                    textInitial = maternalName.value,
                    hint = stringResource(id = R.string.maternal_name)
                ) {
                    maternalName.value = it
                }

                Spacer(modifier = Modifier.height(10.dp))

                DataAccountField(
                    modifier = modifier,
                    textInitial = phoneNumber.value,
                    hint = stringResource(id = R.string.phone_number)
                ) {
                    phoneNumber.value = it
                }

                // The 30 dp gap sets the button further from the fields than the 10 dp gaps
                // between fields.
                Spacer(modifier = Modifier.height(30.dp))

                Button(onClick = { }) {
                    Text(text = "")
                }
            }

        }
    }
}
