/*
 * Holds one attendance submission, with every value, even the time and coordinates, kept as a
 * string.
 */
package com.obrelix.addtrack.model

data class AttendanceRequest(
    val User_Id: String,
    val BranchCode: String,
    val ManagerId: String,
    val ManagerName: String,
    val Device_Id: String,
    val AttendanceType: String,
    val AttendanceDatetime: String,
    val Latitude: String,
    val Longitude: String,
    val Location: String,
    val UserImage: String
    )
