package mobi.fenvonix.jianganshuiwu.bean;

import java.util.List;

/**
 * Areas for the area spinner on the water-level alarm screen.
 */
public class WaterAreaEntity {

    private int TOTAL;
    private List<WaterAreaBean> RESULT_LIST;

    public int getTOTAL() {
        return TOTAL;
    }

    public List<WaterAreaBean> getRESULT_LIST() {
        return RESULT_LIST;
    }

    /**
     * One area. An empty line_id stands for all areas.
     */
    public static class WaterAreaBean {
        private String name;
        private String line_id;

        public void setName(String name) {
            this.name = name;
        }

        public String getLine_id() {
            return line_id;
        }

        public void setLine_id(String line_id) {
            this.line_id = line_id;
        }

        /**
         * The spinner's ArrayAdapter shows this text.
         */
        @Override
        public String toString() {
            return name == null ? "" : name;
        }
    }
}
