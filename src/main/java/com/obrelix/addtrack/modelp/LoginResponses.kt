/*
 * Carries the fields of a login reply, each as a non-null String, with no behavior beyond what a
 * data class gives.
 */
package com.obrelix.addtrack.modelp

data class LoginResponses(
    val response: String,
    val userid: String,
    val CompanyName: String,
    val CompanyCode: String,
    val UserType: String,
    val UserName: String,
    val BranchName: String,
    val BranchCode: String,
    val DataCollection: String,
    val ManagerId: String,
    val ManagerName: String,
    val Catagory: String,
    val CatagoryCode: String,
    val EmployeeCode: String
)
