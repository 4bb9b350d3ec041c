/*
 * Builds a CopyObjectResult from the child elements of an XML element read through an
 * XmlTagReader. Each recognised child tag's text goes into a builder field: checksum strings and
 * ETag are stored as they are, ChecksumType goes through ChecksumType.fromValue, and LastModified
 * is parsed as ISO 8601. Unknown tags are skipped. A failed read or parse becomes a
 * DeserializationException that names the expected shape and keeps the cause. Once the children
 * run out, the builder is corrected and built.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.ChecksumType
import aws.sdk.kotlin.services.s3.model.CopyObjectResult
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.parseTimestamp
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader
import aws.smithy.kotlin.runtime.serde.xml.tryData
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeCopyObjectResultDocument(reader: XmlTagReader): CopyObjectResult {
    val builder = CopyObjectResult.Builder()
    while (true) {
        // A null from nextTag ends the loop, so an element with no children gives a result with
        // only what correctErrors and build supply.
        val curr = reader.nextTag() ?: break
        // If a tag appears twice, the later value overwrites the earlier one.
        when (curr.tagName) {
            "ChecksumCRC32C" -> builder.checksumCrc32C = curr.tryData()
                .getOrElse { throw DeserializationException("expected (string: `com.amazonaws.s3#ChecksumCRC32C`)", it) }
            "ChecksumSHA256" -> builder.checksumSha256 = curr.tryData()
                .getOrElse { throw DeserializationException("expected (string: `com.amazonaws.s3#ChecksumSHA256`)", it) }
            "ETag" -> builder.eTag = curr.tryData()
                .getOrElse { throw DeserializationException("expected (string: `com.amazonaws.s3#ETag`)", it) }
            "ChecksumCRC64NVME" -> builder.checksumCrc64Nvme = curr.tryData()
                .getOrElse { throw DeserializationException("expected (string: `com.amazonaws.s3#ChecksumCRC64NVME`)", it) }
            "ChecksumSHA1" -> builder.checksumSha1 = curr.tryData()
                .getOrElse { throw DeserializationException("expected (string: `com.amazonaws.s3#ChecksumSHA1`)", it) }
            "ChecksumType" -> builder.checksumType = curr
                .tryData()
                .mapCatching { ChecksumType.fromValue(it) }
                .getOrElse { throw DeserializationException("expected (enum: `com.amazonaws.s3#ChecksumType`)", it) }
            "ChecksumCRC32" -> builder.checksumCrc32 = curr.tryData()
                .getOrElse { throw DeserializationException("expected (string: `com.amazonaws.s3#ChecksumCRC32`)", it) }
            "LastModified" -> builder.lastModified = curr.tryData()
                .parseTimestamp(TimestampFormat.ISO_8601)
                .getOrElse { throw DeserializationException("expected (timestamp: `com.amazonaws.s3#LastModified`)", it) }
            else -> Unit // unknown member
        }
        // Every tag is dropped, matched or not, so the next nextTag call starts after this
        // element's content.
        curr.drop()
    }
    builder.correctErrors()
    return builder.build()
}
