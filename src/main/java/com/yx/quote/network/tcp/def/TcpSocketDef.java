/*
 * Gathers the integer constants shared by the TCP socket code: codes for where a server address
 * came from, result codes carried in response packets, and command words. The result codes are
 * shorts because DataInPacket and HandShakeInPacket read the result field as a two-byte value.
 * Both packets set RESPONSE_RESULT_BUFFER_DISORDER themselves when the received buffer is shorter
 * than their fixed header, and DataInPacket only parses a body when the result equals
 * RESPONSE_RESULT_SUCCESS. HandShakeOutPacket writes CMD_HANDSHAKE as its command word, and
 * HandShakeInPacket falls back to it when the reply is truncated.
 */
package com.yx.quote.network.tcp.def;

/**
 * 功能：定义TCPSocket所用常量值
 */
public class TcpSocketDef {
    /****************============以下是DummyTcpSocket的服务器地址来源、保存地址=============**********************/
    /** 描述：未知 */
    public static final int SERVER_ADDR_SOURCE_UNKNOWN = 0;
    /** 描述：以下是服务器下发地址 */
    public static final int SERVER_ADDR_SOURCE_SERVER = 1;
    /** 描述：以下是本地地址 */
    public static final int SERVER_ADDR_SOURCE_LOCAL = 2;
    /** 描述：以下是缓存地址*/
    public static final int SERVER_ADDR_SOURCE_CACHED = 3;
    /****************============以上是DummyTcpSocket的服务器地址来源、保存地址=============**********************/

    /****************==========以下是服务器返回包中的错误码===============================**********************/
    /** 描述：成功 */
    public static final short RESPONSE_RESULT_SUCCESS = 0;
    /** 描述：超时 */
    public static final short RESPONSE_RESULT_TIMEOUT = 1;
    /** 描述：从服务器返回，快照出错 */
    public static final short RESPONSE_RESULT_SNOWERROR = 2;
    /** 描述：返回时错误 */
    public static final short RESPONSE_RESULT_NETERROR = 3;
    /** 描述：系统忙 */
    public static final short RESPONSE_RESULT_SYSBUSYEER = 4;
    /** 描述：命令字出错 */
    public static final short RESPONSE_RESULT_DSTCMDERR = 5;
    /** 描述：操作状态错误 */
    public static final short RESPONSE_RESULT_OPSTATUS = 6;
    /** 描述：未登录 */
    public static final short RESPONSE_RESULT_UNLOGINED = 7;
    /** 描述：参数错误 */
    public static final short RESPONSE_RESULT_PARAM_ERROR = 8;
    /** 描述：权限不足 */
    public static final short RESPONSE_RESULT_PERMISSION_FORBID = 9;
    /** 描述：查询流量超限，系统繁忙 */
    public static final short RESPONSE_RESULT_FLOW_REGULATE = 16;
    /** 描述：查询命令在黑名单中，系统繁忙 */
    public static final short RESPONSE_RESULT_BWLISTS_REGULATE = 17;
    /** 描述：其它错误 */
    public static final short RESPONSE_RESULT_OTHER_ERROR = 18;
    /** 描述：指示当前数据包的大小不完整 */
    public static final short RESPONSE_RESULT_BUFFER_DISORDER = -1117;
    /** 描述：通讯包解析错误，pb */
    public static final short RESPONSE_RESULT_PROTOL_PARSER_PBERROR = -1114;
    /** 描述：通讯包解析错误*/
    public static final short RESPONSE_RESULT_PROTOL_PARSER_FAILED = -1115;
    /*************==========以上是服务器返回包中的错误码===============================**********************/


    /**描述：定义心跳包使用的命令字*/
    public static final short CMD_PING = (short)254;

    /** 描述:握手协议命令字 */
    public static final short CMD_HANDSHAKE = (short) 0xff;

    /**
     * The three command words stay distinct: 253 for pong, 254 for ping and 255 (0xff) for the
     * handshake.
     */
    public static final short CMD_PONG = (short)253;
}
