/*
 * Carries the two nullable string inputs for deleting managed login branding, the branding id and
 * the user pool id, copied once from a Builder into read-only properties. Callers make one through
 * the companion invoke, or make a changed one through copy; both run a lambda on a Builder and
 * then call build. Nothing here checks that either id is set, so build accepts a builder with both
 * left null.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DeleteManagedLoginBrandingRequest private constructor(builder: Builder) {
    /**
     * Returns the value of the [managedLoginBrandingId] property
     */
    public val managedLoginBrandingId: kotlin.String? = builder.managedLoginBrandingId

    /**
     * Returns the value of the [userPoolId] property
     */
    public val userPoolId: kotlin.String? = builder.userPoolId

    public override fun toString(): String = buildString {
        append("DeleteManagedLoginBrandingRequest(")
        append("managedLoginBrandingId=$managedLoginBrandingId,")
        append("userPoolId=$userPoolId")
        append(")")
    }

    public override fun hashCode(): Int {
        var result = managedLoginBrandingId?.hashCode() ?: 0
        // Folds the fields with a multiplier of 31, and a null field counts as 0. With no branding
        // id and a user pool id hashing to 7, the result is 31 * 0 + 7 = 7.
        result = 31 * result + (userPoolId?.hashCode() ?: 0)
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DeleteManagedLoginBrandingRequest

        if (managedLoginBrandingId != other.managedLoginBrandingId) return false
        if (userPoolId != other.userPoolId) return false

        return true
    }

    /**
     * Create a copy of this DeleteManagedLoginBrandingRequest with the property(s) modified in [block]
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DeleteManagedLoginBrandingRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * Returns the value of the [managedLoginBrandingId] property
         */
        public var managedLoginBrandingId: kotlin.String? = null

        /**
         * Returns the value of the [userPoolId] property
         */
        public var userPoolId: kotlin.String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.cognitoidentityprovider.model.DeleteManagedLoginBrandingRequest) : this() {
            // Copies both ids, so the builder starts from the current request and copy keeps any
            // id its block leaves alone.
            this.managedLoginBrandingId = x.managedLoginBrandingId
            this.userPoolId = x.userPoolId
        }
        @PublishedApi
        internal fun build(): DeleteManagedLoginBrandingRequest = DeleteManagedLoginBrandingRequest(this)

        // Returns the same builder; the body changes nothing.
        internal fun correctErrors(): Builder = apply {
        }
    }
    public companion object {
        public inline operator fun invoke(block: DeleteManagedLoginBrandingRequest.Builder.() -> kotlin.Unit): DeleteManagedLoginBrandingRequest = DeleteManagedLoginBrandingRequest.Builder().apply(block).build()
    }
}
