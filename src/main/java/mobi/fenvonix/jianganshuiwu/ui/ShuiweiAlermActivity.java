/*
 * Shows water-level alarm records for a chosen date, optionally narrowed by area and station, with
 * three counters above a paged list. Four asynchronous RestApiCaller requests feed the screen's
 * shared state. Each posts an ACTION_NAME, and where needed an ACTION_INFO body, to
 * BaseConnData.fw_url. The area response fills the first spinner, and picking an area loads that
 * area's stations into the second spinner. The date text, the selected area id and the selected
 * station id then drive both the counts request and the page request. The list grows page by page
 * through page, pageSize and total, and clicking a tile switches queryType between the daily,
 * monthly and yearly listings.
 */
package mobi.fenvonix.jianganshuiwu.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import mobi.fenvonix.jianganshuiwu.R;
import mobi.fenvonix.jianganshuiwu.adapter.WaterInfoAdapter;
import mobi.fenvonix.jianganshuiwu.api.RestApiCaller;
import mobi.fenvonix.jianganshuiwu.bean.BaseEntity;
import mobi.fenvonix.jianganshuiwu.bean.WaterAreaEntity;
import mobi.fenvonix.jianganshuiwu.bean.WaterInfoEntity;
import mobi.fenvonix.jianganshuiwu.bean.WaterNumberEntity;
import mobi.fenvonix.jianganshuiwu.bean.WaterPotEntity;
import mobi.fenvonix.jianganshuiwu.util.BaseConnData;
import mobi.fenvonix.jianganshuiwu.widget.DividerItemDecoration;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The spinner selections, the date text and the query fields are the only source of request
 * parameters. The station, counts and list requests read them each time they are called, so a
 * change takes effect on the next request.
 */
public class ShuiweiAlermActivity extends BaseActivityWithTopbar {
    /**
     * Label of the placeholder station entry that onPotReturn inserts at index 0 of potList. Its
     * empty lineitem id makes a request send an empty lineitemid.
     */
    private static final String DEFAULT_SPINNER_TEXT = "按站点";
    /**
     * Label of the placeholder area entry that onAreaReturn inserts at index 0 of areaList. Its
     * empty line id makes a request send an empty lineid.
     */
    private static final String DEFAULT_AREA_SPINNER_TEXT = "按区域";

    Spinner mAreaSpinner;
    Spinner mPotSpinner;
    TextView mtvTime;
    UltimateRecyclerView mRecyclerView;

    TextView tvNumber1;
    TextView tvNumber2;
    TextView tvNumber3;
    ConstraintLayout cl1;
    ConstraintLayout cl2;
    ConstraintLayout cl3;

    TimePickerView timePickerView;
    /**
     * Both adapters wrap areaList and potList directly, so spinner position i is list index i. The
     * handlers change the lists in place and then call notifyDataSetChanged.
     */
    ArrayAdapter<WaterAreaEntity.WaterAreaBean> mAreaAdapter;
    ArrayAdapter<WaterPotEntity.WaterPotBean> mPotAdapter;

    /**
     * Filled only by the response handlers. After a response arrives, index 0 of areaList and
     * potList holds the placeholder entry.
     */
    List<WaterAreaEntity.WaterAreaBean> areaList = new ArrayList<>();
    List<WaterPotEntity.WaterPotBean> potList = new ArrayList<>();
    List<WaterInfoEntity.WaterInfoBean> waterList = new ArrayList<>();
    /**
     * Holds whichever RestApiCaller was started last, whatever request it is. Each of the four
     * handlers sets it back to null on return.
     */
    private RestApiCaller mPotTask = null;

    /**
     * Day, month and year counts from the first row of the summary response, shown in tvNumber1,
     * tvNumber2 and tvNumber3 in that order.
     */
    int firstNo = 0;
    int secondNo = 0;
    int thirdNo = 0;

    /**
     * 0 at start and after the query button, and 1 to 3 after a tile click. getWaterInfo maps it
     * to an action name.
     */
    int queryType = 0;
    /**
     * One-based page index sent as current_page. A value of 1 makes getWaterInfo empty waterList
     * first.
     */
    int page=1;
    int pageSize=20;
    /**
     * Total row count from the last successful list response. It is compared with waterList.size()
     * to decide whether another page exists.
     */
    int total=0;
    WaterInfoAdapter waterInfoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The layout must be set before initView looks up views by id.
        setContentView(R.layout.activity_shuiwei_alerm);

        initDisplayMetrics();
        initTopbar();
        mTopbar.setRightBtnVisiable(false);
        mTopbar.setTopbarTitleStr(getString(R.string.title_shuiwei_alerm));

        // Built before initView, because initView calls timePickerView.setDate and the date click
        // listener shows this picker.
        timePickerView = getTimePicker(this, onTimeSelectListener);

        initView();
        // Runs after initView because the request methods read the spinners and mtvTime, which
        // initView assigns.
        initData();
    }

    private void initView() {
        mAreaSpinner = (Spinner) findViewById(R.id.spinner1);
        mAreaAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, areaList);
        mAreaAdapter.setDropDownViewResource(R.layout.dropdown_style);
        mAreaSpinner.setAdapter(mAreaAdapter);
        // Any change of area selection reloads the station list. onPotReturn then puts the station
        // spinner back on its placeholder.
        mAreaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Log.i("====", "onItemSelected:" + i);
                getPotData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        mPotSpinner = (Spinner) findViewById(R.id.spinner2);
        mPotAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, potList);
        mPotAdapter.setDropDownViewResource(R.layout.dropdown_style);
        mPotSpinner.setAdapter(mPotAdapter);

        mtvTime = (TextView) findViewById(R.id.tv_date);
        mtvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timePickerView.show();
            }
        });

        // The picker and the label both start at today. The label text in yyyy-MM-dd form is the
        // exact string later sent as startDate.
        timePickerView.setDate(Calendar.getInstance());
        mtvTime.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));

        mRecyclerView = (UltimateRecyclerView) findViewById(R.id.recyclerview);


        tvNumber1 = (TextView) findViewById(R.id.tv_number1);
        tvNumber2 = (TextView) findViewById(R.id.tv_number2);
        tvNumber3 = (TextView) findViewById(R.id.tv_number3);
        cl1=(ConstraintLayout)findViewById(R.id.cl_rain1);
        cl2=(ConstraintLayout)findViewById(R.id.cl_rain2);
        cl3=(ConstraintLayout)findViewById(R.id.cl_rain3);

        // Shows the initial counts of 0 before any summary response arrives.
        setRainNumberData();
        initTable();
    }

    private void initTable() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        waterInfoAdapter=new WaterInfoAdapter(this,waterList);

        mRecyclerView.setLoadMoreView(R.layout.custom_bottom_progressbar);
        mRecyclerView.setEmptyView(R.layout.empty_view, UltimateRecyclerView.EMPTY_CLEAR_ALL);

        View h_layout=LayoutInflater.from(this).inflate(R.layout.item_water_header,null);
        mRecyclerView.setNormalHeader(h_layout);

        // More is fetched only while rows are shown and fewer than total are loaded. Example:
        // total 45 with pageSize 20 gives pages 1, 2 and 3, and then 45 is not less than 45, so
        // load-more is disabled.
        mRecyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, final int maxLastVisiblePosition) {
                if (itemsCount > 0 && waterList.size() < total) {
                    page = page + 1;
                    getWaterInfo();
                } else {
                    mRecyclerView.disableLoadmore();
                }
            }
        });
        mRecyclerView.setAdapter(waterInfoAdapter);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));


    }

    /**
     * The setType flags show only the year, month and day columns. The selectable range runs from
     * 1 January 1950 (month 0 is January in Calendar) to the moment the picker is built, and the
     * default selection is now.
     */
    private TimePickerView getTimePicker(Context context, TimePickerView.OnTimeSelectListener listener) {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(1950, 0, 1);
        Calendar endDate = Calendar.getInstance();

        TimePickerView pvTime = new TimePickerView.Builder(context, listener)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();

        return pvTime;
    }


    /**
     * The three requests start back to back without waiting for each other. The spinners are still
     * empty here, so the counts and list requests go out with empty lineid and lineitemid.
     */
    private void initData() {
        getAreaData();
        getWaterNumber();
        getWaterInfo();
    }

    /**
     * Sends only ACTION_NAME with no ACTION_INFO body. The answer goes to onAreaReturn.
     */
    private void getAreaData() {
        try {
            RestApiCaller.RestApiCallerParams params = new RestApiCaller.RestApiCallerParams();
            params.setUrl(BaseConnData.fw_url);

            JSONObject jhead = new JSONObject();

            jhead.put("ACTION_NAME", "sqlKeyBiz.list#appSwYjQuyu");

            params.setParams(jhead);
            mPotTask = new RestApiCaller(onAreaReturn);
            mPotTask.execute(params);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getPotData() {
        try {
            String areaId = "";
            // The size check avoids indexing an empty list before areas arrive. Position 0 is the
            // placeholder, whose line id is empty.
            if (mAreaSpinner.getSelectedItemPosition() >= 0 && areaList.size() > 0) {
                areaId = areaList.get(mAreaSpinner.getSelectedItemPosition()).getLine_id();
            }

            RestApiCaller.RestApiCallerParams params = new RestApiCaller.RestApiCallerParams();
            params.setUrl(BaseConnData.fw_url);

            JSONObject jhead = new JSONObject();
            JSONObject jbody = new JSONObject();

            jhead.put("ACTION_NAME", "sqlKeyBiz.list#appSwYjZhandian");
            jbody.put("lineid", areaId);

            jhead.put("ACTION_INFO", jbody);
            params.setParams(jhead);
            mPotTask = new RestApiCaller(onPotReturn);
            mPotTask.execute(params);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the day, month and year counts for the current date, area and station. The answer
     * goes to onWaterNumberReturn.
     */
    private void getWaterNumber() {
        String date = mtvTime.getText().toString();

        String areaId = "";
        String potId = "";
        if (mAreaSpinner.getSelectedItemPosition() >= 0 && areaList.size() > 0) {
            areaId = areaList.get(mAreaSpinner.getSelectedItemPosition()).getLine_id();
        }
        if (mPotSpinner.getSelectedItemPosition() >= 0 && potList.size() > 0) {
            potId = potList.get(mPotSpinner.getSelectedItemPosition()).getLineitem_id();
        }

        try {
            RestApiCaller.RestApiCallerParams params = new RestApiCaller.RestApiCallerParams();
            params.setUrl(BaseConnData.fw_url);

            JSONObject jhead = new JSONObject();
            JSONObject jbody = new JSONObject();

            jhead.put("ACTION_NAME", "sqlKeyBiz.list#appSwYjHuizong");
            jbody.put("startDate", date);
            jbody.put("lineid", areaId);
            jbody.put("lineitemid", potId);

            jhead.put("ACTION_INFO", jbody);
            params.setParams(jhead);
            mPotTask = new RestApiCaller(onWaterNumberReturn);
            mPotTask.execute(params);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getWaterInfo() {
        // Only page 1 starts a new list. Later pages keep the loaded rows so the handler can
        // append the next page to them.
        if (page == 1) waterList.clear();
        showWaitDialog();

        String date = mtvTime.getText().toString();

        String areaId = "";
        String potId = "";
        if (mAreaSpinner.getSelectedItemPosition() >= 0 && areaList.size() > 0) {
            areaId = areaList.get(mAreaSpinner.getSelectedItemPosition()).getLine_id();
        }
        if (mPotSpinner.getSelectedItemPosition() >= 0 && potList.size() > 0) {
            potId = potList.get(mPotSpinner.getSelectedItemPosition()).getLineitem_id();
        }
        // A queryType of 0 and a queryType of 1 both request the daily listing. The values 2 and 3
        // select the monthly and yearly listings.
        String actionName = "sqlKeyBiz.page#appSwYjListDay";
        if (queryType == 1) {
            actionName = "sqlKeyBiz.page#appSwYjListDay";
        } else if (queryType == 2) {
            actionName = "sqlKeyBiz.page#appSwYjListMonth";
        } else if (queryType == 3) {
            actionName = "sqlKeyBiz.page#appSwYjListYear";
        }

        try {
            RestApiCaller.RestApiCallerParams params = new RestApiCaller.RestApiCallerParams();
            params.setUrl(BaseConnData.fw_url);

            JSONObject jhead = new JSONObject();
            JSONObject jbody = new JSONObject();

            jhead.put("ACTION_NAME", actionName);
            jbody.put("startDate", date);
            jbody.put("lineid", areaId);
            jbody.put("lineitemid", potId);
            // Paging fields. The handler compares the total it returns with waterList.size() to
            // stop loading further pages.
            jbody.put("current_page", page);
            jbody.put("pagesize", pageSize);

            jhead.put("ACTION_INFO", jbody);
            params.setParams(jhead);
            mPotTask = new RestApiCaller(onWaterInfoReturn);
            mPotTask.execute(params);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only updates the label. The new date is used by whichever request is made next, such as the
     * one from the query button.
     */
    TimePickerView.OnTimeSelectListener onTimeSelectListener = new TimePickerView.OnTimeSelectListener() {

        @Override
        public void onTimeSelect(Date date, View v) {
            mtvTime.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date));
        }
    };




    /**
     * Posts through runOnUiThread, so the labels are set on the UI thread even when the caller is
     * not on it.
     */
    private void setRainNumberData() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvNumber1.setText("" + firstNo);
                tvNumber2.setText("" + secondNo);
                tvNumber3.setText("" + thirdNo);
            }
        });
    }


    public void onViewClick(View view) {
        // Reset for every click before the switch, so the next list request replaces the list
        // instead of appending to it.
        page = 1;
        switch (view.getId()) {
            // The query button clears the tile selection and refreshes both the counters and the
            // list.
            case R.id.iv_query:
                queryType=0;
                cl1.setSelected(false);
                cl2.setSelected(false);
                cl3.setSelected(false);
                getWaterNumber();
                getWaterInfo();

                break;
            // A tile click selects only that tile and reloads only the list. The counters keep
            // their last values.
            case R.id.cl_rain1:
                queryType=1;
                cl1.setSelected(true);
                cl2.setSelected(false);
                cl3.setSelected(false);
                getWaterInfo();

                break;
            case R.id.cl_rain2:
                queryType=2;
                cl1.setSelected(false);
                cl2.setSelected(true);
                cl3.setSelected(false);
                getWaterInfo();
                break;
            case R.id.cl_rain3:
                queryType=3;
                cl1.setSelected(false);
                cl2.setSelected(false);
                cl3.setSelected(true);
                getWaterInfo();
                break;
        }
    }

    private RestApiCaller.RestApiCallerHandler onAreaReturn = new RestApiCaller.RestApiCallerHandler() {
        @Override
        public void handle(RestApiCaller.RestApiCallerResult result) {
            // The area response is handled below, and the placeholder entry is added whether or
            // not the request succeeded.
            mPotTask = null;
            if (result.getStatus() == 200) {
                try {
                    // Cleared only on status 200. On another status the old entries stay and the
                    // placeholder is still inserted in front of them.
                    areaList.clear();

                    JSONObject resultObj = result.getResult();

                    if (resultObj != null) {
                        Log.i("===onAreaReturn:", resultObj.toString());
                        BaseEntity<WaterAreaEntity> entity = new Gson().fromJson(resultObj.toString(), new TypeToken<BaseEntity<WaterAreaEntity>>() {
                        }.getType());
                        if (entity.getACTION_INFO() != null) {
                            WaterAreaEntity info = entity.getACTION_INFO();
                            // An empty or zero-total response leaves the list empty, so only the
                            // placeholder will show.
                            if (info.getTOTAL() > 0 && info.getRESULT_LIST() != null && info.getRESULT_LIST().size() > 0) {
                                for (WaterAreaEntity.WaterAreaBean bean : info.getRESULT_LIST()) {
                                    areaList.add(bean);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Index 0 means "no area", and its empty line id becomes an empty lineid in later
            // requests.
            WaterAreaEntity.WaterAreaBean potBean = new WaterAreaEntity.WaterAreaBean();
            potBean.setName(DEFAULT_AREA_SPINNER_TEXT);
            potBean.setLine_id("");
            areaList.add(0,potBean);

            mAreaAdapter.notifyDataSetChanged();
            // Puts the area spinner on the placeholder entry after every area response.
            mAreaSpinner.setSelection(0);

        }
    };

    private RestApiCaller.RestApiCallerHandler onPotReturn = new RestApiCaller.RestApiCallerHandler() {
        @Override
        public void handle(RestApiCaller.RestApiCallerResult result) {
            mPotTask = null;
            // Cleared whatever the status, so a failed request leaves only the placeholder
            // station.
            potList.clear();
            if (result.getStatus() == 200) {
                try {

                    JSONObject resultObj = result.getResult();

                    if (resultObj != null) {
                        Log.i("===onPotReturn:", resultObj.toString());
                        BaseEntity<WaterPotEntity> entity = new Gson().fromJson(resultObj.toString(), new TypeToken<BaseEntity<WaterPotEntity>>() {
                        }.getType());
                        if (entity.getACTION_INFO() != null) {
                            WaterPotEntity info = entity.getACTION_INFO();
                            if (info.getTOTAL() > 0 && info.getRESULT_LIST() != null && info.getRESULT_LIST().size() > 0) {
                                for (WaterPotEntity.WaterPotBean bean : info.getRESULT_LIST()) {
                                    potList.add(bean);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Inserted at index 0 so that position 0 of the station spinner sends an empty
            // lineitemid.
            WaterPotEntity.WaterPotBean potBean = new WaterPotEntity.WaterPotBean();
            potBean.setMonitorname(DEFAULT_SPINNER_TEXT);
            potBean.setLineitem_id("");
            potList.add(0,potBean);

            mPotAdapter.notifyDataSetChanged();
            mPotSpinner.setSelection(0);

        }
    };


    private RestApiCaller.RestApiCallerHandler onWaterNumberReturn = new RestApiCaller.RestApiCallerHandler() {
        @Override
        public void handle(RestApiCaller.RestApiCallerResult result) {
            mPotTask = null;
            if (result.getStatus() == 200) {
                try {

                    JSONObject resultObj = result.getResult();

                    if (resultObj != null) {
                        Log.i("===onWaterNumberReturn:", resultObj.toString());
                        // A parse error or a missing field lands in the catch below, so the
                        // counters and labels keep their previous values.
                        BaseEntity<WaterNumberEntity> entity = new Gson().fromJson(resultObj.toString(), new TypeToken<BaseEntity<WaterNumberEntity>>() {
                        }.getType());
                        if (entity.getACTION_INFO() != null) {
                            WaterNumberEntity info = entity.getACTION_INFO();
                            // Only the first result row is read. An empty response shows zero
                            // counts; when the request fails, the counters keep their previous
                            // values and the labels are not refreshed.
                            if (info.getTOTAL() > 0 && info.getRESULT_LIST() != null && info.getRESULT_LIST().size() > 0) {
                                WaterNumberEntity.WaterNumberBean bean = info.getRESULT_LIST().get(0);
                                firstNo = bean.getDaycount();
                                secondNo = bean.getMonthcount();
                                thirdNo = bean.getYearcount();

                                setRainNumberData();
                            } else {
                                firstNo = secondNo = thirdNo = 0;
                                setRainNumberData();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        }
    };


    private RestApiCaller.RestApiCallerHandler onWaterInfoReturn = new RestApiCaller.RestApiCallerHandler() {
        @Override
        public void handle(RestApiCaller.RestApiCallerResult result) {
            mPotTask = null;
            if (result.getStatus() == 200) {
                try {

                    JSONObject resultObj = result.getResult();

                    if (resultObj != null) {
                        Log.i("===onWaterInfoReturn:", resultObj.toString());
                        BaseEntity<WaterInfoEntity> entity = new Gson().fromJson(resultObj.toString(), new TypeToken<BaseEntity<WaterInfoEntity>>() {
                        }.getType());
                        if (entity.getACTION_INFO() != null) {
                            WaterInfoEntity info = entity.getACTION_INFO();
                            // Set even when RESULT_LIST is empty, so a zero-total response makes
                            // total 0 and stops paging.
                            total = info.getTOTAL();
                            // New rows are appended to waterList, which getWaterInfo() emptied
                            // before asking for page 1.
                            if (info.getTOTAL() > 0 && info.getRESULT_LIST() != null && info.getRESULT_LIST().size() > 0) {
                                for (WaterInfoEntity.WaterInfoBean bean : info.getRESULT_LIST()) {
                                    waterList.add(bean);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // This block runs for every response, failed or not, so the wait dialog opened in
            // getWaterInfo is always dismissed.
            dismissWaitDialog();
            // Load-more stays on only while rows exist and more remain. Example: 20 of 45 rows
            // loaded turns it on, and 45 of 45 turns it off.
            if (!waterList.isEmpty() && waterList.size() < total) mRecyclerView.reenableLoadmore(); else mRecyclerView.disableLoadmore();
            waterInfoAdapter.internalExecuteLoadingView();
            waterInfoAdapter.notifyDataSetChanged();
            // Switches to the empty view when no rows are loaded, for example after a failed
            // page-1 request, because getWaterInfo had already cleared the list.
            if (waterList.isEmpty()) mRecyclerView.showEmptyView(); else mRecyclerView.hideEmptyView();

        }
    };



}
