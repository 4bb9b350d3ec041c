/*
 * Models a client-side Cognito Identity Provider error whose only data is an optional message.
 * Every instance comes from a Builder: the companion invoke applies a block to a fresh builder,
 * copy seeds one from an existing exception, and both end in build, which passes the builder to
 * the private constructor. Equality, hashing and text output depend on message alone.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * Client error raised when the WebAuthn client does not match.
 */
public class WebAuthnClientMismatchException private constructor(builder: Builder) : CognitoIdentityProviderException(builder.message) {
    init {
        // Runs on every construction, including copies, so each instance reports a Client error
        // type in its metadata.
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    override fun toString(): String = buildString {
        append("WebAuthnClientMismatchException(")
        append("message=$message")
        append(")")
    }

    override fun hashCode(): Int {
        // A null message hashes to 0, matching equals, which treats two null messages as equal.
        var result = message?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WebAuthnClientMismatchException

        if (message != other.message) return false

        return true
    }

    public fun copy(block: Builder.() -> Unit = {}): WebAuthnClientMismatchException {
        // The block edits this fresh builder, so the original exception is left unchanged.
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
        internal constructor(x: WebAuthnClientMismatchException) : this() {
            this.message = x.message
        }

        @PublishedApi
        internal fun build(): WebAuthnClientMismatchException = WebAuthnClientMismatchException(this)

        // No required members to default
        @JvmName("correctErrors\$cognitoidentityprovider")
        internal fun correctErrors(): Builder {
            return this
        }
    }

    public companion object {
        @Suppress("DEPRECATION_ERROR", "INVISIBLE_CONSTRUCTOR")
        public inline operator fun invoke(block: Builder.() -> Unit): WebAuthnClientMismatchException = Builder()
            .apply(block)
            .build()
    }
}
