package com.seltalio.dropdownview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int containerBackgroundColor = 0x7f0400b4;
        public static final int overlayColor = 0x7f0401e7;

        private attr() {
        }
    }

    public static final class color {
        public static final int colorPrimary = 0x7f06004a;
        public static final int dDVColorPrimary = 0x7f06005c;
        public static final int dDVTransparentGray = 0x7f06005d;

        private color() {
        }
    }

    public static final class id {
        public static final int drop_down_container = 0x7f0a0105;
        public static final int drop_down_header = 0x7f0a0106;
        public static final int empty_drop_down_space = 0x7f0a010a;

        private id() {
        }
    }

    public static final class layout {
        public static final int view_ddv_drop_down = 0x7f0d012b;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f110025;

        private string() {
        }
    }

    public static final class styleable {
        public static final int DropDownView_containerBackgroundColor = 0;
        public static final int DropDownView_overlayColor = 1;
        public static final int[] DropDownView = { 0x7f0400b4, 0x7f0401e7 };

        private styleable() {
        }
    }
}
