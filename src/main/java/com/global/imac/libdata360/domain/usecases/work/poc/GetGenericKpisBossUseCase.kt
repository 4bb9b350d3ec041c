/*
 * Requests the KPI summary for one day and the id stored in Datastore360 from PocRepository. It
 * maps the single response to KpiBossModel and returns it as Result.Success, or returns any
 * exception as Result.Error.
 */
package com.global.imac.libdata360.domain.usecases.work.poc

import com.global.imac.libdata360.core.extensions.toYearMonthDayString
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.repositories.claro360.manager.retail.poc.PocRepository
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.GetKpisBossRequest
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.models.work.poc.KpiBossModel
import com.global.imac.libdata360.domain.models.work.poc.toKpiBossModel
import java.util.Date

class GetGenericKpisBossUseCase(private val pocRepository: PocRepository) {

    suspend operator fun invoke(date: Date): Result<KpiBossModel> {
        return try {
            // Both arguments are computed inside the try, so a failed datastore read is reported
            // as Result.Error too.
            val request = GetKpisBossRequest(
                Date = date.toYearMonthDayString(),
                IdEncargado = Datastore360.getId360()
            )

            val response = pocRepository.getKpisBoss(request)
            val model: KpiBossModel = response.toKpiBossModel()
            Result.Success(model)
        } catch (ex: Exception) {
            // The stack trace is not printed here, and only the message text is kept.
            Result.Error(ex.message.toString())
        }
    }

}
