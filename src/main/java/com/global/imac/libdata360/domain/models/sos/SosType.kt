package com.global.imac.libdata360.domain.models.sos

/**
 * The kind of help a call asks for; [id] is what the SOS request and the call routes carry.
 */
enum class SosType(val id: String) {
    VIDEO_CALL("1"),
    CALL("2"),
    BTN_PANIC("3"),
    INTER_ELEMENT_CALL("4");

    fun isVideoCall() = this == VIDEO_CALL

    companion object {
        fun getById(id: String?): SosType? = entries.firstOrNull { it.id == id }
    }
}
