/*
 * Holds a page of rain warning records: TOTAL is a count and RESULT_LIST the rows, each
 * RainInfoBean giving a station name, start and end date strings, an int type, an int create type
 * and a value string.
 */
package mobi.fenvonix.jianganshuiwu.bean;

import java.util.List;

public class RainInfoEntity {

    /**
     * Set independently of RESULT_LIST; nothing here makes it equal the list size, and it reads 0
     * if never set.
     */
    private int TOTAL;
    /**
     * Null until setRESULT_LIST is called, so callers must check before iterating.
     */
    private List<RainInfoBean> RESULT_LIST;

    public int getTOTAL() {
        return TOTAL;
    }

    public void setTOTAL(int TOTAL) {
        this.TOTAL = TOTAL;
    }

    public List<RainInfoBean> getRESULT_LIST() {
        return RESULT_LIST;
    }

    public void setRESULT_LIST(List<RainInfoBean> RESULT_LIST) {
        this.RESULT_LIST = RESULT_LIST;
    }

    public static class RainInfoBean {
        private String station_name;
        /**
         * Int code that WarnCreateType.getValueNameByInt can turn into a label; 0 or any unknown
         * code gives the NO_ label.
         */
        private int warning_create_type;
        /**
         * Dates are kept as plain strings; nothing here parses them or checks their order.
         */
        private String warning_end_date;
        private String warning_start_date;
        private int warning_type;
        private String warning_value;

        public String getStation_name() {
            return station_name;
        }

        public void setStation_name(String station_name) {
            this.station_name = station_name;
        }

        public int getWarning_create_type() {
            return warning_create_type;
        }

        public void setWarning_create_type(int warning_create_type) {
            this.warning_create_type = warning_create_type;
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

        public int getWarning_type() {
            return warning_type;
        }

        public void setWarning_type(int warning_type) {
            this.warning_type = warning_type;
        }

        public String getWarning_value() {
            return warning_value;
        }

        public void setWarning_value(String warning_value) {
            this.warning_value = warning_value;
        }
    }
}
