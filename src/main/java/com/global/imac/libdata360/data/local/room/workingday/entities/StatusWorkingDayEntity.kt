package com.global.imac.libdata360.data.local.room.workingday.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The working-day status of one user, keyed by id360, so a new status for the same user replaces
 * the stored one. id is the server's id of the working day and idStatus its state.
 */
@Entity(tableName = "status_working_day_table")
data class StatusWorkingDayEntity(
    @PrimaryKey
    val id360: String,
    @ColumnInfo(name = "date_updated")
    val dateUpdated: String,
    @ColumnInfo(name = "date_created")
    val dateCreated: String,
    val timezone: String,
    @ColumnInfo(name = "time_updated")
    val timeUpdated: String,
    @ColumnInfo(name = "id_status")
    val idStatus: Int,
    @ColumnInfo(name = "date_finished")
    val dateFinished: String,
    @ColumnInfo(name = "time_finished")
    val timeFinished: String,
    @ColumnInfo(name = "time_created")
    val timeCreated: String,
    val id: Long,
    val status: String,
)
