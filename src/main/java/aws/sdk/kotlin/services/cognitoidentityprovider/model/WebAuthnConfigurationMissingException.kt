/*
 * Builds a Cognito Identity Provider exception holding only an optional message and marked as a
 * client error. Construction goes through Builder.build, reached by the companion invoke with a
 * DSL block or by copy; the private constructor reads message from the builder, then the init
 * block writes the error type into sdkErrorMetadata.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * The WebAuthn configuration is missing in this user pool.
 */
public class WebAuthnConfigurationMissingException private constructor(builder: Builder) : CognitoIdentityProviderException(builder.message) {
    init {
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    override fun toString(): String = buildString {
        append("WebAuthnConfigurationMissingException(")
        append("message=$message")
        append(")")
    }

    override fun hashCode(): Int {
        var result = message?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact runtime classes must match, so a different exception type with the same message is
        // never equal to this one.
        if (javaClass != other?.javaClass) return false

        other as WebAuthnConfigurationMissingException

        // Once the classes match, message is the only field compared, and hashCode hashes that
        // same field, so equal instances share a hash.
        if (message != other.message) return false

        return true
    }

    public fun copy(block: Builder.() -> Unit = {}): WebAuthnConfigurationMissingException {
        val builder = Builder(this)
        block(builder)
        return builder.build()
    }

    @SdkDsl
    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        @Suppress("DEPRECATION_ERROR", "UNUSED")
        internal constructor(x: WebAuthnConfigurationMissingException) : this() {
            // Carries the message over so copy starts from the current value; a block that does
            // not set message keeps it.
            this.message = x.message
        }

        @PublishedApi
        internal fun build(): WebAuthnConfigurationMissingException = WebAuthnConfigurationMissingException(this)

        // No required members to default
        @JvmName("correctErrors\$cognitoidentityprovider")
        internal fun correctErrors(): Builder {
            return this
        }
    }

    public companion object {
        @Suppress("DEPRECATION_ERROR", "INVISIBLE_CONSTRUCTOR")
        public inline operator fun invoke(block: Builder.() -> Unit): WebAuthnConfigurationMissingException = Builder()
            .apply(block)
            .build()
    }
}
