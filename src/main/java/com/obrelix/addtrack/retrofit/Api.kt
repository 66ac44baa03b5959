/*
 * Declares the endpoints that ApiFactory turns into a live client, covering project and BOM
 * lookups, serial fetch and delete, login and user details, attendance, leave, meal data and
 * service returns. Each method only builds a Call, and nothing is sent until the caller executes
 * or enqueues it. Gson maps the JSON reply to the declared type. Relative paths resolve against
 * ApiFactory's base URL.
 */
package com.obrelix.addtrack.retrofit

import com.obrelix.addtrack.mealmodel.GetMealMasterData
import com.obrelix.addtrack.model.AttendanceRequest
import com.obrelix.addtrack.model.AttendanceResponse
import com.obrelix.addtrack.model.LoginResp
import com.obrelix.addtrack.model.UserData
import com.obrelix.addtrack.model.UserDetails
import com.obrelix.addtrack.modelp.PoIdLists
import com.obrelix.addtrack.modelp.ProductsDeleteModel
import com.obrelix.addtrack.modelp.ProjectList
import com.obrelix.addtrack.modelp.ReturnUtilizeSlNo
import com.obrelix.addtrack.nop.GetSerialNumber
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface Api {
    /**
     * Retrofit URL-encodes both query values, so callers pass raw strings.
     */
    @GET("webApisafty/api/Home/ProjectListBOM")
    fun getPoIds(
        @Query("fyear") PoListId:String,
        @Query("empcode") empname:String
    ):Call<List<PoIdLists>>

    @GET("webApisafty/api/Home/ProjectListDetail")

    fun getProjectListItem(
        @Query("poid") PoID:String,@Query("empcode") empname:String):
            Call<List<ProjectList>>

    @GET("webApisafty/api/Home/GetProductSerials")
    fun fetchSerialNumber(
        @Query("ProductSlNo") ProductSlNo:String
    ):Call<List<GetSerialNumber>>

    /**
     * Deletion is a GET, with the item code and project id carried in the query string.
     */
    @GET("webApisafty/api/Home/DeleteItem")
    fun deleteSerialNumber(
        @Query("itm") itmCode:String,
        @Query("poid") poId:String
    ):Call<List<ProductsDeleteModel>>

    /**
     * A POST with no body: the username travels only as a query parameter.
     */
    @POST("webApisafty/api/Home/GetUserDetails")
    fun getUserDetailsApi(
        @Query("username") username:String
    ): Call<List<UserDetails>>

    @POST("webApisafty/api/User/GetUserDetails")
    fun getUserDetailsNewApi(
        @Query("Userid") username:String
    ): Call<LoginResp>

    /**
     * login and loginNew post the same UserData body to different paths and return different
     * shapes: an array of UserDetails versus a single LoginResp.
     */
    @POST("webApisafty/api/home/Login")
    fun login(
        @Body loginRequestJson: UserData
    ): Call<ArrayList<UserDetails>>


    @POST("webApisafty/api/User/Login")
    fun loginNew(
        @Body loginRequestJson: UserData
    ): Call<LoginResp>


    @POST("webApisafty/api/Attendance/Attendance")
    fun addAttendance(
        @Body attendanceRequest: AttendanceRequest
    ): Call<AttendanceResponse>

    /**
     * Each named part becomes its own multipart field. When the file part is null, Retrofit omits
     * it and the attendance posts without a file.
     */
    @Multipart
    @POST("webApisafty/api/Attendance/AttendanceV1")
    fun addAttendanceV1(
        @Part("User_Id") user_id: RequestBody,
        @Part("AttendanceType") AttendanceType: RequestBody,
        @Part("AttendanceDatetime") AttendanceDatetime: RequestBody,
        @Part("Latitude") Lat: RequestBody,
        @Part("Longitude") Lon: RequestBody,
        @Part("Device_Id") DId: RequestBody,
        @Part("BranchCode") BranchCode: RequestBody,
        @Part("ManagerId") ManagerId: RequestBody,
        @Part("ManagerName") ManagerName: RequestBody,
        @Part("Location") Location: RequestBody,
        @Part file: MultipartBody.Part?
    ):Call<AttendanceResponse>


    /**
     * Without the webApisafty prefix, this path resolves directly under the base URL. Here the
     * file part is non-null, so one must always be supplied.
     */
    @Multipart
    @POST("LeaveApply")
    fun leaveApply(
        @Part("EmployeeCode") user_id: RequestBody,
        @Part("LeaveType") LeaveType: RequestBody,
        @Part("LeaveFor") LeaveFor: RequestBody,
        @Part("ReportingManager") ReportingManager: RequestBody,
        @Part("FromDate") FromDate: RequestBody,
        @Part("ToDate") ToDate: RequestBody,
        @Part("TotalDays") TotalDays: RequestBody,
        @Part("Reason") Reason: RequestBody,
        @Part("HalfDayTime") HalfDayTime: RequestBody,
        @Part("CreatedBy") CreatedBy: RequestBody,
        @Part file: MultipartBody.Part
    ):Call<ResponseBody>

    @GET("webApisafty/api/Meal/GetMealMasterData")
    fun getMealMasterData(
    ):Call<GetMealMasterData>

    /**
     * All seven values go as a form-encoded body under the annotated field names, which differ
     * from the Kotlin parameter names.
     */
    @FormUrlEncoded
    @POST("webApisafty/api/Complain/UpdServiceReturnSLNOWithReturnType")
    fun getReturnSlNo(
        @Field("ComplainId") complain_id:String,
        @Field("UserId") user_id:String,
        @Field("ReturnType") RetRepType:String,
        @Field("Remarks") remarks:String,
        @Field("GodownCode") GodownCode:String,
        @Field("UsedSerialNo") uselSrlNo:String,
        @Field("ReturnSerialNo") retSrlNo:String
    ):retrofit2.Call<List<ReturnUtilizeSlNo>>


}
