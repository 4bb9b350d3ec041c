package aws.sdk.kotlin.services.cognitoidentityprovider

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import aws.sdk.kotlin.services.cognitoidentityprovider.model.AuthFactorType
import aws.sdk.kotlin.services.cognitoidentityprovider.model.NotAuthorizedException
import aws.smithy.kotlin.runtime.net.url.Url
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.core.Amplify
import com.amplifyframework.core.AmplifyConfiguration
import com.global.imac.libdata360.R
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the library alone, without the app's Hilt start
class AmplifyCognitoCopiesTest {

    @Test
    fun cognitoPluginStartsAndItsClientRunsThroughTheCopiedSerde() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The auth half of LibData360Manager.initS3.
        Amplify.addPlugin(AWSCognitoAuthPlugin())
        Amplify.configure(AmplifyConfiguration.fromConfigFile(context, R.raw.amplifyconfiguration), context)
        val plugin = Amplify.Auth.getPlugin("awsCognitoAuthPlugin") as AWSCognitoAuthPlugin

        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("""{"Username":"ana","ConfiguredUserAuthFactors":["PASSWORD",null,"WEB_AUTHN"]}"""))
            server.enqueue(MockResponse().setResponseCode(400).setHeader("X-Amzn-ErrorType", "NotAuthorizedException")
                .setBody("""{"message":"Access Token has expired"}"""))
            // Amplify 2.21.1's interceptor was built against smithy-kotlin 1.2 (Interceptor$DefaultImpls), which 1.5.4 lacks.
            val client = plugin.escapeHatch.cognitoIdentityProviderClient!!
                .withConfig { endpointUrl = Url.parse(server.url("/").toString()); interceptors = mutableListOf() }

            // The SDK's operation classes call the project's GetUserAuthFactors serializer and deserializer.
            val factors = runBlocking { client.getUserAuthFactors { accessToken = "tok" } }
            assertEquals("""{"AccessToken":"tok"}""", server.takeRequest().body.readUtf8())
            assertEquals("ana", factors.username)
            assertEquals(listOf(AuthFactorType.Password, AuthFactorType.WebAuthn), factors.configuredUserAuthFactors)

            val error = assertThrows(NotAuthorizedException::class.java) {
                runBlocking { client.getUserAuthFactors { accessToken = "old" } }
            }
            assertEquals("Access Token has expired", error.message)
        }
    }
}
