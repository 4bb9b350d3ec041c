/*
 * Sorts message attachments into display categories by enum name or by file extension, and treats
 * null, empty or unknown input as DOCUMENT.
 */
package com.global.imac.libdata360.domain.models.chat.enums

enum class TypeFileOfMessageModel(val uiName: String, val extensions: List<String>) {
    IMAGE("Photo", arrayListOf("jpg", "png", "jpeg")),
    VIDEO("Video", arrayListOf("mp4")),
    AUDIO("Audio", arrayListOf("mp3")),
    RECORDING_AUDIO("Recording Audio", arrayListOf("wav")),
    /**
     * With an empty extension list, getByExtension returns DOCUMENT only through its fallback.
     */
    DOCUMENT("Document", arrayListOf());

    companion object {
        fun getByName(name: String?): TypeFileOfMessageModel =
            if (name.isNullOrEmpty()) DOCUMENT
            else entries.firstOrNull { it.name == name } ?: DOCUMENT

        /**
         * Matching ignores case, so "JPG" resolves to IMAGE.
         */
        fun getByExtension(extension: String?): TypeFileOfMessageModel =
            if (extension.isNullOrEmpty()) DOCUMENT
            else entries.firstOrNull { type -> type.extensions.any { it.equals(extension, true) } }
                ?: DOCUMENT
    }
}
