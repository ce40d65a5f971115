/*
 * Wraps a count and rows of day, month and year int counters, in the same TOTAL plus RESULT_LIST
 * shape as RainNumberEntity.
 */
package mobi.fenvonix.jianganshuiwu.bean;

import java.util.List;

public class WaterNumberEntity {

    private int TOTAL;
    /**
     * Null until setRESULT_LIST is called; check before indexing.
     */
    private List<WaterNumberBean> RESULT_LIST;

    public int getTOTAL() {
        return TOTAL;
    }

    public void setTOTAL(int TOTAL) {
        this.TOTAL = TOTAL;
    }

    public List<WaterNumberBean> getRESULT_LIST() {
        return RESULT_LIST;
    }

    public void setRESULT_LIST(List<WaterNumberBean> RESULT_LIST) {
        this.RESULT_LIST = RESULT_LIST;
    }

    /**
     * Unset counters read 0, the same as a real zero.
     */
    public static class WaterNumberBean {
        private int monthcount;
        private int yearcount;
        private int daycount;

        public int getMonthcount() {
            return monthcount;
        }

        public void setMonthcount(int monthcount) {
            this.monthcount = monthcount;
        }

        public int getYearcount() {
            return yearcount;
        }

        public void setYearcount(int yearcount) {
            this.yearcount = yearcount;
        }

        public int getDaycount() {
            return daycount;
        }

        public void setDaycount(int daycount) {
            this.daycount = daycount;
        }
    }
}
