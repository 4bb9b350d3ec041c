/*
 * Carries the inputs for looking up managed login branding by app client: a client id, a user pool
 * id and a nullable returnMergedResources flag. Values move from a Builder into read-only
 * properties once, when build hands the builder to the private constructor; the companion invoke
 * and copy both reach build. The client id is masked in toString but still counts in equals and
 * hashCode. An unset flag stays null rather than becoming false, so a request that leaves it unset
 * differs from one that sets it to false.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeManagedLoginBrandingByClientRequest private constructor(builder: Builder) {
    /**
     * Returns the value of the [clientId] property
     */
    public val clientId: kotlin.String? = builder.clientId

    /**
     * Returns the value of the [returnMergedResources] property
     */
    public val returnMergedResources: kotlin.Boolean? = builder.returnMergedResources

    /**
     * Returns the value of the [userPoolId] property
     */
    public val userPoolId: kotlin.String? = builder.userPoolId

    public override fun toString(): String = buildString {
        append("DescribeManagedLoginBrandingByClientRequest(")
        // The client id is never printed; a null client id shows the same masked text.
        append("clientId=*** Sensitive Data Redacted ***,")
        append("returnMergedResources=$returnMergedResources,")
        append("userPoolId=$userPoolId")
        append(")")
    }

    public override fun hashCode(): Int {
        var result = clientId?.hashCode() ?: 0
        // If both ids are null and the flag is unset, the hash is 0. If the flag is false, the
        // hash becomes 1237 at this step (the JVM hash of false) and 31 * 1237 = 38347 after the
        // user pool step.
        result = 31 * result + (returnMergedResources?.hashCode() ?: 0)
        result = 31 * result + (userPoolId?.hashCode() ?: 0)
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DescribeManagedLoginBrandingByClientRequest

        if (clientId != other.clientId) return false
        if (returnMergedResources != other.returnMergedResources) return false
        if (userPoolId != other.userPoolId) return false

        return true
    }

    /**
     * Create a copy of this DescribeManagedLoginBrandingByClientRequest with the property(s) modified in [block]
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DescribeManagedLoginBrandingByClientRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * Returns the value of the [clientId] property
         */
        public var clientId: kotlin.String? = null

        /**
         * Returns the value of the [returnMergedResources] property
         */
        public var returnMergedResources: kotlin.Boolean? = null

        /**
         * Returns the value of the [userPoolId] property
         */
        public var userPoolId: kotlin.String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.cognitoidentityprovider.model.DescribeManagedLoginBrandingByClientRequest) : this() {
            // Copies all three fields, the masked client id included, so copy starts from an
            // identical request.
            this.clientId = x.clientId
            this.returnMergedResources = x.returnMergedResources
            this.userPoolId = x.userPoolId
        }
        @PublishedApi
        internal fun build(): DescribeManagedLoginBrandingByClientRequest = DescribeManagedLoginBrandingByClientRequest(this)

        // Returns the same builder; the body changes nothing.
        internal fun correctErrors(): Builder = apply {
        }
    }
    public companion object {
        public inline operator fun invoke(block: DescribeManagedLoginBrandingByClientRequest.Builder.() -> kotlin.Unit): DescribeManagedLoginBrandingByClientRequest = DescribeManagedLoginBrandingByClientRequest.Builder().apply(block).build()
    }
}
