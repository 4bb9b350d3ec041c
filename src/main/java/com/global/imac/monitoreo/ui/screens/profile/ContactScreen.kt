/*
 * Renders a contact list screen: it asks the view model for contacts once, then draws a search
 * field, a row of filter buttons and a lazy list of collapsible contact sections, with a loading
 * overlay stacked on top. Data flows one way, from the view model's state flow down into the
 * composables, and user actions flow back up through the view model's callbacks for search,
 * filter, section expansion and dialog dismissal. One-shot events arrive separately through a
 * LiveData and end up as either a toast or an alert dialog.
 */
package com.global.imac.monitoreo.ui.screens.profile

import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.global.imac.monitoreo.R
import com.global.imac.monitoreo.core.viewmodels.contact.ContactEvent
import com.global.imac.monitoreo.core.viewmodels.contact.ContactViewModel
import com.global.imac.monitoreo.domain.models.contact.Contacts
import com.global.imac.monitoreo.domain.models.contact.FilterContact
import com.global.imac.monitoreo.ui.screens.dialogs.AlertDialogIOS
import com.global.imac.monitoreo.ui.theme.MonitoreoTheme
import kotlin.collections.emptyList

@Composable
fun ContactScreen(
    viewModel: ContactViewModel = hiltViewModel()
) {
    // A LaunchedEffect keyed on Unit runs once when the screen enters composition, not on each
    // recomposition; if the screen leaves and re-enters composition, getContacts runs again.
    LaunchedEffect(Unit) { viewModel.getContacts() }

    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so state
    // emitted in the background is only picked up on return.
    val viewState by viewModel.state.collectAsStateWithLifecycle()
    // Each delegate below reads one field of the latest viewState, so a change to any of them
    // recomposes the readers.
    val contacts by rememberUpdatedState(viewState.contacts)
    val filters by rememberUpdatedState(viewState.filters)
    val searchQuery by rememberUpdatedState(viewState.searchQuery)
    val hasMoreDependencies by rememberUpdatedState(viewState.hasMoreDependencies)

    // observeAsState gives null until the LiveData holds a value, which is why the block below is
    // wrapped in a null-safe let.
    val event = viewModel.event.observeAsState().value

    event?.let {
        // peekContent only picks the branch; the error body runs only when contentIfNotHandled yields
        // a value, and the alert body follows isShowDialog.
        val contentEvent = it.peekContent()
        when (contentEvent) {
            is ContactEvent.ShowError -> it.getContentIfNotHandled()?.let {
                val context = LocalContext.current
                Toast.makeText(context, stringResource(contentEvent.message), Toast.LENGTH_LONG).show()
            }
            is ContactEvent.ShowAlert -> {
                // Whether the dialog shows is decided by viewState.isShowDialog, not by the event.
                // The LiveData keeps returning its last ShowAlert after it has been read, so only
                // this flag can hide the dialog again.
                AnimatedVisibility(viewState.isShowDialog) {
                    AlertDialogIOS(
                        message = stringResource(contentEvent.message),
                        onDismiss = { viewModel.onShowDialog(false) },
                    )
                }
            }
        }
    }

    // Box draws later children above earlier ones, so the loader overlay is placed after the
    // Column to sit over the list.
    Box {
        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // The field is controlled: it shows searchQuery from state, so typed text only appears
            // once the view model puts it back into state.
            SearchField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                searchQuery = searchQuery,
                onSearch = { query -> viewModel.onSearch(query) }
            )
            Filters(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 8.dp),
                filters = filters,
                onFilterSelected = { filter -> viewModel.onFilterSelected(filter) }
            )
            // Inside a Column, a child without a weight is measured against the space left over,
            // so fillMaxHeight takes whatever height remains below the search field and the
            // filters.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(1f),
            ) {
                // Items have no key, so each item is tied to its list position. Every section gets
                // the same showHeader value. When it is false, no header is drawn and visibility
                // follows each section's isExpanded alone.
                items(contacts) { contactSection ->
                    ContactSection(
                        modifier = Modifier.fillMaxWidth(),
                        section = contactSection.section,
                        contacts = contactSection.contacts,
                        showHeader = hasMoreDependencies,
                        onExpand = { viewModel.onExpandSection(contactSection.id) },
                        isExpand = contactSection.isExpanded,
                    )
                }
            }
        }
        // The overlay's visibility is passed straight from isLoading on each recomposition.
        LoaderOverlay(viewState.isLoading)
    }
}

@Composable
private fun SearchField(
    modifier: Modifier = Modifier,
    searchQuery: String = "",
    onSearch: (String) -> Unit,
) {
    // Both container colours are the same surfaceVariant and both indicator colours are
    // transparent, so the field looks the same whether focused or not and has no visible outline.
    val colors = TextFieldDefaults.colors(
        focusedContainerColor = MaterialTheme.colorScheme.surfaceVariant,
        unfocusedContainerColor = MaterialTheme.colorScheme.surfaceVariant,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
    )
    OutlinedTextField(
        value = searchQuery,
        onValueChange = onSearch,
        modifier = modifier,
        singleLine = true,
        maxLines = 1,
        placeholder = { Text(text = "Search") },
        leadingIcon = { Icon(imageVector = Icons.Filled.Search, contentDescription = "Search") },
        shape = RoundedCornerShape(16.dp),
        colors = colors,
    )
}

/**
 * Shows a bold "filter by" title above a horizontally scrolling row of buttons, one per filter.
 * Each button is labelled from the filter's string resource id and hands the whole FilterContact
 * back on click. The buttons show no selected state.
 */
@Composable
private fun Filters(
    modifier: Modifier = Modifier,
    filters: List<FilterContact> = emptyList(),
    onFilterSelected: (FilterContact) -> Unit = {},
) {
    Column(modifier = modifier) {
        Text(
            modifier = Modifier.padding(start = 8.dp, end = 8.dp),
            text = stringResource(id = R.string.filter_by),
            style = MaterialTheme.typography.headlineSmall,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
        )
        LazyRow {
            items(filters) { filter ->
                Button(
                    onClick = { onFilterSelected(filter) }
                ) {
                    Text(
                        modifier = Modifier.padding(horizontal = 4.dp),
                        text = stringResource(filter.nameFilter),
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
        }
    }
}

/**
 * Draws one titled group of contacts. The parent owns the expanded flag and passes it in as
 * isExpand; clicking the header row or its arrow button calls onExpand, and the parent is expected
 * to flip the flag. The contact rows inside are shown or hidden with an animation.
 */
@Composable
fun ContactSection(
    modifier: Modifier = Modifier,
    section: String = stringResource(id = R.string.filter_by_dependency),
    contacts: List<Contacts.Contact> = emptyList(),
    onClick: () -> Unit = {},
    onExpand: () -> Unit = {},
    isExpand: Boolean = true,
    showHeader: Boolean = true,
) {
    // The arrow points at 0° when expanded and 180° when collapsed. For example, collapsing
    // animates the value from 0f to 180f rather than jumping.
    val rotateValue by animateFloatAsState(targetValue = if (isExpand) 0f else 180f, label = "Rotate Arrow")

    Column(modifier = modifier) {
        // With the header hidden, nothing inside this composable can toggle the section.
        if (showHeader) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp)
                    .clickable { onExpand() },
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .padding(vertical = 8.dp)
                        .align(Alignment.CenterVertically),
                    text = section,
                    style = MaterialTheme.typography.headlineSmall,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                )
                IconButton(onClick = { onExpand() }, modifier = Modifier) {
                    Icon(
                        modifier = Modifier
                            .size(24.dp)
                            .rotate(rotateValue),
                        imageVector = Icons.Filled.ArrowDropDown,
                        contentDescription = "Add Contact",
                    )
                }
            }
        }
        // Rows fade and expand in when isExpand turns true, and collapse out when it turns false.
        AnimatedVisibility(isExpand) {
            Column {
                // Rows are built with forEach, not lazily, so all contacts of an expanded section
                // are composed together inside the single lazy item that holds the section.
                contacts.forEach { contact ->
                    Column {
                        ContactItem(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 8.dp, end = 8.dp, top = 4.dp, bottom = 8.dp)
                                .clickable { onClick() },
                            imageUrl = contact.imageUrl
                                ?: "https://storage.example/public/MobileCard/perfil.png",
                            name = contact.name,
                            moreDetails = contact.details,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Lays out one contact row: a 48dp circular image, then the name in bold with the details in a
 * lighter, smaller, muted line beneath it. The default arguments supply sample values when it is
 * called without data.
 */
@Composable
private fun ContactItem(
    modifier: Modifier = Modifier,
    imageUrl: String = "https://cdn.pixabay.com/photo/2022/09/16/16/57/girl-7459130_1280.jpg",
    name: String = "Name of Contact",
    moreDetails: String = "More details about the contact",
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // AsyncImage loads the URL asynchronously with Coil; Crop scales the image to fill the
        // square before it is clipped to a circle.
        AsyncImage(
            model = imageUrl,
            contentDescription = "User Image",
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
                .align(Alignment.CenterVertically),
            contentScale = ContentScale.Crop,
        )
        Column(
            modifier = Modifier.padding(start = 8.dp)
        ) {
            Text(
                modifier = Modifier.padding(bottom = 4.dp),
                text = name,
                style = MaterialTheme.typography.bodyLarge,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
            Text(
                text = moreDetails,
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 14.sp,
                fontWeight = FontWeight.Light,
            )
        }
    }
}

/**
 * Previews the whole screen inside the app theme, with the view model obtained through
 * ContactScreen's default hiltViewModel argument.
 */
@Preview
@Composable
private fun ContactScreenPreview() = MonitoreoTheme {
    ContactScreen()
}
