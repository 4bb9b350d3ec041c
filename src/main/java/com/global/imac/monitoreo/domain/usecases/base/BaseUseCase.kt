package com.global.imac.monitoreo.domain.usecases.base

open class BaseUseCase() {
    /**
     * Shared by every call on this instance. It is reset only when the retries run out.
     */
    protected var retryCount:Int = 0
    protected val maxRetries:Int  = 2

    // Retries the action up to maxRetries times; returns null once the retries are used up
    protected suspend fun <T> executeCallApiWithRetry(action: suspend () -> T?): T? {
        try {
            return action()
        }catch (ex:Exception){
            ex.printStackTrace()
            // With retryCount at 0, this allows 3 attempts: the first call plus 2 retries.
            if(retryCount >= maxRetries){
                retryCount = 0
                return null
            }else{
                retryCount++
                return executeCallApiWithRetry(action)
            }
        }
    }
}
