/*
 * Builds the JSON request body for GetUserAuthFactors, whose only field is AccessToken. A
 * one-field descriptor drives a struct serializer, and the finished bytes are returned.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.serde

import aws.sdk.kotlin.services.cognitoidentityprovider.model.GetUserAuthFactorsRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

@JvmName("access\$serializeGetUserAuthFactorsOperationBody")
internal fun serializeGetUserAuthFactorsOperationBody(context: ExecutionContext, input: GetUserAuthFactorsRequest): ByteArray {
    val serializer = JsonSerializer()
    val ACCESSTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AccessToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACCESSTOKEN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null token is left out entirely rather than written as null, so a request without a
        // token serializes to an empty object.
        input.accessToken?.let { field(ACCESSTOKEN_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
