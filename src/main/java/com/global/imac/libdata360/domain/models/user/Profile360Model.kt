package com.global.imac.libdata360.domain.models.user

/**
 * Only userId and email are required, and "none" and "active" default to true. equals, hashCode
 * and copy cover every constructor field, so changing a var changes hashCode, and copy shares the
 * same device and role lists.
 */
data class Profile360Model (
    val userId: String,
    val email: String,
    var municipalityOfBirth: String = "",
    var hypertension: Boolean = false,
    var timeSpent: String = "",
    var entityOfBirth: String = "",
    var nationality: String = "",
    var gender: String = "",
    var organDonor: Boolean = false,
    val timeCreated: String = "",
    var id: String = "",
    var obesity: Boolean = false,
    var medicalCondition: String = "",
    var pregnant: Boolean = false,
    var landlineTelephone: String = "",
    var weight: String = "",
    var address: String = "",
    var addWithoutRequest: Boolean = false,
    var phoneContact: String = "",
    var bloodType: String = "",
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
    var cancer: Boolean = false,
    var diabetes: Boolean = false,
    var account: String = "",
    var sessionId: String = "",
    var deviceModelList: MutableList<DeviceModel> = mutableListOf(),
    var roleModelList: MutableList<RoleModel> = mutableListOf(),
    var monitoringModel: MonitoringModel? = null
){
    fun getFullName(): String{
        // Parts are joined with single spaces and never trimmed, so empty parts leave extra
        // spaces. For example, name "A", lastName "B" and an empty motherName give "A B ".
        return "$name $lastName $motherName"
    }

    fun getNameAndLastName(): String{
        // The same spacing rule applies here, so an empty lastName leaves a trailing space.
        return "$name $lastName"
    }
}
