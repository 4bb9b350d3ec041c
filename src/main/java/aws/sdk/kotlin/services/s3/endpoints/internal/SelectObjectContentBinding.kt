/*
 * Binds a select-object-content request for endpoint resolution, with invoke forwarding to a
 * private function that sets only the bucket parameter.
 */
package aws.sdk.kotlin.services.s3.endpoints.internal

import aws.sdk.kotlin.services.s3.endpoints.S3EndpointParameters
import aws.sdk.kotlin.services.s3.model.SelectObjectContentRequest
import aws.smithy.kotlin.runtime.collections.get
import aws.smithy.kotlin.runtime.http.operation.HttpOperationContext
import aws.smithy.kotlin.runtime.http.operation.ResolveEndpointRequest

internal object SelectObjectContentBinding : (S3EndpointParameters.Builder, ResolveEndpointRequest) -> Unit {
    override fun invoke(builder: S3EndpointParameters.Builder, request: ResolveEndpointRequest) {
        bindSelectObjectContentEndpointContext(builder, request)
    }
}

private fun bindSelectObjectContentEndpointContext(builder: S3EndpointParameters.Builder, request: ResolveEndpointRequest) {
    val input = request.context[HttpOperationContext.OperationInput] as SelectObjectContentRequest
    // Only the bucket is copied; other builder fields keep whatever values they held before this
    // binding ran.
    builder.bucket = input.bucket
}
