package com.global.imac.libdata360.utils

enum class RangeDateType {
    YEAR,
    MONTH,
    DAY,
}
