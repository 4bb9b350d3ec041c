/*
 * Builds the HTTP request that stores a bucket's tag set. serialize sets the PUT method, a
 * trailing-slash path and the tagging query marker, then adds headers, then encodes the tagging
 * payload as XML for the body. The Content-Type step must come last because it reads the body set
 * just before it. Each call returns a new builder and keeps no state.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.PutBucketTaggingRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.headers
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class PutBucketTaggingOperationSerializer : HttpSerializer.NonStreaming<PutBucketTaggingRequest> {
    override fun serialize(context: ExecutionContext, input: PutBucketTaggingRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url.path.trailingSlash = true
        // The parameter carries an empty value, so only its name marks the request.
        builder.url.parameters.decodedParameters.add("tagging", "")
        builder.headers {
            // Each optional header is appended only when its field is non-null.
            input.checksumAlgorithm?.let {
                append("x-amz-sdk-checksum-algorithm", it.value)
            }
            input.contentMd5?.let {
                append("Content-MD5", it)
            }
            input.expectedBucketOwner?.let {
                append("x-amz-expected-bucket-owner", it)
            }
        }
        input.tagging?.let {
            builder.body = HttpBody.fromBytes(serializeTaggingPayloadWithXmlNameTagging(it))
        }
        // When tagging is null the body is never replaced, so no Content-Type is added; setMissing
        // keeps a value that is already present.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/xml")
        }
        return builder
    }
}
