package digi.coders.instantrise.helper

class Constants {
    companion object {
        /**
         * Other URLs are built by appending to this, so it must keep its trailing slash. The
         * system property instantrise.base_url replaces it, e.g. to reach a local server.
         */
        val BASE_URL = System.getProperty("instantrise.base_url") ?: "https://api.example/"
        /**
         * Retrofit requires a trailing slash here. For example, "sliders" resolves to BASE_URL +
         * "v1/sliders".
         */
        val API_BASE_URL = BASE_URL + "v1/"
        val PRIVACY_POLICY = BASE_URL + "privacypolicy"
        val TERMS_AND_CONDITION = BASE_URL + "termcondition"
        val ABOUT_US = BASE_URL + "about"
        /**
         * Full external link, not built from BASE_URL.
         */
        val MERCHANT_DIR =
            "https://docs.google.com/spreadsheets/d/SPREADSHEET_ID/edit?usp=sharing"
    }
}
