/*
 * Builds the XML request body for a CreateBucketConfiguration. Field descriptors give each member
 * its element name, and the object descriptor names the root element and its namespace.
 * serializeStruct then writes only the members that are non-null, and the serializer's buffered
 * bytes are returned. The nested Bucket and Location structs and each tag are written by their own
 * document serializers, passed in as function references.
 */
@file:JvmName("CreateBucketConfigurationPayloadSerializerKt")

package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.CreateBucketConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlCollectionName
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName
import aws.smithy.kotlin.runtime.serde.xml.XmlSerializer

internal fun serializeCreateBucketConfigurationPayloadWithXmlNameCreateBucketConfiguration(input: CreateBucketConfiguration): kotlin.ByteArray {
    val serializer = XmlSerializer()
    val BUCKET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("Bucket"))
    val LOCATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("Location"))
    val LOCATIONCONSTRAINT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, XmlSerialName("LocationConstraint"))
    // Tags is written as a list in which each item gets its own element named Tag, so two tags
    // become a Tags element holding two Tag elements.
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("Tags"), XmlCollectionName("Tag"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("CreateBucketConfiguration"))
        trait(XmlNamespace("http://s3.amazonaws.com/doc/2006-03-01/"))
        field(BUCKET_DESCRIPTOR)
        field(LOCATION_DESCRIPTOR)
        field(LOCATIONCONSTRAINT_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }
    // Null members are skipped rather than written empty, so an input with only locationConstraint
    // set yields a root element holding just LocationConstraint.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.bucket?.let { field(BUCKET_DESCRIPTOR, it,::serializeBucketInfoDocument) }
        input.location?.let { field(LOCATION_DESCRIPTOR, it,::serializeLocationInfoDocument) }
        // The enum is written as its string value.
        input.locationConstraint?.let { field(LOCATIONCONSTRAINT_DESCRIPTOR, it.value) }
        input.tags?.let { listField(TAGS_DESCRIPTOR) { for(el in it) {serializeSdkSerializable(asSdkSerializable(el, ::serializeTagDocument)) } } }
    }
    return serializer.toByteArray()
}
