/*
 * Parses a raw XML response body into a GetBucketMetadataTableConfigurationResult by opening a tag
 * reader on the bytes and passing its root to the document deserializer.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.GetBucketMetadataTableConfigurationResult
import aws.smithy.kotlin.runtime.serde.xml.xmlTagReader

internal fun deserializeGetBucketMetadataTableConfigurationResultPayload(payload: ByteArray): GetBucketMetadataTableConfigurationResult {
    val root = xmlTagReader(payload)
    return deserializeGetBucketMetadataTableConfigurationResultDocument(
                    root
                )
}
