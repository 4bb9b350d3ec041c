package com.global.imac.monitoreo

import android.app.Application
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.global.imac.libdata360.R as LibR

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // without the app's Hilt start
class ResourcesTest {

    @Test
    fun keptRFieldsResolveToThePackagedResources() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        assertEquals("com.global.imac.monitoreo", context.packageName)
        assertEquals("Aceptar", context.getString(R.string.accept))
        assertNotEquals(
            ContextCompat.getColor(context, R.color.microphone_on),
            ContextCompat.getColor(context, R.color.microphone_off)
        )
        assertNotNull(ContextCompat.getDrawable(context, R.drawable.ic_mic_off))
        context.resources.openRawResource(LibR.raw.amplifyconfiguration).use { assertNotEquals(-1, it.read()) }
    }
}
