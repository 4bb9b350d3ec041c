/*
 * Defines the Room table that stores role records, with one row per roleId.
 */
package com.global.imac.libdata360.data.local.room.entitites

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * roleId is the primary key, so each role has at most one row. name defaults to an empty string,
 * and the remaining columns are nullable and default to null.
 */
@Entity(tableName = "props_roles_table")
data class PropsRolesEntity(
    @PrimaryKey
    @ColumnInfo(name = "role_id")
    val roleId: String,

    @ColumnInfo(name="name")
    var name: String = "",

    @ColumnInfo(name="type")
    var type: String? = null,

    @ColumnInfo(name="url")
    var url: String? = null,

    @ColumnInfo(name="description")
    var description: String? = null,

    @ColumnInfo(name="urlIcon")
    var urlIcon: String? = null,

    @ColumnInfo(name="appId")
    var appId: String? = null
)
