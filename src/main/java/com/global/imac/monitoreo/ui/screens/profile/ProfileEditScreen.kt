/*
 * Compose screen that edits the signed-in user's profile and sends the edits through
 * ProfileViewModel.editProfile. Editable fields are local remembered state seeded from the view
 * model's state flow, so typing never round-trips through the view model until save. Picking a
 * photo sets requestFile, which composes RequestFileManager; its Success result is handed to
 * handleSelectedImage in a coroutine together with the shared imageUrlState holder. Save outcomes
 * come back as one-shot events on the view model's LiveData, which drive a toast, an error dialog
 * or navigation back, while LoaderOverlay blocks input whenever state.isLoading is true.
 */
package com.global.imac.monitoreo.ui.screens.profile

import android.content.Context
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.global.imac.libdata360.utils.FileType
import com.global.imac.monitoreo.R
import com.global.imac.monitoreo.core.extensions.convertToDateYYYYMMDD
import com.global.imac.monitoreo.core.viewmodels.profile.ProfileEvent
import com.global.imac.monitoreo.core.viewmodels.profile.ProfileViewModel
import com.global.imac.monitoreo.extras.utils.RequestFileManager
import com.global.imac.monitoreo.extras.utils.Result
import com.global.imac.monitoreo.ui.app.LocalFileRequester
import com.global.imac.monitoreo.ui.components.common.DatePickerFieldToModal
import com.global.imac.monitoreo.ui.components.common.DropDownTextField
import com.global.imac.monitoreo.ui.screens.dialogs.AlertDialogIOS
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Full-screen profile form; every field's initial value is read from profileViewModel.state only
 * on the first composition, because each remember block runs its initializer once, so profile data
 * that arrives later does not overwrite what the fields already hold. onBack is called for system
 * back, the cancel button, a successful save and dismissal of the error dialog.
 */
@Composable
fun ProfileEditScreen(
    profileViewModel: ProfileViewModel,
    onBack: () -> Unit,
) {
    //region Configuration
    val select = stringResource(R.string.select)
    // File requester provided higher in the tree through a composition local; it is passed
    // unchanged to RequestFileManager below.
    val requester = LocalFileRequester.current
    val context = LocalContext.current
    // Scope bound to this composition, so an image upload launched from it is cancelled when the
    // screen leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // Non-null while a file request is pending; RequestFileManager is composed only during that
    // time, and its finish callback resets this to null so the picker is not requested again on
    // the next recomposition.
    var requestFile by remember { mutableStateOf<FileType?>(null) }
    //endregion

    //region Data
    val state by profileViewModel.state.collectAsStateWithLifecycle()
    // Unlike the fields below, the displayed name follows state.name on every recomposition, since
    // it is not editable here.
    val name by rememberUpdatedState(state.name)

    // With no stored birth date the field starts at today's date, formatted by
    // convertToDateYYYYMMDD from the current epoch milliseconds.
    var birthDate by remember {
        mutableStateOf(
            state.profileData?.dateOfBirth ?: System.currentTimeMillis().convertToDateYYYYMMDD()
        )
    }
    // Missing profile values fall back to empty strings, which makes the required text fields
    // below show their error state right away.
    var address by remember { mutableStateOf(state.profileData?.address ?: "") }
    var postalCode by remember { mutableStateOf(state.profileData?.postalCode ?: "") }
    var emergencyContactName by remember { mutableStateOf(state.profileData?.contactName ?: "") }
    var emergencyContactPhone by remember { mutableStateOf(state.profileData?.phoneContact ?: "") }
    var allergies by remember { mutableStateOf(state.profileData?.allergies ?: "") }
    var medicalConditions by remember {
        mutableStateOf(
            state.profileData?.medicalCondition ?: ""
        )
    }

    // The MutableState object itself is kept so it can be passed into the suspending image handler
    // and written from outside composition; imageUrl below delegates to the same holder, so a new
    // URL shows in the header and is sent on save.
    val imageUrlState = remember { mutableStateOf(state.imageUrl) }
    var imageUrl by imageUrlState
    // Stored gender text must match one of these entries exactly for the dropdown to preselect it.
    val genderValues = listOf("Femenino", "Masculino")
    // indexOf yields -1 when the gender is null or not in the list, e.g. any other text gives -1;
    // the dropdown then shows the select prompt, and on save getOrNull(-1) turns it into an empty
    // string.
    var gender by remember { mutableIntStateOf(genderValues.indexOf(state.profileData?.gender)) }
    //endregion

    //region Error
    var isVisibleErrorSnack by remember { mutableStateOf(value = false) }

    // System back follows the same exit path as the cancel button, without saving.
    BackHandler { onBack() }

    // Error snackbar is shown only while isVisibleErrorSnack is true; tapping its accept text
    // clears the flag, and AnimatedVisibility animates it out.
    AnimatedVisibility(visible = isVisibleErrorSnack) {
        Snackbar(
            modifier = Modifier
                .padding(8.dp)
                .fillMaxWidth(),
            actionOnNewLine = true,
            containerColor = MaterialTheme.colorScheme.errorContainer,
            contentColor = MaterialTheme.colorScheme.onErrorContainer,
            action = {
                Text(
                    text = stringResource(R.string.accept),
                    color = MaterialTheme.colorScheme.onError,
                    modifier = Modifier.clickable {
                        isVisibleErrorSnack = false
                    },
                )
            }) {

        }
    }
//endregion

    //region Events
    val event by profileViewModel.event.observeAsState()
    // Holds the failure after its event has been consumed, so the dialog stays up across
    // recompositions until the user dismisses it.
    var errorOnUpdate by remember { mutableStateOf<ProfileEvent.ErrorOnUpdateProfile?>(null) }

    // This block runs on every recomposition while the LiveData holds an event; peekContent only
    // reads the event to pick a branch, and getContentIfNotHandled returns the content once and
    // null afterwards, which keeps the toast, onBack and the error assignment from repeating.
    event?.let { result ->
        val message = result.peekContent()
        when (message) {
            // Empty-field errors are consumed with no extra UI here, since the text fields already
            // flag empty values inline.
            ProfileEvent.ErrorFieldsEmpty -> {
                result.getContentIfNotHandled()
            }

            // On success the toast and onBack run once, the first time the event is consumed.
            ProfileEvent.SuccessEdit -> {
                message.let {
                    val eventMessage = result.getContentIfNotHandled()
                    eventMessage?.let {
                        Toast.makeText(context, "Profile updated successfully", Toast.LENGTH_SHORT)
                            .show()
                        onBack()
                    }
                }
            }

            is ProfileEvent.ErrorOnUpdateProfile -> {
                message.let {
                    val eventMessage = result.getContentIfNotHandled()
                    eventMessage?.let {
                        // Setting this state composes the AlertDialogIOS below on the next
                        // recomposition.
                        errorOnUpdate = message
                    }
                }
            }
        }
    }

    // Dismissing the error dialog clears it and also leaves the screen, so the unsaved edits are
    // dropped.
    errorOnUpdate?.let { error ->
        val messageEvent = error.message
        AlertDialogIOS(
            message = messageEvent,
            textButtonLeft = stringResource(R.string.accept),
            onDismiss = {
                errorOnUpdate = null
                onBack()
            },
        )
    }
    //endregion

    // Handle file requests
    requestFile?.let { fileType ->
        RequestFileManager(
            fileType = fileType,
            fileRequester = requester,
            finish = { result ->
                requestFile = null
                when (result) {
                    is Result.Success -> {
                        Timber.d("RequestFileManager > Success : $result")
                        // The upload step suspends, so it runs in the composition scope instead of
                        // inside the synchronous finish callback.
                        coroutineScope.launch {
                            handleSelectedImage(context, result, imageUrlState)
                        }
                    }

                    is Result.NoPermission -> Timber.d("RequestFileManager > No permission")
                    is Result.NoSelectFile -> Timber.d("RequestFileManager > No selected File")
                    is Result.Error -> Timber.d("RequestFileManager > Error : ${result.errorMessage}")
                }
            },
        )
    }

    // The Box stacks LoaderOverlay over the scrollable form so the overlay can cover it
    // completely.
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(
                    rememberScrollState()
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Header with image and name
            ImageUserAndName(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                name = name,
                imageUrl = imageUrl,
                onImageChange = {
                    requestFile = FileType.IMAGE
                }
            )

            // Personal Info section
            InfoHeader(
                title = "Personal Information"
            )

            // Editable fields
            DatePickerFieldToModal(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                label = state.profileData?.dateOfBirth ?: "",
                value = birthDate,
                onDateSelected = { birthDate = it?.convertToDateYYYYMMDD() ?: "" }
            )

            // While gender is -1 the label becomes the select prompt; choosing an entry stores its
            // index, which is mapped back to text only on save.
            DropDownTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                values = genderValues,
                label = if (gender == -1) select else stringResource(R.string.gender),
                itemPosition = gender,
                onItemSelected = { index -> gender = index }
            )

            // Address, postal code, contact name and contact phone are marked as errors while
            // empty; this is only a visual hint and does not block the save button.
            TextField(
                value = address,
                onValueChange = { address = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                label = { Text(text = "Address") },
                isError = address.isEmpty(),
                supportingText = {
                    if (address.isEmpty()) {
                        Text(text = stringResource(R.string.error_field_has_empty))
                    }
                }
            )

            TextField(
                value = postalCode,
                onValueChange = { postalCode = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                label = { Text(text = "Postal Code") },
                isError = postalCode.isEmpty(),
                supportingText = {
                    if (postalCode.isEmpty()) {
                        Text(text = stringResource(R.string.error_field_has_empty))
                    }
                }
            )

            // Emergency contact
            InfoHeader(
                title = stringResource(R.string.profile_section_emergency_contact)
            )

            TextField(
                value = emergencyContactName,
                onValueChange = { emergencyContactName = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                label = { Text(text = "Contact Name") },
                isError = emergencyContactName.isEmpty(),
                supportingText = {
                    if (emergencyContactName.isEmpty()) {
                        Text(text = stringResource(R.string.error_field_has_empty))
                    }
                }
            )

            TextField(
                value = emergencyContactPhone,
                onValueChange = { emergencyContactPhone = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                label = { Text(text = "Contact Phone") },
                isError = emergencyContactPhone.isEmpty(),
                supportingText = {
                    if (emergencyContactPhone.isEmpty()) {
                        Text(text = stringResource(R.string.error_field_has_empty))
                    }
                }
            )

            // Medical information
            InfoHeader(
                title = stringResource(R.string.profile_section_medical_information)
            )

            // Allergies and medical conditions have no empty check, so blank values are shown
            // without error.
            TextField(
                value = allergies,
                onValueChange = { allergies = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                label = { Text(text = "Allergies") }
            )

            TextField(
                value = medicalConditions,
                onValueChange = { medicalConditions = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                label = { Text(text = "Medical Conditions") }
            )

            // Cancel and save buttons
            OutlinedButton(
                onClick = { onBack() },
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .fillMaxWidth()
            ) {
                Text(text = "Cancel changes")
            }

            // Sends the current local values as they are; the result does not come back from this
            // call but as an event on the view model, handled in the events block above.
            Button(
                onClick = {
                    profileViewModel.editProfile(
                        birthDate = birthDate,
                        gender = genderValues.getOrNull(gender) ?: "",
                        address = address,
                        postalCode = postalCode,
                        emergencyContactName = emergencyContactName,
                        emergencyContactPhone = emergencyContactPhone,
                        allergies = allergies,
                        medicalConditions = medicalConditions,
                        urlImage = imageUrl
                    )
                },
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .fillMaxWidth()
            ) {
                Text(text = "Update profile")
            }
        }

        // Composed after the Column so it draws on top and intercepts touches while saving.
        LoaderOverlay(isLoading = state.isLoading)
    }

}

/**
 * Circular profile photo with a translucent "change image" overlay, with the user's name below it;
 * tapping the photo calls onImageChange, which the screen uses to start an image file request.
 */
@Composable
private fun ImageUserAndName(
    modifier: Modifier = Modifier,
    name: String = "User Name",
    imageUrl: String = "https://via.placeholder.com/150",
    onImageChange: () -> Unit = {}
) {
    Column(
        modifier = modifier.padding(top = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 120 dp circle clip bounds both the photo and the overlay, and defines the tappable
        // area for changing the image.
        Box(
            modifier = Modifier
                .size(120.dp)
                .clip(shape = CircleShape)
                .clickable {
                    onImageChange()
                },
            contentAlignment = Alignment.TopStart
        ) {
            // ContentScale.Crop fills the circle without distortion, cutting off whatever falls
            // outside it.
            AsyncImage(
                model = imageUrl,
                contentDescription = "User Image",
                modifier = Modifier
                    .size(150.dp)
                    .matchParentSize()
                    .clip(
                        shape = CircleShape
                    ),
                contentScale = ContentScale.Crop
            )
            // The half-transparent overlay and its label are always drawn over the photo, not only
            // on press.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(
                        color = MaterialTheme.colorScheme
                            .onSurfaceVariant
                            .copy(alpha = 0.5f),
                        shape = CircleShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "Cambiar\nimagen",
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }

        Text(
            text = name,
            modifier = Modifier.padding(top = 8.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge
        )
    }
}

/**
 * Section title text with the form's standard 16 dp horizontal and 8 dp vertical padding; padding
 * is added to the caller's modifier, not replacing it.
 */
@Composable
private fun InfoHeader(
    modifier: Modifier = Modifier,
    title: String = "Personal Information"
) {
    Text(
        text = title,
        modifier = modifier.padding(
            horizontal = 16.dp,
            vertical = 8.dp
        ),
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.headlineSmall
    )
}

/**
 * Full-screen dim layer with a centered spinner, composed only while isLoading is true; when false
 * it emits nothing, so it takes no space and blocks no input.
 */
@Composable
fun LoaderOverlay(isLoading: Boolean) {
    // Only show the loader if isLoading is true
    if (isLoading) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.4f)) // Semi-transparent background
                .clickable( // Capture clicks on the background to prevent interaction
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null, // No ripple effect
                    onClick = {} // Do nothing on click
                ),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator()
        }
    }
}

/**
 * Suspending step run after a successful file pick; it hands the picked result and the shared
 * image URL holder to uploadProfileImage, which receives the holder so it can set the new URL.
 */
private suspend fun handleSelectedImage(
    context: Context,
    result:
    Result.Success,
    imageUrl: MutableState<String>
) {
    uploadProfileImage(context, result, imageUrl)
}
