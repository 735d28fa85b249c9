/*
 * One row of the repeat-repair statistics per maintenance unit, with its machine count, repeat
 * count and unit name; plain getters and setters with no checks, plus toString for logging.
 */
package com.jalvetra.bank.bean;

/**
 * description：重复维修统计
 */

public class RepeatRepairTpmList {
    /**
     * Counts default to 0 and tpm_org_name to null when nothing sets them.
     */
    private int atmCounts;
    private String tpm_org_name;
    private int repeatCounts;

    public int getAtmCounts() {
        return atmCounts;
    }

    public void setAtmCounts(int atmCounts) {
        this.atmCounts = atmCounts;
    }

    public String getTpm_org_name() {
        return tpm_org_name;
    }

    public void setTpm_org_name(String tpm_org_name) {
        this.tpm_org_name = tpm_org_name;
    }

    public int getRepeatCounts() {
        return repeatCounts;
    }

    public void setRepeatCounts(int repeatCounts) {
        this.repeatCounts = repeatCounts;
    }

    @Override
    public String toString() {
        return "RepeatRepairTpmList{" +
                "atmCounts=" + atmCounts +
                ", tpm_org_name='" + tpm_org_name + '\'' +
                ", repeatCounts=" + repeatCounts +
                '}';
    }
}
