/*
 * Turns the HTTP result of ListWebAuthnCredentials into either a thrown service exception or a
 * filled response builder. The error path parses the code and message and then delegates to a
 * typed exception deserializer chosen by that code. The success path reads a list of credential
 * objects and an optional paging token from a single JSON object. Each list element is decoded by
 * deserializeWebAuthnCredentialDescriptionDocument, which reads from the same deserializer at the
 * current position.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.serde

import aws.sdk.kotlin.services.cognitoidentityprovider.model.CognitoIdentityProviderException
import aws.sdk.kotlin.services.cognitoidentityprovider.model.ListWebAuthnCredentialsResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Never returns; it throws either a parse-failure exception or the typed or generic exception that
 * matches the error code.
 */
@JvmName("access\$throwListWebAuthnCredentialsError")
internal fun throwListWebAuthnCredentialsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload has already been read, so it is wrapped back into the response for the typed
    // deserializers that read the body again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val err = CognitoIdentityProviderException("Failed to parse response as 'awsJson1_1' error", ex)
        setAseErrorMetadata(err, wrappedCall.response, null)
        throw err
    }

    // Only six codes map to typed exceptions here; any other code falls through to the generic
    // exception, whatever the service returns.
    val ex = when (errorDetails.code) {
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "NotAuthorizedException" -> NotAuthorizedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ForbiddenException" -> ForbiddenExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalErrorException" -> InternalErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> CognitoIdentityProviderException(errorDetails.message)
    }
    // Attaches the response and the parsed error details, so callers can inspect the code and
    // message on every exception thrown from this point.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

/**
 * Fills only credentials and nextToken; a missing key leaves the matching builder property
 * unchanged.
 */
@JvmName("access\$deserializeListWebAuthnCredentialsOperationBody")
internal fun deserializeListWebAuthnCredentialsOperationBody(builder: ListWebAuthnCredentialsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CREDENTIALS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Credentials"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CREDENTIALS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    // Scans the keys until there are none left, skipping any value whose key matches neither
    // descriptor.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                CREDENTIALS_DESCRIPTOR.index -> builder.credentials =
                    deserializer.deserializeList(CREDENTIALS_DESCRIPTOR) {
                        buildList {
                            while (hasNextElement()) {
                                val col0 = if (nextHasValue()) {
                                    // The nested decoder shares the outer deserializer and must
                                    // consume exactly one object, or the list loop loses its
                                    // place.
                                    deserializeWebAuthnCredentialDescriptionDocument(deserializer)
                                } else {
                                    // A null element is read past and not added, so [{...}, null]
                                    // yields a one-element list.
                                    deserializeNull()
                                    continue
                                }
                                add(col0)
                            }
                        }
                    }

                // When the key is absent, nextToken stays unset, which the caller can take as the
                // last page.
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
