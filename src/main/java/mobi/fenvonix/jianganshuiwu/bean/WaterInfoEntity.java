/*
 * Same TOTAL plus RESULT_LIST wrapper as the rain entities; each WaterInfoBean holds six strings:
 * monitorname, baojing, lumian, warning_ul and a start and end date.
 */
package mobi.fenvonix.jianganshuiwu.bean;

import java.util.List;

public class WaterInfoEntity {

    /**
     * Read separately from RESULT_LIST, so the two can disagree; an unset TOTAL reads 0.
     */
    private int TOTAL;
    private List<WaterInfoBean> RESULT_LIST;

    public int getTOTAL() {
        return TOTAL;
    }

    public void setTOTAL(int TOTAL) {
        this.TOTAL = TOTAL;
    }

    public List<WaterInfoBean> getRESULT_LIST() {
        return RESULT_LIST;
    }

    public void setRESULT_LIST(List<WaterInfoBean> RESULT_LIST) {
        this.RESULT_LIST = RESULT_LIST;
    }

    /**
     * Every field is a String, including baojing, lumian and warning_ul, so any arithmetic or
     * comparison on them needs parsing by the caller, and unset fields are null.
     */
    public static class WaterInfoBean {
        private String baojing;
        private String lumian;
        private String monitorname;
        /**
         * Unlike RainInfoBean, this bean has no int type codes, so WarnType and WarnCreateType
         * lookups don't apply to it directly.
         */
        private String warning_end_date;
        private String warning_start_date;
        private String warning_ul;

        public String getBaojing() {
            return baojing;
        }

        public void setBaojing(String baojing) {
            this.baojing = baojing;
        }

        public String getLumian() {
            return lumian;
        }

        public void setLumian(String lumian) {
            this.lumian = lumian;
        }

        public String getMonitorname() {
            return monitorname;
        }

        public void setMonitorname(String monitorname) {
            this.monitorname = monitorname;
        }

        public String getWarning_end_date() {
            return warning_end_date;
        }

        public void setWarning_end_date(String warning_end_date) {
            this.warning_end_date = warning_end_date;
        }

        public String getWarning_start_date() {
            return warning_start_date;
        }

        public void setWarning_start_date(String warning_start_date) {
            this.warning_start_date = warning_start_date;
        }

        public String getWarning_ul() {
            return warning_ul;
        }

        public void setWarning_ul(String warning_ul) {
            this.warning_ul = warning_ul;
        }
    }
}
