package com.global.imac.monitoreo.ui.screens.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.global.imac.monitoreo.domain.models.profile.DetailInfoModel

/**
 * A value of a section shown as a card in the section's horizontal row: its icon (the drawable
 * wins over the vector, as in DetailInfo), its title and its value.
 */
@Composable
internal fun SubItemDetail(subItem: DetailInfoModel.DetailInfoSubModel) {
    Card(
        modifier = Modifier
            .width(160.dp)
            .padding(end = 8.dp, bottom = 8.dp)
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            if (subItem.icon != -1) {
                Icon(
                    painter = painterResource(id = subItem.icon),
                    contentDescription = subItem.title,
                    modifier = Modifier.size(24.dp)
                )
            } else if (subItem.iconVector != null) {
                Icon(
                    imageVector = subItem.iconVector,
                    contentDescription = subItem.title,
                    modifier = Modifier.size(24.dp)
                )
            }
            Text(
                text = subItem.title,
                modifier = Modifier.padding(top = 8.dp, bottom = 4.dp),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyLarge
            )
            Text(
                text = subItem.description,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 14.sp,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}
