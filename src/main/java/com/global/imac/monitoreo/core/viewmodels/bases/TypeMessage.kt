/*
 * Maps each message kind to a string resource for its title; Unknown carries 0, which is not a
 * valid resource id.
 */
package com.global.imac.monitoreo.core.viewmodels.bases

import androidx.annotation.StringRes
import com.global.imac.monitoreo.R

enum class TypeMessage(@StringRes val titleResource: Int) {
    Information(R.string.type_message_information),
    Warning(R.string.type_message_warning),
    Error(R.string.type_message_error),
    Unknown(0);
}
