package com.global.imac.libdata360.domain.managers.chat

/**
 * Events the chat socket pushes. code is the key of the JSON flag that marks the event (true or
 * "true"); SocketChatManager takes the first entry whose flag is set.
 */
enum class TypePetition(val code: String) {
    InitializationSocket("inicializacionSG"),
    NewMessage("nuevo_mensaje"),
    ClosedRoom("sala_cerrada"),
    WritingNotifications("escribiendo"),
    RecordingNotifications("grabando"),
    SystemMessage("mensaje_sistema"),
    NewGroup("nuevo_grupo"),
    PeruClosedRoom("sala_cerrada_peru"),
    ResponseRequestCommute("respuesta_peticion"),
    PetitionCommute("peticion_conmutador"),
    MemberAddedToGroup("miembro_agregado"),
    MemberRemovedToGroup("miembro_eliminado"),
    AppointAsAdministrator("nombrar_administrador"),
    RemoveAsAdministrator("quitar_administrador"),
    UpdateRoomIcon("actualizar_icono_sala"),
    UpdateRoomName("actualizar_nombre_sala"),
    UpdateRoomDescription("actualizar_descripcion_sala"),
    ChangeRoomStatus("cambio_estado_sala"),
    ConversationReceived("conversacion_recibida"),
    ConversationRead("conversacion_leida")
}
