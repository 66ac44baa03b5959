// Backend stand-in: stands in for the web API's complaint endpoints: registration, allocation,
// lists and counts, the engineer's work steps (WorkStatus 1, 2, 3, Close) and closing.
package standin;

import java.util.*;

import static standin.StandInServer.*;

final class Work {
  private Work() { }

  static final String[] KEYS = ("Latitude Longitude UserId ClientId ClientName ClientSubId ClientSubName ClientSub_PrimaryContactPerson "
      + "ClientSubContactNO ClientSubAddress ServiceTypeID Issue_Details WorkAssignedDate BookingDate BranchCode DepartmentCode "
      + "AllocateEmployeeCode AllocateEmployeeName ReportiingAuthority AllocateEmployeeEmailId AllocateEmployeeContactNo Hotel_bookBy "
      + "Ticket_bookBy Adv_TADA ReportiingAuthorityID Status Hotel_book_id Ticket_book_id ComplainId ServiceName DepartmentName BranchName "
      + "Engineer_Remark BefWorkObservation BefWorkObservationDate BefImage BefWorkLatitude BefWorkLongitude ServiceReportWorkDate "
      + "Service_ReportImg ServiceReportLatitude ServiceReportLongitude SpareUsedRemark SpareUsedName SpareUsedDate Spare_img "
      + "SpareUsedLatitude SpareUsedLongitude AfterWorkActionTaken AfterWorkDate Aftre_Complete_Image AfterWorkLatitude AfterWorkLongitude "
      + "CustomerRemark ComplaintRaisedBy C_MobileNo C_Email WorkStatus").split(" ");

  /** A complaint as the lists send it: every key present, names and the sub-client's position looked up. */
  static Map<String, Object> out(Map<String, Object> c) {
    Map<String, Object> o = new LinkedHashMap<>();
    for (String k : KEYS) o.put(k, s(c, k));
    Map<String, Object> sub = null;
    for (Map<String, Object> cl : t("clients"))
      if (s(cl, "ClientId").equals(s(c, "ClientId")) && s(cl, "ClientSubId").equals(s(c, "ClientSubId"))) sub = cl;
    o.put("ServiceName", look("services", "ServiceId", s(c, "ServiceTypeID"), "Name"));
    o.put("BranchName", look("branches", "BranchCode", s(c, "BranchCode"), "BranchName"));
    o.put("DepartmentName", look("departments", "DepartmentCode", s(c, "DepartmentCode"), "DepartmentName"));
    o.put("ComplaintRaisedBy", Area.name(s(c, "UserId")));
    o.put("Latitude", s(sub, "ClientSubLatitude"));
    o.put("Longitude", s(sub, "ClientSubLongitude"));
    o.put("C_MobileNo", s(c, "ClientSubContactNO").isEmpty() ? s(sub, "ClientSubContactNo") : s(c, "ClientSubContactNO"));
    o.put("C_Email", s(sub, "ClientSubEmail"));
    return o;
  }

  /** Complaints of a company (all if ""), of one engineer (login id or code) and/or manager, with status code ""/P/R or a full name. */
  static List<Object> list(String company, String engineer, String manager, String status) {
    String code = engineer.isEmpty() ? "" : Area.user(engineer) != null ? s(Area.user(engineer), "EmployeeCode") : engineer;
    String st = status.equalsIgnoreCase("P") ? "Pending" : status.equalsIgnoreCase("R") ? "Resolved" : status;
    List<Object> out = new ArrayList<>();
    for (Map<String, Object> c : t("complaints"))
      if ((company.isEmpty() || s(c, "CompanyCode").equalsIgnoreCase(company)) && (code.isEmpty() || s(c, "AllocateEmployeeCode").equalsIgnoreCase(code))
          && (manager.isEmpty() || s(c, "ReportiingAuthorityID").equals(manager)) && (st.isEmpty() || s(c, "Status").equalsIgnoreCase(st))) out.add(out(c));
    return out;
  }

  static int count(List<Object> l, String status) {
    int n = 0;
    for (Object c : l) if (s(cast(c), "Status").equalsIgnoreCase(status)) n++;
    return n;
  }

  /** Stores the posted pictures key1..key4 of a complaint as its pictures name1..name4. */
  static void pictures(Map<String, Object> c, Map<String, Object> b, String key, String name) {
    for (int i = 1; i <= 4; i++)
      if (!s(b, key + i).isEmpty()) c.put(name + i, picture(s(c, "ComplainId") + "_" + name + i, s(b, key + i)));
  }

  static Map<String, Object> shown(Map<String, Object> c, String name, String as, Object... more) {
    Map<String, Object> o = m("WorkStatus", s(c, "WorkStatus"), "UserID", s(c, "AllocateEmployeeCode"), "complainId", s(c, "ComplainId"));
    for (int i = 1; i <= 4; i++) o.put(as + i, s(c, name + i));
    o.putAll(m(more));
    return o;
  }

  /** A work step posted for each body row: copies the listed keys, stores pictures, moves WorkStatus. */
  static void step(String path, String imgKey, String imgName, String work, String... keys) {
    on(path, r -> {
      for (Map<String, Object> b : r.rows) {
        Map<String, Object> c = find("complaints", "ComplainId", s(b, "complainId").isEmpty() ? s(b, "ComplainId") : s(b, "complainId"));
        if (c == null) return status("NOT FOUND");
        for (String k : keys) if (b.containsKey(k)) c.put(k, s(b, k));
        pictures(c, b, imgKey, imgName);
        c.put("WorkStatus", work.isEmpty() ? (s(b, "WorkStatus").isEmpty() ? "Close" : s(b, "WorkStatus")) : work);
        if (!s(b, "Status").isEmpty()) c.put("Status", s(b, "Status"));
        if (path.endsWith("DemandSpear") && !s(b, "Remark").isEmpty()) {
          lst(c, "Remarks").add(s(b, "Remark"));
          lst(c, "DemandSpearObservationDate").add(s(b, "DemandSpearObservationDate"));
        }
        if (path.endsWith("StockSlno")) {
          for (String sl : s(b, "UsedStockSlno").split(",")) spare(sl, s(c, "ComplainId"), true);
          for (String sl : s(b, "NotUsedStockSlno").split(",")) spare(sl, "", false);
          c.put("SpareUsedName", s(b, "UsedStockSlno"));
        }
        if (!s(b, "Service_ReportImg").isEmpty()) c.put("ServiceImage1", picture(s(c, "ComplainId") + "_ServiceImage1", s(b, "Service_ReportImg")));
        c.put("BefImage", s(c, "BeforeImage1"));
        c.put("Aftre_Complete_Image", s(c, "AfterImage1"));
        c.put("Service_ReportImg", s(c, "ServiceImage1"));
      }
      return ok();
    });
  }

  @SuppressWarnings("unchecked")
  static List<Object> lst(Map<String, Object> c, String k) { return (List<Object>) c.computeIfAbsent(k, x -> new ArrayList<>()); }

  static void spare(String serial, String complaint, boolean used) {
    Map<String, Object> sp = find("spares", "ItemSlNo", serial.trim());
    if (sp == null) return;
    if (used || s(sp, "ComplainId").isEmpty()) sp.put("ComplainId", complaint);
    sp.put("IsUsed", used);
    sp.put("IsUtilized", used);
  }

  static void routes() {
    on("home/AddComplain", r -> {
      for (Map<String, Object> b : r.rows) {
        Map<String, Object> c = new HashMap<>(b);
        c.put("ComplainId", "CMP" + (1001 + t("complaints").size()));
        c.put("CompanyCode", s(Area.user(s(b, "UserId")), "CompanyCode"));
        c.put("BookingDate", s(b, "ComplainBookingDate").isEmpty() ? today() : s(b, "ComplainBookingDate"));
        c.put("WorkStatus", "0");
        if (s(b, "Status").isEmpty()) c.put("Status", "Pending");
        t("complaints").add(c);
      }
      return ok();
    });
    on("home/AddComplainByManager", r -> {
      for (Map<String, Object> b : r.rows) {
        Map<String, Object> c = find("complaints", "ComplainId", s(b, "ComplainId"));
        if (c == null) return status("NOT FOUND");
        b.remove("UserId");
        c.putAll(b);
      }
      return ok();
    });
    on("home/ComplainListofMngr", r -> {
      List<Object> out = new ArrayList<>();
      for (Object c : list("", "", r.q("managerid"), ""))
        if (s(cast(c), "AllocateEmployeeCode").isEmpty() && !s(cast(c), "Status").equalsIgnoreCase("Completed")) out.add(c);
      return out;
    });
    on("home/GetPONo", r -> {
      List<Object> out = new ArrayList<>();
      for (Map<String, Object> p : Area.rows("pos", "ClientCode", r.q("clientCode"))) if (s(p, "SubClientCode").equals(r.q("subclientCode"))) out.add(p);
      return out;
    });
    on("home/GetUserComplainDetails", r -> list(r.q("companycode"), r.q("userid"), "", r.q("status")));
    on("Complain/UserPRList", r -> list(r.q("companycode"), r.q("userid"), "", ""));
    on("home/GetComplainReport", r -> list(r.q("companycode"), "", r.q("managerid"), r.q("status")));
    on("home/GetComplainStatusDetails", r -> list(r.q("companycode"), r.q("userid"), r.q("managerid"), ""));
    on("home/GetComplainCount", r -> {
      List<Object> l = list("", "", r.q("managerid"), "");
      return List.of(m("totalComplain", l.size(), "totalResolved", count(l, "Resolved"), "totalPending", count(l, "Pending"), "totalCompleted", count(l, "Completed")));
    });
    on("Complain/CloseComplain", r -> {
      Map<String, Object> c = find("complaints", "ComplainId", r.q("complainId"));
      if (c == null || !s(c, "Status").equalsIgnoreCase("Resolved")) return status(c == null ? "NOT FOUND" : "NOT RESOLVED");
      c.put("Status", r.q("status"));
      return ok();
    });

    step("Complain/UpdComplainBeforeWorkNew", "BefImage", "BeforeImage", "1", "BefWorkObservationDate", "BefWorkLatitude", "BefWorkLongitude", "BefWorkLocation");
    step("Complain/UpdComplainStockSlno", "-", "-", "2", "SpareUsedDate", "SpareUsedLatitude", "SpareUsedLongitude", "SpareUsedLocation");
    step("Complain/UpdComplainDemandSpear", "DemandSpearImage", "DemandSpearImage", "2", "DemandSpearWorkLatitude", "DemandSpearWorkLongitude");
    step("Complain/UpdComplainAfterWorkNew", "AftreWork_Image", "AfterImage", "3", "AfterWorkDate", "AfterWorkLatitude", "AfterWorkLongitude", "AfterWorkLocation");
    step("Complain/UpdComplainServiceReportNew", "Service_ReportImg", "ServiceImage", "", "ServiceReportWorkDate", "ServiceReportLatitude", "ServiceReportLongitude", "ServiceReportLocation");

    on("Complain/GetBeforeWorkDetails", r -> details(r, "BeforeImage", "BeforeImage"));
    on("Complain/GetAfterImageDetails", r -> details(r, "AfterImage", "AfterImage"));
    on("Complain/GetSpareDemandDetails", r -> details(r, "DemandSpearImage", "DemandSpearImage"));
    on("Complain/GetServiceReportDetails", r -> details(r, "ServiceImage", "DemandSpearImage"));
    on("Complain/GetSpearListByComplainID", r -> {
      Map<String, Object> c = find("complaints", "ComplainId", r.q("complainId"));
      List<Object> out = new ArrayList<>();
      for (Map<String, Object> sp : t("spares"))
        if (c != null && (s(sp, "ComplainId").equals(s(c, "ComplainId"))
            || s(sp, "ComplainId").isEmpty() && s(sp, "EmployeeCode").equalsIgnoreCase(s(c, "AllocateEmployeeCode")))) out.add(sp);
      return out;
    });
  }

  static List<Object> details(Req r, String name, String as) {
    Map<String, Object> c = find("complaints", "ComplainId", r.q("complainId"));
    if (c == null || s(c, name + "1").isEmpty() && !(name.startsWith("Demand") && c.containsKey("Remarks"))) return List.of();
    return List.of(shown(c, name, as, "Remarks", name.startsWith("Demand") ? lst(c, "Remarks") : List.of(),
        "DemandSpearObservationDate", name.startsWith("Demand") ? lst(c, "DemandSpearObservationDate") : List.of()));
  }
}
