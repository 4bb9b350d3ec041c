/*
 * Gson model for a chat message's file attachment: URL, name, size and extension, all nullable and
 * null by default, with size kept as text rather than a number.
 */
package com.global.imac.libdata360.data.repositories.claro360.chat.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FileMessageResponse (
   @Expose
   @SerializedName("url")
   var url: String? = null,

   @Expose
   @SerializedName("name")
   var name: String? = null,

   @Expose
   @SerializedName("size")
   var size: String? = null,

   @Expose
   @SerializedName("extension")
   var extension: String? = null
)
