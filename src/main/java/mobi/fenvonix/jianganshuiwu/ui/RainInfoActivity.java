/*
 * Shows rainfall records for one date and station as three summary counts above a paged list. On
 * creation it builds the station spinner, the date picker and the list, then sends three requests:
 * the station list, the count summary and the first page of records. Each reply handler parses the
 * JSON with Gson into the shared lists or count fields and then refreshes the matching views. The
 * spinner position, the date text, warningtype and page together form the query state that
 * getRainNumber and getRainInfo read when they build a request. onViewClick resets page to 1 and
 * sets warningtype before querying again.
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
import mobi.fenvonix.jianganshuiwu.adapter.RainInfoAdapter;
import mobi.fenvonix.jianganshuiwu.api.RestApiCaller;
import mobi.fenvonix.jianganshuiwu.bean.BaseEntity;
import mobi.fenvonix.jianganshuiwu.bean.PotEntity;
import mobi.fenvonix.jianganshuiwu.bean.RainInfoEntity;
import mobi.fenvonix.jianganshuiwu.bean.RainNumberEntity;
import mobi.fenvonix.jianganshuiwu.util.BaseConnData;
import mobi.fenvonix.jianganshuiwu.widget.DividerItemDecoration;

import org.json.JSONException;
import org.json.JSONObject;

public class RainInfoActivity extends BaseActivityWithTopbar {
    private static final String DEFAULT_SPINNER_TEXT = "按站点查询";
    /**
     * Backed by rainPotList, so the spinner shows whatever onPotReturn puts into that list after
     * notifyDataSetChanged.
     */
    ArrayAdapter<PotEntity.PotBean> mAdapter;
    List<PotEntity.PotBean> rainPotList = new ArrayList<>();
    List<RainInfoEntity.RainInfoBean> rainDataList = new ArrayList<>();
    Spinner mSpinner;
    TimePickerView timePickerView;
    TextView mtvTime, tvNumber1, tvNumber2, tvNumber3;
    ConstraintLayout cl1, cl2, cl3;
    UltimateRecyclerView mRecyclerView;
    RainInfoAdapter rainInfoAdapter;

    /**
     * Every request reuses this one reference, and each handler sets it back to null, so it only
     * ever holds the most recently started call.
     */
    private RestApiCaller mPotTask = null;
    int firstNo = 0, secondNo = 0, thirdNo = 0;
    /**
     * An empty string means no filter; onViewClick sets "1", "2" or "3" when one of the three
     * count panels is tapped.
     */
    String warningtype = "";
    /**
     * page is 1-based and is sent as current_page; pageSize 20 sets how many rows each request
     * asks for.
     */
    int page = 1, pageSize = 20;
    /**
     * The record count reported by the last list reply, compared with rainDataList.size() to
     * decide whether more pages remain.
     */
    int total = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rain_info);
        initDisplayMetrics();
        initTopbar();
        mTopbar.setRightBtnVisiable(false);
        mTopbar.setTopbarTitleStr(getString(R.string.title_rain_info));
        timePickerView = getTimePicker(this, onTimeSelectListener);
        initView();
        initData();
    }

    private void initView() {
        mSpinner = findViewById(R.id.spinner);
        mAdapter = new ArrayAdapter<PotEntity.PotBean>(this,
                R.layout.spinner_item, rainPotList);
        mAdapter.setDropDownViewResource(R.layout.dropdown_style);
        mSpinner.setAdapter(mAdapter);

        mtvTime = findViewById(R.id.tv_date);
        mtvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timePickerView.show();
            }
        });
        // Starts the picker on today so it matches the date text set on the next line, which is
        // the value the queries actually send.
        timePickerView.setDate(Calendar.getInstance());
        mtvTime.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));

        mRecyclerView = findViewById(R.id.recyclerview);
        tvNumber1 = findViewById(R.id.tv_number1);
        tvNumber2 = findViewById(R.id.tv_number2);
        tvNumber3 = findViewById(R.id.tv_number3);
        cl1 = findViewById(R.id.cl_rain1);
        cl2 = findViewById(R.id.cl_rain2);
        cl3 = findViewById(R.id.cl_rain3);
        // Puts the initial zero counts into the three number views before any reply arrives.
        setRainNumberData();
        initTable();
    }

    private void initTable() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        rainInfoAdapter = new RainInfoAdapter(this, rainDataList);
        mRecyclerView.setLoadMoreView(R.layout.custom_bottom_progressbar);
        mRecyclerView.setEmptyView(R.layout.empty_view, UltimateRecyclerView.EMPTY_CLEAR_ALL);
        LayoutInflater mInflater = LayoutInflater.from(this);
        final View h_layout = mInflater.inflate(R.layout.item_first_header, null);

        mRecyclerView.setNormalHeader(h_layout);
        mRecyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, int maxLastVisiblePosition) {
                // Asks for the next page only while rows exist and fewer than total are loaded.
                // For example, with total 45 and pageSize 20, pages 2 and 3 bring the list to 40
                // and then 45, and the next call disables load-more.
                if (itemsCount > 0 && rainDataList.size() < total) {
                    page++;
                    getRainInfo();
                } else {
                    mRecyclerView.disableLoadmore();
                }
            }
        });
        mRecyclerView.setAdapter(rainInfoAdapter);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
    }

    /**
     * Builds a picker that shows only year, month and day, following the boolean array given to
     * setType.
     */
    private TimePickerView getTimePicker(Context context, TimePickerView.OnTimeSelectListener listener) {
        Calendar selectedDate = Calendar.getInstance();
        // 起始时间
        Calendar startDate = Calendar.getInstance();
        // The earliest selectable date is 1 January 1950 (Calendar months start at 0), and endDate
        // defaults to now, so future dates cannot be picked.
        startDate.set(1950, 0, 1);
        // 终止时间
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
     * The three requests are sent together, so the first count and list requests go out before the
     * station list has arrived. The spinner is still empty at that point, so they send an empty
     * stationid.
     */
    private void initData() {
        getPotData();
        getRainNumber();
        getRainInfo();
    }

    private void getPotData() {
        try {
            RestApiCaller.RestApiCallerParams params = new RestApiCaller.RestApiCallerParams();
            params.setUrl(BaseConnData.fw_url);
            JSONObject jhead = new JSONObject();
            jhead.put("ACTION_NAME", "sqlKeyBiz.list#appJylzhandian");
            params.setParams(jhead);
            mPotTask = new RestApiCaller(this.onPotReturn);
            mPotTask.execute(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Refills the station list from a reply. The placeholder entry at the end runs whatever the
     * status or parse outcome, so the spinner has at least that entry after any reply.
     */
    private RestApiCaller.RestApiCallerHandler onPotReturn = new RestApiCaller.RestApiCallerHandler() {
        public void handle(RestApiCaller.RestApiCallerResult result) {
            mPotTask = null;
            if (result.getStatus() == 0) {
            } else if (result.getStatus() == 200) {
                try {
                    // The list is cleared before parsing, so a failed parse still leaves only the
                    // placeholder.
                    rainPotList.clear();
                    JSONObject resultObj = result.getResult();
                    if (resultObj != null) {
                        Log.i("===onPotReturn:", resultObj.toString());
                        BaseEntity<PotEntity> entity = new Gson().fromJson(resultObj.toString(),
                                new TypeToken<BaseEntity<PotEntity>>() {
                                }.getType());
                        if (entity.getACTION_INFO() != null) {
                            PotEntity info = entity.getACTION_INFO();
                            if (info.getTOTAL() > 0 && info.getRESULT_LIST() != null && info.getRESULT_LIST().size() > 0) {
                                for (PotEntity.PotBean bean : info.getRESULT_LIST()) {
                                    rainPotList.add(bean);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            PotEntity.PotBean potBean = new PotEntity.PotBean();
            potBean.setStation_name(DEFAULT_SPINNER_TEXT);
            potBean.setSw_station_id("");
            // The placeholder at index 0 has an empty id, so selecting it sends stationid "" in
            // both the count and list queries.
            rainPotList.add(0, potBean);
            mAdapter.notifyDataSetChanged();
            mSpinner.setSelection(0);
        }
    };

    private void getRainNumber() {
        String date = mtvTime.getText().toString();
        String potId = "";
        // getSelectedItemPosition returns -1 when nothing is selected, and the size check avoids
        // indexing an empty list before the stations arrive; in both cases potId stays "".
        if (mSpinner.getSelectedItemPosition() >= 0 && rainPotList.size() > 0) {
            potId = rainPotList.get(mSpinner.getSelectedItemPosition()).getSw_station_id();
        }

        try {
            RestApiCaller.RestApiCallerParams params = new RestApiCaller.RestApiCallerParams();
            params.setUrl(BaseConnData.fw_url);
            JSONObject jhead = new JSONObject();
            JSONObject jbody = new JSONObject();
            jhead.put("ACTION_NAME", "sqlKeyBiz.list#appJylHuizong");
            jbody.put("date", date);
            jbody.put("stationid", potId);
            jhead.put("ACTION_INFO", jbody);
            params.setParams(jhead);
            mPotTask = new RestApiCaller(this.onRainNumberReturn);
            mPotTask.execute(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the first result row is read for the three counts. An empty or zero-total reply resets
     * all three to 0, and a reply without ACTION_INFO leaves the earlier counts unchanged.
     */
    private RestApiCaller.RestApiCallerHandler onRainNumberReturn = new RestApiCaller.RestApiCallerHandler() {
        public void handle(RestApiCaller.RestApiCallerResult result) {
            mPotTask = null;
            if (result.getStatus() == 0) {
            } else if (result.getStatus() == 200) {
                try {
                    JSONObject resultObj = result.getResult();
                    if (resultObj != null) {
                        Log.i("===onRainNumberReturn:", resultObj.toString());
                        BaseEntity<RainNumberEntity> entity = new Gson().fromJson(resultObj.toString(),
                                new TypeToken<BaseEntity<RainNumberEntity>>() {
                                }.getType());
                        if (entity.getACTION_INFO() != null) {
                            RainNumberEntity info = entity.getACTION_INFO();
                            if (info.getTOTAL() > 0 && info.getRESULT_LIST() != null && info.getRESULT_LIST().size() > 0) {
                                RainNumberEntity.RainNumberBean bean = info.getRESULT_LIST().get(0);
                                firstNo = bean.getFirstcount();
                                secondNo = bean.getSecondcount();
                                thirdNo = bean.getThirdcount();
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

    /**
     * Builds the paged list request from the current date, station, warningtype and page. The wait
     * dialog shown here is dismissed in onRainInfoReturn.
     */
    private void getRainInfo() {
        // Page 1 starts a new query, so old rows are dropped; later pages are appended to the rows
        // already loaded.
        if (page == 1) rainDataList.clear();
        showWaitDialog();
        String date = mtvTime.getText().toString();
        String potId = "";
        if (mSpinner.getSelectedItemPosition() >= 0 && rainPotList.size() > 0) {
            potId = rainPotList.get(mSpinner.getSelectedItemPosition()).getSw_station_id();
        }

        try {
            RestApiCaller.RestApiCallerParams params = new RestApiCaller.RestApiCallerParams();
            params.setUrl(BaseConnData.fw_url);
            JSONObject jhead = new JSONObject();
            JSONObject jbody = new JSONObject();
            jhead.put("ACTION_NAME", "sqlKeyBiz.page#appJylList");
            jbody.put("date", date);
            jbody.put("stationid", potId);
            jbody.put("warningtype", warningtype);
            jbody.put("current_page", page);
            jbody.put("pagesize", pageSize);
            jhead.put("ACTION_INFO", jbody);
            params.setParams(jhead);
            mPotTask = new RestApiCaller(this.onRainInfoReturn);
            mPotTask.execute(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private RestApiCaller.RestApiCallerHandler onRainInfoReturn = new RestApiCaller.RestApiCallerHandler() {
        public void handle(RestApiCaller.RestApiCallerResult result) {
            mPotTask = null;
            if (result.getStatus() == 0) {
            } else if (result.getStatus() == 200) {
                try {
                    JSONObject resultObj = result.getResult();
                    if (resultObj != null) {
                        Log.i("===onRainInfoReturn:", resultObj.toString());
                        BaseEntity<RainInfoEntity> entity = new Gson().fromJson(resultObj.toString(),
                                new TypeToken<BaseEntity<RainInfoEntity>>() {
                                }.getType());
                        if (entity.getACTION_INFO() != null) {
                            RainInfoEntity info = entity.getACTION_INFO();
                            // total is taken from the reply even when it carries no rows, and it
                            // drives the load-more decision below.
                            total = info.getTOTAL();
                            if (info.getTOTAL() > 0 && info.getRESULT_LIST() != null && info.getRESULT_LIST().size() > 0) {
                                for (RainInfoEntity.RainInfoBean bean : info.getRESULT_LIST()) {
                                    rainDataList.add(bean);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            dismissWaitDialog();
            // Load-more stays on only while some rows are loaded and fewer than total; for
            // example, 20 rows of 45 keeps it on, and 45 of 45 turns it off.
            if (!rainDataList.isEmpty() && rainDataList.size() < total) mRecyclerView.reenableLoadmore(); else mRecyclerView.disableLoadmore();
            rainInfoAdapter.internalExecuteLoadingView();
            rainInfoAdapter.notifyDataSetChanged();
            // Switches between the empty view and the list after every reply, including failed
            // ones.
            if (rainDataList.isEmpty()) mRecyclerView.showEmptyView(); else mRecyclerView.hideEmptyView();
        }
    };

    private void setRainNumberData() {
        // Goes through runOnUiThread so the update is posted to the UI thread when the caller is
        // on another thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvNumber1.setText("" + firstNo);
                tvNumber2.setText("" + secondNo);
                tvNumber3.setText("" + thirdNo);
            }
        });
    }

    TimePickerView.OnTimeSelectListener onTimeSelectListener = new TimePickerView.OnTimeSelectListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
            // Only changes the date text; nothing is fetched again until the query button is
            // pressed.
            mtvTime.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date));
        }
    };

    /**
     * Every branch resets page to 1, so the next list reply replaces the rows instead of
     * appending. The query button clears the filter and refetches both counts and list. Each count
     * panel fetches only the list filtered by its warningtype and marks itself as the selected
     * panel.
     */
    public void onViewClick(View view) {
        page = 1;
        switch (view.getId()) {
            case R.id.iv_query:
                warningtype = "";
                cl1.setSelected(false);
                cl2.setSelected(false);
                cl3.setSelected(false);
                getRainNumber();
                getRainInfo();
                break;
            case R.id.cl_rain1:
                warningtype = "1";
                cl1.setSelected(true);
                cl2.setSelected(false);
                cl3.setSelected(false);
                getRainInfo();
                break;
            case R.id.cl_rain2:
                warningtype = "2";
                cl1.setSelected(false);
                cl2.setSelected(true);
                cl3.setSelected(false);
                getRainInfo();
                break;
            case R.id.cl_rain3:
                warningtype = "3";
                cl1.setSelected(false);
                cl2.setSelected(false);
                cl3.setSelected(true);
                getRainInfo();
                break;
            default:
                break;
        }
    }
}
