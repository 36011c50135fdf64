/*
 * Describes a two-level category tree. Each first-level entry carries its id and name, a pushed
 * second-level id and name, and all_list with every second-level id and name under it.
 */
package com.fentalor.stock.module.quote.api.response;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class HotETFResponse {
    public List<ListDTO> list;

    @Keep
    public static class ListDTO {
        public String id_level_one;
        public String level_one_name;
        public String id_level_two_push;
        public String level_two_name_push;
        public List<SecondListDTO> all_list;

        @Keep
        public static class SecondListDTO {
            public String id_level_two;
            public String level_two_name;
        }
    }
}
