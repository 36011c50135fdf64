/*
 * Immutable error value made of a type string, an integer code and a description, all fixed in the
 * constructor and read through getters or joined by toString. The string constants are the
 * intended type values and the two ints are codes. The nested ErrorType annotation has source
 * retention and no members, so it only marks where a type string belongs.
 */
package com.yx.quote.domainmodel.model.error;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class ErrorInfo {
    public static final String UNKNOW = "unknow";
    public static final String NONE = "none";
    public static final String RESPONSE_ERROR = "response_error";
    public static final String REQUEST_FAIED = "request_failed";
    public static final String SUBSCRIBE_FAILED = "subscribe_failed";
    public static final String DATA_ERROR = "data_error";

    public static final int ERROR_CODE_INVALID_STREAM = -990001;
    public static final int ERROR_CODE_EXCEPTION = -990002;

    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.LOCAL_VARIABLE, ElementType.METHOD})
    public @interface ErrorType {
    }

    private final @ErrorType String error_type;
    private final int error_code;
    private final String error_desc;

    public ErrorInfo(@ErrorType String errorType, int error_code, String error_desc){
        this.error_type = errorType;
        this.error_code = error_code;
        this.error_desc = error_desc;
    }

    public int getErrorCode() {
        return error_code;
    }

    public String getErrorDesc() {
        return error_desc;
    }

    public String getErrorType(){
        return error_type;
    }

    @Override
    public String toString() {
        // Example: new ErrorInfo(DATA_ERROR, -990001, "x") gives "type = data_error  code =
        // -990001 desc = x"; a null field prints as null.
        return "type = " + error_type + "  code = "+error_code + " desc = "+error_desc;
    }
}
