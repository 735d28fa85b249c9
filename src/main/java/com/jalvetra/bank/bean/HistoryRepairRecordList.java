/*
 * Describes one repair-history entry: an ATM id and code, begin and end dates as long values,
 * startUnType and startUnDesc, a fix description, an untyped orderDesc, and two parallel groups of
 * engineer fields prefixed engineerF and engineerS. It is a top-level plain holder used as the
 * element type of HistoryRepairRecordBean's list. Setters store values unchecked, and toString
 * prints every field.
 */
package com.jalvetra.bank.bean;

public class HistoryRepairRecordList {
    /**
     * atmId is numeric and atmCode is text; each is kept separately and neither is derived from
     * the other.
     */
    private int atmId;

    private String atmCode;

    /**
     * Both dates are raw long values; nothing here checks that endDate is not before beginDate,
     * and an unset date reads as 0.
     */
    private long beginDate;

    private long endDate;

    private String startUnType;

    private String startUnDesc;

    private String fixDescribe;

    /**
     * Declared as Object, so it can hold any value type; callers must check the runtime type
     * before casting, and toString prints it through its own toString or as null.
     */
    private Object orderDesc;

    /**
     * The engineerF group: name, phone, icon and department name, each a String that is null until
     * set.
     */
    private String engineerFName;

    private String engineerFPhone;

    private String engineerFIcon;

    private String engineerFDeptName;

    /**
     * The engineerS group holds the same four values as engineerF, with its department name
     * declared first.
     */
    private String engineerSDeptName;

    private String engineerSName;

    private String engineerSPhone;

    private String engineerSIcon;

    public int getAtmId() {
        return atmId;
    }

    public void setAtmId(int atmId) {
        this.atmId = atmId;
    }

    public String getAtmCode() {
        return atmCode;
    }

    public void setAtmCode(String atmCode) {
        this.atmCode = atmCode;
    }

    public long getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(long beginDate) {
        this.beginDate = beginDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public String getStartUnType() {
        return startUnType;
    }

    public void setStartUnType(String startUnType) {
        this.startUnType = startUnType;
    }

    public String getStartUnDesc() {
        return startUnDesc;
    }

    public void setStartUnDesc(String startUnDesc) {
        this.startUnDesc = startUnDesc;
    }

    public String getFixDescribe() {
        return fixDescribe;
    }

    public void setFixDescribe(String fixDescribe) {
        this.fixDescribe = fixDescribe;
    }

    public Object getOrderDesc() {
        return orderDesc;
    }

    public void setOrderDesc(Object orderDesc) {
        this.orderDesc = orderDesc;
    }

    public String getEngineerFName() {
        return engineerFName;
    }

    public void setEngineerFName(String engineerFName) {
        this.engineerFName = engineerFName;
    }

    public String getEngineerFPhone() {
        return engineerFPhone;
    }

    public void setEngineerFPhone(String engineerFPhone) {
        this.engineerFPhone = engineerFPhone;
    }

    public String getEngineerFIcon() {
        return engineerFIcon;
    }

    public void setEngineerFIcon(String engineerFIcon) {
        this.engineerFIcon = engineerFIcon;
    }

    public String getEngineerFDeptName() {
        return engineerFDeptName;
    }

    public void setEngineerFDeptName(String engineerFDeptName) {
        this.engineerFDeptName = engineerFDeptName;
    }

    public String getEngineerSDeptName() {
        return engineerSDeptName;
    }

    public void setEngineerSDeptName(String engineerSDeptName) {
        this.engineerSDeptName = engineerSDeptName;
    }

    public String getEngineerSName() {
        return engineerSName;
    }

    public void setEngineerSName(String engineerSName) {
        this.engineerSName = engineerSName;
    }

    public String getEngineerSPhone() {
        return engineerSPhone;
    }

    public void setEngineerSPhone(String engineerSPhone) {
        this.engineerSPhone = engineerSPhone;
    }

    public String getEngineerSIcon() {
        return engineerSIcon;
    }

    public void setEngineerSIcon(String engineerSIcon) {
        this.engineerSIcon = engineerSIcon;
    }

    /**
     * Strings are printed in single quotes, while orderDesc, being an Object, and the numbers are
     * printed without quotes.
     */
    @Override
    public String toString() {
        return "HistoryRepairRecordList{" +
                "atmId=" + atmId +
                ", atmCode='" + atmCode + '\'' +
                ", beginDate=" + beginDate +
                ", endDate=" + endDate +
                ", startUnType='" + startUnType + '\'' +
                ", startUnDesc='" + startUnDesc + '\'' +
                ", fixDescribe='" + fixDescribe + '\'' +
                ", orderDesc=" + orderDesc +
                ", engineerFName='" + engineerFName + '\'' +
                ", engineerFPhone='" + engineerFPhone + '\'' +
                ", engineerFIcon='" + engineerFIcon + '\'' +
                ", engineerFDeptName='" + engineerFDeptName + '\'' +
                ", engineerSDeptName='" + engineerSDeptName + '\'' +
                ", engineerSName='" + engineerSName + '\'' +
                ", engineerSPhone='" + engineerSPhone + '\'' +
                ", engineerSIcon='" + engineerSIcon + '\'' +
                '}';
    }
}
