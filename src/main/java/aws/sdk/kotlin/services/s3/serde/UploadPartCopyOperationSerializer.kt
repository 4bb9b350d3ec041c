/*
 * Builds the PUT request for UploadPartCopy. The object key becomes percent-encoded path segments,
 * and the query carries the x-id operation marker plus the optional partNumber and uploadId. The
 * copy source, its conditions and range, encryption keys, expected owners and request payer each
 * become a header when set. No body is assigned, so the request is made only of its URL and
 * headers.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.UploadPartCopyRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.headers
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding
import aws.smithy.kotlin.runtime.time.TimestampFormat

class UploadPartCopyOperationSerializer : HttpSerializer.NonStreaming<UploadPartCopyRequest> {
    override fun serialize(context: ExecutionContext, input: UploadPartCopyRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
                builder.method = HttpMethod.PUT
                builder.url {
                    // The key is mandatory: a null key throws IllegalArgumentException before any
                    // path segment is added.
                    val key = requireNotNull(input.key) { "key is bound to the URI and must not be null" }
                    path.encodedSegments {
                        // Each slash-separated piece is encoded on its own, so slashes stay path
                        // separators while other reserved characters are escaped. For example, "a
                        // b/c.txt" gives "a%20b" and "c.txt". Split keeps empty pieces, so
                        // "dir//x" keeps its double slash.
                        key.split("/").forEach { segment ->
                            add(PercentEncoding.SmithyLabel.encode(segment))
                        }
                    }
                    // Fixed value naming the operation, added outside the label-encoding block
                    // below.
                    parameters.decodedParameters.add("x-id", "UploadPartCopy")
                    // Values added in this block are encoded with the same label rules as the path
                    // segments.
                    parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                        input.partNumber?.let {
                            // The part number is written in decimal through toString.
                            add("partNumber", it.toString())
                        }
                        input.uploadId?.let {
                            add("uploadId", it)
                        }
                    }
                }
                builder.headers {
                    input.copySource?.let {
                        // Passed unchanged: this code applies no encoding to the copy source
                        // value.
                        append("x-amz-copy-source", it)
                    }
                    input.copySourceIfMatch?.let {
                        append("x-amz-copy-source-if-match", it)
                    }
                    input.copySourceIfModifiedSince?.let {
                        // Timestamps use the RFC 5322 date form expected in HTTP date headers, and
                        // the same format is used for the unmodified-since header below.
                        append("x-amz-copy-source-if-modified-since", it.format(TimestampFormat.RFC_5322))
                    }
                    input.copySourceIfNoneMatch?.let {
                        append("x-amz-copy-source-if-none-match", it)
                    }
                    input.copySourceIfUnmodifiedSince?.let {
                        append("x-amz-copy-source-if-unmodified-since", it.format(TimestampFormat.RFC_5322))
                    }
                    input.copySourceRange?.let {
                        append("x-amz-copy-source-range", it)
                    }
                    input.copySourceSseCustomerAlgorithm?.let {
                        append("x-amz-copy-source-server-side-encryption-customer-algorithm", it)
                    }
                    input.copySourceSseCustomerKey?.let {
                        // Customer-provided keys and their MD5 digests are sent as given, with no
                        // encoding or hashing here.
                        append("x-amz-copy-source-server-side-encryption-customer-key", it)
                    }
                    input.copySourceSseCustomerKeyMd5?.let {
                        append("x-amz-copy-source-server-side-encryption-customer-key-MD5", it)
                    }
                    input.expectedBucketOwner?.let {
                        append("x-amz-expected-bucket-owner", it)
                    }
                    input.expectedSourceBucketOwner?.let {
                        append("x-amz-source-expected-bucket-owner", it)
                    }
                    input.requestPayer?.let {
                        // The payer enum is sent as its wire value.
                        append("x-amz-request-payer", it.value)
                    }
                    input.sseCustomerAlgorithm?.let {
                        append("x-amz-server-side-encryption-customer-algorithm", it)
                    }
                    input.sseCustomerKey?.let {
                        append("x-amz-server-side-encryption-customer-key", it)
                    }
                    input.sseCustomerKeyMd5?.let {
                        append("x-amz-server-side-encryption-customer-key-MD5", it)
                    }
                }

        // The builder is returned without a body, and no Content-Type is set.
        return builder
    }
}
