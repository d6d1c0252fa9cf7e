package com.zoho.apptics.analytics;

/** @noinspection ALL*/
public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static int reviewConsentBrandingTint = 0x7f04036d;
        public static int reviewConsentButtonColor = 0x7f04036e;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int apptics_consent_tick = 0x7f080055;
        public static int apptics_sheild = 0x7f080063;
    }

    public static final class id {
        private id() {
        }

        public static int consent_image = 0x7f0a00d5;
        public static int customizeButton = 0x7f0a00e7;
        public static int desc = 0x7f0a00f4;
        public static int logo_image = 0x7f0a0199;
        public static int privacy_image = 0x7f0a021e;
        public static int title = 0x7f0a02ee;
    }

    public static final class layout {
        private layout() {
        }

        public static int apptics_review_consent_layout = 0x7f0d0027;
    }

    public static final class style {
        private style() {
        }

        public static int AppticsConsentPopupTheme = 0x7f13000d;
    }
}
