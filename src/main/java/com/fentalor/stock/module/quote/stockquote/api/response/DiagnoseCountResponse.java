/*
 * Gson bean for a diagnosis-count response: a list of name and symbol entries, a permission int, a
 * has_right flag and a nested UserRightBean. UserRightBean in turn holds a buy-right flag, a
 * por_account value, a CountBean with max and surplus counts, and a UserBuyRightBean with an
 * expire date. Each level is a plain holder. A nested object stays null when its key is absent, so
 * a chain such as getUserRight().getCount() needs a null check at each step.
 */
package com.fentalor.stock.module.quote.stockquote.api.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class DiagnoseCountResponse {

        @SerializedName("list")
        private List<ListBean> mList;
        /**
         * permission is an int kept apart from the has_right boolean; this class does not relate
         * the two.
         */
        @SerializedName("permission")
        private int mPermission;
        /**
         * A missing has_right key leaves the flag false, the primitive default.
         */
        @SerializedName("has_right")
        private boolean mHasRight;
        @SerializedName("user_right")
        private UserRightBean mUserRight;


        public List<ListBean> getList() {
            return mList;
        }

        public void setList(List<ListBean> list) {
            mList = list;
        }


        public int getPermission() {
            return mPermission;
        }

        public void setPermission(int permission) {
            mPermission = permission;
        }


        public boolean isHasRight() {
            return mHasRight;
        }

        public void setHasRight(boolean hasRight) {
            mHasRight = hasRight;
        }


        public UserRightBean getUserRight() {
            return mUserRight;
        }

        public void setUserRight(UserRightBean userRight) {
            mUserRight = userRight;
        }


        /**
         * One list entry with a display name and a symbol, each null if its key is missing.
         */
        @Keep
        public static class ListBean{

            @SerializedName("name")
            private String mName;
            @SerializedName("symbol")
            private String mSymbol;
            public String getName() {
                return mName;
            }

            public void setName(String name) {
                mName = name;
            }

            public String getSymbol() {
                return mSymbol;
            }

            public void setSymbol(String symbol) {
                mSymbol = symbol;
            }


        }

        /**
         * getUserBuyRight and setUserBuyRight sit after the nested classes below, but they belong
         * to this class.
         */
        @Keep
        public static class UserRightBean {

            @SerializedName("has_buy_right")
            private boolean mHasBuyRight;
            @SerializedName("por_account")
            private int mPorAccount;
            @SerializedName("count")
            private CountBean mCount;
            @SerializedName("user_buy_right")
            private UserBuyRightBean mUserBuyRight;
            public boolean isHasBuyRight() {
                return mHasBuyRight;
            }

            public void setHasBuyRight(boolean hasBuyRight) {
                mHasBuyRight = hasBuyRight;
            }

            public int getPorAccount() {
                return mPorAccount;
            }

            public void setPorAccount(int porAccount) {
                mPorAccount = porAccount;
            }

            public CountBean getCount() {
                return mCount;
            }

            public void setCount(CountBean count) {
                mCount = count;
            }


            @Keep
            public static class CountBean {

                /**
                 * count_max and count_surplus arrive as separate ints; nothing here checks that
                 * the surplus stays within the max.
                 */
                @SerializedName("count_max")
                private int mCountMax;
                @SerializedName("count_surplus")
                private int mCountSurplus;
                public int getCountMax() {
                    return mCountMax;
                }

                public void setCountMax(int countMax) {
                    mCountMax = countMax;
                }

                public int getCountSurplus() {
                    return mCountSurplus;
                }

                public void setCountSurplus(int countSurplus) {
                    mCountSurplus = countSurplus;
                }
            }
            @Keep
            public static class UserBuyRightBean{

                /**
                 * expire_date is read as a long, so the JSON value must be a whole number; this
                 * class sets no unit for it.
                 */
                @SerializedName("expire_date")
                private long mExpireDate;


                public long getExpireDate() {
                    return mExpireDate;
                }

                public void setExpireDate(long expireDate) {
                    mExpireDate = expireDate;
                }
            }


            public UserBuyRightBean getUserBuyRight() {
                return mUserBuyRight;
            }

            public void setUserBuyRight(UserBuyRightBean userBuyRight) {
                mUserBuyRight = userBuyRight;
            }
        }
}
