/*
 * Holds the endpoint addresses the app calls, each built at compile time by appending a method
 * name to one of two service roots. Most constants extend the public home root, while a smaller
 * set extend the private complaint root, so changing either root changes every endpoint derived
 * from it. Callers use most constants as complete request paths, but a few end in a query
 * separator and expect a value appended after them.
 */
package com.obrelix.addtrack.util;

public class Url {

    // testing url
    private static final String Staging_Base_url 		 = "http://staging.example/TrackApi/api/home/";


    // production url
    private static final String Base_url_complain = "https://service.example/webApisafty/api/Complain/";
    /**
     * Public root shared by most endpoints, so editing it redirects every constant concatenated
     * from it.
     */
    public static final String Base_url = "https://service.example/webApisafty/api/home/";
    /**
     * Host alone, without the api path segments that the two roots above add.
     */
    public static final String Only_Base_url = "https://service.example/";


    /**
     * Ends in a question mark, so callers append query parameters directly with no further
     * separator.
     */
    public static final String Login 		    = Base_url+"Login?";
    public static final String REGISTER 		= Base_url+"AddRegistration";

    public static final String NOTICE 		    = Base_url+"GetAllNotice";
    /**
     * Built on the complaint root rather than the home root its neighbours use, so it targets the
     * Complain controller path.
     */
    public static final String Update_Client_Lat_Long 		    = Base_url_complain+"UpdSubClientLatLong";
    public static final String CLIENT 	    = Base_url+"GetAllClientDetails";
    public static final String ENGINEER 	    = Base_url+"GetEmployeeDtls";
    public static final String PRODUCT 		    = Base_url+"AddProduct";
    public static final String BRANCH 		    = Base_url+"GetAllBranch";
    public static final String COMPANY 		    = Base_url+"GetAllCompany";
    public static final String DEPARTMENT 	    = Base_url+"GetAllDepartment";
    public static final String HOLIDAY 		    = Base_url+"GetAllHolidayList";
    public static final String COMP_REGISTER 	= Base_url+"AddComplain";
    public static final String GET_COMPLAIN 	= Base_url+"GetUserComplainDetails";
    public static final String GET_COMPLAIN_LIST_OF_MANAGER 	= Base_url+"ComplainListofMngr";

    public static final String GET_MOSTTRACKSINGLE 	= Base_url+"GetTrackMstForSingleUsr";
    public static final String GET_TRACKLIST 	= Base_url+"GetTrackMstLstLoct";

    public static final String GET_PONO 	= Base_url+"GetPONo";
    public static final String SERVICE 			= Base_url+"GetAllServiceType";
    public static final String ATTENDANCE 		= Base_url+"AddAttendance";
    public static final String ATTENDANCE_STATUS 		= Base_url+"GetAttendanceStatus";
    public static final String AllUSERLOCATION 		= Base_url+"GetAllUserLocation";

    public static final String GETUSERDETAILS 		= Base_url+"GetUserDetails";
    public static final String EXPENSES_CATEGORY 		= Base_url+"GetExpensesAccCata";
    public static final String ADD_EXPENSES 		= Base_url+"AddExpenses";
    public static final String ADDTRACK 			= Base_url+"AddTrack";
    public static final String LEAVE_REQUEST 		= Base_url+"LeaveCount";
    public static final String LEAVE_APPLY_LIST    = Base_url+"LeaveApplyList";
    public static final String FCM_TOKEN    = Base_url+"UpdateToken";
    public static final String ADD_LEAVE 			= Base_url+"LeaveApply";
    public static final String ADD_PROFILE_PIC =Base_url+"AddProfilePic";
    public static final String COMPLAIN_REPORT_DETAILS =Base_url+"GetComplainReport";
    public static final String COMPLAIN_COUNT =Base_url+"GetComplainCount";
    public static final String EMP_COUNT =Base_url+"GetEmployeeCount";
    public static final String EMP_COUNT_DETAILS =Base_url+"GetEmpCountDetails";
    public static final String ADD_COMPLAIN_BY_MANAGER =Base_url+"AddComplainByManager";
    public static final String GET_VISITPLAN =Base_url+"GetVisitPlan";
    public static final String SEND_VISITPLANIN =Base_url+"VisitPlanIn";
    public static final String SEND_VISITPLANOUT =Base_url+"VisitPlanOut";

    /**
     * From here on, the constants mostly extend the complaint root; GET_COMPLAIN_STATUS is the
     * exception and still extends the home root.
     */
    public static final String GET_SpearListByComplainID 		= Base_url_complain+"GetSpearListByComplainID";
    /**
     * Ends with empCode= so the caller concatenates the employee code to finish the query; for
     * example, appending 42 yields a path ending in GetEmpAdvExpenses?empCode=42.
     */
    public static final String GET_ADVANCE 		      = Base_url_complain+ "GetEmpAdvExpenses?empCode=";
    /**
     * Same pattern: the user id is concatenated directly after userid= with no encoding done here.
     */
    public static final String GET_PR_LIST            = Base_url_complain+"UserPRList?userid=";
    public static final String GET_Stock              = Base_url_complain+"GetStockSerialNo";
    public static final String GET_COMPLAIN_STATUS      = Base_url+"GetComplainStatusDetails";
    /**
     * The before-work, after-work and service-report updates each call a method with the New
     * suffix on the complaint root.
     */
    public static final String UPDATE_COM_BEF_WORK    = Base_url_complain+"UpdComplainBeforeWorkNew";
    public static final String UPDATE_COM_AFTER_WORK    = Base_url_complain+"UpdComplainAfterWorkNew";

    public static final String UPDATE_COM_SERVICE_REP    = Base_url_complain+"UpdComplainServiceReportNew";

    /**
     * Spare parts used on a complaint are sent through the stock serial number update method, not
     * a spare-specific one.
     */
    public static final String UPDATE_COM_SPARE_USED = Base_url_complain+"UpdComplainStockSlno";

    public static final String GetServiceImageDetails = Base_url_complain+"GetServiceReportDetails";
    public static final String GetBeforeWorkDetails = Base_url_complain+"GetBeforeWorkDetails";
    public static final String GetAfterImageDetails = Base_url_complain+"GetAfterImageDetails";
    public static final String GetSpareDemandDetails = Base_url_complain+"GetSpareDemandDetails";
    public static final String GetSpareUsedDetails = Base_url_complain+"GetSpareUsedDetails";
    /**
     * Spare demand updates share the complaint root with the detail getters above.
     */
    public static final String  UPDATE_COM_SPARE_DEMAND = Base_url_complain+"UpdComplainDemandSpear";

    public static final String  CLOSE_COMPLAIN = Base_url_complain+"CloseComplain";

}
