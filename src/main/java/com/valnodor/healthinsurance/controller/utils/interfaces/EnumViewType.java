package com.valnodor.healthinsurance.controller.utils.interfaces;

public enum EnumViewType {

    /**
     * These constants are matched by name, so renaming or removing one changes which screen a link
     * lands on.
     */
    WV,    // WebView type
    CS,    // Corporate Social
    NL,    // Newsletter
    MAR,   // Management team
    NU,    // News update
    EU,    // Event update
    GR,    // Group benefit health insurance policy
    MAILTO,     // Mail To
    BL,        // Blog link
    MA,        // Manage account
    MD,        // My documents
    LYA,       // All locate your agents
    FF,
    SS,        // Social share
    NTFN,      // Notification
    CHNG_PSWD, // Change password
    LGOUT,     // Log out
    CUTF,       // Contact us toll free
    CU,        // Contact us
    BLG,       // Blog
    FB,        // Facebook
    FAQ,       // Faq
    NMHCS,     // No medical in health check up
    TR,        // Terms
    TYC,       // Terms & Conditions
    UD,        // Using the application.
    FORM,       // Form
    /**
     * AB, FF, IR and TPS have no description here, so do not guess their meaning when editing.
     */
    AB,
    /**
     * MU and ML carry mail comments like MAILTO, yet each is a distinct constant with its own
     * handling.
     */
    MU,        // Mail To
    CUS,       // Contact Us
    IR,
    TEL,       // Telephone dial
    TPS,
    ML,        // Mail Link
    ;

}
