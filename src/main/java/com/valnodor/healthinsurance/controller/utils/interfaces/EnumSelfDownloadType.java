package com.valnodor.healthinsurance.controller.utils.interfaces;

public enum EnumSelfDownloadType {

    /**
     * The two-letter codes are used as given; renaming a constant breaks any lookup that matches
     * it by name.
     */
    HC, //health card
    PK, //pocket kit
    PC, //policy schedule - copy
    DP, //download plan
    OPD,
    HC_SOFTCOPY_RETAIL,
    POLICY_CERT_80D,
}
