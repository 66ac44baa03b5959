/*
 * Keeps the app's local SQLite store. It defines thirty text-only tables covering company, branch,
 * department, client, engineer, complaint, field-work, spare-stock, expense and tracking data. It
 * offers generic insert, update and delete helpers, plus many readers that each run one fixed
 * query. Most readers open the helper's connection, walk a Cursor from moveToFirst, copy each row
 * into a one-entry HashMap, a model object or a JSONObject, and close cursor and connection in
 * finally. No table declares a primary key or uniqueness rule, so duplicates are dropped only
 * where a query uses DISTINCT. Bulk loaders such as insertDepartment empty a table with
 * deleteComplete and then add rows one by one through insert, so a reload replaces the old
 * contents rather than appending to them.
 */
package com.obrelix.addtrack.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.obrelix.addtrack.model.Attendance;
import com.obrelix.addtrack.model.Branch;
import com.obrelix.addtrack.model.Category;
import com.obrelix.addtrack.model.Client;
import com.obrelix.addtrack.model.Complain;
import com.obrelix.addtrack.model.Department;
import com.obrelix.addtrack.model.Engineer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Callers create this SQLiteOpenHelper subclass with a Context. Every method gets its connection
 * from the helper's getReadableDatabase or getWritableDatabase, and most close it when done, so
 * each call reopens the database.
 */
public class DatabaseHandler extends SQLiteOpenHelper {
    /**
     * Evaluates to "DatabaseHandler". Several methods log under literal tags such as "entered",
     * "cursior" or "DISPLAY DATA" instead, so filter the log by those tags too when tracing.
     */
    private String TAG = DatabaseHandler.class.getSimpleName();

    /**
     * Each of these fields holds one CREATE TABLE statement and is assigned only inside onCreate.
     * onCreate runs only when the database file is first created, so on later launches these
     * fields stay null and carry no state between calls.
     */
    private String company;
    private String branch;
    private String department;
    private String client;
    private String engineer;
    private String service;
    private String track_location;
    private String attendance;
    private String product;
    private String sub_product;
    private String complain;
    private String before_work;
    private String before_work2;
    private String before_work3;
    private String before_work4;
    private String spare_used;
    private String stock_used;
    private String demand_work;
    private String demand_work2;
    private String demand_work3;
    private String demand_work4;
    private String after_work1;
    private String after_work2;
    private String after_work3;
    private String after_work4;
    private String service_reoprt;
    private String client_lat_long;

    /**
     * Same role as the fields above, for the expenses, expense-category and POTABLE tables.
     */
    private String expenses_client;
    private String category_expenses;
    private String po_table;

    /**
     * Version handed to SQLiteOpenHelper. Raising it makes the helper call onUpgrade on existing
     * installs, and onUpgrade drops every table together with all locally stored rows.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * Name of the database file in the app's private databases directory. Changing it opens a new,
     * empty database instead of the existing one.
     */
    private static final String DATABASE_NAME = "ADDTRACK";

    /**
     * Nothing is opened here. The file is created or opened on the first getReadableDatabase or
     * getWritableDatabase call, which is when onCreate or onUpgrade runs; the null factory means
     * default cursors are used.
     */
    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * SQLiteOpenHelper calls this only when the database file does not exist yet. Every column is
     * TEXT, including coordinates, dates, amounts and battery level, so any comparison or sort on
     * those values is a string comparison: "9" sorts after "10".
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // CLIENT holds one row per sub-client, with CLIENT_ID and CLIENT_NAME repeated on each of
        // them. That is why getClient selects DISTINCT to get one entry per client.
        client = "CREATE TABLE CLIENT(CLIENT_ID TEXT, CLIENT_NAME TEXT ,CLIENT_TYPE TEXT ,CLIENTSUB_ID TEXT,CLIENTSUB_NAME TEXT,CLIENTSUB_ADDRESS TEXT, CLIENTSUB_LATI TEXT, CLIENTSUB_LONGI TEXT, CLIENTSUB_CONTACTNO TEXT,CLIENTSUBALT_CONTACTNO TEXT,CLIENTSUB_EMAIL TEXT, CLIENTSUBALT_EMAIL TEXT, PRIMARY_CONTACT_PERSON TEXT, SECOND_CONTACT_PERSON TEXT, BRANCH_TYPE TEXT)";
        company = "CREATE TABLE COMPANY(COMP_NAME TEXT, COMP_CODE TEXT)";
        branch = "CREATE TABLE BRANCH(COMP_CODE TEXT, BRANCH_CODE TEXT, BRANCH_NAME TEXT)";
        department = "CREATE TABLE DEPARTMENT(DEPT_CODE TEXT,DEPT_NAME TEXT ,COMP_NAME TEXT, BRANCH_CODE TEXT, BRANCH_NAME TEXT )";
        engineer = "CREATE TABLE ENGINEER(ID TEXT, COMP_CODE TEXT, BRANCH_CODE TEXT, BRANCH_NAME TEXT,DEPT_CODE TEXT, DEPT_NAME TEXT , DESIGN_CODE TEXT, EMP_CODE TEXT, EMP_NAME TEXT, EMP_EMIAL TEXT, EMP_MOBILE TEXT, EMP_WHATSUPNO TEXT, REPORT_MANAGER TEXT, MANAGER_ID TEXT, EMP_TYPE TEXT, DEVICE_ID TEXT, EMP_IMAGE TEXT, STATUS TEXT)";
        service = "CREATE TABLE SERVICE(SERVICE_NAME TEXT, SERVICE_CODE TEXT)";
        track_location = "CREATE TABLE TRACK_LOCATION(USER_ID TEXT, COMP_CODE TEXT, BRANCH_CODE TEXT, MANAGER_ID TEXT, MANAGER_NAME TEXT,DEVICE_ID TEXT, LATITUDE TEXT ,LONGITUDE TEXT ,CURR_DATE TEXT, CURR_TIME TEXT, BATTERY_LEVEL TEXT)";
        attendance = "CREATE TABLE ATTENDANCE(USER_ID TEXT,ATTENDANCE TEXT)";
        product = "CREATE TABLE PRODUCT(USER_ID TEXT,CLIENT_ID TEXT, PRODUCT_NAME TEXT,PRODUCT_IMAGE TEXT)";
        sub_product = "CREATE TABLE SUB_PRODUCT(USER_ID TEXT,SUB_PRODUCT_NAME TEXT, SUB_PRODUCT_SLNO TEXT, SUB_PRODUCT_IMAGE TEXT)";
        complain = "CREATE TABLE COMPLAIN_TABLE(COMPLAIN_ID TEXT,USER_ID TEXT,CLIENT_ID TEXT, CLIENT_NAME TEXT, CLIENTSUB_ID TEXT, CLIENTSUB_NAME TEXT,CLIENTSUBPRIMARYCONTACTPERSON TEXT,CLIENTSUB_CONTACTNO TEXT,CLIENTSUB_ADDRESS TEXT,SERVICETYPE_ID TEXT,SERVICE_NAME TEXT,ISSUEDETAILS TEXT,WORKASSIGNE_DATE TEXT,BOOKING_DATE TEXT,BRANCH_CODE TEXT,BRANCH_NAME TEXT,DEPARTMENT_CODE TEXT,DEPARTMENT_NAME TEXT,ALLOCATE_EMPLOYEE_CODE TEXT,ALLOCATE_EMPLOYEE_NAME TEXT,REPORTING_AUTHORITY TEXT,REPORTING_AUTHORITY_ID TEXT,ALLOCATE_EMPLOYEE_EMAIL_ID  TEXT,ALLOCATE_EMPLOYEE_CONTACT_NO TEXT,COMPLAIN_RAISED_BY TEXT, CMOBILE TEXT, CEMAIL TEXT, WORKSTATUS TEXT, STATUS TEXT)";
        client_lat_long = "CREATE TABLE CLIENT_LAT_LONG_TABLE(COMPLAIN_ID TEXT,USER_ID TEXT,CLIENT_ID TEXT, CLIENT_NAME TEXT, CLIENTSUB_ID TEXT, CLIENTSUB_NAME TEXT,CLIENTSUBPRIMARYCONTACTPERSON TEXT,CLIENTSUB_CONTACTNO TEXT,CLIENTSUB_ADDRESS TEXT)";
        // In BEFORE_WORK_TABLE only BEFORE_IMAGE1 lacks DEFAULT ''. In TABLE2 only BEFORE_IMAGE2
        // lacks it, in TABLE3 only BEFORE_IMAGE3, and so on. A row inserted with just its own
        // image column set therefore reads '' (not null) in the other three image columns.
        before_work = "CREATE TABLE BEFORE_WORK_TABLE(USER_ID TEXT,COMPLAIN_ID TEXT, BEFORE_WORK_OBSERVATION_DATE TEXT, BEFORE_IMAGE1 TEXT, BEFORE_IMAGE2 TEXT DEFAULT '', BEFORE_IMAGE3 TEXT DEFAULT '', BEFORE_IMAGE4 TEXT DEFAULT '',BEFORE_WORK_LATITUDE TEXT,BEFORE_WORK_LONGITUDE TEXT,BEFWORKLOCATION TEXT, STATUS TEXT)";
        // Same columns as BEFORE_WORK_TABLE; here BEFORE_IMAGE1 defaults to '' and BEFORE_IMAGE2
        // is the one left without a default.
        before_work2 = "CREATE TABLE BEFORE_WORK_TABLE2(USER_ID TEXT,COMPLAIN_ID TEXT, BEFORE_WORK_OBSERVATION_DATE TEXT,BEFORE_IMAGE1 TEXT  DEFAULT '',BEFORE_IMAGE2 TEXT , BEFORE_IMAGE3 TEXT DEFAULT '', BEFORE_IMAGE4 TEXT DEFAULT '', BEFORE_WORK_LATITUDE TEXT,BEFORE_WORK_LONGITUDE TEXT,BEFWORKLOCATION TEXT,STATUS TEXT)";
        before_work3 = "CREATE TABLE BEFORE_WORK_TABLE3(USER_ID TEXT,COMPLAIN_ID TEXT, BEFORE_WORK_OBSERVATION_DATE TEXT,BEFORE_IMAGE1 TEXT DEFAULT '',BEFORE_IMAGE2 TEXT DEFAULT '', BEFORE_IMAGE3 TEXT , BEFORE_IMAGE4 TEXT DEFAULT '', BEFORE_WORK_LATITUDE TEXT,BEFORE_WORK_LONGITUDE TEXT,BEFWORKLOCATION TEXT,STATUS TEXT)";
        before_work4 = "CREATE TABLE BEFORE_WORK_TABLE4(USER_ID TEXT,COMPLAIN_ID TEXT, BEFORE_WORK_OBSERVATION_DATE TEXT,BEFORE_IMAGE1 TEXT DEFAULT '',BEFORE_IMAGE2 TEXT DEFAULT '', BEFORE_IMAGE3 TEXT DEFAULT '', BEFORE_IMAGE4 TEXT , BEFORE_WORK_LATITUDE TEXT,BEFORE_WORK_LONGITUDE TEXT,BEFWORKLOCATION TEXT,STATUS TEXT)";
        // SPARE_USED_STATUS defaults to 'UNUSED'. A spare row inserted without a status is
        // therefore returned by getUnUsedStock until its status is updated to 'USED'.
        spare_used = "CREATE TABLE SPARE_USED_TABLE(USER_ID TEXT,COMPLAIN_ID TEXT, SPARE_ITEM_NAME TEXT, SPARE_ITEM_SLNO TEXT, SPARE_USED_SLNO TEXT, SPARE_UNUSED_SLNO TEXT, SPARE_USED_STATUS TEXT DEFAULT 'UNUSED' )";
        // Separate from SPARE_USED_TABLE: getSpareUsedData serialises this table, while
        // getUsedStock and getUnUsedStock read SPARE_USED_TABLE.
        stock_used = "CREATE TABLE STOCK_USED_TABLE(USER_ID TEXT,COMPLAIN_ID TEXT, SPARE_USED_SLNO TEXT, SPARE_UNUSED_SLNO TEXT, SPARE_USED_DATE TEXT, SPARE_USED_LATITUDE TEXT, SPARE_USED_LONGITUDE TEXT, SPARE_USED_LOCATION TEXT, STATUS TEXT )";
        // The demand-work tables follow the before-work pattern: in table n, image n is the one
        // column without a default. They also add a REMARK column.
        demand_work = "CREATE TABLE DEMAND_WORK_TABLE(USER_ID TEXT,COMPLAIN_ID TEXT, DEMAND_WORK_OBSERVATION_DATE TEXT, DEMAND_IMAGE1 TEXT, DEMAND_IMAGE2 TEXT DEFAULT '', DEMAND_IMAGE3 TEXT DEFAULT '', DEMAND_IMAGE4 TEXT DEFAULT '',DEMAND_WORK_LATITUDE TEXT,DEMAND_WORK_LONGITUDE TEXT,DEMANDWORKLOCATION TEXT, STATUS TEXT, REMARK TEXT)";
        demand_work2 = "CREATE TABLE DEMAND_WORK_TABLE2(USER_ID TEXT,COMPLAIN_ID TEXT, DEMAND_WORK_OBSERVATION_DATE TEXT,DEMAND_IMAGE1 TEXT  DEFAULT '',DEMAND_IMAGE2 TEXT , DEMAND_IMAGE3 TEXT DEFAULT '', DEMAND_IMAGE4 TEXT DEFAULT '', DEMAND_WORK_LATITUDE TEXT,DEMAND_WORK_LONGITUDE TEXT,DEMANDWORKLOCATION TEXT,STATUS TEXT, REMARK TEXT)";
        demand_work3 = "CREATE TABLE DEMAND_WORK_TABLE3(USER_ID TEXT,COMPLAIN_ID TEXT, DEMAND_WORK_OBSERVATION_DATE TEXT,DEMAND_IMAGE1 TEXT DEFAULT '',DEMAND_IMAGE2 TEXT DEFAULT '', DEMAND_IMAGE3 TEXT , DEMAND_IMAGE4 TEXT DEFAULT '', DEMAND_WORK_LATITUDE TEXT,DEMAND_WORK_LONGITUDE TEXT,DEMANDWORKLOCATION TEXT,STATUS TEXT, REMARK TEXT)";
        demand_work4 = "CREATE TABLE DEMAND_WORK_TABLE4(USER_ID TEXT,COMPLAIN_ID TEXT, DEMAND_WORK_OBSERVATION_DATE TEXT,DEMAND_IMAGE1 TEXT DEFAULT '',DEMAND_IMAGE2 TEXT DEFAULT '', DEMAND_IMAGE3 TEXT DEFAULT '', DEMAND_IMAGE4 TEXT , DEMAND_WORK_LATITUDE TEXT,DEMAND_WORK_LONGITUDE TEXT,DEMANDWORKLOCATION TEXT,STATUS TEXT, REMARK TEXT)";
        // The after-work tables repeat the image-default pattern. The first one carries the suffix
        // 1, while the first before-work and demand-work tables carry no suffix; getAfterWorkData
        // reads AFTER_WORK_TABLE1.
        after_work1 = "CREATE TABLE AFTER_WORK_TABLE1(USER_ID TEXT,COMPLAIN_ID TEXT, AFTER_WORK_DATE TEXT, AFTER_IMAGE1 TEXT, AFTER_IMAGE2 TEXT DEFAULT '', AFTER_IMAGE3 TEXT DEFAULT '',AFTER_IMAGE4 TEXT DEFAULT '', AFTER_WORK_LATITUDE TEXT, AFTER_WORK_LONGITUDE TEXT, AFTER_WORK_LOCATION TEXT, STATUS TEXT)";
        after_work2 = "CREATE TABLE AFTER_WORK_TABLE2(USER_ID TEXT,COMPLAIN_ID TEXT, AFTER_WORK_DATE TEXT, AFTER_IMAGE1 TEXT DEFAULT '',AFTER_IMAGE2 TEXT, AFTER_IMAGE3 TEXT DEFAULT '',AFTER_IMAGE4 TEXT DEFAULT '', AFTER_WORK_LATITUDE TEXT, AFTER_WORK_LONGITUDE TEXT, AFTER_WORK_LOCATION TEXT,STATUS TEXT)";
        after_work3 = "CREATE TABLE AFTER_WORK_TABLE3(USER_ID TEXT,COMPLAIN_ID TEXT, AFTER_WORK_DATE TEXT, AFTER_IMAGE1 TEXT DEFAULT '',AFTER_IMAGE2 TEXT DEFAULT '', AFTER_IMAGE3 TEXT,AFTER_IMAGE4 TEXT DEFAULT '', AFTER_WORK_LATITUDE TEXT, AFTER_WORK_LONGITUDE TEXT, AFTER_WORK_LOCATION TEXT, STATUS TEXT)";
        after_work4 = "CREATE TABLE AFTER_WORK_TABLE4(USER_ID TEXT,COMPLAIN_ID TEXT, AFTER_WORK_DATE TEXT, AFTER_IMAGE1 TEXT DEFAULT '',AFTER_IMAGE2 TEXT DEFAULT '', AFTER_IMAGE3 TEXT DEFAULT '',AFTER_IMAGE4 TEXT, AFTER_WORK_LATITUDE TEXT, AFTER_WORK_LONGITUDE TEXT, AFTER_WORK_LOCATION TEXT,STATUS TEXT)";
        // Holds one image column per row, unlike the four-image work tables.
        service_reoprt = "CREATE TABLE SERVICE_REPORT_TABLE(USER_ID TEXT,COMPLAIN_ID TEXT, SERVICE_REPORT_WORK_DATE TEXT, SERVICE_REPORT_IMAGE TEXT, SERVICE_REPORT_LATITUDE TEXT, SERVICE_REPORT_LONGITUDE TEXT, SERVICE_REPORT_LOCATION TEXT, STATUS TEXT)";
        expenses_client = "CREATE TABLE EXPENSES_TABLE(USER_ID TEXT,COMPLAIN_ID TEXT, CLIENT_ID TEXT, SUB_CLIENT_ID TEXT)";
        category_expenses = "CREATE TABLE CATEGORY_EXPENSES(COMP_CODE TEXT,COMP_NAME TEXT, CAT_CODE TEXT, CAT_NAME TEXT,LOCATION_TYPE TEXT, DA_AMT TEXT,HA_AMT TEXT)";
        // Keeps mixed-case column names (ClientCode, PONo, Description). getPoList looks these up
        // by exactly these names through getColumnIndexOrThrow.
        po_table = "CREATE TABLE POTABLE(ID TEXT,ClientCode TEXT, SubClientCode TEXT, PONo TEXT,Description TEXT)";


        // No table references another, so the order of these statements does not matter. Any
        // statement that fails throws out of onCreate, and the remaining tables are not created.
        db.execSQL("CREATE TABLE COMPANY(COMP_NAME TEXT, COMP_CODE TEXT)");
        db.execSQL(branch);
        db.execSQL(department);
        db.execSQL(client);
        db.execSQL(engineer);
        db.execSQL(service);
        db.execSQL(track_location);
        db.execSQL(attendance);
        db.execSQL(product);
        db.execSQL(sub_product);
        db.execSQL(complain);
        db.execSQL(client_lat_long);
        db.execSQL(before_work);
        db.execSQL(before_work2);
        db.execSQL(before_work3);
        db.execSQL(before_work4);
        db.execSQL(spare_used);
        db.execSQL(stock_used);
        db.execSQL(demand_work);
        db.execSQL(demand_work2);
        db.execSQL(demand_work3);
        db.execSQL(demand_work4);
        db.execSQL(after_work1);
        db.execSQL(after_work2);
        db.execSQL(after_work3);
        db.execSQL(after_work4);
        db.execSQL(service_reoprt);
        db.execSQL(expenses_client);
        db.execSQL(category_expenses);
        db.execSQL(po_table);

    }

    /**
     * Discards all data on any version change. Every table is dropped and onCreate rebuilds the
     * empty schema; oldVersion and newVersion are not consulted.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // IF EXISTS lets each drop succeed even when that table is absent.
        db.execSQL("DROP TABLE IF EXISTS COMPANY");
        db.execSQL("DROP TABLE IF EXISTS BRANCH");
        db.execSQL("DROP TABLE IF EXISTS DEPARTMENT");
        db.execSQL("DROP TABLE IF EXISTS CLIENT");
        db.execSQL("DROP TABLE IF EXISTS ENGINEER");
        db.execSQL("DROP TABLE IF EXISTS SERVICE");
        db.execSQL("DROP TABLE IF EXISTS TRACK_LOCATION");
        db.execSQL("DROP TABLE IF EXISTS ATTENDANCE");
        db.execSQL("DROP TABLE IF EXISTS PRODUCT");
        db.execSQL("DROP TABLE IF EXISTS SUB_PRODUCT");
        db.execSQL("DROP TABLE IF EXISTS COMPLAIN_TABLE");
        db.execSQL("DROP TABLE IF EXISTS BEFORE_WORK_TABLE");
        db.execSQL("DROP TABLE IF EXISTS BEFORE_WORK_TABLE2");
        db.execSQL("DROP TABLE IF EXISTS BEFORE_WORK_TABLE3");
        db.execSQL("DROP TABLE IF EXISTS BEFORE_WORK_TABLE4");
        db.execSQL("DROP TABLE IF EXISTS DEMAND_WORK_TABLE");
        db.execSQL("DROP TABLE IF EXISTS DEMAND_WORK_TABLE2");
        db.execSQL("DROP TABLE IF EXISTS DEMAND_WORK_TABLE3");
        db.execSQL("DROP TABLE IF EXISTS DEMAND_WORK_TABLE4");
        db.execSQL("DROP TABLE IF EXISTS SPARE_USED_TABLE");
        db.execSQL("DROP TABLE IF EXISTS STOCK_USED_TABLE");
        db.execSQL("DROP TABLE IF EXISTS AFTER_WORK_TABLE1");
        db.execSQL("DROP TABLE IF EXISTS AFTER_WORK_TABLE2");
        db.execSQL("DROP TABLE IF EXISTS AFTER_WORK_TABLE3");
        db.execSQL("DROP TABLE IF EXISTS AFTER_WORK_TABLE4");
        db.execSQL("DROP TABLE IF EXISTS SERVICE_REPORT_TABLE");
        db.execSQL("DROP TABLE IF EXISTS EXPENSES_TABLE");
        db.execSQL("DROP TABLE IF EXISTS CATEGORY_EXPENSES");
        db.execSQL("DROP TABLE IF EXISTS CLIENT_LAT_LONG_TABLE");
        db.execSQL("DROP TABLE IF EXISTS POTABLE");
        // Must come after all drops. The CREATE statements lack IF NOT EXISTS, so running onCreate
        // while any table still existed would fail with "table already exists".
        onCreate(db);

    }

    /**
     * Inserts one row built from map into tableName. Returns true only when SQLite reports a
     * positive row id. Each key must be a column name, except that a key equal to "type" in any
     * letter case is skipped: {"type":"branch","BRANCH_CODE":"B1"} stores only BRANCH_CODE. The
     * connection is closed by try-with-resources once the insert finishes.
     */
    public boolean insert(LinkedHashMap<String, String> map, String tableName){
        boolean insertStatus = false;
        ContentValues contentValues;
        long insert;
        try (SQLiteDatabase db = this.getWritableDatabase()) {
            // Iterates keys in the map's insertion order; column order in ContentValues does not
            // affect the stored row.
            Iterator<String> iterator = map.keySet().iterator();

            contentValues = new ContentValues();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // A key that names no column of tableName makes SQLiteDatabase.insert log the SQL
                // error and return -1, so the method returns false instead of throwing.
                if (!"type".equalsIgnoreCase(key)) {
                    contentValues.put(key, map.get(key));
                }
            }

            // nullColumnHack is null. An empty map, or one holding only "type", yields empty
            // ContentValues; SQLite cannot insert a row with no columns, so this returns -1 and
            // the method returns false.
            insert = db.insert(tableName, null, contentValues);
            // Row ids start at 1 and failure is reported as -1, so a value above zero means a row
            // was written.
            insertStatus = insert > 0;
            Log.w(TAG, "InsertStatus" + insertStatus);
        }catch (SQLiteConstraintException ex){
            ex.printStackTrace();
        }

        return insertStatus;

    }


    /**
     * Removes every row from tableName but keeps the table itself. The name is concatenated into
     * the SQL, so it must be an exact table name such as "BRANCH". Every failure, including an
     * unknown table, is printed and swallowed, so the caller cannot tell whether rows were
     * removed.
     */
    public void  deleteComplete(String tableName){
        try {

            try (SQLiteDatabase db = this.getWritableDatabase()) {
                db.execSQL("delete from "+tableName);
                Log.wtf(TAG, "table Deleted complete");

            }

        }catch(Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Deletes the rows matching whereClause, with each ? filled from whereArgs in order, e.g.
     * ("SPARE_USED_TABLE", "COMPLAIN_ID=?", {"C7"}). A null whereClause removes every row. The
     * count of deleted rows is discarded and errors are printed and swallowed.
     */
    public void delete(String tableName, String whereClause,String[] whereArgs){
        try {

            try (SQLiteDatabase db = this.getWritableDatabase()) {
                db.delete(tableName, whereClause, whereArgs);
                Log.wtf(TAG, "record Delete Complete"+tableName);

            }

        }catch(Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Applies updateQuery to the rows selected by conditionColumn. conditionColumn is a full WHERE
     * clause with ? placeholders, not a bare column name, e.g. "COMPLAIN_ID=?" with {"C7"}.
     * Returns true when at least one row changed; no match or any exception returns false.
     */
    public boolean update(String tableName, ContentValues updateQuery, String conditionColumn, String[] conditionValue) {
        try {
            try (SQLiteDatabase db = this.getWritableDatabase()) {
                // db.update returns the number of changed rows, so 0 (no row matched) gives false.
                int value = db.update(tableName, updateQuery, conditionColumn, conditionValue);
                return value > 0;
            }
        }catch(Exception e){
            e.printStackTrace();

        }
        return false;
    }

    /**
     * Debug helper: writes each CLIENT row's id and name to the log and returns nothing.
     */
    public void displayClient(){
        SQLiteDatabase db =null;
        Cursor cursor =null;

        try{

            db = this.getWritableDatabase();
            cursor = db.rawQuery("SELECT  * FROM CLIENT", null);
            if (cursor.moveToFirst()){
                do
                {
                    Log.wtf("DISPLAY DATA","Clinet");
                    // trim on a null column throws. The outer catch prints the error, no further
                    // rows are logged, and finally still closes cursor and connection.
                    Log.wtf("CLIENT_ID", cursor.getString(cursor.getColumnIndexOrThrow("CLIENT_ID")).trim());
                    Log.wtf("CLIENT_NAME", cursor.getString(cursor.getColumnIndexOrThrow("CLIENT_NAME")).trim());

                }while (cursor.moveToNext());

            }

        }catch(Exception e){
            e.printStackTrace();
        }finally{
            try{
                // Runs whether the loop finished or not; the inner catch absorbs any exception
                // thrown while closing.
                cursor.close();
                db.close();
            }catch(Exception e){
                e.printStackTrace();
            }

        }

    }

    /**
     * Returns one single-entry map per distinct client, keyed CLIENT_ID to trimmed CLIENT_NAME and
     * sorted by name, e.g. [{"C1":"Alpha"},{"C2":"Beta"}]. An empty table gives an empty list. Any
     * exception, such as a null CLIENT_NAME reaching trim, gives null rather than a partial list.
     */
    public List<HashMap<String, String>> getClient(){
        List<HashMap<String, String>> list =null;
        SQLiteDatabase db =null;
        Cursor cursor =null;
        // Opened outside the try, so a failure to open the database reaches the caller instead of
        // producing null.
        db = this.getReadableDatabase();
        try{
            list  = new ArrayList<>();
            // DISTINCT applies to the id-name pair. One id stored with two spellings of its name
            // therefore yields two entries.
            cursor = db.rawQuery("select DISTINCT CLIENT_ID, CLIENT_NAME from CLIENT ORDER BY CLIENT_NAME ASC", null);
            Log.w("cursior",""+cursor);
            if(cursor.moveToFirst()){
                do{
                    HashMap<String, String> category = new HashMap<String, String>();
                    String name = cursor.getString(cursor.getColumnIndexOrThrow("CLIENT_NAME")).trim();
                    String id = cursor.getString(cursor.getColumnIndexOrThrow("CLIENT_ID"));
                    Log.w("entered","CLIENT");
                    Log.w("name",""+name);
                    Log.w("id",""+id);

                    // Each row gets its own map, so a repeated id stays a separate entry and the
                    // list keeps the SQL ordering.
                    category.put(id, name);
                    list.add(category);

                }while(cursor.moveToNext());
            }
            Log.w("entered",""+list);

            // finally still runs after this return and closes cursor and connection before the
            // caller gets the list.
            return list;


        }catch (Exception e){
            e.printStackTrace();
        }finally{
            try{
                cursor.close();
                db.close();
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        // Reached only after the try threw, so callers must handle a null list.
        return null;
    }

    /**
     * Lists the sub-clients of one client as CLIENTSUB_ID to CLIENTSUB_NAME maps, in table order
     * since there is no ORDER BY. The id is trimmed before binding, so " C1 " matches a stored
     * "C1". A null id throws inside the try and the method returns null.
     */
    public List<HashMap<String, String>> getSubClient(String id){
        List<HashMap<String, String>> list =null;
        SQLiteDatabase db =null;
        Cursor cursor =null;
        Log.w(TAG,"getSubClient--ID::"+id);
        db = this.getReadableDatabase();
        try{
            list  = new ArrayList<>();
            cursor = db.rawQuery("SELECT DISTINCT CLIENTSUB_ID, CLIENTSUB_NAME from CLIENT where CLIENT_ID=?",new String[]{id.trim()});
            Log.w(TAG,"getSubClient-cursior"+cursor);
            if(cursor.moveToFirst()){
                do{
                    HashMap<String, String> subClientData = new HashMap<String, String>();
                    String ClientSubId = cursor.getString(cursor.getColumnIndexOrThrow("CLIENTSUB_ID"));
                    String ClientSubName = cursor.getString(cursor.getColumnIndexOrThrow("CLIENTSUB_NAME"));
                    Log.w(TAG,"Client name"+ClientSubName);
                    Log.w(TAG,"Client id"+ClientSubId);
                    // Sub-client names are not trimmed here, unlike the client names in getClient.
                    subClientData.put(ClientSubId, ClientSubName);
                    list.add(subClientData);

                }while(cursor.moveToNext());
            }
            Log.w(TAG,"getSubClient"+list);
            return list;


        }catch (Exception e){
            e.printStackTrace();
            Log.d(TAG, "getSubClient ERROR"+e);

        }finally{
            try{
                cursor.close();
                db.close();
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Same output shape as getClient, but reads CLIENT_LAT_LONG_TABLE. It therefore lists only
     * clients that have rows in that table, not the whole CLIENT table.
     */
    public List<HashMap<String, String>> getClientFromComplain(){
        List<HashMap<String, String>> list =null;
        SQLiteDatabase db =null;
        Cursor cursor =null;
        db = this.getReadableDatabase();
        try{
            list  = new ArrayList<>();
            cursor = db.rawQuery("select DISTINCT CLIENT_ID, CLIENT_NAME from CLIENT_LAT_LONG_TABLE ORDER BY CLIENT_NAME ASC", null);
            Log.w("cursior",""+cursor);
            if(cursor.moveToFirst()){
                do{
                    HashMap<String, String> category = new HashMap<String, String>();
                    String name = cursor.getString(cursor.getColumnIndexOrThrow("CLIENT_NAME")).trim();
                    String id = cursor.getString(cursor.getColumnIndexOrThrow("CLIENT_ID"));
                    Log.w("entered","CLIENT");
                    Log.w("name",""+name);
                    Log.w("id",""+id);

                    category.put(id, name);
                    list.add(category);

                }while(cursor.moveToNext());
            }
            Log.w("entered",""+list);

            return list;


        }catch (Exception e){
            e.printStackTrace();
        }finally{
            try{
                cursor.close();
                db.close();
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Sub-client counterpart of getSubClient, reading CLIENT_LAT_LONG_TABLE. Its log lines reuse
     * the getSubClient wording, so the log alone does not show which of the two ran.
     */
    public List<HashMap<String, String>> getSubClientFromComplain(String id){
        List<HashMap<String, String>> list =null;
        SQLiteDatabase db =null;
        Cursor cursor =null;
        Log.w(TAG,"getSubClient--ID::"+id);
        db = this.getReadableDatabase();
        try{
            list  = new ArrayList<>();
            cursor = db.rawQuery("SELECT DISTINCT CLIENTSUB_ID, CLIENTSUB_NAME from CLIENT_LAT_LONG_TABLE where CLIENT_ID=?",new String[]{id.trim()});
            Log.w(TAG,"getSubClient-cursior"+cursor);
            if(cursor.moveToFirst()){
                do{
                    HashMap<String, String> subClientData = new HashMap<String, String>();
                    String ClientSubId = cursor.getString(cursor.getColumnIndexOrThrow("CLIENTSUB_ID"));
                    String ClientSubName = cursor.getString(cursor.getColumnIndexOrThrow("CLIENTSUB_NAME"));
                    Log.w(TAG,"Client name"+ClientSubName);
                    Log.w(TAG,"Client id"+ClientSubId);
                    subClientData.put(ClientSubId, ClientSubName);
                    list.add(subClientData);

                }while(cursor.moveToNext());
            }
            Log.w(TAG,"getSubClient"+list);
            return list;


        }catch (Exception e){
            e.printStackTrace();
            Log.d(TAG, "getSubClient ERROR"+e);

        }finally{
            try{
                cursor.close();
                db.close();
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Returns service types as SERVICE_CODE to trimmed SERVICE_NAME maps, sorted by name. An empty
     * table gives an empty list; an exception gives null.
     */
    public List<HashMap<String, String>> getServiceType(){
        List<HashMap<String, String>> list =null;
        SQLiteDatabase db =null;
        Cursor cursor =null;
        db = this.getReadableDatabase();
        try{
            list  = new ArrayList<>();
            cursor = db.rawQuery("select DISTINCT SERVICE_NAME, SERVICE_CODE from SERVICE ORDER BY SERVICE_NAME ASC", null);
            Log.w("cursor",""+cursor);
            if(cursor.moveToFirst()){
                do{
                    HashMap<String, String> category = new HashMap<String, String>();
                    String name = cursor.getString(cursor.getColumnIndexOrThrow("SERVICE_NAME")).trim();
                    String id = cursor.getString(cursor.getColumnIndexOrThrow("SERVICE_CODE"));
                    Log.w("entered","SERVICE");
                    Log.w("name",""+name);
                    Log.w("id",""+id);

                    category.put(id, name);
                    list.add(category);

                }while(cursor.moveToNext());
            }
            Log.w("entered",""+list);

            return list;


        }catch (Exception e){
            e.printStackTrace();
        }finally{
            try{
                cursor.close();
                db.close();
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Looks up contact number, address and primary contact person by sub-client name, not by id,
     * so sub-clients sharing a name contribute rows together. Unlike the map readers this always
     * returns a list: empty when nothing matches, and on an exception whatever rows were read
     * before it.
     */
    public ArrayList<Client> getCustomerDetails(String ClientSubName){
        SQLiteDatabase db =this.getWritableDatabase();
        Cursor cursor = null;
        ArrayList<Client> list = new ArrayList<>();
        try{
            // DISTINCT across the three columns removes only rows that repeat all three values.
            cursor = db.rawQuery("select DISTINCT CLIENTSUB_CONTACTNO, CLIENTSUB_ADDRESS, PRIMARY_CONTACT_PERSON from CLIENT where CLIENTSUB_NAME = ? ",new String[]{ClientSubName.trim()});
            if(cursor.moveToFirst()){
                do{
                    Client client = new Client();

                    // Each value is trimmed, so a null in any of the three columns stops the loop
                    // at that row; the rows already added are kept.
                    client.setClientSubContactNo(cursor.getString(cursor.getColumnIndexOrThrow("CLIENTSUB_CONTACTNO")).trim());
                    client.setClientSubAddress(cursor.getString(cursor.getColumnIndexOrThrow("CLIENTSUB_ADDRESS")).trim());
                    client.setPrimaryContactPerson(cursor.getString(cursor.getColumnIndexOrThrow("PRIMARY_CONTACT_PERSON")).trim());

                    list.add(client);
                }while(cursor.moveToNext());
            }

        }catch (Exception e){
            e.printStackTrace();
        }finally{
            try{
                cursor.close();
                db.close();
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Company list keyed COMP_CODE to trimmed COMP_NAME, in table order since the query has no
     * ORDER BY.
     */
    public List<HashMap<String, String>> getCompany(){
        List<HashMap<String, String>> list =null;
        SQLiteDatabase db =null;
        Cursor cursor =null;
        db = this.getReadableDatabase();
        try{
            list  = new ArrayList<>();
            cursor = db.rawQuery("select DISTINCT COMP_NAME, COMP_CODE  from COMPANY", null);
            Log.w(TAG,"cursior"+cursor);
            if(cursor.moveToFirst()){
                do{
                    HashMap<String, String> category = new HashMap<String, String>();
                    String name = cursor.getString(cursor.getColumnIndexOrThrow("COMP_NAME")).trim();
                    String id = cursor.getString(cursor.getColumnIndexOrThrow("COMP_CODE"));
                    Log.w("name",""+name);
                    Log.w("id",""+id);

                    category.put(id, name);
                    list.add(category);

                }while(cursor.moveToNext());
            }
            Log.w(TAG,""+list);

            return list;


        }catch (Exception e){
            e.printStackTrace();
        }finally{
            try{
                cursor.close();
                db.close();
            }catch(Exception e){
                e.printStackTrace();
            }

        }
        return null;
    }

    /**
     * Branch list from the BRANCH table, BRANCH_CODE to trimmed BRANCH_NAME, sorted by name.
     * getBranchforRegister builds a similar list from DEPARTMENT instead.
     */
    public List<HashMap<String, String>> getBranch(){
        List<HashMap<String, String>> list =null;
        SQLiteDatabase db =null;
        Cursor cursor =null;
        db = this.getReadableDatabase();
        try{
            list  = new ArrayList<>();
            cursor = db.rawQuery("select DISTINCT BRANCH_NAME, BRANCH_CODE from BRANCH ORDER BY BRANCH_NAME ASC", null);
            Log.w(TAG,"cursior"+cursor);
            if(cursor.moveToFirst()){
                do{
                    HashMap<String, String> category = new HashMap<String, String>();
                    String name = cursor.getString(cursor.getColumnIndexOrThrow("BRANCH_NAME")).trim();
                    String id = cursor.getString(cursor.getColumnIndexOrThrow("BRANCH_CODE"));
                    Log.w("name",""+name);
                    Log.w("id",""+id);
                    category.put(id, name);
                    list.add(category);

                }while(cursor.moveToNext());
            }
            Log.w(TAG,""+list);

            return list;


        }catch (Exception e){
            e.printStackTrace();
        }finally{
            try{
                cursor.close();
                db.close();
            }catch(Exception e){
                e.printStackTrace();
            }

        }
        return null;
    }

    /**
     * Lists the departments found on ENGINEER rows whose BRANCH_CODE equals the trimmed
     * companyCode, as DEPT_CODE to trimmed DEPT_NAME maps sorted by name. It reads ENGINEER, not
     * DEPARTMENT, so only departments with at least one engineer appear.
     */
    public List<HashMap<String, String>> getDeptList(String companyCode){
        List<HashMap<String, String>> list =null;
        SQLiteDatabase db =null;
        Cursor cursor =null;
        Log.d("Entered","getDept--1");
        db = this.getReadableDatabase();
        try{
            list  = new ArrayList<>();
            // DEPT_NAME != '' drops blank names. Rows with a NULL DEPT_NAME are dropped as well,
            // because a comparison with NULL is never true in SQL.
            cursor = db.rawQuery("SELECT DISTINCT DEPT_NAME, DEPT_CODE from ENGINEER where BRANCH_CODE =? and DEPT_NAME !='' ORDER BY DEPT_NAME ASC",new String[]{companyCode.trim()});
            Log.d(TAG,"getDept-cursior"+cursor);
            if(cursor.moveToFirst()){
                do{
                    HashMap<String, String> category = new HashMap<String, String>();
                    String name = cursor.getString(cursor.getColumnIndexOrThrow("DEPT_NAME")).trim();
                    String id = cursor.getString(cursor.getColumnIndexOrThrow("DEPT_CODE"));
                    Log.w(TAG,"Dept name"+name);
                    Log.w(TAG,"Dept id"+id);
                    category.put(id, name);
                    list.add(category);

                }while(cursor.moveToNext());
            }
            Log.d(TAG,"getDept"+list);

            return list;


        }catch (Exception e){
            e.printStackTrace();
            Log.d(TAG, "getDept ERROR"+e);

        }finally{
            try{
                cursor.close();
                db.close();
            }catch(Exception e){
                e.printStackTrace();
            }

        }
        return null;
    }

    /**
     * Returns the managers named on ENGINEER rows in one branch and department, as MANAGER_ID to
     * trimmed REPORT_MANAGER maps. Both arguments are trimmed inside the try, so a null in either
     * makes the method return null.
     */
    public List<HashMap<String, String>> getManagerList(String companyCode,String DeptId){
        List<HashMap<String, String>> list =null;
        SQLiteDatabase db =null;
        Cursor cursor =null;
        Log.d(TAG,"Entered--1");
        db = this.getReadableDatabase();

        try{

            list  = new ArrayList<>();
            cursor = db.rawQuery("SELECT DISTINCT REPORT_MANAGER, MANAGER_ID from ENGINEER where BRANCH_CODE =? and DEPT_CODE =? ",new String[]{companyCode.trim(),DeptId.trim()});
            Log.d(TAG,"getManager-cursior"+cursor);
            if(cursor.moveToFirst()){
                do{
                    HashMap<String, String> category = new HashMap<String, String>();
                    String name = cursor.getString(cursor.getColumnIndexOrThrow("REPORT_MANAGER")).trim();
                    String id = cursor.getString(cursor.getColumnIndexOrThrow("MANAGER_ID"));
                    Log.w(TAG,"Manager name"+name);
                    Log.w(TAG,"Manager id"+id);
                    category.put(id, name);
                    list.add(category);

                }while(cursor.moveToNext());
            }
            Log.d(TAG,"getManager"+list);

            return list;


        }catch (Exception e){
            e.printStackTrace();
            Log.d(TAG, "getManager ERROR"+e);

        }finally{
            try{
                cursor.close();
                db.close();
            }catch(Exception e){
                e.printStackTrace();
            }

        }
        return null;
    }

    /**
     * Engineers whose MANAGER_ID equals the trimmed id, as EMP_CODE to trimmed EMP_NAME maps
     * sorted by name. The log line labels the argument a department id, but the query matches it
     * against MANAGER_ID.
     */
    public List<HashMap<String, String>> getEngineerList(String id){
        List<HashMap<String, String>> list =null;
        SQLiteDatabase db =null;
        Cursor cursor =null;
        Log.w(TAG,"Engineer Dept ID::"+id);
        db = this.getReadableDatabase();
        try{
            list  = new ArrayList<>();
            cursor = db.rawQuery("SELECT DISTINCT EMP_NAME, EMP_CODE  from ENGINEER where MANAGER_ID = ? ORDER BY EMP_NAME ASC",new String[]{id.trim()});
            Log.d(TAG,"Engineer-cursior"+cursor);
            if(cursor.moveToFirst()){
                do{
                    HashMap<String, String> category = new HashMap<String, String>();
                    String name = cursor.getString(cursor.getColumnIndexOrThrow("EMP_NAME")).trim();
                    String EmpId = cursor.getString(cursor.getColumnIndexOrThrow("EMP_CODE"));
                    Log.w(TAG,"Engineer name"+name);
                    Log.w(TAG,"Engineer id"+EmpId);

                    category.put(EmpId, name);
                    list.add(category);

                }while(cursor.moveToNext());
            }
            Log.d(TAG,"getEngineer"+list);

            return list;


        }catch (Exception e){
            e.printStackTrace();
            Log.d(TAG, "getEngineer ERROR"+e);
        }finally{
            try{
                cursor.close();
                db.close();
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Purchase orders as single-entry maps keyed the other way round from the other readers:
     * Description to trimmed PONo, e.g. {"Pump repair":"PO-17"}. A null PONo stops the read and
     * the method returns null.
     */
    public List<HashMap<String, String>> getPoList(){
        List<HashMap<String, String>> list =null;
        SQLiteDatabase db =null;
        Cursor cursor =null;
        db = this.getReadableDatabase();

        try{

            list  = new ArrayList<>();
            cursor = db.rawQuery("SELECT PONo, Description from POTABLE",null);
            Log.d(TAG,"PO-cursior"+cursor);
            if(cursor.moveToFirst()){
                do{
                    HashMap<String, String> category = new HashMap<String, String>();
                    String poNo = cursor.getString(cursor.getColumnIndexOrThrow("PONo")).trim();
                    String desc = cursor.getString(cursor.getColumnIndexOrThrow("Description"));
                    Log.w(TAG,"PONo"+poNo);
                    Log.w(TAG,"Description "+desc);
                    // HashMap accepts a null key, so a row with a null Description still produces
                    // an entry, keyed null.
                    category.put(desc, poNo);
                    list.add(category);

                }while(cursor.moveToNext());
            }
            Log.d(TAG,"getPO"+list);

            return list;


        }catch (Exception e){
            e.printStackTrace();
            Log.d(TAG, "getPO ERROR"+e);

        }finally{
            try{
                cursor.close();
                db.close();
            }catch(Exception e){
                e.printStackTrace();
            }

        }
        return null;
    }

    /**
     * Overload that filters ENGINEER by branch and department rather than by manager. There is no
     * ORDER BY, so entries follow table order.
     */
    public List<HashMap<String, String>> getEngineerList(String brCode,String deptId){
        List<HashMap<String, String>> list =null;
        SQLiteDatabase db =null;
        Cursor cursor =null;
        Log.w("Engineer Dept ID::",deptId+"BRANCH _D://"+brCode);
        db = this.getReadableDatabase();
        try{
            list  = new ArrayList<>();
            cursor = db.rawQuery("SELECT DISTINCT EMP_NAME, EMP_CODE  from ENGINEER where BRANCH_CODE =? and DEPT_CODE = ?",new String[]{brCode.trim(),deptId.trim()});
            Log.d(TAG,"Engineer-cursior"+cursor);
            if(cursor.moveToFirst()){
                do{
                    HashMap<String, String> category = new HashMap<String, String>();
                    String name = cursor.getString(cursor.getColumnIndexOrThrow("EMP_NAME")).trim();
                    String EmpId = cursor.getString(cursor.getColumnIndexOrThrow("EMP_CODE"));
                    Log.w(TAG,"Engineer name"+name);
                    Log.w(TAG,"Engineer id"+EmpId);

                    category.put(EmpId, name);
                    list.add(category);

                }while(cursor.moveToNext());
            }
            Log.d(TAG,"getEngineer"+list);

            return list;


        }catch (Exception e){
            e.printStackTrace();
            Log.d(TAG, "getEngineer ERROR"+e);
        }finally{
            try{
                cursor.close();
                db.close();
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Returns email and mobile for engineers whose EMP_NAME matches exactly. Unlike most lookups
     * here the name is bound untrimmed, so surrounding spaces make it miss. No match gives an
     * empty list.
     */
    public ArrayList<Engineer> getEngineerDetails(String employeeName){
        Log.wtf(TAG,"getEngineer-id::"+employeeName);
        SQLiteDatabase db =this.getWritableDatabase();
        Cursor cursor = null;
        ArrayList<Engineer> list = new ArrayList<>();
        try{
            // EMP_EMIAL is the column name as declared in onCreate; it has to be spelled the same
            // way here.
            cursor = db.rawQuery("select DISTINCT EMP_EMIAL, EMP_MOBILE  from ENGINEER where EMP_NAME = ? ",new String[]{employeeName});
            if(cursor.moveToFirst()){
                do{
                    Engineer engineer = new Engineer();
                    engineer.setEmployeeEmail(cursor.getString(cursor.getColumnIndexOrThrow("EMP_EMIAL")).trim());
                    engineer.setPrimaryMobileNo(cursor.getString(cursor.getColumnIndexOrThrow("EMP_MOBILE")).trim());

                    list.add(engineer);
                }while(cursor.moveToNext());
            }

        }catch (Exception e){
            e.printStackTrace();
        }finally{
            try{
                cursor.close();
                db.close();
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Branch list for registration, built from the BRANCH_CODE and BRANCH_NAME pairs on DEPARTMENT
     * rows. Only branches with at least one department row appear, in table order.
     */
    public List<HashMap<String, String>> getBranchforRegister(){
        List<HashMap<String, String>> list =null;
        SQLiteDatabase db =null;
        Cursor cursor =null;
        db = this.getReadableDatabase();
        try{
            list  = new ArrayList<>();
            cursor = db.rawQuery("select DISTINCT BRANCH_CODE, BRANCH_NAME from DEPARTMENT", null);
            Log.w(TAG,"cursior"+cursor);
            if(cursor.moveToFirst()){
                do{
                    HashMap<String, String> category = new HashMap<String, String>();
                    String name = cursor.getString(cursor.getColumnIndexOrThrow("BRANCH_NAME")).trim();
                    String id = cursor.getString(cursor.getColumnIndexOrThrow("BRANCH_CODE"));
                    Log.w("name",""+name);
                    Log.w("id",""+id);
                    category.put(id, name);
                    list.add(category);

                }while(cursor.moveToNext());
            }
            Log.w(TAG,""+list);

            return list;


        }catch (Exception e){
            e.printStackTrace();
        }finally{
            try{
                cursor.close();
                db.close();
            }catch(Exception e){
                e.printStackTrace();
            }

        }
        return null;
    }

    /**
     * Departments of one branch, read from the DEPARTMENT table. Unlike getDeptList it neither
     * sorts nor filters out blank names.
     */
    public List<HashMap<String, String>> getDeptListforRegister(String brCode){
        List<HashMap<String, String>> list =null;
        SQLiteDatabase db =null;
        Cursor cursor =null;
        Log.d("Entered","getDept--1");
        db = this.getReadableDatabase();
        try{
            list  = new ArrayList<>();
            cursor = db.rawQuery("SELECT DISTINCT DEPT_NAME, DEPT_CODE from DEPARTMENT where BRANCH_CODE =?",new String[]{brCode.trim()});
            Log.d(TAG,"getDept-cursior"+cursor);
            if(cursor.moveToFirst()){
                do{
                    HashMap<String, String> category = new HashMap<String, String>();
                    String name = cursor.getString(cursor.getColumnIndexOrThrow("DEPT_NAME")).trim();
                    String id = cursor.getString(cursor.getColumnIndexOrThrow("DEPT_CODE"));
                    Log.d(TAG,"Dept name"+name);
                    Log.d(TAG,"Dept id"+id);
                    category.put(id, name);
                    list.add(category);

                }while(cursor.moveToNext());
            }
            Log.d(TAG,"getDept"+list);

            return list;


        }catch (Exception e){
            e.printStackTrace();
            Log.d(TAG, "getDept ERROR"+e);

        }finally{
            try{
                cursor.close();
                db.close();
            }catch(Exception e){
                e.printStackTrace();
            }

        }
        return null;
    }

    /**
     * Debug helper: logs user, coordinates, date and time for every TRACK_LOCATION row.
     */
    public void displayLocation(){
        SQLiteDatabase db =null;
        Cursor cursor =null;

        try{

            db = this.getWritableDatabase();
            cursor = db.rawQuery("SELECT  * FROM TRACK_LOCATION", null);
            if (cursor.moveToFirst()){
                do
                {
                    Log.wtf("DISPLAY DATA","TRACK_LOCATION");
                    Log.wtf("USER_ID", cursor.getString(cursor.getColumnIndexOrThrow("USER_ID")).trim());
                    Log.wtf("LATITUDE", cursor.getString(cursor.getColumnIndexOrThrow("LATITUDE")).trim());
                    Log.wtf("LONGITUDE", cursor.getString(cursor.getColumnIndexOrThrow("LONGITUDE")).trim());
                    Log.wtf("CURR_DATE", cursor.getString(cursor.getColumnIndexOrThrow("CURR_DATE")).trim());
                    Log.wtf("CURR_TIME", cursor.getString(cursor.getColumnIndexOrThrow("CURR_TIME")).trim());

                }while (cursor.moveToNext());

            }

        }catch(Exception e){
            e.printStackTrace();
        }finally{
            try{
                cursor.close();
                db.close();
            }catch(Exception e){
                e.printStackTrace();
            }

        }

    }

    /**
     * Returns true when tableName holds at least one row. The name is concatenated into the SQL,
     * so an unknown table raises an exception that is caught and the result stays false. Only the
     * cursor is closed in finally.
     */
    public boolean checkTable(String tableName){
        boolean isDataPresent = false;
        Cursor cursor = null;
        SQLiteDatabase db =this.getWritableDatabase();
        String sqlQuery="select count(*) as total from " + tableName;

        try{
            cursor = db.rawQuery(sqlQuery, null);
            if (cursor.moveToFirst()) {
                // count(*) always returns exactly one row, even for an empty table. moveToFirst
                // therefore succeeds and the alias "total" carries the row count.
                int count = cursor.getInt(cursor.getColumnIndex("total"));
                Log.wtf("No's of Data Present::",""+count);
                // With 0 rows the result is false; with 3 rows it is true.
                if(count < 1){
                    isDataPresent =false;
                }else
                    isDataPresent =true;
            }

        }catch(Exception e){
            e.printStackTrace();
        }finally {
            try{
                cursor.close();
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        return isDataPresent;
    }

    /**
     * Serialises every TRACK_LOCATION row into a JSONArray of objects with keys UserId, CompCode,
     * BranchCode, ManagerId, ManagerName, DeviceId, Latitude, Longitude, Date, Time and
     * BatteryLevel, copying the stored strings. An empty table returns null. An exception in the
     * middle of the loop returns the objects built before the failing row.
     */
    public JSONArray getTrackingData(String name){
        Log.wtf("Table Name",": "+ name);
        SQLiteDatabase db =this.getWritableDatabase();
        Cursor cursor = null;
        JSONArray result =null;

            try{

                cursor = db.rawQuery(" select USER_ID , COMP_CODE, BRANCH_CODE, MANAGER_ID, MANAGER_NAME,DEVICE_ID, LATITUDE, LONGITUDE, CURR_DATE, CURR_TIME, BATTERY_LEVEL from TRACK_LOCATION ", null);
                if(cursor.moveToFirst()) {

                    // The array is created only once moveToFirst has succeeded, which is why an
                    // empty table yields null rather than an empty array.
                    result = new JSONArray();
                    do{
                        // A LinkedHashMap keeps the record keys in the order they are put.
                        Map<String, String> record = new LinkedHashMap<>();

                        record.put("UserId", cursor.getString(cursor.getColumnIndexOrThrow("USER_ID")));
                        record.put("CompCode", cursor.getString(cursor.getColumnIndexOrThrow("COMP_CODE")));
                        record.put("BranchCode", cursor.getString(cursor.getColumnIndexOrThrow("BRANCH_CODE")));
                        record.put("ManagerId", cursor.getString(cursor.getColumnIndexOrThrow("MANAGER_ID")));
                        record.put("ManagerName", cursor.getString(cursor.getColumnIndexOrThrow("MANAGER_NAME")));
                        record.put("DeviceId", cursor.getString(cursor.getColumnIndexOrThrow("DEVICE_ID")));
                        record.put("Latitude", cursor.getString(cursor.getColumnIndexOrThrow("LATITUDE")));
                        record.put("Longitude", cursor.getString(cursor.getColumnIndexOrThrow("LONGITUDE")));
                        record.put("Date", cursor.getString(cursor.getColumnIndexOrThrow("CURR_DATE")));
                        record.put("Time", cursor.getString(cursor.getColumnIndexOrThrow("CURR_TIME")));
                        record.put("BatteryLevel", cursor.getString(cursor.getColumnIndexOrThrow("BATTERY_LEVEL")));

                        JSONObject jsonObject = new JSONObject(record);
                        result.put(jsonObject);
                    } while (cursor.moveToNext());
                }
                else{
                    // Close database when there are no records
                    db.close();

                    // Returns from inside the try. finally still runs and closes the cursor and
                    // the already-closed connection, and any error from that is absorbed there.
                    return null;
                }
                // rawQuery returned, so cursor is not null here. Both handles are closed at this
                // point, and finally then repeats the close calls inside its own try.
                if (cursor != null && ! cursor.isClosed()){
                    cursor.close();
                    db.close();
                }

            }catch(Exception e){
                e.printStackTrace();
            }finally{
                try{
                    cursor.close();
                    db.close();
                }catch(Exception e){
                    e.printStackTrace();
                }

            }

        return result;
    }

    /**
     * Reads the first ATTENDANCE row into an Attendance object. With an empty table it returns an
     * object whose user id and attendance are both "0". It never returns null; after an exception
     * the object holds whatever was set before the failure.
     */
    public Attendance getAtte(){
        SQLiteDatabase db =this.getWritableDatabase();
        Attendance Atte = new Attendance();
        Cursor cursor =null;
        try{
            cursor = db.rawQuery("select *  from ATTENDANCE",null);
            if (cursor.moveToFirst()){
                do
                {

                    Atte.setUser_id(cursor.getString(cursor.getColumnIndexOrThrow("USER_ID")).trim());
                    Atte.setAttendance(cursor.getString(cursor.getColumnIndexOrThrow("ATTENDANCE")).trim());
                    Log.d("TAG","getDATA "+Atte.getAttendance());
                    // break exits after the first row, so exactly one row is read even when the
                    // table holds several; the do-while acts as a single pass.
                    break;
                }while (cursor.moveToNext());

            }
            else {
                // "0" in both fields tells the caller that no attendance row is stored.
                Atte.setUser_id("0");
                Atte.setAttendance("0");
            }

            if (cursor != null && ! cursor.isClosed()) {
                cursor.close();
                db.close();
            }



        }catch(Exception e){
            e.printStackTrace();
        }finally{
            try{
                cursor.close();
                db.close();
            }catch(Exception e){
                e.printStackTrace();
            }

        }

        return Atte;


    }

    /**
     * Serialises SUB_PRODUCT rows into [{"sub_product_name":...,"sub_product_slno":...}], or null
     * when the table is empty. Product images and USER_ID are not included.
     */
    public JSONArray getProductDetails(String name){
        Log.wtf("Table Name",": "+ name);
        SQLiteDatabase db =this.getWritableDatabase();
        Cursor cursor = null;
        JSONArray result =null;

        try{

            cursor = db.rawQuery("SELECT SUB_PRODUCT_NAME, SUB_PRODUCT_SLNO  from SUB_PRODUCT", null);
            if(cursor.moveToFirst()) {

                result = new JSONArray();
                do{
                    Map<String, String> record = new LinkedHashMap<>();
                    // getColumnIndex returns -1 for a missing column instead of throwing, unlike
                    // the getColumnIndexOrThrow used elsewhere.
                    record.put("sub_product_name", cursor.getString(cursor.getColumnIndex("SUB_PRODUCT_NAME")));
                    record.put("sub_product_slno", cursor.getString(cursor.getColumnIndex("SUB_PRODUCT_SLNO")));

                    JSONObject jsonObject = new JSONObject(record);
                    result.put(jsonObject);
                } while (cursor.moveToNext());
            }
            else{
                // Close database when there are no records
                db.close();
                return null;
            }
            if (cursor != null && ! cursor.isClosed()){
                cursor.close();
                db.close();
            }
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            try{
                cursor.close();
                db.close();
            }catch(Exception e){
                e.printStackTrace();
            }

        }
        return result;
    }

    /**
     * Loads full ENGINEER records filtered by value, compared case-insensitively. Returns null
     * when no row matches, and the list built so far when an exception interrupts the loop.
     */
    public ArrayList<Engineer> getTotalEmployeesList(String value){
        SQLiteDatabase db =this.getWritableDatabase();
        Cursor cursor = null;
        String query = null;
        ArrayList<Engineer> list = new ArrayList<>();
        // Evaluated before the try, so a null value throws NullPointerException to the caller. A
        // value other than the three names leaves query null.
        if(value.equalsIgnoreCase("Register")){
            query ="SELECT * from ENGINEER";
        }else if(value.equalsIgnoreCase("Present")){
            query ="SELECT * from ENGINEER where STATUS = 'P'";
        }else if(value.equalsIgnoreCase("Absent")){
            // "Absent" matches only a NULL STATUS. A row with any other non-'P' status, such as
            // 'A', falls in neither the Present nor the Absent list, though "Register" still
            // returns it.
            query ="SELECT * from ENGINEER where STATUS is NULL ";
        }
        try{

            Log.d(TAG,"getEmloyeeListData: Top inside");
            cursor = db.rawQuery(query,null);
            if(cursor.moveToFirst()){
                do{

                    Engineer engineer = new Engineer();
                    Log.d(TAG,"getEmloyeeListData: inside");
                    // COMP_CODE is the only field read without trim. A null there is tolerated,
                    // while a null in any other column ends the loop at that row.
                    engineer.setId(cursor.getString(cursor.getColumnIndexOrThrow("ID")).trim());
                    engineer.setCompanyCode(cursor.getString(cursor.getColumnIndexOrThrow("COMP_CODE")));
                    engineer.setBranchCode(cursor.getString(cursor.getColumnIndexOrThrow("BRANCH_CODE")).trim());
                    engineer.setBranchName(cursor.getString(cursor.getColumnIndexOrThrow("BRANCH_NAME")).trim());
                    engineer.setDepartmentCode(cursor.getString(cursor.getColumnIndexOrThrow("DEPT_CODE")).trim());
                    engineer.setDepartmentName(cursor.getString(cursor.getColumnIndexOrThrow("DEPT_NAME")).trim());
                    engineer.setDesignationCode(cursor.getString(cursor.getColumnIndexOrThrow("DESIGN_CODE")).trim());
                    engineer.setEmployeeCode(cursor.getString(cursor.getColumnIndexOrThrow("EMP_CODE")).trim());
                    engineer.setEmployeeName(cursor.getString(cursor.getColumnIndexOrThrow("EMP_NAME")).trim());
                    engineer.setEmployeeEmail(cursor.getString(cursor.getColumnIndexOrThrow("EMP_EMIAL")).trim());
                    engineer.setPrimaryMobileNo(cursor.getString(cursor.getColumnIndexOrThrow("EMP_MOBILE")).trim());
                    engineer.setWatsAppNo(cursor.getString(cursor.getColumnIndexOrThrow("EMP_WHATSUPNO")).trim());
                    engineer.setReportingAuthority(cursor.getString(cursor.getColumnIndexOrThrow("REPORT_MANAGER")).trim());
                    engineer.setManagerId(cursor.getString(cursor.getColumnIndexOrThrow("MANAGER_ID")).trim());
                    engineer.setEmployeeType(cursor.getString(cursor.getColumnIndexOrThrow("EMP_TYPE")).trim());


                    list.add(engineer);
                }while(cursor.moveToNext());
            }
            else{
                // Close database when there are no records
                db.close();
                return null;
            }
            if (cursor != null && ! cursor.isClosed()){
                cursor.close();
                db.close();
            }

        }catch(Exception e){
            e.printStackTrace();
        }finally{
            try{
                cursor.close();
                db.close();
            }catch(Exception e){
                e.printStackTrace();
            }

        }
        return list;

    }

    /**
     * Serialises BEFORE_WORK_TABLE into objects keyed UserID, complainId, BefWorkObservationDate,
     * BefImage1 to BefImage4, BefWorkLatitude, BefWorkLongitude, BefWorkLocation and Status.
     * Returns null when the table is empty.
     */
    public JSONArray getBeforeWorkData(String name){
        Log.wtf("Table Name",": "+ name);
        SQLiteDatabase db =this.getWritableDatabase();
        Cursor cursor = null;
        JSONArray result =null;

        try{

            cursor = db.rawQuery(" select USER_ID, COMPLAIN_ID, BEFORE_WORK_OBSERVATION_DATE, BEFORE_IMAGE1,BEFORE_IMAGE2,BEFORE_IMAGE3,BEFORE_IMAGE4, BEFORE_WORK_LATITUDE, BEFORE_WORK_LONGITUDE, BEFWORKLOCATION,STATUS from BEFORE_WORK_TABLE ", null);
            if(cursor.moveToFirst()) {

                result = new JSONArray();
                do{
                    Map<String, String> record = new LinkedHashMap<>();
                    record.put("UserID", cursor.getString(cursor.getColumnIndexOrThrow("USER_ID")));
                    record.put("complainId", cursor.getString(cursor.getColumnIndexOrThrow("COMPLAIN_ID")));
                    record.put("BefWorkObservationDate", cursor.getString(cursor.getColumnIndexOrThrow("BEFORE_WORK_OBSERVATION_DATE")));
                    // Image columns that were never set come out as "" through their DEFAULT '',
                    // except BEFORE_IMAGE1 in this table, which reads null when unset.
                    record.put("BefImage1", cursor.getString(cursor.getColumnIndexOrThrow("BEFORE_IMAGE1")));
                    record.put("BefImage2", cursor.getString(cursor.getColumnIndexOrThrow("BEFORE_IMAGE2")));
                    record.put("BefImage3", cursor.getString(cursor.getColumnIndexOrThrow("BEFORE_IMAGE3")));
                    record.put("BefImage4", cursor.getString(cursor.getColumnIndexOrThrow("BEFORE_IMAGE4")));
                    record.put("BefWorkLatitude", cursor.getString(cursor.getColumnIndexOrThrow("BEFORE_WORK_LATITUDE")));
                    record.put("BefWorkLongitude", cursor.getString(cursor.getColumnIndexOrThrow("BEFORE_WORK_LONGITUDE")));
                    record.put("BefWorkLocation", cursor.getString(cursor.getColumnIndexOrThrow("BEFWORKLOCATION")));
                    record.put("Status", cursor.getString(cursor.getColumnIndexOrThrow("STATUS")));

                    JSONObject jsonObject = new JSONObject(record);
                    result.put(jsonObject);
                } while (cursor.moveToNext());
            }
            else{
                // Close database when there are no records
                db.close();
                return null;
            }
            if (cursor != null && ! cursor.isClosed()){
                cursor.close();
                db.close();
            }
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            try{
                cursor.close();
                db.close();
            }catch(Exception e){
                e.printStackTrace();
            }

        }
        return result;
    }

    /**
     * Same keys and null-on-empty rule as getBeforeWorkData, but reads BEFORE_WORK_TABLE2, where
     * BEFORE_IMAGE2 is the column without a default. The four before-work readers emit identical
     * keys, so an object does not show which table it came from.
     */
    public JSONArray getBeforeWorkData2(String name){
        Log.wtf("Table Name",": "+ name);
        SQLiteDatabase db =this.getWritableDatabase();
        Cursor cursor = null;
        JSONArray result =null;

        try{

            cursor = db.rawQuery(" select USER_ID, COMPLAIN_ID, BEFORE_WORK_OBSERVATION_DATE,BEFORE_IMAGE1, BEFORE_IMAGE2, BEFORE_IMAGE3,BEFORE_IMAGE4,BEFORE_WORK_LATITUDE, BEFORE_WORK_LONGITUDE, BEFWORKLOCATION,STATUS from BEFORE_WORK_TABLE2 ", null);
            if(cursor.moveToFirst()) {

                result = new JSONArray();
                do{
                    Map<String, String> record = new LinkedHashMap<>();
                    record.put("UserID", cursor.getString(cursor.getColumnIndexOrThrow("USER_ID")));
                    record.put("complainId", cursor.getString(cursor.getColumnIndexOrThrow("COMPLAIN_ID")));
                    record.put("BefWorkObservationDate", cursor.getString(cursor.getColumnIndexOrThrow("BEFORE_WORK_OBSERVATION_DATE")));
                    record.put("BefImage1", cursor.getString(cursor.getColumnIndexOrThrow("BEFORE_IMAGE1")));
                    record.put("BefImage2", cursor.getString(cursor.getColumnIndexOrThrow("BEFORE_IMAGE2")));
                    record.put("BefImage3", cursor.getString(cursor.getColumnIndexOrThrow("BEFORE_IMAGE3")));
                    record.put("BefImage4", cursor.getString(cursor.getColumnIndexOrThrow("BEFORE_IMAGE4")));
                    record.put("BefWorkLatitude", cursor.getString(cursor.getColumnIndexOrThrow("BEFORE_WORK_LATITUDE")));
                    record.put("BefWorkLongitude", cursor.getString(cursor.getColumnIndexOrThrow("BEFORE_WORK_LONGITUDE")));
                    record.put("BefWorkLocation", cursor.getString(cursor.getColumnIndexOrThrow("BEFWORKLOCATION")));
                    record.put("Status", cursor.getString(cursor.getColumnIndexOrThrow("STATUS")));

                    JSONObject jsonObject = new JSONObject(record);
                    result.put(jsonObject);
                } while (cursor.moveToNext());
            }
            else{
                // Close database when there are no records
                db.close();
                return null;
            }
            if (cursor != null && ! cursor.isClosed()){
                cursor.close();
                db.close();
            }
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            try{
                cursor.close();
                db.close();
            }catch(Exception e){
                e.printStackTrace();
            }

        }
        return result;
    }

    /**
     * Third before-work table, with identical keys; BEFORE_IMAGE3 is the column here that reads
     * null when unset.
     */
    public JSONArray getBeforeWorkData3(String name){
        Log.wtf("Table Name",": "+ name);
        SQLiteDatabase db =this.getWritableDatabase();
        Cursor cursor = null;
        JSONArray result =null;

        try{

            cursor = db.rawQuery(" select USER_ID, COMPLAIN_ID, BEFORE_WORK_OBSERVATION_DATE, BEFORE_IMAGE1,BEFORE_IMAGE2,BEFORE_IMAGE3,BEFORE_IMAGE4, BEFORE_WORK_LATITUDE, BEFORE_WORK_LONGITUDE, BEFWORKLOCATION, STATUS from BEFORE_WORK_TABLE3 ", null);
            if(cursor.moveToFirst()) {

                result = new JSONArray();
                do{
                    Map<String, String> record = new LinkedHashMap<>();
                    record.put("UserID", cursor.getString(cursor.getColumnIndexOrThrow("USER_ID")));
                    record.put("complainId", cursor.getString(cursor.getColumnIndexOrThrow("COMPLAIN_ID")));
                    record.put("BefWorkObservationDate", cursor.getString(cursor.getColumnIndexOrThrow("BEFORE_WORK_OBSERVATION_DATE")));
                    record.put("BefImage1", cursor.getString(cursor.getColumnIndexOrThrow("BEFORE_IMAGE1")));
                    record.put("BefImage2", cursor.getString(cursor.getColumnIndexOrThrow("BEFORE_IMAGE2")));
                    record.put("BefImage3", cursor.getString(cursor.getColumnIndexOrThrow("BEFORE_IMAGE3")));
                    record.put("BefImage4", cursor.getString(cursor.getColumnIndexOrThrow("BEFORE_IMAGE4")));
                    record.put("BefWorkLatitude", cursor.getString(cursor.getColumnIndexOrThrow("BEFORE_WORK_LATITUDE")));
                    record.put("BefWorkLongitude", cursor.getString(cursor.getColumnIndexOrThrow("BEFORE_WORK_LONGITUDE")));
                    record.put("BefWorkLocation", cursor.getString(cursor.getColumnIndexOrThrow("BEFWORKLOCATION")));
                    record.put("Status", cursor.getString(cursor.getColumnIndexOrThrow("STATUS")));

                    JSONObject jsonObject = new JSONObject(record);
                    result.put(jsonObject);
                } while (cursor.moveToNext());
            }
            else{
                // Close database when there are no records
                db.close();
                return null;
            }
            if (cursor != null && ! cursor.isClosed()){
                cursor.close();
                db.close();
            }
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            try{
                cursor.close();
                db.close();
            }catch(Exception e){
                e.printStackTrace();
            }

        }
        return result;
    }

    /**
     * Fourth before-work table, with identical keys; BEFORE_IMAGE4 is the column here that reads
     * null when unset.
     */
    public JSONArray getBeforeWorkData4(String name){
        Log.wtf("Table Name",": "+ name);
        SQLiteDatabase db =this.getWritableDatabase();
        Cursor cursor = null;
        JSONArray result =null;

        try{

            cursor = db.rawQuery(" select USER_ID, COMPLAIN_ID, BEFORE_WORK_OBSERVATION_DATE, BEFORE_IMAGE1,BEFORE_IMAGE2,BEFORE_IMAGE3,BEFORE_IMAGE4, BEFORE_WORK_LATITUDE, BEFORE_WORK_LONGITUDE, BEFWORKLOCATION, STATUS from BEFORE_WORK_TABLE4 ", null);
            if(cursor.moveToFirst()) {

                result = new JSONArray();
                do{
                    Map<String, String> record = new LinkedHashMap<>();
                    record.put("UserID", cursor.getString(cursor.getColumnIndexOrThrow("USER_ID")));
                    record.put("complainId", cursor.getString(cursor.getColumnIndexOrThrow("COMPLAIN_ID")));
                    record.put("BefWorkObservationDate", cursor.getString(cursor.getColumnIndexOrThrow("BEFORE_WORK_OBSERVATION_DATE")));
                    record.put("BefImage1", cursor.getString(cursor.getColumnIndexOrThrow("BEFORE_IMAGE1")));
                    record.put("BefImage2", cursor.getString(cursor.getColumnIndexOrThrow("BEFORE_IMAGE2")));
                    record.put("BefImage3", cursor.getString(cursor.getColumnIndexOrThrow("BEFORE_IMAGE3")));
                    record.put("BefImage4", cursor.getString(cursor.getColumnIndexOrThrow("BEFORE_IMAGE4")));
                    record.put("BefWorkLatitude", cursor.getString(cursor.getColumnIndexOrThrow("BEFORE_WORK_LATITUDE")));
                    record.put("BefWorkLongitude", cursor.getString(cursor.getColumnIndexOrThrow("BEFORE_WORK_LONGITUDE")));
                    record.put("BefWorkLocation", cursor.getString(cursor.getColumnIndexOrThrow("BEFWORKLOCATION")));
                    record.put("Status", cursor.getString(cursor.getColumnIndexOrThrow("STATUS")));

                    JSONObject jsonObject = new JSONObject(record);
                    result.put(jsonObject);
                } while (cursor.moveToNext());
            }
            else{
                // Close database when there are no records
                db.close();
                return null;
            }
            if (cursor != null && ! cursor.isClosed()){
                cursor.close();
                db.close();
            }
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            try{
                cursor.close();
                db.close();
            }catch(Exception e){
                e.printStackTrace();
            }

        }
        return result;
    }

    /**
     * Joins the SPARE_USED_SLNO of every spare marked 'USED' into one comma-separated string. Rows
     * "S1" and "S2" build "S1,S2," and the last character is cut to give "S1,S2"; no rows give "".
     * This method has no try block, so query errors reach the caller, and only the cursor is
     * closed.
     */
    public String getUsedStock(){

        SQLiteDatabase db =this.getWritableDatabase();
        Cursor cursor =null;
        StringBuilder result =new StringBuilder();

        // The status match is exact and case-sensitive in SQLite, so 'used' in lower case is not
        // selected.
        cursor = db.rawQuery("select  SPARE_USED_SLNO from SPARE_USED_TABLE "+
                        "Where SPARE_USED_STATUS='USED' "
                ,null);
        if (cursor.moveToFirst()){
            do{
                // StringBuilder.append writes a null value as the text "null", so a USED row
                // without a serial adds "null" to the string.
                result.append(cursor.getString(cursor.getColumnIndexOrThrow("SPARE_USED_SLNO")));
                //to append the comma
                result.append(",");

            }while (cursor.moveToNext());

        }

        if (cursor != null && ! cursor.isClosed()){
            cursor.close();
        }

        // Cuts only the final comma; an empty builder skips substring and returns "".
        return result.length() > 0 ? result.substring(0,result.length() -1) : "";

    }

    /**
     * Same joining as getUsedStock, applied to SPARE_UNUSED_SLNO of rows whose status is 'UNUSED'.
     * That includes rows inserted without a status, because of the column default.
     */
    public String getUnUsedStock(){

        SQLiteDatabase db =this.getWritableDatabase();
        Cursor cursor =null;
        StringBuilder result =new StringBuilder();
        cursor = db.rawQuery("select  SPARE_UNUSED_SLNO from SPARE_USED_TABLE "
                + "Where SPARE_USED_STATUS='UNUSED' "
                ,null);
        if (cursor.moveToFirst()){
            do{
                result.append(cursor.getString(cursor.getColumnIndexOrThrow("SPARE_UNUSED_SLNO")));
                //to append the comma
                result.append(",");

            }while (cursor.moveToNext());

        }

        if (cursor != null && ! cursor.isClosed()){
            cursor.close();
        }
        return result.length() > 0 ? result.substring(0,result.length() -1) : "";

    }

    /**
     * Serialises STOCK_USED_TABLE, not SPARE_USED_TABLE. The keys rename SPARE_USED_SLNO to
     * UsedStockSlno and SPARE_UNUSED_SLNO to NotUsedStockSlno. Returns null when the table is
     * empty.
     */
    public JSONArray getSpareUsedData(String name){
        Log.wtf("Table Name",": "+ name);
        SQLiteDatabase db =this.getWritableDatabase();
        Cursor cursor = null;
        JSONArray result =null;

        try{

            cursor = db.rawQuery(" select USER_ID, COMPLAIN_ID,SPARE_USED_SLNO,SPARE_UNUSED_SLNO,SPARE_USED_DATE,SPARE_USED_LATITUDE,SPARE_USED_LONGITUDE,SPARE_USED_LOCATION,STATUS from STOCK_USED_TABLE ", null);
            if(cursor.moveToFirst()) {

                result = new JSONArray();
                do{
                    Map<String, String> record = new LinkedHashMap<>();
                    record.put("UserId", cursor.getString(cursor.getColumnIndexOrThrow("USER_ID")));
                    record.put("ComplainId", cursor.getString(cursor.getColumnIndexOrThrow("COMPLAIN_ID")));
                    // The stored text is copied unchanged, so a comma-separated value in this
                    // column stays a single JSON string.
                    record.put("UsedStockSlno", cursor.getString(cursor.getColumnIndexOrThrow("SPARE_USED_SLNO")));
                    record.put("NotUsedStockSlno", cursor.getString(cursor.getColumnIndexOrThrow("SPARE_UNUSED_SLNO")));
                    record.put("SpareUsedDate", cursor.getString(cursor.getColumnIndexOrThrow("SPARE_USED_DATE")));
                    record.put("SpareUsedLatitude", cursor.getString(cursor.getColumnIndexOrThrow("SPARE_USED_LATITUDE")));
                    record.put("SpareUsedLongitude", cursor.getString(cursor.getColumnIndexOrThrow("SPARE_USED_LONGITUDE")));
                    record.put("SpareUsedLocation", cursor.getString(cursor.getColumnIndexOrThrow("SPARE_USED_LOCATION")));
                    record.put("Status", cursor.getString(cursor.getColumnIndexOrThrow("STATUS")));

                    JSONObject jsonObject = new JSONObject(record);
                    result.put(jsonObject);
                } while (cursor.moveToNext());
            }
            else{
                // Close database when there are no records
                db.close();
                return null;
            }
            if (cursor != null && ! cursor.isClosed()){
                cursor.close();
                db.close();
            }
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            try{
                cursor.close();
                db.close();
            }catch(Exception e){
                e.printStackTrace();
            }

        }
        return result;
    }

    /**
     * Serialises AFTER_WORK_TABLE1 into objects keyed UserID, complainId, AfterWorkDate,
     * AftreWork_Image1 to AftreWork_Image4, AfterWorkLatitude, AfterWorkLongitude,
     * AfterWorkLocation and Status. Returns null when the table is empty.
     */
    public JSONArray getAfterWorkData(String name){
        Log.wtf("Table Name",": "+ name);
        SQLiteDatabase db =this.getWritableDatabase();
        Cursor cursor = null;
        JSONArray result =null;

        try{

            cursor = db.rawQuery(" select USER_ID, COMPLAIN_ID, AFTER_WORK_DATE, AFTER_IMAGE1,AFTER_IMAGE2,AFTER_IMAGE3, AFTER_IMAGE4, AFTER_WORK_LATITUDE, AFTER_WORK_LONGITUDE, AFTER_WORK_LOCATION, STATUS from AFTER_WORK_TABLE1 ", null);
            if(cursor.moveToFirst()) {

                result = new JSONArray();
                do{
                    Map<String, String> record = new LinkedHashMap<>();
                    record.put("UserID", cursor.getString(cursor.getColumnIndexOrThrow("USER_ID")));
                    record.put("complainId", cursor.getString(cursor.getColumnIndexOrThrow("COMPLAIN_ID")));
                    record.put("AfterWorkDate", cursor.getString(cursor.getColumnIndexOrThrow("AFTER_WORK_DATE")));
                    // The output key is spelled exactly AftreWork_Image1. Renaming it changes the
                    // JSON that every consumer of these objects receives.
                    record.put("AftreWork_Image1", cursor.getString(cursor.getColumnIndexOrThrow("AFTER_IMAGE1")));
                    record.put("AftreWork_Image2", cursor.getString(cursor.getColumnIndexOrThrow("AFTER_IMAGE2")));
                    record.put("AftreWork_Image3", cursor.getString(cursor.getColumnIndexOrThrow("AFTER_IMAGE3")));
                    record.put("AftreWork_Image4", cursor.getString(cursor.getColumnIndexOrThrow("AFTER_IMAGE4")));
                    record.put("AfterWorkLatitude", cursor.getString(cursor.getColumnIndexOrThrow("AFTER_WORK_LATITUDE")));
                    record.put("AfterWorkLongitude", cursor.getString(cursor.getColumnIndexOrThrow("AFTER_WORK_LONGITUDE")));
                    record.put("AfterWorkLocation", cursor.getString(cursor.getColumnIndexOrThrow("AFTER_WORK_LOCATION")));
                    record.put("Status", cursor.getString(cursor.getColumnIndexOrThrow("STATUS")));

                    JSONObject jsonObject = new JSONObject(record);
                    result.put(jsonObject);
                } while (cursor.moveToNext());
            }
            else{
                // Close database when there are no records
                db.close();
                return null;
            }
            if (cursor != null && ! cursor.isClosed()){
                cursor.close();
                db.close();
            }
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            try{
                cursor.close();
                db.close();
            }catch(Exception e){
                e.printStackTrace();
            }

        }
        return result;
    }

    /**
     * Second after-work table, with the same keys; AFTER_IMAGE2 is the column here that reads null
     * when unset.
     */
    public JSONArray getAfterWorkData2(String name){
        Log.wtf("Table Name",": "+ name);
        SQLiteDatabase db =this.getWritableDatabase();
        Cursor cursor = null;
        JSONArray result =null;

        try{

            cursor = db.rawQuery(" select USER_ID, COMPLAIN_ID, AFTER_WORK_DATE, AFTER_IMAGE1,AFTER_IMAGE2,AFTER_IMAGE3, AFTER_IMAGE4, AFTER_WORK_LATITUDE, AFTER_WORK_LONGITUDE, AFTER_WORK_LOCATION, STATUS from AFTER_WORK_TABLE2 ", null);
            if(cursor.moveToFirst()) {

                result = new JSONArray();
                do{
                    Map<String, String> record = new LinkedHashMap<>();
                    record.put("UserID", cursor.getString(cursor.getColumnIndexOrThrow("USER_ID")));
                    record.put("complainId", cursor.getString(cursor.getColumnIndexOrThrow("COMPLAIN_ID")));
                    record.put("AfterWorkDate", cursor.getString(cursor.getColumnIndexOrThrow("AFTER_WORK_DATE")));
                    record.put("AftreWork_Image1", cursor.getString(cursor.getColumnIndexOrThrow("AFTER_IMAGE1")));
                    record.put("AftreWork_Image2", cursor.getString(cursor.getColumnIndexOrThrow("AFTER_IMAGE2")));
                    record.put("AftreWork_Image3", cursor.getString(cursor.getColumnIndexOrThrow("AFTER_IMAGE3")));
                    record.put("AftreWork_Image4", cursor.getString(cursor.getColumnIndexOrThrow("AFTER_IMAGE4")));
                    record.put("AfterWorkLatitude", cursor.getString(cursor.getColumnIndexOrThrow("AFTER_WORK_LATITUDE")));
                    record.put("AfterWorkLongitude", cursor.getString(cursor.getColumnIndexOrThrow("AFTER_WORK_LONGITUDE")));
                    record.put("AfterWorkLocation", cursor.getString(cursor.getColumnIndexOrThrow("AFTER_WORK_LOCATION")));
                    record.put("Status", cursor.getString(cursor.getColumnIndexOrThrow("STATUS")));

                    JSONObject jsonObject = new JSONObject(record);
                    result.put(jsonObject);
                } while (cursor.moveToNext());
            }
            else{
                // Close database when there are no records
                db.close();
                return null;
            }
            if (cursor != null && ! cursor.isClosed()){
                cursor.close();
                db.close();
            }
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            try{
                cursor.close();
                db.close();
            }catch(Exception e){
                e.printStackTrace();
            }

        }
        return result;
    }

    /**
     * Third after-work table, with the same keys; AFTER_IMAGE3 is the column here that reads null
     * when unset.
     */
    public JSONArray getAfterWorkData3(String name){
        Log.wtf("Table Name",": "+ name);
        SQLiteDatabase db =this.getWritableDatabase();
        Cursor cursor = null;
        JSONArray result =null;

        try{

            cursor = db.rawQuery(" select USER_ID, COMPLAIN_ID, AFTER_WORK_DATE, AFTER_IMAGE1,AFTER_IMAGE2,AFTER_IMAGE3, AFTER_IMAGE4, AFTER_WORK_LATITUDE, AFTER_WORK_LONGITUDE,AFTER_WORK_LOCATION, STATUS from AFTER_WORK_TABLE3 ", null);
            if(cursor.moveToFirst()) {

                result = new JSONArray();
                do{
                    Map<String, String> record = new LinkedHashMap<>();
                    record.put("UserID", cursor.getString(cursor.getColumnIndexOrThrow("USER_ID")));
                    record.put("complainId", cursor.getString(cursor.getColumnIndexOrThrow("COMPLAIN_ID")));
                    record.put("AfterWorkDate", cursor.getString(cursor.getColumnIndexOrThrow("AFTER_WORK_DATE")));
                    record.put("AftreWork_Image1", cursor.getString(cursor.getColumnIndexOrThrow("AFTER_IMAGE1")));
                    record.put("AftreWork_Image2", cursor.getString(cursor.getColumnIndexOrThrow("AFTER_IMAGE2")));
                    record.put("AftreWork_Image3", cursor.getString(cursor.getColumnIndexOrThrow("AFTER_IMAGE3")));
                    record.put("AftreWork_Image4", cursor.getString(cursor.getColumnIndexOrThrow("AFTER_IMAGE4")));
                    record.put("AfterWorkLatitude", cursor.getString(cursor.getColumnIndexOrThrow("AFTER_WORK_LATITUDE")));
                    record.put("AfterWorkLongitude", cursor.getString(cursor.getColumnIndexOrThrow("AFTER_WORK_LONGITUDE")));
                    record.put("AfterWorkLocation", cursor.getString(cursor.getColumnIndexOrThrow("AFTER_WORK_LOCATION")));
                    record.put("Status", cursor.getString(cursor.getColumnIndexOrThrow("STATUS")));

                    JSONObject jsonObject = new JSONObject(record);
                    result.put(jsonObject);
                } while (cursor.moveToNext());
            }
            else{
                // Close database when there are no records
                db.close();
                return null;
            }
            if (cursor != null && ! cursor.isClosed()){
                cursor.close();
                db.close();
            }
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            try{
                cursor.close();
                db.close();
            }catch(Exception e){
                e.printStackTrace();
            }

        }
        return result;
    }

    /**
     * Fourth after-work table, with the same keys; AFTER_IMAGE4 is the column here that reads null
     * when unset.
     */
    public JSONArray getAfterWorkData4(String name){
        Log.wtf("Table Name",": "+ name);
        SQLiteDatabase db =this.getWritableDatabase();
        Cursor cursor = null;
        JSONArray result =null;

        try{

            cursor = db.rawQuery(" select USER_ID, COMPLAIN_ID, AFTER_WORK_DATE, AFTER_IMAGE1,AFTER_IMAGE2,AFTER_IMAGE3, AFTER_IMAGE4, AFTER_WORK_LATITUDE, AFTER_WORK_LONGITUDE, AFTER_WORK_LOCATION, STATUS from AFTER_WORK_TABLE4 ", null);
            if(cursor.moveToFirst()) {

                result = new JSONArray();
                do{
                    Map<String, String> record = new LinkedHashMap<>();
                    record.put("UserID", cursor.getString(cursor.getColumnIndexOrThrow("USER_ID")));
                    record.put("complainId", cursor.getString(cursor.getColumnIndexOrThrow("COMPLAIN_ID")));
                    record.put("AfterWorkDate", cursor.getString(cursor.getColumnIndexOrThrow("AFTER_WORK_DATE")));
                    record.put("AftreWork_Image1", cursor.getString(cursor.getColumnIndexOrThrow("AFTER_IMAGE1")));
                    record.put("AftreWork_Image2", cursor.getString(cursor.getColumnIndexOrThrow("AFTER_IMAGE2")));
                    record.put("AftreWork_Image3", cursor.getString(cursor.getColumnIndexOrThrow("AFTER_IMAGE3")));
                    record.put("AftreWork_Image4", cursor.getString(cursor.getColumnIndexOrThrow("AFTER_IMAGE4")));
                    record.put("AfterWorkLatitude", cursor.getString(cursor.getColumnIndexOrThrow("AFTER_WORK_LATITUDE")));
                    record.put("AfterWorkLongitude", cursor.getString(cursor.getColumnIndexOrThrow("AFTER_WORK_LONGITUDE")));
                    record.put("AfterWorkLocation", cursor.getString(cursor.getColumnIndexOrThrow("AFTER_WORK_LOCATION")));
                    record.put("Status", cursor.getString(cursor.getColumnIndexOrThrow("STATUS")));

                    JSONObject jsonObject = new JSONObject(record);
                    result.put(jsonObject);
                } while (cursor.moveToNext());
            }
            else{
                // Close database when there are no records
                db.close();
                return null;
            }
            if (cursor != null && ! cursor.isClosed()){
                cursor.close();
                db.close();
            }
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            try{
                cursor.close();
                db.close();
            }catch(Exception e){
                e.printStackTrace();
            }

        }
        return result;
    }

    /**
     * Serialises SERVICE_REPORT_TABLE into objects keyed UserID, complainId,
     * ServiceReportWorkDate, Service_ReportImg, ServiceReportLatitude, ServiceReportLongitude,
     * ServiceReportLocation and Status. Returns null when the table is empty.
     */
    public JSONArray getServiceReportData(String name){
        Log.wtf("Table Name",": "+ name);
        SQLiteDatabase db =this.getWritableDatabase();
        Cursor cursor = null;
        JSONArray result =null;

        try{

            cursor = db.rawQuery(" select USER_ID, COMPLAIN_ID, SERVICE_REPORT_WORK_DATE, SERVICE_REPORT_IMAGE, SERVICE_REPORT_LATITUDE, SERVICE_REPORT_LONGITUDE,SERVICE_REPORT_LOCATION, STATUS from SERVICE_REPORT_TABLE ",null);
            if(cursor.moveToFirst()) {

                result = new JSONArray();
                do{
                    Map<String, String> record = new LinkedHashMap<>();
                    record.put("UserID", cursor.getString(cursor.getColumnIndexOrThrow("USER_ID")));
                    record.put("complainId", cursor.getString(cursor.getColumnIndexOrThrow("COMPLAIN_ID")));
                    record.put("ServiceReportWorkDate", cursor.getString(cursor.getColumnIndexOrThrow("SERVICE_REPORT_WORK_DATE")));
                    record.put("Service_ReportImg", cursor.getString(cursor.getColumnIndexOrThrow("SERVICE_REPORT_IMAGE")));
                    record.put("ServiceReportLatitude", cursor.getString(cursor.getColumnIndexOrThrow("SERVICE_REPORT_LATITUDE")));
                    record.put("ServiceReportLongitude", cursor.getString(cursor.getColumnIndexOrThrow("SERVICE_REPORT_LONGITUDE")));
                    record.put("ServiceReportLocation", cursor.getString(cursor.getColumnIndexOrThrow("SERVICE_REPORT_LOCATION")));
                    record.put("Status", cursor.getString(cursor.getColumnIndexOrThrow("STATUS")));

                    JSONObject jsonObject = new JSONObject(record);
                    result.put(jsonObject);
                } while (cursor.moveToNext());
            }
            else{
                // Close database when there are no records
                db.close();
                return null;
            }
            if (cursor != null && ! cursor.isClosed()){
                cursor.close();
                db.close();
            }
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            try{
                cursor.close();
                db.close();
            }catch(Exception e){
                e.printStackTrace();
            }

        }
        return result;
    }

    /**
     * Returns the distinct location types for one expense category, preceded by a fixed first
     * entry, so index 0 is never a real type. With types "Local" and "Outstation" the result is
     * ["Select Location Type","Local","Outstation"]. An unmatched code returns just the first
     * entry; an exception returns null.
     */
    public List<String> getLocationExpType(String catCode){
        List<String> list =new ArrayList<>();
        SQLiteDatabase db =null;
        Cursor cursor =null;
        // Added before the query runs, so it stays first whatever the results are.
        list.add("Select Location Type");
        db = this.getReadableDatabase();
        try{

            // catCode is trimmed inside the try, so a null code leads to the null return.
            cursor = db.rawQuery("SELECT DISTINCT LOCATION_TYPE from CATEGORY_EXPENSES where CAT_CODE =?",new String[]{catCode.trim()});
            Log.d(TAG,"getLoc-cursior"+cursor);
            if(cursor.moveToFirst()){
                do{

                    String name = cursor.getString(cursor.getColumnIndexOrThrow("LOCATION_TYPE")).trim();

                    Log.w(TAG,"Loctype name"+name);

                    list.add(name);

                }while(cursor.moveToNext());
            }
            Log.d(TAG,"getLoc"+list);

            return list;


        }catch (Exception e){
            e.printStackTrace();
            Log.d(TAG, "getLoc ERROR"+e);

        }finally{
            try{
                cursor.close();
                db.close();
            }catch(Exception e){
                e.printStackTrace();
            }

        }
        return null;
    }

    /**
     * Reads DA_AMT and HA_AMT, both trimmed, into Category objects for one CAT_CODE and
     * LOCATION_TYPE; both inputs are trimmed before binding. Returns an empty list when nothing
     * matches and null when an exception occurs.
     */
    public ArrayList<Category> getExpensesDetails(String cCode,String lType){
        Log.w(TAG," Type::"+cCode+"//"+lType);
        SQLiteDatabase db =this.getWritableDatabase();
        Cursor cursor = null;
        ArrayList<Category> list = new ArrayList<>();
        try{
            // The amounts are TEXT columns, so they come back as strings and are never converted
            // to numbers here.
            cursor = db.rawQuery("select DA_AMT,HA_AMT from CATEGORY_EXPENSES where CAT_CODE = ? and LOCATION_TYPE = ? ",new String[]{cCode.trim(),lType.trim()});
            Log.w(TAG,"getExp-cursior"+cursor);
            if(cursor.moveToFirst()){
                Log.w(TAG,"getExpensesDetails: cursor");
                do{
                    Category c = new Category();
                    Log.w(TAG,"getExpensesDetails: do while");

                    c.setDA(cursor.getString(cursor.getColumnIndexOrThrow("DA_AMT")).trim());
                    c.setHA(cursor.getString(cursor.getColumnIndexOrThrow("HA_AMT")).trim());

                    Log.w(TAG," DA AMOUNT::"+c.getDA());
                    Log.w(TAG," HA AMOUNT::"+c.getHA());
                    list.add(c);
                }while(cursor.moveToNext());
            }
            Log.w(TAG,"getCategory"+list);

            return list;


        }catch (Exception e){
            e.printStackTrace();
            Log.w(TAG, "getCategory Error"+list);
        }finally{
            try{
                cursor.close();
                db.close();
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Serialises EXPENSES_TABLE as objects keyed ComplainId, ClientId and SubClientId; USER_ID is
     * not included. Returns null when the table is empty.
     */
    public JSONArray getSelectComplainData(String complainName){
        Log.wtf("Table Name",": "+ complainName);
        SQLiteDatabase db =this.getWritableDatabase();
        Cursor cursor = null;
        JSONArray result =null;

        try{

            cursor = db.rawQuery("SELECT COMPLAIN_ID, CLIENT_ID, SUB_CLIENT_ID  from " +
                    "EXPENSES_TABLE", null);
            if(cursor.moveToFirst()) {

                result = new JSONArray();
                do{
                    Map<String, String> record = new LinkedHashMap<>();
                    record.put("ComplainId", cursor.getString(cursor.getColumnIndex("COMPLAIN_ID")));
                    record.put("ClientId", cursor.getString(cursor.getColumnIndex("CLIENT_ID")));
                    record.put("SubClientId", cursor.getString(cursor.getColumnIndex("SUB_CLIENT_ID")));

                    JSONObject jsonObject = new JSONObject(record);
                    result.put(jsonObject);
                } while (cursor.moveToNext());
            }
            else{
                // Close database when there are no records
                db.close();
                return null;
            }
            if (cursor != null && ! cursor.isClosed()){
                cursor.close();
                db.close();
            }
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            try{
                cursor.close();
                db.close();
            }catch(Exception e){
                e.printStackTrace();
            }

        }
        return result;
    }

    /**
     * Loads every COMPLAIN_TABLE row whose USER_ID equals the trimmed argument into Complain
     * objects. No match returns null. An exception in the middle of the loop returns the
     * complaints read before the failing row, because list is returned after finally.
     */
    public ArrayList<Complain> getComplainDetails(String complainName){
        Log.w(TAG,"getComplain from DB: ");
        SQLiteDatabase db =this.getWritableDatabase();
        Cursor cursor = null;
        ArrayList<Complain> list = new ArrayList<>();
        Complain complain = null;
        try{

            Log.w(TAG,"getComplainDetails: Top inside");
            // SELECT * is needed because every one of the twenty-nine columns is read below by
            // name.
            cursor = db.rawQuery("SELECT * from COMPLAIN_TABLE where USER_ID=?",new String[]{complainName.trim()});
            if(cursor.moveToFirst()){

                Log.w(TAG,"getComplainDetails: if inside");
                do{
                    complain = new Complain();
                    Log.w(TAG,"getComplainDetails: do inside");
                    // Every column is trimmed, so one null column anywhere in a row ends the read
                    // at that row.
                    complain.setComplainId(cursor.getString(cursor.getColumnIndexOrThrow("COMPLAIN_ID")).trim());
                    complain.setUserId(cursor.getString(cursor.getColumnIndexOrThrow("USER_ID")).trim());
                    complain.setClientId(cursor.getString(cursor.getColumnIndexOrThrow("CLIENT_ID")).trim());
                    complain.setClientName(cursor.getString(cursor.getColumnIndexOrThrow("CLIENT_NAME")).trim());
                    complain.setClientSubId(cursor.getString(cursor.getColumnIndexOrThrow("CLIENTSUB_ID")).trim());
                    complain.setClientSubName(cursor.getString(cursor.getColumnIndexOrThrow("CLIENTSUB_NAME")).trim());
                    complain.setClientSubPrimaryContactPerson(cursor.getString(cursor.getColumnIndexOrThrow("CLIENTSUBPRIMARYCONTACTPERSON")).trim());
                    complain.setClientSubContactNO(cursor.getString(cursor.getColumnIndexOrThrow("CLIENTSUB_CONTACTNO")).trim());
                    complain.setClientSubAddress(cursor.getString(cursor.getColumnIndexOrThrow("CLIENTSUB_ADDRESS")).trim());
                    complain.setServiceTypeID(cursor.getString(cursor.getColumnIndexOrThrow("SERVICETYPE_ID")).trim());
                    complain.setServiceName(cursor.getString(cursor.getColumnIndexOrThrow("SERVICE_NAME")).trim());
                    complain.setIssueDetails(cursor.getString(cursor.getColumnIndexOrThrow("ISSUEDETAILS")).trim());
                    complain.setWorkAssignedDate(cursor.getString(cursor.getColumnIndexOrThrow("WORKASSIGNE_DATE")).trim());
                    complain.setBookingDate(cursor.getString(cursor.getColumnIndexOrThrow("BOOKING_DATE")).trim());
                    complain.setBranchCode(cursor.getString(cursor.getColumnIndexOrThrow("BRANCH_CODE")).trim());
                    complain.setBranchName(cursor.getString(cursor.getColumnIndexOrThrow("BRANCH_NAME")).trim());
                    complain.setDepartmentCode(cursor.getString(cursor.getColumnIndexOrThrow("DEPARTMENT_CODE")).trim());
                    complain.setDepartmentName(cursor.getString(cursor.getColumnIndexOrThrow("DEPARTMENT_NAME")).trim());
                    complain.setAllocateEmployeeCode(cursor.getString(cursor.getColumnIndexOrThrow("ALLOCATE_EMPLOYEE_CODE")).trim());
                    complain.setAllocateEmployeeName(cursor.getString(cursor.getColumnIndexOrThrow("ALLOCATE_EMPLOYEE_NAME")).trim());
                    complain.setReportiingAuthority(cursor.getString(cursor.getColumnIndexOrThrow("REPORTING_AUTHORITY")).trim());
                    complain.setReportiingAuthorityID(cursor.getString(cursor.getColumnIndexOrThrow("REPORTING_AUTHORITY_ID")).trim());
                    complain.setAllocateEmployeeEmailId(cursor.getString(cursor.getColumnIndexOrThrow("ALLOCATE_EMPLOYEE_EMAIL_ID")).trim());
                    complain.setAllocateEmployeeContactNo(cursor.getString(cursor.getColumnIndexOrThrow("ALLOCATE_EMPLOYEE_CONTACT_NO")).trim());
                    complain.setComplaintRaisedBy(cursor.getString(cursor.getColumnIndexOrThrow("COMPLAIN_RAISED_BY")).trim());
                    complain.setcMobileNo(cursor.getString(cursor.getColumnIndexOrThrow("CMOBILE")).trim());
                    complain.setcEmail(cursor.getString(cursor.getColumnIndexOrThrow("CEMAIL")).trim());
                    complain.setWorkStatus(cursor.getString(cursor.getColumnIndexOrThrow("WORKSTATUS")).trim());
                    complain.setStatus(cursor.getString(cursor.getColumnIndexOrThrow("STATUS")).trim());

                    list.add(complain);
                    Log.w(TAG,"getComplain: "+complain.getClientName()+"/"+complain.getComplainId());
                }while(cursor.moveToNext());
            }
            else{
                // Close database when there are no records
                db.close();
                return null;
            }
            if (cursor != null && ! cursor.isClosed()){
                cursor.close();
                db.close();
            }
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            try{
                cursor.close();
                db.close();
            }catch(Exception e){
                e.printStackTrace();
            }

        }
        return list;
    }

    /**
     * Replaces the contents of DEPARTMENT with list. The table is emptied first, then each
     * Department goes through insert, which opens and closes the database per row with no shared
     * transaction. An empty list leaves the table empty; a null list throws only after the table
     * has already been cleared.
     */
    public void insertDepartment(List<Department> list){
        Department department;

        // Clearing first means loading the same list twice does not double the rows, since the
        // schema has no key to reject repeats.
        deleteComplete("DEPARTMENT");
        for(int i=0;i<list.size();i++){
            department = list.get(i);

            LinkedHashMap<String, String> record = new LinkedHashMap<>();
            boolean insertStatus = false;

            record.put("DEPT_CODE", department.getDepartmentCode());
            record.put("DEPT_NAME", department.getDepartmentName());
            record.put("COMP_NAME", department.getCompanyName());
            record.put("BRANCH_NAME", department.getBranchName());
            record.put("BRANCH_CODE", department.getBranchCode());

            // A failed insert is only logged and the loop continues, so the table can end with
            // fewer rows than the list.
            insertStatus = insert(record,"DEPARTMENT");
            Log.wtf(TAG,"Store into DEPARTMENT Table: "+insertStatus);
        }
    }
    /**
     * Replace-all load for BRANCH. Values are trimmed, so a Branch with a null code or name throws
     * NullPointerException in the middle of the loop: earlier rows stay inserted and the rest are
     * never written.
     */
    public void inserBranch(List<Branch> list){

        Branch branch;



        // Emptied before the loop, so after a failure part way through only part of the new list
        // is stored and none of the old rows remain.
        deleteComplete("BRANCH");


        for(int i=0;i<list.size();i++){

                branch = list.get(i);

                LinkedHashMap<String, String> record = new LinkedHashMap<>();
                boolean insertStatus = false;

                // Trimming here keeps stored codes free of surrounding spaces, which matters
                // because readers such as getSubClient bind trimmed codes against exact column
                // matches.
                record.put("COMP_CODE", branch.getCompanyCode().trim());
                record.put("BRANCH_CODE", branch.getBranchCode().trim());
                record.put("BRANCH_NAME", branch.getBranchName().trim());
                insertStatus = insert(record,"BRANCH");
                Log.wtf(TAG,"Store into BRANCH Table: "+insertStatus);
             }


    }

}
