/*
 * Amplify S3 storage plugin stand-in (stubs/amplify), not Amplify's aws-storage-s3 library, which is not served here:
 * LibData360Manager.initS3 adds it to Amplify before Amplify.configure. It takes the storage category and keeps the
 * bucket and region that the "awsS3StoragePlugin" entry of the configuration names; the uploads themselves go
 * through the Kotlin facade stand-in (com.amplifyframework.kotlin.storage.Storage), which keeps files on this machine.
 */
package com.amplifyframework.storage.s3

import android.content.Context
import com.amplifyframework.core.category.CategoryType
import com.amplifyframework.core.plugin.Plugin
import com.amplifyframework.storage.StorageException
import org.json.JSONObject

class AWSS3StoragePlugin : Plugin<Void?> {
    var bucket: String? = null
        private set
    var region: String? = null
        private set

    override fun getPluginKey() = "awsS3StoragePlugin"

    override fun configure(pluginConfiguration: JSONObject, context: Context) {
        if (!pluginConfiguration.has("bucket") || !pluginConfiguration.has("region"))
            throw StorageException("The storage configuration names no bucket or region", "Check amplifyconfiguration.json")
        bucket = pluginConfiguration.getString("bucket")
        region = pluginConfiguration.getString("region")
    }

    override fun initialize(context: Context) {}

    override fun getEscapeHatch(): Void? = null

    override fun getVersion() = "2.21.1"

    override fun getCategoryType() = CategoryType.STORAGE
}
