/*
 * Holds request path constants for the AI chat-agent admin endpoints, namely daily summary,
 * information summary and hot questions, extending HttpDomainPath.
 */
package com.yx.basic.common;

public class HttpAIDomainPath extends HttpDomainPath {
    public static final String GET_TRADING = "/datacenter-chatagent/admin-api/ai/manager/getTrading";//每日总结
    public static final String GET_INFORMATION_SUMMARY = "/datacenter-chatagent/admin-api/ai/manager/getInformationSummary";//信息综述
    public static final String GET_QUESTION_HOT_SPOT = "/datacenter-chatagent/admin-api/ai/manager/getQuestionHotSpot";//大家都问
}
