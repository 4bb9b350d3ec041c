package com.global.imac.libdata360.data.local.room.entitites

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room table with one row per userId, the primary key. Only userId and email must be given; every
 * other column defaults to empty text or false, except active and none, which default to true.
 * Column names are the snake_case names given by @ColumnInfo, so renaming a property keeps its
 * column while retyping one changes the table schema.
 */
@Entity(tableName = "profile360_table")
data class Profile360Entity (
    @ColumnInfo(name = "user_id")
    @PrimaryKey val userId: String,
    val email: String,
    @ColumnInfo(name = "municipality_of_birth")
    var municipalityOfBirth: String = "",
    var hypertension: Boolean = false,
    @ColumnInfo(name = "time_spent")
    var timeSpent: String = "",
    @ColumnInfo(name = "entity_of_birth")
    var entityOfBirth: String = "",
    var nationality: String = "",
    var gender: String = "",
    @ColumnInfo(name = "organ_donor")
    var organDonor: Boolean = false,
    @ColumnInfo(name = "time_created")
    var timeCreated: String = "",
    var id: String = "",
    var obesity: Boolean = false,
    @ColumnInfo(name = "medical_condition")
    var medicalCondition: String = "",
    var pregnant: Boolean = false,
    @ColumnInfo(name = "landline_telephone")
    var landlineTelephone: String = "",
    var weight: String = "",
    var address: String = "",
    @ColumnInfo(name = "add_without_request")
    var addWithoutRequest: Boolean = false,
    @ColumnInfo(name = "phone_contact")
    var phoneContact: String = "",
    var rh: String = "",
    var platform: String = "",
    @ColumnInfo(name = "heart_disease")
    var heartDisease: String = "",
    var active: Boolean = true,
    @ColumnInfo(name = "url_image")
    var urlImage: String = "",
    @ColumnInfo(name = "date_updated")
    var dateUpdated: String = "",
    @ColumnInfo(name = "renal_disease")
    var renalDisease: String = "",
    @ColumnInfo(name = "medical_conditions")
    var medicalConditions: String = "",
    var smoking: Boolean = false,
    var icon: String = "",
    @ColumnInfo(name = "date_of_birth")
    var dateOfBirth: String = "",
    @ColumnInfo(name = "marital_status")
    var maritalStatus: String = "",
    var height: String = "",
    @ColumnInfo(name = "favorite_food")
    var favoriteFood: String = "",
    @ColumnInfo(name = "favorite_dessert")
    var favoriteDessert: String = "",
    var name: String = "",
    @ColumnInfo(name = "contact_name")
    var contactName: String = "",
    @ColumnInfo(name = "place_of_birth")
    var placeOfBirth: String = "",
    var drug: String = "",
    @ColumnInfo(name = "pulmonary_disease")
    var pulmonaryDisease: Boolean = false,
    @ColumnInfo(name = "date_created")
    var dateCreated: String = "",
    @ColumnInfo(name = "waist_measurement")
    var waistMeasurement: String = "",
    var none: Boolean = true,
    @ColumnInfo(name = "postal_code")
    var postalCode: String = "",
    @ColumnInfo(name = "time_updated")
    var timeUpdated: String = "",
    var allergies: String = "",
    var segment: String = "",
    @ColumnInfo(name = "last_name")
    var lastName: String = "",
    @ColumnInfo(name = "mother_name")
    var motherName: String = "",
    var sessionId: String = "",
    var cancer: Boolean = false,
    var diabetes: Boolean = false,
    var account: String = ""
)
