package aws.sdk.kotlin.services.cognitoidentityprovider.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The configuration information for a WebAuthn authenticator factor.
 */
public class WebAuthnConfigurationType private constructor(builder: Builder) {
    /**
     * The user's passkey relying party ID that they are associating with a device.
     */
    public val relyingPartyId: String? = builder.relyingPartyId

    /**
     * The user verification setting for the challenge requested during device association.
     */
    public val userVerification: UserVerificationType? = builder.userVerification

    override fun toString(): String = buildString {
        append("WebAuthnConfigurationType(")
        append("relyingPartyId=$relyingPartyId,")
        append("userVerification=$userVerification")
        append(")")
    }

    override fun hashCode(): Int {
        var result = relyingPartyId?.hashCode() ?: 0
        // Combines the fields with a multiplier of 31, counting null as 0. For example, with both
        // fields null the result is 31 * 0 + 0 = 0.
        result = 31 * result + (userVerification?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so an instance never equals a subclass instance, even
        // with identical fields.
        if (javaClass != other?.javaClass) return false

        other as WebAuthnConfigurationType

        if (relyingPartyId != other.relyingPartyId) return false
        if (userVerification != other.userVerification) return false

        return true
    }

    /**
     * Both fields are copied into a new builder before the block runs. Untouched fields carry
     * over, and this object is not modified.
     */
    public fun copy(block: Builder.() -> Unit = {}): WebAuthnConfigurationType {
        val builder = Builder(this)
        block(builder)
        return builder.build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The user's passkey relying party ID that they are associating with a device.
         */
        public var relyingPartyId: String? = null

        /**
         * The user verification setting for the challenge requested during device association.
         */
        public var userVerification: UserVerificationType? = null

        @PublishedApi
        internal constructor()

        /**
         * Seeds a builder with this object's current values so copy can change only what it sets.
         */
        @PublishedApi
        internal constructor(x: WebAuthnConfigurationType) : this() {
            this.relyingPartyId = x.relyingPartyId
            this.userVerification = x.userVerification
        }

        @PublishedApi
        internal fun build(): WebAuthnConfigurationType = WebAuthnConfigurationType(this)

        // No required members to default
        @JvmName("correctErrors\$cognitoidentityprovider")
        internal fun correctErrors(): Builder {
            // Both fields are optional, so no defaults are filled in here.
            return this
        }
    }

    public companion object {
        @Suppress("DEPRECATION_ERROR", "INVISIBLE_CONSTRUCTOR")
        public inline operator fun invoke(block: Builder.() -> Unit): WebAuthnConfigurationType = Builder()
            .apply(block)
            .build()
    }
}
