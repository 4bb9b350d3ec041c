/*
 * Holds one collaborator's identity, working-day flag and activity types, and tallies each type's
 * status entries into five fixed buckets. countStatus walks activityTypes and seeds a zeroed map
 * for each type. It then adds every status entry's total into the bucket that its catalog value
 * maps to.
 */
package com.global.imac.libdata360.domain.models.work.poc

import com.global.imac.libdata360.domain.models.work.poc.catalogs.ActivityStatusCatalog

data class CollaboratorActivityKpiModel(
    val id360: Long,
    val firstName: String,
    val lastName: String,
    val middleName: String,
    val payrollNumber: Long,
    val isInWorkingDay: Boolean,
    val activityTypes: List<ActivityKpiModel>
) {

    /**
     * Builds a new map on each call, keyed by the activity type. Two types that compare equal as
     * keys share one slot, and the later type's counts replace the earlier ones.
     */
    fun countStatus(): HashMap<ActivityKpiModel, HashMap<ActivityStatusCatalog, Int>> {
        val hashActivityType = HashMap<ActivityKpiModel, HashMap<ActivityStatusCatalog, Int>>()

        for (type in activityTypes) {
            // Seeding all five buckets with zero means every bucket appears in the result, even
            // when no entry matches it. Paused and Resumed get no bucket of their own.
            val hash = hashMapOf(
                Pair(ActivityStatusCatalog.Approved, 0),
                Pair(ActivityStatusCatalog.Completed, 0),
                Pair(ActivityStatusCatalog.Started, 0),
                Pair(ActivityStatusCatalog.Pending, 0),
                Pair(ActivityStatusCatalog.Declined, 0)
            )

            for (statusKpi in type.activities) {
                when (statusKpi.activityStatusCatalog) {
                    ActivityStatusCatalog.Approved -> {
                        hash[ActivityStatusCatalog.Approved] = (hash[ActivityStatusCatalog.Approved] ?: 0) + statusKpi.total
                    }
                    ActivityStatusCatalog.Completed -> {
                        hash[ActivityStatusCatalog.Completed] = (hash[ActivityStatusCatalog.Completed] ?: 0) + statusKpi.total
                    }
                    // Paused and Resumed are folded into Started. For example, totals of Started
                    // 2, Paused 1 and Resumed 3 give Started = 6.
                    ActivityStatusCatalog.Paused,
                    ActivityStatusCatalog.Resumed,
                    ActivityStatusCatalog.Started -> {
                        hash[ActivityStatusCatalog.Started] = (hash[ActivityStatusCatalog.Started] ?: 0) + statusKpi.total
                    }
                    ActivityStatusCatalog.Pending -> {
                        hash[ActivityStatusCatalog.Pending] = (hash[ActivityStatusCatalog.Pending] ?: 0) + statusKpi.total
                    }
                    ActivityStatusCatalog.Declined -> {
                        hash[ActivityStatusCatalog.Declined] = (hash[ActivityStatusCatalog.Declined] ?: 0) + statusKpi.total
                    }
                    // UNKNOW entries add to no bucket, so their totals are dropped from the
                    // counts.
                    ActivityStatusCatalog.UNKNOW -> {}
                }
            }
            hashActivityType[type] = hash
        }
        return hashActivityType
    }
}
