/*
 * Holds one labelled entry (a name, a count, a percentage and a time label) and offers two static
 * methods that build fixed sample lists of such entries. Both methods fill each bean through its
 * setters and append it to a fresh ArrayList, so each call returns new objects that share no state
 * with earlier calls. No field is derived from another, and no value is checked against the other
 * entries in a list.
 */
package com.jalvetra.bank.bean;

import java.util.ArrayList;
import java.util.List;

public class PieChartBean {

    /**
     * Defaults to 0 until setNum is called; nothing here ties it to percentage or to the position
     * of the entry in a list.
     */
    private int num;
    private String name;
    /**
     * Stored exactly as given, such as 15f; no range is enforced, and the entries of one list are
     * not scaled to a common total.
     */
    private float percentage;
    /**
     * Kept as text exactly as set, for example "09.04"; nothing here parses it into a date or
     * number, and it stays null until setTime runs.
     */
    private String time;


    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getPercentage() {
        return percentage;
    }

    public void setPercentage(float percentage) {
        this.percentage = percentage;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Prints only name and percentage, leaving out num and time. For example, the two "通讯1"
     * entries dated "11.14" and "11.17" print identically.
     */
    @Override
    public String toString() {
        return "PieChartBean{" +
                "name='" + name + '\'' +
                ", percentage=" + percentage +
                '}';
    }

    /**
     * Builds 31 entries in three runs: the 11 below, then the values of bean1 through bean10 added
     * twice more as separate objects. PieChartBean does not override equals, so repeats with the
     * same values still compare unequal, and List.contains or remove matches only the exact
     * instance passed in.
     */
    public static List<PieChartBean> getPieChartList(){
        List<PieChartBean> pieChartBeanList = new ArrayList<>();
        // First run covers bean to bean10, 11 entries; bean7 to bean10 carry identical values
        // ("技术好", 15f, "11.18", 11) but are four distinct objects.
        PieChartBean bean = new PieChartBean();
        bean.setName("通讯");
        bean.setPercentage(15f);
        bean.setTime("09.04");
        bean.setNum(1);
        pieChartBeanList.add(bean);

        PieChartBean bean1 = new PieChartBean();
        bean1.setName("监控");
        bean1.setPercentage(25f);
        bean1.setTime("09.05");
        bean1.setNum(3);
        pieChartBeanList.add(bean1);

        PieChartBean bean2 = new PieChartBean();
        bean2.setName("读卡器");
        bean2.setPercentage(5f);
        bean2.setTime("09.09");
        bean2.setNum(5);
        pieChartBeanList.add(bean2);

        PieChartBean bean3 = new PieChartBean();
        bean3.setName("出钞模块");
        bean3.setPercentage(36f);
        bean3.setTime("10.04");
        bean3.setNum(1);
        pieChartBeanList.add(bean3);

        PieChartBean bean4 = new PieChartBean();
        bean4.setName("技术不准");
        bean4.setPercentage(4f);
        bean4.setTime("11.04");
        bean4.setNum(10);
        pieChartBeanList.add(bean4);

        PieChartBean bean5 = new PieChartBean();
        bean5.setName("通讯1");
        bean5.setPercentage(15f);
        bean5.setTime("11.14");
        bean5.setNum(11);
        pieChartBeanList.add(bean5);

        PieChartBean bean6 = new PieChartBean();
        bean6.setName("通讯1");
        bean6.setPercentage(15f);
        bean6.setTime("11.17");
        bean6.setNum(11);
        pieChartBeanList.add(bean6);

        PieChartBean bean7 = new PieChartBean();
        bean7.setName("技术好");
        bean7.setPercentage(15f);
        bean7.setTime("11.18");
        bean7.setNum(11);
        pieChartBeanList.add(bean7);

        PieChartBean bean8 = new PieChartBean();
        bean8.setName("技术好");
        bean8.setPercentage(15f);
        bean8.setTime("11.18");
        bean8.setNum(11);
        pieChartBeanList.add(bean8);

        PieChartBean bean9 = new PieChartBean();
        bean9.setName("技术好");
        bean9.setPercentage(15f);
        bean9.setTime("11.18");
        bean9.setNum(11);
        pieChartBeanList.add(bean9);

        PieChartBean bean10 = new PieChartBean();
        bean10.setName("技术好");
        bean10.setPercentage(15f);
        bean10.setTime("11.18");
        bean10.setNum(11);
        pieChartBeanList.add(bean10);



        // Second run, bean11 to bean20, repeats bean1 to bean10 in the same order; bean's "通讯"
        // entry is not repeated, so it appears once in the final list while "监控" appears three
        // times.
        PieChartBean bean11 = new PieChartBean();
        bean11.setName("监控");
        bean11.setPercentage(25f);
        bean11.setTime("09.05");
        bean11.setNum(3);
        pieChartBeanList.add(bean11);

        PieChartBean bean12 = new PieChartBean();
        bean12.setName("读卡器");
        bean12.setPercentage(5f);
        bean12.setTime("09.09");
        bean12.setNum(5);
        pieChartBeanList.add(bean12);

        PieChartBean bean13 = new PieChartBean();
        bean13.setName("出钞模块");
        bean13.setPercentage(36f);
        bean13.setTime("10.04");
        bean13.setNum(1);
        pieChartBeanList.add(bean13);

        PieChartBean bean14 = new PieChartBean();
        bean14.setName("技术不准");
        bean14.setPercentage(4f);
        bean14.setTime("11.04");
        bean14.setNum(10);
        pieChartBeanList.add(bean14);

        PieChartBean bean15 = new PieChartBean();
        bean15.setName("通讯1");
        bean15.setPercentage(15f);
        bean15.setTime("11.14");
        bean15.setNum(11);
        pieChartBeanList.add(bean15);

        PieChartBean bean16 = new PieChartBean();
        bean16.setName("通讯1");
        bean16.setPercentage(15f);
        bean16.setTime("11.17");
        bean16.setNum(11);
        pieChartBeanList.add(bean16);

        PieChartBean bean17 = new PieChartBean();
        bean17.setName("技术好");
        bean17.setPercentage(15f);
        bean17.setTime("11.18");
        bean17.setNum(11);
        pieChartBeanList.add(bean17);

        PieChartBean bean18 = new PieChartBean();
        bean18.setName("技术好");
        bean18.setPercentage(15f);
        bean18.setTime("11.18");
        bean18.setNum(11);
        pieChartBeanList.add(bean18);

        PieChartBean bean19 = new PieChartBean();
        bean19.setName("技术好");
        bean19.setPercentage(15f);
        bean19.setTime("11.18");
        bean19.setNum(11);
        pieChartBeanList.add(bean19);

        PieChartBean bean20 = new PieChartBean();
        bean20.setName("技术好");
        bean20.setPercentage(15f);
        bean20.setTime("11.18");
        bean20.setNum(11);
        pieChartBeanList.add(bean20);


        // Third run, bean21 to bean30, copies bean1 to bean10 again, bringing the list to 11 + 10
        // + 10 = 31 items.
        PieChartBean bean21 = new PieChartBean();
        bean21.setName("监控");
        bean21.setPercentage(25f);
        bean21.setTime("09.05");
        bean21.setNum(3);
        pieChartBeanList.add(bean21);

        PieChartBean bean22 = new PieChartBean();
        bean22.setName("读卡器");
        bean22.setPercentage(5f);
        bean22.setTime("09.09");
        bean22.setNum(5);
        pieChartBeanList.add(bean22);

        PieChartBean bean23 = new PieChartBean();
        bean23.setName("出钞模块");
        bean23.setPercentage(36f);
        bean23.setTime("10.04");
        bean23.setNum(1);
        pieChartBeanList.add(bean23);

        PieChartBean bean24 = new PieChartBean();
        bean24.setName("技术不准");
        bean24.setPercentage(4f);
        bean24.setTime("11.04");
        bean24.setNum(10);
        pieChartBeanList.add(bean24);

        PieChartBean bean25 = new PieChartBean();
        bean25.setName("通讯1");
        bean25.setPercentage(15f);
        bean25.setTime("11.14");
        bean25.setNum(11);
        pieChartBeanList.add(bean25);

        PieChartBean bean26 = new PieChartBean();
        bean26.setName("通讯1");
        bean26.setPercentage(15f);
        bean26.setTime("11.17");
        bean26.setNum(11);
        pieChartBeanList.add(bean26);

        PieChartBean bean27 = new PieChartBean();
        bean27.setName("技术好");
        bean27.setPercentage(15f);
        bean27.setTime("11.18");
        bean27.setNum(11);
        pieChartBeanList.add(bean27);

        PieChartBean bean28 = new PieChartBean();
        bean28.setName("技术好");
        bean28.setPercentage(15f);
        bean28.setTime("11.18");
        bean28.setNum(11);
        pieChartBeanList.add(bean28);

        PieChartBean bean29 = new PieChartBean();
        bean29.setName("技术好");
        bean29.setPercentage(15f);
        bean29.setTime("11.18");
        bean29.setNum(11);
        pieChartBeanList.add(bean29);

        PieChartBean bean30 = new PieChartBean();
        bean30.setName("技术好");
        bean30.setPercentage(15f);
        bean30.setTime("11.18");
        bean30.setNum(11);
        pieChartBeanList.add(bean30);


        // The caller owns this mutable ArrayList; changing it or its beans has no effect on later
        // calls, which rebuild every object.
        return pieChartBeanList;
    }

    /**
     * Returns 7 new objects per call. The last three copy the values of entries 1 to 3 ("监控",
     * "读卡器", "出钞模块") as separate objects.
     */
    public static List<PieChartBean> getThisWeekChartList(){
        List<PieChartBean> pieChartBeanList = new ArrayList<>();
        PieChartBean bean = new PieChartBean();
        bean.setName("通讯");
        bean.setPercentage(15f);
        bean.setTime("09.04");
        bean.setNum(1);
        pieChartBeanList.add(bean);

        PieChartBean bean1 = new PieChartBean();
        bean1.setName("监控");
        bean1.setPercentage(25f);
        bean1.setTime("09.05");
        bean1.setNum(3);
        pieChartBeanList.add(bean1);

        PieChartBean bean2 = new PieChartBean();
        bean2.setName("读卡器");
        bean2.setPercentage(5f);
        bean2.setTime("09.09");
        bean2.setNum(5);
        pieChartBeanList.add(bean2);

        PieChartBean bean3 = new PieChartBean();
        bean3.setName("出钞模块");
        bean3.setPercentage(36f);
        bean3.setTime("10.04");
        bean3.setNum(1);
        pieChartBeanList.add(bean3);

        // The names bean15, bean25 and bean35 do not match list positions; these become the fifth
        // to seventh items of the returned list.
        PieChartBean bean15 = new PieChartBean();
        bean15.setName("监控");
        bean15.setPercentage(25f);
        bean15.setTime("09.05");
        bean15.setNum(3);
        pieChartBeanList.add(bean15);

        PieChartBean bean25 = new PieChartBean();
        bean25.setName("读卡器");
        bean25.setPercentage(5f);
        bean25.setTime("09.09");
        bean25.setNum(5);
        pieChartBeanList.add(bean25);

        PieChartBean bean35 = new PieChartBean();
        bean35.setName("出钞模块");
        bean35.setPercentage(36f);
        bean35.setTime("10.04");
        bean35.setNum(1);
        pieChartBeanList.add(bean35);

        return pieChartBeanList;
    }

}
