package com.global.imac.libdata360.utils

/**
 * The kind of file to pick; mime is the type the picker filters on. The camera kinds take a new
 * photo or video instead of picking one.
 */
enum class FileType(val mime: String) {
    ANY("*/*"),
    IMAGE("image/*"),
    VIDEO("video/*"),
    AUDIO("audio/*"),
    PDF("application/pdf"),
    EXCEL("application/vnd.ms-excel"),
    WORD("application/msword"),
    POWERPOINT("application/vnd.ms-powerpoint"),
    TXT("text/plain"),
    PICTURE_CAMERA("image/jpeg"),
    RECORD_CAMERA("video/mp4"),
}
