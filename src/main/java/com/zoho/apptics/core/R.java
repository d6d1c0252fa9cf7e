package com.zoho.apptics.core;

/** @noinspection ALL*/
public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static int appticsSecondaryTextColor = 0x7f04003b;
        public static int appticsSwitchOffColor = 0x7f04003c;
        public static int appticsSwitchOnColor = 0x7f04003d;
        public static int appticsTextColor = 0x7f04003e;
        public static int appticsToolbarColor = 0x7f04003f;
        public static int appticsToolbarIconColor = 0x7f040040;
        public static int appticsToolbarTextColor = 0x7f040041;
    }

    public static final class color {
        private color() {
        }

        public static int apptics_theme_background = 0x7f060033;
        public static int apptics_theme_error = 0x7f060034;
        public static int apptics_theme_errorContainer = 0x7f060035;
        public static int apptics_theme_inverseOnSurface = 0x7f060036;
        public static int apptics_theme_inversePrimary = 0x7f060037;
        public static int apptics_theme_inverseSurface = 0x7f060038;
        public static int apptics_theme_onBackground = 0x7f060039;
        public static int apptics_theme_onError = 0x7f06003a;
        public static int apptics_theme_onErrorContainer = 0x7f06003b;
        public static int apptics_theme_onPrimary = 0x7f06003c;
        public static int apptics_theme_onPrimaryContainer = 0x7f06003d;
        public static int apptics_theme_onSecondary = 0x7f06003e;
        public static int apptics_theme_onSecondaryContainer = 0x7f06003f;
        public static int apptics_theme_onSurface = 0x7f060040;
        public static int apptics_theme_onSurfaceVariant = 0x7f060041;
        public static int apptics_theme_onTertiary = 0x7f060042;
        public static int apptics_theme_onTertiaryContainer = 0x7f060043;
        public static int apptics_theme_outline = 0x7f060044;
        public static int apptics_theme_outlineVariant = 0x7f060045;
        public static int apptics_theme_primary = 0x7f060046;
        public static int apptics_theme_primaryContainer = 0x7f060047;
        public static int apptics_theme_scrim = 0x7f060048;
        public static int apptics_theme_secondary = 0x7f060049;
        public static int apptics_theme_secondaryContainer = 0x7f06004a;
        public static int apptics_theme_shadow = 0x7f06004b;
        public static int apptics_theme_surface = 0x7f06004c;
        public static int apptics_theme_surfaceTint = 0x7f06004d;
        public static int apptics_theme_surfaceVariant = 0x7f06004e;
        public static int apptics_theme_tertiary = 0x7f06004f;
        public static int apptics_theme_tertiaryContainer = 0x7f060050;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int apptics_ic_back_arrow = 0x7f08005a;
    }

    public static final class id {
        private id() {
        }

        public static int crash_group = 0x7f0a00e3;
        public static int logs_group = 0x7f0a019b;
        public static int root_view = 0x7f0a023a;
        public static int share_crash_desc = 0x7f0a0267;
        public static int share_crash_switch = 0x7f0a0268;
        public static int share_crash_title = 0x7f0a0269;
        public static int share_email_desc = 0x7f0a026a;
        public static int share_email_switch = 0x7f0a026b;
        public static int share_email_title = 0x7f0a026c;
        public static int share_logs_desc = 0x7f0a026d;
        public static int share_logs_switch = 0x7f0a026e;
        public static int share_logs_title = 0x7f0a026f;
        public static int share_stats_desc = 0x7f0a0270;
        public static int share_stats_switch = 0x7f0a0271;
        public static int share_stats_title = 0x7f0a0272;
        public static int toolbar = 0x7f0a02f4;
        public static int toolbar_back_action = 0x7f0a02f5;
        public static int toolbar_title = 0x7f0a02f6;
        public static int user_stats_group = 0x7f0a0313;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_apptics_analytics_settings = 0x7f0d001c;
        public static int apptics_widget = 0x7f0d0028;
    }

    public static final class string {
        private string() {
        }

        public static int apptics_crash_consent_desc = 0x7f12002b;
        public static int apptics_crash_consent_opt1 = 0x7f12002c;
        public static int apptics_crash_consent_opt2 = 0x7f12002d;
        public static int apptics_crash_consent_opt3 = 0x7f12002e;
        public static int apptics_crash_consent_title = 0x7f12002f;
        public static int apptics_dialog_no = 0x7f120038;
        public static int apptics_dialog_yes = 0x7f120039;
        public static int apptics_privacy_onboarding_button_title_reviewprivacy = 0x7f12004d;
        public static int apptics_privacy_onboarding_description = 0x7f12004e;
        public static int apptics_privacy_onboarding_label = 0x7f12004f;
        public static int apptics_settings_crash_desc = 0x7f120055;
        public static int apptics_settings_crash_title = 0x7f120056;
        public static int apptics_settings_email_desc = 0x7f120057;
        public static int apptics_settings_email_title = 0x7f120058;
        public static int apptics_settings_logs_desc = 0x7f120059;
        public static int apptics_settings_logs_title = 0x7f12005a;
        public static int apptics_settings_stats_desc = 0x7f12005b;
        public static int apptics_settings_stats_title = 0x7f12005c;
        public static int apptics_user_permission_desc = 0x7f120061;
        public static int apptics_user_permission_opt1 = 0x7f120062;
        public static int apptics_user_permission_opt2 = 0x7f120063;
        public static int apptics_user_permission_opt3 = 0x7f120064;
        public static int apptics_user_permission_title = 0x7f120065;
        public static int settings_title = 0x7f12014f;
    }

    public static final class style {
        private style() {
        }

        public static int AppticsSettingsTheme = 0x7f130011;
        public static int AppticsSwitchStyle = 0x7f130012;
    }
}
