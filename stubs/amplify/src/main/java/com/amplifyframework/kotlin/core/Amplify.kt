/*
 * Amplify Kotlin facade stand-in (stubs/amplify), not Amplify's core-kotlin library, which is not served here: only
 * the members this code calls. Storage keeps the uploaded files on this machine (see storage/Storage.kt) instead of
 * sending them to an S3 bucket.
 */
package com.amplifyframework.kotlin.core

import com.amplifyframework.kotlin.storage.Storage as StorageFacade

class Amplify private constructor() {
    companion object {
        val Storage = StorageFacade()
    }
}
