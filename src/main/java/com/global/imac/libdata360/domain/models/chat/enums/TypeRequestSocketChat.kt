package com.global.imac.libdata360.domain.models.chat.enums

/**
 * Group administration requests that go to the chat socket; id is the request type stored in
 * chat_request.type_request and sent as the request's version.
 */
enum class TypeRequestSocketChat(val id: Int) {
    UPDATE_NAME_GROUP(1),
    UPDATE_ICON_GROUP(2),
    UPDATE_DESCRIPTION_GROUP(3),
    ADD_MEMBER_TO_GROUP(4),
    REMOVE_MEMBER_TO_GROUP(5),
    APPOINT_AS_ADMINISTRATOR_GROUP(6),
    REMOVE_AS_ADMINISTRATOR_GROUP(7)
}
