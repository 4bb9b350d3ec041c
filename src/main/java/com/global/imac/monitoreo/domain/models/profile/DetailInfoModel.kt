package com.global.imac.monitoreo.domain.models.profile

import androidx.compose.ui.graphics.vector.ImageVector

data class DetailInfoModel(
    val header: String,
    val items: List<DetailInfoSubModel>
) {
    /**
     * By default icon is -1 and iconVector is null, so an item may carry neither icon.
     */
    data class DetailInfoSubModel(
        val icon: Int = -1,
        val title: String,
        val description: String,
        val iconVector: ImageVector? = null
    )
}
