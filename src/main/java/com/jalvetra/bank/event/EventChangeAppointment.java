/*
 * Plain holder of three independent values: a time string, a success flag and a description
 * string. Each is read and written through its own getter and setter, with no checks and no
 * defaults beyond Java's.
 */
package com.jalvetra.bank.event;

public class EventChangeAppointment {

    private String changeTime;

    private boolean success;

    private String des;


    public String getChangeTime() {
        return changeTime;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setChangeTime(String changeTime) {
        this.changeTime = changeTime;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }
}
