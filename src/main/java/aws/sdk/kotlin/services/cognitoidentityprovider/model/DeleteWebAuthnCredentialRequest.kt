/*
 * Carries the inputs for deleting a WebAuthn credential: an access token and a credential id, both
 * nullable strings copied from a Builder into read-only properties. Instances come from the
 * companion invoke or from copy, and each of these configures a Builder through a lambda and calls
 * build. The access token is left out of toString, but it still takes part in equals and hashCode.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DeleteWebAuthnCredentialRequest private constructor(builder: Builder) {
    /**
     * Returns the value of the [accessToken] property
     */
    public val accessToken: kotlin.String? = builder.accessToken

    /**
     * Returns the value of the [credentialId] property
     */
    public val credentialId: kotlin.String? = builder.credentialId

    public override fun toString(): String = buildString {
        append("DeleteWebAuthnCredentialRequest(")
        // The token value is never written here, so text built from toString does not show it; a
        // null token prints the same masked text.
        append("accessToken=*** Sensitive Data Redacted ***,")
        append("credentialId=$credentialId")
        append(")")
    }

    public override fun hashCode(): Int {
        var result = accessToken?.hashCode() ?: 0
        result = 31 * result + (credentialId?.hashCode() ?: 0)
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DeleteWebAuthnCredentialRequest

        // Both fields must match, so two requests for the same credential with different tokens
        // compare unequal.
        if (accessToken != other.accessToken) return false
        if (credentialId != other.credentialId) return false

        return true
    }

    /**
     * Create a copy of this DeleteWebAuthnCredentialRequest with the property(s) modified in [block]
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DeleteWebAuthnCredentialRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * Returns the value of the [accessToken] property
         */
        public var accessToken: kotlin.String? = null

        /**
         * Returns the value of the [credentialId] property
         */
        public var credentialId: kotlin.String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.cognitoidentityprovider.model.DeleteWebAuthnCredentialRequest) : this() {
            this.accessToken = x.accessToken
            this.credentialId = x.credentialId
        }
        @PublishedApi
        internal fun build(): DeleteWebAuthnCredentialRequest = DeleteWebAuthnCredentialRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
    public companion object {
        public inline operator fun invoke(block: DeleteWebAuthnCredentialRequest.Builder.() -> kotlin.Unit): DeleteWebAuthnCredentialRequest = DeleteWebAuthnCredentialRequest.Builder().apply(block).build()
    }
}
