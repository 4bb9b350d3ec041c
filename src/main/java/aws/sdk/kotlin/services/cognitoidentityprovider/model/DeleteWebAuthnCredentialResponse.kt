/*
 * Represents the empty result of deleting a WebAuthn credential. With no fields, any two instances
 * compare equal and share one hash code, the hash of the class itself.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DeleteWebAuthnCredentialResponse private constructor(builder: Builder) {
    public override fun toString(): String = buildString {
        append("DeleteWebAuthnCredentialResponse(")
        append(")")
    }

    public override fun hashCode(): Int = this::class.hashCode()

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DeleteWebAuthnCredentialResponse

        return true
    }

    @SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()
        /**
         * There are no fields to copy from the given response, so this acts just like the
         * no-argument constructor.
         */
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.cognitoidentityprovider.model.DeleteWebAuthnCredentialResponse) : this()
        @PublishedApi
        internal fun build(): DeleteWebAuthnCredentialResponse = DeleteWebAuthnCredentialResponse(this)

        /**
         * JvmName sets the JVM-level name of this function to the string shown; the body returns
         * the builder unchanged.
         */
        @JvmName("correctErrors\$cognitoidentityprovider")
        internal fun correctErrors(): Builder = apply {
        }
    }
    public companion object {
        public inline operator fun invoke(block: DeleteWebAuthnCredentialResponse.Builder.() -> kotlin.Unit): DeleteWebAuthnCredentialResponse = DeleteWebAuthnCredentialResponse.Builder().apply(block).build()
    }
}
