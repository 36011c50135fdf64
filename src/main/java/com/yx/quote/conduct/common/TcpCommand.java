/*
 * Defines numeric codes where COMMAND_* values pick the command, SUB_CMD_* values refine it, and
 * PUSH_DATA_SUB_COMMAND_* values are single bits. As compile-time constants they are inlined into
 * callers and can serve as switch case labels.
 */
package com.yx.quote.conduct.common;

public class TcpCommand {
    /**
     * Each of these seven occupies a different bit, from 1 through 64, so they can be combined
     * with | and tested with &; e.g. QUOTE_RT | QUOTE_TS gives 9.
     */
    public static final int PUSH_DATA_SUB_COMMAND_MESSAGE_CENTER = 64;
    public static final int PUSH_DATA_SUB_COMMAND_QUOTE_CAP = 32;
    public static final int PUSH_DATA_SUB_COMMAND_QUOTE_KL = 16;
    public static final int PUSH_DATA_SUB_COMMAND_QUOTE_RT = 1;
    public static final int PUSH_DATA_SUB_COMMAND_QUOTE_RT_BRF = 2;
    public static final int PUSH_DATA_SUB_COMMAND_QUOTE_TK = 4;
    public static final int PUSH_DATA_SUB_COMMAND_QUOTE_TS = 8;
    public static final short COMMAND_QUOTE_PUSH_SUB = (short) 1;
    public static final short COMMAND_QUOTE_PUSH_UNSUB = (short) 2;
    public static final short COMMAND_QUOTE_PUSH_DATA = (short) 3;
    public static final short COMMAND_MESSAGE_CENTER_DATA = (short) 4;
    public static final short COMMAND_AUTH = (short) 5;
    /**
     * Sub-command values repeat across constants: 17 is both LEVEL1_QUOTE and US_OPTION_ALL_UNSUB,
     * and 33 is both US_INDEX_QUOTE and US_ARCABOOK_ALL_UNSUB. A code on its own therefore does
     * not say which constant it came from.
     */
    public static final short SUB_CMD_LEVEL2_QUOTE = (short) 2;
    public static final short SUB_CMD_LEVEL1_QUOTE = (short) 17;
    public static final short SUB_CMD_ARCABOOK_QUOTE = (short) 35;
    public static final short SUB_CMD_QUOTE_UNSUB = (short) 1;
    public static final short SUB_CMD_QUOTE_US_OPTION_UNSUB = (short) 16;
    public static final short SUB_CMD_QUOTE_US_OPTION_ALL_UNSUB = (short) 17;
    public static final short SUB_CMD_QUOTE_US_ARCABOOK_UNSUB = (short) 32;
    public static final short SUB_CMD_QUOTE_US_ARCABOOK_ALL_UNSUB = (short) 33;
    public static final short SUB_CMD_QUOTE_US_COMP_UNSUB = (short) 38;
    public static final short SUB_CMD_QUOTE_US_COMP_ALL_UNSUB = (short) 37;
    public static final short SUB_CMD_US_INDEX_QUOTE = (short) 33;
    public static final short SUB_CMD_US_OPTION_QUOTE = (short) 34;
    public static final short SUB_CMD_US_REFER_QUOTE = (short) 39;
    public static final short SUB_CMD_QUOTE_US_REFER_UNSUB = (short) 40;
    public static final short SUB_CMD_QUOTE_US_REFER_ALL_UNSUB = (short) 41;
    public static final short SUB_CMD_US_COMP_QUOTE = (short) 36;
}
