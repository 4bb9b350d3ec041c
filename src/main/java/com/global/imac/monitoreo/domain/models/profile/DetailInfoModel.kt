package com.global.imac.monitoreo.domain.models.profile

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * One entry of the profile's information list: a section title, a single labelled value, or a
 * section title with its values.
 */
sealed class DetailInfoModel {
    data class DetailInfoHeaderModel(
        val header: String
    ) : DetailInfoModel()

    /**
     * By default icon is -1 and iconVector is null, so an item may carry neither icon.
     */
    data class DetailInfoSubModel(
        val icon: Int = -1,
        val title: String,
        val description: String,
        val iconVector: ImageVector? = null
    ) : DetailInfoModel()

    data class DetailInfoWithSubItems(
        val header: String,
        val subItems: List<DetailInfoSubModel>
    ) : DetailInfoModel()
}
