/*
 * Holds the summary of repeat repairs: a machine count, a repeat count and one RepeatRepairOneATM
 * record describing a single machine. The nested record keeps snake_case field names such as
 * atm_code with matching getters and setters, so any code mapping by field or property name sees
 * those exact names. toString prints the nested record inside the summary line.
 */
package com.jalvetra.bank.bean;

/**
 * description：重复维修统计
 */

public class RepeatRepairTotal {

    /**
     * Null until set; toString then prints oneATM=null.
     */
    private RepeatRepairOneATM oneATM;
    /**
     * Both counts are primitive ints that default to 0, so an absent count cannot be told apart
     * from a real zero.
     */
    private int atmCounts;
    private int repeatCounts;

    public RepeatRepairOneATM getOneATM() {
        return oneATM;
    }

    public void setOneATM(RepeatRepairOneATM oneATM) {
        this.oneATM = oneATM;
    }

    public int getAtmCounts() {
        return atmCounts;
    }

    public void setAtmCounts(int atmCounts) {
        this.atmCounts = atmCounts;
    }

    public int getRepeatCounts() {
        return repeatCounts;
    }

    public void setRepeatCounts(int repeatCounts) {
        this.repeatCounts = repeatCounts;
    }

    @Override
    public String toString() {
        return "RepeatRepairTotal{" +
                "oneATM=" + oneATM +
                ", atmCounts=" + atmCounts +
                ", repeatCounts=" + repeatCounts +
                '}';
    }

    /**
     * Non-static inner class, so it can only be instantiated through an instance of
     * RepeatRepairTotal; its repeatCounts is separate from the outer field of the same name, and
     * nothing here relates the two.
     */
    public class RepeatRepairOneATM {
        private String atm_code;// 机器号
        private String tpm_org_name;// 所属维保单位
        private String atm_type; // 机器品牌
        private String atm_ins_side; // 机器内外
        private int repeatCounts;// 重复维修次数

        public String getAtm_code() {
            return atm_code;
        }

        public void setAtm_code(String atm_code) {
            this.atm_code = atm_code;
        }

        public String getTpm_org_name() {
            return tpm_org_name;
        }

        public void setTpm_org_name(String tpm_org_name) {
            this.tpm_org_name = tpm_org_name;
        }

        public String getAtm_type() {
            return atm_type;
        }

        public void setAtm_type(String atm_type) {
            this.atm_type = atm_type;
        }

        public String getAtm_ins_side() {
            return atm_ins_side;
        }

        public void setAtm_ins_side(String atm_ins_side) {
            this.atm_ins_side = atm_ins_side;
        }

        public int getRepeatCounts() {
            return repeatCounts;
        }

        public void setRepeatCounts(int repeatCounts) {
            this.repeatCounts = repeatCounts;
        }

        @Override
        public String toString() {
            return "RepeatRepairOneATM{" +
                    "atm_code='" + atm_code + '\'' +
                    ", tpm_org_name='" + tpm_org_name + '\'' +
                    ", atm_type='" + atm_type + '\'' +
                    ", atm_ins_side='" + atm_ins_side + '\'' +
                    ", repeatCounts=" + repeatCounts +
                    '}';
        }
    }
}
