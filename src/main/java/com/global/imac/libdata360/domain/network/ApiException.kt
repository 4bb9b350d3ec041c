package com.global.imac.libdata360.domain.network

import com.global.imac.libdata360.domain.models.network.ErrorNetworkType

class ApiException(message: String, val errorNetworkType: ErrorNetworkType) : Exception(message)
