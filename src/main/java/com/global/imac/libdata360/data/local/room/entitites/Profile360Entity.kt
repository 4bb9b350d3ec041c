package com.global.imac.libdata360.data.local.room.entitites

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room table with one row per userId, the primary key. Only userId and email must be given; every
 * other column defaults to empty text or false, except active and none, which default to true.
 * Column names come from the property names, so renaming or retyping a property changes the table
 * schema.
 */
@Entity(tableName = "profile_data")
data class Profile360Entity (
    @PrimaryKey val userId: String,
    val email: String,
    var municipalityOfBirth: String = "",
    var hypertension: Boolean = false,
    var timeSpent: String = "",
    var entityOfBirth: String = "",
    var nationality: String = "",
    var gender: String = "",
    var organDonor: Boolean = false,
    var timeCreated: String = "",
    var id: String = "",
    var obesity: Boolean = false,
    var medicalCondition: String = "",
    var pregnant: Boolean = false,
    var landlineTelephone: String = "",
    var weight: String = "",
    var address: String = "",
    var addWithoutRequest: Boolean = false,
    var phoneContact: String = "",
    var rh: String = "",
    var platform: String = "",
    var heartDisease: String = "",
    var active: Boolean = true,
    var urlImage: String = "",
    var dateUpdated: String = "",
    var renalDisease: String = "",
    var medicalConditions: String = "",
    var smoking: Boolean = false,
    var icon: String = "",
    var dateOfBirth: String = "",
    var maritalStatus: String = "",
    var height: String = "",
    var favoriteFood: String = "",
    var favoriteDessert: String = "",
    var name: String = "",
    var contactName: String = "",
    var placeOfBirth: String = "",
    var drug: String = "",
    var pulmonaryDisease: Boolean = false,
    var dateCreated: String = "",
    var waistMeasurement: String = "",
    var none: Boolean = true,
    var postalCode: String = "",
    var timeUpdated: String = "",
    var allergies: String = "",
    var segment: String = "",
    var lastName: String = "",
    var motherName: String = "",
    var sessionId: String = "",
    var cancer: Boolean = false,
    var diabetes: Boolean = false,
    var account: String = ""
)
