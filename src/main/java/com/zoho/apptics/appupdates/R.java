package com.zoho.apptics.appupdates;

/** @noinspection ALL*/
public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static int appticsAlertIconColor = 0x7f040038;
        public static int appticsRemindAndIgnoreActionButtonColor = 0x7f04003a;
        public static int appticsUpdateActionButtonColor = 0x7f040042;
        public static int appticsUpdateActionButtonTextColor = 0x7f040043;
    }

    public static final class color {
        private color() {
        }

        public static int apptics_update_icon_color = 0x7f060051;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int version_alert_box = 0x7f080116;
        public static int version_alert_update_shape = 0x7f080117;
    }

    public static final class id {
        private id() {
        }

        public static int actions = 0x7f0a0054;
        public static int alert_desc = 0x7f0a005d;
        public static int ignore = 0x7f0a016d;
        public static int remind_later = 0x7f0a022f;
        public static int update = 0x7f0a0310;
        public static int version_alert_desc = 0x7f0a0315;
        public static int version_alert_icon = 0x7f0a0316;
        public static int version_alert_title = 0x7f0a0317;
    }

    public static final class layout {
        private layout() {
        }

        public static int version_alert = 0x7f0d00af;
    }

    public static final class style {
        private style() {
        }

        public static int AppticsInAppUpdatePopupTheme = 0x7f130010;
    }
}
