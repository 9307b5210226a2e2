/* Stand-in for the Cashfree payment SDK's CFIntentTheme (com.cashfree.pg.ui.api.upi.intent): colours of a screen the stand-in never shows. */
package com.cashfree.pg.ui.api.upi.intent;

public class CFIntentTheme {

    private String primaryTextColor;
    private String backgroundColor;

    public static class CFIntentThemeBuilder {
        private final CFIntentTheme theme = new CFIntentTheme();

        public CFIntentThemeBuilder setPrimaryTextColor(String color) {
            theme.primaryTextColor = color;
            return this;
        }

        public CFIntentThemeBuilder setBackgroundColor(String color) {
            theme.backgroundColor = color;
            return this;
        }

        public CFIntentTheme build() {
            return theme;
        }
    }
}
