/*
 * Feeds a rename-object request into endpoint parameters: invoke delegates to a private helper
 * that copies both bucket and key from the operation input.
 */
package aws.sdk.kotlin.services.s3.endpoints.internal

import aws.sdk.kotlin.services.s3.endpoints.S3EndpointParameters
import aws.sdk.kotlin.services.s3.model.RenameObjectRequest
import aws.smithy.kotlin.runtime.collections.get
import aws.smithy.kotlin.runtime.http.operation.HttpOperationContext
import aws.smithy.kotlin.runtime.http.operation.ResolveEndpointRequest

internal object RenameObjectBinding : (S3EndpointParameters.Builder, ResolveEndpointRequest) -> Unit {
    override fun invoke(builder: S3EndpointParameters.Builder, request: ResolveEndpointRequest) {
        bindRenameObjectEndpointContext(builder, request)
    }
}

private fun bindRenameObjectEndpointContext(builder: S3EndpointParameters.Builder, request: ResolveEndpointRequest) {
    val input = request.context[HttpOperationContext.OperationInput] as RenameObjectRequest
    builder.bucket = input.bucket
    // The key is bound as well as the bucket, making this the only binding here that passes the
    // object key into endpoint resolution.
    builder.key = input.key
}
