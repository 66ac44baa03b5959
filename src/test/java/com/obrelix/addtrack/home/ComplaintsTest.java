package com.obrelix.addtrack.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.obrelix.addtrack.R;
import com.obrelix.addtrack.TestSupport;
import com.obrelix.addtrack.util.AppPreferences;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import standin.StandInServer;

/** The complaint life cycle against the backend stand-in (seed: CMP1001 Pending/EMP003, CMP1002 Progress, CMP1003 Resolved). */
@RunWith(RobolectricTestRunner.class)
public class ComplaintsTest {

    @BeforeClass
    public static void server() {
        TestSupport.server();
    }

    @Before
    public void reseed() {
        StandInServer.reset();
    }

    /** The preferences LoginActivity stores for a role. */
    static void as(String type, String userId) {
        AppPreferences p = AppPreferences.getInstance();
        p.put("type", type);
        p.put("user_id", userId);
        p.put("comp_code", "C001");
    }

    /** The complaint ids a list shows once its reply has arrived, each row bound by its adapter. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static List<View> rows(Activity a, int count) {
        RecyclerView list = a.findViewById(R.id.list_item);
        TestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count, 10000);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            RecyclerView.ViewHolder h = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(h, i);
            rows.add(h.itemView);
        }
        return rows;
    }

    static List<String> ids(List<View> rows) {
        List<String> ids = new ArrayList<>();
        for (View r : rows) ids.add(((TextView) r.findViewById(R.id.complain_id)).getText().toString());
        return ids;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> complaint(String id) {
        for (Object c : (List<?>) StandInServer.state().get("complaints"))
            if (id.equals(((Map<?, ?>) c).get("ComplainId"))) return (Map<String, Object>) c;
        return null;
    }

    static void yes() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void adminClosesResolvedComplaintFromStatusList() {
        as("Admin", "9000000001");
        StatusActivity status = Robolectric.setupActivity(StatusActivity.class);
        List<View> rows = rows(status, 3);
        rows.get(ids(rows).indexOf("CMP1003")).findViewById(R.id.layout).performClick();
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("Resolved", details.getStringExtra("status"));

        AssignmentDetails screen = Robolectric.buildActivity(AssignmentDetails.class, details).setup().get();
        View close = screen.findViewById(R.id.close);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        yes();
        TestSupport.idleUntil(() -> close.getVisibility() == View.GONE, 10000);
        assertEquals("Status Closed for the Complain", ShadowToast.getTextOfLatestToast());
        assertEquals("Completed", complaint("CMP1003").get("Status"));
    }

    @Test
    public void dashboardDrillDownByStatus() {
        as("Manager", "9000000002");
        String[][] cases = {{"Complain", "CMP1001 CMP1002 CMP1003"}, {"Resolve", "CMP1003"}, {"Pending", "CMP1001"}};
        for (String[] c : cases) {
            Intent i = new Intent(RuntimeEnvironment.getApplication(), ComplainReportDetails.class).putExtra("status", c[0]);
            ComplainReportDetails report = Robolectric.buildActivity(ComplainReportDetails.class, i).setup().get();
            List<String> expected = Arrays.asList(c[1].split(" "));
            assertEquals(c[0], expected, ids(rows(report, expected.size())));
        }
    }

    @Test
    public void statusListQueriesPerRole() {
        String[][] cases = {{"User", "9000000003", "CMP1001"}, {"User", "9000000004", "CMP1003"},
                {"Manager", "9000000002", "CMP1001 CMP1002 CMP1003"}, {"Admin", "9000000001", "CMP1001 CMP1002 CMP1003"}};
        for (String[] c : cases) {
            as(c[0], c[1]);
            List<String> expected = Arrays.asList(c[2].split(" "));
            assertEquals(c[1], expected, ids(rows(Robolectric.setupActivity(StatusActivity.class), expected.size())));
        }
    }
}
