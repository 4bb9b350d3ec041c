/*
 * Prepares endpoint parameters for updating a bucket's metadata inventory table configuration:
 * invoke passes the builder and request to a private helper that reads the typed operation input,
 * copies its bucket and turns on the S3 Express control endpoint flag.
 */
package aws.sdk.kotlin.services.s3.endpoints.internal

import aws.sdk.kotlin.services.s3.endpoints.S3EndpointParameters
import aws.sdk.kotlin.services.s3.model.UpdateBucketMetadataInventoryTableConfigurationRequest
import aws.smithy.kotlin.runtime.collections.get
import aws.smithy.kotlin.runtime.http.operation.HttpOperationContext
import aws.smithy.kotlin.runtime.http.operation.ResolveEndpointRequest

internal object UpdateBucketMetadataInventoryTableConfigurationBinding : (S3EndpointParameters.Builder, ResolveEndpointRequest) -> Unit {
    override fun invoke(builder: S3EndpointParameters.Builder, request: ResolveEndpointRequest) {
        bindUpdateBucketMetadataInventoryTableConfigurationEndpointContext(builder, request)
    }
}

private fun bindUpdateBucketMetadataInventoryTableConfigurationEndpointContext(builder: S3EndpointParameters.Builder, request: ResolveEndpointRequest) {
    // The cast throws if the context holds a different request type.
    val input = request.context[HttpOperationContext.OperationInput] as UpdateBucketMetadataInventoryTableConfigurationRequest
    builder.bucket = input.bucket
    // Fixed to true regardless of the input, so this operation always asks for the control
    // endpoint.
    builder.useS3ExpressControlEndpoint = true
}
