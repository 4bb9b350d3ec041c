package com.global.imac.libdata360.domain.models.user

import com.global.imac.libdata360.data.local.room.entitites.Profile360Entity
import com.global.imac.libdata360.data.repositories.claro360.control.responses.GetInfoProfile360Response
import com.global.imac.libdata360.data.repositories.claro360.control.responses.Profile360Response

/**
 * Arguments are positional, so their order must match the Profile360Model constructor exactly;
 * swapping two String fields still compiles.
 */
fun Profile360Entity.toProfile360Model(): Profile360Model
{
    return Profile360Model(userId, email, municipalityOfBirth, hypertension, timeSpent, entityOfBirth, nationality, gender, organDonor, timeCreated, id, obesity, medicalCondition, pregnant, landlineTelephone, weight, address, addWithoutRequest, phoneContact, rh, platform, heartDisease, active, urlImage, dateUpdated, renalDisease, medicalConditions, smoking, icon, dateOfBirth, maritalStatus, height, favoriteFood, favoriteDessert, name, contactName, placeOfBirth, drug, pulmonaryDisease, dateCreated, waistMeasurement, none, postalCode, timeUpdated, allergies, segment, lastName, motherName, cancer, diabetes, account, sessionId)
}

/**
 * Flag fields arrive as strings: only "1" becomes true, while "0", other values and null become
 * false. Null strings become empty, and fields this response lacks get "" or false.
 */
fun GetInfoProfile360Response.toProfile360Model(): Profile360Model
{
    return Profile360Model(userId?:"", email?: "", "", hypertension == "1", "", "", "", gender?:"", organDonor == "1", timeCreated.orEmpty(), id.orEmpty(), obesity == "1",medicalCondition.orEmpty(),pregnant == "1","", weight.orEmpty(),address.orEmpty(), false, emergencyContactNumber.orEmpty(), bloodType.orEmpty(),  platform.orEmpty(), heartDisease.orEmpty(), active == "1",  urlImageProfile.orEmpty(),  dateUpdate.orEmpty(),  renalDisease.orEmpty(), "",smoking == "1",  icon.orEmpty(), dateBirth.orEmpty(), "", height.orEmpty(), "", "",  name.orEmpty(), emergencyContactName.orEmpty(),  "", "", lungDisease == "1", dateCreated.orEmpty(), "", false, postalCode.orEmpty(), timeUpdate.orEmpty(), allergies.orEmpty(), "",  lastName.orEmpty(), maternalName.orEmpty(), cancer == "1", diabetes == "1", "", "")
}

/**
 * Same rules as above; email, phone contact, update date, birth date and pulmonaryDisease are not
 * read here and default to empty or false.
 */
fun Profile360Response.toProfile360Model(): Profile360Model
{
    return Profile360Model(userId?:"", "", "", hypertension == "1", "", "", "", gender?:"", organDonor == "1", timeCreated.orEmpty(), id.orEmpty(), obesity == "1",medicalCondition.orEmpty(),pregnant == "1","", weight.orEmpty(),address.orEmpty(), false,  "", bloodType.orEmpty(),  platform.orEmpty(), heartDisease.orEmpty(), active == "1",   urlImage.orEmpty(),  "", renalDisease.orEmpty(), "", smoking == "1",  icon.orEmpty(),  "",   "", height.orEmpty(), "", "",  name.orEmpty(),  "",  "", "", false, dateCreated.orEmpty(), "", false, postalCode.orEmpty(), "", allergies.orEmpty(), "",  lastName.orEmpty(), motherName.orEmpty(), cancer == "1", diabetes == "1", "", "")
}
