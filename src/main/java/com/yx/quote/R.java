package com.yx.quote;

public final class R {
    public static final class string {
        public static int app_name = 2131820788;
        private string() {
        }
    }
    private R() {
    }
}
