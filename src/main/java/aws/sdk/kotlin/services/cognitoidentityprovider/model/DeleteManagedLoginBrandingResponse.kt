/*
 * Represents the empty result of deleting managed login branding; it has no fields, so every
 * instance carries the same data. The companion invoke still runs its lambda on a Builder and
 * calls build, the same path the types with fields use.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DeleteManagedLoginBrandingResponse private constructor(builder: Builder) {
    public override fun toString(): String = buildString {
        append("DeleteManagedLoginBrandingResponse(")
        append(")")
    }

    /**
     * Hashing by class keeps hashCode consistent with equals, which treats any two instances of
     * this class as equal.
     */
    public override fun hashCode(): Int = this::class.hashCode()

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DeleteManagedLoginBrandingResponse

        return true
    }

    @SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.cognitoidentityprovider.model.DeleteManagedLoginBrandingResponse) : this()
        @PublishedApi
        internal fun build(): DeleteManagedLoginBrandingResponse = DeleteManagedLoginBrandingResponse(this)

        @JvmName("correctErrors\$cognitoidentityprovider")
        internal fun correctErrors(): Builder = apply {
        }
    }
    public companion object {
        public inline operator fun invoke(block: DeleteManagedLoginBrandingResponse.Builder.() -> kotlin.Unit): DeleteManagedLoginBrandingResponse = DeleteManagedLoginBrandingResponse.Builder().apply(block).build()
    }
}
