/*
 * Builds the PUT request that updates a bucket's metadata journal table configuration. The URL
 * gets a trailing slash and a metadataJournalTable query key with an empty value. Optional inputs
 * become headers, and the configuration, when present, is encoded as an XML body. Content-Type is
 * set only when there is a body and no value is already present.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.UpdateBucketMetadataJournalTableConfigurationRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.headers
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UpdateBucketMetadataJournalTableConfigurationOperationSerializer : HttpSerializer.NonStreaming<UpdateBucketMetadataJournalTableConfigurationRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateBucketMetadataJournalTableConfigurationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
                builder.method = HttpMethod.PUT
                builder.url {
                    path.trailingSlash = true
                    // The empty value makes the key act as a flag that selects this operation on
                    // the bucket resource.
                    parameters.decodedParameters.add("metadataJournalTable", "")
                }
                builder.headers {
                    input.checksumAlgorithm?.let {
                        // The enum's wire string is sent through value, not its Kotlin name.
                        append("x-amz-sdk-checksum-algorithm", it.value)
                    }
                    input.contentMd5?.let {
                        // Sent unchanged, so the caller supplies the digest already encoded.
                        append("Content-MD5", it)
                    }
                    input.expectedBucketOwner?.let {
                        append("x-amz-expected-bucket-owner", it)
                    }
                }
        // --- Begin Payload Serialization ---
                input.journalTableConfiguration?.let {
                    // With a null configuration this block is skipped and the builder keeps its
                    // default body.
                    val payloadBytes = serializeJournalTableConfigurationUpdatesPayloadWithXmlNameJournalTableConfiguration(it)
                    builder.body = HttpBody.fromBytes(payloadBytes)
                }
        // --- End Payload Serialization ---
                if (builder.body !is HttpBody.Empty) {
                    // setMissing leaves any Content-Type set earlier in place.
                    builder.headers.setMissing("Content-Type", "application/xml")
                }

        return builder
    }
}
