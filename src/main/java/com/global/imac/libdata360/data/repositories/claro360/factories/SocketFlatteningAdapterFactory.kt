/*
 * Gson type adapter factory that flattens a DataChatForSocketCommonRequest on output by moving its
 * nested socketCommon fields up to the root JSON object. Reading is passed to Gson's default
 * adapter unchanged, so input must still be in the nested form.
 */
package com.global.imac.libdata360.data.repositories.claro360.factories

import com.global.imac.libdata360.data.socket.chat.requests.room.DataChatForSocketCommonRequest
import com.global.imac.libdata360.data.socket.chat.requests.room.SocketCommon
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class SocketFlatteningAdapterFactory: TypeAdapterFactory {
    override fun <T: Any> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Returning null makes Gson use its normal adapter for every other type.
        if (!DataChatForSocketCommonRequest::class.java.isAssignableFrom(type.rawType)) {
            return null  // es únicamente para la clase DataChatForSocketCommonRequest
        }
        // getDelegateAdapter skips this factory, so building the tree below does not call back
        // into this adapter.
        val delegate = gson.getDelegateAdapter(this, type)
        val socketCommonAdapter =
            gson.getAdapter(SocketCommon::class.java)

        // Al serializar, los campos de socketCommon se copian al objeto raíz
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T?) {
                val rootObj = delegate.toJsonTree(value).asJsonObject
                val socketJson = socketCommonAdapter.toJsonTree((value as DataChatForSocketCommonRequest).socketCommon).asJsonObject

                // JsonObject.add replaces an existing key, so a socketCommon field overwrites a
                // root field of the same name; for example {"a":1,"socketCommon":{"b":2}} becomes
                // {"a":1,"b":2}.
                socketJson.entrySet().forEach { (key, value) -> rootObj.add(key, value) }
                rootObj.remove("socketCommon")

                // The merged tree is written with a new default Gson instance, not the gson passed
                // to create.
                Gson().toJson(rootObj, out)
            }

            override fun read(reader: JsonReader): T {
                return delegate.read(reader)
            }
        }
    }
}
