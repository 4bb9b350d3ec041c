package com.global.imac.libdata360.domain.models.common

import com.google.gson.annotations.SerializedName

data class Id360Model(
    @SerializedName("id360")
    val id360: String,
)
