/*
 * Loads a directory of contact sections for the locally stored user, exposes them through a
 * StateFlow, and narrows them as the user searches. getContacts reads the local profile first,
 * then requests the directory with that profile's user id, keeping the unfiltered result in
 * allContacts and building the filter chips. onSearch and onFilterSelected both rebuild the
 * visible list from allContacts, so searching shows nothing until a load has succeeded. One-shot
 * errors and alerts go out through the event LiveData wrapped in Event, while the dialog flag
 * lives in state.
 */
package com.global.imac.monitoreo.core.viewmodels.contact

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.usecases.user.GetDataLocalUserUseCase
import com.global.imac.monitoreo.R
import com.global.imac.monitoreo.core.viewmodels.bases.Event
import com.global.imac.monitoreo.domain.models.contact.Contacts
import com.global.imac.monitoreo.domain.models.contact.FilterContact
import com.global.imac.monitoreo.domain.models.contact.TypeFilter
import com.global.imac.monitoreo.domain.usecases.profile.GetDirectoryUseCase
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ContactViewModel @Inject constructor(
    private val getDirectoryUseCase: GetDirectoryUseCase,
) : ViewModel() {
    /**
     * Holds the pending debounced search so a newer query can cancel it.
     */
    private var searchJob: Job? = null

    private val _state = MutableStateFlow(ContactState())
    val state: StateFlow<ContactState> = _state.asStateFlow()

    /**
     * Unfiltered sections as loaded; every search filters from this copy rather than from the
     * displayed state.
     */
    private var allContacts: List<Contacts> = emptyList()

    private val _event = MutableLiveData<Event<ContactEvent>>()
    val event: LiveData<Event<ContactEvent>> = _event

    fun getContacts() {
        viewModelScope.launch(Dispatchers.IO) {
            _state.update {
                it.copy(isLoading = true)
            }

            val getDataLocalUserUseCase =
                LibData360Provider.provideGetDataLocalUserUseCase()
            // On UserNotExist the profile in state is left as it was, null on a first load.
            when (val localDataUserResult = getDataLocalUserUseCase.invoke()) {
                is GetDataLocalUserUseCase.LocalDataUserResult.Success -> {
                    _state.update {
                        it.copy(profile360Model = localDataUserResult.profile360Model)
                    }
                }
                is GetDataLocalUserUseCase.LocalDataUserResult.UserNotExist -> {
                    // Without a local user the directory is requested with an empty user id
                }
            }

            // orEmpty turns a missing profile or user id into an empty string instead of failing.
            when (val result = getDirectoryUseCase(_state.value.profile360Model?.userId.orEmpty())) {
                is GetDirectoryUseCase.GetDirectoryResult.Success -> {
                    allContacts = result.directory
                    _state.update {
                        it.copy(
                            contacts = allContacts.toList(),
                            isLoading = false,
                            filters = mutableListOf(
                                FilterContact(R.string.filter_by_name,
                                    false,
                                    TypeFilter.NAME)).apply {
                                // Grouping by section name counts distinct sections; for sections
                                // "A", "A", "B" the map has 2 keys, so the dependency filter is
                                // offered, while a directory all in "A" gets only the name filter.
                                val groupSection = allContacts.groupBy {
                                    it.section
                                }
                                if (groupSection.size > 1) {
                                    add(FilterContact(R.string.filter_by_dependency, false, TypeFilter.DEPENDENCY))
                                }
                            }
                        )
                    }
                }
                is GetDirectoryUseCase.GetDirectoryResult.Error -> {
                    val isAlert = result.alert
                    // The dialog flag is raised only for alerts; onShowDialog lets the UI clear it
                    // later.
                    _state.update { it.copy(isLoading = false, isShowDialog = isAlert) }
                    // postValue is used because this runs on the IO dispatcher, where setValue is
                    // not allowed.
                    _event.postValue(
                        Event(
                            if (isAlert) {
                                ContactEvent.ShowAlert(
                                    result.message
                                )
                            } else {
                                ContactEvent.ShowError(
                                    result.message
                                )
                            }
                        )
                    )
                }
            }
        }
        allContacts = _state.value.contacts
    }

    fun onSearch(query: String) {
        _state.update { it.copy(searchQuery = query) }
        // Cancelling the previous job makes the 500 ms delay a debounce: typing within that window
        // drops the earlier query, and only the last one filters.
        searchJob?.cancel()
        searchJob = viewModelScope.launch(Dispatchers.IO) {
            delay(500)

            val activeFilters = state.value.filters.filter { it.isActive }

            // With no chip active, a contact matches if the query appears in its name or its
            // details, ignoring case.
            if (activeFilters.isEmpty()) {
                val filteredData = allContacts.map { section ->
                    section.copy(
                        contacts = section.contacts.filter { contact ->
                            contact.name.contains(query, ignoreCase = true) ||
                                    contact.details.contains(
                                        query,
                                        ignoreCase = true
                                    )
                        }
                    )
                }.filter { it.contacts.isNotEmpty() }
                _state.update { it.copy(contacts = filteredData) }
            } else {
                // With chips active, a contact is kept if any active chip matches. With only NAME
                // active, query "ven" keeps a contact named "Vera" but drops one named "Ana" whose
                // details are "Ventas". DEPENDENCY also matches the section's own name.
                val filteredData = allContacts.map { section ->
                    section.copy(
                        contacts = section.contacts.filter { contact ->
                            activeFilters.any { filter ->
                                when (filter.typeFilter) {
                                    TypeFilter.NAME -> contact.name.contains(query, true)
                                    TypeFilter.DEPENDENCY -> contact.details.contains(
                                        query,
                                        true
                                    ) || section.section.contains(query, true)
                                }
                            }
                        }
                    )
                }.filter { it.contacts.isNotEmpty() }
                _state.update { it.copy(contacts = filteredData) }
            }
        }
    }

    fun onFilterSelected(filter: FilterContact) {
        viewModelScope.launch(Dispatchers.IO) {
            val newFilters = state.value.filters.map {
                // getContacts builds at most one chip per TypeFilter, so exactly one chip flips
                // its active flag.
                if (it.typeFilter == filter.typeFilter)
                    it.copy(isActive = !it.isActive)
                else it
            }
            _state.update {
                it.copy(filters = newFilters)
            }

            // Re-runs the stored query so the list reflects the new chip set; it passes through
            // the same debounce.
            onSearch(state.value.searchQuery)
        }
    }

    fun onExpandSection(sectionId: UUID) {
        // Only the displayed sections change; allContacts keeps the loaded sections, so the next
        // search rebuilds them from that copy.
        _state.update { current ->
            val updatedContacts = current.contacts.map { section ->
                if (section.id == sectionId) {
                    section.copy(isExpanded = !section.isExpanded)
                } else {
                    section
                }
            }
            current.copy(contacts = updatedContacts)
        }
    }

    fun onShowDialog(show: Boolean) {
        _state.update {
            it.copy(
                isShowDialog = show,
            )
        }
    }
}
