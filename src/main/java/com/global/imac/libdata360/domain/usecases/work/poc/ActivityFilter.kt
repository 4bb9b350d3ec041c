/*
 * Selects one subset of a collaborator's activities for a single calendar day, in two matching
 * forms. filter narrows activity relations that are already loaded and maps each one kept to
 * CollaboratorActivityModel. buildRequest builds a GetActivityFromCollaboratorRequest that asks
 * the remote side for the same subset. Each subclass pairs one local predicate with one field set
 * on a copy of the shared activityFilter. The two methods share no mutable state, so they can be
 * called in any order and as often as needed.
 */
package com.global.imac.libdata360.domain.usecases.work.poc

import com.global.imac.libdata360.core.extensions.toYearMonthDayString
import com.global.imac.libdata360.data.local.room.entitites.work.poc.relations.CollaboratorActivityWithTraceabilityRelation
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.ActivityFiltersRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.DateRangeRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.GetActivityFromCollaboratorRequest
import com.global.imac.libdata360.domain.models.work.poc.CollaboratorActivityModel
import com.global.imac.libdata360.domain.models.work.poc.toCollaboratorActivityModel
import com.global.imac.libdata360.domain.models.work.poc.catalogs.ActivityStatusCatalog
import com.global.imac.libdata360.domain.models.work.poc.catalogs.ActivityTypeCatalog
import java.util.Date
import java.util.TimeZone

/**
 * Subclasses pass only the date, so traceability stays true. timeZone keeps the default zone id
 * read when the instance is created, so a later change to the JVM default zone does not reach an
 * existing filter.
 */
sealed class ActivityFilter(
    val date: Date,
    val traceability: Boolean = true,
    val timeZone: String = TimeZone.getDefault().id
) {
    /**
     * Every implementation keeps the input order and maps the rows it keeps with
     * toCollaboratorActivityModel; an empty list gives an empty list.
     */
    abstract fun filter(activities: List<CollaboratorActivityWithTraceabilityRelation>):
            List<CollaboratorActivityModel>

    /**
     * Builds a new request on every call.
     */
    abstract fun buildRequest(): GetActivityFromCollaboratorRequest
    /**
     * Set in the base constructor after date is stored, so every subclass sees it ready. Start and
     * end come from the same date, so every request covers exactly one day. Subclasses narrow it
     * through copy, which returns a new object and leaves this shared value unchanged.
     */
    val activityFilter = ActivityFiltersRequest(
        range = DateRangeRequest(
            startYearMonthDay = date.toYearMonthDayString(),
            endYearMonthDay = date.toYearMonthDayString()
        )
    )
    /**
     * Adds no narrowing beyond the day range.
     */
    class TotalActivities(date: Date):ActivityFilter(date){
        override fun filter(activities: List<CollaboratorActivityWithTraceabilityRelation>): List<CollaboratorActivityModel> {
            // Gives one model per input row, in the same order.
            return activities.map { it.toCollaboratorActivityModel() }
        }

        // Sends the base filter unchanged, so only the day range limits the remote result.
        override fun buildRequest(): GetActivityFromCollaboratorRequest =
            GetActivityFromCollaboratorRequest(timezone = timeZone,requiredTraceability = traceability,filters = activityFilter)
    }
    class TotalProgress(date: Date):ActivityFilter(date){
        /**
         * Holds the Completed, Declined and Approved catalog ids. filter and buildRequest both
         * read this one list, so adding a state here changes the local and remote results
         * together.
         */
        val status = listOf(
            ActivityStatusCatalog.Completed.id,
            ActivityStatusCatalog.Declined.id,
            ActivityStatusCatalog.Approved.id
        )

        /**
         * stateId is converted with toLong before the membership test so it can match the catalog
         * ids; for example, a row whose stateId equals the Declined id is kept, and one equal to
         * the Started id is dropped.
         */
        override fun filter(activities: List<CollaboratorActivityWithTraceabilityRelation>): List<CollaboratorActivityModel> {
            // Filtrar las actividades por estados especificados
            // y mapearlas al modelo de actividad del colaborador
            return activities
                .filter { it.activity.stateId.toLong() in status }
                .map { it.toCollaboratorActivityModel() }
        }

        /**
         * Sends the same status list as the states field, on a copy that keeps the day range.
         */
        override fun buildRequest(): GetActivityFromCollaboratorRequest {
            return GetActivityFromCollaboratorRequest(
                timezone = timeZone,
                requiredTraceability = traceability,
                filters = activityFilter.copy(states = status)
            )
        }
    }
    /**
     * The local test keeps only rows whose assignmentOrigin is exactly the empty string.
     */
    class Assigned(date: Date):ActivityFilter(date)
    {
        /**
         * The comparison is on string value, so any other value, including whitespace, is
         * excluded.
         */
        override fun filter(activities: List<CollaboratorActivityWithTraceabilityRelation>): List<CollaboratorActivityModel> =
            activities.filter { it.activity.assignmentOrigin  == "" }.map { it.toCollaboratorActivityModel() }

        /**
         * The request carries only the day range, with no assignment narrowing.
         */
        override fun buildRequest(): GetActivityFromCollaboratorRequest =
            GetActivityFromCollaboratorRequest(
                timezone = timeZone,
                requiredTraceability = traceability,
                filters = activityFilter
            )
    }

    class NotAssigned(date: Date):ActivityFilter(date) {
        /**
         * This is the exact opposite of the Assigned local test, so each loaded row passes exactly
         * one of the two.
         */
        override fun filter(activities: List<CollaboratorActivityWithTraceabilityRelation>): List<CollaboratorActivityModel> =
            activities.filter { it.activity.assignmentOrigin  != "" }.map { it.toCollaboratorActivityModel() }

        /**
         * The remote side narrows by assignmentOrigins instead of the string test used locally.
         * The two must be kept in step by hand.
         */
        override fun buildRequest(): GetActivityFromCollaboratorRequest =
            GetActivityFromCollaboratorRequest(
                timezone = timeZone,
                requiredTraceability = traceability,
                filters = activityFilter.copy(
                    assignmentOrigins = listOf(2)
                )
            )
    }

    /**
     * The type filters compare activityTypeId against an ActivityTypeCatalog id (a Long) locally
     * but send an Int literal list remotely. Change both together, or local and remote results
     * diverge.
     */
    class ExpirationsType(date: Date):ActivityFilter(date){
        /**
         * Keeps only rows whose activityTypeId equals the ExpirationReview id; every other type is
         * dropped.
         */
        override fun filter(activities: List<CollaboratorActivityWithTraceabilityRelation>): List<CollaboratorActivityModel> =
            activities.filter { it.activity.activityTypeId == ActivityTypeCatalog.ExpirationReview.id }.map { it.toCollaboratorActivityModel() }

        /**
         * Narrows by activityTypes on a copy, keeping the day range from activityFilter.
         */
        override fun buildRequest(): GetActivityFromCollaboratorRequest =
            GetActivityFromCollaboratorRequest(
                timezone = timeZone,
                requiredTraceability = traceability,
                filters = activityFilter.copy(
                    activityTypes = listOf(4)
                )
            )

    }

    class PriceChangeType(date: Date):ActivityFilter(date){
        /**
         * Keeps only rows whose type id equals the ChangePrice catalog id.
         */
        override fun filter(activities: List<CollaboratorActivityWithTraceabilityRelation>): List<CollaboratorActivityModel> =
            activities.filter { it.activity.activityTypeId == ActivityTypeCatalog.ChangePrice.id }.map { it.toCollaboratorActivityModel() }

        /**
         * Replaces only activityTypes; the range and the other fields come from the shared base
         * filter.
         */
        override fun buildRequest(): GetActivityFromCollaboratorRequest =
            GetActivityFromCollaboratorRequest(
                timezone = timeZone,
                requiredTraceability = traceability,
                filters = activityFilter.copy(
                    activityTypes = listOf(3)
                )
            )

    }
    class RestockingType(date: Date):ActivityFilter(date){
        /**
         * Keeps only rows whose type id equals the Picked catalog id.
         */
        override fun filter(activities: List<CollaboratorActivityWithTraceabilityRelation>): List<CollaboratorActivityModel> =
            activities.filter { it.activity.activityTypeId == ActivityTypeCatalog.Picked.id }.map { it.toCollaboratorActivityModel() }

        /**
         * The remote narrowing goes on a copy, so the shared activityFilter stays a plain one-day
         * range for other calls.
         */
        override fun buildRequest(): GetActivityFromCollaboratorRequest = GetActivityFromCollaboratorRequest(
            timezone = timeZone,
            requiredTraceability = traceability,
            filters = activityFilter.copy(
                activityTypes = listOf(2)
            )
        )

    }
    class ShelfCleaningType(date: Date):ActivityFilter(date){
        /**
         * Keeps only rows whose type id equals the CleaningShelves catalog id.
         */
        override fun filter(activities: List<CollaboratorActivityWithTraceabilityRelation>): List<CollaboratorActivityModel> =
            activities.filter { it.activity.activityTypeId == ActivityTypeCatalog.CleaningShelves.id }.map { it.toCollaboratorActivityModel() }

        override fun buildRequest(): GetActivityFromCollaboratorRequest =
            GetActivityFromCollaboratorRequest(
                timezone = timeZone,
                requiredTraceability = traceability,
                filters = activityFilter.copy(
                    activityTypes = listOf(1)
                )
            )

    }
    class Approved(date: Date):ActivityFilter(date){
        /**
         * Uses an equality test against one state, so each row passes at most one of Approved,
         * Completed, Declined and Started.
         */
        override fun filter(activities: List<CollaboratorActivityWithTraceabilityRelation>): List<CollaboratorActivityModel> {
            return activities
                .filter { it.activity.stateId.toLong() == ActivityStatusCatalog.Approved.id }
                .map { it.toCollaboratorActivityModel() }
        }

        override fun buildRequest(): GetActivityFromCollaboratorRequest {
            // states is a one-element list holding the same catalog id that filter compares
            // against, so the local and remote forms share one source.
            return GetActivityFromCollaboratorRequest(
                timezone = timeZone,
                requiredTraceability = traceability,
                filters =activityFilter.copy(
                    states = listOf(ActivityStatusCatalog.Approved.id)
                )
            )
        }
    }
    class Completed(date: Date):ActivityFilter(date){
        /**
         * Keeps only rows whose stateId, converted to Long, equals the Completed id.
         */
        override fun filter(activities: List<CollaboratorActivityWithTraceabilityRelation>): List<CollaboratorActivityModel> {
            return activities
                .filter { it.activity.stateId.toLong() == ActivityStatusCatalog.Completed.id }
                .map { it.toCollaboratorActivityModel() }
        }

        override fun buildRequest(): GetActivityFromCollaboratorRequest {
            return GetActivityFromCollaboratorRequest(
                timezone = timeZone,
                requiredTraceability = traceability,
                filters =activityFilter.copy(
                    states = listOf(ActivityStatusCatalog.Completed.id)
                )
            )
        }

    }
    class Declined(date: Date):ActivityFilter(date){
        /**
         * Keeps only rows whose stateId, converted to Long, equals the Declined id.
         */
        override fun filter(activities: List<CollaboratorActivityWithTraceabilityRelation>): List<CollaboratorActivityModel> {
            return activities.filter { it.activity.stateId.toLong() == ActivityStatusCatalog.Declined.id }
                .map { it.toCollaboratorActivityModel() }
        }

        override fun buildRequest(): GetActivityFromCollaboratorRequest {
            return GetActivityFromCollaboratorRequest(
                timezone = timeZone,
                requiredTraceability = traceability,
                filters = activityFilter.copy(
                    states = listOf(ActivityStatusCatalog.Declined.id)
                )
            )
        }
    }

    /**
     * Started is not in the TotalProgress status list, so a started activity appears here but not
     * in TotalProgress.
     */
    class Started(date: Date):ActivityFilter(date){
        override fun filter(activities: List<CollaboratorActivityWithTraceabilityRelation>): List<CollaboratorActivityModel> {
            return activities.filter { it.activity.stateId.toLong() == ActivityStatusCatalog.Started.id }
                .map { it.toCollaboratorActivityModel() }
        }

        override fun buildRequest(): GetActivityFromCollaboratorRequest {
            return GetActivityFromCollaboratorRequest(
                timezone = timeZone,
                requiredTraceability = traceability,
                filters = activityFilter.copy(
                    states = listOf(ActivityStatusCatalog.Started.id)
                )
            )
        }
    }
    /**
     * Only id360 and dateSearch take part in the generated equals, hashCode and toString.
     * dateSearch is also passed as the base date, so two instances with the same collaborator and
     * day compare equal.
     */
    data class ByCollaborator(val id360:Long,val dateSearch: Date):ActivityFilter(dateSearch){
        /**
         * Compares the activity's id360 with this filter's id as numbers.
         */
        override fun filter(activities: List<CollaboratorActivityWithTraceabilityRelation>): List<CollaboratorActivityModel> =
            activities.filter { it.activity.id360 == id360 }.map { it.toCollaboratorActivityModel() }

        /**
         * The id is sent as its decimal text inside a one-element id360s list; for example, id360
         * 42 goes out as "42", while the local side compares the number 42.
         */
        override fun buildRequest(): GetActivityFromCollaboratorRequest =
            GetActivityFromCollaboratorRequest(
                timezone = timeZone,
                requiredTraceability = traceability,
                filters = activityFilter.copy(
                    id360s = listOf(id360.toString())
                )
            )
    }

}
