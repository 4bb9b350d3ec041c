/*
 * Registers the chat use cases with the Koin dependency container so that other code can obtain
 * them by type instead of building them by hand. Each entry is a singleton definition whose
 * constructor arguments are filled by `get()`, which looks up the matching type among all
 * definitions in the loaded Koin modules. The four blocks are only visual grouping, since Koin
 * does not care about the order of definitions inside a module. This module works only once it has
 * been passed to Koin at startup, together with the modules that provide these use cases'
 * dependencies.
 */
package com.global.imac.libdata360.di.modules

import com.global.imac.libdata360.domain.usecases.chat.messages.GetChatMessagesUseCase
import com.global.imac.libdata360.domain.usecases.chat.messages.SendMessageChatUseCase
import com.global.imac.libdata360.domain.usecases.chat.messages.TryingSendMessagesOnWaitUseCase
import com.global.imac.libdata360.domain.usecases.chat.messages.UpdateChatMessageUseCase
import com.global.imac.libdata360.domain.usecases.chat.messages.UpdateStatusMessageUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.GetRoomsUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.SendRequestAdminSocketChatUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.SynchronizeDirectoryUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.SynchronizeMessagesRoomUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.SynchronizeUserRoomsUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.UpdateStatusRequestAdminSocketChatUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.bysocket.AddParticipantToChatGroupBySocketUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.bysocket.AppointAsAdministratorBySocketUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.bysocket.ClosedOrOpenRoomGroupBySocketUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.bysocket.CreateNewGroupBySocketUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.bysocket.DeleteUserToChatGroupBySocketUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.bysocket.RemoveAsAdministratorBySocketUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.bysocket.SaveNewChatMessageUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.bysocket.UpdateDescriptionGroupBySocketUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.bysocket.UpdateIconGroupBySocketUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.bysocket.UpdateNameGroupBySocketUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.byuser.AddParticipantToChatGroupUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.byuser.AddUnReadCountToRoomUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.byuser.AppointAsAdministratorChatGroupUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.byuser.ArchivedRoomUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.byuser.CreateNewRoomUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.byuser.EmptyChatUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.byuser.MarkReadRoomUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.byuser.MutedRoomUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.byuser.PinnedRoomUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.byuser.RemoveAsAdministratorChatGroupUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.byuser.RemoveParticipantToChatGroupUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.byuser.UpdateRoomDescriptionUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.byuser.UpdateRoomIconUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.byuser.UpdateRoomNameUseCase
import org.koin.dsl.module

/**
 * The module object holds definitions only, and no use case is built while it is being declared.
 * With Koin's default settings, each instance is created the first time something asks for its
 * type. If a dependency has no matching definition, the failure therefore appears at that first
 * lookup rather than at startup.
 */
val chatUseCasesModule = module {

    //////////////////////////////
    ///////// MESSAGE ///////////
    ////////////////////////////
    single { GetChatMessagesUseCase(get()) }
    // `single` means every consumer receives the same instance, so any state kept inside a use
    // case is shared across all callers for the lifetime of the Koin context.
    single { SendMessageChatUseCase(get(),get()) }
    single { TryingSendMessagesOnWaitUseCase(get(), get()) }
    single { UpdateChatMessageUseCase(get(), get()) }
    single { UpdateStatusMessageUseCase(get()) }

    //////////////////////////////
    ///// GROUP BY SOCKET ///////
    ////////////////////////////
    single { AddParticipantToChatGroupBySocketUseCase(get(),get()) }
    single { AppointAsAdministratorBySocketUseCase(get()) }
    single { ClosedOrOpenRoomGroupBySocketUseCase(get()) }
    // The number of `get()` calls must equal the constructor's parameter count. Each call is
    // resolved from that parameter's declared type, so two parameters of the same type receive the
    // same singleton.
    single { CreateNewGroupBySocketUseCase(get(), get(), get(), get())}
    single { DeleteUserToChatGroupBySocketUseCase(get()) }
    single { RemoveAsAdministratorBySocketUseCase(get()) }
    // This class is listed with the socket group use cases, but its package is a sibling of
    // `bysocket` rather than a subpackage of it, so its position in the list does not reflect its
    // package.
    single { SaveNewChatMessageUseCase(get(), get(), get()) }
    single { UpdateDescriptionGroupBySocketUseCase(get()) }
    single { UpdateIconGroupBySocketUseCase(get()) }
    single { UpdateNameGroupBySocketUseCase(get()) }


    //////////////////////////////
    //// GROUP BY USER ///////
    ////////////////////////////
    single { AddParticipantToChatGroupUseCase(get())}
    single { AppointAsAdministratorChatGroupUseCase(get())}
    single { ArchivedRoomUseCase(get())}
    // Use cases can themselves be dependencies of others, because Koin resolves definitions
    // recursively when `get()` is called.
    single { CreateNewRoomUseCase(get(), get(), get())}
    single { EmptyChatUseCase(get(), get())}
    single { MarkReadRoomUseCase(get(), get())}
    single { MutedRoomUseCase(get())}
    single { PinnedRoomUseCase(get())}
    single { RemoveAsAdministratorChatGroupUseCase(get())}
    single { RemoveParticipantToChatGroupUseCase(get())}
    single { UpdateRoomDescriptionUseCase(get())}
    single { UpdateRoomIconUseCase(get())}
    single { UpdateRoomNameUseCase(get())}

    //////////////////////////////
    ///////// ROOMS /////////////
    ////////////////////////////
    single { AddUnReadCountToRoomUseCase(get()) }
    // Changing a use case's constructor signature requires updating the matching `get()` list
    // here. Otherwise the line fails to compile or resolves the wrong dependency.
    single { GetRoomsUseCase(get(), get()) }
    single { SendRequestAdminSocketChatUseCase(get()) }
    single { SynchronizeDirectoryUseCase(get(), get()) }
    // Four dependencies are resolved here, and each must have its own definition in some loaded
    // module, or Koin throws when this use case is first requested.
    single { SynchronizeMessagesRoomUseCase(get(), get(), get(), get()) }
    single { SynchronizeUserRoomsUseCase(get(), get(), get()) }
    // Adding a new chat use case means adding a `single` line like this one, or Koin cannot supply
    // it to any consumer.
    single { UpdateStatusRequestAdminSocketChatUseCase(get()) }


}
