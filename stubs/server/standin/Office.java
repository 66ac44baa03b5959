// Backend stand-in: stands in for the web API's leave, holiday, notice, expense, visit-plan,
// client-position, data-collection, meal and product-assembly endpoints.
package standin;

import java.util.*;

import static standin.StandInServer.*;

final class Office {
  private Office() { }

  static final String[] LEAVES = {"Casual Leave", "Sick Leave", "Earned Leave", "Emergency Leave", "Marriage Leave",
      "Maternity Leave", "Special Management Leave", "Compensatory Off Leave"};
  static final String LEAVE_KEYS = "FromDate ToDate TotalDays LeaveType LeaveFor EmployeeCode Reason Remarks ReportingManager CreatedDate "
      + "HalfDayTime MedicalDocuments Status ReportingManagerName ApprovedRejectByName ApprovedRejectBy CreatedBy";

  /** Days of one leave type an employee has applied for (not rejected) in a year. */
  static double taken(String code, String type, String year) {
    double d = 0;
    for (Map<String, Object> l : Area.rows("leaves", "EmployeeCode", code))
      if (s(l, "LeaveType").equals(type) && s(l, "FromDate").endsWith(year) && !s(l, "Status").equalsIgnoreCase("REJECTED")) d += num(l, "TotalDays");
    return d;
  }

  static double balance(String code, String type) {
    Map<String, Object> all = cast(STATE.get("leaveBalances"));
    return num(cast(all.containsKey(code) ? all.get(code) : all.get("*")), type);
  }

  static double spent(String userid) {
    double d = 0;
    for (Map<String, Object> e : t("expenses")) if (s(e, "UserId").equals(userid)) d += num(e, "Total");
    return d;
  }

  static Map<String, Object> product(String id) { return find("products", "Id", id); }

  static void routes() {
    on("home/LeaveCount", r -> {
      Map<String, Object> o = new LinkedHashMap<>();
      double total = 0, taken = 0;
      for (String type : LEAVES) {
        String key = type.replace(" ", "");
        double b = balance(r.q("EmployeeCode"), type), t = taken(r.q("EmployeeCode"), type, r.q("Year"));
        o.put(key + "TotalCount", b);
        o.put(key + (Arrays.asList(LEAVES).indexOf(type) >= 5 ? "PendingForApprovel" : "Approved"), t);
        total += b;
        taken += t;
      }
      o.put("TotalLeave", total);
      o.put("TotalLeaveTaken", taken);
      return List.of(o);
    });
    on("home/LeaveApply", r -> {
      Map<String, Object> b = r.row(), l = new LinkedHashMap<>();
      String code = s(b, "EmployeeCode"), type = s(b, "LeaveType"), from = s(b, "FromDate");
      if (Area.user(code) == null || !Arrays.asList(LEAVES).contains(type)) return List.of(m("status", "FAIL", "Message", "Unknown employee or leave type"));
      String year = from.substring(Math.max(0, from.length() - 4));
      if (num(b, "TotalDays") > balance(code, type) - taken(code, type, year))
        return List.of(m("status", "FAIL", "Message", "Not enough " + type + " balance"));
      for (String k : LEAVE_KEYS.split(" ")) l.put(k, s(b, k));
      l.put("Status", "Pending");
      l.put("CreatedDate", now("dd-MM-yyyy HH:mm:ss"));
      l.put("ReportingManagerName", Area.name(s(b, "ReportingManager")));
      if (!s(b, "FileDoc").isEmpty()) l.put("MedicalDocuments", picture("leave_" + code + "_" + t("leaves").size(), s(b, "FileDoc")));
      t("leaves").add(l);
      return List.of(m("status", "SUCCESS", "Message", "Leave applied"));
    });
    on("home/LeaveApplyList", r -> Area.rows("leaves", "EmployeeCode", r.q("EmployeeCodes")));
    on("home/GetAllNotice", r -> Area.rows("notices", "CompanyCode", s(Area.user(r.q("UserId")), "CompanyCode")));
    on("home/GetAllHolidayList", r -> {
      List<Object> out = new ArrayList<>();
      for (Map<String, Object> h : t("holidays")) if (s(h, "BranchCode").isEmpty() || s(h, "BranchCode").equalsIgnoreCase(r.q("branchcode"))) out.add(h);
      return out;
    });

    on("Complain/GetEmpAdvExpenses", r -> {
      Map<String, Object> u = Area.user(r.q("empCode"));
      long total = (long) num(u, "TotalAdvance"), spent = Math.round(spent(s(u, "userid")));
      return u == null ? List.of() : List.of(m("AdvAmountPaid", spent, "TotalAdvance", total, "RestAmount", total - spent));
    });
    on("home/AddExpenses", r -> {
      for (Map<String, Object> b : r.rows) {
        Map<String, Object> e = new LinkedHashMap<>(b);
        e.put("UserId", s(b, "UserId").isEmpty() ? s(b, "EmpPhone") : s(b, "UserId"));
        e.put("Total", b.containsKey("TotalExpenses") ? num(b, "TotalExpenses")
            : num(b, "TravelingAllowance") + num(b, "DearnessAllowance") + num(b, "HrAllowance") + num(b, "MaterialExpenses"));
        for (String k : new String[] {"ExpensesBillImage", "Bill_img", "Other_img", "VisitingCardImage"})
          if (!s(b, k).isEmpty()) e.put(k, picture("exp_" + t("expenses").size() + "_" + k, s(b, k)));
        t("expenses").add(e);
      }
      return ok();
    });
    on("home/AddProduct", r -> {
      Map<String, Object> p = new LinkedHashMap<>(r.row());
      if (!s(p, "product_image").isEmpty()) p.put("product_image", picture("kiosk_" + t("kiosks").size(), s(p, "product_image")));
      t("kiosks").add(p);
      return ok();
    });
    on("home/GetVisitPlan", r -> Area.rows("visitPlans", "EmployeeCode", r.q("empcode")));
    on("home/VisitPlanIn", Office::visit);
    on("home/VisitPlanOut", Office::visit);
    on("Complain/UpdSubClientLatLong", r -> {
      Map<String, Object> b = r.row();
      for (Map<String, Object> c : t("clients"))
        if (s(c, "ClientId").equals(s(b, "clientid")) && s(c, "ClientSubId").equals(s(b, "subclientid"))) {
          c.put("ClientSubLatitude", s(b, "latitude"));
          c.put("ClientSubLongitude", s(b, "longitude"));
          return ok();
        }
      return status("NOT FOUND");
    });
    on("Meal/GetMealMasterData", r -> m("Data", STATE.get("meal"), "ErrorMessages", "", "Exception", "", "IsSucceed", true, "Message", "", "Success", true));

    on("Home/ProjectListBOM", r -> {
      List<Object> out = new ArrayList<>();
      for (Map<String, Object> p : Area.rows("projects", "FinancialYear", r.q("fyear")))
        if (!lines(s(p, "PO_Id"), r.q("empcode")).isEmpty()) out.add(p);
      return out;
    });
    on("Home/ProjectListDetail", r -> lines(r.q("poid"), r.q("empcode")));
    on("Home/ProductionStockAssemble", r -> {
      Map<String, Object> p = product(r.q("pid")), po = find("projects", "PO_Id", s(p, "PO_Id"));
      if (p == null) return List.of();
      Map<String, Object> o = m("CustomerName", s(po, "CustomerName"), "PODate", s(po, "PODate"), "ProjectName", s(po, "ProjectName"));
      for (String k : "Id PO_Id ModelNo PartNo ProductDescription ProductName ProductSlNo".split(" ")) o.put(k, p.get(k));
      return List.of(o);
    });
    on("Home/GetProductSerials", r -> Area.rows("serials", "ProductSlNo", r.q("ProductSlNo")));
    on("Home/AddConfirmSlNo", r -> {
      Map<String, Object> p = product(r.q("pid")), part = null;
      if (p == null || Boolean.TRUE.equals(p.get("Confirmed")) || find("serials", "SlNo", r.q("slno")) != null) return List.of();
      for (Object c : (List<?>) p.get("Components")) if (s(cast(c), "SlNo").equalsIgnoreCase(r.q("slno"))) part = cast(c);
      if (part == null) return List.of();
      long id = 1;
      for (Map<String, Object> sl : t("serials")) id = Math.max(id, (long) num(sl, "Id") + 1);
      Map<String, Object> sl = m("Id", id, "ProductionId", p.get("Id"), "ProductSlNo", s(p, "ProductSlNo"), "PONo",
          look("projects", "PO_Id", s(p, "PO_Id"), "PONo"), "PO_Id", s(p, "PO_Id"), "IsProductConfirm", false, "Status", true,
          "IsReplace", false, "CreatedBy", r.q("empcode"), "CreatedOn", now("yyyy-MM-dd HH:mm:ss"), "LastUpdatedBy", "", "LastUpdatedOn", "",
          "Remarks", "", "ComplainId", "", "IssueedSerialNo", "", "IsReturn", "", "IsUtilized", "", "MSG", "Added");
      sl.putAll(part);
      t("serials").add(sl);
      return List.of(sl);
    });
    on("Home/DeleteItem", r -> {
      Map<String, Object> sl = find("serials", "Id", r.q("itm"));
      if (sl == null || Boolean.TRUE.equals(sl.get("IsProductConfirm"))) return List.of(m("Message", sl == null ? "Item not found" : "Confirmed item cannot be deleted"));
      t("serials").remove(sl);
      return List.of(m("Message", "Deleted successfully"));
    });
    on("Home/ConfirmProduct", r -> {
      Map<String, Object> p = product(r.q("pid"));
      List<Map<String, Object>> done = Area.rows("serials", "ProductSlNo", s(p, "ProductSlNo"));
      if (p == null || done.isEmpty()) return List.of();
      p.put("Confirmed", true);
      for (Map<String, Object> sl : done) {
        sl.put("IsProductConfirm", true);
        sl.put("LastUpdatedBy", r.q("empcode"));
        sl.put("LastUpdatedOn", now("yyyy-MM-dd HH:mm:ss"));
      }
      return done;
    });
    on("Complain/UpdServiceReturnSLNOWithReturnType", r -> {
      Map<String, Object> b = r.row();
      t("returns").add(new LinkedHashMap<>(b));
      return List.of(m("Message", s(b, "ReturnType") + " saved"));
    });
  }

  /** Product lines of a PO, only those allocated to empcode when it is given. */
  static List<Object> lines(String poid, String empcode) {
    List<Object> out = new ArrayList<>();
    for (Map<String, Object> p : Area.rows("products", "PO_Id", poid)) {
      List<String> codes = Arrays.asList(s(p, "AllocateEmployeeCodes").split(","));
      if (!empcode.isEmpty() && !codes.contains(empcode)) continue;
      StringJoiner names = new StringJoiner(",");
      for (String c : codes) names.add(Area.name(c));
      Map<String, Object> o = m("EmployeeName", names.toString(), "AllocatedEmployeeNames", names.toString(), "CustomerName",
          look("projects", "PO_Id", poid, "CustomerName"));
      for (String k : "Id PO_Id ModelNo PartNo ProductDescription ProductName ProductSlNo AllocateEmployeeCodes".split(" ")) o.put(k, p.get(k));
      out.add(o);
    }
    return out;
  }

  static Object visit(Req r) {
    Map<String, Object> b = r.row(), v = find("visitPlans", "Id", s(b, "Id"));
    if (v == null) return status("NOT FOUND");
    b.remove("Id");
    v.putAll(b);
    return ok();
  }
}
