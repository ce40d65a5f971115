package mobi.fenvonix.jianganshuiwu.bean;

import java.util.List;

/**
 * Rain stations for the station spinner on the rain warning screen.
 */
public class PotEntity {

    private int TOTAL;
    private List<PotBean> RESULT_LIST;

    public int getTOTAL() {
        return TOTAL;
    }

    public List<PotBean> getRESULT_LIST() {
        return RESULT_LIST;
    }

    /**
     * One station. An empty sw_station_id stands for all stations.
     */
    public static class PotBean {
        private String station_name;
        private String sw_station_id;

        public void setStation_name(String station_name) {
            this.station_name = station_name;
        }

        public String getSw_station_id() {
            return sw_station_id;
        }

        public void setSw_station_id(String sw_station_id) {
            this.sw_station_id = sw_station_id;
        }

        /**
         * The spinner's ArrayAdapter shows this text.
         */
        @Override
        public String toString() {
            return station_name == null ? "" : station_name;
        }
    }
}
