/*
 * Holds a user's profile details (app version, branch, category, company, device, employee,
 * manager and user type), every one a plain, unannotated string.
 */
package com.obrelix.addtrack.model

class Data(
    val AppVersion: String,
    val BranchCode: String,
    val BranchName: String,
    val Catagory: String,
    val CatagoryCode: String,
    val CompanyCode: String,
    val CompanyName: String,
    val DataCollection: String,
    val DeviceId: String,
    val EmployeeCode: String,
    val ManagerId: String,
    val ManagerName: String,
    val UserName: String,
    val UserType: String,
    val response: String,
    val userid: String
)
