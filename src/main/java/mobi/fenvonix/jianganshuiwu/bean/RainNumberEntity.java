/*
 * Same TOTAL plus RESULT_LIST wrapper shape as RainInfoEntity, here carrying rows of three int
 * counters each.
 */
package mobi.fenvonix.jianganshuiwu.bean;

import java.util.List;

public class RainNumberEntity {


    private int TOTAL;
    /**
     * Null until set, while an unset TOTAL reads 0.
     */
    private List<RainNumberBean> RESULT_LIST;

    public int getTOTAL() {
        return TOTAL;
    }

    public void setTOTAL(int TOTAL) {
        this.TOTAL = TOTAL;
    }

    public List<RainNumberBean> getRESULT_LIST() {
        return RESULT_LIST;
    }

    public void setRESULT_LIST(List<RainNumberBean> RESULT_LIST) {
        this.RESULT_LIST = RESULT_LIST;
    }

    /**
     * Each counter is a primitive int, so an absent value reads as 0 and can't be told apart from
     * a real zero.
     */
    public static class RainNumberBean {
        private int firstcount;
        private int secondcount;
        private int thirdcount;

        public int getFirstcount() {
            return firstcount;
        }

        public void setFirstcount(int firstcount) {
            this.firstcount = firstcount;
        }

        public int getSecondcount() {
            return secondcount;
        }

        public void setSecondcount(int secondcount) {
            this.secondcount = secondcount;
        }

        public int getThirdcount() {
            return thirdcount;
        }

        public void setThirdcount(int thirdcount) {
            this.thirdcount = thirdcount;
        }
    }
}
