/*
 * Parses a raw XML response body into a GetBucketMetadataConfigurationResult by opening a tag
 * reader at its root and passing it to the document deserializer.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.GetBucketMetadataConfigurationResult
import aws.smithy.kotlin.runtime.serde.xml.xmlTagReader

internal fun deserializeGetBucketMetadataConfigurationResultPayload(payload: ByteArray): GetBucketMetadataConfigurationResult {
    val root = xmlTagReader(payload)
    return deserializeGetBucketMetadataConfigurationResultDocument(
                    root
                )
}
