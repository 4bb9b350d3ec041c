package com.global.imac.monitoreo.ui.components.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.KeyboardArrowDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Read-only single choice. A pick updates the local position and closes the menu before
 * onValueChange and onItemSelected run.
 */
@Composable
fun DropDownTextField(
    modifier: Modifier = Modifier,
    values: List<String> = emptyList(),
    label: String = "Spinner",
    leadingIcons: @Composable () -> Unit = {},
    itemPosition: Int = 0,
    onValueChange: (String) -> Unit = {},
    onItemSelected: (Int) -> Unit = {},
) {
    // The menu starts closed and opens only through the overlay Box declared after the field,
    // which sits on top of it and takes the taps.
    val isDropDownExpanded = remember {
        mutableStateOf(false)
    }
    // The position is read from itemPosition only on first composition. Because remember has no
    // key, later changes to itemPosition from the caller are ignored, and the shown item follows
    // only menu picks.
    val selectedPosition = remember {
        mutableIntStateOf(itemPosition)
    }
    //outer Box holds the TextField, the click overlay and the drop down
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        //declare nullable String for current value
        var currentValue:String?=null
        // An out-of-range position, such as any index into an empty list or a list that shrank,
        // shows an empty field instead of throwing.
        if (selectedPosition.intValue in values.indices) {
            currentValue = values[selectedPosition.intValue]
        }
        //declare outlined textField with current value and label
        OutlinedTextField(
            value = currentValue ?: "",
            onValueChange = {},
            //read only for non-editable field
            readOnly = true,
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = false, onClick = {}),
            label = {
                Text(text = label)
            },
            leadingIcon = leadingIcons,
            trailingIcon = {
                Icon(
                    imageVector = Icons.Outlined.KeyboardArrowDown,
                    contentDescription = "Spinner"
                )
            }
        )
        //inner Box is used for identifying spinner click and show drop down
        Box(
            modifier = Modifier
                .matchParentSize()
                .clickable(
                    onClick = {
                        isDropDownExpanded.value = true
                    }
                )
        )
        //internally this will be drop down like android spinner
        DropdownMenu(
            expanded = isDropDownExpanded.value,
            onDismissRequest = {
                //if user click outside the drop down still it should be represent drop down closed stated
                isDropDownExpanded.value = false
            }
        ) {
            //this will iterate and add multiple drop down items to a drop down
            values.forEachIndexed { index, item ->
                DropdownMenuItem(
                    text = {
                        Text(text = item)
                    },
                    onClick = {
                        //update selected position with currently selected index
                        selectedPosition.intValue = index
                        //before drop down updates with selected item ensure drop downs get closed
                        isDropDownExpanded.value = false
                        onValueChange(item)
                        onItemSelected(index)
                    }
                )
            }
        }
    }
}
