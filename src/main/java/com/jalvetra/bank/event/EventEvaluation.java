/*
 * Carries one OrderCommonVoData value. setCommonVoData and setEvaluationData both write the same
 * field, so either one can fill it and the later call wins.
 */
package com.jalvetra.bank.event;

import com.jalvetra.bank.bean.OrderCommonVoData;

/**
 * 评价
 */
public class EventEvaluation {

    private OrderCommonVoData commonVoData;

    public OrderCommonVoData getCommonVoData() {
        return commonVoData;
    }

    public void setCommonVoData(OrderCommonVoData commonVoData) {
        this.commonVoData = commonVoData;
    }

    public void setEvaluationData(OrderCommonVoData orderCommonVoData) {
        this.commonVoData =orderCommonVoData;
    }
}
