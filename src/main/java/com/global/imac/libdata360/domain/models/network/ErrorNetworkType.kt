package com.global.imac.libdata360.domain.models.network

enum class ErrorNetworkType {
    NOT_NETWORK,
    TIMEOUT,
    NO_DATA_SERVER,
    OTHER,
}
