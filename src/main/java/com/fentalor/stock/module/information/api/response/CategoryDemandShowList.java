/*
 * Response with no @SerializedName that holds one category's name, its list of
 * DemandShowResponse.Show entries and a total; under a reflective mapper such as Gson, the
 * underscored field names double as the JSON keys.
 */
package com.fentalor.stock.module.information.api.response;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class CategoryDemandShowList {
    private String category_name;
    private List<DemandShowResponse.Show> show_list;
    /**
     * A separate field that is not computed from show_list.
     */
    private int total;

    public String getCategory_name() {
        return this.category_name;
    }

    public List<DemandShowResponse.Show> getShow_list() {
        return this.show_list;
    }

    public int getTotal() {
        return this.total;
    }

    public void setCategory_name(String categoryName) {
        this.category_name = categoryName;
    }

    public void setShow_list(List<DemandShowResponse.Show> list) {
        this.show_list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
