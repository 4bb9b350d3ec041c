package com.global.imac.monitoreo.ui.screens.incidents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.global.imac.monitoreo.R
import com.global.imac.monitoreo.core.navigation.IncidentDetail
import com.global.imac.monitoreo.core.navigation.VideoCallRoute
import com.global.imac.monitoreo.core.viewmodels.incidents.IncidentDetailViewModel
import com.global.imac.monitoreo.ui.components.logic.AppDialogHost
import com.global.imac.monitoreo.ui.dialogs.RejectIncidentDialog

/**
 * An incident assigned to this user, opened from its notification: who and what, priority, place,
 * report, date and hour; navigation to the place by car, on foot or by bike; accepting joins the
 * operator's call, rejecting asks for a reason, sends it and goes home.
 */
@Composable
fun IncidentDetailScreen(
    incidentDetail: IncidentDetail,
    goToWebCall: (VideoCallRoute) -> Unit,
    goToHome: () -> Unit,
) {
    val viewModel: IncidentDetailViewModel = hiltViewModel()
    val showDialogComment by viewModel.showDialogComment.collectAsState()
    val context = LocalContext.current

    AppDialogHost(viewModel = viewModel)

    RejectIncidentDialog(
        show = showDialogComment,
        onDismiss = { viewModel.showDialogComment.value = false },
        onSend = { reason ->
            viewModel.rejectIncident(incidentDetail.notificationId, reason) { goToHome() }
        }
    )

    Scaffold { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(
                text = stringResource(R.string.incident_title),
                style = MaterialTheme.typography.headlineSmall,
                fontWeight = FontWeight.Bold
            )
            IncidentField("Persona", incidentDetail.namePersonIncident)
            IncidentField("Incidente", incidentDetail.incident)
            IncidentField("Prioridad", incidentDetail.priority)
            IncidentField("Lugar", incidentDetail.placeDescription)
            IncidentField("Reporte", incidentDetail.report)
            IncidentField("Fecha", incidentDetail.date)
            IncidentField("Hora", incidentDetail.hour)

            Spacer(Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.incident_navigation),
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                Button(
                    onClick = { openDrivingNav(context, incidentDetail) },
                    content = ComposableSingletonsIncidentDetailScreen.drivingButtonContent
                )
                Button(
                    onClick = { openWalkingNav(context, incidentDetail) },
                    content = ComposableSingletonsIncidentDetailScreen.walkingButtonContent
                )
                Button(
                    onClick = { openBicyclingNav(context, incidentDetail) },
                    content = ComposableSingletonsIncidentDetailScreen.bicyclingButtonContent
                )
            }

            Spacer(Modifier.height(16.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                Button(
                    onClick = {
                        goToWebCall(
                            VideoCallRoute.WithCredentials(
                                modeId = incidentDetail.modeId,
                                roomName = incidentDetail.channelName,
                                token = incidentDetail.token,
                                appId = incidentDetail.appId,
                                notificationId = incidentDetail.notificationId,
                                uidOperator = incidentDetail.uidOperator
                            )
                        )
                    },
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF2E7D32)),
                    content = ComposableSingletonsIncidentDetailScreen.acceptButtonContent
                )
                Button(
                    onClick = { viewModel.showDialogComment.value = true },
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFC62828)),
                    content = ComposableSingletonsIncidentDetailScreen.cancelButtonContent
                )
            }
        }
    }
}

@Composable
private fun IncidentField(label: String, value: String) {
    Column {
        Text(text = label, style = MaterialTheme.typography.labelLarge, fontWeight = FontWeight.Bold)
        Text(text = value, style = MaterialTheme.typography.bodyLarge)
    }
}
