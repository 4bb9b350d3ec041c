package com.global.imac.libdata360.data.local.sharedpreferences

import android.content.Context
import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.integration.android.AndroidKeysetManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Encrypts the bytes of the encrypted preferences with AES-256-GCM (Tink). The key set is made on
 * first use and kept, encrypted with an Android Keystore master key, in the app's private
 * "cryptic_pref" shared preferences.
 */
object CrypticPref : KoinComponent {

    private val context: Context by inject()

    private val aead: Aead by lazy {
        AeadConfig.register()
        AndroidKeysetManager.Builder()
            .withSharedPref(context, "cryptic_pref_keyset", "cryptic_pref")
            .withKeyTemplate(KeyTemplates.get("AES256_GCM"))
            .withMasterKeyUri("android-keystore://cryptic_pref_master_key")
            .build()
            .keysetHandle
            .getPrimitive(Aead::class.java)
    }

    fun encrypt(bytes: ByteArray): ByteArray = aead.encrypt(bytes, null)

    fun decrypt(bytes: ByteArray): ByteArray = aead.decrypt(bytes, null)
}
