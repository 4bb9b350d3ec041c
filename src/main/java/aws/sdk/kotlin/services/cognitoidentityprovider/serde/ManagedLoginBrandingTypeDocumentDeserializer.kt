/*
 * Builds a ManagedLoginBrandingType from a JSON object read through a shared Deserializer. Each
 * member is dispatched by its descriptor index to the matching builder property. Nested assets are
 * handed to deserializeAssetTypeDocument on the same deserializer, so nested reads advance the
 * same input. Once the object ends, correctErrors runs on the builder before build produces the
 * result.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.serde

import aws.sdk.kotlin.services.cognitoidentityprovider.model.AssetType
import aws.sdk.kotlin.services.cognitoidentityprovider.model.ManagedLoginBrandingType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

fun deserializeManagedLoginBrandingTypeDocument(deserializer: Deserializer): ManagedLoginBrandingType {
    val builder = ManagedLoginBrandingType.Builder()
    val ASSETS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Assets"))
    val CREATIONDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreationDate"))
    val LASTMODIFIEDDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastModifiedDate"))
    val MANAGEDLOGINBRANDINGID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ManagedLoginBrandingId"))
    val SETTINGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Document, JsonSerialName("Settings"))
    val USECOGNITOPROVIDEDVALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("UseCognitoProvidedValues"))
    val USERPOOLID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("UserPoolId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ASSETS_DESCRIPTOR)
        field(CREATIONDATE_DESCRIPTOR)
        field(LASTMODIFIEDDATE_DESCRIPTOR)
        field(MANAGEDLOGINBRANDINGID_DESCRIPTOR)
        field(SETTINGS_DESCRIPTOR)
        field(USECOGNITOPROVIDEDVALUES_DESCRIPTOR)
        field(USERPOOLID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The list is read one element at a time. A JSON null element is consumed with
                // deserializeNull and then dropped, so [a, null, b] gives a two-element list
                // rather than one with a null entry.
                ASSETS_DESCRIPTOR.index -> builder.assets = deserializer.deserializeList(ASSETS_DESCRIPTOR) {
                    val col0 = mutableListOf<AssetType>()
                    while (hasNextElement()) {
                        val el0 = if (nextHasValue()) {
                            deserializeAssetTypeDocument(deserializer)
                        } else {
                            deserializeNull()
                            null
                        }
                        el0?.let { col0.add(it) }
                    }
                    col0
                }
                // Both timestamps are expected as numeric seconds since the Unix epoch, not as
                // date strings.
                CREATIONDATE_DESCRIPTOR.index -> builder.creationDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                LASTMODIFIEDDATE_DESCRIPTOR.index -> builder.lastModifiedDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                MANAGEDLOGINBRANDINGID_DESCRIPTOR.index -> builder.managedLoginBrandingId = deserializeString()
                // Settings is kept as a free-form document value rather than a typed structure, so
                // whatever JSON shape arrives is stored as read.
                SETTINGS_DESCRIPTOR.index -> builder.settings = deserializeDocument()
                USECOGNITOPROVIDEDVALUES_DESCRIPTOR.index -> builder.useCognitoProvidedValues = deserializeBoolean()
                USERPOOLID_DESCRIPTOR.index -> builder.userPoolId = deserializeString()
                // Reaching the end of the object is the only normal exit from the loop, so
                // correctErrors runs once per object, after every member that was present has been
                // assigned.
                null -> {
                    builder.correctErrors()
                    break@loop
                }
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
