/*
 * Holds a user's profile in one mutable data class and builds it from three sources: a Room entity
 * and two server response types. Each mapper passes its arguments by position, so their order must
 * follow the constructor's parameter order. The response mappers turn string flags into booleans
 * and nulls into empty strings.
 */
package com.global.imac.libdata360.domain.models.user

import com.global.imac.libdata360.data.local.room.entitites.Profile360Entity
import com.global.imac.libdata360.data.repositories.claro360.control.responses.GetInfoProfile360Response
import com.global.imac.libdata360.data.repositories.claro360.control.responses.Profile360Response

/**
 * Only userId and email are required. The device, role and monitoring fields are never set by the
 * mappers below, so those mappers leave them as an empty list or null.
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
    var deviceModelList: List<DeviceModel> = mutableListOf(),
    var roleModelList: List<RoleModel> = mutableListOf(),
    var monitoringModel: MonitoringModel? = null
){
    // Joins the parts with single spaces even when a part is empty, so name "Ana", lastName "Ruiz"
    // and motherName "" give "Ana Ruiz " with a trailing space.
    fun getFullName(): String{
        return "$name $lastName $motherName"
    }

    fun getNameAndLastName(): String{
        return "$name $lastName"
    }
}

/**
 * Copies the stored entity field for field, except the device, role and monitoring lists, which
 * keep their defaults.
 */
fun Profile360Entity.toProfile360Model(): Profile360Model
{
    // The entity's rh lands in bloodType, the twentieth parameter, because the arguments are
    // matched by position.
    return Profile360Model(userId, email, municipalityOfBirth, hypertension, timeSpent, entityOfBirth, nationality, gender, organDonor, timeCreated, id, obesity, medicalCondition, pregnant, landlineTelephone, weight, address, addWithoutRequest, phoneContact, rh, platform, heartDisease, active, urlImage, dateUpdated, renalDisease, medicalConditions, smoking, icon, dateOfBirth, maritalStatus, height, favoriteFood, favoriteDessert, name, contactName, placeOfBirth, drug, pulmonaryDisease, dateCreated, waistMeasurement, none, postalCode, timeUpdated, allergies, segment, lastName, motherName, cancer, diabetes, account, sessionId)
}

/**
 * Builds a model from the profile-info response, renaming fields where the names differ, for
 * example emergencyContactNumber becomes phoneContact and lungDisease becomes pulmonaryDisease.
 */
fun GetInfoProfile360Response.toProfile360Model(): Profile360Model
{
    // A flag is true only when the response holds exactly "1", so null or "0" gives false. This
    // makes active false when the response omits it, although the constructor defaults it to true.
    // none is passed as false here.
    return Profile360Model(userId?:"", email?: "", "", hypertension == "1", "", "", "", gender?:"", organDonor == "1", timeCreated.orEmpty(), id.orEmpty(), obesity == "1",medicalCondition.orEmpty(),pregnant == "1","", weight.orEmpty(),address.orEmpty(), false, emergencyContactNumber.orEmpty(), bloodType.orEmpty(),  platform.orEmpty(), heartDisease.orEmpty(), active == "1",  urlImageProfile.orEmpty(),  dateUpdate.orEmpty(),  renalDisease.orEmpty(), "",smoking == "1",  icon.orEmpty(), dateBirth.orEmpty(), "", height.orEmpty(), "", "",  name.orEmpty(), emergencyContactName.orEmpty(),  "", "", lungDisease == "1", dateCreated.orEmpty(), "", false, postalCode.orEmpty(), timeUpdate.orEmpty(), allergies.orEmpty(), "",  lastName.orEmpty(), maternalName.orEmpty(), cancer == "1", diabetes == "1", "", "")
}

/**
 * Fills fewer fields than the info-response mapper: email, dates of update and birth, and contact
 * data stay empty.
 */
fun Profile360Response.toProfile360Model(): Profile360Model
{
    // Uses the same "1"-means-true rule as the mapper above, and sets pulmonaryDisease and none to
    // false.
    return Profile360Model(userId?:"", "", "", hypertension == "1", "", "", "", gender?:"", organDonor == "1", timeCreated.orEmpty(), id.orEmpty(), obesity == "1",medicalCondition.orEmpty(),pregnant == "1","", weight.orEmpty(),address.orEmpty(), false,  "", bloodType.orEmpty(),  platform.orEmpty(), heartDisease.orEmpty(), active == "1",   urlImage.orEmpty(),  "", renalDisease.orEmpty(), "", smoking == "1",  icon.orEmpty(),  "",   "", height.orEmpty(), "", "",  name.orEmpty(),  "",  "", "", false, dateCreated.orEmpty(), "", false, postalCode.orEmpty(), "", allergies.orEmpty(), "",  lastName.orEmpty(), motherName.orEmpty(), cancer == "1", diabetes == "1", "", "")
}
