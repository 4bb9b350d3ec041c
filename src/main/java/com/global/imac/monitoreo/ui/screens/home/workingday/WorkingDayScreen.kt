/*
 * Shows the working-day screen: on first composition it asks the view model for the user name and
 * working-day status, then collects the view model's state flow and redraws from it. The current
 * WorkingDayStatus picks the label of a single button that calls changeWorkingDayToNextStatus, and
 * for Started and Resumed it also calls MonitoringWorkingDayWork.start. Status cards from the
 * state are laid out in a horizontal lazy row by the private CardWorkStatus composable. A Lottie
 * animation plays whenever the state carries a resource id other than -1, and dialogs are hosted
 * through AppDialogHost with the same view model.
 */
package com.global.imac.monitoreo.ui.screens.home.workingday

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.global.imac.libdata360.domain.models.work.workingday.WorkingDayStatus
import com.global.imac.monitoreo.R
import com.global.imac.monitoreo.core.background.workers.MonitoringWorkingDayWork
import com.global.imac.monitoreo.core.viewmodels.home.WorkingDayViewModel
import com.global.imac.monitoreo.ui.components.logic.AppDialogHost
import com.global.imac.monitoreo.ui.theme.red

@Composable
fun WorkingDayScreen(
    viewmodel: WorkingDayViewModel,
    modifier: Modifier = Modifier,
    navigateHome: () -> Unit
) {

    val context = LocalContext.current
    // Keyed on Unit, this block runs once each time the screen enters composition, so
    // recompositions caused by new state do not repeat the name and status loads.
    LaunchedEffect(Unit) {
        viewmodel.getUserName()
        viewmodel.getStatusWorkingDay()
    }
    val state by viewmodel.state.collectAsState()
    // Each delegate reads the value from the latest collected state, so the code below always sees
    // the current loading flag, user data, animation id, status and card list.
    val loading by rememberUpdatedState(newValue = state.isLoading)
    val userData by rememberUpdatedState(newValue = state.userData)
    val lottieResId  by rememberUpdatedState(newValue = state.lottieResId)
    val workingDay  by rememberUpdatedState(newValue = state.workingDayStatus)
    val cardsWorkStatus   by rememberUpdatedState(newValue = state.cardsStatus)

    // Maps the status to a string resource id for the button label; -1 means no button, which is
    // the case for any status not listed here, for example Finished.
    val textButton = when (workingDay) {
        WorkingDayStatus.Without -> {
            R.string.working_day_button_start
        }
        WorkingDayStatus.Started -> {
            // This call sits inside the when expression, so it runs on every recomposition while
            // the status is Started, not only on the change into that status.
            MonitoringWorkingDayWork.start(context)
            R.string.working_day_button_pause
        }
        WorkingDayStatus.Paused -> {
            R.string.working_day_button_resume
        }
        WorkingDayStatus.Resumed -> {
            // Resumed also starts the monitoring work, on every recomposition in the same way as
            // Started.
            MonitoringWorkingDayWork.start(context)
            R.string.working_day_button_finished
        }
        else                -> -1
    }

    AppDialogHost(viewModel = viewmodel)


    Column(
        modifier = modifier
            .fillMaxSize() ,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {


        // Receives the same caller-supplied modifier as the outer Column, so any padding or size
        // the caller passes applies here as well.
        Row (
            modifier = modifier
                .fillMaxWidth()
                .padding(end = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ){
            // Weight 1f lets the texts take all the width left over after the fixed 55dp avatar.
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // The user name is formatted into the welcome resource and then shown again on its
                // own line below.
                Text(
                    text =  stringResource(R.string.working_day_welcome, state.nameUser),
                    modifier = Modifier.padding(horizontal = 20.dp),
                    color = Color(0xFF923A3D),
                    style = MaterialTheme.typography.headlineSmall.copy(fontSize = 30.sp)
                )
                Text(
                    text =  state.nameUser,
                    modifier = Modifier.padding(horizontal = 20.dp),
                    color = Color.White,
                    style = MaterialTheme.typography.headlineSmall.copy(fontSize = 16.sp)
                )
            }

            // With no user data or no image URL, the model falls back to an empty string, and the
            // placeholder drawable is shown while the image loads.
            AsyncImage(
                model = userData?.urlImage ?: "",
                contentDescription = "User Image",
                modifier = Modifier
                    .size(55.dp)
                    .clip(CircleShape),
                placeholder = painterResource(R.drawable.ic_play),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop,
            )

        }



        Spacer(modifier = Modifier.height(24.dp))

        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 26.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Draws one card for each entry, in list order; an empty list leaves the row empty.
            items(cardsWorkStatus) { it ->
                CardWorkStatus(cardWorkStatus = it)
            }
        }

        Column (
            modifier = modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            Spacer(modifier = Modifier.height(16.dp))

            // Finished has no button label, so this message takes the button's place once the day
            // is over.
            if (workingDay == WorkingDayStatus.Finished) {
                Text(
                    text =  stringResource(R.string.working_day_finished_work),
                    color = Color(0xFFE23B3B),
                    style = MaterialTheme.typography.headlineSmall.copy(fontSize = 20.sp)
                )
            }

            if (textButton != -1) {
                // While a status change is loading, a spinner replaces the button, so the user
                // cannot tap again until loading ends.
                if (!loading) {
                    Button(
                        onClick = { viewmodel.changeWorkingDayToNextStatus() }
                    ) { Text(text = stringResource(textButton)) }
                } else {
                    CircularProgressIndicator(
                        color = red,
                    )
                }

            }


            Spacer(modifier = Modifier.height(24.dp))

            // An id of -1 hides the animation; any other value is read as a raw resource.
            AnimatedVisibility(
                visible = lottieResId != -1,
            ) {
                val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(lottieResId))

                // A finished day plays the animation once; every other status repeats it
                // Int.MAX_VALUE times, which in practice loops without end.
                val iterations = if (workingDay == WorkingDayStatus.Finished) 1 else Int.MAX_VALUE

                // This local state hides the screen-level state inside this block.
                val state = animateLottieCompositionAsState(
                    composition,
                    iterations = iterations
                )
                LottieAnimation(
                    composition = composition,
                    progress = { state.progress },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
                )
            }
        }
    }

}

/**
 * The default card argument uses the welcome text, the play icon and a green colour; the screen
 * always passes its own card.
 */
@Composable
private fun CardWorkStatus(
    modifier: Modifier = Modifier,
    cardWorkStatus: CardWorkStatus = CardWorkStatus(
        title = R.string.working_day_welcome,
        icon = R.drawable.ic_play,
        color = Color(0xFF10B87A),
        active = true
    )
) {
        val cardShape = MaterialTheme.shapes.medium
        // An inactive card ignores its own colour and uses the theme's surface colour.
        val cardColor = if (cardWorkStatus.active) cardWorkStatus.color else MaterialTheme.colorScheme.surface

        Card(
            modifier = modifier,
            shape = cardShape,
            colors = CardDefaults.cardColors(containerColor = cardColor)
        ) {

            Column(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(8.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Image(
                    painter = painterResource(id = cardWorkStatus.icon),
                    contentDescription = stringResource(cardWorkStatus.title),
                    modifier = Modifier
                        .size(32.dp)
                        .padding(4.dp),
                )


                Text(
                    text = stringResource(cardWorkStatus.title),
                    style = MaterialTheme.typography.titleSmall
                )

            }
        }

}
