/*
 * Holds the result of creating managed login branding as one nullable managedLoginBranding value,
 * fixed at construction from a Builder. The companion invoke and copy are the two ways to make
 * one, and both work the same way: they run a lambda on a Builder, then call build, which passes
 * the builder to the private constructor. Equality, hashing and the printed form all depend on
 * that single field.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateManagedLoginBrandingResponse private constructor(builder: Builder) {
    /**
     * Returns the value of the [managedLoginBranding] property
     */
    public val managedLoginBranding: aws.sdk.kotlin.services.cognitoidentityprovider.model.ManagedLoginBrandingType? = builder.managedLoginBranding

    public override fun toString(): String = buildString {
        append("CreateManagedLoginBrandingResponse(")
        append("managedLoginBranding=$managedLoginBranding")
        append(")")
    }

    public override fun hashCode(): Int {
        // With a null branding the hash is 0, so two responses without branding hash alike, and
        // equals also treats them as equal.
        var result = managedLoginBranding?.hashCode() ?: 0
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateManagedLoginBrandingResponse

        if (managedLoginBranding != other.managedLoginBranding) return false

        return true
    }

    /**
     * Create a copy of this CreateManagedLoginBrandingResponse with the property(s) modified in [block]
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CreateManagedLoginBrandingResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * Returns the value of the [managedLoginBranding] property
         */
        public var managedLoginBranding: aws.sdk.kotlin.services.cognitoidentityprovider.model.ManagedLoginBrandingType? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.cognitoidentityprovider.model.CreateManagedLoginBrandingResponse) : this() {
            this.managedLoginBranding = x.managedLoginBranding
        }
        @PublishedApi
        internal fun build(): CreateManagedLoginBrandingResponse = CreateManagedLoginBrandingResponse(this)

        @JvmName("correctErrors\$cognitoidentityprovider")
        internal fun correctErrors(): Builder = apply {
        }
        /**
        * DSL-style setter for [managedLoginBranding]
        */
        public fun managedLoginBranding(block: aws.sdk.kotlin.services.cognitoidentityprovider.model.ManagedLoginBrandingType.Builder.() -> kotlin.Unit) {
            // Replaces any earlier branding with a new value from ManagedLoginBrandingType's
            // companion invoke, which runs the given block; the previous value is not edited.
            this.managedLoginBranding = aws.sdk.kotlin.services.cognitoidentityprovider.model.ManagedLoginBrandingType.invoke(block)
        }
    }
    public companion object {
        public inline operator fun invoke(block: CreateManagedLoginBrandingResponse.Builder.() -> kotlin.Unit): CreateManagedLoginBrandingResponse = CreateManagedLoginBrandingResponse.Builder().apply(block).build()
    }
}
