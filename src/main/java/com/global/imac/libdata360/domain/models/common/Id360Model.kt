package com.global.imac.libdata360.domain.models.common

import com.google.gson.annotations.SerializedName

/**
 * A user by its id360, as the chat socket lists participants.
 */
data class Id360Model(
    @SerializedName("id360")
    val id360: String
)
