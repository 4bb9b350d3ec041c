/*
 * Renders the profile screen from ProfileViewModel state: a header with a round avatar and name,
 * then a lazy list of detail sections that ends in an edit button. ProfileScreen collects the view
 * model's state and hands name, imageUrl and sections down. InformationProfile sends each
 * DetailInfoModel variant to DetailInfoHeader, DetailInfo, or a header followed by a horizontal
 * row of sub items. The edit button only calls the onEditProfileClick callback given by the
 * caller.
 */
package com.global.imac.monitoreo.ui.screens.profile

import kotlinx.serialization.Serializable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.global.imac.monitoreo.R
import com.global.imac.monitoreo.core.viewmodels.profile.ProfileViewModel
import com.global.imac.monitoreo.domain.models.profile.DetailInfoModel

/**
 * Route type for navigation; Kotlin lets this object and the composable function below share the
 * name.
 */
@Serializable
object ProfileScreen

@Composable
fun ProfileScreen(
    profileViewModel: ProfileViewModel,
    onEditProfileClick: () -> Unit = {},
) {
    // collectAsState subscribes to the state flow while this composable is in composition, and
    // each new value recomposes the header and the list.
    val state by profileViewModel.state.collectAsState()
    // The sections' list scrolls by itself: a scrolling column around it would leave its weighted
    // height at zero, so no section and no edit button would show.
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ImageUserAndName(
            modifier = Modifier
                .fillMaxWidth(),
            name = state.name,
            imageUrl = state.imageUrl
        )
        // weight(1f) gives the list all the height left under the header, so a taller header
        // shrinks the list's viewport instead of pushing the list off screen.
        InformationProfile(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            items = state.sections,
            onEditProfileClick = onEditProfileClick
        )
    }
}

@Composable
fun ImageUserAndName(
    modifier: Modifier = Modifier,
    name: String = "User Name",
    imageUrl: String = "https://cdn.pixabay.com/photo/2022/09/16/16/57/girl-7459130_1280.jpg"
) {
    Column(
        modifier = modifier
            .padding(
                top = 16.dp,
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Coil loads imageUrl asynchronously; Crop scales the picture to fill the 150 dp square
        // before CircleShape clips it, so non-square photos leave no gaps in the circle.
        AsyncImage(
            model = imageUrl,
            contentDescription = "User Image",
            modifier = Modifier
                .size(150.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Crop
        )
        Text(
            text = name,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 8.dp,
                    bottom = 8.dp
                ),
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge
        )
    }
}

@Composable
private fun InformationProfile(
    modifier: Modifier,
    items: List<DetailInfoModel>,
    onEditProfileClick: () -> Unit = {}
) {
    // The 16 dp padding applies inside the weighted bounds, so the scrolling viewport is 32 dp
    // narrower and shorter than the area the parent assigns.
    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        // No key is given, so section items are identified by position; inserting or removing a
        // section moves remembered state, such as a row's scroll offset, onto other items.
        items(
            items = items
        ) { item ->
            when (item) {
                is DetailInfoModel.DetailInfoHeaderModel -> DetailInfoHeader(
                    title = item.header
                )

                is DetailInfoModel.DetailInfoSubModel -> DetailInfo(
                    modifier = Modifier.fillMaxWidth(),
                    detailInfo = item
                )

                is DetailInfoModel.DetailInfoWithSubItems -> {
                    DetailInfoHeader(
                        title = item.header
                    )
                    // DetailInfoWithSubItems puts two children in one lazy item, its header and
                    // this row. Nesting works because the row scrolls on the other axis.
                    LazyRow(
                        modifier = Modifier.fillMaxWidth(),
                        contentPadding = PaddingValues(start = 8.dp),
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // contentType lets the row reuse compositions only between sub items of
                        // the same kind. For example, a sub item with icon null and iconVector set
                        // gets "subItemIconVector", and one with both null gets "subItem".
                        items(
                            items = item.subItems,
                            contentType = {
                                if (it.icon != null) "subItemIcon" else if (it.iconVector != null) "subItemIconVector" else "subItem"
                            }
                        ) { subItem ->
                            SubItemDetail(subItem)
                        }
                    }
                }
            }
        }
        // Added after all sections, so the edit button always comes last and still shows when
        // sections is empty; the fixed key 1 keeps it the same item across recompositions.
        item(key = 1) {
            OutlinedButton(
                onClick = {
                    onEditProfileClick()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                Text(
                    text = "Editar",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyLarge,
                    color = MaterialTheme.colorScheme.primary
                )
            }
        }
    }
}

/**
 * Used by both header-bearing variants; the explicit 18 sp fontSize and bold weight override those
 * values from headlineSmall while the rest of that style still applies.
 */
@Composable
internal fun DetailInfoHeader(title: String = "Personal Information") {
    Text(
        text = title,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                vertical = 8.dp
            ),
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.headlineSmall
    )
}

/**
 * Lays out one detail row: an icon box on the left and a title over a description on the right,
 * centered vertically.
 */
@Composable
internal fun DetailInfo(
    modifier: Modifier = Modifier,
    detailInfo: DetailInfoModel.DetailInfoSubModel = DetailInfoModel.DetailInfoSubModel(
        title = "Email",
        description = "user@mail.example",
        icon = R.drawable.ic_email
    )
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // wrapContentSize makes the colored box exactly as large as its icon, so when neither icon
        // branch draws anything the box collapses to zero size and shows no background.
        Box(
            modifier = Modifier
                .wrapContentSize()
                .background(
                    MaterialTheme.colorScheme.primary,
                    MaterialTheme.shapes.medium
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // When icon is -1 the drawable branch is skipped and iconVector is tried instead; with
            // icon -1 and iconVector null, nothing is drawn beside the text.
            if (detailInfo.icon != -1) {
                // size(40.dp) followed by padding(10.dp) leaves a 20 dp glyph centered in a 40 dp
                // square; the vector branch uses the same sizing.
                Icon(
                    painter = painterResource(
                        id = detailInfo.icon
                    ),
                    contentDescription = "Email Icon",
                    modifier = Modifier
                        .size(40.dp)
                        .padding(10.dp)
                )
            } else if (detailInfo.iconVector != null) {
                Icon(
                    imageVector = detailInfo.iconVector,
                    contentDescription = "Email Icon",
                    modifier = Modifier
                        .size(40.dp)
                        .padding(10.dp)
                )
            }
        }
        // The explicit fontSize and fontWeight override bodyLarge, so the 16 sp bold title and the
        // 14 sp light description share bodyLarge's other attributes.
        Column(
            modifier = Modifier
                .padding(start = 8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = detailInfo.title,
                modifier = Modifier
                    .padding(
                        bottom = 4.dp
                    ),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyLarge
            )
            Text(
                text = detailInfo.description,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 14.sp,
                fontWeight = FontWeight.Light,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}
