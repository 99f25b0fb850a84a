/*
 * Five constants whose ordinals run from 0 for HCK to 4 for DISCOUNT, in declaration order.
 */
package com.valnodor.healthinsurance.controller.utils.interfaces;

public enum EnumHomeOption {
    HCK,
    OPD,
    SELF,
    CLAIM,
    DISCOUNT,
}
