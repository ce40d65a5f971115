// Stand-in for the RTC SDK's event log: each event goes up with the call statistics.
package com.ez.dclog;

import android.content.Context;

import com.ez.dclog.params.ERTCBaseParams;

public class EZDcLogEventPresenter {

    private static final EZDcLogEventPresenter INSTANCE = new EZDcLogEventPresenter();

    static class Event extends ERTCBaseParams {
        String systemName = "app_ertc_event", eventName, code;
        long costTime;
        Object data;
    }

    public static EZDcLogEventPresenter getInstance() {
        return INSTANCE;
    }

    public void submitEvent(Context context, String name, long costTime, String code, Object data) {
        Event event = new Event();
        event.eventName = name;
        event.costTime = costTime;
        event.code = code;
        event.data = data;
        EZDcLogPresenter.getInstance().submit(context, event);
    }
}
