/*
 * Reads a GetBucketMetadataConfigurationResult from XML one child tag at a time, filling a builder
 * from MetadataConfigurationResult and ignoring every other tag.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.GetBucketMetadataConfigurationResult
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader

internal fun deserializeGetBucketMetadataConfigurationResultDocument(reader: XmlTagReader): GetBucketMetadataConfigurationResult {
    val builder = GetBucketMetadataConfigurationResult.Builder()
    while (true) {
        val curr = reader.nextTag() ?: break
        when (curr.tagName) {
            "MetadataConfigurationResult" -> builder.metadataConfigurationResult = deserializeMetadataConfigurationResultDocument(
                    curr
                )
        }
        // Discards whatever is left of this child, so the next nextTag call lands on a sibling.
        curr.drop()
    }
    builder.correctErrors()
    return builder.build()
}
