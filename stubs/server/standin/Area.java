// Backend stand-in: stands in for the web API's accounts, master data, attendance, tracking and
// dashboard-count endpoints.
package standin;

import java.util.*;

import static standin.StandInServer.*;

final class Area {
  private Area() { }

  /** A user (employee) by login id (mobile) or employee code. */
  static Map<String, Object> user(String id) {
    Map<String, Object> u = find("users", "userid", id);
    return u != null ? u : find("users", "EmployeeCode", id);
  }

  static String name(String id) { return s(user(id), "UserName"); }

  /** Employees of a company, only those reporting to managerId when it is given. */
  static List<Map<String, Object>> team(String company, String managerId) {
    List<Map<String, Object>> out = new ArrayList<>();
    for (Map<String, Object> u : t("users"))
      if ((company.isEmpty() || s(u, "CompanyCode").equalsIgnoreCase(company)) && (managerId.isEmpty() || s(u, "ManagerId").equals(managerId))) out.add(u);
    return out;
  }

  static Map<String, Object> details(Map<String, Object> u) {
    return m("response", "Success", "userid", s(u, "userid"), "UserName", s(u, "UserName"),
        "CompanyName", look("companies", "CompanyCode", s(u, "CompanyCode"), "CompanyName"), "CompanyCode", s(u, "CompanyCode"),
        "BranchName", look("branches", "BranchCode", s(u, "BranchCode"), "BranchName"), "BranchCode", s(u, "BranchCode"),
        "UserType", s(u, "UserType"), "ManagerId", s(u, "ManagerId"), "ManagerName", name(s(u, "ManagerId")),
        "DataCollection", s(u, "DataCollection"), "Catagory", look("categories", "CatagoryCode", s(u, "CatagoryCode"), "CatagoryName"),
        "CatagoryCode", s(u, "CatagoryCode"), "EmployeeCode", s(u, "EmployeeCode"), "AppVersion", s(STATE, "appVersion"), "DeviceId", s(u, "DeviceId"));
  }

  static Map<String, Object> engineer(Map<String, Object> u) {
    return m("Id", t("users").indexOf(u) + 1, "CompanyCode", s(u, "CompanyCode"), "BranchCode", s(u, "BranchCode"),
        "BranchName", look("branches", "BranchCode", s(u, "BranchCode"), "BranchName"), "DepartmentCode", s(u, "DepartmentCode"),
        "DepartmentName", look("departments", "DepartmentCode", s(u, "DepartmentCode"), "DepartmentName"),
        "DesignationCode", s(u, "DesignationCode"), "EmployeeCode", s(u, "EmployeeCode"), "EmployeeName", s(u, "UserName"),
        "EmployeeEmail", s(u, "EmployeeEmail"), "PrimaryMobileNo", s(u, "userid"), "WatsAppNo", s(u, "WatsAppNo"),
        "ReportingAuthority", name(s(u, "ManagerId")), "ManagerId", s(u, "ManagerId"), "EmployeeType", s(u, "UserType"),
        "DeviceId", s(u, "DeviceId"), "EmployeeImage", s(u, "ProfilePicUrl"));
  }

  static Map<String, Object> login(boolean ok, String message, Object data) {
    return m("Success", ok, "IsSucceed", ok, "Message", message, "ErrorMessages", "", "Exception", "", "Data", data);
  }

  /** Today's latest attendance record of a user, or null. */
  static Map<String, Object> attendance(String userid) {
    Map<String, Object> last = null;
    for (Map<String, Object> a : t("attendance")) if (s(a, "UserId").equals(userid) && s(a, "Date").equals(today())) last = a;
    return last;
  }

  static List<Map<String, Object>> rows(String table, String key, String value) {
    List<Map<String, Object>> out = new ArrayList<>();
    for (Map<String, Object> r : t(table)) if (value.isEmpty() || s(r, key).equalsIgnoreCase(value)) out.add(r);
    return out;
  }

  static Object mark(Req r) {
    Map<String, Object> b = r.row(), u = user(s(b, "User_Id"));
    String type = s(b, "AttendanceType").toUpperCase(Locale.ROOT), at = s(b, "AttendanceDatetime");
    if (u == null) return login(false, "Unknown user", null);
    Map<String, Object> a = attendance(s(u, "userid"));
    boolean open = a != null && s(a, "OutTimeAttandance").isEmpty();
    if (!type.equals("IN") && !type.equals("OUT")) return login(false, "Attendance type missing", null);
    if (type.equals("IN") == open) return login(false, open ? "Already marked IN today" : "No IN attendance today", null);
    if (type.equals("IN")) t("attendance").add(a = m("UserId", s(u, "userid"), "Name", s(u, "UserName"), "Date", today(), "OutTimeAttandance", ""));
    String side = type.equals("IN") ? "In" : "Out";
    a.put(side + "TimeAttandance", type);
    a.put(side + "TimeDate", at.length() > 10 ? at.substring(0, 10) : today());
    a.put(side + "Time", at.length() > 10 ? at.substring(11) : now("hh:mm a"));
    a.put(side + "Time_Latitude", s(b, "Latitude"));
    a.put(side + "Time_Longitude", s(b, "Longitude"));
    a.put(side + "Location", s(b, "Location"));
    Object photo = r.files.containsKey("photofile") ? r.files.get("photofile") : s(b, "UserImage");
    if (!String.valueOf(photo).isEmpty()) a.put(side + "Photo", picture("att_" + s(u, "userid") + "_" + System.nanoTime(), photo));
    return login(true, side + " attendance recorded at " + a.get(side + "Time"), null);
  }

  static void routes() {
    on("User/Login", r -> {
      Map<String, Object> b = r.row(), u = user(s(b, "UserMobileNo"));
      if (u == null || !s(u, "Password").equals(s(b, "Password"))) return login(false, "Invalid mobile number or password", List.of());
      String device = s(b, "DeviceId");
      if (!device.isEmpty() && !s(u, "DeviceId").isEmpty() && !s(u, "DeviceId").equals(device))
        return login(false, "This account is in use on another device", List.of());
      if (!device.isEmpty()) u.put("DeviceId", device);
      return login(true, "Login successful", List.of(details(u)));
    });
    on("User/GetUserDetails", r -> {
      Map<String, Object> u = user(r.q("Userid"));
      return u == null ? login(false, "User not found", List.of()) : login(true, "OK", List.of(details(u)));
    });
    on("Home/GetUserDetails", r -> {
      Map<String, Object> u = user(r.q("username"));
      return List.of(u == null ? m("response", "Fail") : details(u));
    });
    on("home/UpdateToken", r -> {
      Map<String, Object> u = user(r.q("userid"));
      if (u == null) return status("FAIL");
      u.put("FcmToken", r.q("token"));
      return ok();
    });
    on("home/AddRegistration", r -> {
      Map<String, Object> b = r.row();
      if (user(s(b, "EMP_MOBILE")) != null) return m("status", "EXIST");
      String manager = "";
      for (Map<String, Object> u : t("users"))
        if (s(u, "UserType").equals("Manager") && s(u, "BranchCode").equals(s(b, "BRANCH_CODE")) && s(u, "DepartmentCode").equals(s(b, "DEPT_CODE"))) manager = s(u, "userid");
      t("users").add(m("userid", s(b, "EMP_MOBILE"), "Password", s(b, "PASSWORD"), "UserName", s(b, "EMP_NAME"), "UserType", s(b, "EMP_TYPE"),
          "EmployeeCode", "EMP" + (100 + t("users").size()), "CompanyCode", s(b, "COMP_CODE"), "BranchCode", s(b, "BRANCH_CODE"),
          "DepartmentCode", s(b, "DEPT_CODE"), "EmployeeEmail", s(b, "EMP_EMIAL"), "WatsAppNo", s(b, "EMP_WHATSUPNO"),
          "Gender", s(b, "EMP_GENDER"), "ManagerId", manager, "DataCollection", "0", "DeviceId", ""));
      return m("status", "SUCCESS");
    });
    on("home/GetAllCompany", r -> t("companies"));
    on("home/GetAllBranch", r -> rows("branches", "CompanyCode", r.q("companycode")));
    on("home/GetAllDepartment", r -> {
      List<Object> out = new ArrayList<>();
      for (Map<String, Object> d : rows("departments", "CompanyCode", r.q("companycode")))
        out.add(m("DepartmentCode", s(d, "DepartmentCode"), "DepartmentName", s(d, "DepartmentName"), "CompanyName",
            look("companies", "CompanyCode", s(d, "CompanyCode"), "CompanyName"), "BranchCode", s(d, "BranchCode"),
            "BranchName", look("branches", "BranchCode", s(d, "BranchCode"), "BranchName")));
      return out;
    });
    on("home/GetEmployeeDtls", r -> {
      Map<String, Object> me = user(r.q("mobile"));
      List<Object> out = new ArrayList<>();
      for (Map<String, Object> u : team(r.q("companycode"), s(me, "UserType").equals("Manager") ? s(me, "userid") : "")) out.add(engineer(u));
      return out;
    });
    on("home/GetAllServiceType", r -> rows("services", "CompanyCode", r.q("compcode")));
    on("home/GetAllClientDetails", r -> rows("clients", "CompanyCode", r.q("companycode")));
    on("home/GetExpensesAccCata", r -> rows("categories", "CompanyCode", r.q("companycode")));

    on("home/GetAttendanceStatus", r -> {
      Map<String, Object> u = user(r.q("Id")), a = attendance(s(u, "userid"));
      return List.of(m("InStatus", s(a, "InTimeAttandance"), "OutStatus", s(a, "OutTimeAttandance"),
          "isProfilePicUpdated", String.valueOf(!s(u, "UserImage").isEmpty()), "UserImage", s(u, "UserImage")));
    });
    on("home/AddProfilePic", r -> {
      Map<String, Object> b = r.row(), u = user(s(b, "EmployeeCode"));
      if (u == null || s(b, "Profile_Pic").isEmpty()) return List.of();
      byte[] pic = Base64.getMimeDecoder().decode(s(b, "Profile_Pic"));
      u.put("UserImage", Base64.getEncoder().encodeToString(pic));
      u.put("ProfilePicUrl", picture("profile_" + s(u, "EmployeeCode"), pic));
      return ok();
    });
    on("Attendance/AttendanceV1", Area::mark);
    on("Attendance/Attendance", Area::mark);
    on("home/AddAttendance", r -> {
      Map<String, Object> b = r.row();
      String type = s(b, "InTime_Attendance").toUpperCase(Locale.ROOT), side = type.equals("OUT") ? "Out" : "In";
      Req in = new Req();
      in.rows.add(m("User_Id", s(b, "User_Id"), "AttendanceType", type, "AttendanceDatetime", s(b, side + "_Date") + " " + s(b, side + "_Time"),
          "Latitude", s(b, side + "Time_Latitude"), "Longitude", s(b, side + "Time_Longitude")));
      return Boolean.TRUE.equals(cast(mark(in)).get("Success")) ? status(type) : status("FAIL");
    });
    on("home/GetEmployeeCount", r -> {
      int present = 0, out = 0;
      List<Map<String, Object>> team = team(r.q("compcode"), r.q("managerid"));
      for (Map<String, Object> u : team) {
        Map<String, Object> a = attendance(s(u, "userid"));
        if (a != null) present++;
        if (!s(a, "OutTimeAttandance").isEmpty()) out++;
      }
      return List.of(m("totalEmployee", team.size(), "totalPresent", present, "totalCheckout", out));
    });
    on("home/GetEmpCountDetails", r -> {
      List<Object> out = new ArrayList<>();
      for (Map<String, Object> u : team(r.q("compcode"), r.q("managerid"))) if (attendance(s(u, "userid")) != null) out.add(engineer(u));
      return out;
    });
    on("home/GetAllUserLocation", r -> {
      String side = r.q("attandance").equalsIgnoreCase("OUT") ? "Out" : "In";
      List<Object> out = new ArrayList<>();
      for (Map<String, Object> u : team(r.q("companycode"), r.q("managerId"))) {
        Map<String, Object> a = attendance(s(u, "userid"));
        if (s(a, side + "TimeAttandance").isEmpty()) continue;
        Map<String, Object> e = m("UserId", s(u, "userid"), "Name", s(u, "UserName"));
        for (String k : "TimeAttandance TimeDate Time Time_Latitude Time_Longitude".split(" ")) {
          e.put("In" + k, s(a, "In" + k));
          e.put("Out" + k, s(a, "Out" + k));
        }
        out.add(e);
      }
      return out;
    });
    on("home/AddTrack", r -> {
      for (Map<String, Object> b : r.rows) t("tracks").add(b);
      return status("Success");
    });
    on("home/GetTrackMstLstLoct", r -> {
      List<Object> out = new ArrayList<>();
      for (Map<String, Object> u : team(r.q("companycode"), r.q("managerid"))) {
        List<Object> points = track(s(u, "userid"));
        if (!points.isEmpty()) out.add(points.get(points.size() - 1));
      }
      return out;
    });
    on("home/GetTrackMstForSingleUsr", r -> track(r.q("userid")));
  }

  static List<Object> track(String userid) {
    List<Object> out = new ArrayList<>();
    for (Map<String, Object> p : t("tracks"))
      if (s(p, "UserId").equals(userid)) out.add(m("UserId", userid, "UserName", name(userid), "Date", s(p, "Date"), "Time", s(p, "Time"),
          "Latitude", s(p, "Latitude"), "Longitude", s(p, "Longitude")));
    return out;
  }
}
