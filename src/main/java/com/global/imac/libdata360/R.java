package com.global.imac.libdata360;

public final class R {
    private R() {}

    public static final class raw {
        private raw() {}

        public static int amplifyconfiguration = 2131820544;
    }

    public static final class string {
        private string() {}

        public static int error_upload_file = 2131886202;

        public static int not_location_permission = 2131886449;

        public static int poc_detect_person = 2131886466;

        public static int poc_error_evidences = 2131886467;
    }
}
