/*
 * Writes each PO item's PONo as both key and value into the "MyPrefs" file, which
 * FetchSerialNumber also uses; repeated PONo values leave one entry.
 */
@file:JvmName("FetchPoIdListKt")

package com.obrelix.addtrack.helper

import android.content.Context
import android.content.SharedPreferences
import com.obrelix.addtrack.modelp.PoIdList

private fun storePoIds(context: Context, poList: List<PoIdList.PoIdListItem>) {
    val sharedPreferences: SharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
    val editor = sharedPreferences.edit()

    poList.forEach { poItem ->
        editor.putString(poItem.PONo, poItem.PONo)
    }

    editor.apply()
}
