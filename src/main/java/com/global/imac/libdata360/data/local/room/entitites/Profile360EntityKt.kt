/*
 * Maps user profile data from two sources, a network response and a domain model, into
 * Profile360Entity rows for local storage. The response mapper turns missing text into an empty
 * string and turns flag fields into booleans, while the model mapper copies values across as they
 * are. Both mappers store the source's bloodType in the entity's rh column. The JvmName annotation
 * fixes the class name Java callers use to reach these top-level functions.
 */
@file:JvmName("Profile360EntityKt")

package com.global.imac.libdata360.data.local.room.entitites

import com.global.imac.libdata360.data.repositories.claro360.control.responses.Profile360Response
import com.global.imac.libdata360.domain.models.user.Profile360Model

/**
 * The caller supplies sessionId and email, so every row carries them whatever the response holds.
 * A flag is true only when its string is exactly "1": "1" gives true, while "0", "true", "01" and
 * null all give false. Any other null text field becomes "" instead of null. heartDisease and
 * renalDisease are copied as text with the same "" fallback and are not converted to booleans.
 * Example: hypertension = "1" and weight = null give hypertension = true and weight = "".
 */
fun Profile360Response.toProfile360Entity(sessionId: String, email: String) = Profile360Entity(
    userId = userId ?: "",
    email = email,
    municipalityOfBirth = municipalityOfBirth ?: "",
    hypertension = hypertension == "1",
    timeSpent = timeSpent ?: "",
    entityOfBirth = entityOfBirth ?: "",
    nationality = nationality ?: "",
    gender = gender ?: "",
    organDonor = organDonor == "1",
    timeCreated = timeCreated ?: "",
    id = id ?: "",
    obesity = obesity == "1",
    medicalCondition = medicalCondition ?: "",
    pregnant = pregnant == "1",
    landlineTelephone = landlineTelephone ?: "",
    weight = weight ?: "",
    address = address ?: "",
    addWithoutRequest = addWithoutRequest == "1",
    phoneContact = phoneContact ?: "",
    rh = bloodType ?: "",
    platform = platform ?: "",
    heartDisease = heartDisease ?: "",
    active = active == "1",
    urlImage = urlImage ?: "",
    dateUpdated = dateUpdated ?: "",
    renalDisease = renalDisease ?: "",
    medicalConditions = medicalConditions ?: "",
    smoking = smoking == "1",
    icon = icon ?: "",
    dateOfBirth = dateOfBirth ?: "",
    maritalStatus = maritalStatus ?: "",
    height = height ?: "",
    favoriteFood = favoriteFood ?: "",
    favoriteDessert = favoriteDessert ?: "",
    name = name ?: "",
    contactName = contactName ?: "",
    placeOfBirth = placeOfBirth ?: "",
    drug = drug ?: "",
    pulmonaryDisease = pulmonaryDisease == "1",
    dateCreated = dateCreated ?: "",
    waistMeasurement = waistMeasurement ?: "",
    `none` = none == "1",
    postalCode = postalCode ?: "",
    timeUpdated = timeUpdated ?: "",
    allergies = allergies ?: "",
    segment = segment ?: "",
    lastName = lastName ?: "",
    motherName = motherName ?: "",
    sessionId = sessionId,
    cancer = cancer == "1",
    diabetes = diabetes == "1",
    account = account ?: ""
)

/**
 * Copies each model field into the entity with no defaulting or conversion, so the entity gets the
 * model's values exactly as they are. Unlike the response mapper, this one takes sessionId and
 * email from the model itself instead of from parameters.
 */
fun Profile360Model.toProfile360Entity() = Profile360Entity(
    userId = userId,
    email = email,
    municipalityOfBirth = municipalityOfBirth,
    hypertension = hypertension,
    timeSpent = timeSpent,
    entityOfBirth = entityOfBirth,
    nationality = nationality,
    gender = gender,
    organDonor = organDonor,
    timeCreated = timeCreated,
    id = id,
    obesity = obesity,
    medicalCondition = medicalCondition,
    pregnant = pregnant,
    landlineTelephone = landlineTelephone,
    weight = weight,
    address = address,
    addWithoutRequest = addWithoutRequest,
    phoneContact = phoneContact,
    rh = bloodType,
    platform = platform,
    heartDisease = heartDisease,
    active = active,
    urlImage = urlImage,
    dateUpdated = dateUpdated,
    renalDisease = renalDisease,
    medicalConditions = medicalConditions,
    smoking = smoking,
    icon = icon,
    dateOfBirth = dateOfBirth,
    maritalStatus = maritalStatus,
    height = height,
    favoriteFood = favoriteFood,
    favoriteDessert = favoriteDessert,
    name = name,
    contactName = contactName,
    placeOfBirth = placeOfBirth,
    drug = drug,
    pulmonaryDisease = pulmonaryDisease,
    dateCreated = dateCreated,
    waistMeasurement = waistMeasurement,
    `none` = none,
    postalCode = postalCode,
    timeUpdated = timeUpdated,
    allergies = allergies,
    segment = segment,
    lastName = lastName,
    motherName = motherName,
    sessionId = sessionId,
    cancer = cancer,
    diabetes = diabetes,
    account = account
)
