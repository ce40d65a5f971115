package mobi.fenvonix.jianganshuiwu.bean;

import java.util.List;

/**
 * Stations of one area for the station spinner on the water-level alarm screen.
 */
public class WaterPotEntity {

    private int TOTAL;
    private List<WaterPotBean> RESULT_LIST;

    public int getTOTAL() {
        return TOTAL;
    }

    public List<WaterPotBean> getRESULT_LIST() {
        return RESULT_LIST;
    }

    /**
     * One station. An empty lineitem_id stands for all stations.
     */
    public static class WaterPotBean {
        private String monitorname;
        private String lineitem_id;

        public void setMonitorname(String monitorname) {
            this.monitorname = monitorname;
        }

        public String getLineitem_id() {
            return lineitem_id;
        }

        public void setLineitem_id(String lineitem_id) {
            this.lineitem_id = lineitem_id;
        }

        /**
         * The spinner's ArrayAdapter shows this text.
         */
        @Override
        public String toString() {
            return monitorname == null ? "" : monitorname;
        }
    }
}
