/*
 * Builds an order evaluation request as a list of Body entries. Each entry names an order and a
 * target and carries per-dimension scores in details. Both nested classes are inner rather than
 * static, so they are created through an EvaluateBody instance, for example body.new Body().
 */
package com.dalsadex.okwin.bean;

import java.util.ArrayList;
import java.util.List;

public class EvaluateBody {
    // 订单评价参数
    public List<Body> param = new ArrayList<>();

    @Override
    public String toString() {
        return "EvaluateBody{" +
                "param=" + param +
                '}';
    }

    public class Body {
        public String orderId; // 订单id -> 必填
        public String orderCode; // 订单code -> 必填
        public String orderName; // 订单名称 -> 必填
        public String targetType; //目标类型
        public String targetId; //目标ID
        public String targetName; //目标名称
        public String description;
        /**
         * Null until set; toString prints it through List.toString, so each dimension appears in
         * the output.
         */
        public List<AppraiseHistoryDimensionParam> details;

        @Override
        public String toString() {
            return "Body{" +
                    "orderId='" + orderId + '\'' +
                    ", orderCode='" + orderCode + '\'' +
                    ", orderName='" + orderName + '\'' +
                    ", targetType='" + targetType + '\'' +
                    ", targetId='" + targetId + '\'' +
                    ", targetName='" + targetName + '\'' +
                    ", description='" + description + '\'' +
                    ", details=" + details +
                    '}';
        }
    }

    public class AppraiseHistoryDimensionParam {
        public String dimensionCode; // 评价维度编码
        public String dimensionName; // 评价维度名称
        /**
         * Held as a string, not a number.
         */
        public String score;

        @Override
        public String toString() {
            return "AppraiseHistoryDimensionParam{" +
                    "dimensionCode='" + dimensionCode + '\'' +
                    ", dimensionName='" + dimensionName + '\'' +
                    ", score='" + score + '\'' +
                    '}';
        }
    }
}
