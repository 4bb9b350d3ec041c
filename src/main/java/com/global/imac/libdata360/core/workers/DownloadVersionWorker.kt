package com.global.imac.libdata360.core.workers

/**
 * Changing these key strings leaves entries saved under the old names unreachable.
 */
const val VERSION_KEY = "version_number"
const val FILE_NAME_DOWNLOADED_KEY = "apk_new_version"
