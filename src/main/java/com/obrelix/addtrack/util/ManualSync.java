/*
 * Pushes locally stored work records to a remote service one table at a time, then dismisses a
 * progress dialog that the caller supplied. Calling ManualSync() opens the database handler and
 * starts a fixed chain: four before-work tables, the stock-used table, four after-work tables and
 * finally the service report table. Each check method reads its table and either posts the data
 * with Volley or moves straight to the next check. Each send method continues the chain from its
 * response or error callback, so only one request is in flight at a time. The context, database
 * handler and dialog are shared by every step, and the dialog is dismissed only in the final
 * service report step.
 */
package com.obrelix.addtrack.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.obrelix.addtrack.database.DatabaseHandler;
import com.obrelix.addtrack.util.dialog.SpotsDialog;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonArrayRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Construct with a context and the dialog to close, then call ManualSync() to run the chain.
 * Nothing happens at construction time, and this class never shows the dialog; it only dismisses
 * it.
 */
public class ManualSync {

    /**
     * The context is used for the database and all Toasts. It is held until
     * the last callback of the chain has run.
     */
    private Context cox;
    /**
     * Created in ManualSync(), not in the constructor, so every check and send method relies on
     * ManualSync() having run first; until then this field is null.
     */
    private DatabaseHandler db;

    /// progress dialog initialize
    private SpotsDialog progressDialog;

    /**
     * Log tag; a few send methods pass the literal "ManualSync" instead, which is the same string.
     */
    private static final String TAG = "ManualSync";

    /**
     * Only stores its arguments; no database access or network call starts until ManualSync() is
     * invoked.
     */
    public ManualSync(Context context, SpotsDialog progressDialog){
        this.cox = context;
        this.progressDialog = progressDialog;
    }

    /**
     * Entry point of the sync. It returns as soon as the first step has queued a request or fallen
     * through its empty path, and later steps run from Volley callbacks, so returning here does
     * not mean the sync is finished. If every table is empty, the whole chain down to the dialog
     * dismissal runs synchronously inside this call.
     */
    public void ManualSync(){
        // A new handler on each call; this same instance is then used by every later callback in
        // the chain.
        db = new DatabaseHandler(cox);
        // checkData() has no try/catch of its own, so a database exception in the first step
        // propagates out of this call. From the second step on, each check catches its own
        // exceptions and moves on.
        checkData();
    }


    /**
     * Check the data available and send via server
     */
    private void checkData() {
        // Data check for before work
        if (db.checkTable("BEFORE_WORK_TABLE")) {
            Log.w(TAG, "checkData: Data present in database BEFORE_WORK_TABLE");

            // The whole table is read into one array and sent as a single request body, not row by
            // row.
            JSONArray jsonArray = db.getBeforeWorkData("BEFORE_WORK_TABLE");
            if (!jsonArray.equals(null)) {
                // Control continues in sendBeforeWork's callbacks; this method returns right after
                // the request is queued.
                sendBeforeWork(jsonArray);
            } else {
                Toast.makeText(cox, "No Before Work data to send", Toast.LENGTH_SHORT).show();
                checkBeforeWorkData2();
            }
        } else {
            // Both no-data paths skip to the second before-work table; nothing is deleted or sent.
            Toast.makeText(cox, "No Before Work data to send", Toast.LENGTH_SHORT).show();
            checkBeforeWorkData2();
        }
    }

    /**
     * Send Before Work first Image to server
     */
    private void sendBeforeWork(JSONArray jsonArray) {

        // All four before-work tables post to this same endpoint; only the table that is read and
        // deleted differs between them.
        String URL = "https://sync.example/webApisafty/api/Complain/UpdComplainBeforeWorkNew";
        Log.wtf(TAG, "sendRequest URL: " + URL);

        Log.wtf(TAG, "sendRequest JSON: " + jsonArray.toString());

        // JsonArrayRequest serialises jsonArray as the body and parses the reply as a JSON array.
        // A reply that cannot be parsed as an array is delivered to the error callback, not the
        // response one.
        JsonArrayRequest jsonArrRequest = new JsonArrayRequest(Method.POST,
                URL, jsonArray,
                response -> {
                    Log.w(TAG, "onResponse" + response.toString());

                    try {
                        // Only the first element of the reply is examined. An empty array makes
                        // getJSONObject throw a JSONException, and so does a missing "status" key
                        // on the next line; the catch below turns either case into a skip to the
                        // next table.
                        JSONObject jar = response.getJSONObject(0);
                        String success = jar.getString("status");

                        Log.wtf(TAG, "Response Success::" + success);

                        // The comparison ignores case, so a status of "success" or "Success"
                        // counts the same as "SUCCESS"; any other value, such as "FAILED", takes
                        // the else branch.
                        if (success.equalsIgnoreCase("SUCCESS")) {

                            Toast.makeText(cox, "Before Work first image send Successfully", Toast.LENGTH_SHORT).show();
                            // The table is passed to deleteComplete only on this path. A
                            // non-SUCCESS status, a malformed reply or a network error all leave
                            // it in place, so a later manual sync sends it again.
                            db.deleteComplete("BEFORE_WORK_TABLE");
                            checkBeforeWorkData2();

                        } else {
                            // A rejected batch does not stop the chain; the remaining tables are
                            // still tried.
                            checkBeforeWorkData2();
                        }
                    } catch (Exception ex) {
                        checkBeforeWorkData2();
                    }
                    Log.w(TAG, "onResponse: After TRY Catch.");
                }, error -> {
            // A network or parse error also advances the chain. No retry happens here beyond what
            // the retry policy below already did.
            VolleyLog.d(TAG, "Error: " + error.getMessage());

            checkBeforeWorkData2();
        });

        // Every request goes to the app's one queue. Volley delivers the callbacks on the main
        // thread. That is why they can show Toasts and dismiss the dialog, and it also means the
        // next step's database read runs on the main thread.
        RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();

        // Initial timeout of 200000 ms, one retry, backoff multiplier 1.0. Volley adds timeout ×
        // multiplier after a failure, so the first attempt waits up to 200 s and the retry up to
        // 400 s. About 600 s can pass before the error callback runs and the chain moves on.
        jsonArrRequest.setRetryPolicy(new DefaultRetryPolicy(200000, 1, 1.0f));

        // Queuing is the only synchronous work; the response or error arrives later on the
        // callbacks above.
        requestQueue.add(jsonArrRequest);
    }

    /**
     * Data check for before work
     */
    private void checkBeforeWorkData2() {

        // From here on, each check wraps its database work in try/catch. On any exception it logs
        // the exception and continues with the next table, so one failing table does not stop the
        // sync.
        try {
            // Data check for before work2
            if (db.checkTable("BEFORE_WORK_TABLE2")) {

                Log.wtf(TAG, "checkData2: Data present in database");

                // Each table has its own getter; the second before-work table is read with
                // getBeforeWorkData2, not the first table's getter.
                JSONArray jsonArray = db.getBeforeWorkData2("BEFORE_WORK_TABLE2");

                if (!jsonArray.equals(null)) {

                    sendBeforeWork2(jsonArray);

                } else {

                    Toast.makeText(cox, "No Spare Used data to send", Toast.LENGTH_SHORT).show();
                    checkBeforeWorkData3();

                }

            } else {

                // An empty second table is passed over without a Toast, unlike the first table,
                // which shows one.
                checkBeforeWorkData3();

            }

        } catch (Exception ex) {
            Log.d(TAG, "check2: " + ex);
            checkBeforeWorkData3();
        }
    }

    /**
     * Send Before work second image to server
     */
    private void sendBeforeWork2(JSONArray jsonArray) {

        // Same endpoint as the first before-work table.
        String URL = "https://sync.example/webApisafty/api/Complain/UpdComplainBeforeWorkNew";
        Log.wtf("ManualSync", "sendRequest URL2: " + URL);

        // Unlike sendBeforeWork, this request overrides getHeaders to set Content-Type explicitly.
        // JsonRequest already reports application/json; charset=utf-8 as its body content type, so
        // the two values agree.
        JsonArrayRequest jsonArrRequest = new JsonArrayRequest(Method.POST,
                URL, jsonArray,
                response -> {
                    Log.d(TAG, "onResponse2" + response.toString());

                    try {
                        JSONObject jar = response.getJSONObject(0);
                        String success = jar.getString("status");

                        Log.wtf("ManualSync", "Response2 Success::" + success);

                        if (success.equalsIgnoreCase("SUCCESS")) {

                            Toast.makeText(cox, "Before work Second image send successfully", Toast.LENGTH_SHORT).show();

                            // The table is deleted only after a SUCCESS status; the chain then
                            // moves to the third before-work table either way.
                            db.deleteComplete("BEFORE_WORK_TABLE2");
                            checkBeforeWorkData3();

                        } else {

                            // The next check runs before this Toast is shown. If the third table
                            // is empty, any Toast shown by that path is queued ahead of this one.
                            checkBeforeWorkData3();
                            Toast.makeText(cox, "Data saved local and kindly Sync for send before work data", Toast.LENGTH_SHORT).show();

                        }
                    } catch (Exception er) {
                        // A reply without a readable "status" field is handled like a rejection:
                        // the chain continues and the data stays local.
                        checkBeforeWorkData3();
                        Toast.makeText(cox, "Data saved local and kindly Sync for send before work data", Toast.LENGTH_SHORT).show();
                    }

                    Log.d(TAG, "onResponse2: After TRY Catch.");
                }, error -> {
            VolleyLog.d(TAG, "Error: " + error.getMessage());

            // On a request error the chain still advances, and the local data stays for the next
            // sync.
            checkBeforeWorkData3();
            Toast.makeText(cox, "Data saved local and kindly Sync for send before work data", Toast.LENGTH_SHORT).show();
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };

        RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();

        jsonArrRequest.setRetryPolicy(new DefaultRetryPolicy(200000, 1, 1.0f));

        requestQueue.add(jsonArrRequest);

    }

    /**
     * Data check for before work
     */
    private void checkBeforeWorkData3() {

        try {
            // Same pattern as the second check: send if data is present, otherwise go on to the
            // fourth before-work table.
            if (db.checkTable("BEFORE_WORK_TABLE3")) {

                Log.wtf(TAG, "checkData3: Data present in database");

                JSONArray jsonArray = db.getBeforeWorkData3("BEFORE_WORK_TABLE3");

                if (!jsonArray.equals(null)) {

                    sendBeforeWork3(jsonArray);

                } else {

                    Toast.makeText(cox, "No Spare Used data to send", Toast.LENGTH_SHORT).show();
                    checkBeforeWorkData4();

                }

            } else {

                // Like the second table, an empty third table is skipped without a Toast.
                checkBeforeWorkData4();

            }

        } catch (Exception ex) {
            Log.d(TAG, "check3: " + ex);
            checkBeforeWorkData4();
        }
    }

    /**
     * Send Before work third image to server
     */
    private void sendBeforeWork3(JSONArray jsonArray) {

        // Same endpoint as the other before-work tables.
        String URL = "https://sync.example/webApisafty/api/Complain/UpdComplainBeforeWorkNew";
        Log.wtf("ManualSync", "sendRequest URL2: " + URL);

        JsonArrayRequest jsonArrRequest = new JsonArrayRequest(Method.POST,
                URL, jsonArray,
                response -> {
                    Log.d(TAG, "onResponse2" + response.toString());

                    try {
                        JSONObject jar = response.getJSONObject(0);
                        String success = jar.getString("status");

                        Log.wtf("ManualSync", "Response2 Success::" + success);
                        if (success.equalsIgnoreCase("SUCCESS")) {

                            // Deletion happens first, then the next check starts, then this Toast
                            // is shown. A Toast from the fourth table's empty path therefore
                            // appears before this success message.
                            db.deleteComplete("BEFORE_WORK_TABLE3");
                            checkBeforeWorkData4();

                            Toast.makeText(cox, "Before work Third image send successfully", Toast.LENGTH_SHORT).show();

                        } else {

                            // Without SUCCESS, the table is kept and the chain continues with the
                            // fourth table.
                            checkBeforeWorkData4();
                            Toast.makeText(cox, "Data saved local and kindly Sync for send before work data", Toast.LENGTH_SHORT).show();

                        }
                    } catch (Exception ex) {
                        checkBeforeWorkData4();
                        Toast.makeText(cox, "Data saved local and kindly Sync for send before work data", Toast.LENGTH_SHORT).show();
                    }


                    Log.d(TAG, "onResponse2: After TRY Catch.");
                }, error -> {
            VolleyLog.d(TAG, "Error: " + error.getMessage());

            // An error here still advances the chain to the fourth before-work table.
            checkBeforeWorkData4();
            Toast.makeText(cox, "Data saved local and kindly Sync for send before work data", Toast.LENGTH_SHORT).show();
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };

        RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();

        jsonArrRequest.setRetryPolicy(new DefaultRetryPolicy(200000, 1, 1.0f));

        requestQueue.add(jsonArrRequest);

    }

    /**
     * Data check for before work
     */
    private void checkBeforeWorkData4() {

        try {
            // Last before-work check. Every path out of it leads to the stock-used check, whether
            // or not any image was sent.
            if (db.checkTable("BEFORE_WORK_TABLE4")) {

                Log.wtf(TAG, "checkData4: Data present in database");

                JSONArray jsonArray = db.getBeforeWorkData4("BEFORE_WORK_TABLE4");

                if (!jsonArray.equals(null)) {

                    sendBeforeWork4(jsonArray);

                } else {

                    Toast.makeText(cox, "No Spare Used data to send", Toast.LENGTH_SHORT).show();
                    checkSpareUsedData();

                }

            } else {

                // An empty fourth table is skipped silently and the chain moves on to stock-used
                // data.
                checkSpareUsedData();

            }

        } catch (Exception ex) {
            Log.d(TAG, "check4: " + ex);
            checkSpareUsedData();
        }
    }

    /**
     * Send Before work forth image to server
     */
    private void sendBeforeWork4(JSONArray jsonArray) {

        // Same before-work endpoint as the previous three tables.
        String URL = "https://sync.example/webApisafty/api/Complain/UpdComplainBeforeWorkNew";
        Log.wtf("ManualSync", "sendRequest URL2: " + URL);

        JsonArrayRequest jsonArrRequest = new JsonArrayRequest(Method.POST,
                URL, jsonArray,
                response -> {
                    Log.d(TAG, "onResponse2" + response.toString());

                    try {
                        JSONObject jar = response.getJSONObject(0);
                        String success = jar.getString("status");

                        Log.wtf("ManualSync", "Response2 Success::" + success);

                        if (success.equalsIgnoreCase("SUCCESS")) {

                            // The fourth table is cleared only on SUCCESS; control then moves to
                            // the stock-used table in every branch.
                            db.deleteComplete("BEFORE_WORK_TABLE4");
                            checkSpareUsedData();

                            Toast.makeText(cox, "Before work forth image send successfully", Toast.LENGTH_SHORT).show();

                        } else {

                            checkSpareUsedData();
                            Toast.makeText(cox, "Data saved local and kindly Sync for send before work data", Toast.LENGTH_SHORT).show();

                        }
                    } catch (Exception er) {
                        checkSpareUsedData();
                        Toast.makeText(cox, "Data saved local and kindly Sync for send before work data", Toast.LENGTH_SHORT).show();
                    }


                    Log.d(TAG, "onResponse2: After TRY Catch.");
                }, error -> {
            VolleyLog.d(TAG, "Error: " + error.getMessage());

            // A failed request for the last before-work table still lets the stock-used data be
            // sent.
            checkSpareUsedData();
            Toast.makeText(cox, "Data saved local and kindly Sync for send before work data", Toast.LENGTH_SHORT).show();
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };

        RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();

        jsonArrRequest.setRetryPolicy(new DefaultRetryPolicy(200000, 1, 1.0f));

        requestQueue.add(jsonArrRequest);

    }

    /**
     * Send Spare Used data to server
     */
    private void checkSpareUsedData() {

        try {
            // Data check for Spareused
            if (db.checkTable("STOCK_USED_TABLE")) {
                Log.w(TAG, "checkData: Data present in database");

                // The stock-used rows come from their own getter and go to a different endpoint
                // than the image tables.
                JSONArray jsonArray = db.getSpareUsedData("STOCK_USED_TABLE");

                if (!jsonArray.equals(null)) {
                    Log.d(TAG, "checkData: " + jsonArray.toString());

                    sendSpareUsedData(jsonArray);

                } else {
                    Toast.makeText(cox, "No Spare Used data to send", Toast.LENGTH_SHORT).show();
                    checkAfterWorkData();
                }

            } else {
                Toast.makeText(cox, "No Spare Used data to send", Toast.LENGTH_SHORT).show();
                checkAfterWorkData();
            }

        } catch (Exception ex) {
            Log.d(TAG, "checkData " + ex);
            Toast.makeText(cox, "No Spare Used data to send", Toast.LENGTH_SHORT).show();
            checkAfterWorkData();
        }
    }

    /**
     * Send Spare Used data to server
     */
    private void sendSpareUsedData(JSONArray jsonArray) {

        // Stock-used data has its own endpoint, separate from the before-work and after-work
        // endpoints.
        String URL = "https://sync.example/webApisafty/api/Complain/UpdComplainStockSlno";
        Log.wtf(TAG, "sendRequest URL: " + URL);

        Log.wtf(TAG, "sendRequest JSON: " + jsonArray.toString());

        // No getHeaders override here, so the content type comes from JsonRequest alone.
        JsonArrayRequest jsonArrRequest = new JsonArrayRequest(Method.POST,
                URL, jsonArray,
                response -> {
                    Log.d(TAG, "onResponse" + response.toString());

                    try {
                        JSONObject jar = response.getJSONObject(0);
                        String success = jar.getString("status");

                        Log.wtf(TAG, "Response Success::" + success);

                        if (success.equalsIgnoreCase("SUCCESS")) {
                            Toast.makeText(cox, "Spare Used data send Successfully", Toast.LENGTH_SHORT).show();
                            // The Toast is shown before deletion and before the next step, so the
                            // success message comes first, ahead of any Toast from the after-work
                            // check.
                            db.deleteComplete("STOCK_USED_TABLE");
                            checkAfterWorkData();

                        } else {
                            // Any status other than SUCCESS keeps the stock-used rows and still
                            // moves on to the after-work tables.
                            checkAfterWorkData();
                        }
                    } catch (Exception ex) {
                        checkAfterWorkData();
                    }

                    Log.d(TAG, "onResponse: After TRY Catch.");
                }, error -> {
            VolleyLog.d(TAG, "Error: " + error.getMessage());

            // An error keeps the stock-used data and continues with the first after-work table.
            checkAfterWorkData();
        });

        RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();

        jsonArrRequest.setRetryPolicy(new DefaultRetryPolicy(200000, 1, 1.0f));

        requestQueue.add(jsonArrRequest);
    }

    /**
     * Send After work data to server
     */
    private void checkAfterWorkData() {

        try {
            // Data check for After work
            if (db.checkTable("AFTER_WORK_TABLE1")) {
                Log.w(TAG, "checkData: Data present in database");

                JSONArray jsonArray = db.getAfterWorkData("AFTER_WORK_TABLE1");

                if (!jsonArray.equals(null)) {
                    Log.d(TAG, "checkData: " + jsonArray.toString());

                    sendAfterWorkData1(jsonArray);

                } else {
                    Toast.makeText(cox, "No After Work data to send", Toast.LENGTH_SHORT).show();
                    checkAfterWorkData2();
                }

            } else {
                Toast.makeText(cox, "No After Work data to send", Toast.LENGTH_SHORT).show();
                checkAfterWorkData2();
            }

        } catch (Exception ex) {
            Log.d(TAG, "checkData " + ex);
            Toast.makeText(cox, "No After Work data to send", Toast.LENGTH_SHORT).show();
            checkAfterWorkData2();
        }
    }

    /**
     * Send first after work image to server
     */
    private void sendAfterWorkData1(JSONArray jsonArray) {

        // All four after-work tables post to this endpoint; only the table read and deleted
        // differs.
        String URL = "https://sync.example/webApisafty/api/Complain/UpdComplainAfterWorkNew";
        Log.wtf(TAG, "sendRequest URL: " + URL);

        Log.wtf(TAG, "sendRequest JSON: " + jsonArray.toString());

        JsonArrayRequest jsonArrRequest = new JsonArrayRequest(Method.POST,
                URL, jsonArray,
                response -> {
                    Log.d(TAG, "onResponse" + response.toString());

                    try {
                        // The same reply check as the other steps: first element, "status" key,
                        // case-insensitive SUCCESS; anything else counts as not sent.
                        JSONObject jar = response.getJSONObject(0);
                        String success = jar.getString("status");

                        Log.wtf(TAG, "Response Success::" + success);

                        if (success.equalsIgnoreCase("SUCCESS")) {
                            Toast.makeText(cox, "After Work first image send Successfully", Toast.LENGTH_SHORT).show();
                            // The table is deleted after the success Toast and before the second
                            // after-work check starts.
                            db.deleteComplete("AFTER_WORK_TABLE1");
                            checkAfterWorkData2();

                        } else {
                            checkAfterWorkData2();
                        }
                    } catch (Exception ex) {
                        checkAfterWorkData2();
                    }

                    Log.d(TAG, "onResponse: After TRY Catch.");
                }, error -> {
            VolleyLog.d(TAG, "Error: " + error.getMessage());

            // Network failure keeps the first after-work table and moves on to the second.
            checkAfterWorkData2();
        });

        RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();

        jsonArrRequest.setRetryPolicy(new DefaultRetryPolicy(200000, 1, 1.0f));

        requestQueue.add(jsonArrRequest);

    }

    /**
     * Send after work data to server
     */
    private void checkAfterWorkData2() {

        try {
            // Data check for After work
            if (db.checkTable("AFTER_WORK_TABLE2")) {
                Log.w(TAG, "checkData: Data present in database");

                JSONArray jsonArray = db.getAfterWorkData2("AFTER_WORK_TABLE2");

                if (!jsonArray.equals(null)) {
                    Log.d(TAG, "checkData: " + jsonArray.toString());

                    sendAfterWorkData2(jsonArray);

                } else {
                    Toast.makeText(cox, "No After Work data to send", Toast.LENGTH_SHORT).show();
                    checkAfterWorkData3();
                }

            } else {
                Toast.makeText(cox, "No After Work data to send", Toast.LENGTH_SHORT).show();
                checkAfterWorkData3();
            }

        } catch (Exception ex) {
            Log.d(TAG, "checkData " + ex);
            Toast.makeText(cox, "No After Work data to send", Toast.LENGTH_SHORT).show();
            checkAfterWorkData3();
        }
    }

    /**
     * Send second after work image to server
     */
    private void sendAfterWorkData2(JSONArray jsonArray) {

        // Same after-work endpoint as the first image.
        String URL = "https://sync.example/webApisafty/api/Complain/UpdComplainAfterWorkNew";
        Log.wtf(TAG, "sendRequest URL: " + URL);

        Log.wtf(TAG, "sendRequest JSON: " + jsonArray.toString());

        JsonArrayRequest jsonArrRequest = new JsonArrayRequest(Method.POST,
                URL, jsonArray,
                response -> {
                    Log.d(TAG, "onResponse" + response.toString());

                    try {
                        JSONObject jar = response.getJSONObject(0);
                        String success = jar.getString("status");

                        Log.wtf(TAG, "Response Success::" + success);

                        if (success.equalsIgnoreCase("SUCCESS")) {

                            Toast.makeText(cox, "After Work second image send Successfully", Toast.LENGTH_SHORT).show();

                            // Deleted only on SUCCESS; every branch then continues with the third
                            // after-work table.
                            db.deleteComplete("AFTER_WORK_TABLE2");
                            checkAfterWorkData3();

                        } else {
                            checkAfterWorkData3();
                        }
                    } catch (Exception ex) {
                        checkAfterWorkData3();
                    }

                    Log.d(TAG, "onResponse: After TRY Catch.");
                }, error -> {
            VolleyLog.d(TAG, "Error: " + error.getMessage());

            checkAfterWorkData3();
        });

        RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();

        jsonArrRequest.setRetryPolicy(new DefaultRetryPolicy(200000, 1, 1.0f));

        requestQueue.add(jsonArrRequest);

    }

    /**
     * Send after work data to server
     */
    private void checkAfterWorkData3() {

        try {
            // Data check for After work
            if (db.checkTable("AFTER_WORK_TABLE3")) {
                Log.w(TAG, "checkData: Data present in database");

                JSONArray jsonArray = db.getAfterWorkData3("AFTER_WORK_TABLE3");

                if (!jsonArray.equals(null)) {
                    Log.d(TAG, "checkData: " + jsonArray.toString());

                    sendAfterWorkData3(jsonArray);

                } else {
                    Toast.makeText(cox, "No After Work data to send", Toast.LENGTH_SHORT).show();
                    checkAfterWorkData4();
                }

            } else {
                Toast.makeText(cox, "No After Work data to send", Toast.LENGTH_SHORT).show();
                checkAfterWorkData4();
            }

        } catch (Exception ex) {
            Log.d(TAG, "checkData " + ex);
            Toast.makeText(cox, "No After Work data to send", Toast.LENGTH_SHORT).show();
            checkAfterWorkData4();
        }
    }

    /**
     * Send third after work image server
     */
    private void sendAfterWorkData3(JSONArray jsonArray) {

        String URL = "https://sync.example/webApisafty/api/Complain/UpdComplainAfterWorkNew";
        Log.wtf(TAG, "sendRequest URL: " + URL);

        Log.wtf(TAG, "sendRequest JSON: " + jsonArray.toString());

        JsonArrayRequest jsonArrRequest = new JsonArrayRequest(Method.POST,
                URL, jsonArray,
                response -> {
                    Log.d(TAG, "onResponse" + response.toString());

                    try {
                        JSONObject jar = response.getJSONObject(0);
                        String success = jar.getString("status");

                        Log.wtf(TAG, "Response Success::" + success);

                        if (success.equalsIgnoreCase("SUCCESS")) {

                            Toast.makeText(cox, "After Work third image send Successfully", Toast.LENGTH_SHORT).show();

                            // Cleared only on SUCCESS; the chain reaches the fourth after-work
                            // check in every case.
                            db.deleteComplete("AFTER_WORK_TABLE3");
                            checkAfterWorkData4();

                        } else {
                            checkAfterWorkData4();
                        }
                    } catch (Exception ex) {
                        checkAfterWorkData4();
                    }

                    Log.d(TAG, "onResponse: After TRY Catch.");
                }, error -> {
            VolleyLog.d(TAG, "Error: " + error.getMessage());

            checkAfterWorkData4();
        });

        RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();

        jsonArrRequest.setRetryPolicy(new DefaultRetryPolicy(200000, 1, 1.0f));

        requestQueue.add(jsonArrRequest);

    }

    /**
     * Send after work data to server
     */
    private void checkAfterWorkData4() {

        try {
            // Data check for After work
            if (db.checkTable("AFTER_WORK_TABLE4")) {
                Log.w(TAG, "checkData: Data present in database");

                JSONArray jsonArray = db.getAfterWorkData4("AFTER_WORK_TABLE4");

                if (!jsonArray.equals(null)) {
                    Log.d(TAG, "checkData: " + jsonArray.toString());

                    sendAfterWorkData4(jsonArray);

                } else {
                    Toast.makeText(cox, "No After Work data to send", Toast.LENGTH_SHORT).show();
                    checkServiceReportData();
                }

            } else {
                Toast.makeText(cox, "No After Work data to send", Toast.LENGTH_SHORT).show();
                checkServiceReportData();
            }

        } catch (Exception ex) {
            Log.d(TAG, "checkData " + ex);
            Toast.makeText(cox, "No After Work data to send", Toast.LENGTH_SHORT).show();
            checkServiceReportData();
        }
    }

    /**
     * Send forth after work image server
     */
    private void sendAfterWorkData4(JSONArray jsonArray) {

        // Same after-work endpoint as the other three tables.
        String URL = "https://sync.example/webApisafty/api/Complain/UpdComplainAfterWorkNew";
        Log.wtf(TAG, "sendRequest URL: " + URL);

        Log.wtf(TAG, "sendRequest JSON: " + jsonArray.toString());

        JsonArrayRequest jsonArrRequest = new JsonArrayRequest(Method.POST,
                URL, jsonArray,
                response -> {
                    Log.d(TAG, "onResponse" + response.toString());

                    try {
                        JSONObject jar = response.getJSONObject(0);
                        String success = jar.getString("status");

                        Log.wtf(TAG, "Response Success::" + success);

                        if (success.equalsIgnoreCase("SUCCESS")) {

                            Toast.makeText(cox, "After Work forth image send Successfully", Toast.LENGTH_SHORT).show();

                            // Cleared only on SUCCESS; control then reaches the final service
                            // report step in every branch.
                            db.deleteComplete("AFTER_WORK_TABLE4");
                            checkServiceReportData();

                        } else {
                            checkServiceReportData();
                        }
                    } catch (Exception ex) {
                        checkServiceReportData();
                    }

                    Log.d(TAG, "onResponse: After TRY Catch.");
                }, error -> {
            VolleyLog.d(TAG, "Error: " + error.getMessage());

            // An error on the last after-work image still lets the service report be sent.
            checkServiceReportData();
        });

        RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();

        jsonArrRequest.setRetryPolicy(new DefaultRetryPolicy(200000, 1, 1.0f));

        requestQueue.add(jsonArrRequest);

    }

    /**
     * Send service report data to server
     */
    private void checkServiceReportData() {

        try {
            // Data check for Service Report
            if (db.checkTable("SERVICE_REPORT_TABLE")) {
                Log.w(TAG, "checkData: Data present in database");

                // The service report rows come from their own getter and are sent as one array.
                JSONArray jsonArray = db.getServiceReportData("SERVICE_REPORT_TABLE");

                if (!jsonArray.equals(null)) {
                    Log.d(TAG, "checkData: " + jsonArray.toString());

                    sendServiceReportData(jsonArray);

                } else {
                    Toast.makeText(cox, "No Service Report data to send", Toast.LENGTH_SHORT).show();
                    // No data here means nothing remains, so the chain ends by closing the dialog.
                    progressDialog.dismiss();
                }

            } else {
                Toast.makeText(cox, "No Service Report data to send", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }

        } catch (Exception ex) {
            Log.d(TAG, "checkData " + ex);
            Toast.makeText(cox, "No Service Report data to send", Toast.LENGTH_SHORT).show();
            // A database exception in this last step ends the sync the same way as an empty table:
            // Toast, then dismissal.
            progressDialog.dismiss();
        }
    }

    /**
     * Send service report data to server
     */
    private void sendServiceReportData(JSONArray jsonArray) {

        // Service report data has its own endpoint, distinct from the image and stock-used
        // endpoints.
        String URL = "https://sync.example/webApisafty/api/Complain/UpdComplainServiceReportNew";
        Log.wtf(TAG, "sendRequest URL: " + URL);

        Log.wtf(TAG, "sendRequest JSON: " + jsonArray.toString());

        JsonArrayRequest jsonArrRequest = new JsonArrayRequest(Method.POST,
                URL, jsonArray,
                response -> {
                    Log.d(TAG, "onResponse" + response.toString());

                    try {
                        JSONObject jar = response.getJSONObject(0);
                        String success = jar.getString("status");

                        Log.wtf(TAG, "Response Success::" + success);

                        if (success.equalsIgnoreCase("SUCCESS")) {
                            // Deletion comes first, then the Toast, then the dialog closes; there
                            // is no next step after this.
                            db.deleteComplete("SERVICE_REPORT_TABLE");
                            Toast.makeText(cox, "Service Report data send Successfully", Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();

                        } else {
                            // A non-SUCCESS status keeps the service report rows and asks the user
                            // to sync again later.
                            progressDialog.dismiss();
                            Toast.makeText(cox, "Please check your internet connection and Sync", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {
                        progressDialog.dismiss();
                        Toast.makeText(cox, "Please check your internet connection and Sync", Toast.LENGTH_SHORT).show();
                    }

                    // Runs after whichever branch above completed, so the dialog is dismissed on
                    // every response path, whether or not the status was SUCCESS.
                    progressDialog.dismiss();
                    Log.d(TAG, "onResponse: After TRY Catch.");
                }, error -> {
            VolleyLog.d(TAG, "Error: " + error.getMessage());

            // The error path also closes the dialog, so all three outcomes of the final request
            // (success, rejection, error) end the sync with the dialog dismissed.
            progressDialog.dismiss();
            Toast.makeText(cox, "Please check your internet connection and Sync", Toast.LENGTH_SHORT).show();
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };

        RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();

        // Same retry policy as the earlier steps: up to about 600 s across two attempts before the
        // dialog is closed on error.
        jsonArrRequest.setRetryPolicy(new DefaultRetryPolicy(200000, 1, 1.0f));

        requestQueue.add(jsonArrRequest);

    }

}
