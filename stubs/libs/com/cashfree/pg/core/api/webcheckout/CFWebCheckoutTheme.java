/* Stand-in for the Cashfree payment SDK's CFWebCheckoutTheme (com.cashfree.pg.core.api.webcheckout): colours of a page the stand-in never shows. */
package com.cashfree.pg.core.api.webcheckout;

public class CFWebCheckoutTheme {

    private String navigationBarBackgroundColor;
    private String navigationBarTextColor;

    public static class CFWebCheckoutThemeBuilder {
        private final CFWebCheckoutTheme theme = new CFWebCheckoutTheme();

        public CFWebCheckoutThemeBuilder setNavigationBarBackgroundColor(String color) {
            theme.navigationBarBackgroundColor = color;
            return this;
        }

        public CFWebCheckoutThemeBuilder setNavigationBarTextColor(String color) {
            theme.navigationBarTextColor = color;
            return this;
        }

        public CFWebCheckoutTheme build() {
            return theme;
        }
    }
}
