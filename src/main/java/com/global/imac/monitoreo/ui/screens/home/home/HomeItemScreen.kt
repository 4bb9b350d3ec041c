/*
 * Builds the home screen column: a header image loaded from a URL, the call center name in upper
 * case, a red panic button and a two-column grid of action buttons. Roles are requested from
 * HomeItemViewModel once on entry and observed as state, and each change recomposes the screen and
 * rebuilds the action list. Every button, the panic one included, reports only a Type to the
 * single onClick callback, so the caller decides what a call or web view action does.
 */
package com.global.imac.monitoreo.ui.screens.home.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.Assignment
import androidx.compose.material.icons.rounded.Phone
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.ImageRequest
import com.global.imac.libdata360.domain.models.sos.SosType
import com.global.imac.libdata360.domain.models.user.RoleModel
import com.global.imac.monitoreo.R
import com.global.imac.monitoreo.core.viewmodels.home.HomeItemViewModel
import com.global.imac.monitoreo.ui.theme.MonitoreoTheme

/**
 * urlHeader feeds the header image and nameCallCenter is shown upper-cased; onClick receives the
 * Type of whichever button was pressed.
 */
@Composable
fun HomeScreenBarItem(
    homeItemViewModel: HomeItemViewModel,
    urlHeader: String,
    nameCallCenter: String,
    modifier: Modifier = Modifier,
    onClick: (Type) -> Unit,
) {

    // Keyed on Unit, so getRoles is started once when the screen enters composition, not on each
    // recomposition that the roles state triggers.
    LaunchedEffect(Unit) {
        homeItemViewModel.getRoles()
    }

    // Converts the roles flow into Compose state; a new list recomposes this function and reruns
    // buildActions.
    val roles by homeItemViewModel.roles.collectAsState()

    val buttonActions = buildActions(roles)

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        val ctx = LocalContext.current

        // Coil loads the header image; while it loads, a spinner fills the slot, and on failure
        // the empty error slot leaves the 150 dp area blank.
        SubcomposeAsyncImage(
            model = ImageRequest
                .Builder(ctx)
                .data(urlHeader)
                .build(),
            contentDescription = "Dependency logo",
            modifier = Modifier
                .fillMaxWidth()
                .height(150.dp),
            loading = {
                CircularProgressIndicator()
            },
            success = {
                SubcomposeAsyncImageContent()
            },
            error = {
            },
        )
        Spacer(modifier = Modifier.height(10.dp))

        // Modifier order matters: the first padding is a 7 dp outer margin outside the white
        // rounded background, and the last 10 dp padding sits inside the background around the
        // text.
        Text(
            text = nameCallCenter.uppercase(),
            modifier = Modifier
                .padding(horizontal = 7.dp)
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally)
                .background(Color.White, RoundedCornerShape(10.dp))
                .padding(10.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge.copy(
                color = Color.Black,
                fontWeight = FontWeight.SemiBold
            )
        )

        // The panic button does not act itself; it wraps SosType.BTN_PANIC in Type.Call and hands
        // it to the caller like any other action.
        Button(
            onClick = { onClick(Type.Call(SosType.BTN_PANIC)) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp)
                .height(60.dp),
            shape = RoundedCornerShape(10.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Red,
                contentColor = Color.White,
            ),
        ) {
            // The button's content comes from a shared composable that receives the Button's
            // RowScope as this.
            ComposableSingletonsHomeItemScreen.panicButtonContent(this)
        }

        // The grid reports the whole ButtonAction, and only its type is forwarded, so the caller
        // sees a single kind of callback.
        ButtonActionsGrid(
            actions = buttonActions,
            onClick = { onClick(it.type) }
        )
    }
}

/**
 * Lays actions out two per row; onClick receives the tapped ButtonAction itself.
 */
@Composable
fun ButtonActionsGrid(
    actions: List<ButtonAction>,
    modifier: Modifier = Modifier,
    onClick: (ButtonAction) -> Unit
) {
    // Computed once from the list size and read by every span lambda below.
    val isOdd = actions.size % 2 == 1

    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Example: with five actions, indexes 0 to 3 take one column each, and index 4, the last
        // of an odd count, spans both columns as a full-width row. With an even count, every item
        // spans one column.
        itemsIndexed(
            actions,
            span = { index, _ ->
                val isLast = index == actions.lastIndex
                val span = if (isOdd && isLast) {
                    // Ocupar todo el ancho si es impar y es el último
                    maxLineSpan
                } else {
                    1
                }
                GridItemSpan(span)
            }) { _, action ->
            ButtonActionGridItem(
                action = action, onClick = onClick
            )
        }
    }
}

/**
 * Must run inside composition because it reads its titles through stringResource.
 */
@Composable
private fun buildActions(roles: List<RoleModel>): List<ButtonAction> {
    // The role ids are gathered into a set that is recomputed only when the roles list instance
    // changes.
    val ids = remember(roles) { roles.map { it.id }.toSet() }
    // The capacity only pre-sizes the list: with three roles it is 5, and with ten roles it caps
    // at 8. The five entries added below are added whatever the roles are.
    return buildList(2 + minOf(ids.size, 6)) {

        // --- Botón base siempre visible ---
        add(
            ButtonAction(
                title = stringResource(R.string.home_menu_button_action_voz_call),
                description = "Puedes realizar una llamada de voz al centro de mando",
                type = Type.Call(SosType.CALL),
                icon = Icons.Rounded.Phone,
            )
        )

        add(
            ButtonAction(
                title = stringResource(R.string.home_menu_button_action_video_call),
                description = "Puedes realizar una video llamada al centro de mando",
                type = Type.Call(SosType.VIDEO_CALL),
                iconResource = R.drawable.ic_videocall
            )
        )
        // Web view actions carry both the address to open and a title, which here reuses the
        // button's own title string.
        add(
            ButtonAction(
                title = stringResource(R.string.home_menu_button_action_add_camera),
                description = "Agrega una camara",
                type = Type.Webview(
                    "https://services.example/OnboardingVideo",
                    title = stringResource(
                        R.string.home_menu_button_action_add_camera
                    )
                ),
                iconResource = R.drawable.ic_add_camera
            )
        )

        add(
            ButtonAction(
                title = stringResource(R.string.home_menu_button_action_search),
                description = "Consulta",
                type = Type.Webview(
                    "https://services.example/murphy",
                    title = stringResource(
                        R.string.home_menu_button_action_search
                    )
                ),
                iconResource = R.drawable.ic_lupa
            )
        )

        // This is the only entry whose description comes from a string resource; the others use
        // literal text.
        add(
            ButtonAction(
                title = stringResource(R.string.home_menu_button_action_iph),
                description = stringResource(R.string.home_menu_button_action_iph_description),
                type = Type.Webview(
                    "https://reports.example:83/InformePolicial:1",
                    title = stringResource(
                        R.string.home_menu_button_action_iph
                    )
                ),
                icon = Icons.AutoMirrored.Rounded.Assignment
            )
        )
    }
}


/**
 * The theme wraps no content, so the preview renders an empty background.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {

    MonitoreoTheme {

    }
}
