/*
 * Builds the HTTP request that creates a bucket metadata configuration. The request is a POST to
 * the bucket path with a trailing slash and a metadataConfiguration query key. It adds optional
 * checksum, MD5 and bucket-owner headers, plus an XML body when a configuration is given.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.CreateBucketMetadataConfigurationRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.headers
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateBucketMetadataConfigurationOperationSerializer : HttpSerializer.NonStreaming<CreateBucketMetadataConfigurationRequest> {
    override fun serialize(context: ExecutionContext, input: CreateBucketMetadataConfigurationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.trailingSlash = true
            // The query parameter is added with an empty value.
            parameters.decodedParameters.add("metadataConfiguration", "")
        }
        builder.headers {
            // Each header is appended only when its input member is non-null, and the checksum
            // algorithm is sent as its enum string value.
            input.checksumAlgorithm?.let { append("x-amz-sdk-checksum-algorithm", it.value) }
            input.contentMd5?.let { append("Content-MD5", it) }
            input.expectedBucketOwner?.let { append("x-amz-expected-bucket-owner", it) }
        }
        input.metadataConfiguration?.let { builder.body = HttpBody.fromBytes(serializeMetadataConfigurationPayloadWithXmlNameMetadataConfiguration(it)) }
        // Content-Type is set only when a body was attached, and setMissing keeps any Content-Type
        // already present.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/xml")
        }
        return builder
    }
}
