/*
 * Holds a list of entries, each a date string with a context string, exposed as public fields.
 */
package com.yx.quote.conduct.http.api.response;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class DividendValidResponse {

    public List<ListDTO> list;

    @Keep
    public static class ListDTO {

        public String date;
        public String context;
    }
}
