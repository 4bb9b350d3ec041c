package com.global.imac.libdata360.data.local.room.entitites.work.poc

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One collaborator of the signed-in boss, keyed by id360; isInWorkingDay tells whether the
 * collaborator's working day is running.
 */
@Entity(tableName = "collaborators")
data class CollaboratorEntity(
    @PrimaryKey
    val id360: Long,
    @ColumnInfo(name = "first_name")
    val firstName: String,
    @ColumnInfo(name = "last_name")
    val lastName: String,
    @ColumnInfo(name = "middle_name")
    val middleName: String,
    @ColumnInfo(name = "payroll_number")
    val payrollNumber: Long,
    @ColumnInfo(name = "is_in_working_day")
    val isInWorkingDay: Boolean,
)
