/*
 * Reacts to a face-comparison result: a match continues the attendance submission on the page,
 * while a mismatch dismisses its progress dialog, deletes the selected image if there is one and
 * shows an alert.
 */
package com.obrelix.addtrack.home

import com.obrelix.addtrack.util.GlobalClass
import kotlinx.coroutines.flow.FlowCollector

internal class CompareFacesCollector(
    private val page: AttendancePage
): FlowCollector<Boolean>{

    override suspend fun emit(value: Boolean) {
        GlobalClass.printLog(
            "Success",
            value.toString()
        )
        if (value) {
            page.prepareToSendAttendanceV1()
        } else {
            page.progressDialog.dismiss()
            if (page.selectedUri != null) {
                GlobalClass.deleteFile(page.contentResolver, page.selectedUri!!)
            }
            GlobalClass.showAlertDialog(page, "Face not Matched")
        }

    }
}
