/*
 * Reads a GetBucketMetadataTableConfigurationResult from XML one child tag at a time. Status is
 * taken as text, while MetadataTableConfigurationResult and Error are handed to their own document
 * deserializers. Any unrecognised tag is skipped.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.GetBucketMetadataTableConfigurationResult
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader
import aws.smithy.kotlin.runtime.serde.xml.tryData

internal fun deserializeGetBucketMetadataTableConfigurationResultDocument(reader: XmlTagReader): GetBucketMetadataTableConfigurationResult {
    val builder = GetBucketMetadataTableConfigurationResult.Builder()
    while (true) {
        val curr = reader.nextTag() ?: break
        // If a Status element's text cannot be read, the whole parse fails with a
        // DeserializationException instead of leaving status null.
        when (curr.tagName) {
            "Status" -> builder.status = curr.tryData().getOrElse { throw DeserializationException("expected (string: `com.amazonaws.s3#MetadataTableStatus`)", it) }
            "MetadataTableConfigurationResult" -> builder.metadataTableConfigurationResult = deserializeMetadataTableConfigurationResultDocument(
                    curr
                )
            "Error" -> builder.error = deserializeErrorDetailsDocument(
                    curr
                )
        }
        // Drops the rest of the current child so the loop continues at the next sibling.
        curr.drop()
    }
    builder.correctErrors()
    return builder.build()
}
