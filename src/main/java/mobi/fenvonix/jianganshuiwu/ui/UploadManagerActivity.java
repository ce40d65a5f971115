/*
 * Lists uploaded event reports fetched from the service and lets the user filter them by event
 * type and date range. onCreate wires up the list, the type spinner and two read-only date fields,
 * then runs one query with default filters: all types and empty dates. initData builds a JSON
 * request for the first page and hands it to RestApiCaller. The getData handler parses the reply
 * into UploadInfo rows and appends them to the adapter. Dates come only from two
 * DatePickerDialogs, and tapping a row opens ImageUploadActivity with that row's data.
 */
package mobi.fenvonix.jianganshuiwu.ui;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;

import com.videogo.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import mobi.fenvonix.jianganshuiwu.R;
import mobi.fenvonix.jianganshuiwu.adapter.UploadInfoAdapter;
import mobi.fenvonix.jianganshuiwu.api.RestApiCaller;
import mobi.fenvonix.jianganshuiwu.util.BaseConnData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件上报管理
 */
public class UploadManagerActivity extends BaseActivityWithTopbar implements View.OnClickListener,
        AdapterView.OnItemClickListener,View.OnFocusChangeListener,DatePickerDialog.OnDateSetListener {

    /**
     * Event type filter holding ImageUploadActivity.EventType items; initData sends the selected
     * item's id as the type code.
     */
    private Spinner spinner;
    /**
     * Start and end date fields; they take no keyboard input and are filled only by onDateSet as
     * year-month-day text.
     */
    private EditText dataFrom;
    private EditText dataTo;
    private PullToRefreshListView infoList;
    private UploadInfoAdapter adapter;
    /**
     * Two separate dialogs report to this activity's single onDateSet, which tells them apart by
     * their DatePicker instances.
     */
    private DatePickerDialog datePickerDialogFrom;
    private DatePickerDialog datePickerDialogTo;
    /**
     * Holds the request in flight; initData sets it and getData sets it back to null when the
     * reply arrives.
     */
    private RestApiCaller caller;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_manager);
        initDisplayMetrics();
        initTopbar();
        mTopbar.setRightBtnVisiable(false);
        mTopbar.setTopbarTitleStr(getResources().getString(R.string.pic_upload_manager));

        infoList = (PullToRefreshListView) findViewById(R.id.id_upload_list);
        // Kept in a field because the reply handler appends rows to it and onItemClick reads rows
        // from it.
        adapter = new UploadInfoAdapter(this);
        infoList.setAdapter(adapter);
        infoList.setOnItemClickListener(this);


        spinner = (Spinner) findViewById(R.id.id_event_type);
        dataFrom = (EditText) findViewById(R.id.id_data_from);
        dataTo = (EditText) findViewById(R.id.id_data_to);
        // TYPE_NULL keeps the soft keyboard from opening, so the date text can only come from the
        // pickers.
        dataFrom.setInputType(InputType.TYPE_NULL);
        dataTo.setInputType(InputType.TYPE_NULL);

        // Order matters: the spinner adapter and date fields must be set up before initData reads
        // the selected type and date text. The first query therefore runs with type 0 and empty
        // dates.
        initEventType();
        initDate();
        initData();
    }

    private void initEventType(){
        // Ids run from 0 to 4; id 0 is the "all" entry, which initData sends as an empty typeCode
        // rather than "0".
        List<ImageUploadActivity.EventType> eventTypeList = new ArrayList<>(5);
        eventTypeList.add(new ImageUploadActivity.EventType(0,"全部"));
        eventTypeList.add(new ImageUploadActivity.EventType(1,"水务执法"));
        eventTypeList.add(new ImageUploadActivity.EventType(2,"滞水信息"));
        eventTypeList.add(new ImageUploadActivity.EventType(3,"市民意见"));
        eventTypeList.add(new ImageUploadActivity.EventType(4,"重点路段"));
        //适配器
        ArrayAdapter<ImageUploadActivity.EventType> adapter = new ArrayAdapter<>(
                UploadManagerActivity.this, android.R.layout.simple_spinner_item,eventTypeList);
        spinner.setAdapter(adapter);
        spinner.setSelection(0);
    }

    private void initDate(){
        Calendar calendar = Calendar.getInstance();
        String s = calendar.get(Calendar.YEAR)+"-"+calendar.get(Calendar.MONTH)+"-"+calendar.get(Calendar.DAY_OF_MONTH);
        // Both dialogs open on the current day; their month argument is zero-based, as
        // Calendar.MONTH is.
        datePickerDialogFrom = new DatePickerDialog(this,
                this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialogTo = new DatePickerDialog(this,
                this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        // Both focus and click are listened to. The first tap on an unfocused EditText only gives
        // it focus, and later taps while it keeps focus arrive as clicks, so either path opens the
        // picker.
        dataFrom.setOnFocusChangeListener(this);
        dataFrom.setOnClickListener(this);
        dataTo.setOnFocusChangeListener(this);
        dataTo.setOnClickListener(this);
    }

    /**
     * Clears the list, then sends one request built from the current filters; rows reappear only
     * when getData appends the reply.
     */
    private void initData(){
        String startDate = dataFrom.getText().toString();
        String endDate = dataTo.getText().toString();
        // Clearing before the request means a failed or empty reply leaves the list empty instead
        // of showing the previous query's rows.
        adapter.clear();
        int type = ((ImageUploadActivity.EventType) spinner.getSelectedItem()).getId();
        showWaitDialog();
        try {
            RestApiCaller.RestApiCallerParams params = new RestApiCaller.RestApiCallerParams();
            params.setUrl(BaseConnData.fw_url);
            JSONObject jhead = new JSONObject();
            JSONObject jbody = new JSONObject();
            jhead.put("ACTION_NAME", "sqlKeyBiz.page#photoQuery");
            // Example: a spinner item with id 2 gives typeCode "2", while the "all" item (id 0)
            // gives "".
            jbody.put("typeCode", type==0?"":String.valueOf(type));
            jbody.put("startDate", startDate == null ? "" : startDate);
            jbody.put("endDate", endDate == null ? "" : endDate);
            // Only the first page of at most 20 rows is requested; nothing in this class asks for
            // later pages.
            jbody.put("current_page", "1");
            jbody.put("pagesize", "20");
            jhead.put("ACTION_INFO", jbody);

            params.setParams(jhead);
            // The reply goes to getData, which dismisses the wait dialog opened above.
            caller = new RestApiCaller(getData);
            caller.execute(params);
        } catch (JSONException e) {
            // The wait dialog is already showing, so it must be dismissed here when building the
            // JSON fails before any request goes out.
            dismissWaitDialog();
            showToastShort("获取数据失败");
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.id_query:
                initData();
            case R.id.id_data_from:
                showDatePickerDialog(v.getId());
                break;
            case R.id.id_data_to:
                showDatePickerDialog(v.getId());
                break;
            case R.id.id_date_clear:
                dataFrom.getText().clear();
                dataTo.getText().clear();
                break;
            case R.id.id_add_event:
                Intent intent = new Intent(this, ImageUploadActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Passes the clicked row's type, description and URL string as extras under these keys for
        // ImageUploadActivity.
        UploadInfoAdapter.UploadInfo uploadInfo = (UploadInfoAdapter.UploadInfo) adapter.getItem(position);
        Intent intent = new Intent(this, ImageUploadActivity.class);
        intent.putExtra("event_type",uploadInfo.getType());
        intent.putExtra("event_desc",uploadInfo.getEventDesc());
        intent.putExtra("event_urls",uploadInfo.getUrls());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()){
            case R.id.id_data_from:
                if(hasFocus)
                    showDatePickerDialog(v.getId());
                break;
            case R.id.id_data_to:
                if(hasFocus)
                    showDatePickerDialog(v.getId());
                break;
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // One onDateSet serves both dialogs, so the picker that fired is compared with each
        // dialog's DatePicker. monthOfYear is zero-based: year Y, month 2 and day 5 are written as
        // "Y-3-5", without zero padding.
        if (view == datePickerDialogFrom.getDatePicker())
            dataFrom.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
        if (view == datePickerDialogTo.getDatePicker())
            dataTo.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
    }

    /**
     * Shows the dialog that matches the date field's view id; any other id does nothing.
     */
    public void showDatePickerDialog(int id) {
        Calendar ca = Calendar.getInstance();// 获取当前时间
        switch (id){
            case R.id.id_data_from:
                datePickerDialogFrom.show();
                break;
            case R.id.id_data_to:
                datePickerDialogTo.show();
                break;
        }
    }

    /**
     * Handles the reply to initData's request. It clears caller and dismisses the wait dialog,
     * then treats status 0 as a failure toast and status 200 as data. Any other status only closes
     * the dialog.
     */
    private RestApiCaller.RestApiCallerHandler getData = new RestApiCaller.RestApiCallerHandler() {
        @Override
        public void handle(RestApiCaller.RestApiCallerResult result) {
            caller = null;
            dismissWaitDialog();

            if(result.getStatus() == 0) {
                showToastShort("获取数据失败");
            }else if (result.getStatus() == 200) {
                JSONObject resultObj = result.getResult();
                try {
                    //信息获取成功
                    if(resultObj.getString("ACTION_RETURN_CODE").equals("000000")) {
                        // Rows are read only when ACTION_RETURN_CODE is "000000"; any other code
                        // leaves the list empty with no message.
                        JSONArray resultList = resultObj.getJSONObject("ACTION_INFO").getJSONArray("RESULT_LIST");
                        List<UploadInfoAdapter.UploadInfo> list = new ArrayList<>();
                        for(int i=0; i<resultList.length(); i++) {
                            JSONObject obj = (JSONObject) resultList.get(i);
                            UploadInfoAdapter.UploadInfo uploadInfo = new UploadInfoAdapter.UploadInfo();
                            uploadInfo.setCreator(obj.getString("create_user"));
                            Calendar calendar = Calendar.getInstance();
                            // create_time arrives as a millisecond timestamp in string form. It
                            // becomes a local year-month-day string with 1 added to the zero-based
                            // month, so a January timestamp shows as "Y-1-D".
                            calendar.setTimeInMillis(Long.parseLong(obj.getString("create_time")));
                            uploadInfo.setCreateDate(calendar.get(Calendar.YEAR)+"-"+(calendar.get(Calendar.MONTH)+1)+"-"+calendar.get(Calendar.DAY_OF_MONTH));
                            uploadInfo.setEventDesc(obj.getString("photo_name"));
                            uploadInfo.setUrls(obj.getString("urls"));
                            // photo_type_code is parsed to an int so it can be passed back as the
                            // event_type extra in onItemClick.
                            uploadInfo.setType(Integer.parseInt(obj.getString("photo_type_code")));

                            list.add(uploadInfo);
                        }
                        // A reply with an empty RESULT_LIST leaves the adapter untouched, so the
                        // list stays cleared.
                        if(list.size() > 0) {
                            adapter.addImages(list);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    // A missing key or wrong value type in any row aborts the whole parse, so rows
                    // read before it are not shown either, because the list is added only after
                    // the loop.
                    showToastShort("获取数据失败");
                    e.printStackTrace();
                }
            }
        }
    };
}
